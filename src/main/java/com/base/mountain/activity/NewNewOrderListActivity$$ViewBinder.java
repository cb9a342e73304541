/*
 * Connects the order screen's view fields to the views of its layout, wires three of those views
 * to one click handler, and clears the fields again. bind looks up each id in source through the
 * finder, casts the view to the field's type and stores it on target. unbind sets all 22 fields
 * that bind assigned back to null. Because every lookup is required, bind can only succeed once
 * the layout holding these ids is in place; the activity calls ButterKnife.bind right after
 * setContentView and ButterKnife.unbind in onDestroy.
 */
package com.base.mountain.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.base.mountain.R;

/**
 * Typed on the activity so it can assign the package-private view fields directly; the same binder
 * instance serves both bind and unbind.
 */
public class NewNewOrderListActivity$$ViewBinder<T extends NewNewOrderListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for each id. findRequiredView throws if an id is missing from
   * source, and the quoted description names the field, plus the method where a listener is
   * attached, so the error points at the right member.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description mentions both the field and onViewClicked because this view also gets a
    // click listener below.
    view = finder.findRequiredView(source, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout' and method 'onViewClicked'");
    target.activityCompanyInfoLeftLayout = finder.castView(view, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout'");
    // DebouncingOnClickListener instances share one enabled flag that is reset on the next
    // main-thread loop pass, so a second tap arriving before then, on this or any other debounced
    // view, is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // From here on, views without a listener are only looked up, cast and stored.
    view = finder.findRequiredView(source, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    target.activityCompanyInfoRightLayout = finder.castView(view, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    view = finder.findRequiredView(source, R.id.activity_all_web_on_title, "field 'activityAllWebOnTitle'");
    target.activityAllWebOnTitle = finder.castView(view, R.id.activity_all_web_on_title, "field 'activityAllWebOnTitle'");
    view = finder.findRequiredView(source, R.id.activity_new_order_list_name_phone, "field 'activityNewOrderListNamePhone'");
    target.activityNewOrderListNamePhone = finder.castView(view, R.id.activity_new_order_list_name_phone, "field 'activityNewOrderListNamePhone'");
    view = finder.findRequiredView(source, R.id.activity_new_order_list_address, "field 'activityNewOrderListAddress'");
    target.activityNewOrderListAddress = finder.castView(view, R.id.activity_new_order_list_address, "field 'activityNewOrderListAddress'");
    view = finder.findRequiredView(source, R.id.activity_new_order_list_shop_name, "field 'activityNewOrderListShopName'");
    target.activityNewOrderListShopName = finder.castView(view, R.id.activity_new_order_list_shop_name, "field 'activityNewOrderListShopName'");
    view = finder.findRequiredView(source, R.id.activity_new_order_list_order_number, "field 'activityNewOrderListOrderNumber'");
    target.activityNewOrderListOrderNumber = finder.castView(view, R.id.activity_new_order_list_order_number, "field 'activityNewOrderListOrderNumber'");
    view = finder.findRequiredView(source, R.id.activity_new_order_list_time, "field 'activityNewOrderListTime'");
    target.activityNewOrderListTime = finder.castView(view, R.id.activity_new_order_list_time, "field 'activityNewOrderListTime'");
    view = finder.findRequiredView(source, R.id.activity_new_order_list_image_one, "field 'activityNewOrderListImageOne'");
    target.activityNewOrderListImageOne = finder.castView(view, R.id.activity_new_order_list_image_one, "field 'activityNewOrderListImageOne'");
    view = finder.findRequiredView(source, R.id.activity_new_order_list_goods_name, "field 'activityNewOrderListGoodsName'");
    target.activityNewOrderListGoodsName = finder.castView(view, R.id.activity_new_order_list_goods_name, "field 'activityNewOrderListGoodsName'");
    view = finder.findRequiredView(source, R.id.activity_new_order_list_goods_price, "field 'activityNewOrderListGoodsPrice'");
    target.activityNewOrderListGoodsPrice = finder.castView(view, R.id.activity_new_order_list_goods_price, "field 'activityNewOrderListGoodsPrice'");
    view = finder.findRequiredView(source, R.id.activity_new_order_list_number, "field 'activityNewOrderListNumber'");
    target.activityNewOrderListNumber = finder.castView(view, R.id.activity_new_order_list_number, "field 'activityNewOrderListNumber'");
    view = finder.findRequiredView(source, R.id.activity_new_order_list_send_name, "field 'activityNewOrderListSendName'");
    target.activityNewOrderListSendName = finder.castView(view, R.id.activity_new_order_list_send_name, "field 'activityNewOrderListSendName'");
    view = finder.findRequiredView(source, R.id.activity_new_order_list_all_one, "field 'activityNewOrderListAllOne'");
    target.activityNewOrderListAllOne = finder.castView(view, R.id.activity_new_order_list_all_one, "field 'activityNewOrderListAllOne'");
    view = finder.findRequiredView(source, R.id.all_layout, "field 'allLayout'");
    target.allLayout = finder.castView(view, R.id.all_layout, "field 'allLayout'");
    view = finder.findRequiredView(source, R.id.activity_new_order_list_text_one, "field 'activityNewOrderListTextOne'");
    target.activityNewOrderListTextOne = finder.castView(view, R.id.activity_new_order_list_text_one, "field 'activityNewOrderListTextOne'");
    view = finder.findRequiredView(source, R.id.activity_new_order_list_text_two, "field 'activityNewOrderListTextTwo'");
    target.activityNewOrderListTextTwo = finder.castView(view, R.id.activity_new_order_list_text_two, "field 'activityNewOrderListTextTwo'");
    // Second of the three views routed to onViewClicked; the handler decides by the view's current
    // label whether to act.
    view = finder.findRequiredView(source, R.id.activity_new_order_list_text_three, "field 'activityNewOrderListTextThree' and method 'onViewClicked'");
    target.activityNewOrderListTextThree = finder.castView(view, R.id.activity_new_order_list_text_three, "field 'activityNewOrderListTextThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third view routed to onViewClicked; that branch starts payment only while the label is the
    // pay text.
    view = finder.findRequiredView(source, R.id.activity_new_order_list_pay, "field 'activityNewOrderListPay' and method 'onViewClicked'");
    target.activityNewOrderListPay = finder.castView(view, R.id.activity_new_order_list_pay, "field 'activityNewOrderListPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buttom_layout, "field 'buttomLayout'");
    target.buttomLayout = finder.castView(view, R.id.buttom_layout, "field 'buttomLayout'");
    view = finder.findRequiredView(source, R.id.activity_new_order_list_pay_name, "field 'activityNewOrderListPayName'");
    target.activityNewOrderListPayName = finder.castView(view, R.id.activity_new_order_list_pay_name, "field 'activityNewOrderListPayName'");
    view = finder.findRequiredView(source, R.id.activity_new_order_list_freight, "field 'activityNewOrderListFreight'");
    target.activityNewOrderListFreight = finder.castView(view, R.id.activity_new_order_list_freight, "field 'activityNewOrderListFreight'");
  }

  /**
   * Clears each field set in bind so the activity stops referencing its views; the click listeners
   * are not removed from the views, and any code reading these fields afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.activityCompanyInfoLeftLayout = null;
    target.activityCompanyInfoRightLayout = null;
    target.activityAllWebOnTitle = null;
    target.activityNewOrderListNamePhone = null;
    target.activityNewOrderListAddress = null;
    target.activityNewOrderListShopName = null;
    target.activityNewOrderListOrderNumber = null;
    target.activityNewOrderListTime = null;
    target.activityNewOrderListImageOne = null;
    target.activityNewOrderListGoodsName = null;
    target.activityNewOrderListGoodsPrice = null;
    target.activityNewOrderListNumber = null;
    target.activityNewOrderListSendName = null;
    target.activityNewOrderListAllOne = null;
    target.allLayout = null;
    target.activityNewOrderListTextOne = null;
    target.activityNewOrderListTextTwo = null;
    target.activityNewOrderListTextThree = null;
    target.activityNewOrderListPay = null;
    target.buttomLayout = null;
    target.activityNewOrderListPayName = null;
    target.activityNewOrderListFreight = null;
  }
}
