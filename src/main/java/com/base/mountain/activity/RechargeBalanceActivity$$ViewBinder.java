/*
 * Attaches the recharge screen's views to its fields and detaches them again. bind looks up each
 * of ten ids in the source, casts each view to its field's type and stores it on the target. Three
 * of those views also get click listeners, and all three forward to the target's onViewClicked,
 * which tells them apart by id. unbind clears the same ten fields, so bind must run before the
 * fields are read and unbind only once they are no longer needed.
 */
package com.base.mountain.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.base.mountain.R;

public class RechargeBalanceActivity$$ViewBinder<T extends com.base.mountain.activity.RechargeBalanceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception quoting the given description when an id is absent
   * from the layout, so every id here must exist in the inflated content. The single local
   * variable is reused for each lookup, so each listener is attached before the variable is
   * reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout' and method 'onViewClicked'");
    target.activityCompanyInfoLeftLayout = finder.castView(view, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout'");
    // The debouncing listener ignores any debounced click that arrives before the main thread has
    // run the re-enable posted after the first one. A fast double tap on back, pay style or apply
    // therefore produces a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Views from here down to the pay-style row are only stored. The amount field, the note field
    // and the type label are read later by the apply handler.
    view = finder.findRequiredView(source, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    target.activityCompanyInfoRightLayout = finder.castView(view, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    view = finder.findRequiredView(source, R.id.activity_all_web_on_title, "field 'activityAllWebOnTitle'");
    target.activityAllWebOnTitle = finder.castView(view, R.id.activity_all_web_on_title, "field 'activityAllWebOnTitle'");
    view = finder.findRequiredView(source, R.id.activity_recharge_balance_money, "field 'activityRechargeBalanceMoney'");
    target.activityRechargeBalanceMoney = finder.castView(view, R.id.activity_recharge_balance_money, "field 'activityRechargeBalanceMoney'");
    view = finder.findRequiredView(source, R.id.activity_recharge_balance_detail, "field 'activityRechargeBalanceDetail'");
    target.activityRechargeBalanceDetail = finder.castView(view, R.id.activity_recharge_balance_detail, "field 'activityRechargeBalanceDetail'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.type_text, "field 'typeText'");
    target.typeText = finder.castView(view, R.id.type_text, "field 'typeText'");
    view = finder.findRequiredView(source, R.id.activity_real_name_picture_one, "field 'activityRealNamePictureOne'");
    target.activityRealNamePictureOne = finder.castView(view, R.id.activity_real_name_picture_one, "field 'activityRealNamePictureOne'");
    view = finder.findRequiredView(source, R.id.activity_recharge_balance_pay_style, "field 'activityRechargeBalancePayStyle' and method 'onViewClicked'");
    target.activityRechargeBalancePayStyle = finder.castView(view, R.id.activity_recharge_balance_pay_style, "field 'activityRechargeBalancePayStyle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_recharge_balance_apply, "field 'activityRechargeBalanceApply' and method 'onViewClicked'");
    target.activityRechargeBalanceApply = finder.castView(view, R.id.activity_recharge_balance_apply, "field 'activityRechargeBalanceApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets each bound field back to null so the activity no longer refers to its views; the click
   * listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.activityCompanyInfoLeftLayout = null;
    target.activityCompanyInfoRightLayout = null;
    target.activityAllWebOnTitle = null;
    target.activityRechargeBalanceMoney = null;
    target.activityRechargeBalanceDetail = null;
    target.type = null;
    target.typeText = null;
    target.activityRealNamePictureOne = null;
    target.activityRechargeBalancePayStyle = null;
    target.activityRechargeBalanceApply = null;
  }
}
