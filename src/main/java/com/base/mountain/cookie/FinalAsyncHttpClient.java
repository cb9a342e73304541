/*
 * Each instance builds its own AsyncHttpClient with a 10-second timeout, so changes to one client
 * don't reach another.
 */
package com.base.mountain.cookie;

import com.loopj.android.http.AsyncHttpClient;

/**
 * Gives the app's configured HTTP client.
 */
public class FinalAsyncHttpClient {

    private final AsyncHttpClient client = new AsyncHttpClient();

    public FinalAsyncHttpClient() {
        client.setTimeout(10 * 1000);
    }

    public AsyncHttpClient getAsyncHttpClient() {
        return client;
    }
}
