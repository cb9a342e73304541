/*
 * Shows a product screen with an auto-sliding carousel, a set of category texts that open web
 * pages or other screens, a pull-to-refresh SpringView and a top-anchored category dialog.
 * onCreate hides the title, sets the layout, binds views through ButterKnife, configures the
 * SpringView and carousel, then registers with AppManager; onDestroy undoes the binding and the
 * registration. The carousel builds each page on demand through viewListener, which reads the
 * image, title and animation arrays by page index. Tapping the left header calls DialogShow, which
 * stores the dialog's RecyclerView in the field two before initRecyclerView fills it with five
 * category rows.
 */
package com.base.mountain.activity;

import android.animation.AnimatorInflater;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.mountain.R;
import com.base.mountain.adapter.AgencyAdapter;
import com.base.mountain.app.AppManager;
import com.base.mountain.entity.AgencyEntity;
import com.liaoinstan.springview.container.RotationFooter;
import com.liaoinstan.springview.container.RotationHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文轮播
 */
public class ImageTextCarouselActivity extends AppCompatActivity {
    int NUMBER_OF_PAGES = 5;
    @Bind(R.id.activity_company_info_left_layout)
    LinearLayout activityCompanyInfoLeftLayout;
    @Bind(R.id.activity_company_info_right_layout)
    RelativeLayout activityCompanyInfoRightLayout;
    @Bind(R.id.customCarouselView)
    CarouselView customCarouselView;
    @Bind(R.id.address_search_springview)
    SpringView addressSearchSpringview;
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
    /**
     * initRecyclerView rebuilds this adapter on each dialog opening, together with the list below,
     * which it clears first.
     */
    private AgencyAdapter crowdFundingAdapter;
    private List<AgencyEntity> crowdFundingAllEntities = new ArrayList<>();
    /**
     * Holds the RecyclerView of the most recently built dialog; DialogShow sets it before
     * initRecyclerView reads it.
     */
    private RecyclerView two;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android rejects window
        // feature requests after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题
        // Hides the AppCompat action bar when the theme supplies one; null means there is none to
        // hide.
        if (getSupportActionBar() != null) //隐藏自带标题
            getSupportActionBar().hide();
        setContentView(R.layout.activity_image_text_carousel);
        // Binding has to come before initSpringView and the carousel setup, which call methods on
        // the bound fields.
        ButterKnife.bind(this);
        initSpringView();
        // The page count is 5, the length of sampleImages; sampleTitles, sampleTitle and anims are
        // indexed by the same position, so each must be at least that long.
        customCarouselView.setPageCount(sampleImages.length);
        // Slides advance every 5000 ms, five seconds per page.
        customCarouselView.setSlideInterval(5000);
        // viewListener is a field initialized at construction, so it is already non-null here.
        customCarouselView.setViewListener(viewListener);
        // Paired with finishActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);
    }

    @OnClick({R.id.activity_company_info_left_layout, R.id.activity_classify_list_text_one,
            R.id.activity_classify_list_text_two, R.id.activity_classify_list_text_three,
            R.id.activity_classify_list_text_four, R.id.activity_classify_list_text_five,
            R.id.activity_classify_list_text_six, R.id.activity_classify_list_text_seven,
            R.id.activity_classify_list_text_eight, R.id.activity_classify_list_text_nine,
            R.id.activity_classify_list_text_ten, R.id.activity_classify_list_text_ten_layout})
    public void onViewClicked(View view) {
        // Each listed id maps to a destination; web pages go to AllWebActivity with the address
        // under the extra_data key.
        switch (view.getId()) {
            // The left header opens the category dialog instead of another screen.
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
            // The ten_layout id opens a web page while the ten text opens ProblemHitActivity; the
            // two ids are handled independently.
            case R.id.activity_classify_list_text_ten_layout:
                startActivity(new Intent(this, AllWebActivity.class).putExtra("extra_data", "https://info.sample-guide.example/zjyn/index.html"));
                break;
            case R.id.activity_classify_list_text_ten:
                startActivity(new Intent(this, ProblemHitActivity.class));
                break;
            // Ids without a case, including the ninth text listed in @OnClick, end here and
            // nothing happens.
            default:
                break;
        }
    }

    /**
     * 从中心缩放的布局动画
     */
    protected LayoutAnimationController getAnimationController() {
        // Scales from 0 to full size on both axes, with the pivot at half the view's own width and
        // height, so children grow out of their centre.
        Animation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1500);
        // The 0.1 delay is a fraction of the 1500 ms duration, so each child starts 150 ms after
        // the previous one; the third child starts at 300 ms.
        LayoutAnimationController controller = new LayoutAnimationController(animation, 0.1f);
        // ORDER_NORMAL staggers children in their layout order.
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // Each call returns a new controller, so the two layouts in setViewForPosition don't share
        // one.
        return controller;
    }

    private void initSpringView() {
        addressSearchSpringview.setHeader(new RotationHeader(this));
        addressSearchSpringview.setFooter(new RotationFooter(this));
        // FOLLOW makes the header and footer move with the content as it is pulled.
        addressSearchSpringview.setType(SpringView.Type.FOLLOW);
        addressSearchSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // No data is loaded; the refresh indicator is simply closed after 1000 ms. The
                // Handler is created on the thread running the callback and posts the runnable
                // back to it.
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
                // Load-more behaves like refresh: a one-second wait, then both indicators are
                // closed.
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
     * 弹出框
     */
    private void DialogShow() {
        // A new Dialog is created on each call and the previous one is not kept, so each tap shows
        // a freshly built list.
        final Dialog dlg = new Dialog(this, R.style.WhiteDialog);
        Window window = dlg.getWindow();
        // The content view must be set first, or findViewById on the window cannot find the
        // dialog's views.
        window.setContentView(R.layout.dialog_one);
        ImageView dialogImageOne = (ImageView) window
                .findViewById(R.id.dialog_one_image_one);
        // two has to be assigned before initRecyclerView, which sets its layout manager and
        // adapter.
        two = (RecyclerView) window
                .findViewById(R.id.activity_yuan_xin_crowd_recycler_view);
        LinearLayout dialogImageTwo = (LinearLayout) window
                .findViewById(R.id.dialog_one_image_two);
        RelativeLayout dialogImageOneLayout = (RelativeLayout) window
                .findViewById(R.id.dialog_one_image_one_layout);
        // Each of the four views keeps its dialog as its tag.
        dialogImageOne.setTag(dlg);
        two.setTag(dlg);
        dialogImageTwo.setTag(dlg);
        dialogImageOneLayout.setTag(dlg);
        initRecyclerView();
        // Tapping the image layout closes the dialog, while tapping the second area opens
        // ProductListActivity and leaves the dialog open.
        dialogImageOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dialogImageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ImageTextCarouselActivity.this, ProductListActivity.class));
            }
        });
        // 最小高度为屏幕高度的30%
        Display display = getWindowManager().getDefaultDisplay();
        // 30% of the display height, truncated to int: a 1920 px tall display gives 576 px.
        int height_dialog = (int) (display.getHeight() * 0.3);
        LinearLayout dialog = (LinearLayout) window.findViewById(R.id.dialog_one);
        dialog.setMinimumHeight(height_dialog);
        // 获得window的属性
        android.view.WindowManager.LayoutParams wl = window.getAttributes();
        // 宽度充满屏幕，设置dialog的位置
        wl.width = getWindowManager().getDefaultDisplay().getWidth() ;
        // With the width equal to the display width, for example 1080 px, and gravity TOP, the
        // dialog spans the screen and sits at its top edge.
        window.setGravity(android.view.Gravity.TOP);
        // 设置window的属性
        window.setAttributes(wl);
        // The attributes are applied before show, so the dialog opens at its final width and
        // position.
        dlg.show();
    }

    /**
     * 数据
     */
    private void initRecyclerView() {
        // Clearing first keeps the list at five entries however often the dialog opens; without
        // it, each opening would add five more.
        crowdFundingAllEntities.clear();
        AgencyEntity entity = new AgencyEntity();
        entity.setText("根茎类");
        crowdFundingAllEntities.add(entity);
        AgencyEntity entity1 = new AgencyEntity();
        entity1.setText("菌类");
        crowdFundingAllEntities.add(entity1);
        AgencyEntity entity2 = new AgencyEntity();
        entity2.setText("花果类");
        crowdFundingAllEntities.add(entity2);
        AgencyEntity entity3 = new AgencyEntity();
        entity3.setText("茶品类");
        crowdFundingAllEntities.add(entity3);
        AgencyEntity entity4 = new AgencyEntity();
        entity4.setText("其他类");
        crowdFundingAllEntities.add(entity4);
        // A new adapter is made for each dialog's list view.
        crowdFundingAdapter = new AgencyAdapter(this, crowdFundingAllEntities);
        crowdFundingAdapter.setOnItemClickListener(new AgencyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every row opens ProductListActivity and position is not passed on, so the chosen
                // category does not reach the next screen.
                startActivity(new Intent(ImageTextCarouselActivity.this, ProductListActivity.class));
            }
        });
        // The layout manager uses the application context and stacks rows vertically,
        // LinearLayoutManager's default.
        two.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        two.setAdapter(crowdFundingAdapter);
        // The list does not take focus and stays out of nested scrolling.
        two.setFocusable(false);
        two.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // unbind nulls the bound fields, which is why the SpringView runnables check for null
        // before using it.
        super.onDestroy();
        ButterKnife.unbind(this);
        AppManager.getAppManager().finishActivity(this); //移除该Activity
    }

    /**
     * All five pages use the same drawable; this array's length sets the page count.
     */
    int[] sampleImages = {R.drawable.one_back, R.drawable.one_back, R.drawable.one_back, R.drawable.one_back, R.drawable.one_back};
    String[] sampleTitles = {"松茸", "Grapes", "Strawberry", "Cherry", "Apricot"};
    String[] sampleTitle = {"甄选7~12cm鲜松茸", "Grapes", "Strawberry", "Cherry", "Apricot"};
    /**
     * State list animator resources, one per page, loaded by position for the title text.
     */
    int[] anims = {R.anim.layoutanim, R.anim.in_left_right, R.anim.in_right_left, R.anim.out_left_right, R.anim.out_right_left};
    int[] anim = {R.anim.one, R.anim.one, R.anim.one, R.anim.one, R.anim.one};
    protected int layout;
    /**
     * These three fields are overwritten on each setViewForPosition call, so they refer to the
     * most recently built page.
     */
    private TextView name;
    private LinearLayout fragmentOneOneLayout;
    private LinearLayout fragmentOneLayout;

    ViewListener viewListener = new ViewListener() {
        @Override
        public View setViewForPosition(int position) {
            // Inflating with a null parent leaves the root's XML layout params unapplied until the
            // carousel adds the view.
            View customView = getLayoutInflater().inflate(R.layout.view_custom, null);
            name = (TextView) customView.findViewById(R.id.fragment_carousel_product_name);
            TextView choose = (TextView) customView.findViewById(R.id.fragment_one_one);
            fragmentOneOneLayout = (LinearLayout) customView.findViewById(R.id.fragment_one_one_layout);
            fragmentOneLayout = (LinearLayout) customView.findViewById(R.id.fragment_one_layout);
            ImageView fruitImageView = (ImageView) customView.findViewById(R.id.fruitImageView);
            // position runs from 0 to the page count minus 1; for example, position 2 shows
            // sampleTitles[2] and loads anims[2].
            fruitImageView.setImageResource(sampleImages[position]);
            name.setText(sampleTitles[position]);
            choose.setText(sampleTitle[position]);
            //从资源加载状态动画
            name.setStateListAnimator(AnimatorInflater.loadStateListAnimator(ImageTextCarouselActivity.this, anims[position]));
            // Each layout gets its own controller, so their children animate from the centre
            // separately.
            fragmentOneOneLayout.setLayoutAnimation(getAnimationController());
            fragmentOneLayout.setLayoutAnimation(getAnimationController());
            return customView;
        }
    };

}
