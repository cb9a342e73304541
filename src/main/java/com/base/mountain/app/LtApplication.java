package com.base.mountain.app;

import android.app.Application;

import com.loopj.android.http.PersistentCookieStore;

/**
 * The Application: gives the app's persistent cookie store.
 */
public class LtApplication extends Application {

    private static LtApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static LtApplication getInstance() {
        return instance;
    }

    /** The cookies the app's HTTP clients have saved, read afresh. */
    public static PersistentCookieStore getCookieStore() {
        return new PersistentCookieStore(instance);
    }
}
