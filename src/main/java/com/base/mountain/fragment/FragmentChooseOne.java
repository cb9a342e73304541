/*
 * Shows a pull-to-refresh, three-column grid of four fixed entries inflated from
 * fragment_choose_one. onCreateView inflates the layout and has ButterKnife fill the two @Bind
 * fields. It then calls initRecyclerView, which rebuilds the entry list, gives it to the adapter,
 * and configures the grid and the SpringView's header, footer and listener. A pull up or down
 * posts a task that ends the indicator one second later. onDestroyView unbinds, nulling the view
 * fields, so those tasks check for null first.
 */
package com.base.mountain.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.mountain.R;
import com.base.mountain.adapter.FragmentChooseOneAdapter;
import com.base.mountain.entity.FragmentChooseOneEntity;
import com.liaoinstan.springview.container.RotationFooter;
import com.liaoinstan.springview.container.RotationHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class FragmentChooseOne extends Fragment{

    /**
     * Set by ButterKnife.bind in onCreateView and reset to null by ButterKnife.unbind in
     * onDestroyView, so the field is usable only between those two calls.
     */
    @Bind(R.id.activity_yuan_xin_fair_new_detail_goods_recycler_view)
    RecyclerView activityYuanXinFairNewDetailGoodsRecyclerView;
    @Bind(R.id.address_search_springview)
    SpringView addressSearchSpringview;
    private FragmentChooseOneAdapter yuanXinFairNewGoodsAdapter;
    /**
     * Created with the fragment rather than with its view, so the list keeps its contents when the
     * view is destroyed and rebuilt.
     */
    private List<FragmentChooseOneEntity> yuanXinFairNewGoodsEntityList = new ArrayList<FragmentChooseOneEntity>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The order matters: bind must run before initRecyclerView, which dereferences both bound
     * fields and would throw NullPointerException if they were still null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 根据contentView的id填充contentView的View
        View view = inflater.inflate(R.layout.fragment_choose_one, container, false);
        // 使用ButterKnife绑定View
        // 这一步必须放在return语句之前
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }
    private void initRecyclerView(){
        // The list survives onDestroyView, so without this clear a second onCreateView would leave
        // eight entries instead of four.
        yuanXinFairNewGoodsEntityList.clear();
        // Four entries alternate between two names and two image URLs, and all use id "1".
        FragmentChooseOneEntity fragmentChooseOneEntity =new FragmentChooseOneEntity();
        fragmentChooseOneEntity.setId("1");
        fragmentChooseOneEntity.setName("当归");
        fragmentChooseOneEntity.setImage("https://cdn.example/uploadfile/advertisement/22.jpg");
        yuanXinFairNewGoodsEntityList.add(fragmentChooseOneEntity);
        FragmentChooseOneEntity fragmentChooseOneEntity1 =new FragmentChooseOneEntity();
        fragmentChooseOneEntity1.setId("1");
        fragmentChooseOneEntity1.setName("枸杞");
        fragmentChooseOneEntity1.setImage("https://cdn.example/uploadfile/advertisement/1000 1.jpg");
        yuanXinFairNewGoodsEntityList.add(fragmentChooseOneEntity1);

        FragmentChooseOneEntity fragmentChooseOneEntity2 =new FragmentChooseOneEntity();
        fragmentChooseOneEntity2.setId("1");
        fragmentChooseOneEntity2.setName("当归");
        fragmentChooseOneEntity2.setImage("https://cdn.example/uploadfile/advertisement/22.jpg");
        yuanXinFairNewGoodsEntityList.add(fragmentChooseOneEntity2);
        FragmentChooseOneEntity fragmentChooseOneEntity3 =new FragmentChooseOneEntity();
        fragmentChooseOneEntity3.setId("1");
        fragmentChooseOneEntity3.setName("枸杞");
        fragmentChooseOneEntity3.setImage("https://cdn.example/uploadfile/advertisement/1000 1.jpg");
        yuanXinFairNewGoodsEntityList.add(fragmentChooseOneEntity3);

        // getActivity() is non-null here because onCreateView runs only while the fragment is
        // attached.
        yuanXinFairNewGoodsAdapter = new FragmentChooseOneAdapter(getActivity(), yuanXinFairNewGoodsEntityList);
        yuanXinFairNewGoodsAdapter.setOnItemClickListener(new FragmentChooseOneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        // Uses three vertical columns: the first three entries fill one row and the fourth goes
        // under whichever column is shortest.
        activityYuanXinFairNewDetailGoodsRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        activityYuanXinFairNewDetailGoodsRecyclerView.setAdapter(yuanXinFairNewGoodsAdapter);
        // Stops the list from taking focus when the layout is shown.
        activityYuanXinFairNewDetailGoodsRecyclerView.setFocusable(false);
        // Sets the rotating indicators shown while pulling down (header) and pulling up (footer).
        addressSearchSpringview.setHeader(new RotationHeader(getContext()));
        addressSearchSpringview.setFooter(new RotationFooter(getContext()));
        addressSearchSpringview.setType(SpringView.Type.FOLLOW);
        addressSearchSpringview.setListener(new SpringView.OnFreshListener() {
            // The Handler created below posts to the Looper of the thread that calls onRefresh, so
            // run executes on that same thread 1000 ms later.
            @Override
            public void onRefresh() {
                //刷新操作在此，结束时，调用SpringView.onFinishFreshAndLoad()方法结束刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 视图可能已解绑
                        if (addressSearchSpringview != null) {
                            // onFinishFreshAndLoad ends both refresh and load states, which is why
                            // both callbacks use this one call.
                            addressSearchSpringview.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                //加载更多操作在此，结束时，调用SpringView.onFinishFreshAndLoad()方法结束刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the view is destroyed within that second, unbind has already nulled
                        // the field, and this check turns the late task into a no-op instead of a
                        // NullPointerException.
                        if (addressSearchSpringview != null) {
                            addressSearchSpringview.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * super runs first and unbind then nulls both view fields. Tasks still pending hold this
     * fragment and see the nulls, and the next onCreateView binds new views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
