/*
 * Application subclass keeping a process-wide Context in static mContext.
 */
package com.base.mountain.cookie;

import android.app.Application;
import android.content.Context;

public class App extends Application {

    public static Context mContext;
}
