/*
 * Wires the shopping cart activity's fields to the views of its inflated layout, and routes the
 * clicks of four of those views into the activity's single onClick handler. bind looks up each id
 * in the source, casts the view to the field's declared type and stores it on the target. unbind
 * clears every one of those fields again. bind must run after the layout is set, and code that may
 * run after unbind, such as a late network callback, has to expect null fields.
 */
package com.base.mountain.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.base.mountain.R;

/**
 * The type parameter lets one binder serve the activity or any subclass of it, since every field
 * and the onClick it touches are declared on ShoppingCartTestActivity.
 */
public class ShoppingCartTestActivity$$ViewBinder<T extends ShoppingCartTestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the one local view variable, so a click listener must be attached right
   * after its own lookup, before the next lookup overwrites the variable.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once with an error naming the field (and method) in this text when
    // the layout has no view with this id, so a missing or renamed id stops binding rather than
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.activity_shopping_cart_new_new_left_layout, "field 'activityShoppingCartNewNewLeftLayout' and method 'onClick'");
    target.activityShoppingCartNewNewLeftLayout = finder.castView(view, R.id.activity_shopping_cart_new_new_left_layout, "field 'activityShoppingCartNewNewLeftLayout'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap on back or settle calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_shopping_cart_new_new_tvTitle, "field 'activityShoppingCartNewNewTvTitle'");
    target.activityShoppingCartNewNewTvTitle = finder.castView(view, R.id.activity_shopping_cart_new_new_tvTitle, "field 'activityShoppingCartNewNewTvTitle'");
    view = finder.findRequiredView(source, R.id.activity_shopping_cart_new_new_edit, "field 'activityShoppingCartNewNewEdit'");
    target.activityShoppingCartNewNewEdit = finder.castView(view, R.id.activity_shopping_cart_new_new_edit, "field 'activityShoppingCartNewNewEdit'");
    view = finder.findRequiredView(source, R.id.activity_shopping_cart_new_new_tvEditAll, "field 'activityShoppingCartNewNewTvEditAll' and method 'onClick'");
    target.activityShoppingCartNewNewTvEditAll = finder.castView(view, R.id.activity_shopping_cart_new_new_tvEditAll, "field 'activityShoppingCartNewNewTvEditAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_shopping_cart_new_new_title_bar, "field 'activityShoppingCartNewNewTitleBar'");
    target.activityShoppingCartNewNewTitleBar = finder.castView(view, R.id.activity_shopping_cart_new_new_title_bar, "field 'activityShoppingCartNewNewTitleBar'");
    view = finder.findRequiredView(source, R.id.activity_shopping_cart_new_new_recycler_view, "field 'activityShoppingCartNewNewRecyclerView'");
    target.activityShoppingCartNewNewRecyclerView = finder.castView(view, R.id.activity_shopping_cart_new_new_recycler_view, "field 'activityShoppingCartNewNewRecyclerView'");
    // A click listener is used here rather than a checked-change listener. A CheckBox toggles
    // itself before click listeners run, so onClick sees the new checked state, while programmatic
    // setChecked calls never reach onClick.
    view = finder.findRequiredView(source, R.id.activity_shopping_cart_new_new_checkbox, "field 'activityShoppingCartNewNewCheckbox' and method 'onClick'");
    target.activityShoppingCartNewNewCheckbox = finder.castView(view, R.id.activity_shopping_cart_new_new_checkbox, "field 'activityShoppingCartNewNewCheckbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field differs from the one above only by the capital B; it is a TextView on a separate
    // id, with no click handling.
    view = finder.findRequiredView(source, R.id.activity_shopping_cart_new_new_check_box, "field 'activityShoppingCartNewNewCheckBox'");
    target.activityShoppingCartNewNewCheckBox = finder.castView(view, R.id.activity_shopping_cart_new_new_check_box, "field 'activityShoppingCartNewNewCheckBox'");
    view = finder.findRequiredView(source, R.id.activity_shopping_cart_new_new_tvCountMoney_one, "field 'activityShoppingCartNewNewTvCountMoneyOne'");
    target.activityShoppingCartNewNewTvCountMoneyOne = finder.castView(view, R.id.activity_shopping_cart_new_new_tvCountMoney_one, "field 'activityShoppingCartNewNewTvCountMoneyOne'");
    view = finder.findRequiredView(source, R.id.activity_shopping_cart_new_new_tvCountMoney, "field 'activityShoppingCartNewNewTvCountMoney'");
    target.activityShoppingCartNewNewTvCountMoney = finder.castView(view, R.id.activity_shopping_cart_new_new_tvCountMoney, "field 'activityShoppingCartNewNewTvCountMoney'");
    view = finder.findRequiredView(source, R.id.activity_shopping_cart_new_new_tvPostPrice, "field 'activityShoppingCartNewNewTvPostPrice'");
    target.activityShoppingCartNewNewTvPostPrice = finder.castView(view, R.id.activity_shopping_cart_new_new_tvPostPrice, "field 'activityShoppingCartNewNewTvPostPrice'");
    view = finder.findRequiredView(source, R.id.activity_shopping_cart_new_new_btnSettle, "field 'activityShoppingCartNewNewBtnSettle' and method 'onClick'");
    target.activityShoppingCartNewNewBtnSettle = finder.castView(view, R.id.activity_shopping_cart_new_new_btnSettle, "field 'activityShoppingCartNewNewBtnSettle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_shopping_cart_new_new_rlBottomBar, "field 'activityShoppingCartNewNewRlBottomBar'");
    target.activityShoppingCartNewNewRlBottomBar = finder.castView(view, R.id.activity_shopping_cart_new_new_rlBottomBar, "field 'activityShoppingCartNewNewRlBottomBar'");
  }

  /**
   * Nulls all thirteen bound fields but leaves the click listeners on the views; the activity's
   * network callback checks its title field for null to detect that this has run.
   */
  @Override public void unbind(T target) {
    target.activityShoppingCartNewNewLeftLayout = null;
    target.activityShoppingCartNewNewTvTitle = null;
    target.activityShoppingCartNewNewEdit = null;
    target.activityShoppingCartNewNewTvEditAll = null;
    target.activityShoppingCartNewNewTitleBar = null;
    target.activityShoppingCartNewNewRecyclerView = null;
    target.activityShoppingCartNewNewCheckbox = null;
    target.activityShoppingCartNewNewCheckBox = null;
    target.activityShoppingCartNewNewTvCountMoneyOne = null;
    target.activityShoppingCartNewNewTvCountMoney = null;
    target.activityShoppingCartNewNewTvPostPrice = null;
    target.activityShoppingCartNewNewBtnSettle = null;
    target.activityShoppingCartNewNewRlBottomBar = null;
  }
}
