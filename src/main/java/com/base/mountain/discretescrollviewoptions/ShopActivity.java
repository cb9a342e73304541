/*
 * Shows a horizontally scrolling product picker, an info block for the centred product, and many
 * links that open web pages. onCreate binds the views, loads the product list and feeds it to the
 * picker through a wrapping adapter. Each time the centred item changes, onItemChanged sets the
 * name and price, picks a text colour and slides the price and the info block up from below.
 * Clicks on the bound views go to onViewClicked, which maps each view id to one page in
 * AllWebActivity. The left header layout instead opens a top-anchored dialog listing five
 * categories, each mapped by list position to a category page.
 */
package com.base.mountain.discretescrollviewoptions;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.mountain.R;
import com.base.mountain.activity.AllWebActivity;
import com.base.mountain.activity.NewAllWebActivity;
import com.base.mountain.activity.ProductListActivity;
import com.base.mountain.adapter.AgencyAdapter;
import com.base.mountain.entity.AgencyEntity;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing OnItemChangedListener lets the picker report the centred item through
 * onCurrentItemChanged. onClick finishes the activity for the home id and treats every other id as
 * unsupported.
 */
public class ShopActivity extends AppCompatActivity
        implements DiscreteScrollView.OnItemChangedListener, View.OnClickListener {
    private DiscreteScrollView itemPicker;
    /**
     * Wraps the shop adapter, so the picker's adapter positions must be mapped back to indices
     * into data with getRealPosition before any lookup.
     */
    private InfiniteScrollAdapter infiniteAdapter;
    @Bind(R.id.item_name)

    TextView itemName;
    @Bind(R.id.item_price)
    TextView itemPrice;
    /**
     * Found by the same ids as itemName and itemPrice, so these hold the same TextViews as the
     * bound fields; onItemChanged writes through these references.
     */
    private TextView currentItemName;
    private TextView currentItemPrice;
    @Bind(R.id.fragment_one_one_layout)
    LinearLayout fragmentOneOneLayout;
    @Bind(R.id.fragment_one_know)
    TextView fragmentOneKnow;
    @Bind(R.id.fragment_one_video)
    TextView fragmentOneVideo;
    @Bind(R.id.fragment_one_video_layout)
    LinearLayout fragmentOneVideoLayout;
    @Bind(R.id.fragment_one_know_layout)
    LinearLayout fragmentOneKnowLayout;
    @Bind(R.id.fragment_one_buy)
    Button fragmentOneBuy;
    /**
     * Same view as fragmentOneLayout; it is the second view slid into place on each item change.
     */
    private LinearLayout layoutOne;
    @Bind(R.id.layout_four)
    RelativeLayout layoutFour;

    @Bind(R.id.fragment_one_layout)
    LinearLayout fragmentOneLayout;
    @Bind(R.id.activity_classify_list_one)
    TextView activityClassifyListOne;
    @Bind(R.id.activity_new_shop_picture_layout_one)
    LinearLayout activityNewShopPictureLayoutOne;
    @Bind(R.id.activity_classify_list_two)
    TextView activityClassifyListTwo;
    @Bind(R.id.activity_new_shop_picture_layout_two)
    LinearLayout activityNewShopPictureLayoutTwo;
    @Bind(R.id.activity_classify_list_three)
    TextView activityClassifyListThree;
    @Bind(R.id.activity_new_shop_picture_layout_three)
    LinearLayout activityNewShopPictureLayoutThree;
    @Bind(R.id.layout_five)
    LinearLayout layoutFive;


    @Bind(R.id.layout_six)
    LinearLayout layoutSix;
    @Bind(R.id.layout_seven)
    LinearLayout layoutSeven;

    @Bind(R.id.layout_eight)
    LinearLayout layoutEight;


    @Bind(R.id.layout_nine)
    LinearLayout layoutNine;
    @Bind(R.id.layout_ten)
    LinearLayout layoutTen;

    @Bind(R.id.activity_company_info_left_layout)
    LinearLayout activityCompanyInfoLeftLayout;
    @Bind(R.id.activity_company_info_right_layout)
    RelativeLayout activityCompanyInfoRightLayout;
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
    private Shop shop;
    /**
     * Product list read once in onCreate. It must hold at least one item, because onCreate shows
     * data.get(0) before any scrolling.
     */
    private List<Item> data;
    @Bind(R.id.address_search_springview)
    SpringView addressSearchSpringview;
    @Bind(R.id.activity_new_shop_one)
    LinearLayout activityNewShopOne;
    private AgencyAdapter crowdFundingAdapter;
    /**
     * Shared by the dialog's adapter and getGankInto: the adapter reads this list, and getGankInto
     * refills it and then notifies the adapter.
     */
    private List<AgencyEntity> crowdFundingAllEntities = new ArrayList<>();
    /**
     * Recycler view of the most recently built dialog. DialogShow reassigns it on each call, and
     * initRecyclerView uses it, so it must be set before that call.
     */
    private RecyclerView two;
    /**
     * Indexed by the tapped row position in the dialog list. The five entries line up with the
     * five entities that getGankInto adds, so row 0 opens the first URL, and a position of 5 or
     * more would throw ArrayIndexOutOfBoundsException.
     */
    private String[] categoryUrls = {
            "https://shop.sample-store.example/mobile/index.php?m=category&a=products&id=3",
            "https://shop.sample-store.example/mobile/index.php?m=category&a=products&id=4",
            "https://shop.sample-store.example/mobile/index.php?m=category&a=products&id=5",
            "https://shop.sample-store.example/mobile/index.php?m=category&a=products&id=6",
            "https://shop.sample-store.example/mobile/index.php?m=category&a=products&id=1",

    };
    /**
     * layoutThree holds the view with id fragment_one_video and layoutTwo the one with id
     * fragment_one_know. They are not the layout_three and layout_two views that onViewClicked
     * handles, and onItemChanged only recolours them.
     */
    private TextView layoutThree;
    private TextView layoutTwo;

    /**
     * Order matters here: the window feature is requested before setContentView, and views are
     * bound and looked up only after the layout is set. The adapter is attached before
     * onItemChanged(data.get(0)) fills the info block for the first product.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android throws if a window feature is requested after content has been added, so this
        // call must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_new_shop);
        // ButterKnife can find the bound ids only once activity_new_shop is inflated, and a
        // missing required id makes this call throw.
        ButterKnife.bind(this);
        currentItemName = (TextView) findViewById(R.id.item_name);
        currentItemPrice = (TextView) findViewById(R.id.item_price);
        layoutOne = (LinearLayout) findViewById(R.id.fragment_one_layout);
        layoutTwo = (TextView) findViewById(R.id.fragment_one_know);
        layoutThree = (TextView) findViewById(R.id.fragment_one_video);
        shop = Shop.get();
        data = shop.getData();
        itemPicker = (DiscreteScrollView) findViewById(R.id.item_picker);
        itemPicker.setOrientation(Orientation.HORIZONTAL);

        // Registers this activity, so every change of the centred item reaches
        // onCurrentItemChanged.
        itemPicker.addOnItemChangedListener(this);

        // The picker sees the wrapping adapter while data keeps the real items, so positions
        // reported by the picker go through getRealPosition.
        infiniteAdapter = InfiniteScrollAdapter.wrap(new ShopAdapter(data));
        itemPicker.setAdapter(infiniteAdapter);
        itemPicker.setItemTransitionTimeMillis(DiscreteScrollViewOptions.getTransitionTime());
        // Minimum and maximum scale are both 1, so items keep full size whether centred or not.
        itemPicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(1f)
                .build());
        // Fills name, price, colours and animation for the first product without waiting for a
        // scroll. An empty data list makes this throw IndexOutOfBoundsException.
        onItemChanged(data.get(0));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home:
                finish();
                break;
            default:
                showUnsupportedSnackBar();
                break;
        }
    }

    /**
     * Runs on every centred-item change, including the call from onCreate, so the text, colours
     * and both animations restart for each product.
     */
    private void onItemChanged(Item item) {
        currentItemName.setText(item.getName());
        currentItemPrice.setText(item.getPrice());
        // The check reads back the text just set on the name view, so it matches exactly when
        // item.getName() equals that literal. That product gets buy_black on all four text views,
        // and every other product gets white.
        if (currentItemName.getText().toString().equals("松茸")) {
            currentItemName.setTextColor(getResources().getColor(R.color.buy_black));
            currentItemPrice.setTextColor(getResources().getColor(R.color.buy_black));
            layoutTwo .setTextColor(getResources().getColor(R.color.buy_black));
            layoutThree.setTextColor(getResources().getColor(R.color.buy_black));
        } else {
            currentItemName.setTextColor(getResources().getColor(R.color.white));
            currentItemPrice.setTextColor(getResources().getColor(R.color.white));
            layoutTwo .setTextColor(getResources().getColor(R.color.white));
            layoutThree.setTextColor(getResources().getColor(R.color.white));
        }
        // Starts the price 1200 pixels below its laid-out position and moves it back to 0 over
        // 1500 ms.
        ObjectAnimator animator2 =
                ObjectAnimator.ofFloat(currentItemPrice, "translationY", new float[]{1200, 0})
                        .setDuration(1500);
        animator2.start();
        // A Handler created on the UI thread posts to the main looper. The runnable starts the
        // info-block slide 500 ms later, so the block settles at about 2000 ms while the price
        // lands at 1500 ms. Each item change posts its own runnable.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // slide the info layout in after the price
                ObjectAnimator animator2 =
                        ObjectAnimator.ofFloat(layoutOne, "translationY", new float[]{1200, 0})
                                .setDuration(1500);
                animator2.start();

            }
        }, 500);

    }

    /**
     * adapterPosition counts positions of the wrapping adapter; getRealPosition turns it into the
     * index used with data, which must lie within data's size.
     */
    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        int positionInDataSet = infiniteAdapter.getRealPosition(adapterPosition);
        onItemChanged(data.get(positionInDataSet));
    }

    /**
     * Anchors the snackbar to the picker, so it appears within this activity's view hierarchy.
     */
    private void showUnsupportedSnackBar() {
        Snackbar.make(itemPicker, R.string.msg_unsupported_op, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Every id listed here has a case below, and the default branch does nothing. Several ids
     * share a page: layout_two and the tenth entry's layout open the same one, as do layout_three
     * and the video layout, and layout_four and the eighth text entry. Each page address travels
     * as the extra_data string extra.
     */
    @OnClick({R.id.activity_company_info_left_layout, R.id.fragment_one_know, R.id.activity_classify_list_text_one,
            R.id.activity_classify_list_text_two, R.id.activity_classify_list_text_three, R.id.activity_classify_list_text_four, R.id.activity_classify_list_text_five,
            R.id.activity_classify_list_text_six, R.id.activity_classify_list_text_seven, R.id.activity_classify_list_text_eight, R.id.activity_classify_list_text_nine,
            R.id.activity_classify_list_text_ten_layout, R.id.activity_classify_list_text_ten, R.id.fragment_one_video_layout, R.id.fragment_one_buy,
            R.id.layout_two, R.id.layout_three,R.id.layout_four
            })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only this id opens the dialog instead of a web page.
            case R.id.activity_company_info_left_layout:
                DialogShow();
                break;
            case R.id.activity_classify_list_text_one:
                Intent intentEight = new Intent(this, AllWebActivity.class);
                intentEight.putExtra("extra_data", "https://info.sample-guide.example/gysh/index.html");
                startActivity(intentEight);
                break;
            case R.id.activity_classify_list_text_two:
                Intent intentNine = new Intent(this, AllWebActivity.class);
                intentNine.putExtra("extra_data", "https://info.sample-guide.example/srxg/index.html");
                startActivity(intentNine);
                break;
            case R.id.activity_classify_list_text_three:
                Intent intentTen = new Intent(this, AllWebActivity.class);
                intentTen.putExtra("extra_data", "https://info.sample-guide.example/shcm/index.html");
                startActivity(intentTen);
                break;
            case R.id.activity_classify_list_text_four:
                Intent intentEleven = new Intent(this, AllWebActivity.class);
                intentEleven.putExtra("extra_data", "https://info.sample-guide.example/ggjs/index.html");
                startActivity(intentEleven);
                break;
            case R.id.activity_classify_list_text_five:
                Intent intentTwelve = new Intent(this, AllWebActivity.class);
                intentTwelve.putExtra("extra_data", "https://info.sample-guide.example/shgy/index.html");
                startActivity(intentTwelve);
                break;
            case R.id.activity_classify_list_text_six:
                Intent intentThirteen = new Intent(this, AllWebActivity.class);
                intentThirteen.putExtra("extra_data", "https://info.sample-guide.example/srbx/index.html");
                startActivity(intentThirteen);
                break;

            case R.id.activity_classify_list_text_seven:
                Intent intentFourteen = new Intent(this, AllWebActivity.class);
                intentFourteen.putExtra("extra_data", "https://info.sample-guide.example/lxsh/index.html");
                startActivity(intentFourteen);
                break;
            case R.id.activity_classify_list_text_eight:
                Intent intentFifteen = new Intent(this, AllWebActivity.class);
                intentFifteen.putExtra("extra_data", "https://info.sample-guide.example/srcf/index.html");
                startActivity(intentFifteen);
                break;
            // The tenth entry's layout and its text open different pages, so which of the two
            // views receives the tap decides the destination.
            case R.id.activity_classify_list_text_ten_layout:
                Intent intentSeven = new Intent(this, AllWebActivity.class);
                intentSeven.putExtra("extra_data", "https://info.sample-guide.example/zjyn/index.html");
                startActivity(intentSeven);
                break;

            case R.id.activity_classify_list_text_ten:
                Intent intentSixteen = new Intent(this, AllWebActivity.class);
                intentSixteen.putExtra("extra_data", "https://info.sample-guide.example/wtfk/index.html");
                startActivity(intentSixteen);
                break;

            // These three cases open fixed pages; they do not depend on which product is centred
            // in the picker.
            case R.id.fragment_one_know:
                Intent intentOne = new Intent(this, AllWebActivity.class);
                intentOne.putExtra("extra_data", "https://shop.sample-store.example/mobile/index.php?m=crowd_funding&a=info&id=11");
                startActivity(intentOne);
                break;
            case R.id.fragment_one_video_layout:
                Intent intentTwo = new Intent(this, AllWebActivity.class);
                intentTwo.putExtra("extra_data", "https://info.sample-guide.example/jcsp/index.html");
                startActivity(intentTwo);
                break;
            case R.id.fragment_one_buy:
                Intent intentThree = new Intent(this, AllWebActivity.class);
                intentThree.putExtra("extra_data", "https://shop.sample-store.example/mobile/index.php?m=goods&id=23&u=0");
                startActivity(intentThree);
                break;

            case R.id.layout_two:
                Intent intentFour = new Intent(this, AllWebActivity.class);
                intentFour.putExtra("extra_data", "https://info.sample-guide.example/zjyn/index.html");
                startActivity(intentFour);
                break;
            case R.id.layout_three:
                Intent intentFive = new Intent(this, AllWebActivity.class);
                intentFive.putExtra("extra_data", "https://info.sample-guide.example/jcsp/index.html");
                startActivity(intentFive);
                break;
            case R.id.layout_four:
                Intent intentSix = new Intent(this, AllWebActivity.class);
                intentSix.putExtra("extra_data", "https://info.sample-guide.example/srcf/index.html");
                startActivity(intentSix);
                break;
            default:
                break;

        }
    }

    /**
     * Builds a fresh dialog on every call. It inflates dialog_one into the dialog's window, wires
     * the close area and the product-list button, and fills the category list. It then sizes the
     * window to the full display width with a minimum height of 30% of the display height and pins
     * it to the top.
     */
    private void DialogShow() {
        final Dialog dlg = new Dialog(this, R.style.WhiteDialog);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_one);
        ImageView one = (ImageView) window.findViewById(R.id.dialog_one_image_one);
        // Stored in a field because initRecyclerView, called below, reads two rather than
        // receiving the view as an argument.
        two = (RecyclerView) window.findViewById(R.id.activity_yuan_xin_crowd_recycler_view);
        LinearLayout three = (LinearLayout) window.findViewById(R.id.dialog_one_image_two);
        RelativeLayout four = (RelativeLayout) window.findViewById(R.id.dialog_one_image_one_layout);

        one.setTag(dlg);
        two.setTag(dlg);
        three.setTag(dlg);
        four.setTag(dlg);
        // Must come after two is assigned above, or initRecyclerView would call methods on a null
        // view.
        initRecyclerView();

        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This area is the only view in the dialog whose listener dismisses it.
                dlg.dismiss();
            }
        });


        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the product list on top while the dialog stays showing, so returning to
                // this activity finds the dialog still open.
                startActivity(new Intent(ShopActivity.this, ProductListActivity.class));
            }
        });


        Display display = getWindowManager().getDefaultDisplay();
        // Truncated to int: for a display 1920 pixels high this gives 576 as the minimum height of
        // the dialog's root layout.
        int dialogMinimumHeight = (int) (display.getHeight() * 0.3);
        LinearLayout layout = (LinearLayout) window.findViewById(R.id.dialog_one);
        layout.setMinimumHeight(dialogMinimumHeight);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width equals the display width in pixels, for example 1080 on a 1080-wide screen, so the
        // dialog spans edge to edge.
        params.width = getWindowManager().getDefaultDisplay().getWidth();
        window.setGravity(Gravity.TOP);
        // The changed params take effect only once written back to the window.
        window.setAttributes(params);


        dlg.show();
    }

    /**
     * Sets up the category list inside the dialog. A tap opens NewAllWebActivity with
     * categoryUrls[position], not with the URL stored on the entity.
     */
    private void initRecyclerView() {
        // A new adapter is created for each dialog, but all of them share crowdFundingAllEntities,
        // so the list content is the same every time.
        crowdFundingAdapter = new AgencyAdapter(this, crowdFundingAllEntities);
        crowdFundingAdapter.setOnItemClickListener(new AgencyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                crowdFundingAllEntities.get(position).getText();
                Intent intentTwo = new Intent(ShopActivity.this, NewAllWebActivity.class);
                // Tapping the second row (position 1) opens categoryUrls[1], the page paired with
                // the second entity that getGankInto adds.
                intentTwo.putExtra("extra_data", categoryUrls[position]);
                startActivity(intentTwo);
            }
        });
        two.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        two.setAdapter(crowdFundingAdapter);
        // Turning off focus and nested scrolling keeps the list from taking focus and leaves
        // scrolling to the dialog's own layout.
        two.setFocusable(false);
        two.setNestedScrollingEnabled(false);
        // Filled after the adapter is attached, so the notifyDataSetChanged at the end of
        // getGankInto refreshes this dialog's list.
        getGankInto();

    }

    /**
     * Fills the shared entity list with five fixed categories. Their order must match
     * categoryUrls.
     */
    private void getGankInto() {
        // Clearing first keeps the list at five rows. Without it each reopening would append
        // another five, giving 10, then 15 rows, while categoryUrls stays at five entries.
        crowdFundingAllEntities.clear();

        // Each entity pairs a display label with a category URL, and the row order set here is the
        // order categoryUrls relies on.
        AgencyEntity entity = new AgencyEntity();
        entity.setText("根菜类");
        entity.setUrl("https://shop.sample-store.example/mobile/index.php?m=category&a=products&id=3");
        crowdFundingAllEntities.add(entity);

        AgencyEntity entityOne = new AgencyEntity();
        entityOne.setText("菌类");
        entityOne.setUrl("https://shop.sample-store.example/mobile/index.php?m=category&a=products&id=4");
        crowdFundingAllEntities.add(entityOne);

        AgencyEntity entityTwo = new AgencyEntity();
        entityTwo.setText("花果类");
        entityTwo.setUrl("https://shop.sample-store.example/mobile/index.php?m=category&a=products&id=5");
        crowdFundingAllEntities.add(entityTwo);

        AgencyEntity entityThree = new AgencyEntity();
        entityThree.setText("茶品类");
        entityThree.setUrl("https://shop.sample-store.example/mobile/index.php?m=category&a=products&id=6");
        crowdFundingAllEntities.add(entityThree);

        AgencyEntity entityFour = new AgencyEntity();
        entityFour.setText("其他类");
        entityFour.setUrl("https://shop.sample-store.example/mobile/index.php?m=category&a=products&id=1");
        crowdFundingAllEntities.add(entityFour);


        // Notifies only the adapter created most recently, since crowdFundingAdapter is reassigned
        // for each dialog.
        crowdFundingAdapter.notifyDataSetChanged();

    }


}
