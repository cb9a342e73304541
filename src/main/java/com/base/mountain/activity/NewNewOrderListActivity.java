/*
 * Shows the details of one order fetched from a URL passed in the starting intent, and lets the
 * user pay for or cancel it while it is unconfirmed. onCreate binds the views and calls
 * getOrderDetail, whose success callback fills the text views, sets the pay and cancel buttons
 * from order_status, and stores order_id in a field. onViewClicked reads that field to open the
 * payment screen or, through a confirmation dialog, to call cancelOrder. Both button branches
 * compare the button's current label, so they depend on the texts set in the response handler.
 * Each request carries the cookies from Utils.getCookies and an app=1 parameter.
 */
package com.base.mountain.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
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
import com.base.mountain.log.LogUtil;
import com.base.mountain.wxapi.WXPayEntryActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewNewOrderListActivity extends BaseActivity {


    /**
     * View fields are package-private so the binder can assign them; they are null before bind and
     * after unbind.
     */
    @Bind(R.id.activity_company_info_left_layout)
    LinearLayout activityCompanyInfoLeftLayout;
    @Bind(R.id.activity_company_info_right_layout)
    RelativeLayout activityCompanyInfoRightLayout;
    @Bind(R.id.activity_all_web_on_title)
    RelativeLayout activityAllWebOnTitle;
    @Bind(R.id.activity_new_order_list_name_phone)
    TextView activityNewOrderListNamePhone;
    @Bind(R.id.activity_new_order_list_address)
    TextView activityNewOrderListAddress;
    @Bind(R.id.activity_new_order_list_shop_name)
    TextView activityNewOrderListShopName;
    @Bind(R.id.activity_new_order_list_order_number)
    TextView activityNewOrderListOrderNumber;
    @Bind(R.id.activity_new_order_list_time)
    TextView activityNewOrderListTime;
    @Bind(R.id.activity_new_order_list_image_one)
    ImageView activityNewOrderListImageOne;
    @Bind(R.id.activity_new_order_list_goods_name)
    TextView activityNewOrderListGoodsName;
    @Bind(R.id.activity_new_order_list_goods_price)
    TextView activityNewOrderListGoodsPrice;
    @Bind(R.id.activity_new_order_list_number)
    TextView activityNewOrderListNumber;
    @Bind(R.id.activity_new_order_list_send_name)
    TextView activityNewOrderListSendName;
    @Bind(R.id.activity_new_order_list_all_one)
    TextView activityNewOrderListAllOne;
    @Bind(R.id.all_layout)
    LinearLayout allLayout;
    @Bind(R.id.activity_new_order_list_text_one)
    TextView activityNewOrderListTextOne;
    @Bind(R.id.activity_new_order_list_text_two)
    TextView activityNewOrderListTextTwo;
    @Bind(R.id.activity_new_order_list_text_three)
    TextView activityNewOrderListTextThree;
    @Bind(R.id.activity_new_order_list_pay)
    TextView activityNewOrderListPay;
    @Bind(R.id.buttom_layout)
    RelativeLayout buttomLayout;
    @Bind(R.id.activity_new_order_list_pay_name)
    TextView activityNewOrderListPayName;
    @Bind(R.id.activity_new_order_list_freight)
    TextView activityNewOrderListFreight;
    /**
     * Null until a detail response is parsed; read by the pay branch and by the dialog's confirm
     * button.
     */
    private String order_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_order_list);
        // Runs after setContentView because the required views are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        // The detail URL comes from the starting activity's extra named "url".
        String url = getIntent().getStringExtra("url");
        getOrderDetail(url);
    }

    /**
     * Fetches the order asynchronously and fills the screen in the success callback; nothing is
     * drawn until that callback runs.
     */
    private void getOrderDetail(String url) {
        Log.i("新的订单列表url", url);
        AsyncHttpClient client = new AsyncHttpClient();
        // When cookies exist they are copied into a fresh store for this client so the request
        // carries the session; otherwise the client sends none.
        if (Utils.getCookies() != null) {
            List<Cookie> cookies = Utils.getCookies();
            for (int i = 0; i < cookies.size(); i++) {
                Log.i("测试登录cookie2222", cookies.get(i).getName());
            }
            BasicCookieStore mCookieStore = new BasicCookieStore();
            // toArray gets a correctly sized array, so the addCookies varargs receives exactly the
            // stored cookies.
            mCookieStore.addCookies(Utils.getCookies().toArray(new Cookie[Utils.getCookies().size()]));
            client.setCookieStore(mCookieStore);
        }
        RequestParams params = new RequestParams();
        // For a GET, the params are appended to the URL as a query string.
        params.put("app", 1);
        client.get(url, params, new TextHttpResponseHandler() {
            // A failed request changes nothing on screen.
            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                LogUtil.i("获取订单详情成功", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject order = jsonObject.getJSONObject("order");
                    order_id = order.getString("order_id");
                    String order_sn = order.getString("order_sn");
                    activityNewOrderListOrderNumber.setText("订单号：" + order_sn);
                    String user_id = order.getString("user_id");
                    String order_status = order.getString("order_status");
                    // Only these two status strings are handled; any other status leaves the pay
                    // and cancel views as the layout defines them.
                    if (order_status.equals("未确认")) {
                        activityNewOrderListPay.setVisibility(View.VISIBLE);
                        // This exact text is what onViewClicked compares before opening payment.
                        activityNewOrderListPay.setText("微信安全支付");
                        activityNewOrderListTextThree.setVisibility(View.VISIBLE);
                        // This exact text is what onViewClicked compares before showing the cancel
                        // dialog.
                        activityNewOrderListTextThree.setText("取消订单");
                        activityNewOrderListTextThree.setBackgroundColor(getResources().getColor(R.color.white));
                        activityNewOrderListTextThree.setTextColor(getResources().getColor(R.color.shopSecondary));
                    } else if (order_status.equals("已取消")) {
                        activityNewOrderListPay.setVisibility(View.GONE);
                        activityNewOrderListPay.setText("微信安全支付");
                        activityNewOrderListTextThree.setVisibility(View.VISIBLE);
                        activityNewOrderListTextThree.setBackgroundColor(getResources().getColor(R.color.my_blue));
                        activityNewOrderListTextThree.setText("已取消");
                        activityNewOrderListTextThree.setTextColor(getResources().getColor(R.color.white));
                    }
                    String shipping_status = order.getString("shipping_status");
                    String pay_status = order.getString("pay_status");
                    String consignee = order.getString("consignee");

                    String country = order.getString("country");
                    String address = order.getString("address");
                    String detail_address = order.getString("detail_address");
                    activityNewOrderListAddress.setText(detail_address);
                    String mobile = order.getString("mobile");
                    // Consignee and mobile share one view, joined by two spaces.
                    activityNewOrderListNamePhone.setText(consignee + "  " + mobile);
                    String shipping_name = order.getString("shipping_name");
                    activityNewOrderListSendName.setText(shipping_name);
                    String goods_amount = order.getString("goods_amount");
                    String order_amount = order.getString("order_amount");
                    // order_amount fills both the total line and the bottom total.
                    activityNewOrderListAllOne.setText("￥" + order_amount);
                    activityNewOrderListTextTwo.setText("￥" + order_amount);
                    String add_time = order.getString("add_time");
                    activityNewOrderListTime.setText(add_time);
                    String shop_name = order.getString("shop_name");
                    activityNewOrderListShopName.setText(shop_name);
                    String shipping_fee = order.getString("shipping_fee");
                    // A fee of "5.00" is shown as "+¥5.00".
                    activityNewOrderListFreight.setText("+¥" + shipping_fee);
                    String shipping_time = order.getString("shipping_time");
                    String pay_name = order.getString("pay_name");
                    activityNewOrderListPayName.setText(pay_name);

                    JSONArray goods_list = jsonObject.getJSONArray("goods_list");
                    // Only the first goods entry is shown; an empty goods_list throws
                    // JSONException here, so image, name, price and quantity stay unset.
                    JSONObject jsonObject1 = goods_list.getJSONObject(0);
                    String goods_img = jsonObject1.getString("goods_img");
                    Log.i("商品名称", goods_img);
                    // goods_img is a relative path joined onto the site's base address.
                    final String imageUrl = "https://store.example/" + goods_img;
                    Log.i("图片图片图片图片", imageUrl);
                    // The placeholder shows while loading and is kept if the image fails to load.
                    Picasso.with(NewNewOrderListActivity.this).load(imageUrl).placeholder(R.mipmap.no_image).error(R.mipmap.no_image).into(activityNewOrderListImageOne);
                    final String goods_name = jsonObject1.getString("goods_name");

                    String goods_price = jsonObject1.getString("goods_price");
                    activityNewOrderListGoodsPrice.setText("￥" + goods_price);
                    activityNewOrderListGoodsName.setText(goods_name);
                    String goods_number = jsonObject1.getString("goods_number");
                    // A goods_number of "2" is shown as "*2".
                    activityNewOrderListNumber.setText("*" + goods_number);

                } catch (JSONException e) {
                    LogUtil.i("订单详情解析失败", e.toString());
                }
            }
        });
    }

    /**
     * One handler for the back area, the cancel view and the pay view, chosen by view id.
     */
    @OnClick({R.id.activity_company_info_left_layout, R.id.activity_new_order_list_text_three, R.id.activity_new_order_list_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_company_info_left_layout:
                finish();
                break;
            case R.id.activity_new_order_list_text_three:
                // The label is trimmed before comparing, so the dialog opens only for the
                // unconfirmed state's cancel text.
                if (activityNewOrderListTextThree.getText().toString().trim().equals("取消订单")) {
                    showAlertDialog();
                }
                break;
            case R.id.activity_new_order_list_pay:
                if (activityNewOrderListPay.getText().toString().trim().equals("微信安全支付")) {
                    Intent intent = new Intent(NewNewOrderListActivity.this, WXPayEntryActivity.class);
                    // The payment screen gets order_id as parsed from the detail response and a
                    // fixed type of "1".
                    intent.putExtra("order_id", order_id);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Confirm runs cancelOrder with the stored order_id; the neutral button has an empty listener,
     * and the dialog closes on either button.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("您确定要取消该订单吗？取消后此订单将视为无效订单~");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelOrder(order_id);
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Builds the cancel URL with the order id in its query. Because the URL already contains "?",
     * the app=1 param is appended with "&". Like getOrderDetail, it sends the stored cookies.
     */
    private void cancelOrder(String orderId) {
        String address = "https://store.example/mobile/index.php?m=user&c=order&a=cancel&order_id=" + orderId;
        Log.i("取消订单取消订单", address);
        AsyncHttpClient client = new AsyncHttpClient();
        if (Utils.getCookies() != null) {
            List<Cookie> cookies = Utils.getCookies();
            for (int i = 0; i < cookies.size(); i++) {
                Log.i("取消订单取消订单", cookies.get(i).getName());
            }
            BasicCookieStore mCookieStore = new BasicCookieStore();
            mCookieStore.addCookies(Utils.getCookies().toArray(new Cookie[Utils.getCookies().size()]));
            client.setCookieStore(mCookieStore);
        }
        RequestParams params = new RequestParams();
        params.put("app", 1);
        client.get(address, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                // On failure only the response body is logged; the screen stays open.
                LogUtil.i("取消订单取消订单失败", s);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                // Any success response, whatever its body, shows the toast and closes this screen.
                Toast.makeText(getApplicationContext(), "该订单已删除", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields before the activity is removed from AppManager's tracking.
        ButterKnife.unbind(this);
        AppManager.getAppManager().finishActivity(this);
    }
}
