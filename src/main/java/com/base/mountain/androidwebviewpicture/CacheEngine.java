package com.base.mountain.androidwebviewpicture;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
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
                InputStream in = new FileInputStream(path);
                try {
                    return readAll(in);
                } finally {
                    in.close();
                }
            }
        });
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
