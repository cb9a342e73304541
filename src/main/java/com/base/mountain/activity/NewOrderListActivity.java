/*
 * Shows the details of one order and lets the user go back, cancel the order, or go on to payment.
 * About two seconds after creation it requests the order list with the saved cookies. Each order
 * id in that response starts a detail request whose result fills the bound views and order_id.
 * order_id is the state the buttons share: the pay button passes it to WXPayEntryActivity, and the
 * cancel dialog sends it to the cancel endpoint, which closes the screen on success. onDestroy
 * drops the pending delayed fetch and unbinds the views, after which late detail responses are
 * ignored.
 */
package com.base.mountain.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

/**
 * @用途   这是订单列表进入订单详情的内容
 */
public class NewOrderListActivity extends BaseActivity {

    /**
     * Views filled by NewOrderListActivity$$ViewBinder during ButterKnife.bind. They are non-null
     * only between that call and ButterKnife.unbind in onDestroy.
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
    @Bind(R.id.activity_new_order_list_pay_name)
    TextView activityNewOrderListPayName;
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
    @Bind(R.id.activity_new_order_list_freight)
    TextView activityNewOrderListFreight;
    /**
     * Id of the order the screen acts on. It stays null until the list response is parsed. The
     * list loop sets it to each id in turn and each detail response sets it again, so it holds
     * whichever value was written last.
     */
    private String order_id;
    /**
     * Created with the activity on the main thread, so the delayed runnable also runs there and
     * may touch views. onDestroy clears its queue.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects a window feature request once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
//延迟两秒
        mHandler.postDelayed(new Runnable() {
            // The runnable cannot run before onCreate returns. So although it is posted first, the
            // views bound below are in place when the fetch starts.
            public void run() {
                getOrderList();
            }
        }, 2000);


        // setContentView must precede ButterKnife.bind, since the binder looks the ids up in the
        // inflated layout.
        setContentView(R.layout.activity_new_order_list);
        ButterKnife.bind(this);
        // Paired with AppManager.finishActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);
        getIntent();

    }
//得到订单列表

    private void getOrderList() {
        // Posts to the user order endpoint with status=0 and app=1, then hands every order_id in
        // the order_list array to getOrderDetail. Nothing from this response is shown directly.
        String url = "https://shop.example/mobile/index.php?m=user&c=order&status=0";
        AsyncHttpClient client = new AsyncHttpClient();
        //携带cookies
        if (Utils.getCookies() != null) {
            // When stored cookies exist, they are copied into a fresh BasicCookieStore for this
            // client, so the request carries them. When getCookies() returns null, the request
            // goes out without cookies.
            List<Cookie> cookies = Utils.getCookies();
            for (int i = 0; i < cookies.size(); i++) {
                Log.i("测试登录cookie2222", cookies.get(i).getName());
            }
            BasicCookieStore cookieStore = new BasicCookieStore();
            // The array is sized from another getCookies() call, and the store receives all
            // cookies in one addCookies call.
            cookieStore.addCookies(Utils.getCookies().toArray(new Cookie[Utils.getCookies().size()]));
            client.setCookieStore(cookieStore);
        }
        RequestParams params = new RequestParams();
        params.put("app", 1);
        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A transport failure or non-2xx status ends here with a short network-error
                // toast, and no detail request is made.
                Toast.makeText(getApplicationContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtil.i("获取订单列表成功", responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // A missing order_list key or a non-object entry throws JSONException, which
                    // is caught below. An empty array starts no detail request, leaving the views
                    // as the layout defines them.
                    JSONArray orderList = jsonObject.getJSONArray("order_list");
                    for (int i = 0; i < orderList.length(); i++) {
                        JSONObject orderData = orderList.getJSONObject(i);
                        // Each iteration overwrites order_id. With orders A then B,
                        // getOrderDetail(A) and getOrderDetail(B) both start, order_id holds B
                        // when the loop ends, and the screen shows whichever detail response
                        // arrives last.
                        order_id = orderData.getString("order_id");
                        getOrderDetail(order_id);
                    }

                } catch (JSONException e) {
                    LogUtil.i("订单列表解析失败", e.toString());
                }
            }
        });

    }

    /**
     * 得到订单详情
     *
     * @param orderId
     */
    private void getOrderDetail(String orderId) {
        // Requests one order's detail by appending orderId to the query string as given. Cookie
        // handling and the app=1 parameter are the same as in getOrderList.
        String url = "https://shop.example/mobile/index.php?m=user&c=order&a=detail&order_id=" + orderId;
        Log.i("新的订单列表url", url);
        AsyncHttpClient client = new AsyncHttpClient();
        //携带cookies
        if (Utils.getCookies() != null) {
            List<Cookie> cookies = Utils.getCookies();
            for (int i = 0; i < cookies.size(); i++) {
                Log.i("测试登录cookie2222", cookies.get(i).getName());
            }
            BasicCookieStore cookieStore = new BasicCookieStore();
            cookieStore.addCookies(Utils.getCookies().toArray(new Cookie[Utils.getCookies().size()]));
            client.setCookieStore(cookieStore);
        }
        RequestParams params = new RequestParams();
        params.put("app", 1);
        client.get(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                LogUtil.i("获取订单详情成功", responseString);
                // unbind nulls every bound field at once, so testing this one field covers all the
                // views written below.
                if (activityNewOrderListOrderNumber == null) {
                    return; // 页面已销毁，视图已解绑
                }
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    JSONObject orderData = jsonObject.getJSONObject("order");
                    // The detail's own order_id replaces the shared field, so the buttons act on
                    // the order whose details are on screen.
                    order_id = orderData.getString("order_id");
                    String order_sn = orderData.getString("order_sn");
                    activityNewOrderListOrderNumber.setText("订单号：" + order_sn);
                    // These values are read but not kept. getString still throws when a key is
                    // missing, and the JSONException then skips every setText after it. Views
                    // above that point keep their new text; views below keep their old text.
                    orderData.getString("user_id");
                    orderData.getString("order_status");
                    orderData.getString("shipping_status");
                    orderData.getString("pay_status");
                    String consignee = orderData.getString("consignee");
                    orderData.getString("country");
                    orderData.getString("address");
                    String detail_address = orderData.getString("detail_address");
                    activityNewOrderListAddress.setText(detail_address);
                    String mobile = orderData.getString("mobile");
                    // Name and phone share one view, separated by two spaces.
                    activityNewOrderListNamePhone.setText(consignee + "  " + mobile);
                    String shipping_name = orderData.getString("shipping_name");
                    activityNewOrderListSendName.setText(shipping_name);

                    orderData.getString("goods_amount");
                    String order_amount = orderData.getString("order_amount");
                    // The order total is shown in two views with the same currency prefix.
                    activityNewOrderListAllOne.setText("￥" + order_amount);
                    activityNewOrderListTextTwo.setText("￥" + order_amount);
                    String add_time = orderData.getString("add_time");
                    activityNewOrderListTime.setText(add_time);
                    String shop_name = orderData.getString("shop_name");
                    activityNewOrderListShopName.setText(shop_name);
                    String shipping_fee = orderData.getString("shipping_fee");
                    // Freight gets a leading plus sign, shown as an amount added on top of the
                    // goods.
                    activityNewOrderListFreight.setText("+¥" + shipping_fee);
                    orderData.getString("shipping_time");
                    String pay_name = orderData.getString("pay_name");
                    activityNewOrderListPayName.setText(pay_name);


                    // Only the first goods entry is displayed. An empty goods_list makes
                    // getJSONObject(0) throw, which skips the image and all goods text.
                    JSONArray goods_list = jsonObject.getJSONArray("goods_list");
                    orderData = goods_list.getJSONObject(0);
                    String goods_img = orderData.getString("goods_img");
                    Log.i("商品名称",goods_img);
                    // goods_img is treated as a path relative to the shop's site root.
                    String url="https://shop.example/"+goods_img;
                    Log.i("图片图片图片图片",url);
                    // Picasso loads asynchronously and shows no_image both while loading and if
                    // the load fails.
                    Picasso.with(NewOrderListActivity.this).load(url).placeholder(R.mipmap.no_image).error(R.mipmap.no_image).into(activityNewOrderListImageOne);
                    String goods_name = orderData.getString("goods_name");
                    String goods_price = orderData.getString("goods_price");
                    activityNewOrderListGoodsPrice.setText("￥" + goods_price);
                    activityNewOrderListGoodsName.setText(goods_name);
                    String goods_number = orderData.getString("goods_number");
                    // Quantity is shown as a multiplier, for example *2.
                    activityNewOrderListNumber.setText("*" + goods_number);

                } catch (JSONException e) {
                    LogUtil.i("订单详情解析失败", e.toString());
                }

            }
        });
    }


    /**
     * One handler for the three clickable views. The binder attaches debounced listeners to
     * exactly these ids.
     */
    @OnClick({R.id.activity_company_info_left_layout, R.id.activity_new_order_list_text_three, R.id.activity_new_order_list_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_company_info_left_layout:
                finish();
                break;
            case R.id.activity_new_order_list_text_three:
                showAlertDialog();
                break;
            // order_id is passed as it stands, so it is null if no list response has been parsed
            // yet. type is sent as the string "1".
            case R.id.activity_new_order_list_pay:
                Intent intent1 = new Intent(NewOrderListActivity.this, WXPayEntryActivity.class);
                intent1.putExtra("order_id", order_id);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before cancelling. Only the positive button calls cancelOrder; the
     * neutral one just lets the dialog close.
     */
    private void showAlertDialog() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setTitle("温馨提示");
        ab.setMessage("您确定要取消该订单吗？取消后此订单将视为无效订单~");
        ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads order_id when the button is pressed, not when the dialog was built. A
                // detail response arriving in between therefore changes which order is cancelled.
                cancelOrder(order_id);
            }
        });
        ab.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        ab.create().show();
    }

    /**
     * The parameter shadows the field of the same name. Any 2xx response counts as success
     * whatever its body: the user gets a toast and the screen closes. On failure only the response
     * text is logged, and the screen stays open.
     */
    private void cancelOrder(String order_id) {
        String url = "https://shop.example/mobile/index.php?m=user&c=order&a=cancel&order_id=" + order_id;
        Log.i("取消订单取消订单", url);
        AsyncHttpClient client = new AsyncHttpClient();
        //携带cookies
        if (Utils.getCookies() != null) {
            List<Cookie> cookies = Utils.getCookies();
            for (int i = 0; i < cookies.size(); i++) {
                Log.i("取消订单取消订单", cookies.get(i).getName());
            }
            BasicCookieStore cookieStore = new BasicCookieStore();
            cookieStore.addCookies(Utils.getCookies().toArray(new Cookie[Utils.getCookies().size()]));
            client.setCookieStore(cookieStore);
        }
        RequestParams params = new RequestParams();
        params.put("app", 1);
        client.get(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogUtil.i("取消订单取消订单失败", responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Toast.makeText(getApplicationContext(), "该订单已删除", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

    /**
     * removeCallbacksAndMessages(null) clears every pending runnable, so leaving within two
     * seconds of opening prevents the order list fetch. Requests already sent still complete,
     * which is why the detail handler checks for unbound views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        //解绑
        ButterKnife.unbind(this);
        //退出Activity
        AppManager.getAppManager().finishActivity(this);
    }

}
