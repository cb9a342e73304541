/*
 * Lists the subcategories of one category in a three-column grid and opens a product page in
 * AllWebActivity when an item is tapped. The subcategories are fetched from a web endpoint.
 * onCreateView reads the title and the category id from the arguments, binds the views, starts the
 * request and then builds the adapter around the entity list. The response callback clears and
 * refills that list and notifies the adapter. A pull-to-refresh container wraps the grid; its
 * refresh and load-more gestures only close their indicators after a second and fetch nothing.
 */
package com.base.mountain.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.mountain.R;
import com.base.mountain.activity.AllWebActivity;
import com.base.mountain.adapter.FragmentChooseOneAdapter;
import com.base.mountain.cookie.FinalAsyncHttpClient;
import com.base.mountain.entity.EntityFive;
import com.base.mountain.entity.EntityFour;
import com.base.mountain.entity.EntityOne;
import com.base.mountain.entity.EntityThree;
import com.base.mountain.entity.EntityTwo;
import com.base.mountain.entity.FragmentChooseOneEntity;
import com.liaoinstan.springview.container.RotationFooter;
import com.liaoinstan.springview.container.RotationHeader;
import com.liaoinstan.springview.widget.SpringView;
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

/**
 * 选择一级页面，跳转2级页面
 */

public class MyFragment extends Fragment {
    public static final String TAG = "MyFragment";
    public static final String TAGOne = "MyFragmentOne";
    @Bind(R.id.activity_yuan_xin_fair_new_detail_goods_recycler_view)
    RecyclerView activityYuanXinFairNewDetailGoodsRecyclerView;

    @Bind(R.id.address_search_springview)
    SpringView addressSearchSpringview;
    /**
     * Created in initRecyclerView. onSuccess calls it, which relies on the response arriving after
     * onCreateView has returned.
     */
    private FragmentChooseOneAdapter yuanXinFairNewGoodsAdapter;

    private String titleText;
    /**
     * Filled only from the category response. It is read by the adapter and by the item-click
     * handler, and it is cleared before each refill.
     */
    private List<FragmentChooseOneEntity> yuanXinFairNewGoodsEntityList = new ArrayList<>();

    /**
     * The category id from the numberNew argument; it selects which category's children are
     * listed.
     */
    private String number;

    private List<EntityOne> entityOne = new ArrayList<>();
    private List<EntityTwo> entityTwo = new ArrayList<>();
    private List<EntityThree> entityThree = new ArrayList<>();
    private List<EntityFour> entityFour = new ArrayList<>();
    private List<EntityFive> entityFive = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root element's layout parameters are not applied; the fragment
        // manager attaches the returned view itself.
        View typeView = inflater.inflate(R.layout.myfragment, null);
        TextView tv_title = (TextView) typeView.findViewById(R.id.tv_title);
        // getArguments must be non-null, so the fragment has to be created with a Bundle that
        // holds the title under MyFragment and the category id under numberNew. If the id string
        // is missing, number is null, id.equals(number) is never true, and the list stays empty.
        titleText = getArguments().getString("MyFragment");
        number = getArguments().getString("numberNew");
        tv_title.setText(titleText);
        ButterKnife.bind(this, typeView);
        // The request is asynchronous, so initRecyclerView on the next line creates the adapter
        // before onSuccess can call notifyDataSetChanged on it.
        getWebInfo(number);
        initRecyclerView();
        return typeView;
    }

    //保存cookie到本地，虽然这里没有把它取出来用
    protected void saveCookie(AsyncHttpClient asyncHttpClient) {
        // The store keeps cookies in the activity's shared preferences, so cookies set by the
        // server outlast this client instance. getActivity must be non-null here, which holds
        // while onCreateView is running.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(getActivity());
        asyncHttpClient.setCookieStore(myCookieStore);
    }

    private void getWebInfo(final String number) {
        String url = "https://mall.example/mobile/index.php";
        FinalAsyncHttpClient fc = new FinalAsyncHttpClient();
        AsyncHttpClient client = fc.getAsyncHttpClient();
        saveCookie(client);
        // The query is m=category and app=1. The response carries a category array that is
        // filtered locally by number.
        RequestParams params = new RequestParams();
        params.put("m", "category");
        params.put("app", 1);
        client.get(url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            // The callback runs on the main thread, so it may change the list and the adapter
            // directly.
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.i("第二个页面", s);
                try {
                    JSONObject jsonObjectOne = new JSONObject(s);
                    JSONArray jsonArray = jsonObjectOne.getJSONArray("category");
                    // A recreated view fetches again: its answer replaces the entries.
                    yuanXinFairNewGoodsEntityList.clear();
                    // Only an entry whose id string equals number contributes. For example, with
                    // number "5" and category ids "3", "5" and "8", only the children of "5" are
                    // added.
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObjectOne1 = jsonArray.getJSONObject(j);
                        String id = jsonObjectOne1.getString("id");
                        if (id.equals(number)) {
                            String name = jsonObjectOne1.getString("name");
                            // Each child in cat_id becomes one grid item. A missing id, name or
                            // cat_img key throws JSONException and ends parsing in the catch
                            // block.
                            JSONArray jsonArrayTwo = jsonObjectOne1.getJSONArray("cat_id");
                            for (int k = 0; k < jsonArrayTwo.length(); k++) {
                                JSONObject jsonObjectTwo = jsonArrayTwo.getJSONObject(k);
                                String id2 = jsonObjectTwo.getString("id");
                                String name2 = jsonObjectTwo.getString("name");
                                String cat_img2 = jsonObjectTwo.getString("cat_img");
                                FragmentChooseOneEntity newGoodsEntity = new FragmentChooseOneEntity();
                                newGoodsEntity.setId(id2);
                                newGoodsEntity.setName(name2);
                                // cat_img is appended to the site root, so a relative path such as
                                // data/a.png becomes the root followed by that path.
                                newGoodsEntity.setImage("https://mall.example/" + cat_img2);
                                yuanXinFairNewGoodsEntityList.add(newGoodsEntity);
                            }
                        }
                    }
                    // This is called once, after the whole array has been processed, rather than
                    // once per added item.
                    yuanXinFairNewGoodsAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // Parse errors are only logged; any entries added before the error stay in the
                    // list.
                    Log.i("第二个页面", "分类解析失败 " + e);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 为Recy设置适配器
     */
    private void initRecyclerView() {
        yuanXinFairNewGoodsAdapter = new FragmentChooseOneAdapter(getActivity(), yuanXinFairNewGoodsEntityList);
        yuanXinFairNewGoodsAdapter.setOnItemClickListener(new FragmentChooseOneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
        Intent intent2 = new Intent(getActivity(), AllWebActivity.class);
        // position indexes yuanXinFairNewGoodsEntityList, so a tap on the third item opens the
        // products page for the third entry's id.
        String id = yuanXinFairNewGoodsEntityList.get(position).getId();
        intent2.putExtra("extra_data", "https://mall.example/mobile/index.php?m=category&a=products&id=" + id);
        startActivity(intent2);

            }
        });
        /**
         * 动态3列
         */
        activityYuanXinFairNewDetailGoodsRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        activityYuanXinFairNewDetailGoodsRecyclerView.setAdapter(yuanXinFairNewGoodsAdapter);
        activityYuanXinFairNewDetailGoodsRecyclerView.setFocusable(false);
        /**
         * 刷新控件
         */
        addressSearchSpringview.setHeader(new RotationHeader(getContext()));
        addressSearchSpringview.setFooter(new RotationFooter(getContext()));
        addressSearchSpringview.setType(SpringView.Type.FOLLOW);
        addressSearchSpringview.setListener(new SpringView.OnFreshListener() {
            //刷新
            @Override
            public void onRefresh() {
                // The one-second delay can outlast the view, because onDestroyView's unbind nulls
                // the field; the check below detects that.
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (addressSearchSpringview != null) { // 视图已解绑时不再收起
                            addressSearchSpringview.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);
            }

            //加载
            @Override
            public void onLoadmore() {
                // This is the same one-second close as onRefresh; load-more fetches no further
                // page.
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (addressSearchSpringview != null) { // 视图已解绑时不再收起
                            addressSearchSpringview.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets both bound fields to null, which the pending refresh runnables test before closing
        // the SpringView.
        ButterKnife.unbind(this);
    }
}
