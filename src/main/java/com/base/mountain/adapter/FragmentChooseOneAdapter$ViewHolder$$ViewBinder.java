/*
 * Copies views from an inflated row into a FragmentChooseOneAdapter.ViewHolder: bind looks up each
 * required id in source, casts it to the field's type and stores it on target, and unbind nulls
 * the same two fields.
 */
package com.base.mountain.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.mountain.R;

public class FragmentChooseOneAdapter$ViewHolder$$ViewBinder<T extends FragmentChooseOneAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup makes binding fail when the id is absent from the row, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.item_yuan_xin_fair_new_goods_image, "field 'itemYuanXinFairNewGoodsImage'");
    target.itemYuanXinFairNewGoodsImage = finder.castView(view, R.id.item_yuan_xin_fair_new_goods_image, "field 'itemYuanXinFairNewGoodsImage'");
    view = finder.findRequiredView(source, R.id.item_yuan_xin_fair_new_goods_name, "field 'itemYuanXinFairNewGoodsName'");
    target.itemYuanXinFairNewGoodsName = finder.castView(view, R.id.item_yuan_xin_fair_new_goods_name, "field 'itemYuanXinFairNewGoodsName'");
  }

  @Override public void unbind(T target) {
    target.itemYuanXinFairNewGoodsImage = null;
    target.itemYuanXinFairNewGoodsName = null;
  }
}
