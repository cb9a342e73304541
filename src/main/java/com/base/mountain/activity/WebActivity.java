/*
 * Opens one fixed web page in a WebView with JavaScript, a wide viewport and pinch zoom turned on.
 * Every link the page follows stays inside the same WebView.
 */
package com.base.mountain.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.mountain.R;

public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstaceState) {
        super.onCreate(savedInstaceState);
        setContentView(R.layout.activity_web);

        WebView webview = (WebView) findViewById(R.id.activity_web_view);

        WebSettings settings = webview.getSettings();

        settings.setJavaScriptEnabled(true);

        webview.setWebViewClient(new webViewClient());
        // Together with overview mode, the wide viewport lays the page out at its declared width
        // and zooms out to fit the screen.
        settings.setUseWideViewPort(true);


        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        webview.loadUrl("https://web.hostone.example/");


    }

    // Web视图
    class webViewClient extends WebViewClient {
        /**
         * Loading the URL here and returning true keeps navigation in this WebView instead of
         * passing it to another app.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);
            return true;

        }
    }

    protected void onDestroy() {
        super.onDestroy();

    }
}
