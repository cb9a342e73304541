/*
 * Connects the picture, name and price views of a company row to
 * YuanXinFairNewCompanyAdapterFive.ViewHolder by id, and clears them again. The holder's
 * constructor reaches bind through ButterKnife.bind.
 */
package com.base.mountain.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.base.mountain.R;

public class YuanXinFairNewCompanyAdapterFive$ViewHolder$$ViewBinder<T extends YuanXinFairNewCompanyAdapterFive.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id under source and cast to its field's type. If an id is missing,
   * findRequiredView fails and the quoted description names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_yuan_xin_fair_new_company_image, "field 'itemYuanXinFairNewCompanyImage'");
    target.itemYuanXinFairNewCompanyImage = finder.castView(view, R.id.item_yuan_xin_fair_new_company_image, "field 'itemYuanXinFairNewCompanyImage'");
    view = finder.findRequiredView(source, R.id.item_yuan_xin_fair_new_company_text, "field 'itemYuanXinFairNewCompanyText'");
    target.itemYuanXinFairNewCompanyText = finder.castView(view, R.id.item_yuan_xin_fair_new_company_text, "field 'itemYuanXinFairNewCompanyText'");
    view = finder.findRequiredView(source, R.id.item_yuan_xin_fair_new_company_price, "field 'itemYuanXinFairNewCompanyPrice'");
    target.itemYuanXinFairNewCompanyPrice = finder.castView(view, R.id.item_yuan_xin_fair_new_company_price, "field 'itemYuanXinFairNewCompanyPrice'");
  }

  /**
   * Setting the three fields to null drops the holder's references to the row's views once
   * unbinding is done.
   */
  @Override public void unbind(T target) {
    target.itemYuanXinFairNewCompanyImage = null;
    target.itemYuanXinFairNewCompanyText = null;
    target.itemYuanXinFairNewCompanyPrice = null;
  }
}
