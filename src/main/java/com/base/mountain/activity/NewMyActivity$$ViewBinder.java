/*
 * Connects each of the 27 view fields of NewMyActivity to its layout view, and routes taps on 19
 * of them to the activity's single onViewClicked handler. bind looks up each id in the given
 * source, casts the view to the field's declared type and stores it on the target. Where a handler
 * is wanted, it also attaches a debounced click listener. unbind later clears every field. bind
 * must run after the activity's content view is set, because every lookup is required, and the
 * activity's network callback relies on unbind having nulled the fields to tell that the screen is
 * gone.
 */
package com.base.mountain.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.base.mountain.R;

/**
 * The type bound on T lets the binder serve NewMyActivity or a subclass, and sharing the package
 * gives it direct access to the package-private fields.
 */
public class NewMyActivity$$ViewBinder<T extends NewMyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed sequence and reuses one local view for each. The description
   * string passed to each call names the field, and the method where there is one, and becomes
   * part of the error text when the id is absent or the view has the wrong type. So a layout
   * change that drops or retypes any of these ids fails here at startup rather than leaving a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This field is one of the eight bound without a listener, along with the name and member text
    // and four of the activity_my_four_* images; taps on those views are not routed anywhere.
    view = finder.findRequiredView(source, R.id.activity_my_setting, "field 'activityMySetting'");
    // castView checks the found view against the field's declared type, TextView here, so swapping
    // the widget class in the layout without changing the field makes binding fail.
    target.activityMySetting = finder.castView(view, R.id.activity_my_setting, "field 'activityMySetting'");
    // The description mentions the method as well because this view both fills a field and
    // receives clicks.
    view = finder.findRequiredView(source, R.id.activity_my_image_head, "field 'activityMyImageHead' and method 'onViewClicked'");
    target.activityMyImageHead = finder.castView(view, R.id.activity_my_image_head, "field 'activityMyImageHead'");
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been
    // processed, so a quick double tap does not start the web screen twice. Every wired view
    // forwards to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the tapped view itself, and its id selects the branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_five_head_image, "field 'activityFiveHeadImage' and method 'onViewClicked'");
    target.activityFiveHeadImage = finder.castView(view, R.id.activity_five_head_image, "field 'activityFiveHeadImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // activityMyName and activityMyMember are the text views the activity rewrites from the
    // user-info response or from a clear result.
    view = finder.findRequiredView(source, R.id.activity_my_name, "field 'activityMyName'");
    target.activityMyName = finder.castView(view, R.id.activity_my_name, "field 'activityMyName'");
    view = finder.findRequiredView(source, R.id.activity_my_name_one, "field 'activityMyNameOne'");
    target.activityMyNameOne = finder.castView(view, R.id.activity_my_name_one, "field 'activityMyNameOne'");
    view = finder.findRequiredView(source, R.id.activity_my_member, "field 'activityMyMember'");
    target.activityMyMember = finder.castView(view, R.id.activity_my_member, "field 'activityMyMember'");
    view = finder.findRequiredView(source, R.id.activity_my_order, "field 'activityMyOrder' and method 'onViewClicked'");
    target.activityMyOrder = finder.castView(view, R.id.activity_my_order, "field 'activityMyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_obligation, "field 'activityMyObligation' and method 'onViewClicked'");
    target.activityMyObligation = finder.castView(view, R.id.activity_my_obligation, "field 'activityMyObligation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_get_goods, "field 'activityMyGetGoods' and method 'onViewClicked'");
    target.activityMyGetGoods = finder.castView(view, R.id.activity_my_get_goods, "field 'activityMyGetGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_evaluate, "field 'activityMyEvaluate' and method 'onViewClicked'");
    target.activityMyEvaluate = finder.castView(view, R.id.activity_my_evaluate, "field 'activityMyEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_sales_back, "field 'activitySalesBack' and method 'onViewClicked'");
    target.activitySalesBack = finder.castView(view, R.id.activity_sales_back, "field 'activitySalesBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_send_goods, "field 'activityMySendGoods' and method 'onViewClicked'");
    target.activityMySendGoods = finder.castView(view, R.id.activity_my_send_goods, "field 'activityMySendGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_address, "field 'activityAddress' and method 'onViewClicked'");
    target.activityAddress = finder.castView(view, R.id.activity_address, "field 'activityAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // activity_address and activity_manor both get listeners here, and in onViewClicked they open
    // the same account page.
    view = finder.findRequiredView(source, R.id.activity_manor, "field 'activityManor' and method 'onViewClicked'");
    target.activityManor = finder.castView(view, R.id.activity_manor, "field 'activityManor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_enter, "field 'activityEnter' and method 'onViewClicked'");
    target.activityEnter = finder.castView(view, R.id.activity_enter, "field 'activityEnter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_enter_new, "field 'activityEnterNew' and method 'onViewClicked'");
    target.activityEnterNew = finder.castView(view, R.id.activity_enter_new, "field 'activityEnterNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // activity_my_four_three gets a listener like the others, but onViewClicked has no case for
    // its id, so its taps reach the default branch and do nothing.
    view = finder.findRequiredView(source, R.id.activity_my_four_three, "field 'activityMyFourThree' and method 'onViewClicked'");
    target.activityMyFourThree = finder.castView(view, R.id.activity_my_four_three, "field 'activityMyFourThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_pay, "field 'activityMyPay' and method 'onViewClicked'");
    target.activityMyPay = finder.castView(view, R.id.activity_my_pay, "field 'activityMyPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_four_two, "field 'activityMyFourTwo'");
    target.activityMyFourTwo = finder.castView(view, R.id.activity_my_four_two, "field 'activityMyFourTwo'");
    view = finder.findRequiredView(source, R.id.activity_my_collect, "field 'activityMyCollect' and method 'onViewClicked'");
    target.activityMyCollect = finder.castView(view, R.id.activity_my_collect, "field 'activityMyCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_four_four, "field 'activityMyFourFour'");
    target.activityMyFourFour = finder.castView(view, R.id.activity_my_four_four, "field 'activityMyFourFour'");
    view = finder.findRequiredView(source, R.id.activity_my_store, "field 'activityMyStore' and method 'onViewClicked'");
    target.activityMyStore = finder.castView(view, R.id.activity_my_store, "field 'activityMyStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_four_five, "field 'activityMyFourFive'");
    target.activityMyFourFive = finder.castView(view, R.id.activity_my_four_five, "field 'activityMyFourFive'");
    view = finder.findRequiredView(source, R.id.activity_my_browse, "field 'activityMyBrowse' and method 'onViewClicked'");
    target.activityMyBrowse = finder.castView(view, R.id.activity_my_browse, "field 'activityMyBrowse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_four_one, "field 'activityMyFourOne'");
    target.activityMyFourOne = finder.castView(view, R.id.activity_my_four_one, "field 'activityMyFourOne'");
    view = finder.findRequiredView(source, R.id.activity_my_system_setting, "field 'activityMySystemSetting' and method 'onViewClicked'");
    target.activityMySystemSetting = finder.castView(view, R.id.activity_my_system_setting, "field 'activityMySystemSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head layout is bound last; in onViewClicked it opens the same profile page as
    // activityMyImageHead.
    view = finder.findRequiredView(source, R.id.activity_new_my_head_layout, "field 'activityNewMyHeadLayout' and method 'onViewClicked'");
    target.activityNewMyHeadLayout = finder.castView(view, R.id.activity_new_my_head_layout, "field 'activityNewMyHeadLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears each field bound above so the views can be released once the activity is destroyed.
   * NewMyActivity's response handler checks activityMyName for null after this runs to skip
   * updating a dead screen. The click listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.activityMySetting = null;
    target.activityMyImageHead = null;
    target.activityFiveHeadImage = null;
    target.activityMyName = null;
    target.activityMyNameOne = null;
    target.activityMyMember = null;
    target.activityMyOrder = null;
    target.activityMyObligation = null;
    target.activityMyGetGoods = null;
    target.activityMyEvaluate = null;
    target.activitySalesBack = null;
    target.activityMySendGoods = null;
    target.activityAddress = null;
    target.activityManor = null;
    target.activityEnter = null;
    target.activityEnterNew = null;
    target.activityMyFourThree = null;
    target.activityMyPay = null;
    target.activityMyFourTwo = null;
    target.activityMyCollect = null;
    target.activityMyFourFour = null;
    target.activityMyStore = null;
    target.activityMyFourFive = null;
    target.activityMyBrowse = null;
    target.activityMyFourOne = null;
    target.activityMySystemSetting = null;
    target.activityNewMyHeadLayout = null;
  }
}
