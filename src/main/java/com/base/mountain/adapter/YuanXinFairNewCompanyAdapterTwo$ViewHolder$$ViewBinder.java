/*
 * Copies the three views of a company row into the ViewHolder's fields, and clears them again in
 * unbind; ButterKnife.bind in the holder's constructor is what reaches bind.
 */
package com.base.mountain.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.base.mountain.R;

public class YuanXinFairNewCompanyAdapterTwo$ViewHolder$$ViewBinder<T extends YuanXinFairNewCompanyAdapterTwo.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each view is looked up by id in source and then cast to the field's type. The quoted
        // field name only labels the error raised when the id is missing or the type does not
        // match.
        view = finder.findRequiredView(source, R.id.item_yuan_xin_fair_new_company_image, "field 'itemYuanXinFairNewCompanyImage'");
        target.itemYuanXinFairNewCompanyImage = finder.castView(view, R.id.item_yuan_xin_fair_new_company_image, "field 'itemYuanXinFairNewCompanyImage'");
        view = finder.findRequiredView(source, R.id.item_yuan_xin_fair_new_company_text, "field 'itemYuanXinFairNewCompanyText'");
        target.itemYuanXinFairNewCompanyText = finder.castView(view, R.id.item_yuan_xin_fair_new_company_text, "field 'itemYuanXinFairNewCompanyText'");
        view = finder.findRequiredView(source, R.id.item_yuan_xin_fair_new_company_price, "field 'itemYuanXinFairNewCompanyPrice'");
        target.itemYuanXinFairNewCompanyPrice = finder.castView(view, R.id.item_yuan_xin_fair_new_company_price, "field 'itemYuanXinFairNewCompanyPrice'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references stops the holder from keeping the row's views.
        target.itemYuanXinFairNewCompanyImage = null;
        target.itemYuanXinFairNewCompanyText = null;
        target.itemYuanXinFairNewCompanyPrice = null;
    }
}
