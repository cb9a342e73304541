package com.base.mountain.app;

import android.app.Application;

import com.loopj.android.http.PersistentCookieStore;

/**
 * The Application: holds the app's persistent cookie store.
 */
public class LtApplication extends Application {

    private static LtApplication instance;
    private static PersistentCookieStore cookieStore;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        cookieStore = new PersistentCookieStore(this);
    }

    public static LtApplication getInstance() {
        return instance;
    }

    public static PersistentCookieStore getCookieStore() {
        return cookieStore;
    }
}
