/*
 * Shows a screen of five fragment pages under a row of radio-button tabs, plus labels that open
 * other screens and a category dialog. Pages change in three ways: checking a tab, a horizontal
 * swipe on the activity, or a background timer that posts to a main-thread Handler every ten
 * seconds. All three lead into setCurTab, which hides the old fragment, shows the new one with a
 * directional animation and then moves the tab row to match. oldIndex holds the shown page and is
 * shared by all three paths. flag pauses the timer after a tab tap and a swipe resumes it, while
 * stopFlag ends the timer in onDestroy.
 */
package com.base.mountain.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.mountain.R;
import com.base.mountain.adapter.AgencyAdapter;
import com.base.mountain.app.AppManager;
import com.base.mountain.entity.AgencyEntity;
import com.base.mountain.fragment.FragmentOne;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends FragmentActivity so that getSupportFragmentManager is available for the support-library
 * fragments it swaps.
 */
public class ClassifyListActivity extends FragmentActivity {

    @Bind(R.id.activity_company_info_left_layout)
    LinearLayout activityCompanyInfoLeftLayout;
    @Bind(R.id.activity_company_info_right_layout)
    RelativeLayout activityCompanyInfoRightLayout;
    private ArrayList<Activity> imageUrlList = new ArrayList<>();
    /**
     * 链接内容
     */
    ArrayList<String> linkUrlArray = new ArrayList<>();
    @Bind(R.id.activity_classify_list_one)
    TextView activityClassifyListOne;
    @Bind(R.id.activity_classify_list_two)
    TextView activityClassifyListTwo;
    @Bind(R.id.activity_classify_list_three)
    TextView activityClassifyListThree;
    @Bind(R.id.activity_classify_list_text_one)
    TextView activityClassifyListTextOne;
    @Bind(R.id.activity_classify_list_text_two)
    TextView activityClassifyListTextTwo;
    @Bind(R.id.activity_classify_list_text_three)
    TextView activityClassifyListTextThree;
    @Bind(R.id.activity_classify_list_text_four)
    TextView activityClassifyListTextFour;
    @Bind(R.id.activity_classify_list_text_five)
    TextView activityClassifyListTextFive;
    @Bind(R.id.activity_classify_list_text_six)
    TextView activityClassifyListTextSix;
    @Bind(R.id.activity_classify_list_text_seven)
    TextView activityClassifyListTextSeven;
    @Bind(R.id.activity_classify_list_text_eight)
    TextView activityClassifyListTextEight;
    @Bind(R.id.activity_classify_list_text_nine)
    TextView activityClassifyListTextNine;
    @Bind(R.id.activity_classify_list_text_ten)
    TextView activityClassifyListTextTen;
    /**
     * Holds all five fragments at once. initView adds them here, and setCurTab afterwards only
     * toggles their visibility.
     */
    @Bind(R.id.fl1)
    FrameLayout fl1;
    /**
     * Looked up in titleSet. rb1 to rb5 stand for page indexes 0 to 4 in titleFollow.
     */
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioButton rb4;
    private RadioButton rb5;
    private RadioButton rb6;
    private RadioGroup rg;
    /**
     * A fragment's position in this list is its page index. The list size sets max and the clamp
     * range used in setCurTab.
     */
    private List<Fragment> fragment = new ArrayList<>();
    /**
     * 手势处理
     */
    private float xTmp1, xTmp2, yTmp1, yTmp2;
    /**
     * oldIndex is the page now shown, written only by setCurTab and read by the tab listener, the
     * swipe code and the handler, all on the main thread. max is the last valid index,
     * fragment.size() - 1, which is 4 for five pages.
     */
    private int oldIndex = 0, max;
    private HorizontalScrollView hscrv;
    @Bind(R.id.activity_classify_list_text_ten_layout)
    LinearLayout activityClassifyListTextTenLayout;
    /***
     * 停止轮播
     */
    private boolean stopFlag = true;
    /**
     * Becomes false when a tab button is tapped and true again after a swipe. The timer thread
     * turns it into message what 1 (advance) or 2 (ignored).
     */
    private boolean flag = true;
    /**
     * Pause between timer messages in milliseconds: 10000 is ten seconds.
     */
    private long timeSleep = 10000L;
    /**
     * RecyclerView inside the most recently built dialog. DialogShow sets it before
     * initRecyclerView reads it.
     */
    private RecyclerView two;
    /**
     * 初始化X轴位置
     */
    private float initX = 0f;
    /**
     * 初始化Y轴位置
     */
    private float initY = 0f;

    /**
     * Order matters here. requestWindowFeature has to come before setContentView, ButterKnife.bind
     * after it so the views exist, and the timer starts only after initView has put fragment 0 on
     * screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_classify_list);
        ButterKnife.bind(this);
        // The fragments and max come first: checking the first button in titleSet calls the
        // listener, which reads them.
        setFragment();
        // With five fragments max is 4. The swipe, tab and timer code use it to wrap between the
        // last page and the first.
        max = fragment.size() - 1;
        titleSet();
        // initView ends with setCurTab(0, true), which changes nothing while oldIndex is still 0,
        // so the first page appears without an animation.
        initView();
        // The thread only posts messages and leaves page changes to the handler on the main
        // thread. It keeps looping until onDestroy clears stopFlag.
        new Thread(new ThreadShow()).start();
        // Registers with AppManager. onDestroy calls finishActivity on the same manager.
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * Builds five pages, all FragmentOne instances. titleFollow maps only indexes 0 to 4 to
     * buttons, so the page count and the tab buttons go together.
     */
    private void setFragment() {
        fragment.add(new FragmentOne());
        fragment.add(new FragmentOne());
        fragment.add(new FragmentOne());
        fragment.add(new FragmentOne());
        fragment.add(new FragmentOne());
    }

    /**
     * 初始化
     */
    private void initView() {
        // All pages go into fl1 in one transaction and start hidden. Later tab changes then only
        // hide and show them, keeping each fragment instance alive instead of recreating it.
        FragmentTransaction trx = getSupportFragmentManager()
                .beginTransaction();
        for (int i = 0; i < fragment.size(); i++) {
            trx.add(R.id.fl1, fragment.get(i)).hide(fragment.get(i));
        }
        // Only fragment 0 is made visible, which matches the initial oldIndex of 0.
        trx.show(fragment.get(0)).commit();
        setCurTab(0, true);
    }

    /**
     * @param newIndex
     * @param flag     true代表右进左出，false代表左进右出
     */
    public void setCurTab(int newIndex, boolean flag) {

        // Out-of-range indexes are clamped, not rejected: with five pages, -2 becomes 0 and 7
        // becomes 4.
        if (newIndex < 0) {
            newIndex = 0;
        }
        if (newIndex >= fragment.size()) {
            newIndex = fragment.size() - 1;
        }

        // An unchanged index does nothing. This also ends the round trip started by titleFollow:
        // its setChecked fires the tab listener, which calls back here with the index oldIndex
        // already holds.
        if (oldIndex != newIndex) {
            FragmentTransaction trx = getSupportFragmentManager()
                    .beginTransaction();

            if (flag) {
                trx.setCustomAnimations(R.anim.in_right_left,
                        R.anim.out_left_right);
            } else {
                trx.setCustomAnimations(R.anim.in_left_right,
                        R.anim.out_right_left);
            }

            trx.hide(fragment.get(oldIndex));
            // Adds the fragment first if the manager does not have it yet, so show acts on an
            // attached fragment.
            if (!fragment.get(newIndex).isAdded())
                trx.add(R.id.fl1, fragment.get(newIndex));
            // commitAllowingStateLoss lets the timer's handler switch pages even after the
            // activity state has been saved, where commit would throw IllegalStateException. The
            // cost is that such a change may not survive a state restore.
            trx.show(fragment.get(newIndex)).commitAllowingStateLoss();
            // oldIndex is updated before titleFollow, so the listener call that titleFollow causes
            // sees the new index and returns at once.
            oldIndex = newIndex;
            titleFollow(newIndex);
        }
    }

    /**
     * Sets up the tab row. The group listener turns a checked button into a page change, and
     * per-button click listeners pause the timer.
     */
    private void titleSet() {
        rg = (RadioGroup) findViewById(R.id.rg);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                // Every button in rg needs a tag that parses as an int page index. A missing tag
                // or a non-numeric one throws here.
                int num = Integer.parseInt(rb.getTag().toString());
                // The wrap cases come first so that the rotation keeps its direction. With max 4,
                // going from 4 to 0 animates forward and from 0 to 4 backward. Otherwise a higher
                // index goes forward, a lower one backward, and the same index does nothing.
                if (oldIndex == max && num == 0) {
                    setCurTab(num, true);
                } else if (oldIndex == 0 && num == max) {
                    setCurTab(num, false);
                } else if (num > oldIndex) {
                    setCurTab(num, true);
                } else if (num < oldIndex) {
                    setCurTab(num, false);
                }
            }
        });
        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);
        rb3 = (RadioButton) findViewById(R.id.rb3);
        rb4 = (RadioButton) findViewById(R.id.rb4);
        rb5 = (RadioButton) findViewById(R.id.rb5);
        // Click listeners fire on user taps but not on setChecked, so the programmatic checks in
        // titleFollow do not pause the timer.
        rb1.setOnClickListener(ocl);
        rb2.setOnClickListener(ocl);
        rb3.setOnClickListener(ocl);
        rb4.setOnClickListener(ocl);
        rb5.setOnClickListener(ocl);
        rb1.setChecked(true);
        hscrv = (HorizontalScrollView) findViewById(R.id.hscrv);
    }

    /**
     * Any tab tap sets flag to false, so the handler stops auto-advancing until the next swipe
     * sets it back to true.
     */
    private View.OnClickListener ocl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            flag = false;
        }
    };

    /**
     * Keeps the checked button and the scroll position in step with the shown tab. Indices 0 to 4
     * map to the buttons rb1 to rb5.
     */
    private void titleFollow(int newIndex) {
        switch (newIndex) {
            case 0:
                rb1.setChecked(true);
                break;
            case 1:
                rb2.setChecked(true);
                break;
            case 2:
                rb3.setChecked(true);
                break;
            case 3:
                rb4.setChecked(true);
                break;
            case 4:
                rb5.setChecked(true);
                break;
        }
        // The scroll offset assumes equal-width buttons: if rb1 is 200 px wide, index 3 scrolls
        // the row to x = 600. An index above 4 would only scroll, since the switch checks no
        // button for it.
        hscrv.scrollTo(rb1.getWidth() * newIndex, 0);
    }

    /**
     * Builds a new dialog on every call, anchored to the top of the screen and as wide as the
     * display.
     */
    private void DialogShow() {
        final Dialog dlg = new Dialog(this, R.style.WhiteDialog);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_one);

        ImageView one = (ImageView) window.findViewById(R.id.dialog_one_image_one);
        // two must be set before initRecyclerView runs, because that method configures this field
        // rather than taking a parameter.
        two = (RecyclerView) window.findViewById(R.id.activity_yuan_xin_crowd_recycler_view);
        LinearLayout three = (LinearLayout) window.findViewById(R.id.dialog_one_image_two);
        RelativeLayout four = (RelativeLayout) window.findViewById(R.id.dialog_one_image_one_layout);
        one.setTag(dlg);
        two.setTag(dlg);
        three.setTag(dlg);
        four.setTag(dlg);
        initRecyclerView();
        // Tapping the outer layout dismisses the dialog. The button area and the list items open
        // ProductListActivity and leave the dialog showing.
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ClassifyListActivity.this, ProductListActivity.class));
            }
        });

        Display display = getWindowManager().getDefaultDisplay();
        // Minimum height is 30% of the display height, so a display 1920 px tall gives 576 px.
        int minHeight = (int) (display.getHeight() * 0.3);
        LinearLayout layout = (LinearLayout) window.findViewById(R.id.dialog_one);
        layout.setMinimumHeight(minHeight);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is set to the full display width. The attributes are read, changed and then
        // written back with setAttributes so the change takes effect.
        params.width = getWindowManager().getDefaultDisplay().getWidth();
        window.setGravity(Gravity.TOP);

        window.setAttributes(params);
        dlg.show();
    }


    private AgencyAdapter crowdFundingAdapter;
    private List<AgencyEntity> crowdFundingAllEntities = new ArrayList<>();

    private void initRecyclerView() {

        // The list is cleared first because every dialog opening calls this method again. Without
        // the clear, the five entries would be appended once more each time.
        crowdFundingAllEntities.clear();
        AgencyEntity entity = new AgencyEntity();
        entity.setText("根茎类");
        crowdFundingAllEntities.add(entity);
        AgencyEntity entityOne = new AgencyEntity();
        entityOne.setText("菌类");
        crowdFundingAllEntities.add(entityOne);
        AgencyEntity entityTwo = new AgencyEntity();
        entityTwo.setText("花果类");
        crowdFundingAllEntities.add(entityTwo);
        AgencyEntity entityThree = new AgencyEntity();
        entityThree.setText("茶品类");
        crowdFundingAllEntities.add(entityThree);
        AgencyEntity entityFour = new AgencyEntity();
        entityFour.setText("其他类");
        crowdFundingAllEntities.add(entityFour);

        // Makes a new adapter on each call over the same list. Every item opens
        // ProductListActivity, whatever its position.
        crowdFundingAdapter = new AgencyAdapter(this, crowdFundingAllEntities);
        crowdFundingAdapter.setOnItemClickListener(new AgencyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(ClassifyListActivity.this, ProductListActivity.class));
            }
        });
        two.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        two.setAdapter(crowdFundingAdapter);
        // setFocusable(false) keeps the list from taking focus inside the dialog.
        two.setFocusable(false);
        two.setNestedScrollingEnabled(false);
    }

    /**
     * Gets only touches that no view consumed, so a swipe over a view that handles touches itself
     * never arrives here. The ACTION_DOWN point is kept in xTmp1 and yTmp1 and the ACTION_UP point
     * in xTmp2 and yTmp2. A swipe counts only when the horizontal move is larger than the vertical
     * one and exceeds 8 px.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float x_tmp, y_tmp;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xTmp1 = x;
                yTmp1 = y;
                break;
            case MotionEvent.ACTION_MOVE:

                break;
            case MotionEvent.ACTION_UP:
                xTmp2 = x;
                yTmp2 = y;

                // Example: down at (300, 400) and up at (250, 410) give x_tmp = -50 and y_tmp =
                // 10. Since -50 < -8, the next page shows, or page 0 when the current page is max.
                x_tmp = xTmp2 - xTmp1;
                y_tmp = yTmp2 - yTmp1;

                if (Math.abs(x_tmp) > Math.abs(y_tmp)) {
                    if (x_tmp < -8.0f) {
                        if (oldIndex == max) {
                            setCurTab(0, true);
                        } else {
                            setCurTab(oldIndex + 1, true);
                        }
                        // A swipe turns auto-advance back on after a tab tap had paused it.
                        flag = true;
                    }
                    // A rightward swipe goes to the previous page, wrapping from 0 to max, with
                    // the left-in animation.
                    if (x_tmp > 8.0f) {
                        if (oldIndex == 0) {
                            setCurTab(max, false);
                        } else {
                            setCurTab(oldIndex - 1, false);
                        }
                        flag = true;
                    }
                }
                break;
        }
        // The superclass result is returned whether or not a swipe changed the page.
        return super.onTouchEvent(event);
    }

    /**
     * 轮播计时线程
     */
    class ThreadShow implements Runnable {
        /**
         * Runs off the main thread and touches no views. Each pass sleeps for timeSleep, then
         * sends handler a message whose what is 1 (advance) when flag is true and 2 (skip)
         * otherwise.
         */
        @Override
        public void run() {
            // stopFlag is checked only after each sleep, so the loop can run for up to timeSleep
            // after onDestroy clears it.
            while (stopFlag) {
                try {
                    // 时长
                    Thread.sleep(timeSleep);
                    Message msg = new Message();
                    msg.what = flag ? 1 : 2;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there
     * and may change fragments.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ignores what 2 (timer paused by a tab tap) and any message that arrives after
            // onDestroy has cleared stopFlag. Otherwise it advances one page, going from max back
            // to 0.
            if (stopFlag && msg.what == 1) {
                if (oldIndex == max) {
                    setCurTab(0, true);
                } else {
                    setCurTab(oldIndex + 1, true);
                }
            }
        }

    };

    @Override
    protected void onDestroy() {
        // Cleared first, so the timer loop exits after its current sleep and the handler ignores
        // messages already queued.
        stopFlag = false;
        super.onDestroy();
        // Clears the fields that ButterKnife.bind filled in onCreate.
        ButterKnife.unbind(this);
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * This id list matches the views to which the binder attaches a debouncing click listener.
     */
    @OnClick({R.id.activity_company_info_left_layout, R.id.activity_classify_list_text_one,
            R.id.activity_classify_list_text_two, R.id.activity_classify_list_text_three,
            R.id.activity_classify_list_text_four, R.id.activity_classify_list_text_five,
            R.id.activity_classify_list_text_six, R.id.activity_classify_list_text_seven,
            R.id.activity_classify_list_text_eight, R.id.activity_classify_list_text_nine,
            R.id.activity_classify_list_text_ten, R.id.activity_classify_list_text_ten_layout})
    public void onViewClicked(View view) {
        // The left layout opens the category dialog. text_one to text_eight each open
        // AllWebActivity with a fixed page address under the key extra_data. text_ten opens
        // ProblemHitActivity with no extra.
        switch (view.getId()) {
            case R.id.activity_company_info_left_layout:
                DialogShow();
                break;
            case R.id.activity_classify_list_text_one:
                startActivity(new Intent(this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/gysh/index.html"));
                break;
            case R.id.activity_classify_list_text_two:
                startActivity(new Intent(this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/srxg/index.html"));
                break;
            case R.id.activity_classify_list_text_three:
                startActivity(new Intent(this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/shcm/index.html"));
                break;
            case R.id.activity_classify_list_text_four:
                startActivity(new Intent(this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/ggjs/index.html"));
                break;
            case R.id.activity_classify_list_text_five:
                startActivity(new Intent(this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/shgy/index.html"));
                break;
            case R.id.activity_classify_list_text_six:
                startActivity(new Intent(this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/srbx/index.html"));
                break;
            case R.id.activity_classify_list_text_seven:
                startActivity(new Intent(this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/lxsh/index.html"));
                break;
            case R.id.activity_classify_list_text_eight:
                startActivity(new Intent(this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/srcf/index.html"));
                break;
            case R.id.activity_classify_list_text_ten:
                startActivity(new Intent(ClassifyListActivity.this, ProblemHitActivity.class));
                break;
        }
    }
}
