/*
 * Shows a screen with an auto-scrolling pager, a pull-to-refresh container and a set of tappable
 * labels. ButterKnife binds the view fields in onCreate, after which the pager and the refresh
 * container are configured. onDestroy stops the pager and unbinds. Taps on the bound views all
 * arrive at onViewClicked, which either opens a top-anchored dialog listing five fixed categories
 * or starts another screen, mostly a web screen given an address extra. DialogShow stores the
 * dialog's list in a field before initRecyclerView fills it, so the two must run in that order.
 * The activity registers with AppManager on create and is removed on destroy.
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
import com.base.mountain.fragment.FragmentCarousel;
import com.liaoinstan.springview.container.RotationFooter;
import com.liaoinstan.springview.container.RotationHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class OneFragmentCarouselActivity extends AppCompatActivity {

    /**
     * Bound fields are package-private so the binder in this package can assign them. They are
     * null before onCreate's bind call and again after onDestroy's unbind.
     */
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
    SpringView addressSearchSpringview;//springview


    /**
     * Looked up with findViewById instead of being bound, so unbind does not clear it and
     * onDestroy can still call stopAutoScroll on it.
     */
    private AutoScrollViewPager viewPager;
    private PagerAdapter adapter;
    /**
     * Reassigned on each DialogShow call to the list inside the newest dialog. initRecyclerView
     * uses whatever this holds, so it needs DialogShow to have set it first.
     */
    private RecyclerView recyclerView;//recycleview
    private AgencyAdapter crowdFundingAdapter;


    /**
     * One list shared across dialogs. initRecyclerView clears and refills it, so it holds exactly
     * five entries each time a dialog opens and never accumulates.
     */
    private List<AgencyEntity> crowdFundingAllEntities = new ArrayList<AgencyEntity>();

    private float lastX;

    private float lastY;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which fixes the window's features. The action-bar hide
        // below covers a theme that supplies one anyway.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏前提
        setContentView(R.layout.activity_one_fragment_carousel);
        // Binding needs the content view set first, because the binder looks up each id in the
        // inflated layout. initSpringView relies on addressSearchSpringview being non-null from
        // here on.
        ButterKnife.bind(this);
        if (getSupportActionBar() != null)
        getSupportActionBar().hide();

        viewPager = (AutoScrollViewPager) findViewById(R.id.view_pager);

        // The pager adapter receives a single fragment, so the pager itself has one page.
        List<Fragment> fragments = new ArrayList<Fragment>();//新建一个Fragment集合
        FragmentCarousel fragmentOne = new FragmentCarousel();
        fragments.add(fragmentOne);
        adapter = new PagerAdapter(getSupportFragmentManager(),fragments);

        viewPager.setAdapter(adapter);
        viewPager.startAutoScroll();//开始自动滚动
        viewPager.setDirection(AutoScrollViewPager.RIGHT);//可设置轮播图的滚动方向 LEFT  向左
        //轮播图片的滚动间隔
        viewPager.setInterval(6000);//设置滚动的间隔时间
        //是否循环滚动
        viewPager.setCycle(true);
        //设置到边时的自动滚动动画
        viewPager.setBorderAnimation(true);
        //设置动画持续时间的倍数
        viewPager.setScrollDurationFactor(3.0);
        //设置触摸时是否停止自动滚动
        viewPager.setStopScrollWhenTouch(true);
        //设置当到达边界时继续滑动的模式
        viewPager.setSlideBorderMode(3);
        //设置到边时的自动滚动动画
        viewPager.setBorderAnimation(true);
        //某些手机滑动viewpaper，内部viewpaper不动
        viewPager.requestDisallowInterceptTouchEvent(true);


        // Has to follow the bind call, since it dereferences addressSearchSpringview right away.
        initSpringView();

        viewPager.startAutoScroll();//开始自动滚动

        // Paired with finishActivity in onDestroy, which removes this same instance.
        AppManager.getAppManager().addActivity(this);//添加Activity到堆栈
    }

    /**
     * Neither callback loads data. Each only ends the refresh or load-more indicator one second
     * later, through a Handler created inside the callback on the main thread.
     */
    private void initSpringView() {
        //初始化刷新栏
        addressSearchSpringview.setHeader(new RotationHeader(this));
        addressSearchSpringview.setFooter(new RotationFooter(this));
        addressSearchSpringview.setType(SpringView.Type.FOLLOW);
        addressSearchSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The posted task keeps a reference to the activity until it runs, up to 1000 ms
                // after the pull, even if the activity is destroyed in between.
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
                // Same pattern as refresh. onFinishFreshAndLoad ends whichever indicator is
                // showing, header or footer.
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


    //弹出dialog
    private void DialogShow(){

        // Each call builds a new Dialog. The content layout is set on its window first, because
        // the findViewById calls below search that window and would find nothing without it.
        final Dialog dlg = new Dialog(this, R.style.WhiteDialog);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_one);

        ImageView imageOne = (ImageView) window.findViewById(R.id.dialog_one_image_one);
        recyclerView = (RecyclerView) window.findViewById(R.id.activity_yuan_xin_crowd_recycler_view);
        LinearLayout imageTwo = (LinearLayout) window.findViewById(R.id.dialog_one_image_two);
        RelativeLayout imageOneLayout = (RelativeLayout) window.findViewById(R.id.dialog_one_image_one_layout);
        // Each of the four views carries the dialog as its tag, so code holding only the view can
        // reach the dialog through getTag.
        imageOne.setTag(dlg);
        recyclerView.setTag(dlg);
        imageTwo.setTag(dlg);
        imageOneLayout.setTag(dlg);

        // Must follow the recyclerView assignment above, which it reads.
        initRecyclerView();

        // Of the views wired in this method, only this layout closes the dialog.
        imageOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        imageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open behind ProductListActivity.
                startActivity(new Intent(OneFragmentCarouselActivity.this,ProductListActivity.class));
            }
        });


//      设置对话框大小
        Display display = getWindowManager().getDefaultDisplay();
        // Minimum height is 30% of the display height in pixels, truncated. For example, a 1920 px
        // tall display gives (int)(576.0) = 576 px.
        int minHeight = (int) (display.getHeight() * 0.3);

        LinearLayout layout = (LinearLayout) window.findViewById(R.id.dialog_one);
        layout.setMinimumHeight(minHeight);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full display width combined with TOP gravity pins the dialog across the top edge.
        // setAttributes has to be called for the changed width to apply.
        params.width = getWindowManager().getDefaultDisplay().getWidth() ;
        window.setGravity(Gravity.TOP);
        window.setAttributes(params);
        dlg.show();

    }

    //初始化弹窗列表
    private void initRecyclerView() {

        // Clearing first keeps the list at five entries no matter how often the dialog opens. The
        // add order below gives positions 0 to 4.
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


        // A new adapter is built for every dialog over the shared list.
        crowdFundingAdapter = new AgencyAdapter(this, crowdFundingAllEntities);
        // Every row opens ProductListActivity whatever its position, and the dialog is not
        // dismissed.
        crowdFundingAdapter.setOnItemClickListener(new AgencyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(OneFragmentCarouselActivity.this,ProductListActivity.class));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));//这里用线性显示 类似于listview
        recyclerView .setAdapter(crowdFundingAdapter);

        //不获取焦点，禁用嵌套滚动
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
    }


    @Override
    protected void onDestroy() {
        // viewPager is a plain field, so it is still set after super.onDestroy. unbind then nulls
        // the bound fields, which is what the springview null checks in the delayed tasks rely on.
        super.onDestroy();
        viewPager.stopAutoScroll();//停止自动滚动
        ButterKnife.unbind(this);
        AppManager.getAppManager().finishActivity(this);//从堆栈移除指定Activity
    }

    /**
     * Every id here must exist in the layout or binding throws. Ids with no case below, such as
     * text_nine, reach this method and do nothing.
     */
    @OnClick({R.id.activity_company_info_left_layout, R.id.activity_classify_list_text_one, R.id.activity_classify_list_text_two, R.id.activity_classify_list_text_three, R.id.activity_classify_list_text_four, R.id.activity_classify_list_text_five, R.id.activity_classify_list_text_six, R.id.activity_classify_list_text_seven, R.id.activity_classify_list_text_eight, R.id.activity_classify_list_text_nine, R.id.activity_classify_list_text_ten, R.id.activity_classify_list_text_ten_layout})
    public void onViewClicked(View view) {
        // Each case starts exactly one screen or shows the dialog. The web cases pass the address
        // under the key "extra_data", which AllWebActivity has to read under that same key.
        switch (view.getId()) {
            // Each tap builds and shows another dialog instance. Nothing here checks whether one
            // is already open.
            case R.id.activity_company_info_left_layout:
                DialogShow();
                break;
            case R.id.activity_classify_list_text_one:
                startActivity(new Intent(OneFragmentCarouselActivity.this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/gysh/index.html"));
                break;
            case R.id.activity_classify_list_text_two:
                startActivity(new Intent(OneFragmentCarouselActivity.this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/srxg/index.html"));
                break;
            case R.id.activity_classify_list_text_three:
                startActivity(new Intent(OneFragmentCarouselActivity.this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/shcm/index.html"));
                break;
            case R.id.activity_classify_list_text_four:
                startActivity(new Intent(OneFragmentCarouselActivity.this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/ggjs/index.html"));
                break;
            case R.id.activity_classify_list_text_five:
                startActivity(new Intent(OneFragmentCarouselActivity.this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/shgy/index.html"));
                break;
            case R.id.activity_classify_list_text_six:
                startActivity(new Intent(OneFragmentCarouselActivity.this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/srbx/index.html"));
                break;
            case R.id.activity_classify_list_text_seven:
                startActivity(new Intent(OneFragmentCarouselActivity.this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/lxsh/index.html"));
                break;
            case R.id.activity_classify_list_text_eight:
                startActivity(new Intent(OneFragmentCarouselActivity.this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/srcf/index.html"));
                break;
            // This layout and text_ten have separate ids. The layout opens a web page, while
            // text_ten opens ProblemHitActivity.
            case R.id.activity_classify_list_text_ten_layout:
                startActivity(new Intent(OneFragmentCarouselActivity.this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/zjyn/index.html"));
                break;
            // The only case that starts its screen with no extra attached.
            case R.id.activity_classify_list_text_ten:
                startActivity(new Intent(OneFragmentCarouselActivity.this,ProblemHitActivity.class));
                break;
        }
    }
}
