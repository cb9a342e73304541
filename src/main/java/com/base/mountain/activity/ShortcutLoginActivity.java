/*
 * Runs a phone quick-login screen: it loads an image captcha, asks the server to send an SMS code
 * once a phone number and the captcha answer are entered, then posts the captcha answer, number
 * and SMS code to the login endpoint. Each request uses a new AsyncHttpClient, but all of them
 * share a PersistentCookieStore, and the replies arrive on callbacks that update the captcha
 * image, show toasts or log the body. onViewClicked is the single entry for user actions and picks
 * the step from the clicked view's id. The activity registers itself with AppManager on create and
 * is finished through it on destroy.
 */
package com.base.mountain.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.mountain.R;
import com.base.mountain.app.AppManager;
import com.base.mountain.util.Utils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class ShortcutLoginActivity extends BaseActivity {

    @Bind(R.id.activity_company_info_left_layout)
    LinearLayout activityCompanyInfoLeftLayout;
    @Bind(R.id.activity_company_info_right_layout)
    RelativeLayout activityCompanyInfoRightLayout;
    @Bind(R.id.layout_one)
    RelativeLayout layoutOne;
    @Bind(R.id.activity_login_edit_one)
    EditText activityLoginEditOne;
    @Bind(R.id.activity_login_login_login_image_one)
    ImageView activityLoginLoginLoginImageOne;
    @Bind(R.id.activity_login_edit_two)
    EditText activityLoginEditTwo;
    @Bind(R.id.activity_login_login_login_image_two)
    TextView activityLoginLoginLoginImageTwo;
    @Bind(R.id.activity_login_edit_three)
    EditText activityLoginEditThree;
    @Bind(R.id.activity_login_login_button)
    Button activityLoginLoginButton;
    @Bind(R.id.activity_login_login_login)
    TextView activityLoginLoginLogin;
    /**
     * Changed only by captcha taps, starting at 1, so the first refresh requests aaaa=2; the
     * initial load in onCreate carries no such parameter.
     */
    private int captchaIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_login_login);
        // Binding must follow setContentView because the binder looks up views in the layout just
        // set; showCaptcha below already writes to one of those fields.
        ButterKnife.bind(this);

        AppManager.getAppManager().addActivity(this);

        showCaptcha("https://store.example/mobile/index.php?m=captcha");
        AppManager.getAppManager().addActivity(this);

    }

    /** The captcha, the SMS code and the login share one cookie store: the server ties them to its session cookie. */
    private void showCaptcha(String url) {
        // A local drawable fills the view while the request runs; on failure it stays, since
        // onFailure has an empty body.
        activityLoginLoginLoginImageOne.setImageResource(R.drawable.back_pink);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setCookieStore(new PersistentCookieStore(this));
        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // The whole response body is taken as encoded image bytes and decoded in one pass.
                activityLoginLoginLoginImageOne.setImageBitmap(BitmapFactory.decodeByteArray(response, 0, response.length));
            }
        });
    }

    private void getSendCode(final String mobile, String verify_code) {
        // Here the routing values m=sms and a=send go in the POST body, while the captcha and
        // login calls put routing in the query string.
        String url = "https://store.example/mobile/index.php";
        AsyncHttpClient client = new AsyncHttpClient();
        client.setCookieStore(new PersistentCookieStore(this));
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("verify_code", verify_code);
        params.put("flag", "");
        params.put("m", "sms");
        params.put("a", "send");
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
                Toast.makeText(getApplicationContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // The body is decoded with the platform default charset and only logged; the
                // success toast shows for any reply the library reports as success, whatever the
                // body says.
                String result = new String(response);
                Log.i("短信验证码", result);
                Toast.makeText(getApplicationContext(), "短信验证码已发送", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields set by the binder, then has AppManager finish this activity.
        ButterKnife.unbind(this);
        AppManager.getAppManager().finishActivity(this);
    }

    @OnClick({R.id.activity_company_info_left_layout, R.id.activity_login_login_button,
            R.id.activity_login_login_login_image_one, R.id.activity_login_login_login_image_two})
    public void onViewClicked(View view) {
        // Only the four ids in the annotation reach here, through the binder's listeners.
        switch (view.getId()) {
            case R.id.activity_company_info_left_layout:
                finish();
                break;
            case R.id.activity_login_login_button:

                // Argument order matches login's parameters: edit one holds the captcha answer,
                // edit two the phone number, edit three the SMS code; all are trimmed and sent
                // without checks here.
                login(activityLoginEditOne.getText().toString().trim(), activityLoginEditTwo.getText().toString().trim(), activityLoginEditThree.getText().toString().trim());

                break;
            case R.id.activity_login_login_login_image_one:
                // Each tap yields a new value: 1 becomes 2 on the first tap, 3 on the next.
                captchaIndex++;
                // a changing query parameter makes the captcha image load fresh
                showCaptcha("https://store.example/mobile/index.php?m=captcha&aaaa=" + captchaIndex);
                break;
            case R.id.activity_login_login_login_image_two:
                // The number is checked before the captcha answer, so when both fields are wrong
                // only the phone toast shows and no request is sent.
                String mobile = activityLoginEditTwo.getText().toString().trim();
                if (mobile.equals("") || !Utils.isPhoneNumber(mobile)) {
                    Toast.makeText(getApplicationContext(), "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                String verify_code = activityLoginEditOne.getText().toString().trim();
                if (verify_code.equals("")) {
                    Toast.makeText(getApplicationContext(), "请输入图片验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only when both checks pass.
                getSendCode(mobile, verify_code);
                break;
        }
    }

    private void login(String verify,String mobile,String mobile_code) {
        // Routing values m, c and a sit in the query string, while the form fields go in the POST
        // body.
        String url = "https://store.example/mobile/index.php?m=user&c=login&a=mobile_quick";
        AsyncHttpClient client = new AsyncHttpClient();
        client.setCookieStore(new PersistentCookieStore(this));
        RequestParams params = new RequestParams();
        params.put("verify",verify);
        params.put("mobile", mobile);
        params.put("mobile_code", mobile_code);
        params.put("enabled_sms","1");
        params.put("back_act","/mobile/index.php?m=user");
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
                Toast.makeText(getApplicationContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // The reply is only logged, under the same tag as the SMS request; nothing here
                // navigates or records login state beyond cookies kept in the shared store.
                String result = new String(response);
                Log.i("短信验证码", result);

            }
        });
    }
}
