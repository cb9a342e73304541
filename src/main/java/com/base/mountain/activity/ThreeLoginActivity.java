/*
 * Login screen that fills the account field from the MyInfo preferences and checks that both
 * fields are non-empty. It then posts them to a login URL with an asynchronous HTTP client. The
 * intent extra login picks the path: 1 calls loginNew, which only closes the screen on success,
 * and any other value calls loginNewMy, which also opens HostActivity. Both success handlers store
 * the username, drop any saved password, and pass the session cookies to Utils, the cookie_new
 * preference and the WebView CookieManager through getCookieTextNew. The other clickable views
 * open web pages in AllWebActivity.
 */
package com.base.mountain.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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

import java.util.List;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;

/**
 * 功能：登录页面
 */
public class ThreeLoginActivity extends BaseActivity {
    /**
     * These view fields are filled by the generated binder and set back to null in onDestroy, so
     * they hold views only between ButterKnife.bind and unbind.
     */
    @Bind(R.id.activity_company_info_left_layout)
    LinearLayout activityCompanyInfoLeftLayout;
    @Bind(R.id.activity_company_info_right_layout)
    RelativeLayout activityCompanyInfoRightLayout;
    @Bind(R.id.layout_one)
    RelativeLayout layoutOne;
    @Bind(R.id.activity_login_edit_one)
    EditText activityLoginEditOne;
    @Bind(R.id.activity_login_edit_two)
    EditText activityLoginEditTwo;
    @Bind(R.id.activity_login_login_button)
    Button activityLoginLoginButton;
    @Bind(R.id.activity_login_login_login)
    TextView activityLoginLoginLogin;
    @Bind(R.id.activity_login_login_forget)
    TextView activityLoginLoginForget;
    @Bind(R.id.activity_login_login_register_line)
    TextView activityLoginLoginRegisterLine;
    @Bind(R.id.activity_login_login_register)
    TextView activityLoginLoginRegister;
    /**
     * Log tag used by the request callbacks and getCookieTextNew.
     */
    private String TAG = "NewNewLoginActivity";
    /**
     * Written by getCookieTextNew in the form name=value; domain=...; path=..., for example
     * sid=abc; domain=shop; path=/, and saved under cookie_new.
     */
    private String cookieString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_login);
        // bind must follow setContentView because the binder searches the content view, and until
        // it runs every view field is null.
        ButterKnife.bind(this);
        // A missing key reads as the empty string, so a first launch shows blank fields. After a
        // successful login the password key is removed, so only the account comes back.
        SharedPreferences pref = getSharedPreferences("MyInfo", MODE_PRIVATE);
        String username = pref.getString("username", "");
        String password = pref.getString("password", "");
        activityLoginEditOne.setText(username);
        activityLoginEditTwo.setText(password);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the prefill on every return to the screen, which replaces anything typed before
        // leaving with the stored values.
        SharedPreferences pref = getSharedPreferences("MyInfo", MODE_PRIVATE);

        String username = pref.getString("username", "");
        String password = pref.getString("password", "");
        activityLoginEditOne.setText(username);
        activityLoginEditTwo.setText(password);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields set by bind in onCreate.
        ButterKnife.unbind(this);
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 功能：获取本地存储成功登陆的cookie
     */


    private String getCookieText() {
        // Joins every cookie with a non-empty name and value into name=value; pairs: sid=abc and
        // lang=en give "sid=abc;lang=en;". It passes that string to the WebView CookieManager for
        // one fixed URL and returns it.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        List<Cookie> cookies = myCookieStore.getCookies();

        Log.d("登录Cookie登录Cookie", "cookies.size() = " + cookies.size());
        for (Cookie cookie : cookies) {
            Log.d("登录Cookie登录Cookie", cookie.getName());
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < cookies.size(); i++) {
            Cookie cookie = cookies.get(i);
            String cookieName = cookie.getName();
            String cookieValue = cookie.getValue();
            // Cookies with an empty name or value are skipped, so an empty store yields the empty
            // string.
            if (!TextUtils.isEmpty(cookieName) && !TextUtils.isEmpty(cookieValue)) {
                sb.append(cookieName + "=");
                sb.append(cookieValue + ";");
            }
        }
        Log.e("cookie", "cookie length = " + sb.length());

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie("https://cookie.hostone.example/", sb.toString());

        return sb.toString();
    }

    /**
     * 获取cookie
     */
    protected List<Cookie> getCookie() {
        // Each call builds a new PersistentCookieStore over this context's persisted cookies, so
        // it sees whatever the last request stored.
        PersistentCookieStore cookieStore = new PersistentCookieStore(this);
        List<Cookie> cookies = cookieStore.getCookies();
        return cookies;
    }


    /**
     * 功能：新的登录网络请求
     *
     * @param username 请求的用户名
     * @param password 请求的密码
     */

    private void loginNew(final String username, final String password) {
        // On success the login is recorded and the screen closes. On failure the dialog is hidden
        // and the error is only logged, so the form stays open and the user sees no message.
        final ProgressDialog pd = new ProgressDialog(this);
        String st = "正在登录中...";
        pd.setMessage(st);
        // Touches outside do not close the dialog; the success and failure callbacks each dismiss
        // it.
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        String url = "https://store.hosttwo.example/mobile/index.php?m=user&c=login";
        FinalAsyncHttpClient finalAsyncHttpClient = new FinalAsyncHttpClient();
        AsyncHttpClient client = finalAsyncHttpClient.getAsyncHttpClient();
        // The client gets a PersistentCookieStore, so cookies the server sets in its reply are
        // persisted where getCookie and getCookieTextNew later read them.
        saveCookie(client);

        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        client.setCookieStore(myCookieStore);

        RequestParams params = new RequestParams();

        params.put("username", username);
        params.put("password", password);
        // The loopj handler delivers its callbacks on the thread that made the call, here the main
        // thread, so they can dismiss the dialog and finish the activity.
        client.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] response) {
                // loopj calls onSuccess for a 2xx status; the response body is not read here.
                Utils.setCookies(getCookie());

                SharedPreferences.Editor editor = getSharedPreferences("MyInfo",
                        MODE_PRIVATE).edit();
                // The username written here is what onCreate and onResume prefill and what
                // WelcomeActivity checks to skip straight to HostActivity.
                editor.putBoolean("first_login", true);
                editor.putString("username", username);
                editor.remove("password"); // 密码不存本地，只留会话 cookie
                // commit writes synchronously, so the values are stored before the screen closes.
                editor.commit();

                // Spreads the stored session cookies to their other consumers; the returned string
                // is unused here.
                getCookieTextNew();

                pd.dismiss();
                ThreeLoginActivity.this.finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] errorResponse, Throwable e) {
                pd.dismiss();
                Log.e(TAG, "获取数据异常 ", e);
            }
        });

    }

    /**
     * 功能：保存cookie
     *
     * @param client 网络请求的对象
     */
    protected void saveCookie(AsyncHttpClient client) {
        PersistentCookieStore cookieStore = new PersistentCookieStore(this);
        client.setCookieStore(cookieStore);
    }

    private String getCookieTextNew() {
        // Two cookie sources are used: the store from LtApplication feeds the cookie_new
        // preference, and this activity's own PersistentCookieStore feeds the WebView, Utils and
        // the returned string.
        LtApplication.getInstance();
        PersistentCookieStore persistentCookieStore = LtApplication
                .getCookieStore();
        for (Cookie cookieOne : persistentCookieStore.getCookies()) {
            cookieString = cookieOne.getName() + "=" + cookieOne.getValue()
                    + "; domain=" + cookieOne.getDomain() + "; path="
                    + cookieOne.getPath();
            Log.i("真正的cookie", cookieOne.getName() + "; domain=" + cookieOne.getDomain());
        }
        //把cookie字符串保存在本地，供使用
        SharedPreferences.Editor editor = getSharedPreferences("cookie_new",
                MODE_PRIVATE).edit();
        // If the loop ran zero times, cookieString keeps its earlier value, which is null on first
        // use, and putString with null removes the key.
        editor.putString("cookie_new", cookieString);
        editor.commit();

        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        List<Cookie> cookies = myCookieStore.getCookies();


        // Creates the sync manager singleton before CookieManager is used, as older platform
        // releases require.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        for (Cookie cookie : cookies) {
            // Each cookie is set in a separate call as one name=value pair, because setCookie
            // takes a single cookie per call.
            cookieManager.setCookie("https://cookie.hostone.example/", cookie.getName() + "=" + cookie.getValue());
        }
        for (int d = 0; d < cookies.size(); d++) {
            Log.i("新新新cookie", cookies.get(d).getName());

        }

        Log.d(TAG, "cookies.size() = " + cookies.size());

        // Utils gets this list again after onSuccess already passed it getCookie's list.
        Utils.setCookies(cookies);
        for (Cookie cookie : cookies) {
            Log.d(TAG, cookie.getName());
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < cookies.size(); i++) {
            Cookie cookie = cookies.get(i);
            String cookieName = cookie.getName();
            String cookieValue = cookie.getValue();
            // The same empty-name and empty-value filter as getCookieText, so a store with no
            // usable cookies returns "".
            if (!TextUtils.isEmpty(cookieName) && !TextUtils.isEmpty(cookieValue)) {
                sb.append(cookieName + "=");
                sb.append(cookieValue + ";");
            }
        }
        Log.e("cookie", "cookie length = " + sb.length());

        return sb.toString();
    }


    /**
     * 功能：绑定点击
     *
     * @param view 点击的控件
     */
    @OnClick({R.id.activity_company_info_left_layout, R.id.activity_login_login_button, R.id.activity_login_login_login, R.id.activity_login_login_forget, R.id.activity_login_login_register})
    public void onViewClicked(View view) {
        // One handler serves the five clickable views and branches on the clicked view's id.
        switch (view.getId()) {
            //点击左上角的返回按钮
            case R.id.activity_company_info_left_layout:
                this.finish();
                break;
            //登录按钮
            case R.id.activity_login_login_button:
                String account = activityLoginEditOne.getText().toString();
                // Only exact emptiness is rejected: whitespace-only input passes and is sent as
                // typed.
                if (account.equals("")) {

                    Toast.makeText(getApplicationContext(), "请先输入账户",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                String password = activityLoginEditTwo.getText().toString();
                if (password.equals("")) {

                    Toast.makeText(getApplicationContext(), "请先输入密码",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // The login extra defaults to 0, so an intent without it, or with any value other
                // than 1, takes loginNewMy and lands on HostActivity. Only 1 uses loginNew.
                int id = getIntent().getIntExtra("login", 0);
                if (id == 1) {
                    loginNew(account, password);
                } else {
                    loginNewMy(account, password);
                }
                break;
            //快速登录
            case R.id.activity_login_login_login:
                // Quick login, password recovery and registration are web pages; each intent
                // passes its page URL in the extra_data string extra.
                Intent intentFour = new Intent(this, AllWebActivity.class);
                intentFour.putExtra("extra_data", "https://store.hosttwo.example/mobile/index.php?m=user&c=login&a=mobile_quick");
                startActivity(intentFour);
                break;
            //忘记密码
            case R.id.activity_login_login_forget:
                Intent intentThree = new Intent(this, AllWebActivity.class);
                intentThree.putExtra("extra_data", "https://store.hosttwo.example/mobile/index.php?m=user&c=login&a=get_password");
                startActivity(intentThree);
                break;
            //免费注册
            case R.id.activity_login_login_register:
                Intent intentTwo = new Intent(this, AllWebActivity.class);
                intentTwo.putExtra("extra_data", "https://store.hosttwo.example/mobile/index.php?m=user&c=login&a=register");
                startActivity(intentTwo);
                break;
        }
    }

    /**
     * 功能：自己的登录网络请求
     *
     * @param username 请求的用户名
     * @param password 请求的密码
     */
    private void loginNewMy(final String username, final String password) {
        // Sends the same request and does the same success bookkeeping as loginNew. On success it
        // also opens HostActivity with the extra number set to 3 before closing this screen.
        final ProgressDialog pd = new ProgressDialog(this);
        String st = "正在登录中...";
        pd.setMessage(st);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        String url = "https://store.hosttwo.example/mobile/index.php?m=user&c=login";
        FinalAsyncHttpClient finalAsyncHttpClient = new FinalAsyncHttpClient();
        AsyncHttpClient client = finalAsyncHttpClient.getAsyncHttpClient();
        saveCookie(client);

        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        client.setCookieStore(myCookieStore);

        RequestParams params = new RequestParams();

        params.put("username", username);
        params.put("password", password);
        client.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] response) {
                Utils.setCookies(getCookie());

                SharedPreferences.Editor editor = getSharedPreferences("MyInfo",
                        MODE_PRIVATE).edit();
                editor.putBoolean("first_login", true);
                editor.putString("username", username);
                editor.remove("password"); // 密码不存本地，只留会话 cookie
                editor.commit();

                getCookieTextNew();

                pd.dismiss();

                Intent intent = new Intent(ThreeLoginActivity.this, HostActivity.class);
                intent.putExtra("number", 3);
                ThreeLoginActivity.this.startActivity(intent);


                // Finishing after startActivity removes the login form from the back stack, so
                // pressing back in HostActivity does not return to it.
                ThreeLoginActivity.this.finish();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] errorResponse, Throwable e) {
                pd.dismiss();
                Log.e(TAG, "获取数据异常 ", e);
            }
        });


    }
}
