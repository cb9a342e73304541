package com.base.mountain.androidwebviewpicture;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Reads cached pictures for the web view.
 */
public class CacheEngine {

    private static final CacheEngine INSTANCE = new CacheEngine();

    public static CacheEngine getInstance() {
        return INSTANCE;
    }

    /** The bytes of the picture file at path, emitted on the subscribing thread at once. */
    public Observable<byte[]> getLocalImgInMain(final String path) {
        return Observable.fromCallable(new Callable<byte[]>() {
            @Override
            public byte[] call() throws Exception {
                File file = new File(path);
                byte[] bytes = new byte[(int) file.length()];
                DataInputStream in = new DataInputStream(new FileInputStream(file));
                try {
                    in.readFully(bytes);
                } finally {
                    in.close();
                }
                return bytes;
            }
        });
    }
}
