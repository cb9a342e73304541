/*
 * Connects the two view fields of FragmentChooseTwo to views in an inflated layout and releases
 * them again. bind locates each view by resource id and casts it to the field's type. unbind nulls
 * both fields.
 */
package com.base.mountain.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.base.mountain.R;

public class FragmentChooseTwo$$ViewBinder<T extends FragmentChooseTwo> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is missing from source,
   * so the layout needs both ids.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_yuan_xin_fair_new_detail_goods_recycler_view, "field 'activityYuanXinFairNewDetailGoodsRecyclerView'");
    target.activityYuanXinFairNewDetailGoodsRecyclerView = finder.castView(view, R.id.activity_yuan_xin_fair_new_detail_goods_recycler_view, "field 'activityYuanXinFairNewDetailGoodsRecyclerView'");
    view = finder.findRequiredView(source, R.id.address_search_springview, "field 'addressSearchSpringview'");
    target.addressSearchSpringview = finder.castView(view, R.id.address_search_springview, "field 'addressSearchSpringview'");
  }

  /**
   * The fragment's one-second refresh tasks test addressSearchSpringview for this null before
   * using it.
   */
  @Override public void unbind(T target) {
    target.activityYuanXinFairNewDetailGoodsRecyclerView = null;
    target.addressSearchSpringview = null;
  }
}
