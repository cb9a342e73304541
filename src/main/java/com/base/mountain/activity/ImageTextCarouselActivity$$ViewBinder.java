/*
 * Connects each view in the image-text carousel layout to the matching field of
 * ImageTextCarouselActivity, and routes clicks from twelve of those views to its onViewClicked
 * method. bind runs once the layout is set. For each id it looks up the view through the
 * ButterKnife Finder, casts it to the field's declared type and stores it on the target, then
 * attaches a debouncing click listener where a method is bound. unbind later sets all eighteen
 * fields back to null, so any code that runs after it, such as delayed callbacks, must check those
 * fields for null first.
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
import com.synnapps.carouselview.CarouselView;

/**
 * Implements ButterKnife's ViewBinder for ImageTextCarouselActivity or any subclass, writing the
 * package-visible fields declared there.
 */
public class ImageTextCarouselActivity$$ViewBinder<T extends ImageTextCarouselActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for views, and target receives the fields; target is
   * final so the click listeners below can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field and method in that error, so a missing view fails at bind time instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout' and method 'onViewClicked'");
    // castView converts to the field's declared type, here LinearLayout, and fails with the same
    // description if the layout holds another view type.
    target.activityCompanyInfoLeftLayout = finder.castView(view, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout'");
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, then doClick hands the clicked view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The right layout is bound as a field only; with no listener attached, taps on it reach no
    // handler here.
    view = finder.findRequiredView(source, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    target.activityCompanyInfoRightLayout = finder.castView(view, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    // The carousel must be bound before onCreate calls setPageCount and setViewListener on it.
    view = finder.findRequiredView(source, R.id.customCarouselView, "field 'customCarouselView'");
    target.customCarouselView = finder.castView(view, R.id.customCarouselView, "field 'customCarouselView'");
    // The three list headings are plain field bindings with no listener.
    view = finder.findRequiredView(source, R.id.activity_classify_list_one, "field 'activityClassifyListOne'");
    target.activityClassifyListOne = finder.castView(view, R.id.activity_classify_list_one, "field 'activityClassifyListOne'");
    view = finder.findRequiredView(source, R.id.activity_classify_list_two, "field 'activityClassifyListTwo'");
    target.activityClassifyListTwo = finder.castView(view, R.id.activity_classify_list_two, "field 'activityClassifyListTwo'");
    view = finder.findRequiredView(source, R.id.activity_classify_list_three, "field 'activityClassifyListThree'");
    target.activityClassifyListThree = finder.castView(view, R.id.activity_classify_list_three, "field 'activityClassifyListThree'");
    // From here through the ten_layout, each view gets the same debounced listener, and all of
    // them share onViewClicked.
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_one, "field 'activityClassifyListTextOne' and method 'onViewClicked'");
    target.activityClassifyListTextOne = finder.castView(view, R.id.activity_classify_list_text_one, "field 'activityClassifyListTextOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_two, "field 'activityClassifyListTextTwo' and method 'onViewClicked'");
    target.activityClassifyListTextTwo = finder.castView(view, R.id.activity_classify_list_text_two, "field 'activityClassifyListTextTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_three, "field 'activityClassifyListTextThree' and method 'onViewClicked'");
    target.activityClassifyListTextThree = finder.castView(view, R.id.activity_classify_list_text_three, "field 'activityClassifyListTextThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_four, "field 'activityClassifyListTextFour' and method 'onViewClicked'");
    target.activityClassifyListTextFour = finder.castView(view, R.id.activity_classify_list_text_four, "field 'activityClassifyListTextFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_five, "field 'activityClassifyListTextFive' and method 'onViewClicked'");
    target.activityClassifyListTextFive = finder.castView(view, R.id.activity_classify_list_text_five, "field 'activityClassifyListTextFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_six, "field 'activityClassifyListTextSix' and method 'onViewClicked'");
    target.activityClassifyListTextSix = finder.castView(view, R.id.activity_classify_list_text_six, "field 'activityClassifyListTextSix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_seven, "field 'activityClassifyListTextSeven' and method 'onViewClicked'");
    target.activityClassifyListTextSeven = finder.castView(view, R.id.activity_classify_list_text_seven, "field 'activityClassifyListTextSeven'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_eight, "field 'activityClassifyListTextEight' and method 'onViewClicked'");
    target.activityClassifyListTextEight = finder.castView(view, R.id.activity_classify_list_text_eight, "field 'activityClassifyListTextEight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The ninth text gets a listener too, but onViewClicked has no case for its id, so its clicks
    // reach the default branch.
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_nine, "field 'activityClassifyListTextNine' and method 'onViewClicked'");
    target.activityClassifyListTextNine = finder.castView(view, R.id.activity_classify_list_text_nine, "field 'activityClassifyListTextNine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_ten, "field 'activityClassifyListTextTen' and method 'onViewClicked'");
    target.activityClassifyListTextTen = finder.castView(view, R.id.activity_classify_list_text_ten, "field 'activityClassifyListTextTen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // ten_layout and the ten text are bound separately and lead to different screens: a web page
    // for the layout and ProblemHitActivity for the text.
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_ten_layout, "field 'activityClassifyListTextTenLayout' and method 'onViewClicked'");
    target.activityClassifyListTextTenLayout = finder.castView(view, R.id.activity_classify_list_text_ten_layout, "field 'activityClassifyListTextTenLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The spring view is bound last; initSpringView relies on it being set when onCreate calls it
    // right after bind.
    view = finder.findRequiredView(source, R.id.address_search_springview, "field 'addressSearchSpringview'");
    target.addressSearchSpringview = finder.castView(view, R.id.address_search_springview, "field 'addressSearchSpringview'");
  }

  /**
   * Called through ButterKnife.unbind in the activity's onDestroy; it only clears references and
   * leaves the click listeners on the views.
   */
  @Override public void unbind(T target) {
    target.activityCompanyInfoLeftLayout = null;
    target.activityCompanyInfoRightLayout = null;
    target.customCarouselView = null;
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
    // After this, the delayed SpringView callbacks see null and skip onFinishFreshAndLoad.
    target.addressSearchSpringview = null;
  }
}
