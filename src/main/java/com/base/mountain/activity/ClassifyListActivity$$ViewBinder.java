/*
 * Puts the views of ClassifyListActivity's layout into its fields and routes their clicks, for the
 * ButterKnife.bind and ButterKnife.unbind calls in that activity's onCreate and onDestroy. bind
 * looks up each view by resource id in the given source, casts it to the field's type and stores
 * it on the target. Twelve of the seventeen views also get a debouncing click listener that
 * forwards to target.onViewClicked, where the view id picks the action. unbind sets the same
 * seventeen fields back to null. bind must run after setContentView, since every lookup is
 * required.
 */
package com.base.mountain.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.base.mountain.R;

/**
 * The bound T lets this binder also serve subclasses of ClassifyListActivity. Because the binder
 * assigns target's fields directly, those fields must not be private, which is why the activity
 * declares them without a modifier.
 */
public class ClassifyListActivity$$ViewBinder<T extends ClassifyListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides where views are searched, and source is the object searched, here the activity
   * itself. findRequiredView throws with the quoted description when the id is not in the layout,
   * so a renamed or removed id fails at bind time instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached right after its own
    // lookup, before view is reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout' and method 'onViewClicked'");
    // castView casts to the declared field type, here LinearLayout, so a layout that uses another
    // view type under this id fails at this point.
    target.activityCompanyInfoLeftLayout = finder.castView(view, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout'");
    // The listener captures the final target, not the local view, so reassigning view below does
    // not change who gets the click. doClick receives the clicked view and onViewClicked switches
    // on its id. The debouncing base class ignores a click that follows another too quickly, so a
    // fast double tap does not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The right layout, the three list labels and fl1 get no listener and are only stored for the
    // activity to use.
    view = finder.findRequiredView(source, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    target.activityCompanyInfoRightLayout = finder.castView(view, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    view = finder.findRequiredView(source, R.id.activity_classify_list_one, "field 'activityClassifyListOne'");
    target.activityClassifyListOne = finder.castView(view, R.id.activity_classify_list_one, "field 'activityClassifyListOne'");
    view = finder.findRequiredView(source, R.id.activity_classify_list_two, "field 'activityClassifyListTwo'");
    target.activityClassifyListTwo = finder.castView(view, R.id.activity_classify_list_two, "field 'activityClassifyListTwo'");
    view = finder.findRequiredView(source, R.id.activity_classify_list_three, "field 'activityClassifyListThree'");
    target.activityClassifyListThree = finder.castView(view, R.id.activity_classify_list_three, "field 'activityClassifyListThree'");
    // From text_one to text_ten each label gets the same forwarding listener. The action for each
    // id is chosen in the activity, not here.
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_one, "field 'activityClassifyListTextOne' and method 'onViewClicked'");
    target.activityClassifyListTextOne = finder.castView(view, R.id.activity_classify_list_text_one, "field 'activityClassifyListTextOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_two, "field 'activityClassifyListTextTwo' and method 'onViewClicked'");
    target.activityClassifyListTextTwo = finder.castView(view, R.id.activity_classify_list_text_two, "field 'activityClassifyListTextTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_three, "field 'activityClassifyListTextThree' and method 'onViewClicked'");
    target.activityClassifyListTextThree = finder.castView(view, R.id.activity_classify_list_text_three, "field 'activityClassifyListTextThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_four, "field 'activityClassifyListTextFour' and method 'onViewClicked'");
    target.activityClassifyListTextFour = finder.castView(view, R.id.activity_classify_list_text_four, "field 'activityClassifyListTextFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_five, "field 'activityClassifyListTextFive' and method 'onViewClicked'");
    target.activityClassifyListTextFive = finder.castView(view, R.id.activity_classify_list_text_five, "field 'activityClassifyListTextFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_six, "field 'activityClassifyListTextSix' and method 'onViewClicked'");
    target.activityClassifyListTextSix = finder.castView(view, R.id.activity_classify_list_text_six, "field 'activityClassifyListTextSix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_seven, "field 'activityClassifyListTextSeven' and method 'onViewClicked'");
    target.activityClassifyListTextSeven = finder.castView(view, R.id.activity_classify_list_text_seven, "field 'activityClassifyListTextSeven'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_eight, "field 'activityClassifyListTextEight' and method 'onViewClicked'");
    target.activityClassifyListTextEight = finder.castView(view, R.id.activity_classify_list_text_eight, "field 'activityClassifyListTextEight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_nine, "field 'activityClassifyListTextNine' and method 'onViewClicked'");
    target.activityClassifyListTextNine = finder.castView(view, R.id.activity_classify_list_text_nine, "field 'activityClassifyListTextNine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_ten, "field 'activityClassifyListTextTen' and method 'onViewClicked'");
    target.activityClassifyListTextTen = finder.castView(view, R.id.activity_classify_list_text_ten, "field 'activityClassifyListTextTen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // fl1 is the container the activity adds its fragments to in initView. bind runs before that
    // in onCreate, so the container is already found.
    view = finder.findRequiredView(source, R.id.fl1, "field 'fl1'");
    target.fl1 = finder.castView(view, R.id.fl1, "field 'fl1'");
    view = finder.findRequiredView(source, R.id.activity_classify_list_text_ten_layout, "field 'activityClassifyListTextTenLayout' and method 'onViewClicked'");
    target.activityClassifyListTextTenLayout = finder.castView(view, R.id.activity_classify_list_text_ten_layout, "field 'activityClassifyListTextTenLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Reached through ButterKnife.unbind in the activity's onDestroy. Only the seventeen fields are
   * cleared, and the click listeners set in bind stay on their views. After this, any activity
   * code that reads these fields gets null.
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
    target.fl1 = null;
    target.activityClassifyListTextTenLayout = null;
  }
}
