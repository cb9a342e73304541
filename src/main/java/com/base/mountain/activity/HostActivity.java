/*
 * Hosts four child screens in a TabHost whose tabs are picked through a bottom RadioGroup, and
 * leaves the app on a second Back press within three seconds. Each radio button's id is reset to
 * its tab index, so the checked-change callback passes that id straight to the TabHost. The tab
 * can also be chosen from outside: by an int "number" extra at launch, by a FirstEvent posted on
 * the default EventBus, or by a broadcast with action RECEIVER_FLAG. The static home flag is true
 * from creation until destruction.
 */
package com.base.mountain.activity;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.base.mountain.MainActivity;
import com.base.mountain.R;
import com.base.mountain.app.AppManager;
import com.base.mountain.discretescrollviewoptions.ShopActivity;
import com.base.mountain.eventbus.FirstEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HostActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Set true in onCreate and false in onDestroy, so other code can tell whether this host is
     * alive.
     */
    public static boolean home = false;
    private Context context = this;
    private TabHost th;
    private RadioGroup main_buttom_tabbar_group;
    private RadioButton order_tab;
    private RadioButton verify_tab;
    private RadioButton sale_tab;
    private RadioButton center_tab;
    private LinearLayout repairLayout;
    private TextView repairText;

    private static final String ORDER_ITEM = "order";
    private static final String VERIFY_ITEM = "verify";
    private static final String APPRAISE_ITEM = "Appraise";
    private static final String CENTER_ITEM = "center";

    private Handler handler = null;
    Runnable runnableUi = new Runnable() {

        @Override
        public void run() {
            th.setCurrentTab(2);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_host);

        handler = new Handler();
        AppManager.getAppManager().addActivity(this);
        EventBus.getDefault().register(this);

        home = true;

        //注册广播，收到后切换到第一个标签
        initBroadCast();

        initView();
        setListener();
        //intent传递过来的值，跳转用
        int number = this.getIntent().getIntExtra("number", 0);
        // Runs after initView and setListener, because it checks buttons and switches tabs that
        // must already exist.
        goToWhere(number);


    }

    /**
     * 通过code判断跳转到哪个界面
     */
    private void goToWhere(int number) {

        // Codes 1 to 4 select tabs 0 to 3. For example, 3 checks sale_tab and shows tab 2. Any
        // other value keeps the first tab that initView checked.
        if (number == 0) {//默认状态
            //do nothing
        } else if (number == 1) {
            order_tab.setChecked(true);
            th.setCurrentTab(0);
        } else if (number == 2) {
            verify_tab.setChecked(true);
            th.setCurrentTab(1);
        } else if (number == 3) {
            sale_tab.setChecked(true);
            th.setCurrentTab(2);
        } else if (number == 4) {
            center_tab.setChecked(true);
            th.setCurrentTab(3);
        }
    }

    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        // Any FirstEvent brings the first tab forward, whatever the event carries.
        goToWhere(1);

    }

    private void initView() {

        th = (TabHost) findViewById(android.R.id.tabhost);
        main_buttom_tabbar_group = (RadioGroup) findViewById(R.id.main_buttom_tabbar_group);
        order_tab = (RadioButton) findViewById(R.id.order_tab);
        // Reassigning ids 0 to 3 makes each checkedId equal the index of the matching tab added
        // below. The tabs must stay in this order, or the buttons and screens fall out of step.
        order_tab.setId(0);
        verify_tab = (RadioButton) findViewById(R.id.verify_tab);
        verify_tab.setId(1);
        sale_tab = (RadioButton) findViewById(R.id.sale_tab);
        sale_tab.setId(2);
        center_tab = (RadioButton) findViewById(R.id.center_tab);
        center_tab.setId(3);


        TabHost.TabSpec tabShop = th.newTabSpec(ORDER_ITEM);
        tabShop.setIndicator(ORDER_ITEM);
        Intent shopIntent = new Intent(HostActivity.this, ShopActivity.class);
        tabShop.setContent(shopIntent);
        th.addTab(tabShop);

        TabHost.TabSpec tabHome = th.newTabSpec(VERIFY_ITEM);
        tabHome.setIndicator(VERIFY_ITEM);
        Intent homeIntent = new Intent(HostActivity.this, MainActivity.class);
        homeIntent.putExtra("back_one", "0");
        tabHome.setContent(homeIntent);
        th.addTab(tabHome);

        TabHost.TabSpec tabUser = th.newTabSpec(APPRAISE_ITEM);
        tabUser.setIndicator(APPRAISE_ITEM);
        Intent userIntent = new Intent(HostActivity.this, ProblemHitActivity.class);
        userIntent.putExtra("go", "0");
        tabUser.setContent(userIntent);
        th.addTab(tabUser);

        TabHost.TabSpec tabMore = th.newTabSpec(CENTER_ITEM);
        tabMore.setIndicator(CENTER_ITEM);
        Intent moreIntent = new Intent(HostActivity.this, NewMyActivity.class);
        tabMore.setContent(moreIntent);
        th.addTab(tabMore);
        // Runs before setListener attaches the listener, so it only marks the button. The TabHost
        // already shows tab 0, the first one added.
        order_tab.setChecked(true);
    }

    public void setTwo() {
        // Checking the first button fires onCheckedChanged, which switches to tab 0.
        order_tab.setChecked(true);
    }

    private void initBroadCast() {
        // Registered before initView, but onReceive runs on the main thread after onCreate
        // returns, so order_tab is set by then.
        firstTabReceiver = new FirstTabReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(RECEIVER_FLAG);
        registerReceiver(firstTabReceiver, filter);
    }

    private void setListener() {
        main_buttom_tabbar_group.setOnCheckedChangeListener(this);
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Works only because initView set the button ids to tab indices.
        th.setCurrentTab(checkedId);
    }

    private FirstTabReceiver firstTabReceiver;
    /**
     * Any app broadcast with this action switches the host to the first tab.
     */
    public static final String RECEIVER_FLAG = "toTwo";

    protected void onDestroy() {
        super.onDestroy();
        //反注册广播
        unregisterReceiver(firstTabReceiver);
        // Unregisters both the receiver and the EventBus subscription made in onCreate, so no
        // callback reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().finishActivity(this);
        HostActivity.home = false;

    }

    /**
     * 切换到第一个标签的广播接收类
     */
    private class FirstTabReceiver extends BroadcastReceiver {

        public void onReceive(Context context, Intent intent) {


            order_tab.setChecked(true);
        }

    }

    /**
     * 两次返回键的间隔时间，以及上次点击返回键的时间
     */
    long waitTime = 3 * 1000;
    /**
     * Time in milliseconds of the last Back press that armed the exit. Starting at 0 makes the
     * first press always arm rather than exit.
     */
    long touchTime = 0;

    /**
     * 点击退出
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            long currentTime = System.currentTimeMillis();

            // Example: a press at 10000 ms arms the exit, since 10000 minus 0 is at least 3000. A
            // press at 11500 ms has a gap of 1500, so the app exits. A press at 14000 ms instead
            // would re-arm.
            if ((currentTime - touchTime) >= waitTime) {
                touchTime = currentTime;
            } else {
                //在3秒内按下返回键两次则退出app
                finish();

                System.exit(0);
            }
            // Consumes Back even when it only arms the exit, so the first press never finishes the
            // activity.
            return true;
        }

        return super.dispatchKeyEvent(event);
    }
}
