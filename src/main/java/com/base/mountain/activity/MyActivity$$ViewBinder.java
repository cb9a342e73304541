/*
 * Wires each view of MyActivity's layout into the matching field of the target activity, and
 * routes clicks on most of those views to its onViewClicked method. bind looks up every view by
 * resource id through the Finder, casts it to the field's declared type and stores it. For views
 * whose description also names the method, it then installs a debouncing click listener that
 * forwards the clicked view. unbind undoes the field part by setting every field bound here back
 * to null. bind has to run after the activity's content view exists, because each lookup requires
 * the view to be present in source.
 */
package com.base.mountain.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.base.mountain.R;
import com.base.mountain.view.MLImageView;

/**
 * Generic over T so the same binder serves MyActivity and any subclass of it. It assigns the
 * target's fields directly, so those fields must stay visible from this package and must not
 * become private.
 */
public class MyActivity$$ViewBinder<T extends MyActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each listener below is attached right after its
    // own lookup, before view is overwritten by the next findRequiredView call, so moving a
    // listener block would attach it to the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.activity_my_setting, "field 'activityMySetting' and method 'onViewClicked'");
    // castView converts the found view to the field's type, here a TextView. If the layout
    // declares a different view class under this id, binding fails with the given description
    // instead of a bare ClassCastException.
    target.activityMySetting = finder.castView(view, R.id.activity_my_setting, "field 'activityMySetting'");
    // The debouncing listener ignores a repeated click that arrives before clicking is re-enabled.
    // This keeps a fast double tap from starting the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        // The clicked view is passed through unchanged, because onViewClicked decides what to open
        // from its id alone.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_image_head, "field 'activityMyImageHead' and method 'onViewClicked'");
    target.activityMyImageHead = finder.castView(view, R.id.activity_my_image_head, "field 'activityMyImageHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next three are bound as fields only, with no click listener, so taps on
    // them never reach onViewClicked.
    view = finder.findRequiredView(source, R.id.activity_five_head_image, "field 'activityFiveHeadImage'");
    target.activityFiveHeadImage = finder.castView(view, R.id.activity_five_head_image, "field 'activityFiveHeadImage'");
    view = finder.findRequiredView(source, R.id.activity_my_name, "field 'activityMyName'");
    target.activityMyName = finder.castView(view, R.id.activity_my_name, "field 'activityMyName'");
    view = finder.findRequiredView(source, R.id.activity_my_name_one, "field 'activityMyNameOne'");
    target.activityMyNameOne = finder.castView(view, R.id.activity_my_name_one, "field 'activityMyNameOne'");
    view = finder.findRequiredView(source, R.id.activity_my_member, "field 'activityMyMember'");
    target.activityMyMember = finder.castView(view, R.id.activity_my_member, "field 'activityMyMember'");
    // From here on, each view whose description names onViewClicked gets its own forwarding
    // listener of the same kind. Adding a clickable view means adding both the lookup and a
    // listener block.
    view = finder.findRequiredView(source, R.id.activity_my_order, "field 'activityMyOrder' and method 'onViewClicked'");
    target.activityMyOrder = finder.castView(view, R.id.activity_my_order, "field 'activityMyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_obligation, "field 'activityMyObligation' and method 'onViewClicked'");
    target.activityMyObligation = finder.castView(view, R.id.activity_my_obligation, "field 'activityMyObligation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_send_goods, "field 'activityMySendGoods' and method 'onViewClicked'");
    target.activityMySendGoods = finder.castView(view, R.id.activity_my_send_goods, "field 'activityMySendGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_get_goods, "field 'activityMyGetGoods' and method 'onViewClicked'");
    target.activityMyGetGoods = finder.castView(view, R.id.activity_my_get_goods, "field 'activityMyGetGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_evaluate, "field 'activityMyEvaluate' and method 'onViewClicked'");
    target.activityMyEvaluate = finder.castView(view, R.id.activity_my_evaluate, "field 'activityMyEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_sales_back, "field 'activitySalesBack' and method 'onViewClicked'");
    target.activitySalesBack = finder.castView(view, R.id.activity_sales_back, "field 'activitySalesBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_address, "field 'activityAddress' and method 'onViewClicked'");
    target.activityAddress = finder.castView(view, R.id.activity_address, "field 'activityAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_manor, "field 'activityManor' and method 'onViewClicked'");
    target.activityManor = finder.castView(view, R.id.activity_manor, "field 'activityManor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_enter, "field 'activityEnter' and method 'onViewClicked'");
    target.activityEnter = finder.castView(view, R.id.activity_enter, "field 'activityEnter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_balance, "field 'activityBalance' and method 'onViewClicked'");
    target.activityBalance = finder.castView(view, R.id.activity_balance, "field 'activityBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_integral, "field 'activityIntegral' and method 'onViewClicked'");
    target.activityIntegral = finder.castView(view, R.id.activity_integral, "field 'activityIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_gold, "field 'activityGold' and method 'onViewClicked'");
    target.activityGold = finder.castView(view, R.id.activity_gold, "field 'activityGold'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The four_* image views are looked up as plain fields between the clickable rows and receive
    // no listener.
    view = finder.findRequiredView(source, R.id.activity_my_four_three, "field 'activityMyFourThree'");
    target.activityMyFourThree = finder.castView(view, R.id.activity_my_four_three, "field 'activityMyFourThree'");
    view = finder.findRequiredView(source, R.id.activity_my_pay, "field 'activityMyPay' and method 'onViewClicked'");
    target.activityMyPay = finder.castView(view, R.id.activity_my_pay, "field 'activityMyPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_four_two, "field 'activityMyFourTwo'");
    target.activityMyFourTwo = finder.castView(view, R.id.activity_my_four_two, "field 'activityMyFourTwo'");
    view = finder.findRequiredView(source, R.id.activity_my_collect, "field 'activityMyCollect' and method 'onViewClicked'");
    target.activityMyCollect = finder.castView(view, R.id.activity_my_collect, "field 'activityMyCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_four_four, "field 'activityMyFourFour'");
    target.activityMyFourFour = finder.castView(view, R.id.activity_my_four_four, "field 'activityMyFourFour'");
    view = finder.findRequiredView(source, R.id.activity_my_store, "field 'activityMyStore' and method 'onViewClicked'");
    target.activityMyStore = finder.castView(view, R.id.activity_my_store, "field 'activityMyStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_my_four_five, "field 'activityMyFourFive'");
    target.activityMyFourFive = finder.castView(view, R.id.activity_my_four_five, "field 'activityMyFourFive'");
    // The browse row is bound without a listener, unlike the neighbouring collect and store rows.
    view = finder.findRequiredView(source, R.id.activity_my_browse, "field 'activityMyBrowse'");
    target.activityMyBrowse = finder.castView(view, R.id.activity_my_browse, "field 'activityMyBrowse'");
    view = finder.findRequiredView(source, R.id.activity_my_four_one, "field 'activityMyFourOne'");
    target.activityMyFourOne = finder.castView(view, R.id.activity_my_four_one, "field 'activityMyFourOne'");
    // Last binding. The system-setting row receives no click listener in bind.
    view = finder.findRequiredView(source, R.id.activity_my_system_setting, "field 'activityMySystemSetting'");
    target.activityMySystemSetting = finder.castView(view, R.id.activity_my_system_setting, "field 'activityMySystemSetting'");
  }

  /**
   * Clears the fields in the same order bind set them. It removes no listeners, so the views keep
   * forwarding clicks to target for as long as the views themselves are alive.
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
    target.activityMySendGoods = null;
    target.activityMyGetGoods = null;
    target.activityMyEvaluate = null;
    target.activitySalesBack = null;
    target.activityAddress = null;
    target.activityManor = null;
    target.activityEnter = null;
    target.activityBalance = null;
    target.activityIntegral = null;
    target.activityGold = null;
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
  }
}
