/*
 * Shows the account screen: it fetches the user record from the store server and fills in the
 * nickname, the avatar and a membership tier worked out from the credit line. Taps on its entries
 * open web pages. onCreate binds the views through ButterKnife before starting getMyMyInfo, whose
 * asynchronous callback writes into those fields and bails out once onDestroy has unbound them.
 * Every handled tap starts AllWebNoTwoActivity under request code 3, and onActivityResult uses
 * that code to either reset the screen to its logged-out text or fetch the record again.
 */
package com.base.mountain.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.mountain.R;
import com.base.mountain.app.AppManager;
import com.base.mountain.cookie.Utils;
import com.base.mountain.log.LogUtil;
import com.base.mountain.view.MLImageView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no state of its own beyond the bound views; everything shown comes from the latest
 * user-info response or a clear result.
 */
public class NewMyActivity extends Activity {


    /**
     * These fields are filled when ButterKnife.bind runs and reset to null by ButterKnife.unbind;
     * they are package-private so NewMyActivity$$ViewBinder can assign them.
     */
    @Bind(R.id.activity_my_setting)
    TextView activityMySetting;
    @Bind(R.id.activity_my_image_head)
    MLImageView activityMyImageHead;
    @Bind(R.id.activity_five_head_image)
    RelativeLayout activityFiveHeadImage;
    @Bind(R.id.activity_my_name)
    TextView activityMyName;
    @Bind(R.id.activity_my_name_one)
    TextView activityMyNameOne;
    @Bind(R.id.activity_my_member)
    TextView activityMyMember;
    @Bind(R.id.activity_my_order)
    RelativeLayout activityMyOrder;
    @Bind(R.id.activity_my_obligation)
    LinearLayout activityMyObligation;
    @Bind(R.id.activity_my_get_goods)
    LinearLayout activityMyGetGoods;
    @Bind(R.id.activity_my_evaluate)
    LinearLayout activityMyEvaluate;
    @Bind(R.id.activity_sales_back)
    LinearLayout activitySalesBack;
    @Bind(R.id.activity_my_send_goods)
    LinearLayout activityMySendGoods;
    @Bind(R.id.activity_address)
    LinearLayout activityAddress;
    @Bind(R.id.activity_manor)
    LinearLayout activityManor;
    @Bind(R.id.activity_enter)
    LinearLayout activityEnter;
    @Bind(R.id.activity_enter_new)
    LinearLayout activityEnterNew;
    @Bind(R.id.activity_my_four_three)
    ImageView activityMyFourThree;
    @Bind(R.id.activity_my_pay)
    RelativeLayout activityMyPay;
    @Bind(R.id.activity_my_four_two)
    ImageView activityMyFourTwo;
    @Bind(R.id.activity_my_collect)
    RelativeLayout activityMyCollect;
    @Bind(R.id.activity_my_four_four)
    ImageView activityMyFourFour;
    @Bind(R.id.activity_my_store)
    RelativeLayout activityMyStore;
    @Bind(R.id.activity_my_four_five)
    ImageView activityMyFourFive;
    @Bind(R.id.activity_my_browse)
    RelativeLayout activityMyBrowse;
    @Bind(R.id.activity_my_four_one)
    ImageView activityMyFourOne;
    @Bind(R.id.activity_my_system_setting)
    RelativeLayout activityMySystemSetting;
    @Bind(R.id.activity_new_my_head_layout)
    RelativeLayout activityNewMyHeadLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_my);
        // Binding must follow setContentView, since the binder requires every id to be present,
        // and must precede getMyMyInfo, whose callback writes into the bound views.
        ButterKnife.bind(this);
        getMyMyInfo();
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Only request code 3 is handled, and every branch of onViewClicked uses it; other codes, or
     * any result other than RESULT_OK, leave the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    // Relies on the web screen returning an Intent with a data_return extra
                    // whenever it finishes with RESULT_OK; a null Intent or a missing extra throws
                    // here. The value clear switches to the logged-out display (default image, the
                    // 请登录 prompt and the 铜牌 tier), and any other value reloads the record.
                    if(data.getStringExtra("data_return").equals("clear")){
                        activityMyImageHead.setImageResource(R.mipmap.no_image);
                        activityMyName.setText("请登录");
                        activityMyMember.setText("铜牌");
                    }else{
                        getMyMyInfo();
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Attaches a loopj PersistentCookieStore, which keeps cookies in the app's shared preferences,
     * so cookies the server sets on this client outlive the process.
     */
    protected void saveCookie(AsyncHttpClient asyncHttpClient) {
        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        asyncHttpClient.setCookieStore(myCookieStore);

    }

    /**
     * Creates a new store instance on each call, but it loads from the same saved preferences, so
     * it returns whatever cookies are currently persisted.
     */
    protected List<Cookie> getCookie() {
        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        List<Cookie> cookies = myCookieStore.getCookies();
        return cookies;
    }

    /**
     * Sends a GET with m=user and app=1 and, on success, fills the header views from the JSON info
     * object; the call returns at once and the handler runs when the response arrives.
     */
    private void getMyMyInfo() {
        String url = "https://store.example/mobile/index.php";
        AsyncHttpClient client = new AsyncHttpClient();
        // When Utils holds a cookie list, its names are logged and the cookies are copied into a
        // fresh BasicCookieStore for this client, so the request carries them. When the list is
        // null, no store is set and the request goes out without those cookies.
        if(Utils.getCookies() != null){
            List<Cookie> cookies = Utils.getCookies();
            for(int i = 0;i<cookies.size();i++){
                Log.i("测试登录cookie33333", cookies.get(i).getName());
            }
            BasicCookieStore bcs = new BasicCookieStore();
            bcs.addCookies(Utils.getCookies().toArray(new Cookie[Utils.getCookies().size()]));
            client.setCookieStore(bcs);
        }


        RequestParams params = new RequestParams();
        params.put("m", "user");
        params.put("app",1);
        client.get(
                url,
                params,
                new TextHttpResponseHandler() {

                    // A failed request is ignored: nothing is logged and the views keep whatever
                    // they showed before.
                    @Override
                    public void onFailure( int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }

                    @Override
                    public void onSuccess( int statusCode, Header[] headers, String responseString) {
                        LogUtil.i("获取用户信息获取用户信息成功", responseString);
                        // Runs before the unbind check, so the Utils cookie list is replaced with
                        // the persistent store's contents even when the screen is already gone.
                        Utils.setCookies(getCookie());
                        // Checking one field is enough because unbind sets all 27 bound fields to
                        // null together.
                        if (activityMyName == null) {
                            return; // 页面已销毁，视图已解绑
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(responseString);
                            // getJSONObject and getString throw JSONException when info or any of
                            // the three keys is missing. That skips every view update below and
                            // only logs the error. A JSON null value comes back as the text null.
                            JSONObject infoObject = jsonObject.getJSONObject("info");
                            String nick_name = infoObject.getString("nick_name");
                            Log.i("获取用户信息获取用户信息", nick_name);
                            String user_picture = infoObject.getString("user_picture");
                            // user_picture is appended to the site root to form the avatar
                            // address; Picasso shows no_image while the image loads and if the
                            // load fails.
                            String urlOne = "https://store.example/"+user_picture;
                            Log.i("获取用户信息获取用户信息", urlOne);
                            String credit_line = infoObject.getString("credit_line");
                            Log.i("获取用户信息获取用户信息", credit_line);

                            // An empty nickname leaves the current text in place, such as 请登录
                            // after a clear.
                            if(!nick_name.equals("")){
                                activityMyName.setText(nick_name);
                            }
                            if(!urlOne.equals("")){
                                Picasso.with(NewMyActivity.this).load(urlOne).placeholder(R.mipmap.no_image).error(R.mipmap.no_image).into(activityMyImageHead);
                            }
                            // Member level by credit line thresholds
                            if(!credit_line.equals("") && !credit_line.equals("null") ){
                                 // The thresholds are exclusive because each branch needs
                                 // compareTo to return 1, which means strictly greater. 10001 or
                                 // less gives 铜牌, above that up to 100001 gives 银牌, above that up
                                 // to 1000001 gives 金牌, and anything higher gives 代销客户. For
                                 // example, 10001 stays 铜牌, 10001.01 becomes 银牌, 100001 stays 银牌
                                 // and 1000002 becomes 代销客户. credit_line must be a plain decimal
                                 // string.
                                 BigDecimal moneyBig = new BigDecimal(credit_line);
                                BigDecimal bdOne = new BigDecimal("10001");
                                // BigDecimal.compareTo ignores scale, so 10001.00 counts as equal
                                // to 10001 and stays in the lowest tier.
                                int firstCompare =moneyBig.compareTo(bdOne);
                                if(firstCompare == 1){
                                    // The same string is parsed again for each comparison, so one,
                                    // three and moneyBig all hold equal values.
                                    BigDecimal one = new BigDecimal(credit_line);
                                    BigDecimal two = new BigDecimal("100001");
                                    int secondCompare =one.compareTo(two);
                                    if(secondCompare == 1){

                                        BigDecimal three = new BigDecimal(credit_line);
                                        BigDecimal four = new BigDecimal("1000001");
                                        int thirdCompare =three.compareTo(four);
                                        if(thirdCompare == 1){
                                            activityMyMember.setText("代销客户");
                                        }else {
                                            activityMyMember.setText("金牌");
                                        }

                                    }else {
                                        activityMyMember.setText("银牌");
                                    }

                                }else{
                                    activityMyMember.setText("铜牌");
                                }
                           }

                        } catch (JSONException e) {
                            LogUtil.i("获取用户信息解析失败", e.toString());
                        }

                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound fields, and the success handler tests for that to avoid touching
        // views after this point.
        ButterKnife.unbind(this);
        // Pairs with the addActivity call in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }


    /**
     * Handles every tap wired by the binder. Each branch stores a page address in the extra_data
     * extra and starts AllWebNoTwoActivity for a result with code 3, so returning from any page
     * goes through onActivityResult, which either clears or refreshes the record.
     */
    @OnClick({R.id.activity_five_head_image, R.id.activity_my_image_head, R.id.activity_my_order, R.id.activity_my_obligation, R.id.activity_my_get_goods, R.id.activity_my_evaluate, R.id.activity_sales_back, R.id.activity_my_send_goods, R.id.activity_address, R.id.activity_manor, R.id.activity_enter, R.id.activity_my_four_three, R.id.activity_my_pay, R.id.activity_my_collect, R.id.activity_my_store, R.id.activity_my_browse, R.id.activity_my_system_setting,R.id.activity_new_my_head_layout,R.id.activity_enter_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // activity_my_image_head and activity_new_my_head_layout open the same profile page,
            // and activity_address and activity_manor share the account page.
            case R.id.activity_my_image_head:
                Intent intentTwo1 = new Intent(this,AllWebNoTwoActivity.class);
                intentTwo1.putExtra("extra_data","https://store.example/mobile/index.php?m=user&c=profile");
                startActivityForResult(intentTwo1, 3);
                break;
            // Unlike the other branches, this one opens a page outside the store site.
            case R.id.activity_five_head_image:
                Intent intentTwo2 = new Intent(this,AllWebNoTwoActivity.class);
                intentTwo2.putExtra("extra_data","https://www.baidu.com/");
                startActivityForResult(intentTwo2, 3);
                break;
            case R.id.activity_my_order:
                Intent intentTwo3 = new Intent(this,AllWebNoTwoActivity.class);
                intentTwo3.putExtra("extra_data","https://store.example/mobile/index.php?m=user&c=order&status=0");
                startActivityForResult(intentTwo3, 3);
                break;
            case R.id.activity_my_obligation:
                Intent intentTwo4 = new Intent(this,AllWebNoTwoActivity.class);
                intentTwo4.putExtra("extra_data","https://store.example/mobile/index.php?m=user&c=order&status=1");
                startActivityForResult(intentTwo4, 3);
                break;
            case R.id.activity_my_get_goods:
                Intent intentTwo5 = new Intent(this,AllWebNoTwoActivity.class);
                intentTwo5.putExtra("extra_data","https://store.example/mobile/index.php?m=user&c=order&status=2");
                startActivityForResult(intentTwo5, 3);
                break;
            case R.id.activity_my_evaluate:
                Intent intentTwo6 = new Intent(this,AllWebNoTwoActivity.class);
                intentTwo6.putExtra("extra_data","https://store.example/mobile/index.php?m=user&a=comment_list");
                startActivityForResult(intentTwo6, 3);
                break;
            case R.id.activity_sales_back:
                Intent intentTwo7 = new Intent(this,AllWebNoTwoActivity.class);
                intentTwo7.putExtra("extra_data","https://store.example/mobile/index.php?m=user&c=refound");
                startActivityForResult(intentTwo7, 3);
                break;
            case R.id.activity_my_send_goods:
                Intent intentTwo8 = new Intent(this,AllWebNoTwoActivity.class);
                intentTwo8.putExtra("extra_data","https://store.example/mobile/index.php?m=user&a=addresslist");
                startActivityForResult(intentTwo8, 3);
                break;
            case R.id.activity_address:
                Intent intentTwo9 = new Intent(this,AllWebNoTwoActivity.class);
                intentTwo9.putExtra("extra_data","https://store.example/mobile/index.php?m=user&c=account");
                startActivityForResult(intentTwo9, 3);
                break;
            case R.id.activity_manor:
                Intent intentTwo10 = new Intent(this,AllWebNoTwoActivity.class);
                intentTwo10.putExtra("extra_data","https://store.example/mobile/index.php?m=user&c=account");
                startActivityForResult(intentTwo10, 3);
                break;
            case R.id.activity_enter:
                Intent intentTwo11 = new Intent(this,AllWebNoTwoActivity.class);
                intentTwo11.putExtra("extra_data","https://store.example/mobile/index.php?m=user&c=crowd");
                startActivityForResult(intentTwo11, 3);
                break;
            case R.id.activity_enter_new:
                Intent intentTwo12 = new Intent(this,AllWebNoTwoActivity.class);
                intentTwo12.putExtra("extra_data","https://store.example/mobile/index.php?m=merchants");
                startActivityForResult(intentTwo12, 3);
                break;
            case R.id.activity_my_pay:
                Intent intentTwo13 = new Intent(this,AllWebNoTwoActivity.class);
                intentTwo13.putExtra("extra_data","https://store.example/mobile/index.php?m=user&a=collectionlist");
                startActivityForResult(intentTwo13, 3);
                break;
            case R.id.activity_my_collect:
                Intent intentTwo14 = new Intent(this,AllWebNoTwoActivity.class);
                intentTwo14.putExtra("extra_data","https://store.example/mobile/index.php?m=user&a=storelist");
                startActivityForResult(intentTwo14, 3);
                break;
            case R.id.activity_my_store:
                Intent intentTwo15 = new Intent(this,AllWebNoTwoActivity.class);
                intentTwo15.putExtra("extra_data","https://store.example/mobile/index.php?m=user&a=affiliate");
                startActivityForResult(intentTwo15, 3);
                break;
            case R.id.activity_my_browse:
                Intent intentTwo16 = new Intent(this,AllWebNoTwoActivity.class);
                intentTwo16.putExtra("extra_data","https://store.example/mobile/index.php?m=user&a=userhelp");
                startActivityForResult(intentTwo16, 3);
                break;
            case R.id.activity_my_system_setting:
                Intent intentTwo17 = new Intent(this,AllWebNoTwoActivity.class);
                intentTwo17.putExtra("extra_data","https://store.example/mobile/index.php?m=user&a=history");
                startActivityForResult(intentTwo17, 3);
                break;
            case R.id.activity_new_my_head_layout:
                Intent intentTwo = new Intent(this, AllWebNoTwoActivity.class);
                intentTwo.putExtra("extra_data", "https://store.example/mobile/index.php?m=user&c=profile");
                startActivityForResult(intentTwo, 3);
                break;
            // Ids without a branch, including activity_my_four_three, land here and do nothing.
            default:
                break;
        }
    }
}
