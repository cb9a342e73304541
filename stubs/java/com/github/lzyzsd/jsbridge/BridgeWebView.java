// Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge), written from the app's callers.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * A WebView (used from layout XML) that can hand data to a JS handler of the page: the page's
 * handler of a name is its global function of that name.
 */
public class BridgeWebView extends WebView {

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calls the page's handler {@code handlerName} with {@code data} as a string argument; the
     * handler's return value goes to {@code responseCallback} (may be null).
     */
    public void callHandler(String handlerName, String data, ValueCallback<String> responseCallback) {
        String js = handlerName + "(" + JSONObject.quote(data) + ")";
        if (Build.VERSION.SDK_INT >= 19) {
            evaluateJavascript(js, responseCallback);
        } else {
            loadUrl("javascript:" + js);
        }
    }
}
