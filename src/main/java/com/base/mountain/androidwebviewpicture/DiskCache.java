package com.base.mountain.androidwebviewpicture;

import android.content.Context;

import java.io.File;

/**
 * The app's picture cache folder (in its cache dir).
 */
public class DiskCache {

    private static final DiskCache INSTANCE = new DiskCache();

    public static DiskCache getInstance() {
        return INSTANCE;
    }

    /** Opens the folder, creating it if it is missing. */
    public void open(Context context) {
        new File(context.getCacheDir(), "picture").mkdirs();
    }
}
