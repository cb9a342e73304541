package com.base.mountain.androidwebviewpicture;

import android.content.Context;

import java.io.File;

/**
 * The app's picture cache folder (in its cache dir), where picked pictures are kept for the web page.
 */
public class DiskCache {

    private static final DiskCache INSTANCE = new DiskCache();

    private File dir;

    public static DiskCache getInstance() {
        return INSTANCE;
    }

    /** Opens the folder, creating it if it is missing. */
    public void open(Context context) {
        dir = new File(context.getCacheDir(), "picture");
        dir.mkdirs();
    }

    public File getDir() {
        return dir;
    }
}
