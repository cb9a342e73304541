/*
 * Shows a profile-style screen, and most of its rows open a web page. onCreate removes the title
 * bar, inflates the layout and then has ButterKnife fill the annotated fields. Taps are forwarded
 * to onViewClicked, which maps the tapped view's id to a fixed address and starts AllWebActivity
 * with that address as an extra. The fields can only be used after ButterKnife.bind has run in
 * onCreate.
 */
package com.base.mountain.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.base.mountain.view.MLImageView;

public class MyActivity extends Activity {

    /**
     * Each field is filled by id from the inflated layout. The declared types must match the view
     * classes in activity_my, or binding fails when the screen opens.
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
    @Bind(R.id.activity_my_send_goods)
    LinearLayout activityMySendGoods;
    @Bind(R.id.activity_my_get_goods)
    LinearLayout activityMyGetGoods;
    @Bind(R.id.activity_my_evaluate)
    LinearLayout activityMyEvaluate;
    @Bind(R.id.activity_sales_back)
    LinearLayout activitySalesBack;
    @Bind(R.id.activity_address)
    LinearLayout activityAddress;
    @Bind(R.id.activity_manor)
    LinearLayout activityManor;
    @Bind(R.id.activity_enter)
    LinearLayout activityEnter;
    @Bind(R.id.activity_balance)
    LinearLayout activityBalance;
    @Bind(R.id.activity_integral)
    LinearLayout activityIntegral;
    @Bind(R.id.activity_gold)
    LinearLayout activityGold;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, because the platform
        // rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my);

        // Binding must come after setContentView, since the views are looked up in the inflated
        // content. If called earlier, every required lookup would fail.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each id listed here gets a click listener during binding. The switch below then chooses what
     * to open from the tapped view's id.
     */
    @OnClick({R.id.activity_my_setting, R.id.activity_my_image_head, R.id.activity_my_order, R.id.activity_my_obligation, R.id.activity_my_send_goods, R.id.activity_my_get_goods, R.id.activity_my_evaluate, R.id.activity_sales_back, R.id.activity_address, R.id.activity_manor, R.id.activity_enter, R.id.activity_balance, R.id.activity_integral, R.id.activity_gold, R.id.activity_my_pay, R.id.activity_my_collect, R.id.activity_my_store})
    public void onViewClicked(View view) {
        // Every case builds a new Intent for AllWebActivity and puts the address under the key
        // "extra_data". For example, tapping the row with id activity_my_order starts
        // AllWebActivity with extra_data set to the order-list address.
        switch (view.getId()) {

            case R.id.activity_my_order://我的订单
                Intent intentOne = new Intent(MyActivity.this, AllWebActivity.class);
                // Only this case and the address case pass distinct addresses. The other thirteen
                // cases all pass one shared address.
                intentOne.putExtra("extra_data", "https://shop.example/user.php?act=order_list");
                startActivity(intentOne);
                break;
            case R.id.activity_my_obligation:
                Intent intentTwo = new Intent(MyActivity.this, AllWebActivity.class);
                intentTwo.putExtra("extra_data", "https://www.baidu.com/");
                startActivity(intentTwo);
                // Each case ends in break. Without it, a tap would fall through into the next case
                // and start a second activity.
                break;
            case R.id.activity_my_send_goods:
                Intent intentThree = new Intent(MyActivity.this, AllWebActivity.class);
                intentThree.putExtra("extra_data", "https://www.baidu.com/");
                startActivity(intentThree);
                break;
            case R.id.activity_my_get_goods:
                Intent intentFour = new Intent(MyActivity.this, AllWebActivity.class);
                intentFour.putExtra("extra_data", "https://www.baidu.com/");
                startActivity(intentFour);
                break;
            case R.id.activity_my_evaluate:
                Intent intentFive = new Intent(MyActivity.this, AllWebActivity.class);
                intentFive.putExtra("extra_data", "https://www.baidu.com/");
                startActivity(intentFive);
                break;
            case R.id.activity_sales_back:
                Intent intentSix = new Intent(MyActivity.this, AllWebActivity.class);
                intentSix.putExtra("extra_data", "https://www.baidu.com/");
                startActivity(intentSix);
                break;
            case R.id.activity_address://全部地址
                Intent intentSeven = new Intent(MyActivity.this, AllWebActivity.class);
                intentSeven.putExtra("extra_data", "https://shop.example/user.php?act=address_list");
                startActivity(intentSeven);
                break;
            case R.id.activity_manor://我的领地
                Intent intentEight = new Intent(MyActivity.this, AllWebActivity.class);
                intentEight.putExtra("extra_data", "https://www.baidu.com/");
                startActivity(intentEight);
                break;
            case R.id.activity_enter://我的能量
                Intent intentNine = new Intent(MyActivity.this, AllWebActivity.class);
                intentNine.putExtra("extra_data", "https://www.baidu.com/");
                startActivity(intentNine);
                break;
            case R.id.activity_balance://我的余额
                Intent intentTen = new Intent(MyActivity.this, AllWebActivity.class);
                intentTen.putExtra("extra_data", "https://www.baidu.com/");
                startActivity(intentTen);
                break;
            case R.id.activity_integral://我的积分
                Intent intentEleven = new Intent(MyActivity.this, AllWebActivity.class);
                intentEleven.putExtra("extra_data", "https://www.baidu.com/");
                startActivity(intentEleven);
                break;
            case R.id.activity_gold://我的金币
                Intent intentTwelve = new Intent(MyActivity.this, AllWebActivity.class);
                intentTwelve.putExtra("extra_data", "https://www.baidu.com/");
                startActivity(intentTwelve);
                break;
            case R.id.activity_my_pay://支付密码
                Intent intentThirteen = new Intent(MyActivity.this, AllWebActivity.class);
                intentThirteen.putExtra("extra_data", "https://www.baidu.com/");
                startActivity(intentThirteen);
                break;
            case R.id.activity_my_collect://收藏
                Intent intentFourteen = new Intent(MyActivity.this, AllWebActivity.class);
                intentFourteen.putExtra("extra_data", "https://www.baidu.com/");
                startActivity(intentFourteen);
                break;
            case R.id.activity_my_store://店铺
                Intent intentFifteen = new Intent(MyActivity.this, AllWebActivity.class);
                intentFifteen.putExtra("extra_data", "https://www.baidu.com/");
                startActivity(intentFifteen);
                // After the last case no default branch exists, so an id without a case leaves the
                // screen unchanged.
                break;
        }
    }

}
