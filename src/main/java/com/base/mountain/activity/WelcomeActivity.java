/*
 * Entry screen that skips itself when the MyInfo preferences already hold a username, opening
 * HostActivity instead. Otherwise it shows three swipeable welcome images in a ViewFlow with a
 * circle indicator. The username it checks is the one ThreeLoginActivity stores after a successful
 * login.
 */
package com.base.mountain.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.base.mountain.R;
import com.base.mountain.adapter.WelcomeViewflowAdapter;
import com.base.mountain.app.AppManager;
import com.base.mountain.viewflow.CircleFlowIndicator;
import com.base.mountain.viewflow.ViewFlow;

import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity {

    private ViewFlow mViewFlow;
    private CircleFlowIndicator mFlowIndicator;
    /**
     * Drawable ids of the welcome images, filled by initWelcome.
     */
    private ArrayList<Integer> imageIdList = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The preferences are read before super.onCreate. The skip path still calls super.onCreate
        // before finish, because an activity must call through to it.
        SharedPreferences pref = getSharedPreferences("MyInfo", MODE_PRIVATE);

        String username = pref.getString("username", "");


        // An empty or missing username shows the welcome pages; any other value goes straight to
        // HostActivity, and this activity finishes without setting a layout.
        if (!username.equals("")) {
            Intent intent = new Intent(WelcomeActivity.this, HostActivity.class);

            startActivity(intent);
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        AppManager.getAppManager().addActivity(this);

        initWelcome();

        AppManager.getAppManager().addActivity(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        AppManager.getAppManager().finishActivity(this);
    }

    public void initWelcome() {
        // findViewById needs the layout, so this must run after setContentView in onCreate.
        mViewFlow = (ViewFlow) findViewById(R.id.welcome_viewflow);
        mFlowIndicator = (CircleFlowIndicator) findViewById(R.id.welcome_viewflowindic);
        imageIdList.add(R.drawable.welcome_one_one);
        imageIdList.add(R.drawable.welcome_one_two);
        imageIdList.add(R.drawable.welcome_one_three);
        initBanner(imageIdList);
    }

    private void initBanner(ArrayList<Integer> imageIdList) {
        mViewFlow.setAdapter(new WelcomeViewflowAdapter(WelcomeActivity.this,
                imageIdList).setInfiniteLoop(false));
        // setmSideBuffer is given the image count, 3 here.
        mViewFlow.setmSideBuffer(imageIdList.size());
        mViewFlow.setFlowIndicator(mFlowIndicator);
    }

}
