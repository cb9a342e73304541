/*
 * Hosts a web page in a bridge WebView, keeps its cookies in step with the app's HTTP cookie
 * store, and routes chosen page URLs to native screens. onCreate configures the WebView, loads the
 * URL from the intent, presets the activity result and copies stored cookies into the WebView.
 * Each in-site navigation passes through webViewClient, which loads the page and may open a native
 * screen, log out or ask for storage permission; each finished page posts to its URL and re-syncs
 * cookies. Picked photos are registered in localImagePaths and sent to the page as img tags with
 * localhost URLs.
 */
package com.base.mountain.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.mountain.R;
import com.base.mountain.androidwebviewpicture.CacheEngine;
import com.base.mountain.androidwebviewpicture.DiskCache;
import com.base.mountain.androidwebviewpicture.PicTakeUtil;
import com.base.mountain.app.AppManager;
import com.base.mountain.app.LtApplication;
import com.base.mountain.cookie.FinalAsyncHttpClient;
import com.base.mountain.cookie.Utils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.lypeer.fcpermission.FcPermissions;
import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;

import rx.functions.Action1;

public class AllWebNoPictureActivity extends AppCompatActivity implements FcPermissionsCallbacks {

    @Bind(R.id.activity_web_view)
    BridgeWebView activityWebView;
    @Bind(R.id.activity_company_info_left_layout)
    LinearLayout activityCompanyInfoLeftLayout;
    @Bind(R.id.activity_company_info_right_layout)
    RelativeLayout activityCompanyInfoRightLayout;
    @Bind(R.id.activity_problem_hit_layout)
    LinearLayout activityProblemHitLayout;
    @Bind(R.id.activity_all_web_on_title)
    RelativeLayout activityAllWebOnTitle;

    private BridgeWebView webview;
    private Cookie cookie;

    private PicTakeUtil util;

    /**
     * Written from photo callbacks and read from shouldInterceptRequest, which WebView calls on a
     * background thread, so the set is backed by a ConcurrentHashMap; it holds paths exactly as
     * adapter received them, without the localhost prefix.
     */
    private final Set<String> localImagePaths = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    public class WebEventTwo {
        Context mContext;

        WebEventTwo(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void goToHostActivity(String id, String uid) {

        }
    }

    public class WebEventOne {
        Context mContext;

        WebEventOne(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void goToPay(String id, String uid) {

        }
    }

    public class WebEvent {
        Context mContext;

        WebEvent(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void adc() {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstaceState) {
        super.onCreate(savedInstaceState);
        setContentView(R.layout.activity_all_web_on);
        ButterKnife.bind(this);
        // The same view ButterKnife bound to activityWebView; this field is the one the clients,
        // the cookie code and adapter use.
        webview = (BridgeWebView) this.findViewById(R.id.activity_web_view);
        webview.setWebViewClient(new MyWebViewClient(webview));

        WebSettings setting = webview.getSettings();
        setting.setLightTouchEnabled(true);
        setting.setJavaScriptEnabled(true);
        // Page scripts reach these objects as window.jump, window.jumpOne and window.jumpTwo,
        // which works only because JavaScript is enabled just above.
        webview.addJavascriptInterface(new WebEvent(this), "jump");
        webview.addJavascriptInterface(new WebEventOne(this), "jumpOne");
        webview.addJavascriptInterface(new WebEventTwo(this), "jumpTwo");
        webview.setWebViewClient(new webViewClient());
        setting.setUseWideViewPort(true);
        //设置加载一个概况的页面
        setting.setLoadWithOverviewMode(true);
        //设置是否支持缩放
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(true);
        webview.getSettings().setAllowFileAccess(true);
        String ua = webview.getSettings().getUserAgentString();
        // Inserts a marker before the platform token, e.g. "(Linux; Android 9; ...)" becomes
        // "(Linux; HFWSH_USER Android 9; ...)"; replace changes every occurrence, so requests from
        // this screen carry the marker.
        webview.getSettings().setUserAgentString(ua.replace("Android", "HFWSH_USER Android"));
        // LOAD_NO_CACHE sends every load to the network, while DOM storage and databases stay
        // enabled for the page's scripts.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        // The URL arrives as the extra_data string extra, so the launching screen must set it.
        String data = getIntent().getStringExtra("extra_data");
        webview.loadUrl(data);

        // The result is preset so that leaving by back or the left button returns
        // data_return=login; only the logout URL in webViewClient replaces it with clear.
        Intent resultIntent = new Intent();
        //设置返回数据
        resultIntent.putExtra("data_return", "login");
        //设置返回码和返回数据
        AllWebNoPictureActivity.this.setResult(RESULT_OK, resultIntent);

        DiskCache.getInstance().open(getApplicationContext());
        // Copies cookies saved by earlier HTTP requests from the persistent store into the
        // WebView's CookieManager.
        synCookies(AllWebNoPictureActivity.this);
        // Registered with AppManager here and removed in onDestroy, so the two calls stay paired.
        AppManager.getAppManager().addActivity(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Receives clicks from both title layouts through the generated binder; the left one closes
     * the screen and returns the result preset in onCreate.
     */
    @OnClick({R.id.activity_company_info_left_layout, R.id.activity_company_info_right_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_company_info_left_layout:
                finish();
                break;
            case R.id.activity_company_info_right_layout:
                break;
        }
    }

    /**
     * Hands the system answer to FcPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Asks for external storage read and write with request code 9527 and the
     * prompt_request_storage text; it runs whenever a profile URL is navigated to and again when
     * it finishes loading, so it can fire more than once per visit.
     */
    private void requestPermission() {
        FcPermissions.requestPermissions(AllWebNoPictureActivity.this, getString(R.string.prompt_request_storage), 9527,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }


    @Override
    public void onPermissionsGranted(int i, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.prompt_we_need), R.string.setting,
                R.string.cancel, null, deniedPermissions); // 这句若有拒绝后不再询问权限的话，弹出提示去设置
    }


    /**
     * Attaches a PersistentCookieStore built on this activity, so cookies the client receives are
     * persisted and later readable through getCookie and synCookies.
     */
    protected void saveCookie(AsyncHttpClient client) {
        //获得存储在cookie中的cookie对象
        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        //将cookies的值存储到HttpClient中
        client.setCookieStore(myCookieStore);
    }


    /**
     * Posts the form field app=1 to the page URL and ignores the body; on success it hands the
     * persistent store's contents, now including any cookies the response set, to
     * Utils.setCookies. The post is asynchronous, so this method returns before any response
     * arrives.
     */
    private void getWebCookie(String url) {
        // 添加上带的参数信息
        FinalAsyncHttpClient finalAsyncHttpClient = new FinalAsyncHttpClient();
        AsyncHttpClient client = finalAsyncHttpClient.getAsyncHttpClient();
        saveCookie(client);
        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
//这里就是设置cookies了
        client.setCookieStore(myCookieStore);
        RequestParams params = new RequestParams();
        params.put("app", 1);
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                //获取到Cookies
                Utils.setCookies(getCookie());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }


    /**
     * Logs the application-wide store, pushes the first cookie of this activity's store into the
     * WebView for the portal site, and returns the store's cookies as one string.
     */
    private String getCookieTextNew() {
        PersistentCookieStore cookieStore = LtApplication.getInstance().getCookieStore();
        List<Cookie> cookies = cookieStore.getCookies();
        for (Cookie cookie : cookies) {
            String cookieString = cookie.getName() + "; domain=" + cookie.getDomain() + "; path=" + cookie.getPath();
            Log.i("真正的cookie", cookieString);
        }


        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
//这里就是设置cookies了
        List<Cookie> listCookies = myCookieStore.getCookies();
        CookieSyncManager.createInstance(AllWebNoPictureActivity.this);
        CookieManager cookieManager = CookieManager.getInstance();

        //  这个地方是设置 Cookie
        cookieManager.setCookie("https://www.portal.example/", listCookies.get(0).getValue());


        for (int i = 0; i < listCookies.size(); i++) {
            Log.i("新新新cookie", listCookies.get(i).getName());

        }

        Log.d("新新新cookie", "cookies.size() = " + listCookies.size());
        Utils.setCookies(listCookies);
        for (Cookie cookie : listCookies) {
            Log.d("新新新cookie", cookie.getName());
        }

        StringBuffer sb = new StringBuffer();
        // Joins only pairs whose name and value are both non-empty, e.g. sid=abc plus a lang
        // cookie with an empty value gives "sid=abc;".
        for (int i = 0; i < listCookies.size(); i++) {
            Cookie cookie = listCookies.get(i);
            String name = cookie.getName();
            String value = cookie.getValue();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                sb.append(name + "=");
                sb.append(value + ";");
            }
        }
        return sb.toString();
    }


    /**
     * Serves page requests for localhost URLs from the local image cache; every other request goes
     * to BridgeWebViewClient.
     */
    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        // 以 http://localhost 开头的请求从本地图片缓存返回
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            final WebResourceResponse[] response = {null};
            String local = "http://localhost";
            String path = url.startsWith(local) ? url.substring(local.length()) : null;
            if (path != null && localImagePaths.contains(path)) {
                // The array carries the result out of the anonymous Action1, which cannot assign a
                // local; response[0] is set only if the observable emits while subscribe is still
                // running, otherwise null is returned and WebView handles the request itself.
                CacheEngine.getInstance().getLocalImgInMain(path).subscribe(new Action1<byte[]>() {
                    @Override
                    public void call(byte[] bytes) {
                        response[0] = new WebResourceResponse("image/png", "UTF-8", new ByteArrayInputStream(bytes));
                    }
                });
                return response[0];
            } else {
                return super.shouldInterceptRequest(view, url);
            }
        }
    }

    /**
     * 同步一下cookie
     */
    private void synCookiesWeb(AllWebNoActivity context, String url, String cookies) {
        // Clears all WebView cookies first, then sets each ;-separated piece for the mall host
        // with path /, e.g. "a=1;b=2" becomes a=1 and b=2, each with that domain and path.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();//移除

        if (cookies != null && cookies != "") {
            String[] split = cookies.split("\\;");
            for (int i = 0; i < split.length; i++) {
                cookieManager.setCookie("www.mall.example", split[i] + "; domain=" + "www.mall.example" + "; path=" + "/");
            }
        }
        // sync flushes the CookieManager changes to persistent storage.
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 同步一下cookie
     */
    public static void synCookies(Context context) {
        // Needs only a Context: reads every cookie from the persistent store, shares the list with
        // Utils and writes each into the WebView under its own domain, e.g. sid=abc on path /
        // becomes "sid=abc; domain=...; path=/". An empty store writes nothing but still syncs.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
        List<Cookie> listCookies = myCookieStore.getCookies();

        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        Utils.setCookies(listCookies);
        Log.i("从url取出Cookie从url取出", "1111");
        for (Cookie cookie : listCookies) {

            cookieManager.setCookie(cookie.getDomain(), cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain() + "; path=" + cookie.getPath());
            Log.i("从url取出Cookie从url取出", "2222");

            Log.i("从url取出Cookie从url取出", cookie.getName() + "; domain=" + cookie.getDomain() + "; path=" + cookie.getPath());
        }
        CookieSyncManager.getInstance().sync();
    }


    /**
     * Reads this activity's persistent store and logs each cookie name; getWebCookie calls it
     * after a successful post.
     */
    protected List<Cookie> getCookie() {
        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        List<Cookie> listCookies = myCookieStore.getCookies();
        for (int i = 0; i < listCookies.size(); i++) {
            Log.i("测试登录cookie1111", listCookies.get(i).getName());
        }
        return listCookies;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Decides every link the page follows: off-site links leave the app, while in-site ones load
     * here and may also open a native screen.
     */
    class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Hosts not ending in .example, and URLs with no host such as tel: links, go to an
            // external ACTION_VIEW activity; returning true keeps the WebView from loading them.
            String host = Uri.parse(url).getHost();
            if (host == null || !host.endsWith(".example")) {
                // 商城以外的网页交给浏览器打开，不带本页的脚本接口
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }

            CookieManager currentCookieManager = CookieManager.getInstance();
            String cookieStr = currentCookieManager.getCookie(url);
            if (cookieStr != "") {
                Log.i("cookie测试测试测试测试", "111");
            }

            // The WebView loads the URL itself before any native jump below, and the method
            // returns true so it is not loaded a second time.
            view.loadUrl(url);
            //判断是什么URL...判断其别要跳的地方   以下地方是要跳的原生界面
            if(url.equals("https://www.mall.example/mobile/index.php?m=user&c=order&a=detail&order_id")){
                Intent intent = new Intent(AllWebNoPictureActivity.this, NewNewOrderListActivity.class);
                intent.putExtra("url",url);
                startActivity(intent);
            }else if(url.equals("https://www.mall.example/mobile/index.php?m=user&c=login&a=logout")){
                //退出登录
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();//移除
                cookieManager.removeSessionCookie();
                Intent resultIntent = new Intent();
                //设置返回数据
                resultIntent.putExtra("data_return", "clear");
                //设置返回码和返回数据
                setResult(RESULT_OK, resultIntent);
                finish();
            }else if (url.equals("https://www.mall.example/mobile/index.php?m=cart")) {
                Intent intent = new Intent(AllWebNoPictureActivity.this, HostActivity.class);
                intent.putExtra("number",3);
                startActivity(intent);
            } else if (url.equals("https://www.portal.example/index.html")) {
                Intent i = new Intent(AllWebNoPictureActivity.this, HostActivity.class);
                i.putExtra("number",1);
                startActivity(i);
            } else if(url.equals("https://www.mall.example/mobile/index.php")){
                Intent i = new Intent(AllWebNoPictureActivity.this, HostActivity.class);
                i.putExtra("number",1);
                startActivity(i);
            } else if(url.equals("https://www.mall.example/mobile/index.php?m=category")){
                Intent intent = new Intent(AllWebNoPictureActivity.this, HostActivity.class);
                intent.putExtra("number",2);
                startActivity(intent);
            }else if(url.equals("https://www.mall.example/mobile/index.php?m=cart")){
                Intent intent = new Intent(AllWebNoPictureActivity.this, HostActivity.class);
                intent.putExtra("number",3);
                startActivity(intent);
            }else if(url.equals("https://www.mall.example/mobile/index.php?m=user")){
                Intent intent = new Intent(AllWebNoPictureActivity.this, HostActivity.class);
                intent.putExtra("number",4);
                startActivity(intent);
            }else if(url.contains("https://www.mall.example/mobile/index.php?m=user&c=order&a=detail&order_id=")){
                //webview跳原生
                Intent intent = new Intent(AllWebNoPictureActivity.this, NewNewOrderListActivity.class);
                intent.putExtra("url",url);
                startActivity(intent);
            }

            // Independent of the chain above, so a profile URL both loads and triggers the
            // permission request.
            if (url.contains("https://www.mall.example/mobile/index.php?m=user&c=profile")) {
                requestPermission();
            }

            if (url.contains("https://www.mall.example/mobile/index.php?m=user&c=login")) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 0, 0);
                webview.setLayoutParams(lp);
            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 0, 0);
                webview.setLayoutParams(lp);
            }
            return true;
        }

        /**
         * After each page, cookies move both ways: getWebCookie starts an async post whose success
         * updates Utils, while synCookies copies the store into the WebView at once, before that
         * post's cookies can arrive.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (url.contains("https://www.mall.example/mobile/index.php?m=user&c=profile")) {
                requestPermission();
            }

            getWebCookie(url);
            Log.i("从url取出Cookie从url取出","33333");
            synCookies(AllWebNoPictureActivity.this);
        }
    }

    /**
     * Opens the photo picker through PicTakeUtil; only a successful pick does anything, passing
     * the chosen paths to adapter.
     */
    private void takePicture() {
        util = new PicTakeUtil(this);
        util.takePicture(new IHandlerCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList) {
                adapter(photoList);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }
        });
    }



    /**
     * 拼接字符串
     *
     * @param photoList
     */
    private void adapter(List<String> photoList) {
        String result = "";
        for (int i = 0; i < photoList.size(); i++) {
            String local = photoList.get(i);
            localImagePaths.add(local);
            result += "<img src=\"" + "http://localhost" + local + "\" height=\"" + 70 + "\" width=\"" + 70 + "\" border=\"2\"/>";
        }
        // Sends the markup to the page's bridge handler named adapter with no callback; the paths
        // are registered before this call so that the page's image requests are intercepted.
        webview.callHandler("adapter", result, null);
    }
}
