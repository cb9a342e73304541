/*
 * Fragment showing a fixed list of four items in a three-column staggered grid inside a
 * pull-to-refresh container. onCreateView inflates the layout, binds the fields and calls
 * initRecyclerView, which rebuilds the list, attaches the adapter and sets the refresh and
 * load-more handlers. Both handlers only end the spinner after 1000 ms, and no data is fetched.
 * onDestroyView unbinds, nulling the view fields that the delayed callbacks check.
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

public class FragmentChooseFive extends Fragment {

    @Bind(R.id.activity_yuan_xin_fair_new_detail_goods_recycler_view)
    RecyclerView activityYuanXinFairNewDetailGoodsRecyclerView;
    @Bind(R.id.address_search_springview)
    SpringView addressSearchSpringview;

    /**
     * Lives as long as the fragment, across view recreations, and is the same list instance handed
     * to the adapter.
     */
    private List<FragmentChooseOneEntity> yuanXinFairNewGoodsEntityList = new ArrayList<>();
    private FragmentChooseOneAdapter yuanXinFairNewGoodsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_five, container, false);
        // Binding must come before initRecyclerView, which dereferences both bound fields.
        ButterKnife.bind(this, view);////绑定 bind()
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {

        // The list outlives the view, so clearing it first keeps a recreated view from showing
        // eight items instead of four.
        yuanXinFairNewGoodsEntityList.clear();
        // Every entry gets id 1, so ids do not tell entries apart; names and images alternate
        // between two pairs.
        FragmentChooseOneEntity entity = new FragmentChooseOneEntity();
        entity.setId("1");
        entity.setName("当归");
        entity.setImage("https://images.example/uploadfile/advertisement/22.jpg");
        yuanXinFairNewGoodsEntityList.add(entity);

        FragmentChooseOneEntity entityTwo = new FragmentChooseOneEntity();
        entityTwo.setId("1");
        entityTwo.setName("枸杞");
        entityTwo.setImage("https://images.example/uploadfile/advertisement/1000 1.jpg");
        yuanXinFairNewGoodsEntityList.add(entityTwo);

        FragmentChooseOneEntity entityThree = new FragmentChooseOneEntity();
        entityThree.setId("1");
        entityThree.setName("当归");
        entityThree.setImage("https://images.example/uploadfile/advertisement/22.jpg");
        yuanXinFairNewGoodsEntityList.add(entityThree);

        FragmentChooseOneEntity entityFour = new FragmentChooseOneEntity();
        entityFour.setId("1");
        entityFour.setName("枸杞");
        entityFour.setImage("https://images.example/uploadfile/advertisement/1000 1.jpg");
        yuanXinFairNewGoodsEntityList.add(entityFour);


        // Created anew on each view creation over the shared list, with the host activity as its
        // context.
        yuanXinFairNewGoodsAdapter = new FragmentChooseOneAdapter(getActivity(), yuanXinFairNewGoodsEntityList);
        yuanXinFairNewGoodsAdapter.setOnItemClickListener(new FragmentChooseOneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


            }
        });
        // Each item goes into the column that currently ends highest, so the four entries fill all
        // three columns and then add one more.
        activityYuanXinFairNewDetailGoodsRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        activityYuanXinFairNewDetailGoodsRecyclerView.setAdapter(yuanXinFairNewGoodsAdapter);
        // Keeps the grid from taking focus within the layout.
        activityYuanXinFairNewDetailGoodsRecyclerView.setFocusable(false);


        addressSearchSpringview.setHeader(new RotationHeader(getContext()));
        addressSearchSpringview.setFooter(new RotationFooter(getContext()));
        // FOLLOW makes the header and footer move together with the pulled content.
        addressSearchSpringview.setType(SpringView.Type.FOLLOW);
        addressSearchSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

                // new Handler() binds to the looper of the thread delivering onRefresh; after 1000
                // ms the spinner is ended with no change to the data.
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
                // Same as refresh: a single onFinishFreshAndLoad call ends both the header and
                // footer state.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
