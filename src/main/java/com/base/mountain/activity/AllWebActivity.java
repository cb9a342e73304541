/*
 * Shows a web page inside a WebView, with the address taken from the launching intent, after
 * filling the WebView's cookies from the app's persistent HTTP cookie store. Taps on links to
 * hosts ending in .example stay in the view, and all other links go to an outside app. A few exact
 * store and portal addresses also open HostActivity on a tab chosen by a number extra. After each
 * page finishes, the activity re-posts to that address with an async HTTP client that saves
 * response cookies to the persistent store, then copies the store back into the WebView. Three
 * script bridges are exposed to the page.
 */
package com.base.mountain.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.mountain.R;
import com.base.mountain.app.LtApplication;
import com.base.mountain.cookie.FinalAsyncHttpClient;
import com.base.mountain.cookie.Utils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;

public class AllWebActivity extends BaseActivity {

    @Bind(R.id.activity_web_view)
    WebView activityWebView;
    @Bind(R.id.activity_company_info_left_layout)
    LinearLayout activityCompanyInfoLeftLayout;
    @Bind(R.id.activity_company_info_right_layout)
    RelativeLayout activityCompanyInfoRightLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_web);
        ButterKnife.bind(this);

        WebView webview = (WebView) findViewById(R.id.activity_web_view);
        WebSettings settings = webview.getSettings();


        webview.getSettings().setLightTouchEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        // Each object can be reached from the page's script under the given name, for example
        // jumpOne.goToPay(id, uid). On newer platforms only methods marked @JavascriptInterface
        // can be called.
        webview.addJavascriptInterface(new WebEvent(this), "jump");
        webview.addJavascriptInterface(new WebEventOne(this), "jumpOne");
        webview.addJavascriptInterface(new WebEventTwo(this), "jumpTwo");
        // Sends every page-started navigation through the inner client below instead of the
        // default handling.
        webview.setWebViewClient(new webViewClient());
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setBuiltInZoomControls(true);// 设置内置的缩放控件。
        settings.setSupportZoom(true);// 设置支持缩放
        // The address to open comes from the "extra_data" string extra of the starting intent.
        String data = getIntent().getStringExtra("extra_data");
        // Cookies are copied into the WebView before loadUrl, so the first request already carries
        // the stored cookies.
        synCookies(this);

            webview.loadUrl(data);
    }

    @OnClick({R.id.activity_company_info_left_layout, R.id.activity_company_info_right_layout})
    public void onViewClicked(View view) {
        // Both header layouts are routed here. Only the left one acts, by finishing this activity.
        // The right one falls to default and does nothing.
        switch (view.getId()) {
            case R.id.activity_company_info_left_layout:
                finish();
                break;

            default:
                break;

        }

    }

    /**
     * Gives the client a cookie store backed by this context, so cookies set by its responses are
     * kept and can be read back by getCookie and synCookies.
     */
    protected void saveCookie(AsyncHttpClient client) {
        PersistentCookieStore cookieStore = new PersistentCookieStore(AllWebActivity.this);
        client.setCookieStore(cookieStore);
    }
    private void getWebCookie(String url) {
        FinalAsyncHttpClient fc = new FinalAsyncHttpClient();
        AsyncHttpClient client= fc.getAsyncHttpClient();
        saveCookie(client);
        // This second store on the same context replaces the one set by saveCookie, and it is the
        // store the request uses.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(AllWebActivity.this);

        client.setCookieStore(myCookieStore);
        RequestParams rp = new RequestParams();
        // The post carries a single form field, app=1, to the address the page just finished
        // loading.
        rp.put("app", 1);
        // The request is asynchronous. A failure is ignored. On success, the stored cookies, now
        // including any set by this response, are passed to Utils.
        client.post(url, rp, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
                                  Throwable error) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                Utils.setCookies(getCookie());
            }
        });
    }

    /**
     * Builds a cookie header string from the local store, where each cookie with a non-empty name
     * and value becomes name=value;. For example, cookies a=1 and b=2 give "a=1;b=2;". It reads
     * cookies.get(0) first, so the store must hold at least one cookie.
     */
    private String getCookieTextNew() {
        LtApplication.getInstance();
        PersistentCookieStore instance = LtApplication.getCookieStore();
           List<Cookie> userCookie = instance.getCookies();
        for (Cookie cookieOne : userCookie) {
            String format = cookieOne.getName()+"; domain="+cookieOne.getDomain()+"; path="+cookieOne.getPath();
            Log.i("真正的cookie",format);
        }
        PersistentCookieStore mycookieStore = new PersistentCookieStore(this);
        List<Cookie> cookies = mycookieStore.getCookies();
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie("https://portal.example/", cookies.get(0).getValue());
        for (int d = 0; d < cookies.size(); d++) {
            Log.i("新新新cookie",cookies.get(d).getName());

        }
        Log.d("新新新cookie", "cookies.size() = " + cookies.size());
        Utils.setCookies(cookies);
        for (Cookie cookie : cookies) {
            Log.d("新新新cookie", cookie.getName());
        }

        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < cookies.size(); i++) {
            Cookie cookie = cookies.get(i);
            String cookieName = cookie.getName();
            String cookieValue = cookie.getValue();
            if (!TextUtils.isEmpty(cookieName) && !TextUtils.isEmpty(cookieValue)) {
                sb.append(cookieName + "=");
                sb.append(cookieValue + ";");
            }
        }
        Log.e("cookie", "length = " + sb.length());
        return sb.toString();

    }

    /**
     * 清空WebView的Cookie，再把本地保存的Cookie同步进去
     *
     * @param context
     */
    public static void synCookies(Context context) {
        PersistentCookieStore mycookieStore = new PersistentCookieStore(context);
        List<Cookie> cookies = mycookieStore.getCookies();
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Clearing runs before the copy loop, so cookies that are no longer in the local store do
        // not stay in the WebView.
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();

        Utils.setCookies(cookies);

        for (Cookie cookie : cookies) {
            // The cookie's domain is used as the URL key, and the value is written as a header
            // string. For example, sid=x on .example with path / becomes "sid=x; domain=.example;
            // path=/".
            cookieManager.setCookie(cookie.getDomain(), cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain() + "; path=" + cookie.getPath());
            Log.i("从url取出Cookie从url取出", cookie.getName() + "; domain=" + cookie.getDomain() + "; path=" + cookie.getPath());
        }
        // Flushes the manager's pending changes to storage. createInstance is called above because
        // getInstance needs it first.
        CookieSyncManager.getInstance().sync();
    }
    /**
     * Reads a fresh snapshot of the persistent store on each call. An empty store gives an empty
     * list.
     */
    protected List<Cookie> getCookie() {
        PersistentCookieStore cookieStore = new PersistentCookieStore(AllWebActivity.this);
           List<Cookie> cookies = cookieStore.getCookies();
     return cookies;
    }


    /**
     * Does the same copy as the one-argument version but does not clear the WebView first. Cookies
     * already in the WebView are kept, and cookies with the same name are overwritten.
     */
    public static void synCookies(Context context,String url,String abc) {
        PersistentCookieStore mycookieStore = new PersistentCookieStore(context);
        List<Cookie> cookies = mycookieStore.getCookies();
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        for(Cookie cookie :cookies){
            cookieManager.setCookie(cookie.getDomain(), cookie.getName()+"="+cookie.getValue()+"; domain="+cookie.getDomain()+"; path="+cookie.getPath());


        }

        CookieSyncManager.getInstance().sync();
    }

    /**
     * Script bridge registered as "jump". The context it keeps is the activity passed in onCreate.
     */
    public class WebEvent {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebEvent(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void adc() {
        }
    }

    /**
     * Registered as "jumpOne". The page's script passes two strings, id and uid, to goToPay.
     */
    public class WebEventOne {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebEventOne(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void goToPay(String id,String uid) {
        }
    }

    /**
     * Registered as "jumpTwo". goToHostActivity takes the same id and uid strings as goToPay.
     */
    public class WebEventTwo {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebEventTwo(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void goToHostActivity(String id,String uid) {
        }
    }

    /**
     * Decides, for each navigation the page starts, whether it loads in this WebView or leaves the
     * app.
     */
    class webViewClient extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL with no host, such as a mailto: or javascript: link, gives a null host and is
            // also sent to an outside activity.
            String host = Uri.parse(url).getHost();
            if (host == null || !host.endsWith(".example")) {
                // 商城以外的网页交给浏览器打开，不带本页的脚本接口
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // Loading here and returning true keeps the WebView handling the link itself. The
            // HostActivity checks below run in addition to this load.
            view.loadUrl(url);
            // Whole URLs are compared, so ?m=cart&x=1 opens no tab. Portal index and store home
            // give tab 1, category gives 2, cart gives 3 and user gives 4.
            if (url.equals("https://store.example/mobile/index.php?m=cart")) {
                Intent intent = new Intent(AllWebActivity.this, HostActivity.class);
                intent.putExtra("number",3);
                AllWebActivity.this.startActivity(intent);
            }

            if (url.equals("https://portal.example/index.html")) {
                Intent i = new Intent(AllWebActivity.this, HostActivity.class);
                i.putExtra("number",1);
                startActivity(i);

            }
            if (url.equals("https://store.example/mobile/index.php")) {
                Intent i = new Intent(AllWebActivity.this, HostActivity.class);
                i.putExtra("number",1);
                startActivity(i);

            }
            if (url.equals("https://store.example/mobile/index.php?m=category")) {
                Intent intent = new Intent(AllWebActivity.this, HostActivity.class);
                intent.putExtra("number",2);
                AllWebActivity.this.startActivity(intent);
            }

            if (url.equals("https://store.example/mobile/index.php?m=user")) {
                Intent intent = new Intent(AllWebActivity.this, HostActivity.class);
                intent.putExtra("number",4);
                AllWebActivity.this.startActivity(intent);
            }

            return true;
        }

        /**
         * After every finished page, hands the stored cookies to Utils, re-posts to the same URL
         * so its cookies reach the local store, and merges the store into the WebView. Because the
         * post is asynchronous, the merge at the end sees the store as it was before that
         * response.
         */
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            CookieManager cookieManager = CookieManager.getInstance();
            String cookieString = cookieManager.getCookie(url);
            Utils.setCookies(getCookie());
            getWebCookie(url);
            synCookies(AllWebActivity.this, url, null);


        }
    }

    @Override
    protected void onDestroy() {
        // Adds no teardown of its own beyond the base class.
        super.onDestroy();
    }
}
