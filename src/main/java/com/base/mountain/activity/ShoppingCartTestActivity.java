/*
 * Shows the cart. It fetches the cart over HTTP with the stored cookies, flattens the grouped JSON
 * into ItemTest rows, and keeps those rows in the list handed to TestAdapter, refilling it in
 * place before notifying the adapter. Selection callbacks from the adapter keep the selected copy,
 * the selected count and the displayed total in step. The edit toggle makes one button act as
 * checkout or delete. Checkout sends shop ids, goods ids and a rounded total to the order screen;
 * delete gathers the selected ids and sends a local broadcast.
 */
package com.base.mountain.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.mountain.R;
import com.base.mountain.adapter.TestAdapter;
import com.base.mountain.app.AppManager;
import com.base.mountain.cookie.Utils;
import com.base.mountain.eventbus.FirstEvent;
import com.base.mountain.entity.ItemTest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartTestActivity extends BaseActivity {

	/**
	 * ButterKnife.bind fills these fields through the generated binder, and ButterKnife.unbind
	 * sets them back to null; the two check box fields below differ only by letter case and point
	 * at different ids.
	 */
	@Bind(R.id.activity_shopping_cart_new_new_left_layout)
	LinearLayout activityShoppingCartNewNewLeftLayout;
	@Bind(R.id.activity_shopping_cart_new_new_tvTitle)
	TextView activityShoppingCartNewNewTvTitle;
	@Bind(R.id.activity_shopping_cart_new_new_edit)
	TextView activityShoppingCartNewNewEdit;
	@Bind(R.id.activity_shopping_cart_new_new_tvEditAll)
	LinearLayout activityShoppingCartNewNewTvEditAll;
	@Bind(R.id.activity_shopping_cart_new_new_title_bar)
	RelativeLayout activityShoppingCartNewNewTitleBar;
	@Bind(R.id.activity_shopping_cart_new_new_recycler_view)
	RecyclerView activityShoppingCartNewNewRecyclerView;
	@Bind(R.id.activity_shopping_cart_new_new_checkbox)
	CheckBox activityShoppingCartNewNewCheckbox;
	@Bind(R.id.activity_shopping_cart_new_new_check_box)
	TextView activityShoppingCartNewNewCheckBox;
	@Bind(R.id.activity_shopping_cart_new_new_tvCountMoney_one)
	TextView activityShoppingCartNewNewTvCountMoneyOne;
	@Bind(R.id.activity_shopping_cart_new_new_tvCountMoney)
	TextView activityShoppingCartNewNewTvCountMoney;
	@Bind(R.id.activity_shopping_cart_new_new_tvPostPrice)
	TextView activityShoppingCartNewNewTvPostPrice;
	@Bind(R.id.activity_shopping_cart_new_new_btnSettle)
	TextView activityShoppingCartNewNewBtnSettle;
	@Bind(R.id.activity_shopping_cart_new_new_rlBottomBar)
    RelativeLayout activityShoppingCartNewNewRlBottomBar;

  private TestAdapter adapter;
  /**
   * Holds every cart row from the last successful fetch. The adapter was built over this list, so
   * the list is cleared and refilled in place rather than replaced.
   */
  private List<ItemTest> shoppingCartEntites = new ArrayList<>();
  /**
   * Goods ids gathered for select-all or for deletion; the list is rebuilt from empty each time it
   * is filled.
   */
  private List<String> m_job_ids = new ArrayList<>();
  /**
   * The activity's own copy of the adapter's selected rows, taken on each checked change and read
   * by the checkout and delete branches of onClick.
   */
  private List<ItemTest> m_buyList = new ArrayList<>();

  private List<ItemTest> MyBuyList = new ArrayList<>();

  private double total_money;
  private int m_num;
  private LocalBroadcastManager localBroadcastManager;
  private IntentFilter intentFilter;
  private String abc;
  private String businessId;
  private int all;
  private ArrayList<String> shopIds = new ArrayList<>();
  private ArrayList<String> businessIds = new ArrayList<>();
    private int momeyAll;
  private int userId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shopping_cart_test);
    EventBus.getDefault().register(this);
    // Binding has to come before initRecyclerView, which reads the bound RecyclerView field.
    ButterKnife.bind(this);
    initRecyclerView();
    AppManager.getAppManager().addActivity(this);
  }

  /**
   * No thread mode is given, so EventBus runs this on the thread that posted the event; the
   * setText below therefore needs the event posted from the main thread.
   */
  @Subscribe
  public void onEventMainThread(FirstEvent event) {
    String msg = "onEventMainThread收到了消息：" + event.getMsg();
    Log.d("EventDemo", msg);
    // The title shows the row count minus one: with 5 rows it reads 购物车(4), and with an empty list
    // it reads 购物车(-1).
    int one = shoppingCartEntites.size()-1;
    String two = String.valueOf(one);
    activityShoppingCartNewNewTvTitle.setText("购物车("+two+")");
  }

  /**
   *@description 请求购物车列表
   */
  private void getWebInfo() {
    // A new client is built for each request. When stored cookies exist, they are copied into a
    // fresh cookie store so that the request carries them.
    AsyncHttpClient client = new AsyncHttpClient();
    if (Utils.getCookies() != null) {
      BasicCookieStore bcs = new BasicCookieStore();
      bcs.addCookies(Utils.getCookies().toArray(new Cookie[Utils.getCookies().size()]));
      client.setCookieStore(bcs);
    }

    // 购物车列表的接口
       String url = "https://store.example/mobile/index.php";
       RequestParams params = new RequestParams();
       params.put("m","cart");
       params.put("app","1");
       // The handler is created on the main thread, so its callbacks run there, which lets
       // onSuccess touch views directly.
       client.get(url,params,

               new TextHttpResponseHandler() {
                   // On failure only a toast is shown; the list and title keep their previous
                   // contents.
                   @Override
                   public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                       Toast.makeText(getApplicationContext(),"网络连接异常",Toast.LENGTH_SHORT).show();
                   }

                   @Override
                   public void onSuccess(int i, Header[] headers, String s) {
                       Log.i("购物车详情",s);
                       // Only the title field is checked, but unbind nulls every bound field
                       // together, so one check covers the views used below.
                       if (activityShoppingCartNewNewTvTitle == null) {
                           return; // 页面已销毁，视图已解绑
                       }
                       try {
                           // The expected shape is a top-level goods_list array of groups, each
                           // group holding its own goods_list array of items; the two loops
                           // flatten all groups into one list.
                           JSONObject object = new JSONObject(s);
                           JSONArray array = object.getJSONArray("goods_list");
                           // The list is cleared before parsing, so a JSONException part way
                           // through leaves only the rows parsed so far, and the title and adapter
                           // are not refreshed for them.
                           shoppingCartEntites.clear();
                           for (int a = 0; a <array.length(); a++) {
                               JSONObject dataObject =  array.getJSONObject(a);
                               JSONArray goods_list = dataObject.getJSONArray("goods_list");
                               for (int b = 0; b <goods_list.length(); b++) {
                                   JSONObject goods = goods_list.getJSONObject(b);
                                   String time =getStrTime2(goods.getString("add_time"));
                                   // attr_number and goods_id must hold decimal integers.
                                   // Otherwise Integer.valueOf throws NumberFormatException, which
                                   // is not a JSONException and so is not caught here.
                                   int number = Integer.valueOf(goods.getString("attr_number"));
                                   // The value is discarded, but getString still throws when the
                                   // key is missing, so a goods entry without discount_amount ends
                                   // the parsing.
                                   goods.getString("discount_amount");
                                   String goods_thumb = goods.getString("goods_thumb");
                                   String goods_price = goods.getString("goods_price");
                                   String goods_id = goods.getString("goods_id");
                                   String goods_name = goods.getString("goods_name");
                                   int id = Integer.valueOf(goods_id);
                                   ItemTest entityOne = new ItemTest();
                                   // The goods id serves as both job id and business id, and its
                                   // parsed int serves as commodity id.
                                   entityOne.setJob_id(goods_id);
                                   entityOne.setBusinessId(goods_id);
                                   entityOne.setCommodityId(id);
                                   entityOne.setTime(time);
                                   entityOne.setBuy_num(number);
                                   entityOne.setPrice(goods_price);
                                   entityOne.setName(goods_name);
                                   // The thumb path is appended to the store's base address to
                                   // form the image address.
                                   entityOne.setImage("https://store.example/"+goods_thumb);
                                   // Shop list id, expiry label and discount text are the same
                                   // fixed values for every row.
                                   entityOne.setShopListId(1);
                                   entityOne.setTimeOut("已失效");
                                   entityOne.setFavorable("满99减5，满199减15");
                                   shoppingCartEntites.add(entityOne);
                               }
                           }
                           activityShoppingCartNewNewTvTitle.setText("购物车("+shoppingCartEntites.size()+")");
                           adapter.notifyDataSetChanged();

                       } catch (JSONException e) {
                           Log.i("购物车解析失败", e.toString());
                       }

                   }
               });

  }
 /**
  *@BelongMethod: getStrTime2
  *@Description: 时间戳转换成日期字符串格式
 */
 public static String getStrTime2(String cc_time) {
    String re_StrTime = null;
    // The pattern is applied in the device's default time zone, so the same timestamp can give a
    // different day on another device.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    // add_time is in seconds while Date takes milliseconds, hence the multiply by 1000; for
    // example "86400" becomes 86400000 ms, one day after the epoch. A null or non-numeric string
    // throws NumberFormatException.
    long lcc_time = Long.valueOf(cc_time);
    re_StrTime = sdf.format(new Date(lcc_time * 1000L));
    return re_StrTime;
}

    /**
   *@description 初始化购物车列表和适配器，并请求数据
   */
  private void initRecyclerView() {
    // 创建Adapter
    adapter = new TestAdapter(getApplicationContext(), shoppingCartEntites, this);
    // 点击事件
    adapter.setOnItemClickListener(new TestAdapter.OnItemClickListener() {
      // Every row opens the same fixed product page in AllWebActivity; the view and position are
      // not used.
      @Override
      public void onItemClick(View view, int position) {
            Intent intentTwo = new Intent(ShoppingCartTestActivity.this, AllWebActivity.class);
            intentTwo.putExtra("extra_data", "https://store.example/mobile/index.php?m=goods&id=1&u=0");
            startActivity(intentTwo);
      }
    });

      // 设置点击checkBox的监听
    adapter.setOnMyCheckedChangeListener(new TestAdapter.OnMyCheckedChangeListener() {
      // num comes from the adapter, while m_num is taken from the size of buyList.
      @Override
      public void onCheckedChange(int num,  List<ItemTest> buyList) {

        // Clearing and refilling copies the element references, so adding to or removing from the
        // adapter's list object later does not change m_buyList.
        m_buyList.clear();
        m_buyList.addAll(buyList);

        // The total is rebuilt from scratch on each change. For example, 2 × "15" plus 1 × "30"
        // gives 60.0, and a price of "9.9" counts as 9.9.
        total_money = 0;
        m_num = buyList.size();
          for (int i = 0; i < buyList.size(); i++) {
          // 累加选中商品的金额
          ItemTest entity = buyList.get(i);
          total_money += (entity.getBuy_num() * Double.parseDouble(entity.getPrice()));
        }
        activityShoppingCartNewNewTvCountMoney.setText("¥ " + total_money);
        // 判单是否为全选
        if (num == shoppingCartEntites.size() && num > 0) {
          // 这是全部点击了设置
          activityShoppingCartNewNewCheckbox.setChecked(true);
        } else {
            // 这是没有全部点击设置
          activityShoppingCartNewNewCheckbox.setChecked(false);
        }
      }
    });


    // The layout manager and divider are set before the adapter, and the fetch starts only after
    // the adapter is attached, so the notifyDataSetChanged in the response reaches a wired list.
    activityShoppingCartNewNewRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    activityShoppingCartNewNewRecyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(),LinearLayoutManager.VERTICAL));
    activityShoppingCartNewNewRecyclerView.setAdapter(adapter);
    getWebInfo();

  }


    @Override
    protected void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // After unbind the bound fields are null, and a cart response that is still pending checks
        // for that before touching views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        AppManager.getAppManager().finishActivity();
    }
    /**
     * The binder's debouncing listeners on these four views call this method, and the switch picks
     * the action by view id.
     */
    @OnClick({R.id.activity_shopping_cart_new_new_left_layout, R.id.activity_shopping_cart_new_new_tvEditAll, R.id.activity_shopping_cart_new_new_checkbox, R.id.activity_shopping_cart_new_new_btnSettle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_shopping_cart_new_new_left_layout://返回按钮
                finish();
                break;
            case R.id.activity_shopping_cart_new_new_tvEditAll:
                // The mode is held in the edit label's own text. 编辑 switches to delete mode and
                // any other text switches back to checkout mode; the settle button's text then
                // chooses the branch in its own case below.
                if (activityShoppingCartNewNewEdit.getText().toString().equals("编辑")) {
                    activityShoppingCartNewNewBtnSettle.setText("删除");
                    activityShoppingCartNewNewEdit.setText("完成");
                } else {
                    activityShoppingCartNewNewBtnSettle.setText("结算");
                    activityShoppingCartNewNewEdit.setText("编辑");
                }
                break;
            case R.id.activity_shopping_cart_new_new_checkbox:
                // isChecked already reflects the toggle caused by this click, so a tick selects
                // every row and an untick clears them.
                if (activityShoppingCartNewNewCheckbox.isChecked()) {
                    for (int i = 0; i < shoppingCartEntites.size(); i++) {
                        // Flags are set on the shared entities first, and then the adapter is told
                        // to select or clear all rows.
                        shoppingCartEntites.get(i).setIs_checked(true);
                    }
                    m_num = shoppingCartEntites.size();
                    adapter.cleckAll(true);

                    /*全选之后先清空id列表，再重新收集全部商品id*/
                    m_job_ids.clear();

                    for (int i = 0; i < shoppingCartEntites.size(); i++) {
                        m_job_ids.add(shoppingCartEntites.get(i).getJob_id());
                    }


                } else {
                    for (int i = 0; i < shoppingCartEntites.size(); i++) {
                        shoppingCartEntites.get(i).setIs_checked(false);
                    }
                    m_num = 0;
                    adapter.cleckAll(false);
                    // 取消全选时清空已选列表
                    m_buyList.clear();
                }
                break;
            case R.id.activity_shopping_cart_new_new_btnSettle:
                // The label is compared against the exact text, so any label other than 结算 takes
                // the delete branch.
                if (activityShoppingCartNewNewBtnSettle.getText().toString().equals("结算")){
                    // 计算选中商品的总价
                    all = 0;
                    // Both id lists are cleared first so that repeated taps do not append the ids
                    // from the previous checkout again.
                    shopIds.clear();
                    businessIds.clear();
                    for (int i = 0; i <m_buyList.size() ; i++) {
                        int shopId = m_buyList.get(i).getShopListId();
                        String businessId = m_buyList.get(i).getBusinessId();

                        String shopIdOne = String.valueOf(shopId);
                        String price = m_buyList.get(i).getPrice();
                        double priceOne = Double.parseDouble(price);
                        int num = m_buyList.get(i).getBuy_num();
                        // Each row is rounded on its own before summing. Price 9.9 × 3 = 29.7
                        // rounds to 30, while two rows of 0.4 × 1 each round to 0, giving 0 where
                        // the displayed total shows 0.8.
                        momeyAll = (int) Math.round(priceOne*num); // 下单总价以元计
                        all += momeyAll;
                        // getWebInfo sets the shop list id to 1 for every row, so each shopIds
                        // entry is the string 1; businessIds holds the goods ids.
                        shopIds.add(shopIdOne);
                        businessIds.add(businessId);
                    }
                    // 跳转到下单界面
                    Intent intent = new Intent(ShoppingCartTestActivity.this, BuyOrderActivity.class);
                    intent.putStringArrayListExtra("shopIds",shopIds);
                    intent.putStringArrayListExtra("businessIds",businessIds);
                    intent.putExtra("all", all);
                    startActivity(intent);
                }else {
                    m_job_ids.clear();
                    // m_num is set by the checked-change callback or by the select-all branch, and
                    // it decides whether anything is deleted.
                    if (m_num > 0) {
                        // 筛选所有选择中的商品id
                        for (int i = 0; i < m_buyList.size(); i++) {
                            String jobId = m_buyList.get(i).getJob_id();
                            m_job_ids.add(jobId);
                        }
                        abc = "";
                        // The joined ids, such as 7,9 for ids 7 and 9, are only logged. The
                        // broadcast intent below carries no extras, so receivers get just the
                        // action.
                        abc = list2string(m_job_ids);
                        Log.i("删除购物车",abc);
                        localBroadcastManager = LocalBroadcastManager.getInstance(ShoppingCartTestActivity.this);
                        Intent intentThree = new Intent("com.example.broadcasttest.ADD_GOODS_TO_CAR_FRESH");
                        localBroadcastManager.sendBroadcast(intentThree);
                    } else {
                        // 提示先选择要删除的商品
                        Toast.makeText(getApplicationContext(), "请选择要删除的收藏工作", Toast.LENGTH_LONG).show();
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * 将list转换成逗号分隔的字符串
     *
     * @param list 列表
     * @return 带逗号分隔的字符串{@link String}
     */
    public static String listToString(List<String> list) {
        // A null list gives null, an empty list gives an empty string, and [a, b] gives a,b.
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (String string : list) {
            if (first) {
                first = false;
            } else {
                result.append(",");
            }
            result.append(string);
        }
        return result.toString();
    }
    /**
     * List<String> 转化为逗号分隔的String
     *
     * @param list
     * @return
     */
    private static String idStr;
    /**
     * Wraps each id in commas and then trims the first and last: [7, 9] builds ,7,9, and returns
     * 7,9. The isEmpty check is needed because for an empty list idStr is a single comma and
     * substring(1, 0) would throw; a null list throws at size().
     */
    public static String list2string(List<String> list) {
        idStr = ",";
        for (int i = 0; i < list.size(); i++) {
            idStr = idStr + list.get(i) + ",";
        }
        if (list.isEmpty()) {
            return "";
        }
        // 去掉首尾的逗号
        return idStr.substring(1, idStr.length() - 1);
    }
    /**
     * Gives the same result as listToString: the flag is set after the first element, so the
     * separator is added before every later one.
     */
    public static String listToToString(List<String> list){
        if(list==null){
            return null;
        }
        StringBuilder result=new StringBuilder();
        boolean flag=false;
        for(String string : list){
            if(flag){
                result.append(",");
            }else{
                flag=true;
            }
            result.append(string);
        }
        return result.toString();

    }

}
