/*
 * Wires the login screen's layout to the activity. bind looks up each view by resource id, stores
 * it in the matching field of the target activity, and gives five of the views a click listener;
 * unbind clears the same ten fields. Every listener forwards to the single onViewClicked handler,
 * which tells the views apart by id. bind has to run after the content view is set, because every
 * lookup is a required one. unbind belongs in the activity's teardown so the fields stop holding
 * views.
 */
package com.base.mountain.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.base.mountain.R;

/**
 * The binder writes the fields directly, so each bound field in the activity must be non-private.
 */
public class ThreeLoginActivity$$ViewBinder<T extends com.base.mountain.activity.ThreeLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, here the activity with its content view.
   * findRequiredView fails with an error that quotes the description passed as its last argument
   * when the id is not found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view reports every binding
    // it would break.
    view = finder.findRequiredView(source, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout' and method 'onViewClicked'");
    target.activityCompanyInfoLeftLayout = finder.castView(view, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout'");
    // The debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicks, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right layout, layoutOne and the register underline are bound for field access only and
    // get no listener.
    view = finder.findRequiredView(source, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    target.activityCompanyInfoRightLayout = finder.castView(view, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    view = finder.findRequiredView(source, R.id.layout_one, "field 'layoutOne'");
    target.layoutOne = finder.castView(view, R.id.layout_one, "field 'layoutOne'");
    view = finder.findRequiredView(source, R.id.activity_login_edit_one, "field 'activityLoginEditOne'");
    target.activityLoginEditOne = finder.castView(view, R.id.activity_login_edit_one, "field 'activityLoginEditOne'");
    view = finder.findRequiredView(source, R.id.activity_login_edit_two, "field 'activityLoginEditTwo'");
    target.activityLoginEditTwo = finder.castView(view, R.id.activity_login_edit_two, "field 'activityLoginEditTwo'");
    // The login button, the quick-login text, the forget text and the register text all get the
    // same forwarding listener as the back layout.
    view = finder.findRequiredView(source, R.id.activity_login_login_button, "field 'activityLoginLoginButton' and method 'onViewClicked'");
    target.activityLoginLoginButton = finder.castView(view, R.id.activity_login_login_button, "field 'activityLoginLoginButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_login_login, "field 'activityLoginLoginLogin' and method 'onViewClicked'");
    target.activityLoginLoginLogin = finder.castView(view, R.id.activity_login_login_login, "field 'activityLoginLoginLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_login_forget, "field 'activityLoginLoginForget' and method 'onViewClicked'");
    target.activityLoginLoginForget = finder.castView(view, R.id.activity_login_login_forget, "field 'activityLoginLoginForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login_login_register_line, "field 'activityLoginLoginRegisterLine'");
    target.activityLoginLoginRegisterLine = finder.castView(view, R.id.activity_login_login_register_line, "field 'activityLoginLoginRegisterLine'");
    view = finder.findRequiredView(source, R.id.activity_login_login_register, "field 'activityLoginLoginRegister' and method 'onViewClicked'");
    target.activityLoginLoginRegister = finder.castView(view, R.id.activity_login_login_register, "field 'activityLoginLoginRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets back to null exactly the ten fields bind filled. The listeners set in bind stay on the
   * views, because only the fields are touched here.
   */
  @Override public void unbind(T target) {
    target.activityCompanyInfoLeftLayout = null;
    target.activityCompanyInfoRightLayout = null;
    target.layoutOne = null;
    target.activityLoginEditOne = null;
    target.activityLoginEditTwo = null;
    target.activityLoginLoginButton = null;
    target.activityLoginLoginLogin = null;
    target.activityLoginLoginForget = null;
    target.activityLoginLoginRegisterLine = null;
    target.activityLoginLoginRegister = null;
  }
}
