// Stand-in for the JsBridge library (com.github.lzyzsd:jsbridge), written from the app's callers.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

/**
 * The WebViewClient for a BridgeWebView. BridgeWebView.callHandler needs no page-side set-up, so
 * this adds nothing to WebViewClient; subclasses override its methods and call them through super.
 */
public class BridgeWebViewClient extends WebViewClient {

    public BridgeWebViewClient(BridgeWebView webView) {
    }
}
