/*
 * Binds MyFragment's RecyclerView and SpringView fields from the inflated layout and clears them
 * again on unbind. Both lookups are required, so a layout missing either id makes bind throw with
 * the field named in the message. After unbind both fields are null, and the fragment's delayed
 * refresh callbacks check for that before touching the SpringView.
 */
package com.base.mountain.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.base.mountain.R;
import com.liaoinstan.springview.widget.SpringView;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_yuan_xin_fair_new_detail_goods_recycler_view, "field 'activityYuanXinFairNewDetailGoodsRecyclerView'");
    target.activityYuanXinFairNewDetailGoodsRecyclerView = finder.castView(view, R.id.activity_yuan_xin_fair_new_detail_goods_recycler_view, "field 'activityYuanXinFairNewDetailGoodsRecyclerView'");
    view = finder.findRequiredView(source, R.id.address_search_springview, "field 'addressSearchSpringview'");
    target.addressSearchSpringview = finder.castView(view, R.id.address_search_springview, "field 'addressSearchSpringview'");
  }

  @Override public void unbind(T target) {
    target.activityYuanXinFairNewDetailGoodsRecyclerView = null;
    target.addressSearchSpringview = null;
  }
}
