/*
 * Binds FragmentChooseFive's RecyclerView and SpringView fields from the inflated layout and nulls
 * both on unbind. Each lookup fails if its id is absent or the view has another type, and the
 * quoted text names the field in that error.
 */
package com.base.mountain.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.base.mountain.R;

public class FragmentChooseFive$$ViewBinder<T extends FragmentChooseFive> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_yuan_xin_fair_new_detail_goods_recycler_view, "field 'activityYuanXinFairNewDetailGoodsRecyclerView'");
    target.activityYuanXinFairNewDetailGoodsRecyclerView = finder.castView(view, R.id.activity_yuan_xin_fair_new_detail_goods_recycler_view, "field 'activityYuanXinFairNewDetailGoodsRecyclerView'");
    view = finder.findRequiredView(source, R.id.address_search_springview, "field 'addressSearchSpringview'");
    target.addressSearchSpringview = finder.castView(view, R.id.address_search_springview, "field 'addressSearchSpringview'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields lets the fragment drop its view references once the view is destroyed.
    target.activityYuanXinFairNewDetailGoodsRecyclerView = null;
    target.addressSearchSpringview = null;
  }
}
