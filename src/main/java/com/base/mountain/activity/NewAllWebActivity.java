/*
 * Shows a web page whose address arrives in the launching intent, and keeps the WebView's cookies
 * in step with a PersistentCookieStore used by the app's HTTP client. onCreate copies the stored
 * cookies into the WebView's CookieManager before the first load. Each finished page is then
 * posted to again through an AsyncHttpClient so that new server cookies land in the store, and the
 * store is copied back into the WebView. Links to hosts not ending in .example go to an outside
 * app, and certain store and portal pages also open HostActivity with a number extra. Page script
 * can call three Java objects registered as script interfaces.
 */
package com.base.mountain.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.base.mountain.app.AppManager;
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

public class NewAllWebActivity extends BaseActivity {


    @Bind(R.id.activity_web_view)
    WebView activityWebView;
    @Bind(R.id.activity_company_info_left_layout)
    LinearLayout activityCompanyInfoLeftLayout;
    @Bind(R.id.activity_company_info_right_layout)
    RelativeLayout activityCompanyInfoRightLayout;


    /**
     * This field is looked up by the same id as activityWebView after binding, and is used for all
     * setup and for the margin change below.
     */
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstaceState) {
        super.onCreate(savedInstaceState);
        setContentView(R.layout.activity_new_all_web);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        webview = (WebView) findViewById(R.id.activity_web_view);
        WebSettings settings=webview.getSettings();
        webview.getSettings().setLightTouchEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        // Page script reaches each object by the given name, for example window.jump.adc(). Only
        // methods marked @JavascriptInterface are callable from script.
        webview.addJavascriptInterface(new WebEvent(this), "jump");
        webview.addJavascriptInterface(new WebEventOne(this), "jumpOne");
        webview.addJavascriptInterface(new WebEventTwo(this), "jumpTwo");
        // With this client installed, link taps inside the view go through
        // shouldOverrideUrlLoading below instead of straight to a browser.
        webview.setWebViewClient(new webViewClient());
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);

        Intent intent = getIntent();
        String data = intent.getStringExtra("extra_data");
        // This runs before loadUrl so that the first request already carries the stored cookies.
        // This overload clears every WebView cookie first, so only the stored ones remain.
        NewAllWebActivity.synCookies(this);
        webview.loadUrl(data);

        // The activity is registered here and handed back in onDestroy.
        AppManager.getAppManager().addActivity(this);
    }
    @OnClick({R.id.activity_company_info_left_layout, R.id.activity_company_info_right_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_company_info_left_layout:
                // The left header layout closes this screen.
                finish();
                break;
            case R.id.activity_company_info_right_layout:
                break;
        }
    }

    /**
     * adc opens HostActivity with number 3, the same extra that the cart address produces in the
     * client below.
     */
    public class WebEvent {
        Context mContext;

        WebEvent(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void adc() {

            Intent intent =new Intent(NewAllWebActivity.this, HostActivity.class);
            intent.putExtra("number",3);
            startActivity(intent);
        }
    }
    public class WebEventOne {
        Context mContext;

        WebEventOne(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void goToPay(String id, String uid) {

        }
    }
    public class WebEventTwo {
        Context mContext;

        WebEventTwo(Context context) {
            mContext = context;
        }


        @JavascriptInterface
        public void goToHostActivity(String id, String uid) {

        }
    }


    /**
     * The store keeps cookies across app restarts, so cookies the client receives later can be
     * read through getCookie and the synCookies methods.
     */
    protected void saveCookie(AsyncHttpClient client) {
        //保存cookie到本地
        PersistentCookieStore cookieStore = new PersistentCookieStore(this);
        client.setCookieStore(cookieStore);
    }
    class webViewClient extends WebViewClient {
        //使用自己的WebView组件来响应Url加载事件，不使用默认浏览器器加载页面
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Uri.getHost returns null for an address without an authority, and such addresses
            // also go to the outside app.
            String host = Uri.parse(url).getHost();
            if (host == null || !host.endsWith(".example")) {
                // 商城以外的网页交给浏览器打开，不带本页的脚本接口
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // Loading here and returning true keeps same-host navigation inside this view. The
            // checks below run after the load has started, so a matching page both loads and opens
            // HostActivity.
            view.loadUrl(url);
            //return true表示此事件在此处被处理，不需要再广播
            if (url.contains("https://store.example/mobile/index.php?m=goods")) {
                // This test uses contains, so a goods page with any further query parameters still
                // matches. The negative top margin moves the WebView's top 150 pixels above its
                // normal position. Nothing in this class restores the margin, so later pages keep
                // the offset.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.FILL_PARENT);
                lp.setMargins(0, -150, 0, 0);
                webview.setLayoutParams(lp);
            }
            // The remaining tests need an exact match, so a cart address with an extra parameter
            // does not match. The number extra is 3 for cart, 1 for the portal index and the store
            // index, 2 for category and 4 for user.
            if (url.equals("https://store.example/mobile/index.php?m=cart")) {
                Intent intent =new Intent(NewAllWebActivity.this, HostActivity.class);
                intent.putExtra("number",3);
                startActivity(intent);
            }

            if (url.equals("https://portal.example/index.html")) {
                Intent i =new Intent(NewAllWebActivity.this, HostActivity.class);
                i.putExtra("number",1);
                startActivity(i);
            }
            if (url.equals("https://store.example/mobile/index.php")) {
                Intent i =new Intent(NewAllWebActivity.this, HostActivity.class);
                i.putExtra("number",1);
                startActivity(i);
            }
            if (url.equals("https://store.example/mobile/index.php?m=category")) {
                Intent intent =new Intent(NewAllWebActivity.this, HostActivity.class);
                intent.putExtra("number",2);
                startActivity(intent);
            }
            if (url.equals("https://store.example/mobile/index.php?m=user")) {
                Intent intent =new Intent(NewAllWebActivity.this, HostActivity.class);
                intent.putExtra("number",4);
                startActivity(intent);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The order matters. Stored cookies go to Utils, then a background POST refreshes the
            // store, then the store is copied into the WebView. Because the POST is asynchronous,
            // cookies it brings back may reach the WebView only when a later page finishes.
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.getCookie(url);
            Utils.setCookies(getCookie());
            getWebCookie(url);
            // This overload adds cookies without clearing the WebView's existing ones, unlike the
            // one-argument version called in onCreate.
            NewAllWebActivity.synCookies(NewAllWebActivity.this, url, null);
        }
    }
    private void getWebCookie(String url) {
        FinalAsyncHttpClient finalAsyncHttpClient = new FinalAsyncHttpClient();
        AsyncHttpClient client = finalAsyncHttpClient.getAsyncHttpClient();
        //保存cookie到本地
        saveCookie(client);
        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        client.setCookieStore(myCookieStore);

        // The request carries a single form field, app=1. Its handlers ignore the response body,
        // and the client's persistent store records any cookies the response sets.
        RequestParams params = new RequestParams();
        params.put("app", 1);


        client.post(url,params, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {


            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // This runs on completion, after onPageFinished has already synced. It refreshes
                // Utils from the store, which by then holds the response's cookies.
                Utils.setCookies(getCookie());
            }
        });
    }

    /**
     * Logs the cookies from LtApplication's store and from a store for this activity. It then sets
     * the first stored cookie's value on the portal address in the WebView, hands the list to
     * Utils, and returns the cookies as one header-style string.
     */
    private String getCookieTextNew() {
        LtApplication.getInstance();
        PersistentCookieStore persistentCookieStore = LtApplication.getCookieStore();
//获取到AsyncHttpClient 中的cookie
        List<Cookie> cookies = persistentCookieStore.getCookies();
        for (Cookie cookieOne : cookies) {
            String cookieString = cookieOne.getName() + "; domain=" + cookieOne.getDomain() + "; path=" + cookieOne.getPath();
            Log.i("真正的cookie",cookieString);
        }


        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);

        List<Cookie> listCookies = myCookieStore.getCookies();
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        // This line requires at least one stored cookie, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        cookieManager.setCookie("https://portal.example/", listCookies.get(0).getValue());
        for (int i=0;i<listCookies.size();i++){
            Log.i("新新新cookie",listCookies.get(i).getName());
        }
        Log.d("新新新cookie","cookies.size() = " +   listCookies.size());

        Utils.setCookies(listCookies);

        for (Cookie cookie :  listCookies) {
            Log.d("新新新cookie",cookie.getName());
        }
        StringBuffer sb = new StringBuffer();
        // Pairs with an empty name or an empty value are skipped. For cookies sid=42 and lang with
        // an empty value, the result is sid=42;.
        for (int i = 0; i < listCookies.size(); i++) {
            Cookie cookie = listCookies.get(i);
            String cookieName = cookie.getName();
            String cookieValue = cookie.getValue();
            if (!TextUtils.isEmpty(cookieName)
                    && !TextUtils.isEmpty(cookieValue)) {
                sb.append(cookieName + "=");
                sb.append(cookieValue + ";");
            }
        }
        Log.e("cookie", "length = " + sb.length());
        return sb.toString();
    }

    /**
     *@param context 上下文，这里用来创建CookieSyncManager实例
     */
    public static void synCookies(Context context){

        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);

        List<Cookie> cookies = myCookieStore.getCookies();
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Clearing both the persistent and the session cookies first means that cookies the
        // WebView picked up on its own are dropped, and only the stored set survives.
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        Utils.setCookies(cookies);
        for (Cookie cookie : cookies) {
            // Each cookie is written under its own domain, with domain and path attributes added.
            // For name sid, value 42 and path /, the string is sid=42; domain= followed by its
            // domain; path=/.
            cookieManager.setCookie(cookie.getDomain(),cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain() + "; path=" + cookie.getPath());
            Log.i("从url取出Cookie从url取出",cookie.getName() + "; domain=" + cookie.getDomain() + "; path=" + cookie.getPath());
        }
        // sync flushes the written cookies to storage. The createInstance call above has to come
        // before getInstance, which throws IllegalStateException otherwise.
        CookieSyncManager.getInstance().sync();
    }
    //获取本地保存的Cookie
    protected List<Cookie> getCookie() {
        // A new store is built on each call. It loads whatever earlier stores for this context
        // persisted, which is how cookies saved by getWebCookie appear here.
        PersistentCookieStore cookieStore = new PersistentCookieStore(this);
        List<Cookie> cookies = cookieStore.getCookies();
        return cookies;
    }

    public static void synCookies(Context context, String url,String abc) {

        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);

        List<Cookie> cookies = myCookieStore.getCookies();
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        for (Cookie cookie : cookies) {
            cookieManager.setCookie(cookie.getDomain(),cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain() + "; path=" + cookie.getPath());
        }
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the addActivity call in onCreate.
        AppManager.getAppManager().finishActivity(this);

    }
}
