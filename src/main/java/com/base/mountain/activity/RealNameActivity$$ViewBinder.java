/*
 * Wires the views of RealNameActivity's layout into the activity's fields and routes clicks on
 * seven of them to its single onViewClicked handler. Every lookup is required, so a missing id or
 * a view of the wrong type fails inside bind, with the quoted field name in the error message.
 * bind must run after the layout is inflated, because the views must already exist to be found.
 * unbind clears the same sixteen fields so the activity stops referring to its views, but it
 * leaves the click listeners on the views.
 */
package com.base.mountain.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.base.mountain.R;

/**
 * Generic over T so that subclasses of RealNameActivity can use this binder too; the fields are
 * assigned directly, so they must not be private in the activity.
 */
public class RealNameActivity$$ViewBinder<T extends com.base.mountain.activity.RealNameActivity> implements ViewBinder<T> {
  /**
   * Views are looked up in source through finder, and target receives both the fields and the
   * click callbacks, which is why target is final and captured by each listener.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener acts on the view found
    // just before it, so keep each find, cast and listener group together when reordering.
    View view;
    // The description string is used only in the error raised when the id is absent from the
    // layout; it names both the field and the handler so the message shows what needed the view.
    view = finder.findRequiredView(source, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout' and method 'onViewClicked'");
    // castView casts to the field's declared type, LinearLayout here, so a view of another type in
    // the layout fails at bind time rather than at first use.
    target.activityCompanyInfoLeftLayout = finder.castView(view, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout'");
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Passes the clicked view through so that onViewClicked can switch on its id; all seven
        // listeners share this one handler.
        target.onViewClicked(p0);
      }
    });
    // The right layout and the title bar are bound as fields only, with no click handler attached.
    view = finder.findRequiredView(source, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    target.activityCompanyInfoRightLayout = finder.castView(view, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    view = finder.findRequiredView(source, R.id.activity_all_web_on_title, "field 'activityAllWebOnTitle'");
    target.activityAllWebOnTitle = finder.castView(view, R.id.activity_all_web_on_title, "field 'activityAllWebOnTitle'");
    view = finder.findRequiredView(source, R.id.activity_real_name_name, "field 'activityRealNameName'");
    target.activityRealNameName = finder.castView(view, R.id.activity_real_name_name, "field 'activityRealNameName'");
    view = finder.findRequiredView(source, R.id.activity_real_name_id, "field 'activityRealNameId'");
    target.activityRealNameId = finder.castView(view, R.id.activity_real_name_id, "field 'activityRealNameId'");
    // The picture label and its preview image are bound separately, and each gets its own listener
    // to the shared handler.
    view = finder.findRequiredView(source, R.id.activity_real_name_picture_one, "field 'activityRealNamePictureOne' and method 'onViewClicked'");
    target.activityRealNamePictureOne = finder.castView(view, R.id.activity_real_name_picture_one, "field 'activityRealNamePictureOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_real_name_picture_one_image, "field 'activityRealNamePictureOneImage' and method 'onViewClicked'");
    target.activityRealNamePictureOneImage = finder.castView(view, R.id.activity_real_name_picture_one_image, "field 'activityRealNamePictureOneImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_real_name_picture_two, "field 'activityRealNamePictureTwo' and method 'onViewClicked'");
    target.activityRealNamePictureTwo = finder.castView(view, R.id.activity_real_name_picture_two, "field 'activityRealNamePictureTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_real_name_picture_two_image, "field 'activityRealNamePictureTwoImage' and method 'onViewClicked'");
    target.activityRealNamePictureTwoImage = finder.castView(view, R.id.activity_real_name_picture_two_image, "field 'activityRealNamePictureTwoImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_real_name_bank, "field 'activityRealNameBank'");
    target.activityRealNameBank = finder.castView(view, R.id.activity_real_name_bank, "field 'activityRealNameBank'");
    view = finder.findRequiredView(source, R.id.activity_real_name_card, "field 'activityRealNameCard'");
    target.activityRealNameCard = finder.castView(view, R.id.activity_real_name_card, "field 'activityRealNameCard'");
    view = finder.findRequiredView(source, R.id.activity_real_name_phone, "field 'activityRealNamePhone'");
    target.activityRealNamePhone = finder.castView(view, R.id.activity_real_name_phone, "field 'activityRealNamePhone'");
    view = finder.findRequiredView(source, R.id.activity_real_name_code_text, "field 'activityRealNameCodeText'");
    target.activityRealNameCodeText = finder.castView(view, R.id.activity_real_name_code_text, "field 'activityRealNameCodeText'");
    view = finder.findRequiredView(source, R.id.activity_real_name_code_edit, "field 'activityRealNameCodeEdit'");
    target.activityRealNameCodeEdit = finder.castView(view, R.id.activity_real_name_code_edit, "field 'activityRealNameCodeEdit'");
    // The code button gets a listener like the others; the code label and code input above it are
    // fields only.
    view = finder.findRequiredView(source, R.id.activity_real_name_code_button, "field 'activityRealNameCodeButton' and method 'onViewClicked'");
    target.activityRealNameCodeButton = finder.castView(view, R.id.activity_real_name_code_button, "field 'activityRealNameCodeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_real_name_sure, "field 'activityRealNameSure' and method 'onViewClicked'");
    target.activityRealNameSure = finder.castView(view, R.id.activity_real_name_sure, "field 'activityRealNameSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field written by bind so that views cannot be reached through the activity after
   * onDestroy calls unbind; the listeners set in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.activityCompanyInfoLeftLayout = null;
    target.activityCompanyInfoRightLayout = null;
    target.activityAllWebOnTitle = null;
    target.activityRealNameName = null;
    target.activityRealNameId = null;
    target.activityRealNamePictureOne = null;
    target.activityRealNamePictureOneImage = null;
    target.activityRealNamePictureTwo = null;
    target.activityRealNamePictureTwoImage = null;
    target.activityRealNameBank = null;
    target.activityRealNameCard = null;
    target.activityRealNamePhone = null;
    target.activityRealNameCodeText = null;
    target.activityRealNameCodeEdit = null;
    target.activityRealNameCodeButton = null;
    target.activityRealNameSure = null;
  }
}
