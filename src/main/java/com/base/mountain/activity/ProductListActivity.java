/*
 * Shows a product home screen made of an auto-advancing image banner, two fixed promo images and
 * five horizontal product rows, each row with a "more" link to its category. onCreate binds the
 * views, starts two asynchronous requests and sets up the rows. The getWebInfo response fills the
 * five entity lists from five JSON arrays and notifies their adapters, and the getAdvertisement
 * response starts the banner through initBanner. Tapping a row item opens that product's page in
 * AllWebActivity. Tapping a "more" link reads the cat_id field that getWebInfo last wrote and
 * opens the category in NewAllWebActivity.
 */
package com.base.mountain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.mountain.R;
import com.base.mountain.adapter.YuanXinFairNewCompanyAdapter;
import com.base.mountain.adapter.YuanXinFairNewCompanyAdapterFive;
import com.base.mountain.adapter.YuanXinFairNewCompanyAdapterFour;
import com.base.mountain.adapter.YuanXinFairNewCompanyAdapterThree;
import com.base.mountain.adapter.YuanXinFairNewCompanyAdapterTwo;
import com.base.mountain.app.AppManager;
import com.base.mountain.cookie.Utils;
import com.base.mountain.entity.YuanXinFairNewCompanyEntity;
import com.base.mountain.entity.YuanXinFairNewCompanyEntityFive;
import com.base.mountain.entity.YuanXinFairNewCompanyEntityFour;
import com.base.mountain.entity.YuanXinFairNewCompanyEntityThree;
import com.base.mountain.entity.YuanXinFairNewCompanyEntityTwo;
import com.base.mountain.recyclerview.DividerGridItemDecoration;
import com.base.mountain.viewflow.CircleFlowIndicator;
import com.base.mountain.viewflow.ViewFlow;
import com.base.mountain.viewflow.ViewflowAdapter;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListActivity extends BaseActivity {
    @Bind(R.id.home_viewflow)
    ViewFlow homeViewflow;
    @Bind(R.id.home_viewflowindic)
    CircleFlowIndicator homeViewflowindic;
    @Bind(R.id.home_framelayout)
    FrameLayout homeFramelayout;
    @Bind(R.id.activity_company_info_left_layout)
    LinearLayout activityCompanyInfoLeftLayout;
    @Bind(R.id.activity_company_info_right_layout)
    RelativeLayout activityCompanyInfoRightLayout;
    @Bind(R.id.activity_yuan_xin_fair_new_detail_company_recycler_view)
    RecyclerView activityYuanXinFairNewDetailCompanyRecyclerView;
    @Bind(R.id.activity_product_list_two)
    RecyclerView activityProductListTwo;
    @Bind(R.id.activity_product_list_three)
    RecyclerView activityProductListThree;
    @Bind(R.id.activity_product_list_four)
    RecyclerView activityProductListFour;
    @Bind(R.id.activity_product_list_five)
    RecyclerView activityProductListFive;
    @Bind(R.id.activity_product_list_layout)
    LinearLayout activityProductListLayout;
    @Bind(R.id.activity_product_list_more_one)
    TextView activityProductListMoreOne;
    @Bind(R.id.activity_product_list_more_two)
    TextView activityProductListMoreTwo;
    @Bind(R.id.activity_product_list_more_three)
    TextView activityProductListMoreThree;
    @Bind(R.id.activity_product_list_more_four)
    TextView activityProductListMoreFour;
    @Bind(R.id.activity_product_list_more_five)
    TextView activityProductListMoreFive;
    @Bind(R.id.activity_produce_list_image_one)
    ImageView activityProduceListImageOne;
    @Bind(R.id.activity_produce_list_image_two)
    ImageView activityProduceListImageTwo;
    @Bind(R.id.activity_product_list_all_goods)
    TextView activityProductListAllGoods;

    /**
     * Banner image URLs handed to ViewflowAdapter. getAdvertisement clears and refills this list
     * just before it calls initBanner.
     */
    private ArrayList<String> imageUrlList = new ArrayList<>();
    ArrayList<String> linkUrlArray = new ArrayList<>();
    private YuanXinFairNewCompanyAdapter yuanXinFairNewCompanyAdapter;
    private YuanXinFairNewCompanyAdapterTwo yuanXinFairNewCompanyAdapterTwo;
    private YuanXinFairNewCompanyAdapterThree yuanXinFairNewCompanyAdapterThree;
    private YuanXinFairNewCompanyAdapterFour yuanXinFairNewCompanyAdapterFour;
    private YuanXinFairNewCompanyAdapterFive yuanXinFairNewCompanyAdapterFive;
    /**
     * Each list is given to its adapter in initRecyclerView. getWebInfo appends to the same list
     * object, and item clicks index into it by position, so each list and its adapter must stay
     * paired.
     */
    private List<YuanXinFairNewCompanyEntity> yuanXinFairNewCompanyEntities = new ArrayList<>();
    private List<YuanXinFairNewCompanyEntityTwo> yuanXinFairNewCompanyEntitiesTwo = new ArrayList<>();
    private List<YuanXinFairNewCompanyEntityThree> yuanXinFairNewCompanyEntitiesThree = new ArrayList<>();
    private List<YuanXinFairNewCompanyEntityFour> yuanXinFairNewCompanyEntitiesFour = new ArrayList<>();
    private List<YuanXinFairNewCompanyEntityFive> yuanXinFairNewCompanyEntitiesFive = new ArrayList<>();
    /**
     * Category id for row one's "more" link. getWebInfo overwrites it with the cat_id of each item
     * in best_goods2 in turn. It stays "1" if that array is empty or the request fails, and
     * onViewClicked passes it to Integer.parseInt, so it must hold an integer.
     */
    private String cat_idOne = "1";
    /**
     * cat_idTwo to cat_idFive work the same way for the other rows, fed from best_goods3 to
     * best_goods6 in that order.
     */
    private String cat_idTwo = "1";
    private String cat_idThree = "1";
    private String cat_idFour = "1";
    private String cat_idFive = "1";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
        setContentView(R.layout.activity_product_list);
        // Must follow setContentView, since binding looks up every @Bind view in the inflated
        // layout, and every later step in onCreate uses those fields.
        ButterKnife.bind(this);
        // Both requests return at once, and their handlers run later on the main thread, after
        // onCreate has returned. That is why getWebInfo can be started before initRecyclerView
        // even though its handler uses the adapters that initRecyclerView creates.
        getWebInfo();
        getAdvertisement();
        initRecyclerView();
        initView();
        //添加Activity到堆栈
        AppManager.getAppManager().addActivity(this);
    }
    /**
     * GETs the mall home data with app=1, reusing the stored login cookies when there are any. The
     * JSON response fills the five product rows.
     */
    private void getWebInfo() {
        String url = "https://mall.example/mobile/index.php";
        AsyncHttpClient client = new AsyncHttpClient();
        // The cookies are copied into a fresh BasicCookieStore that belongs to this client only.
        // Nothing is sent back to Utils.
        if(Utils.getCookies()!=null){
            BasicCookieStore bcs = new BasicCookieStore();
            bcs.addCookies(Utils.getCookies().toArray(new Cookie[Utils.getCookies().size()]));
            client.setCookieStore(bcs);
        }
        RequestParams params = new RequestParams();
        params.put("app",1);
        client.get(url,params, new TextHttpResponseHandler() {
            // On failure nothing happens: the rows stay empty and the cat_id fields keep "1".
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("获取用户信息获取用户信息",responseString);
                // Any JSONException, such as a missing best_goodsN key or an item without one of
                // the five fields, jumps to the empty catch. Items already appended to earlier
                // lists stay there, but no adapter is notified, so they do not appear.
                try {
                    JSONObject object = new JSONObject(responseString);
                    // getJSONArray throws if best_goods2 is absent or is not an array, so all five
                    // keys must be present for the later rows to fill.
                    JSONArray array = object.getJSONArray("best_goods2");
                    if(array.length()!=0){
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            String goods_name = jsonObject.getString("goods_name");
                            String shop_price = jsonObject.getString("shop_price");
                            String goods_thumb = jsonObject.getString("goods_thumb");
                            String goods_id = jsonObject.getString("goods_id");
                            // Overwritten on every item, so the last item wins. For items with
                            // cat_id 12, 12 and 15, the field ends as "15".
                            cat_idOne = jsonObject.getString("cat_id");
                            // goods_thumb is a relative path appended to the site root to form an
                            // absolute image URL. For example, a thumb of images/a.jpg ends up
                            // right after the root's trailing slash.
                            String image = "https://mall.example/"+goods_thumb;
                            YuanXinFairNewCompanyEntity menuBean = new YuanXinFairNewCompanyEntity();
                            menuBean.setName(goods_name);
                            menuBean.setPrice(shop_price);
                            menuBean.setImage(image);
                            menuBean.setId(goods_id);
                            // This appends to the very list the adapter was built with. The view
                            // picks the new items up only at the notifyDataSetChanged calls below.
                            yuanXinFairNewCompanyEntities.add(menuBean);
                        }
                    }
                    // Rows two to five repeat the same parsing against best_goods3 to best_goods6,
                    // each into its own entity type, list and cat_id field.
                    JSONArray arrayTwo = object.getJSONArray("best_goods3");
                    if(arrayTwo.length()!=0){
                        for (int i = 0; i < arrayTwo.length(); i++) {
                            JSONObject jsonObject = arrayTwo.getJSONObject(i);
                            String goods_name = jsonObject.getString("goods_name");
                            String shop_price = jsonObject.getString("shop_price");
                            String goods_thumb = jsonObject.getString("goods_thumb");
                            String goods_id = jsonObject.getString("goods_id");
                            cat_idTwo = jsonObject.getString("cat_id");
                            String image = "https://mall.example/"+goods_thumb;
                            YuanXinFairNewCompanyEntityTwo menuBean = new YuanXinFairNewCompanyEntityTwo();
                            menuBean.setName(goods_name);
                            menuBean.setPrice(shop_price);
                            menuBean.setImage(image);
                            menuBean.setId(goods_id);
                            yuanXinFairNewCompanyEntitiesTwo.add(menuBean);
                        }
                    }
                    JSONArray arrayThree = object.getJSONArray("best_goods4");
                    if(arrayThree.length()!=0){
                        for (int i = 0; i < arrayThree.length(); i++) {
                            JSONObject jsonObject = arrayThree.getJSONObject(i);
                            String goods_name = jsonObject.getString("goods_name");
                            String shop_price = jsonObject.getString("shop_price");
                            String goods_thumb = jsonObject.getString("goods_thumb");
                            String goods_id = jsonObject.getString("goods_id");
                            cat_idThree = jsonObject.getString("cat_id");
                            String image = "https://mall.example/"+goods_thumb;
                            YuanXinFairNewCompanyEntityThree menuBean = new YuanXinFairNewCompanyEntityThree();
                            menuBean.setName(goods_name);
                            menuBean.setPrice(shop_price);
                            menuBean.setImage(image);
                            menuBean.setId(goods_id);
                            yuanXinFairNewCompanyEntitiesThree.add(menuBean);
                        }
                    }
                    JSONArray arrayFour = object.getJSONArray("best_goods5");
                    if(arrayFour.length()!=0){
                        for (int i = 0; i < arrayFour.length(); i++) {
                            JSONObject jsonObject = arrayFour.getJSONObject(i);
                            String goods_name = jsonObject.getString("goods_name");
                            String shop_price = jsonObject.getString("shop_price");
                            String goods_thumb = jsonObject.getString("goods_thumb");
                            String goods_id = jsonObject.getString("goods_id");
                            cat_idFour = jsonObject.getString("cat_id");
                            String image = "https://mall.example/"+goods_thumb;
                            YuanXinFairNewCompanyEntityFour menuBean = new YuanXinFairNewCompanyEntityFour();
                            menuBean.setName(goods_name);
                            menuBean.setPrice(shop_price);
                            menuBean.setImage(image);
                            menuBean.setId(goods_id);
                            yuanXinFairNewCompanyEntitiesFour.add(menuBean);
                        }
                    }
                    JSONArray arrayFive = object.getJSONArray("best_goods6");
                    if(arrayFive.length()!=0){
                        for (int i = 0; i < arrayFive.length(); i++) {
                            JSONObject jsonObject = arrayFive.getJSONObject(i);
                            String goods_name = jsonObject.getString("goods_name");
                            String shop_price = jsonObject.getString("shop_price");
                            String goods_thumb = jsonObject.getString("goods_thumb");
                            String goods_id = jsonObject.getString("goods_id");
                            cat_idFive = jsonObject.getString("cat_id");
                            String image = "https://mall.example/"+goods_thumb;
                            YuanXinFairNewCompanyEntityFive menuBean = new YuanXinFairNewCompanyEntityFive();
                            menuBean.setName(goods_name);
                            menuBean.setPrice(shop_price);
                            menuBean.setImage(image);
                            menuBean.setId(goods_id);
                            yuanXinFairNewCompanyEntitiesFive.add(menuBean);
                        }
                    }
                    // Reached only when all five arrays parsed. This step relies on
                    // initRecyclerView having created every adapter, and a null adapter here would
                    // throw NullPointerException, which the JSONException catch does not handle.
                    yuanXinFairNewCompanyAdapter.notifyDataSetChanged();
                    yuanXinFairNewCompanyAdapterTwo.notifyDataSetChanged();
                    yuanXinFairNewCompanyAdapterThree.notifyDataSetChanged();
                    yuanXinFairNewCompanyAdapterFour.notifyDataSetChanged();
                    yuanXinFairNewCompanyAdapterFive.notifyDataSetChanged();
                } catch (JSONException e) {
                }
            }
        });
    }

    /**
     * Loads the two fixed promo images with Picasso. back_pink is shown while each image loads and
     * also stays when a load fails.
     */
    private void initView() {
        String urlOne = "https://mall.example/data/afficheimg/1499912750825562057.jpg";
        String urlTwo = "https://mall.example/data/afficheimg/1499912760938137466.jpg";
        Picasso.with(ProductListActivity.this).load(urlOne).placeholder(R.drawable.back_pink)
                .error(R.drawable.back_pink).into(activityProduceListImageOne);
        Picasso.with(ProductListActivity.this).load(urlTwo).placeholder(R.drawable.back_pink)
                .error(R.drawable.back_pink).into(activityProduceListImageTwo);
    }

    /**
     * Builds all five rows the same way: an adapter over the row's entity list, an item click that
     * opens the product page, and a single-row horizontal layout. Must run after ButterKnife.bind,
     * since it uses the bound RecyclerViews.
     */
    private void initRecyclerView() {
        yuanXinFairNewCompanyAdapter = new YuanXinFairNewCompanyAdapter(this, yuanXinFairNewCompanyEntities, this);
        yuanXinFairNewCompanyAdapter.setOnItemClickListener(new YuanXinFairNewCompanyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the list paired with this adapter, so it has to be read from
                // that same list. The product id goes into a goods page URL with u=0, which
                // reaches AllWebActivity through the extra_data extra.
                String idOne = yuanXinFairNewCompanyEntities.get(position).getId();
                String webView = "https://mall.example/mobile/index.php?m=goods&id="+idOne+"&u=0";
                Log.i("企业列表",webView);
                Intent intent = new Intent(ProductListActivity.this, AllWebActivity.class);
                intent.putExtra("extra_data", webView);
                startActivity(intent);
            }
        });
        // One span with HORIZONTAL orientation gives a single row of items that scrolls sideways.
        activityYuanXinFairNewDetailCompanyRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        activityYuanXinFairNewDetailCompanyRecyclerView.addItemDecoration(new DividerGridItemDecoration(getApplicationContext()));
        activityYuanXinFairNewDetailCompanyRecyclerView.setAdapter(yuanXinFairNewCompanyAdapter);
        // With nested scrolling off, an enclosing scroll container handles the vertical gesture
        // instead of sharing it with this list. setFocusable(false) keeps the list from taking
        // focus, which could otherwise make the container jump to it.
        activityYuanXinFairNewDetailCompanyRecyclerView.setNestedScrollingEnabled(false);
        activityYuanXinFairNewDetailCompanyRecyclerView.setFocusable(false);

        // Rows two to five follow the same pattern, each with its own adapter class, entity list
        // and RecyclerView. A click in row N must read list N.
        yuanXinFairNewCompanyAdapterTwo = new YuanXinFairNewCompanyAdapterTwo(this, yuanXinFairNewCompanyEntitiesTwo, this);
        yuanXinFairNewCompanyAdapterTwo.setOnItemClickListener(new YuanXinFairNewCompanyAdapterTwo.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String idOne = yuanXinFairNewCompanyEntitiesTwo.get(position).getId();
                String webView = "https://mall.example/mobile/index.php?m=goods&id="+idOne+"&u=0";
                Log.i("企业列表",webView);
                Intent intent = new Intent(ProductListActivity.this, AllWebActivity.class);
                intent.putExtra("extra_data", webView);
                startActivity(intent);
            }
        });
        activityProductListTwo.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        activityProductListTwo.addItemDecoration(new DividerGridItemDecoration(getApplicationContext()));
        activityProductListTwo.setAdapter(yuanXinFairNewCompanyAdapterTwo);
        activityProductListTwo.setNestedScrollingEnabled(false);
        activityProductListTwo.setFocusable(false);


        yuanXinFairNewCompanyAdapterThree = new YuanXinFairNewCompanyAdapterThree(this, yuanXinFairNewCompanyEntitiesThree, this);
        yuanXinFairNewCompanyAdapterThree.setOnItemClickListener(new YuanXinFairNewCompanyAdapterThree.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String idOne = yuanXinFairNewCompanyEntitiesThree.get(position).getId();
                String webView = "https://mall.example/mobile/index.php?m=goods&id="+idOne+"&u=0";
                Log.i("企业列表",webView);
                Intent intent = new Intent(ProductListActivity.this, AllWebActivity.class);
                intent.putExtra("extra_data", webView);
                startActivity(intent);
            }
        });
        activityProductListThree.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        activityProductListThree.addItemDecoration(new DividerGridItemDecoration(getApplicationContext()));
        activityProductListThree.setAdapter(yuanXinFairNewCompanyAdapterThree);
        activityProductListThree.setNestedScrollingEnabled(false);
        activityProductListThree.setFocusable(false);


        yuanXinFairNewCompanyAdapterFour = new YuanXinFairNewCompanyAdapterFour(this, yuanXinFairNewCompanyEntitiesFour, this);
        yuanXinFairNewCompanyAdapterFour.setOnItemClickListener(new YuanXinFairNewCompanyAdapterFour.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String idOne = yuanXinFairNewCompanyEntitiesFour.get(position).getId();
                String webView = "https://mall.example/mobile/index.php?m=goods&id="+idOne+"&u=0";
                Log.i("企业列表",webView);
                Intent intent = new Intent(ProductListActivity.this, AllWebActivity.class);
                intent.putExtra("extra_data", webView);
                startActivity(intent);
            }
        });
        activityProductListFour.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        activityProductListFour.addItemDecoration(new DividerGridItemDecoration(getApplicationContext()));
        activityProductListFour.setAdapter(yuanXinFairNewCompanyAdapterFour);
        activityProductListFour.setNestedScrollingEnabled(false);
        activityProductListFour.setFocusable(false);

        yuanXinFairNewCompanyAdapterFive = new YuanXinFairNewCompanyAdapterFive(this, yuanXinFairNewCompanyEntitiesFive, this);
        yuanXinFairNewCompanyAdapterFive.setOnItemClickListener(new YuanXinFairNewCompanyAdapterFive.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String idOne = yuanXinFairNewCompanyEntitiesFive.get(position).getId();
                String webView = "https://mall.example/mobile/index.php?m=goods&id="+idOne+"&u=0";
                Log.i("企业列表",webView);
                Intent intent = new Intent(ProductListActivity.this, AllWebActivity.class);
                intent.putExtra("extra_data", webView);
                startActivity(intent);
            }
        });
        activityProductListFive.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        activityProductListFive.addItemDecoration(new DividerGridItemDecoration(getApplicationContext()));
        activityProductListFive.setAdapter(yuanXinFairNewCompanyAdapterFive);
        activityProductListFive.setNestedScrollingEnabled(false);
        activityProductListFive.setFocusable(false);
    }



    /**
     * 获取图片
     */
    private void getAdvertisement() {
        // POSTs json=1 and type=android to the ads endpoint. The response only decides whether the
        // banner starts, because the three banner URLs are fixed below.
        AsyncHttpClient client = new AsyncHttpClient();
        String url = "https://ads.example/?c=Advertisement&a=list";
        RequestParams params = new RequestParams();
        params.put("json", 1);
        params.put("type","android");
        client.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (homeViewflow == null) {
                    return; // 页面已销毁，视图已解绑
                }
                try {
                    JSONObject object = new JSONObject(responseString);
                    // The has check guards getString, which throws when "error" is absent.
                    if (object.has("error")) {
                        // On "10001" ThreeLoginActivity is started, but parsing goes on, so the banner
                        // can still be set.
                        if (object.getString("error").equals("10001")) {
                            Intent intent = new Intent(ProductListActivity.this, ThreeLoginActivity.class);
                            startActivity(intent);
                        }
                    }
                    Log.i("广告广告广告广告广告",responseString);
                    // Throws when the response has no "list", leaving the banner unset
                    object.getJSONArray("list");
                    // Cleared first so the list holds exactly these three URLs when initBanner
                    // reads it, even if a response is handled more than once.
                    imageUrlList.clear();
                    imageUrlList.add("https://mall.example/data/afficheimg/1500684514328288067.jpg");
                    imageUrlList.add("https://mall.example/data/afficheimg/1500684620989211955.jpg");
                    imageUrlList.add("https://mall.example/data/afficheimg/1500684556523477736.jpg");
                    // 3000 is passed as the banner's time span between automatic advances.
                    initBanner(3000, imageUrlList);
                } catch (JSONException e) {

                }
            }
        });
    }

    /**
     * Sets up homeViewflow with a looping ViewflowAdapter over the given URLs, links the circle
     * indicator and starts automatic advance. The views must still be bound, which
     * getAdvertisement checks before calling this.
     */
    private void initBanner(long time, ArrayList<String> imageUrlList) {
        homeViewflow.setAdapter(new ViewflowAdapter(getApplicationContext(), imageUrlList, linkUrlArray).setInfiniteLoop(true));
        // The side buffer is set to the number of images, which is 3 for the list getAdvertisement
        // passes.
        homeViewflow.setmSideBuffer(imageUrlList.size());
        homeViewflow.setFlowIndicator(homeViewflowindic);
        homeViewflow.setTimeSpan(time);
        // The starting position is size*1000, which is 3000 for three images. That is a multiple
        // of the list size, so a looping adapter that maps positions by modulo starts on the first
        // image, far from position 0 in either direction.
        homeViewflow.setSelection(imageUrlList.size() * 1000);
        homeViewflow.startAutoFlowTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls only the @Bind fields. The adapters and entity lists stay set, so a
        // getWebInfo response arriving after this still finds its adapters.
        ButterKnife.unbind(this);
        //删除创建的Activity
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Handles exactly the nine ids listed here. The back layout finishes the screen, the two promo
     * images and all-goods each open a new ProductListActivity, and the five "more" links open a
     * category page in NewAllWebActivity.
     */
    @OnClick({R.id.activity_company_info_left_layout, R.id.activity_product_list_more_one, R.id.activity_product_list_more_two, R.id.activity_product_list_more_three, R.id.activity_product_list_more_four, R.id.activity_product_list_more_five, R.id.activity_produce_list_image_one, R.id.activity_produce_list_image_two, R.id.activity_product_list_all_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_company_info_left_layout:
                finish();
                break;
            case R.id.activity_produce_list_image_one:
                // Opens another instance of this same screen, which runs its own requests and
                // builds its own rows from scratch.
                startActivity(new Intent(ProductListActivity.this,ProductListActivity.class));
                break;
            case R.id.activity_produce_list_image_two:
                startActivity(new Intent(ProductListActivity.this,ProductListActivity.class));
                break;
            case R.id.activity_product_list_all_goods:
                startActivity(new Intent(ProductListActivity.this,ProductListActivity.class));
                break;
            case R.id.activity_product_list_more_one:
                // Before getWebInfo succeeds, this opens category 1. parseInt also normalises the
                // id, so a cat_id of "07" goes into the URL as 7.
                int one = Integer.parseInt(cat_idOne);
                String webViewOne = "https://mall.example/mobile/index.php?m=category&a=products&id="+one;
                Log.i("企业列表",webViewOne);
                Intent intentTwo = new Intent(ProductListActivity.this, NewAllWebActivity.class);
                intentTwo.putExtra("extra_data", webViewOne);
                startActivity(intentTwo);
                break;
            // The other four "more" links do the same with their own cat_id field. Each of those
            // fields is filled from its own best_goods array.
            case R.id.activity_product_list_more_two:
                int two = Integer.parseInt(cat_idTwo);
                String webViewFour = "https://mall.example/mobile/index.php?m=category&a=products&id="+two;
                Log.i("企业列表",webViewFour);
                Intent intentFour = new Intent(ProductListActivity.this, NewAllWebActivity.class);
                intentFour.putExtra("extra_data", webViewFour);
                startActivity(intentFour);
                break;
            case R.id.activity_product_list_more_three:
                int three = Integer.parseInt(cat_idThree);
                String webViewFive = "https://mall.example/mobile/index.php?m=category&a=products&id="+three;
                Log.i("企业列表",webViewFive);
                Intent intentFive = new Intent(ProductListActivity.this, NewAllWebActivity.class);
                intentFive.putExtra("extra_data", webViewFive);
                startActivity(intentFive);
                break;
            case R.id.activity_product_list_more_four:
                int four = Integer.parseInt(cat_idFour);
                String webViewSix = "https://mall.example/mobile/index.php?m=category&a=products&id="+four;
                Log.i("企业列表",webViewSix);
                Intent intentSix = new Intent(ProductListActivity.this, NewAllWebActivity.class);
                intentSix.putExtra("extra_data", webViewSix);
                startActivity(intentSix);
                break;
            case R.id.activity_product_list_more_five:
                int five = Integer.parseInt(cat_idFive);
                String webViewSeven = "https://mall.example/mobile/index.php?m=category&a=products&id="+five;
                Log.i("企业列表",webViewSeven);
                Intent intentSeven = new Intent(ProductListActivity.this, NewAllWebActivity.class);
                intentSeven.putExtra("extra_data", webViewSeven);
                startActivity(intentSeven);
                break;
        }
    }
}
