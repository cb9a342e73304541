/*
 * Main screen that loads a category list from the server and shows the selected category in a
 * fragment beside it. onCreate binds views and starts one GET request. On success, the response's
 * category names and ids go into two parallel arrays, and initView builds the list and the first
 * fragment. A list click replaces the fragment with the chosen category. A click on the left
 * header opens a top dialog whose rows come from five fixed entries. Each row opens a web page
 * from categoryUrls at the same index.
 */
package com.base.mountain;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.mountain.activity.AllWebActivity;
import com.base.mountain.activity.ProductListActivity;
import com.base.mountain.adapter.AgencyAdapter;
import com.base.mountain.adapter.MyAdapter;
import com.base.mountain.cookie.FinalAsyncHttpClient;
import com.base.mountain.entity.AgencyEntity;
import com.base.mountain.fragment.MyFragment;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity implements AdapterView.OnItemClickListener {
    private ListView listView;
    private MyAdapter adapter;
    /**
     * Static, so a later instance in the same process starts on the category chosen earlier;
     * initView resets it when the new list is shorter.
     */
    public static int mPosition = 0;
    /**
     * Parallel arrays: strs[i] is a category name and number[i] its id. Both are null until the
     * first successful response.
     */
    private String[] strs, number;
    /**
     * Staging lists refilled on each response, then copied into strs and number.
     */
    private List<String> nameList = new ArrayList<>();
    private List<String> numberList = new ArrayList<>();
    @Bind(R.id.activity_company_info_left_layout)
    LinearLayout activityCompanyInfoLeftLayout;
    @Bind(R.id.activity_company_info_right_layout)
    RelativeLayout activityCompanyInfoRightLayout;

    private RecyclerView two;
    private AgencyAdapter crowdFundingAdapter;
    private List<AgencyEntity> crowdFundingAllEntities = new ArrayList<>();
    /**
     * Entry i is the page for dialog row i.
     */
    private String[] categoryUrls = {"https://store.example/mobile/index.php?m=category&a=products&id=3",
        "https://store.example/mobile/index.php?m=category&a=products&id=4",
        "https://store.example/mobile/index.php?m=category&a=products&id=5", "https://store.example/mobile/index.php?m=category&a=products&id=6",
                "https://store.example/mobile/index.php?m=category&a=products&id=1"
    };
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.fragment_container)
    FrameLayout fragmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The list and fragment appear only after this request succeeds; a failure leaves the
        // screen empty apart from a toast.
        getWebInfo();
    }

    /**
     * Gives the client a cookie store persisted by the library, so cookies set by responses are
     * kept and sent with later requests through that client.
     */
    protected void saveCookie(AsyncHttpClient asyncHttpClient) {
        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        asyncHttpClient.setCookieStore(myCookieStore);
    }

    /**
     * Requests the category list with m=category and app=1. It expects a JSON object whose
     * "category" array holds objects with string fields "id" and "name".
     */
    private void getWebInfo() {
        String url = "https://store.example/mobile/index.php";
        FinalAsyncHttpClient fc = new FinalAsyncHttpClient();
        AsyncHttpClient asyncHttpClient = fc.getAsyncHttpClient();
        saveCookie(asyncHttpClient);
        RequestParams params = new RequestParams();
        params.put("m", "category");
        params.put("app", 1);
        asyncHttpClient.get(url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.i("第二个页面", "1");
                // The callback can arrive after the activity is closing, and building views and
                // committing a fragment then would serve no screen.
                if (isFinishing()) {
                    return; // 页面已关闭
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    Log.i("第二个页面", "2");
                    JSONArray jsonArray = jsonObject.getJSONArray("category");
                    Log.i("第二个页面", "3");
                    // Clearing first keeps a repeated response from appending a second copy of
                    // every category.
                    nameList.clear();
                    numberList.clear();
                    for (int j = 0; j < jsonArray.length(); j++) {
                        Log.i("第二个页面", "4");
                        JSONObject jsonObjectone = jsonArray.getJSONObject(j);
                        Log.i("第二个页面", "5");
                        String number = jsonObjectone.getString("id");
                        Log.i("第二个页面", "6");
                        String name = jsonObjectone.getString("name");
                        Log.i("商品名称商品名称", name);
                        nameList.add(name);
                        numberList.add(number);
                    }
                    // Names and ids are added together in one loop, so index i in strs and number
                    // always describes the same category.
                    strs = nameList.toArray(new String[nameList.size()]);
                    number = numberList.toArray(new String[numberList.size()]);
                    initView();
                } catch (JSONException e) {
                    Log.i("第二个页面", "分类解析失败 " + e);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Toast.makeText(getApplicationContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The pane opens on strs[mPosition], or on the first category when an earlier instance left
     * mPosition past this list; with no categories there is no pane.
     */
    private void initView() {
        // Called once per successful response. It builds a fresh adapter over the current strs, so
        // the list always matches the latest parse.
        listView = (ListView) findViewById(R.id.listview);
        adapter = new MyAdapter(this, strs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // With zero categories, strs[mPosition] below would throw, so the list stays empty and no
        // fragment is added.
        if (strs.length == 0) {
            return;
        }
        if (mPosition >= strs.length) {
            mPosition = 0;
        }
        myFragment = new MyFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, myFragment);
        // The fragment receives the name under "MyFragment" and the id under "numberNew". Both are
        // read from the same index, so they refer to one category.
        Bundle bundle = new Bundle();
        bundle.putString("MyFragment", strs[mPosition]);
        bundle.putString("numberNew", number[mPosition]);
        myFragment.setArguments(bundle);
        // The answer may come after the screen went to the background and saved its state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The fragment most recently placed in fragment_container.
     */
    private MyFragment myFragment;

    /**
     * Reachable only after initView set the adapter, so strs and number are filled. position is
     * the clicked row, which is also the index into both arrays.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mPosition = position;  //将点击的位置赋值给mPositon
        // Redraws the rows after mPosition changes.
        adapter.notifyDataSetChanged();
        for (int i = 0; i < strs.length; i++) {
            myFragment = new MyFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, myFragment);
            Bundle bundle = new Bundle();
            bundle.putString("MyFragment", strs[position]);
            bundle.putString("numberNew", number[position]);
            myFragment.setArguments(bundle);
            fragmentTransaction.commit();
        }
    }

    /**
     * Both header layouts are bound here, but only the left one has a case; a click on the right
     * one does nothing.
     */
    @OnClick({R.id.activity_company_info_left_layout, R.id.activity_company_info_right_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_company_info_left_layout:
                DialogShow();
                break;
        }
    }

    /**
     * Builds a dialog pinned to the top of the screen at full display width. Its four views each
     * carry the dialog as their tag.
     */
    private void DialogShow() {
        final Dialog dlg = new Dialog(this, R.style.WhiteDialog);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_one);
        ImageView one = (ImageView) window.findViewById(R.id.dialog_one_image_one);
        // Stored in a field because initRecyclerView reads it, so this lookup must run before that
        // call.
        two = (RecyclerView) window.findViewById(R.id.activity_yuan_xin_crowd_recycler_view);
        LinearLayout three = (LinearLayout) window.findViewById(R.id.dialog_one_image_two);
        RelativeLayout four = (RelativeLayout) window.findViewById(R.id.dialog_one_image_one_layout);
        one.setTag(dlg);
        two.setTag(dlg);
        three.setTag(dlg);
        four.setTag(dlg);
        initRecyclerView();
        // Tapping this area closes the dialog.
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        // Opens the product list while the dialog stays open behind it.
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ProductListActivity.class));
            }
        });
        Display d = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        // The dialog is at least 30% of the screen height; on a 1920-pixel-high display that is
        // (int)(1920 * 0.3) = 576 pixels.
        int minHeight = (int) (d.getHeight() * 0.3);
        LinearLayout layout = (LinearLayout) window.findViewById(R.id.dialog_one);
        layout.setMinimumHeight(minHeight);
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Full display width; the height stays as the dialog's window sets it.
        p.width = getWindowManager().getDefaultDisplay().getWidth();
        window.setGravity(Gravity.TOP);
        window.setAttributes(p);
        dlg.show();
    }

    /**
     * Runs on each dialog opening and gives the recycler view a new adapter over the shared entity
     * list. getGankInto then fills that list and notifies the adapter.
     */
    private void initRecyclerView() {
        crowdFundingAdapter = new AgencyAdapter(this, crowdFundingAllEntities);
        crowdFundingAdapter.setOnItemClickListener(new AgencyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes both crowdFundingAllEntities and categoryUrls, so both must
                // hold the same five entries in the same order.
                crowdFundingAllEntities.get(position).getText();
                Intent intentTwo = new Intent(MainActivity.this, AllWebActivity.class);
                intentTwo.putExtra("extra_data", categoryUrls[position]);
                startActivity(intentTwo);
            }
        });
        // Focus and nested scrolling are turned off so the list does not take focus or scroll
        // separately inside the dialog.
        two.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        two.setAdapter(crowdFundingAdapter);
        two.setFocusable(false);
        two.setNestedScrollingEnabled(false);
        getGankInto();
    }

    /**
     * Rebuilds the five dialog entries from scratch each time, so opening the dialog again does
     * not duplicate rows. Each entry's URL equals categoryUrls at the same index.
     */
    private void getGankInto() {
        crowdFundingAllEntities.clear();
        AgencyEntity entity = new AgencyEntity();
        entity.setText("根茎类");
        entity.setUrl("https://store.example/mobile/index.php?m=category&a=products&id=3");
        crowdFundingAllEntities.add(entity);
        AgencyEntity entityOne = new AgencyEntity();
        entityOne.setText("菌类");
        entityOne.setUrl("https://store.example/mobile/index.php?m=category&a=products&id=4");
        crowdFundingAllEntities.add(entityOne);
        AgencyEntity entityTwo = new AgencyEntity();
        entityTwo.setText("花果类");
        entityTwo.setUrl("https://store.example/mobile/index.php?m=category&a=products&id=5");
        crowdFundingAllEntities.add(entityTwo);
        AgencyEntity entityThree = new AgencyEntity();
        entityThree.setText("茶品类");
        entityThree.setUrl("https://store.example/mobile/index.php?m=category&a=products&id=6");
        crowdFundingAllEntities.add(entityThree);
        AgencyEntity entityFour = new AgencyEntity();
        entityFour.setText("其他类");
        entityFour.setUrl("https://store.example/mobile/index.php?m=category&a=products&id=1");
        crowdFundingAllEntities.add(entityFour);
        // The adapter already holds this list, so the notify is what shows the new entries.
        crowdFundingAdapter.notifyDataSetChanged();
    }
}
