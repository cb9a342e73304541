/*
 * Binds five views of a layout into the matching fields of a ProblemHitActivity and clears them
 * again. For each field, bind looks up the view by its resource id in source, casts it to the
 * field's type and assigns it; unbind sets the same five fields back to null.
 */
package com.base.mountain.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.base.mountain.R;

public class ProblemHitActivity$$ViewBinder<T extends ProblemHitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is not in source, so the layout passed in must
   * contain all five ids; the quoted field name is used only in that failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_web_view, "field 'activityWebView'");
    target.activityWebView = finder.castView(view, R.id.activity_web_view, "field 'activityWebView'");
    view = finder.findRequiredView(source, R.id.activity_problem_hit_layout, "field 'activityProblemHitLayout'");
    target.activityProblemHitLayout = finder.castView(view, R.id.activity_problem_hit_layout, "field 'activityProblemHitLayout'");
    view = finder.findRequiredView(source, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout'");
    target.activityCompanyInfoLeftLayout = finder.castView(view, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout'");
    view = finder.findRequiredView(source, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    target.activityCompanyInfoRightLayout = finder.castView(view, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    view = finder.findRequiredView(source, R.id.activity_problem_hit_head_layout, "field 'activityProblemHitHeadLayout'");
    target.activityProblemHitHeadLayout = finder.castView(view, R.id.activity_problem_hit_head_layout, "field 'activityProblemHitHeadLayout'");
  }

  /**
   * Nulls exactly the fields that bind set, so the target no longer keeps those views alive after
   * the activity is destroyed.
   */
  @Override public void unbind(T target) {
    target.activityWebView = null;
    target.activityProblemHitLayout = null;
    target.activityCompanyInfoLeftLayout = null;
    target.activityCompanyInfoRightLayout = null;
    target.activityProblemHitHeadLayout = null;
  }
}
