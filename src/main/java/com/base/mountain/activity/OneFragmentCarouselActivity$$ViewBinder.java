/*
 * Looks up each annotated view of OneFragmentCarouselActivity in the given source, casts it to the
 * field's declared type and stores it on the target, then wires twelve of those views to the
 * target's single onViewClicked handler. unbind clears the same seventeen fields. The two methods
 * form a pair: bind has to run after the target's layout is in place, because every lookup needs
 * the id to exist. The fields are non-null only between bind and unbind.
 */
package com.base.mountain.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.base.mountain.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * The target's fields are package-private. This class sits in the same package, so it can assign
 * them directly through the type bound T.
 */
public class OneFragmentCarouselActivity$$ViewBinder<T extends com.base.mountain.activity.OneFragmentCarouselActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. After each cast it still refers to the view just
    // found, which is why setOnClickListener can be called on it straight afterwards.
    View view;
    // If the id is absent from the layout, findRequiredView fails the whole bind with an exception
    // that names this description. The text names the method as well because this view also gets a
    // click listener.
    view = finder.findRequiredView(source, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout' and method 'onViewClicked'");
    // The assignment into a LinearLayout field fails with a cast error at bind time if the layout
    // declares another widget type for this id. A widget-type change in the layout therefore shows
    // up here, not on first use.
    target.activityCompanyInfoLeftLayout = finder.castView(view, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout'");
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a re-enable step posted to the main thread has run. A very fast double tap on this layout
    // therefore shows one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can branch on its id. Every listener set
        // up in this method calls the same handler.
        target.onViewClicked(p0);
      }
    });
    // The right layout and the three list views bound below get fields only. No listener is
    // attached, so taps on them never reach onViewClicked through this binder.
    view = finder.findRequiredView(source, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    target.activityCompanyInfoRightLayout = finder.castView(view, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    view = finder.findRequiredView(source, R.id.activity_classify_list_one, "field 'activityClassifyListOne'");
    target.activityClassifyListOne = finder.castView(view, R.id.activity_classify_list_one, "field 'activityClassifyListOne'");
    view = finder.findRequiredView(source, R.id.activity_classify_list_two, "field 'activityClassifyListTwo'");
    target.activityClassifyListTwo = finder.castView(view, R.id.activity_classify_list_two, "field 'activityClassifyListTwo'");
    view = finder.findRequiredView(source, R.id.activity_classify_list_three, "field 'activityClassifyListThree'");
    target.activityClassifyListThree = finder.castView(view, R.id.activity_classify_list_three, "field 'activityClassifyListThree'");
    // From here through the ten-layout view, each text view gets both a field and a listener. The
    // twelve listeners differ only in the view they are attached to.
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_one, "field 'activityClassifyListTextOne' and method 'onViewClicked'");
    target.activityClassifyListTextOne = finder.castView(view, R.id.activity_classify_list_text_one, "field 'activityClassifyListTextOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_two, "field 'activityClassifyListTextTwo' and method 'onViewClicked'");
    target.activityClassifyListTextTwo = finder.castView(view, R.id.activity_classify_list_text_two, "field 'activityClassifyListTextTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_three, "field 'activityClassifyListTextThree' and method 'onViewClicked'");
    target.activityClassifyListTextThree = finder.castView(view, R.id.activity_classify_list_text_three, "field 'activityClassifyListTextThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_four, "field 'activityClassifyListTextFour' and method 'onViewClicked'");
    target.activityClassifyListTextFour = finder.castView(view, R.id.activity_classify_list_text_four, "field 'activityClassifyListTextFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_five, "field 'activityClassifyListTextFive' and method 'onViewClicked'");
    target.activityClassifyListTextFive = finder.castView(view, R.id.activity_classify_list_text_five, "field 'activityClassifyListTextFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_six, "field 'activityClassifyListTextSix' and method 'onViewClicked'");
    target.activityClassifyListTextSix = finder.castView(view, R.id.activity_classify_list_text_six, "field 'activityClassifyListTextSix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_seven, "field 'activityClassifyListTextSeven' and method 'onViewClicked'");
    target.activityClassifyListTextSeven = finder.castView(view, R.id.activity_classify_list_text_seven, "field 'activityClassifyListTextSeven'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_eight, "field 'activityClassifyListTextEight' and method 'onViewClicked'");
    target.activityClassifyListTextEight = finder.castView(view, R.id.activity_classify_list_text_eight, "field 'activityClassifyListTextEight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_nine, "field 'activityClassifyListTextNine' and method 'onViewClicked'");
    target.activityClassifyListTextNine = finder.castView(view, R.id.activity_classify_list_text_nine, "field 'activityClassifyListTextNine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_ten, "field 'activityClassifyListTextTen' and method 'onViewClicked'");
    target.activityClassifyListTextTen = finder.castView(view, R.id.activity_classify_list_text_ten, "field 'activityClassifyListTextTen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout and text_ten both route to onViewClicked, but their ids differ, so the handler
    // can send them to different screens.
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_ten_layout, "field 'activityClassifyListTextTenLayout' and method 'onViewClicked'");
    target.activityClassifyListTextTenLayout = finder.castView(view, R.id.activity_classify_list_text_ten_layout, "field 'activityClassifyListTextTenLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pull-to-refresh container is bound last and gets no listener here. The activity attaches
    // its own refresh callbacks after bind returns.
    view = finder.findRequiredView(source, R.id.address_search_springview, "field 'addressSearchSpringview'");
    target.addressSearchSpringview = finder.castView(view, R.id.address_search_springview, "field 'addressSearchSpringview'");
  }

  /**
   * Only the fields are cleared, in the same order bind set them. The click listeners stay
   * attached to the views themselves. Any delayed code that reads these fields after this point
   * sees null.
   */
  @Override
  public void unbind(T target) {
    target.activityCompanyInfoLeftLayout = null;
    target.activityCompanyInfoRightLayout = null;
    target.activityClassifyListOne = null;
    target.activityClassifyListTwo = null;
    target.activityClassifyListThree = null;
    target.activityClassifyListTextOne = null;
    target.activityClassifyListTextTwo = null;
    target.activityClassifyListTextThree = null;
    target.activityClassifyListTextFour = null;
    target.activityClassifyListTextFive = null;
    target.activityClassifyListTextSix = null;
    target.activityClassifyListTextSeven = null;
    target.activityClassifyListTextEight = null;
    target.activityClassifyListTextNine = null;
    target.activityClassifyListTextTen = null;
    target.activityClassifyListTextTenLayout = null;
    target.addressSearchSpringview = null;
  }
}
