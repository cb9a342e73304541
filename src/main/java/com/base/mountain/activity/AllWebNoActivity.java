/*
 * Shows web pages in a WebView and keeps its cookies in step with the app's persistent HTTP cookie
 * store. onCreate configures the WebView, exposes four script bridge objects, installs a
 * URL-routing client, loads the URL from the "extra_data" extra and copies stored cookies into the
 * WebView's cookie manager. After each page finishes, the client posts to that page's URL so
 * response cookies are persisted, then syncs the store into the WebView again; Utils holds the
 * latest cookie list for native requests. Some URLs open native screens or log out. An avatar
 * picked through the image selector is compressed and uploaded with the Utils cookies, and the
 * profile page is reloaded.
 */
package com.base.mountain.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.widget.Toast;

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
import com.loopj.android.http.TextHttpResponseHandler;
import com.lypeer.fcpermission.FcPermissions;
import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;

/**
 * Adds itself to AppManager in onCreate and asks AppManager to finish it in onDestroy; it receives
 * storage permission results through the FcPermissions callbacks.
 */
public class AllWebNoActivity extends BaseActivity implements FcPermissionsCallbacks{

    @Bind(R.id.activity_web_view)
    WebView activityWebView;
    @Bind(R.id.activity_company_info_left_layout)
    LinearLayout activityCompanyInfoLeftLayout;
    @Bind(R.id.activity_company_info_right_layout)
    RelativeLayout activityCompanyInfoRightLayout;
    @Bind(R.id.activity_problem_hit_layout)
    LinearLayout activityProblemHitLayout;
    @Bind(R.id.activity_all_web_on_title)
    RelativeLayout activityAllWebOnTitle;

    /**
     * The same WebView as activityWebView, fetched again by id after binding; all setup, loads and
     * reloads go through this reference.
     */
    private WebView webview;
    private Cookie cookie;

    @Override
    protected void onCreate(Bundle savedInstaceState){
        super.onCreate(savedInstaceState);
        setContentView(R.layout.activity_all_web_on);
        ButterKnife.bind(this);
        // Only valid after setContentView, since the view comes from the inflated layout.
        webview = (WebView) findViewById(R.id.activity_web_view);
        WebSettings settings = webview.getSettings();
        webview.getSettings().setLightTouchEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        // Each bridge object is reachable from page scripts under the given name, so a page
        // calling jumpThree.goToPicture() opens the image picker; only methods marked
        // @JavascriptInterface are callable.
        webview.addJavascriptInterface(new WebEvent(this), "jump");
        webview.addJavascriptInterface(new WebEventOne(this), "jumpOne");
        webview.addJavascriptInterface(new WebEventTwo(this), "jumpTwo");
        webview.addJavascriptInterface(new WebEventThree(this), "jumpThree");
        // The custom client decides for each link whether it loads here, opens a native screen, or
        // goes to another app.
        webview.setWebViewClient(new webViewClient());
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        webview.getSettings().setAllowFileAccess(true);
        String ua= webview.getSettings().getUserAgentString();
        // Puts the marker text in front of every "Android" in the default user agent; a user agent
        // without that word is left unchanged.
        webview.getSettings().setUserAgentString(ua.replace("Android","HFWSH_USER Android"));
        // LOAD_NO_CACHE sends every load to the network, while DOM storage and the database stay
        // available to page scripts.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        String data = getIntent().getStringExtra("extra_data");
        webview.loadUrl(data);
        // The result is set at once to "login", so the caller receives it whenever this activity
        // finishes, unless the logout route later replaces it with "clear".
        Intent intentOne = new Intent();
        intentOne.putExtra("data_return","login");
        setResult(RESULT_OK,intentOne);
        // Runs after loadUrl has been issued; it fills both the WebView's cookie manager and Utils
        // from the persistent store.
        synCookies(this);

        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The left header layout closes the page; a click on the right header layout does nothing.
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
     * Passed with the storage request and handed back in the result, so FcPermissions can match
     * the answer to this request.
     */
    private static final int RC_WRITE_STORAGE_AND_CAMERA = 9527; // 自定义的权限请求码


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The system result is handed to FcPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 接收权限请求的反馈结果
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 请求存储权限
     */
    private void requestPermission() {
        // Asks for read and write external storage together, with the prompt string as the
        // explanation shown to the user.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        FcPermissions.requestPermissions(this, getString(R.string.prompt_request_storage),
                RC_WRITE_STORAGE_AND_CAMERA, perms);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // With the denied list, FcPermissions checks for permissions marked never-ask-again and
        // can offer the settings and cancel buttons given here.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.prompt_we_need),
                R.string.setting, R.string.cancel,
                null, list);
    }


    /**
     * A PersistentCookieStore on this context saves cookies from responses, so later reads of the
     * store see them.
     */
    protected void saveCookie(AsyncHttpClient client) {
        PersistentCookieStore cookieStore = new PersistentCookieStore(this);
        client.setCookieStore(cookieStore);
    }

    /**
     * Posts app=1 to the page URL. Because the client's cookie store is persistent, any cookies
     * the server sets are saved, and on success Utils is given the whole stored list. A failure
     * does nothing, so Utils keeps its previous list.
     */
    private void getWebCookie(final String url) {
        FinalAsyncHttpClient finalAsyncHttpClient = new FinalAsyncHttpClient();
        AsyncHttpClient client = finalAsyncHttpClient.getAsyncHttpClient();
        saveCookie(client);
        PersistentCookieStore myCookieStore = new PersistentCookieStore(AllWebNoActivity.this);
        client.setCookieStore(myCookieStore);
        RequestParams params = new RequestParams();
        params.put("app", 1);
        client.post(url,params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Utils.setCookies(getCookie());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    /**
     * Logs the app-wide store's cookies, sets a value for the portal in the WebView's cookie
     * manager, gives the local list to Utils, and returns "name=value;" pairs. With cookies a=1
     * and b with an empty value, the result is "a=1;".
     */
    private String getCookieTextNew() {
        PersistentCookieStore persistentCookieStore = LtApplication.getInstance().getCookieStore();
        for (Cookie cookieOne : persistentCookieStore.getCookies()) {
            String cookieString = cookieOne.getName() +
                    "; domain=" + cookieOne.getDomain() +
                    "; path=" + cookieOne.getPath();
            Log.i("真正的cookie", cookieString);
        }
        PersistentCookieStore myCookieStore = new PersistentCookieStore(AllWebNoActivity.this);
        List<Cookie> cookies = myCookieStore.getCookies();
        CookieSyncManager.createInstance(AllWebNoActivity.this);
        CookieManager cookieManager = CookieManager.getInstance();
        // Reads index 0, so at least one cookie must be stored here.
        cookieManager.setCookie("https://portal.example/", cookies.get(0).getValue());
        for (int d = 0; d < cookies.size(); d++) {
            Log.i("新新新cookie", cookies.get(d).getName());
        }
        Log.d("新新新cookie","cookies.size() = "+cookies.size());
        Utils.setCookies(cookies);
        for (Cookie cookie:cookies) {
            Log.d("新新新cookie",cookie.getName());
        }

        StringBuffer sb = new StringBuffer();
        for(int i=0; i<cookies.size(); i++) {
            Cookie cookie = cookies.get(i);
            String cookieName = cookie.getName();
            String cookieValue = cookie.getValue();
            // A cookie with an empty name or an empty value is left out of the returned text.
            if (!TextUtils.isEmpty(cookieName) && !TextUtils.isEmpty(cookieValue)) {
                sb.append(cookieName + "=");
                sb.append(cookieValue + ";");
            }
        }
        return sb.toString();
    }

    /**
     * Clears every WebView cookie, then sets each piece of the semicolon-separated string for the
     * mall host with root path. For "a=1;b=2" it sets "a=1; domain=…; path=/" and "b=2; domain=…;
     * path=/". A null or empty string leaves the manager without cookies, and spaces around the
     * pieces are kept.
     */
    private void synCookiesWeb(AllWebNoActivity allWebNoActivity, String url, String CookieStr) {
        CookieSyncManager.createInstance(AllWebNoActivity.this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();

        if (CookieStr != null && !CookieStr.isEmpty()) {
            String[] aa = CookieStr.split("\\;");
            for (int i = 0; i < aa.length; i++) {
                cookieManager.setCookie("mall.example", aa[i] + "; domain=mall.example; path=/");
            }
        }
        // Flushes the cookie manager's state through the legacy CookieSyncManager created above.
        CookieSyncManager.getInstance().sync();
    }
    /**
     * 从本地获取cookie并同步到WebView
     *
     * @param context
     */
    public static void synCookies(Context context) {
        /**
         * 从本地获取cookie
         */
        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
        // Static, so any context can call it; it reads the store built on the given context.
        List<Cookie> cookies = myCookieStore.getCookies();
        /**
         * 同步cookie 到手机内存
         */
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Utils gets the same list that is written into the WebView below.
        Utils.setCookies(cookies);
        Log.i("从url取出Cookie从url取出",1111+"");
        for (Cookie cookie : cookies) {
            String cookieName = cookie.getName();
            String cookieValue = cookie.getValue();
            // Each cookie is set under its own domain as "name=value; domain=D; path=P"; name sid,
            // value 42 and path / give "sid=42; domain=D; path=/".
            cookieManager.setCookie(cookie.getDomain(),  cookieName + "=" + cookieValue + "; domain=" + cookie.getDomain() + "; path=" + cookie.getPath());
            Log.i("从url取出Cookie从url取出",2222+"");
            Log.i("从url取出Cookie从url取出",cookieName + "; domain=" + cookie.getDomain() + "; path=" + cookie.getPath());
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Reads the persisted cookies fresh each time, so when it is called from getWebCookie's
     * success it includes cookies saved by that post.
     */
    protected List<Cookie> getCookie() {
        PersistentCookieStore cookieStore = new PersistentCookieStore(this);
        List<Cookie> cookies = cookieStore.getCookies();
        for (int d = 0; d < cookies.size(); d++) {
            Log.i("测试登录cookie1111", cookies.get(d).getName());
        }
        return cookies;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances addActivity in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Exposed as "jumpThree". goToPicture runs on the thread the WebView uses for script calls,
     * asks for storage permission, and starts the picker with request code 4, which
     * onActivityResult handles.
     */
    public class  WebEventThree {

        Context mContext;

        WebEventThree(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void goToPicture(){
            // 拉取相册
            requestPermission();
            // The permission request does not block, so the picker starts whether or not
            // permission has been granted.
            MultiImageSelector.create(getApplicationContext())
                    .showCamera(true)// 是否显示相机

                    .single() // 单选模式
                    .start(AllWebNoActivity.this, 4);

        }
    }

    /**
     * Exposed as "jumpTwo"; goToHostActivity takes two strings and does nothing.
     */
    public class WebEventTwo {

        Context mContext;

        WebEventTwo(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void goToHostActivity(String id, String uid) {
        }
    }

    /**
     * Exposed as "jumpOne"; goToPay takes two strings and does nothing.
     */
    public class WebEventOne {

        Context mContext;

        WebEventOne(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void goToPay(String id, String uid) {
        }
    }

    /**
     * Exposed as "jump"; adc does nothing.
     */
    public class WebEvent {

        Context mContext;

        WebEvent(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void adc() {
        }
    }

    /**
     * Routes links clicked in the WebView and refreshes cookies after each page load.
     */
    class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String host = Uri.parse(url).getHost();
            // A host such as shop.example stays here. A link with no host, or with any other host,
            // is sent out as an ACTION_VIEW intent, and returning true keeps it out of this
            // WebView.
            if (host == null || !host.endsWith(".example")) {
                // 商城以外的网页交给浏览器打开，不带本页的脚本接口
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            CookieManager cookieManagerOne = CookieManager.getInstance();
            // The cookie for the URL is read only to log whether one exists.
            String CookieStr = cookieManagerOne.getCookie(url);
            if (!TextUtils.isEmpty(CookieStr)){
                Log.i("cookie测试测试测试测试",111+"");

            }
            // The URL loads in this WebView before any route below, so the page changes even when
            // a native screen opens on top.
            view.loadUrl(url);
            // equals matches only the exact text, so a URL with a different parameter order or
            // extra parameters skips this branch.
            if (url.equals("https://mall.example/mobile/index.php?m=user&c=order&a=detail&order_id")) {
                Intent intent = new Intent(AllWebNoActivity.this, NewNewOrderListActivity.class);
                intent.putExtra("url",url);
                startActivity(intent);
            }
            else if (url.equals("https://mall.example/mobile/index.php?m=user&c=login&a=logout")){
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                Intent intentOne = new Intent();
                intentOne.putExtra("data_return","clear");
                setResult(RESULT_OK,intentOne);
                finish();
            }
            else if(url.equals("https://mall.example/mobile/index.php?m=cart")){
                Intent intent = new Intent(AllWebNoActivity.this, HostActivity.class);
                intent.putExtra("number",3);
                startActivity(intent);
            }
            else if(url.equals("https://portal.example/index.html")){
                Intent i = new Intent(AllWebNoActivity.this, HostActivity.class);
                i.putExtra("number",1);
                startActivity(i);
            }
            else if(url.equals("https://mall.example/mobile/index.php")){
                Intent i = new Intent(AllWebNoActivity.this, HostActivity.class);
                i.putExtra("number",1);
                startActivity(i);
            }
            else if(url.equals("https://mall.example/mobile/index.php?m=category")){
                Intent intent = new Intent(AllWebNoActivity.this, HostActivity.class);
                intent.putExtra("number",2);
                startActivity(intent);
            }
            else if(url.equals("https://mall.example/mobile/index.php?m=cart")){
                Intent intent = new Intent(AllWebNoActivity.this, HostActivity.class);
                intent.putExtra("number",3);
                startActivity(intent);
            }
            else if(url.equals("https://mall.example/mobile/index.php?m=user")){
                Intent intent = new Intent(AllWebNoActivity.this, HostActivity.class);
                intent.putExtra("number",4);
                startActivity(intent);
            }
            else if (url.contains("https://mall.example/mobile/index.php?m=user&c=order&a=detail&order_id=")){
                Intent intent = new Intent(AllWebNoActivity.this, NewNewOrderListActivity.class);
                intent.putExtra("url",url);
                startActivity(intent);
            }
            // Any profile URL also starts a storage permission request; onPageFinished does the
            // same.
            if (url.contains("https://mall.example/mobile/index.php?m=user&c=profile")){
                requestPermission();
            }
            // Login pages and all other pages get identical wrap-content params with zero margins.
            if (url.contains("https://mall.example/mobile/index.php?m=user&c=login")) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0,0, 0);
                webview.setLayoutParams(lp);
            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0,0, 0);
                webview.setLayoutParams(lp);
            }
            // true means this client has taken the URL; the loadUrl call above is what loads it.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Repeats the profile check from shouldOverrideUrlLoading, so a profile page opened by
            // loadUrl also asks for storage permission.
            if (url.contains("https://mall.example/mobile/index.php?m=user&c=profile")){
                requestPermission();
            }
            // The post is asynchronous, so synCookies below runs before its response arrives and
            // syncs what the store already held.
            getWebCookie(url);
            Log.i("从url取出Cookie从url取出",33333+"");
            synCookies(AllWebNoActivity.this);

        }
    }

    /**
     * Does what goToPicture does, and first shows a toast.
     */
    public void test() {
        Toast.makeText(this, "1111", Toast.LENGTH_LONG).show();
        requestPermission();
        MultiImageSelector.create(getApplicationContext())
                .showCamera(true)// 是否显示相机

                .single() // 单选模式
                .start(AllWebNoActivity.this, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 头像拍照
         */
        if (requestCode == 4 && resultCode == RESULT_OK) {
            List<String> pathImage = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < pathImage.size(); i++) {
                String path1 = pathImage.get(0);
                // A sample size of 2 decodes at half width and half height, a quarter of the
                // pixels.
                BitmapFactory.decodeFile(path1, getBitmapOption(2));
                File compressedImage1File = Compressor.getDefault(AllWebNoActivity.this).compressToFile(
                        new File(path1)
                );
                // RequestParams.put with a File declares FileNotFoundException; when it is thrown,
                // nothing is uploaded and no message appears.
                try {
                    final String url = "https://mall.example/mobile/index.php?m=user&c=profile&a=changeheader";
                    // Uploads only a compressed file that exists and is not empty; otherwise a
                    // toast reports the missing file.
                    if (compressedImage1File.exists() && compressedImage1File.length() > 0) {
                        AsyncHttpClient client_lt = new AsyncHttpClient();
                        // Copies the Utils cookies into a new BasicCookieStore so the upload
                        // carries them; when Utils has none, the request is sent without cookies.
                        if (Utils.getCookies() != null) {
                            BasicCookieStore bcs = new BasicCookieStore();
                            bcs.addCookies(Utils.getCookies().toArray(new Cookie[Utils.getCookies().size()]));
                            client_lt.setCookieStore(bcs);
                        }
                        RequestParams params = new RequestParams();
                        params.put("img", compressedImage1File);
                        client_lt.post(url, params, new TextHttpResponseHandler() {


                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                Log.i("头像头像头像头像", responseString);
                                // On success the profile page is reloaded in the WebView.
                                webview.loadUrl("https://mall.example/mobile/index.php?m=user&c=profile");
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                // On failure a network error toast is shown and the page stays as
                                // it is.
                                Toast.makeText(getApplicationContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
                            }


                        });
                    } else {
                        Toast.makeText(getApplicationContext(), "文件不存在", Toast.LENGTH_LONG).show();
                    }

                } catch (FileNotFoundException e) {

                }
            }
        }
    }
    public BitmapFactory.Options getBitmapOption(int inSampleSize) {
        // Calls System.gc() before building the options.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        // The sample size divides both dimensions, so 2 gives a bitmap half as wide and half as
        // tall.
        options.inSampleSize = inSampleSize;
        return options;
    }
}
