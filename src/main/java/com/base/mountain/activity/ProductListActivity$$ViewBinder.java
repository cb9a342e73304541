/*
 * Connects ProductListActivity's nineteen view fields to the views in its layout and routes clicks
 * on nine of those views to its onViewClicked method. ButterKnife.bind(this) in the activity's
 * onCreate drives bind. For each id, bind looks up the view, casts it to the field's type and
 * stores it. ButterKnife.unbind in onDestroy drives unbind, which nulls every one of those fields.
 * The target fields are package-private, so this class, in the same package, can assign them
 * directly.
 */
package com.base.mountain.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.base.mountain.R;

public class ProductListActivity$$ViewBinder<T extends ProductListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched, here the activity itself, and finder
   * performs the lookup. findRequiredView throws when the id is missing from the inflated layout,
   * and the quoted text names the field (and method) in that error message. A layout change that
   * drops an id therefore fails at bind time, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each click listener below is attached to the view fetched
    // just before it, so each find, cast and listener group must stay together and in this order.
    View view;
    view = finder.findRequiredView(source, R.id.home_viewflow, "field 'homeViewflow'");
    // castView casts to the declared type of homeViewflow, so a layout element of another type
    // fails here with a message that names the field.
    target.homeViewflow = finder.castView(view, R.id.home_viewflow, "field 'homeViewflow'");
    view = finder.findRequiredView(source, R.id.home_viewflowindic, "field 'homeViewflowindic'");
    target.homeViewflowindic = finder.castView(view, R.id.home_viewflowindic, "field 'homeViewflowindic'");
    view = finder.findRequiredView(source, R.id.home_framelayout, "field 'homeFramelayout'");
    target.homeFramelayout = finder.castView(view, R.id.home_framelayout, "field 'homeFramelayout'");
    view = finder.findRequiredView(source, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout' and method 'onViewClicked'");
    target.activityCompanyInfoLeftLayout = finder.castView(view, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout'");
    // DebouncingOnClickListener filters out clicks that come in quick succession, so a double tap
    // does not run onViewClicked twice. doClick receives the clicked view, which onViewClicked
    // switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All nine listeners call the same method, which tells them apart only by p0.getId(), so a
        // new clickable id must also get a case there.
        target.onViewClicked(p0);
      }
    });
    // The right layout is bound as a field only and gets no listener, because its id is not in the
    // activity's @OnClick list.
    view = finder.findRequiredView(source, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    target.activityCompanyInfoRightLayout = finder.castView(view, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
    // This RecyclerView and the four bound next are configured by initRecyclerView, which depends
    // on these assignments having already happened.
    view = finder.findRequiredView(source, R.id.activity_yuan_xin_fair_new_detail_company_recycler_view, "field 'activityYuanXinFairNewDetailCompanyRecyclerView'");
    target.activityYuanXinFairNewDetailCompanyRecyclerView = finder.castView(view, R.id.activity_yuan_xin_fair_new_detail_company_recycler_view, "field 'activityYuanXinFairNewDetailCompanyRecyclerView'");
    view = finder.findRequiredView(source, R.id.activity_product_list_two, "field 'activityProductListTwo'");
    target.activityProductListTwo = finder.castView(view, R.id.activity_product_list_two, "field 'activityProductListTwo'");
    view = finder.findRequiredView(source, R.id.activity_product_list_three, "field 'activityProductListThree'");
    target.activityProductListThree = finder.castView(view, R.id.activity_product_list_three, "field 'activityProductListThree'");
    view = finder.findRequiredView(source, R.id.activity_product_list_four, "field 'activityProductListFour'");
    target.activityProductListFour = finder.castView(view, R.id.activity_product_list_four, "field 'activityProductListFour'");
    view = finder.findRequiredView(source, R.id.activity_product_list_five, "field 'activityProductListFive'");
    target.activityProductListFive = finder.castView(view, R.id.activity_product_list_five, "field 'activityProductListFive'");
    view = finder.findRequiredView(source, R.id.activity_product_list_layout, "field 'activityProductListLayout'");
    target.activityProductListLayout = finder.castView(view, R.id.activity_product_list_layout, "field 'activityProductListLayout'");
    view = finder.findRequiredView(source, R.id.activity_product_list_more_one, "field 'activityProductListMoreOne' and method 'onViewClicked'");
    target.activityProductListMoreOne = finder.castView(view, R.id.activity_product_list_more_one, "field 'activityProductListMoreOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_product_list_more_two, "field 'activityProductListMoreTwo' and method 'onViewClicked'");
    target.activityProductListMoreTwo = finder.castView(view, R.id.activity_product_list_more_two, "field 'activityProductListMoreTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_product_list_more_three, "field 'activityProductListMoreThree' and method 'onViewClicked'");
    target.activityProductListMoreThree = finder.castView(view, R.id.activity_product_list_more_three, "field 'activityProductListMoreThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_product_list_more_four, "field 'activityProductListMoreFour' and method 'onViewClicked'");
    target.activityProductListMoreFour = finder.castView(view, R.id.activity_product_list_more_four, "field 'activityProductListMoreFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_product_list_more_five, "field 'activityProductListMoreFive' and method 'onViewClicked'");
    target.activityProductListMoreFive = finder.castView(view, R.id.activity_product_list_more_five, "field 'activityProductListMoreFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both promo images are clickable and are also filled by Picasso in initView, so each must
    // resolve to an ImageView.
    view = finder.findRequiredView(source, R.id.activity_produce_list_image_one, "field 'activityProduceListImageOne' and method 'onViewClicked'");
    target.activityProduceListImageOne = finder.castView(view, R.id.activity_produce_list_image_one, "field 'activityProduceListImageOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_produce_list_image_two, "field 'activityProduceListImageTwo' and method 'onViewClicked'");
    target.activityProduceListImageTwo = finder.castView(view, R.id.activity_produce_list_image_two, "field 'activityProduceListImageTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_product_list_all_goods, "field 'activityProductListAllGoods' and method 'onViewClicked'");
    target.activityProductListAllGoods = finder.castView(view, R.id.activity_product_list_all_goods, "field 'activityProductListAllGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned, so the activity no longer refers to its views after
   * onDestroy. The click listeners stay attached to the views themselves. After this, any later
   * access through these fields, for example from a network callback still in flight, sees null.
   */
  @Override public void unbind(T target) {
    target.homeViewflow = null;
    target.homeViewflowindic = null;
    target.homeFramelayout = null;
    target.activityCompanyInfoLeftLayout = null;
    target.activityCompanyInfoRightLayout = null;
    target.activityYuanXinFairNewDetailCompanyRecyclerView = null;
    target.activityProductListTwo = null;
    target.activityProductListThree = null;
    target.activityProductListFour = null;
    target.activityProductListFive = null;
    target.activityProductListLayout = null;
    target.activityProductListMoreOne = null;
    target.activityProductListMoreTwo = null;
    target.activityProductListMoreThree = null;
    target.activityProductListMoreFour = null;
    target.activityProductListMoreFive = null;
    target.activityProduceListImageOne = null;
    target.activityProduceListImageTwo = null;
    target.activityProductListAllGoods = null;
  }
}
