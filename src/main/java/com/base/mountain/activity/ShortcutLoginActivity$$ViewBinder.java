/*
 * Looks up each view the login screen needs in the inflated layout, stores it in the matching
 * field of the activity, and routes clicks on four of them to the activity's single onViewClicked
 * handler. bind must run after the layout is set, because every lookup is required and fails when
 * its id is absent. unbind later clears the same ten fields so the activity stops holding the
 * views.
 */
package com.base.mountain.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.base.mountain.R;

public class ShortcutLoginActivity$$ViewBinder<T extends ShortcutLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout; the description string is
    // used only in that error message to name the field and method.
    view = finder.findRequiredView(source, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout' and method 'onViewClicked'");
    // castView casts to the field's declared type, here LinearLayout, so a layout that changes the
    // widget type fails at bind time rather than on first use.
    target.activityCompanyInfoLeftLayout = finder.castView(view, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout'");
    // The debouncing listener drops rapid repeat clicks, then hands the view to onViewClicked,
    // which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click listener here: only the four views whose description mentions the method get one.
    view = finder.findRequiredView(source, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    target.activityCompanyInfoRightLayout = finder.castView(view, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    view = finder.findRequiredView(source, R.id.layout_one, "field 'layoutOne'");
    target.layoutOne = finder.castView(view, R.id.layout_one, "field 'layoutOne'");
    view = finder.findRequiredView(source, R.id.activity_login_edit_one, "field 'activityLoginEditOne'");
    target.activityLoginEditOne = finder.castView(view, R.id.activity_login_edit_one, "field 'activityLoginEditOne'");
    view = finder.findRequiredView(source, R.id.activity_login_login_login_image_one, "field 'activityLoginLoginLoginImageOne' and method 'onViewClicked'");
    target.activityLoginLoginLoginImageOne = finder.castView(view, R.id.activity_login_login_login_image_one, "field 'activityLoginLoginLoginImageOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_edit_two, "field 'activityLoginEditTwo'");
    target.activityLoginEditTwo = finder.castView(view, R.id.activity_login_edit_two, "field 'activityLoginEditTwo'");
    // castView targets the declared TextView type; clicks on this view start the SMS code request
    // through onViewClicked.
    view = finder.findRequiredView(source, R.id.activity_login_login_login_image_two, "field 'activityLoginLoginLoginImageTwo' and method 'onViewClicked'");
    target.activityLoginLoginLoginImageTwo = finder.castView(view, R.id.activity_login_login_login_image_two, "field 'activityLoginLoginLoginImageTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_edit_three, "field 'activityLoginEditThree'");
    target.activityLoginEditThree = finder.castView(view, R.id.activity_login_edit_three, "field 'activityLoginEditThree'");
    view = finder.findRequiredView(source, R.id.activity_login_login_button, "field 'activityLoginLoginButton' and method 'onViewClicked'");
    target.activityLoginLoginButton = finder.castView(view, R.id.activity_login_login_button, "field 'activityLoginLoginButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_login_login, "field 'activityLoginLoginLogin'");
    target.activityLoginLoginLogin = finder.castView(view, R.id.activity_login_login_login, "field 'activityLoginLoginLogin'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.activityCompanyInfoLeftLayout = null;
    target.activityCompanyInfoRightLayout = null;
    target.layoutOne = null;
    target.activityLoginEditOne = null;
    target.activityLoginLoginLoginImageOne = null;
    target.activityLoginEditTwo = null;
    target.activityLoginLoginLoginImageTwo = null;
    target.activityLoginEditThree = null;
    target.activityLoginLoginButton = null;
    target.activityLoginLoginLogin = null;
  }
}
