/*
 * Shows a screen with an auto-scrolling two-page carousel, a pull-to-refresh container and a set
 * of tappable entries that open other screens. onCreate inflates the layout, lets ButterKnife fill
 * the @Bind fields, then configures the pager and the SpringView. Every bound click ends up in
 * onViewClicked, which routes by view id. The left header layout opens a top-anchored dialog whose
 * category list is rebuilt by initRecyclerView each time. onDestroy stops the carousel and unbinds
 * the views, which is why the delayed SpringView callbacks check the field for null.
 */
package com.base.mountain.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.base.mountain.R;
import com.base.mountain.adapter.AgencyAdapter;
import com.base.mountain.adapter.PagerAdapter;
import com.base.mountain.app.AppManager;
import com.base.mountain.entity.AgencyEntity;
import com.base.mountain.fragment.FragmentOne;
import com.base.mountain.fragment.FragmentTwo;
import com.liaoinstan.springview.container.RotationFooter;
import com.liaoinstan.springview.container.RotationHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class CarouselActivity extends AppCompatActivity {


    private PagerAdapter adapter;
    /**
     * Looked up with findViewById rather than bound, so unbind never clears it and onDestroy can
     * still stop its scrolling.
     */
    private AutoScrollViewPager viewPager;


    @Bind(R.id.activity_company_info_left_layout)
    LinearLayout activityCompanyInfoLeftLayout;
    @Bind(R.id.activity_company_info_right_layout)
    RelativeLayout activityCompanyInfoRightLayout;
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
    @Bind(R.id.activity_classify_list_text_ten_layout)
    LinearLayout activityClassifyListTextTenLayout;
    @Bind(R.id.address_search_springview)
    SpringView addressSearchSpringview;
    /**
     * Replaced by a new adapter every time the dialog opens.
     */
    private AgencyAdapter crowdFundingAdapter;
    private float lastX;
    private float lastY;
    /**
     * Holds the RecyclerView of the dialog currently being built; DialogShow sets it before
     * initRecyclerView reads it.
     */
    private RecyclerView two;
    /**
     * Shared list of dialog categories, emptied and refilled on each opening.
     */
    private List<AgencyEntity> crowdFundingAllEntities= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before any content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_carousel);
        // Binding must follow setContentView, because the binder looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The theme may supply no action bar, and then getSupportActionBar returns null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        viewPager = (AutoScrollViewPager) findViewById(R.id.view_pager);
        List<Fragment> fragments = new ArrayList<>();
        FragmentOne fragmentOne = new FragmentOne();
        FragmentTwo fragmentTwo = new FragmentTwo();
        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);


        // Page order follows the list: FragmentOne first, FragmentTwo second.
        adapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        viewPager.startAutoScroll();


        //轮播设置
        // 设置向右自动滚动
        viewPager.setDirection(AutoScrollViewPager.RIGHT);
        // The interval is in milliseconds, so the carousel advances one page every 4 seconds.
        viewPager.setInterval(4000l);
        // Cycling makes the pager wrap around between the last page and the first instead of
        // stopping.
        viewPager.setCycle(true);
        viewPager.setBorderAnimation(true);
        // Factor 3 makes each automatic page slide last three times its normal duration.
        viewPager.setScrollDurationFactor(3);
        // A touch on the pager pauses auto-scrolling, so the user's swipe is not fought by the
        // timer.
        viewPager.setStopScrollWhenTouch(true);
        viewPager.setSlideBorderMode(3);
        viewPager.setBorderAnimation(true);
        viewPager.requestDisallowInterceptTouchEvent(true);


        // Must run after ButterKnife.bind, because it dereferences addressSearchSpringview.
        initSpringView();
        viewPager.startAutoScroll();


        // Registers this activity with AppManager; onDestroy makes the matching finishActivity
        // call.
        AppManager.getAppManager().addActivity(this);
    }

    private void initSpringView() {
        addressSearchSpringview.setHeader(new RotationHeader(CarouselActivity.this));
        addressSearchSpringview.setFooter(new RotationFooter(CarouselActivity.this));
        // FOLLOW makes the header and footer move along with the pulled content.
        addressSearchSpringview.setType(SpringView.Type.FOLLOW);
        // Neither callback loads data; each only waits one second and then ends the refresh or
        // load-more animation.
        addressSearchSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the main thread inside the listener, so the runnable
                // runs there, 1000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 视图可能已解绑
                        if (addressSearchSpringview != null) {
                            addressSearchSpringview.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 视图可能已解绑
                        if (addressSearchSpringview != null) {
                            addressSearchSpringview.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);
            }
        });

    }

    /**
     * Builds and shows a full-width dialog pinned to the top of the screen, at least 30% of the
     * screen tall. A new Dialog is created on every call. Tapping imageOneLayout dismisses it.
     * Tapping imageTwo or a list row opens ProductListActivity and leaves the dialog open.
     */
    private void DialogShow() {
        // WhiteDialog supplies the dialog's theme; the content comes from dialog_one on the next
        // lines.
        final Dialog dlg = new Dialog(this, R.style.WhiteDialog);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_one);
        ImageView imageOne = (ImageView) window.findViewById(R.id.dialog_one_image_one);
        // Stored in a field because initRecyclerView reads two, so this assignment has to come
        // before the call below.
        two = (RecyclerView) window.findViewById(R.id.activity_yuan_xin_crowd_recycler_view);
        LinearLayout imageTwo = (LinearLayout) window.findViewById(R.id.dialog_one_image_two);
        RelativeLayout imageOneLayout = (RelativeLayout) window.findViewById(R.id.dialog_one_image_one_layout);



        imageOne.setTag(dlg);
        two.setTag(dlg);
        imageTwo.setTag(dlg);
        imageOneLayout.setTag(dlg);

        // Fills the category list and attaches its adapter before the dialog is shown.
        initRecyclerView();

        imageOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        imageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CarouselActivity.this, ProductListActivity.class));
            }
        });
        Display dis = getWindowManager().getDefaultDisplay(); // 获取屏幕高度
        // Example: on a display 1920 px tall, height = (int) (1920 * 0.3) = 576 px.
        int height = (int) (dis.getHeight() * 0.3);

        LinearLayout linear = (LinearLayout) window.findViewById(R.id.dialog_one);

        // This is only a floor; content taller than 30% of the screen still makes the dialog grow.
        linear.setMinimumHeight(height);


        WindowManager.LayoutParams laya = window.getAttributes();
        // Setting the width alone has no effect until setAttributes passes the changed params back
        // to the window.
        laya.width = getWindowManager().getDefaultDisplay().getWidth(); // 设置宽度

        // Pins the dialog to the top edge; together with the full width, it spans the screen's top
        // strip.
        window.setGravity(Gravity.TOP);
        window.setAttributes(laya);
        dlg.show();
    }

    private void initRecyclerView() {
        // Without this clear, each opening would add five more rows: the second dialog would list
        // ten, the third fifteen.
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

        // A new adapter is built each time over the same list object, so it sees exactly the five
        // fresh entries.
        crowdFundingAdapter = new AgencyAdapter(this, crowdFundingAllEntities);
        crowdFundingAdapter.setOnItemClickListener(new AgencyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                crowdFundingAllEntities.get(pos).getText();
                startActivity(new Intent(CarouselActivity.this, ProductListActivity.class));
            }
        });
        // A RecyclerView lays out no rows until it has a layout manager; this one stacks rows
        // vertically.
        two.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        two.setAdapter(crowdFundingAdapter);
        two.setFocusable(false);
        // With nested scrolling off and focus disabled, the short list neither scrolls on its own
        // nor takes focus when the dialog opens.
        two.setNestedScrollingEnabled(false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the carousel timer so it stops paging this destroyed activity's pager.
        viewPager.stopAutoScroll();
        // After this, every @Bind field is null, which the pending SpringView runnables guard
        // against.
        ButterKnife.unbind(this);
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * This id list has to match the ids the binder attaches listeners to; an id missing here gets
     * no click routing.
     */
    @OnClick({R.id.activity_company_info_left_layout, R.id.activity_classify_list_text_one, R.id.activity_classify_list_text_two, R.id.activity_classify_list_text_three, R.id.activity_classify_list_text_four, R.id.activity_classify_list_text_five, R.id.activity_classify_list_text_six, R.id.activity_classify_list_text_seven, R.id.activity_classify_list_text_eight, R.id.activity_classify_list_text_nine, R.id.activity_classify_list_text_ten, R.id.activity_classify_list_text_ten_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The left header layout is the only entry that opens the category dialog.
            case R.id.activity_company_info_left_layout:
                DialogShow();
                break;
            // Entries one through eight, and the tenth entry's layout, each open AllWebActivity
            // and pass a page address under the "extra_data" key.
            case R.id.activity_classify_list_text_one:
                startActivity(new Intent(CarouselActivity.this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/gysh/index.html"));
                break;
            case R.id.activity_classify_list_text_two:
                startActivity(new Intent(CarouselActivity.this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/srxg/index.html"));
                break;
            case R.id.activity_classify_list_text_three:
                startActivity(new Intent(CarouselActivity.this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/shcm/index.html"));
                break;
            case R.id.activity_classify_list_text_four:
                startActivity(new Intent(CarouselActivity.this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/ggjs/index.html"));
                break;
            case R.id.activity_classify_list_text_five:
                startActivity(new Intent(CarouselActivity.this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/shgy/index.html"));
                break;
            case R.id.activity_classify_list_text_six:
                startActivity(new Intent(CarouselActivity.this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/srbx/index.html"));
                break;
            case R.id.activity_classify_list_text_seven:
                startActivity(new Intent(CarouselActivity.this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/lxsh/index.html"));
                break;
            case R.id.activity_classify_list_text_eight:
                startActivity(new Intent(CarouselActivity.this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/srcf/index.html"));
                break;
            case R.id.activity_classify_list_text_ten_layout:
                startActivity(new Intent(CarouselActivity.this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/zjyn/index.html"));
                break;
            // The tenth TextView itself opens ProblemHitActivity, while its layout, handled above,
            // opens a web page. Entry nine has no case and does nothing.
            case R.id.activity_classify_list_text_ten:
                startActivity(new Intent(CarouselActivity.this,ProblemHitActivity.class));
                break;
        }
    }

}
