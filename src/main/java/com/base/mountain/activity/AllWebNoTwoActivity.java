/*
 * Shows a web page in a WebView and bridges it to native screens and a persisted cookie store.
 * onCreate configures the WebView, exposes four JavaScript bridge objects, loads the URL passed in
 * the extra_data extra, and copies the persisted HTTP cookies into the WebView's CookieManager.
 * The inner webViewClient loads in-site links in place and hands other hosts to an external
 * viewer. It also turns specific page URLs into native activities or login and logout results, and
 * after each page it refetches and resyncs cookies. A picture bridge or test() opens an image
 * picker with request code 4, and onActivityResult compresses and uploads the chosen image, then
 * reloads the profile page.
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

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;

public class AllWebNoTwoActivity extends BaseActivity implements FcPermissionsCallbacks {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated binder. onCreate also looks the
     * same id up into webview, so both fields hold one view.
     */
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
    private WebView webview;
    private Cookie cookie;

    @Override
    protected void onCreate(Bundle savedInstaceState) {
        super.onCreate(savedInstaceState);
        setContentView(R.layout.activity_all_web_on_two);
        // Binding must follow setContentView, because the binder searches the layout that was just
        // inflated.
        ButterKnife.bind(this);
        webview = (WebView) findViewById(R.id.activity_web_view);
        // 获取webview设置（实例化）
        WebSettings setting = webview.getSettings();

        webview.getSettings().setLightTouchEnabled(true);
        // 支持js
        webview.getSettings().setJavaScriptEnabled(true);
        // 增加一个js接口
        webview.addJavascriptInterface(new WebEvent(this), "jump");
        // Each bridge object becomes a global JavaScript object under the given name. On API 17
        // and later, page scripts can call only its @JavascriptInterface methods; jumpThree is the
        // one that opens the image picker.
        webview.addJavascriptInterface(new WebEventOne(this), "jumpOne");
        webview.addJavascriptInterface(new WebEventTwo(this), "jumpTwo");
        webview.addJavascriptInterface(new WebEventThree(this), "jumpThree");
        // 设置不跳转到外置浏览器
        webview.setWebViewClient(new webViewClient());
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // 设置缩放按钮
        setting.setBuiltInZoomControls(true);
        // 设置支持缩放
        setting.setSupportZoom(true);
        webview.getSettings().setAllowFileAccess(true);
        // 添加user agent信息
        String userAgent = webview.getSettings().getUserAgentString();
        // String.replace swaps every occurrence, so a user agent containing "(Linux; Android 9)"
        // becomes "(Linux; HFWSH_USER Android 9)". This gives the server a marker for requests
        // coming from this WebView.
        userAgent = userAgent.replace("Android", "HFWSH_USER " + "Android");
        webview.getSettings().setUserAgentString(userAgent);
        // Pages always come from the network rather than the HTTP cache, while DOM storage and web
        // databases stay enabled for page scripts.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        // The URL arrives in the extra_data extra of the starting intent. The cookie sync below
        // runs only after loadUrl has been issued.
        String data = getIntent().getStringExtra("extra_data");
        webview.loadUrl(data);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);
        webview.setLayoutParams(layoutParams);
        synCookies(this);
        AppManager.getAppManager().addActivity(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores zero margins whenever the screen returns, because onPageFinished leaves a 150
        // px top margin on the crowd page. It also re-copies the persisted cookies into the
        // WebView each time.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);
        webview.setLayoutParams(layoutParams);
        synCookies(this);

    }

    @OnClick({R.id.activity_company_info_left_layout, R.id.activity_company_info_right_layout})
    public void onViewClicked(View view) {
        // Only the left title layout is handled, and it closes this screen. Taps on the right
        // layout reach this method through the binder but match no case.
        switch (view.getId()) {
            case R.id.activity_company_info_left_layout:
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the platform result to FcPermissions, which reports back through the
        // FcPermissionsCallbacks methods below.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    // 申请权限
    private void requestPermission() {
        // Asks for storage read and write access under request code 9527, with
        // prompt_request_storage as the rationale text. Callers do not wait for the answer; the
        // picker, for example, opens right after this call.
        FcPermissions.requestPermissions(this, getString(R.string.prompt_request_storage), 9527,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});


    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

        // Hands the denied list to FcPermissions together with the prompt_we_need text and the
        // setting and cancel labels, for permissions the user has blocked from further prompts.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                this.getString(R.string.prompt_we_need), R.string.setting, R.string.cancel, null,
                list);

    }


    /**
     * Attaches a PersistentCookieStore, so cookies the client receives are saved in the app's
     * preferences. Other new store instances in this class can then read them back.
     */
    protected void saveCookie(AsyncHttpClient client) {
        final PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        client.setCookieStore(myCookieStore);
    }

    /**
     * 请求url并保存cookie
     */
    private void getWebCookie(String url) {
        // Posts app=1 to the page URL with a cookie-persisting client. The store set here replaces
        // the one saveCookie just attached; both read the same saved cookies.
        FinalAsyncHttpClient fc = new FinalAsyncHttpClient();
        AsyncHttpClient client = fc.getAsyncHttpClient();
        saveCookie(client);
        final PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        client.setCookieStore(myCookieStore);

        //传递参数
        RequestParams params = new RequestParams();
        params.put("app", 1);

        //创建post请求，传递参数,和Url
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, org.apache.http.Header[] headers, byte[] response) {
                // Runs after the response cookies are saved, so Utils then holds the refreshed
                // list that the avatar upload sends. On failure, Utils keeps its previous list.
                Utils.setCookies(getCookie());
            }

            @Override
            public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] errorResponse, Throwable error) {
            }
        });
    }


    /**
     * 用PersistentCookieStore中的cookie设置WebView，并拼接成cookie字符串
     */
    private String getCookieTextNew() {
        // Reads two stores. The cookies from the store returned by LtApplication are only logged.
        // The list from a new PersistentCookieStore for this context feeds the WebView, Utils and
        // the returned string.
        PersistentCookieStore myCookieStorexiugai = LtApplication.getInstance().getCookieStore();
        // 从这个存根获得cookies
        List<Cookie> cookiesxiugai = myCookieStorexiugai.getCookies();
        for (Cookie cookieOne : cookiesxiugai) {
            String cookieNew = cookieOne.getName() + "; domain=" + cookieOne.getDomain() + "; path=" + cookieOne.getPath();
            Log.i("真正的cookie", cookieNew);
        }

        final PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        // 从这个存根获得cookies
        List<Cookie> cookies = myCookieStore.getCookies();
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        // Sets the first cookie's bare value for the portal root. With an empty store,
        // cookies.get(0) throws IndexOutOfBoundsException.
        cookieManager.setCookie("https://portal.example/", cookies.get(0).getValue());
        for (int d = 0; d < cookies.size(); d++) {
            Log.i("新新新cookie", cookies.get(d).getName());
        }
        Log.d("新新新cookie", "cookies.size() = " + cookies.size());
        Utils.setCookies(cookies);
        for (Cookie cookie : cookies) {
            Log.d("新新新cookie", cookie.getName());
        }
        // Joins the cookies that have a non-empty name and value as name=value;. For example, a=1
        // and b=2 plus a c with an empty value give "a=1;b=2;".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < cookies.size(); i++) {
            Cookie cookie = cookies.get(i);
            String name = cookie.getName();
            String value = cookie.getValue();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                sb.append(name + "=");
                sb.append(value + ";");
            }
        }
        Log.e("cookie", "length = " + sb.length());
        return sb.toString();
    }

    /**
     * 设置WebView登录的cookie
     */
    private void synCookiesWeb(AllWebNoActivity allWebAticity, String url, String CookieStr) {

        // Wipes every WebView cookie before adding those in CookieStr, so afterwards the WebView
        // holds only that string's cookies, all scoped to the mall domain with path /.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);//允许接受cookie
        cookieManager.removeAllCookie();//移除

        cookieManager.removeSessionCookie();

        // The string is split on ';'. For "a=1;b=2;", split drops the trailing empty piece, so two
        // cookies are set, each with the domain and path attributes appended.
        if (CookieStr != null && CookieStr != "") {
            String[] aa = CookieStr.split("\\;");
            for (int i = 0; i < aa.length; i++) {
                cookieManager.setCookie("mall.example", aa[i] + "; domain=mall.example; path=/");
                Log.i("cookie测试测试测试测试2222", "; domain=mall.example; path=/");
            }
        }
        CookieSyncManager.getInstance().sync();

    }


    /**
     * 为webview同步cookie
     */
    public static void synCookies(Context context) {
        // Each persisted cookie is rebuilt as "name=value; domain=D; path=P" under its own domain;
        // for example, sid=abc on .x with path / becomes "sid=abc; domain=.x; path=/". Utils
        // receives the same list for the native upload. The final sync flushes the WebView cookies
        // through the CookieSyncManager that createInstance set up above.
        final PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
        List<Cookie> cookies = myCookieStore.getCookies();

        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);//允许接受cookie
        Utils.setCookies(cookies);
        Log.i("从url取出Cookie从url取出", "1111");
        for (Cookie cookie : cookies) {
            cookieManager.setCookie(cookie.getDomain(), cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain() + "; path=" + cookie.getPath());
            Log.i("从url取出Cookie从url取出", "2222");
            Log.i("从url取出Cookie从url取出", cookie.getName() + "; domain=" + cookie.getDomain() + "; path=" + cookie.getPath());

        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 获得cookie
     */
    protected List<Cookie> getCookie() {
        // A new store over the persisted data also sees cookies that getWebCookie's client has
        // just saved, which is what its success callback relies on.
        final PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        // 从这个存根获得cookies
        List<Cookie> cookies = myCookieStore.getCookies();
        for (int d = 0; d < cookies.size(); d++) {
            Log.i("测试登录cookie1111", cookies.get(d).getName());
        }
        return cookies;

    }

    // js接口类
    public class WebEvent {
        Context mContext;

        WebEvent(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void adc() {

        }


    }

    // js接口类
    public class WebEventOne {
        Context mContext;

        WebEventOne(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void goToPay(String returnHtml, String type) {

        }
    }

    // js接口类
    public class WebEventTwo {
        Context mContext;

        WebEventTwo(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void goToHostActivity(String returnMessage, String number) {

        }
    }

    /**
     * 相册
     */
    public class WebEventThree {
        Context mContext;

        WebEventThree(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void goToPicture() {
            requestPermission();
            MultiImageSelector.create(getApplicationContext())
                    .showCamera(true)
                    .single()
                    .start(AllWebNoTwoActivity.this, 4);

        }

    }


    /**
     * webview返回和跳转的方法
     */
    class webViewClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Opaque URLs such as mailto: have no host, so they take the external branch together
            // with any host outside the .example domains.
            String host = Uri.parse(url).getHost();
            if (host == null || !host.endsWith(".example")) {
                // 商城以外的网页交给浏览器打开，不带本页的脚本接口
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            CookieManager cookieManagerOne = CookieManager.getInstance();
            String CookieStr = cookieManagerOne.getCookie(url);
            if (CookieStr != "") {
                Log.i("cookie测试测试测试测试", "111");
            }
            // Loading the URL here and returning true keeps navigation inside this WebView. The
            // checks below then open native screens on top of the loaded page rather than
            // replacing it.
            view.loadUrl(url);
            Log.i("拦截地址拦截地址拦截地址222", url);
            if (url.equals("https://mall.example/mobile/index.php?m=user&c=account&a=deposit")) {
                Intent intent = new Intent(AllWebNoTwoActivity.this, RechargeBalanceActivity.class);
                startActivity(intent);
            }
            // The login page opens ThreeLoginActivity with login=2, posts to the URL to refresh
            // the saved cookies, reports data_return=login to the caller and closes this screen.
            // The remaining checks still run for this URL before the method returns.
            if (url.contains("https://mall.example/mobile/index.php?m=user&c=login&back")) {
                Intent intent = new Intent(AllWebNoTwoActivity.this, ThreeLoginActivity.class);
                intent.putExtra("login", 2);
                startActivity(intent);
                getWebCookie(url);
                Intent intentOne = new Intent();
                intentOne.putExtra("data_return", "login");
                setResult(RESULT_OK, intentOne);
                finish();
            }
            // Only one exact-match branch can fire. The HostActivity branches differ only in the
            // number extra, 1 to 4, and an order-detail URL carrying an id is caught by the final
            // contains check.
            if (url.equals("https://mall.example/mobile/index.php?m=user&c=order&a=detail&order_id")) {
                Intent intent = new Intent(AllWebNoTwoActivity.this, NewNewOrderListActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            } else if (url.equals("https://mall.example/mobile/index.php?m=user&c=login&a=logout")) {
                // Logout clears the WebView's cookies and returns data_return=clear. It leaves the
                // persisted store as it is and keeps this screen open while the login screen
                // starts.
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();//移除
                cookieManager.removeSessionCookie();
                Intent intentOne = new Intent();
                intentOne.putExtra("data_return", "clear");
                setResult(RESULT_OK, intentOne);
                Intent intentTwo = new Intent(AllWebNoTwoActivity.this, ThreeLoginActivity.class);
                intentTwo.putExtra("login", 2);
                startActivity(intentTwo);
            } else if (url.equals("https://mall.example/mobile/index.php?m=cart")) {
                Intent intent = new Intent(AllWebNoTwoActivity.this, HostActivity.class);
                intent.putExtra("number", 3);
                startActivity(intent);
            } else if (url.equals("https://portal.example/index.html")) {
                Intent intent = new Intent(AllWebNoTwoActivity.this, HostActivity.class);
                intent.putExtra("number", 1);
                startActivity(intent);
            } else if (url.equals("https://mall.example/mobile/index.php")) {
                Intent intent = new Intent(AllWebNoTwoActivity.this, HostActivity.class);
                intent.putExtra("number", 1);
                startActivity(intent);
            } else if (url.equals("https://mall.example/mobile/index.php?m=category")) {
                Intent intent = new Intent(AllWebNoTwoActivity.this, HostActivity.class);
                intent.putExtra("number", 2);
                startActivity(intent);
            } else if (url.equals("https://mall.example/mobile/index.php?m=cart")) {
                Intent intent = new Intent(AllWebNoTwoActivity.this, HostActivity.class);
                intent.putExtra("number", 3);
                startActivity(intent);
            } else if (url.equals("https://mall.example/mobile/index.php?m=user")) {
                Intent intent = new Intent(AllWebNoTwoActivity.this, HostActivity.class);
                intent.putExtra("number", 4);
                startActivity(intent);
            } else if (url.contains("https://mall.example/mobile/index.php?m=user&c=order&a=detail&order_id=")) {
                Intent intent = new Intent(AllWebNoTwoActivity.this, NewNewOrderListActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
            // Runs for every in-site URL, independently of the chain above: any profile page
            // triggers the storage permission request before the picker and upload.
            if (url.contains("https://mall.example/mobile/index.php?m=user&c=profile")) {
                requestPermission();
            }

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i("拦截地址拦截地址拦截地址", url);
            // Fires when a page finishes, so the profile permission request also covers pages
            // reached without shouldOverrideUrlLoading, such as the first loadUrl from onCreate.
            if (url.contains("https://mall.example/mobile/index.php?m=user&c=profile")) {
                requestPermission();
            }

            // Only the crowd page gets a 150-pixel top margin, since LayoutParams margins are in
            // pixels; every other page resets the margin to zero.
            if (url.equals("https://mall.example/mobile/index.php?m=user&c=crowd")) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(0, 150, 0, 0);
                webview.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(0, 0, 0, 0);
                webview.setLayoutParams(layoutParams);
            }
            // getWebCookie is asynchronous, so synCookies runs at once with the cookies saved so
            // far. The refreshed cookies reach the WebView on the next sync, such as the next
            // finished page or onResume.
            getWebCookie(url);
            Log.i("从url取出Cookie从url取出", "33333");
            AllWebNoTwoActivity.synCookies(AllWebNoTwoActivity.this);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);

    }


    /**
     * Same steps as the jumpThree bridge, but callable from native code: request storage access,
     * then open the single-image picker under request code 4.
     */
    public void test() {
        requestPermission();
        MultiImageSelector.create(getApplicationContext())
                .showCamera(true)
                .single()
                .start(AllWebNoTwoActivity.this, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's request code with a confirmed selection is handled. Single mode
        // returns one path in select_result, so the loop body reads index 0.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            // Get the result list of select image paths
            List<String> pathImage = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < pathImage.size(); i++) {
                String oldImage1Path = pathImage.get(0);
                // Decodes with inSampleSize 2, which gives a half-width, half-height bitmap
                // (4000x3000 becomes 2000x1500). Compressor then writes the smaller file that is
                // uploaded.
                BitmapFactory.Options options = getBitmapOption(2);
                BitmapFactory.decodeFile(oldImage1Path, options);
                //压缩后的文件
                File compressedImage1File = Compressor.getDefault(this).compressToFile(new File(oldImage1Path));
                try {
                    String url = "https://mall.example/mobile/index.php?m=user&c=profile&a=changeheader";
                    if (compressedImage1File.exists() && compressedImage1File.length() > 0) {
                        AsyncHttpClient client = new AsyncHttpClient();
                        // The upload reuses the cookie list held in Utils, filled by synCookies or
                        // getWebCookie, so the server receives the same cookies as the WebView.
                        // When Utils has none, the post goes out with no cookies.
                        if (Utils.getCookies() != null) {
                            BasicCookieStore bcs = new BasicCookieStore();
                            bcs.addCookies(Utils.getCookies().toArray(new Cookie[Utils.getCookies().size()]));
                            client.setCookieStore(bcs);
                        }
                        RequestParams params = new RequestParams();
                        // RequestParams.put with a File throws FileNotFoundException when the file
                        // cannot be found, and the catch below ignores it.
                        params.put("img", compressedImage1File);
                        client.post(url, params, new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, org.apache.http.Header[] headers, String s, Throwable throwable) {
                                Toast.makeText(getApplicationContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(int i, org.apache.http.Header[] headers, String s) {
                                Log.i("头像头像头像头像", s);
                                // After a successful post, the profile page is fetched again in
                                // this WebView.
                                webview.loadUrl("https://mall.example/mobile/index.php?m=user&c=profile");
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

    /**
     * 指定参数大小和采样率
     */
    public BitmapFactory.Options getBitmapOption(int inSampleSize) {
        // Requests a garbage collection before building the options. inPurgeable lets older
        // Android versions reclaim the decoded pixels, and inSampleSize n shrinks each side by n,
        // so 2 keeps a quarter of the pixels.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

}
