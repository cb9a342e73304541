/*
 * Wires the activity's layout views into its fields and click handling, then releases them. bind
 * looks up five views by id from the source, casts each into the matching field of the target, and
 * gives the left and right title layouts debounced click listeners that both forward to
 * onViewClicked; unbind later clears the same five fields.
 */
package com.base.mountain.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.base.mountain.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class AllWebNoPictureActivity$$ViewBinder<T extends AllWebNoPictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so each
    // of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.activity_web_view, "field 'activityWebView'");
    target.activityWebView = finder.castView(view, R.id.activity_web_view, "field 'activityWebView'");
    view = finder.findRequiredView(source, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout' and method 'onViewClicked'");
    target.activityCompanyInfoLeftLayout = finder.castView(view, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout'");
    // The debouncing listener ignores repeated clicks until its re-enable post runs on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout' and method 'onViewClicked'");
    target.activityCompanyInfoRightLayout = finder.castView(view, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_problem_hit_layout, "field 'activityProblemHitLayout'");
    target.activityProblemHitLayout = finder.castView(view, R.id.activity_problem_hit_layout, "field 'activityProblemHitLayout'");
    view = finder.findRequiredView(source, R.id.activity_all_web_on_title, "field 'activityAllWebOnTitle'");
    target.activityAllWebOnTitle = finder.castView(view, R.id.activity_all_web_on_title, "field 'activityAllWebOnTitle'");
  }

  /**
   * Nulls every bound field so the activity stops holding the views; the click listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.activityWebView = null;
    target.activityCompanyInfoLeftLayout = null;
    target.activityCompanyInfoRightLayout = null;
    target.activityProblemHitLayout = null;
    target.activityAllWebOnTitle = null;
  }
}
