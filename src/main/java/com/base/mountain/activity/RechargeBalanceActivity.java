/*
 * A screen where the user types a recharge amount and a note, picks a payment method from a bottom
 * dialog, and submits. Clicks on back, the pay-style row and the apply button all reach
 * onViewClicked. The pay-style branch opens the dialog, whose option writes a fixed label into
 * typeText, and the apply branch checks the amount and that label before calling rechargeBalance.
 * That method posts a form with the saved session cookies and, on success, opens the payment
 * screen with the raw response as the order id.
 */
package com.base.mountain.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.base.mountain.cookie.Utils;
import com.base.mountain.wxapi.WXPayEntryActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;

public class RechargeBalanceActivity extends BaseActivity {

    @Bind(R.id.activity_company_info_left_layout)
    LinearLayout activityCompanyInfoLeftLayout;
    @Bind(R.id.activity_company_info_right_layout)
    RelativeLayout activityCompanyInfoRightLayout;
    @Bind(R.id.activity_all_web_on_title)
    RelativeLayout activityAllWebOnTitle;
    @Bind(R.id.activity_recharge_balance_money)
    EditText activityRechargeBalanceMoney;
    @Bind(R.id.activity_recharge_balance_detail)
    EditText activityRechargeBalanceDetail;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.type_text)
    TextView typeText;
    @Bind(R.id.activity_real_name_picture_one)
    ImageView activityRealNamePictureOne;
    @Bind(R.id.activity_recharge_balance_pay_style)
    RelativeLayout activityRechargeBalancePayStyle;
    @Bind(R.id.activity_recharge_balance_apply)
    TextView activityRechargeBalanceApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, and bind has to come
        // after it, since bind looks the ids up in the inflated content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_recharge_balance);
        ButterKnife.bind(this);
        // Registers with the app-wide activity list; onDestroy removes it again through
        // finishActivity.
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * Sends the request asynchronously and returns at once, so the result reaches only the handler
     * below. A new client is built for each call, so no cookies carry over from earlier calls.
     */
    private void rechargeBalance(String money, String detail, int type) {
        String url = "https://mall.example/mobile/index.php?m=user&c=account&a=account";
        AsyncHttpClient client = new AsyncHttpClient();
        // Without saved cookies the post goes out with no session. Otherwise the cookies are
        // copied into a fresh store so the request carries the stored session.
        if (Utils.getCookies() != null) {
            List<Cookie> cookies = Utils.getCookies();
            for (int d = 0; d < cookies.size(); d++) {
                Log.i("提现提现提现提现", cookies.get(d).getName());
            }

            BasicCookieStore bcs = new BasicCookieStore();
            bcs.addCookies(Utils.getCookies().toArray(new Cookie[Utils.getCookies().size()]));
            client.setCookieStore(bcs);
        }
        // money and detail are sent exactly as typed, type becomes payment_id, and the other
        // fields are fixed values.
        RequestParams params = new RequestParams();
        params.put("app", 1);
        params.put("amount", money);
        params.put("user_note", detail);
        params.put("submit", "sub");
        params.put("surplus_type", 0);
        params.put("payment_id",type);
        params.put("pay_code",0);
        params.put("pay_name",0);
        params.put("pay_fee",0);
        params.put("rec_id",0);

        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Connection errors and non-success HTTP statuses both land here and show the same
                // message.
                Toast.makeText(getApplicationContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("结果结果结果结果", responseString);

                // The response body is passed on unparsed as order_id, together with type "2".
                Intent i =  new Intent(RechargeBalanceActivity.this, WXPayEntryActivity.class);
                i.putExtra("order_id", responseString);
                i.putExtra("type", "2");
                startActivity(i);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        AppManager.getAppManager().finishActivity(this);
    }

    @OnClick({R.id.activity_company_info_left_layout, R.id.activity_recharge_balance_pay_style, R.id.activity_recharge_balance_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_company_info_left_layout:
                finish();
                break;

            case R.id.activity_recharge_balance_pay_style:
                DialogShow();
                break;

            case R.id.activity_recharge_balance_apply:
                String money = activityRechargeBalanceMoney.getText().toString();
                // Only an empty amount is rejected; whitespace or non-numeric text is sent as is.
                if (money.equals("")) {
                    Toast.makeText(getApplicationContext(), "请先填写充值金额", Toast.LENGTH_SHORT).show();
                } else {
                    String detail = activityRechargeBalanceDetail.getText().toString();
                    String type = typeText.getText().toString();
                    if (type.equals("")) {
                        Toast.makeText(getApplicationContext(), "请先选择充值方式", Toast.LENGTH_SHORT).show();
                    } else {
                        // The label must equal, character for character, the text the dialog
                        // option writes. Any other non-empty label sends no request and shows
                        // nothing; for this label payment_id is 18.
                        if (type.equals("手机微信支付 手续费：0")) {
                          rechargeBalance(money, detail, 18);
                        }
                    }
                }
                break;
        }
    }

    /**
     * A new dialog is built on each call, filled from the refund_type layout, and placed at the
     * bottom of the screen at the full display width.
     */
    private void DialogShow() {
        final Dialog dlg = new Dialog(this, R.style.WhiteDialog);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.refund_type);
        LinearLayout one = (LinearLayout) window.findViewById(R.id.refund_type_delete);
        RelativeLayout two = (RelativeLayout) window.findViewById(R.id.refund_type_weixin_layout);

        one.setTag(dlg);
        two.setTag(dlg);
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        // Dismisses the dialog and writes the exact label that the apply branch compares against.
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                typeText.setText("手机微信支付 手续费：0");
            }
        });

        /*
         * 将对话框的大小按屏幕大小的百分比设置
         */
        Display display = getWindowManager().getDefaultDisplay();
        // The minimum height is a tenth of the display height; for example, 1920 px gives 192 px.
        int minHeight = (int) (display.getHeight() * 0.1);
        LinearLayout layout = (LinearLayout) window.findViewById(R.id.dialog_add_cart_layout);
        layout.setMinimumHeight(minHeight);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getWindowManager().getDefaultDisplay().getWidth();

        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);

        dlg.show();
    }
}
