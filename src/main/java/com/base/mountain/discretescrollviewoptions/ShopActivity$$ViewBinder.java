/*
 * Connects a ShopActivity instance to its inflated views. bind looks up each view by resource id
 * through the supplied Finder and casts it into the matching field of the target. For the
 * clickable ids it also attaches a listener that forwards the click to the target's single
 * onViewClicked handler. unbind later nulls every field that bind assigned, so the activity drops
 * its view references. bind must run after the layout holding these ids is in place, because every
 * lookup is required and fails otherwise.
 */
package com.base.mountain.discretescrollviewoptions;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.base.mountain.R;

/**
 * T is bounded by ShopActivity so bind and unbind can write the activity's package-visible view
 * fields directly. Any subclass of the activity gets the same wiring.
 */
public class ShopActivity$$ViewBinder<T extends ShopActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Walks the ids in a fixed order. The first id missing from the source hierarchy stops the
     * whole bind with an exception from findRequiredView, leaving earlier fields assigned and
     * later ones untouched. The description string passed with each id names the field and method,
     * so that exception message says which binding could not be made.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup, so each setOnClickListener call below must stay directly after
        // the lookup it belongs to; moved elsewhere, the listener would land on a different view.
        View view;
        view = finder.findRequiredView(source, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout' and method 'onViewClicked'");
        // castView converts the found View to the declared field type, here LinearLayout, and
        // throws with the given description if the view in the layout is of another class.
        target.activityCompanyInfoLeftLayout = finder.castView(view, R.id.activity_company_info_left_layout, "field 'activityCompanyInfoLeftLayout'");
        // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
        // clicks, so a quick double tap runs onViewClicked once. The activity's switch on the view
        // id decides what the click does.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              // p0 is the clicked view itself, which is what lets one shared handler tell all
              // these sources apart by id.
              target.onViewClicked(p0);
            }
          });
        // Bound for field access only, so taps on this layout are not routed to onViewClicked.
        view = finder.findRequiredView(source, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
        target.activityCompanyInfoRightLayout = finder.castView(view, R.id.activity_company_info_right_layout, "field 'activityCompanyInfoRightLayout'");
        // The activity also looks up item_name and item_price itself into separate fields, so both
        // references point at the same two TextViews.
        view = finder.findRequiredView(source, R.id.item_name, "field 'itemName'");
        target.itemName = finder.castView(view, R.id.item_name, "field 'itemName'");
        view = finder.findRequiredView(source, R.id.item_price, "field 'itemPrice'");
        target.itemPrice = finder.castView(view, R.id.item_price, "field 'itemPrice'");
        view = finder.findRequiredView(source, R.id.fragment_one_one_layout, "field 'fragmentOneOneLayout'");
        target.fragmentOneOneLayout = finder.castView(view, R.id.fragment_one_one_layout, "field 'fragmentOneOneLayout'");
        // fragment_one_know is both a field and a click source, which is why its description names
        // the field and the method.
        view = finder.findRequiredView(source, R.id.fragment_one_know, "field 'fragmentOneKnow' and method 'onViewClicked'");
        target.fragmentOneKnow = finder.castView(view, R.id.fragment_one_know, "field 'fragmentOneKnow'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.activity_new_shop_one, "field 'activityNewShopOne'");
        target.activityNewShopOne = finder.castView(view, R.id.activity_new_shop_one, "field 'activityNewShopOne'");
        view = finder.findRequiredView(source, R.id.fragment_one_video, "field 'fragmentOneVideo'");
        target.fragmentOneVideo = finder.castView(view, R.id.fragment_one_video, "field 'fragmentOneVideo'");
        // The click listener goes on fragment_one_video_layout; the fragmentOneVideo view bound
        // just above gets none.
        view = finder.findRequiredView(source, R.id.fragment_one_video_layout, "field 'fragmentOneVideoLayout' and method 'onViewClicked'");
        target.fragmentOneVideoLayout = finder.castView(view, R.id.fragment_one_video_layout, "field 'fragmentOneVideoLayout'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.fragment_one_know_layout, "field 'fragmentOneKnowLayout'");
        target.fragmentOneKnowLayout = finder.castView(view, R.id.fragment_one_know_layout, "field 'fragmentOneKnowLayout'");
        // The buy button's click, like the others, goes through onViewClicked, which picks the
        // page to open from the button's id.
        view = finder.findRequiredView(source, R.id.fragment_one_buy, "field 'fragmentOneBuy' and method 'onViewClicked'");
        target.fragmentOneBuy = finder.castView(view, R.id.fragment_one_buy, "field 'fragmentOneBuy'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.fragment_one_layout, "field 'fragmentOneLayout'");
        target.fragmentOneLayout = finder.castView(view, R.id.fragment_one_layout, "field 'fragmentOneLayout'");
        // The three classify-list and picture-layout pairs that follow are field-only bindings
        // with no listeners.
        view = finder.findRequiredView(source, R.id.activity_classify_list_one, "field 'activityClassifyListOne'");
        target.activityClassifyListOne = finder.castView(view, R.id.activity_classify_list_one, "field 'activityClassifyListOne'");
        view = finder.findRequiredView(source, R.id.activity_new_shop_picture_layout_one, "field 'activityNewShopPictureLayoutOne'");
        target.activityNewShopPictureLayoutOne = finder.castView(view, R.id.activity_new_shop_picture_layout_one, "field 'activityNewShopPictureLayoutOne'");
        view = finder.findRequiredView(source, R.id.activity_classify_list_two, "field 'activityClassifyListTwo'");
        target.activityClassifyListTwo = finder.castView(view, R.id.activity_classify_list_two, "field 'activityClassifyListTwo'");
        view = finder.findRequiredView(source, R.id.activity_new_shop_picture_layout_two, "field 'activityNewShopPictureLayoutTwo'");
        target.activityNewShopPictureLayoutTwo = finder.castView(view, R.id.activity_new_shop_picture_layout_two, "field 'activityNewShopPictureLayoutTwo'");
        view = finder.findRequiredView(source, R.id.activity_classify_list_three, "field 'activityClassifyListThree'");
        target.activityClassifyListThree = finder.castView(view, R.id.activity_classify_list_three, "field 'activityClassifyListThree'");
        view = finder.findRequiredView(source, R.id.activity_new_shop_picture_layout_three, "field 'activityNewShopPictureLayoutThree'");
        target.activityNewShopPictureLayoutThree = finder.castView(view, R.id.activity_new_shop_picture_layout_three, "field 'activityNewShopPictureLayoutThree'");
        // layout_four is a RelativeLayout in the activity's field declaration; castView checks
        // that type here before the listener is attached.
        view = finder.findRequiredView(source, R.id.layout_four, "field 'layoutFour' and method 'onViewClicked'");
        target.layoutFour = finder.castView(view, R.id.layout_four, "field 'layoutFour'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // Each classify-list text entry from one to ten gets its own listener object, but all of
        // them call the same onViewClicked, which tells them apart only by view id.
        view = finder.findRequiredView(source, R.id.activity_classify_list_text_one, "field 'activityClassifyListTextOne' and method 'onViewClicked'");
        target.activityClassifyListTextOne = finder.castView(view, R.id.activity_classify_list_text_one, "field 'activityClassifyListTextOne'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.activity_classify_list_text_two, "field 'activityClassifyListTextTwo' and method 'onViewClicked'");
        target.activityClassifyListTextTwo = finder.castView(view, R.id.activity_classify_list_text_two, "field 'activityClassifyListTextTwo'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // layout_five through layout_ten are stored in fields only; none of them receives a click
        // listener in this method.
        view = finder.findRequiredView(source, R.id.layout_five, "field 'layoutFive'");
        target.layoutFive = finder.castView(view, R.id.layout_five, "field 'layoutFive'");
        view = finder.findRequiredView(source, R.id.activity_classify_list_text_three, "field 'activityClassifyListTextThree' and method 'onViewClicked'");
        target.activityClassifyListTextThree = finder.castView(view, R.id.activity_classify_list_text_three, "field 'activityClassifyListTextThree'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.activity_classify_list_text_four, "field 'activityClassifyListTextFour' and method 'onViewClicked'");
        target.activityClassifyListTextFour = finder.castView(view, R.id.activity_classify_list_text_four, "field 'activityClassifyListTextFour'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.layout_six, "field 'layoutSix'");
        target.layoutSix = finder.castView(view, R.id.layout_six, "field 'layoutSix'");
        view = finder.findRequiredView(source, R.id.activity_classify_list_text_five, "field 'activityClassifyListTextFive' and method 'onViewClicked'");
        target.activityClassifyListTextFive = finder.castView(view, R.id.activity_classify_list_text_five, "field 'activityClassifyListTextFive'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.activity_classify_list_text_six, "field 'activityClassifyListTextSix' and method 'onViewClicked'");
        target.activityClassifyListTextSix = finder.castView(view, R.id.activity_classify_list_text_six, "field 'activityClassifyListTextSix'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.layout_seven, "field 'layoutSeven'");
        target.layoutSeven = finder.castView(view, R.id.layout_seven, "field 'layoutSeven'");
        view = finder.findRequiredView(source, R.id.activity_classify_list_text_seven, "field 'activityClassifyListTextSeven' and method 'onViewClicked'");
        target.activityClassifyListTextSeven = finder.castView(view, R.id.activity_classify_list_text_seven, "field 'activityClassifyListTextSeven'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.activity_classify_list_text_eight, "field 'activityClassifyListTextEight' and method 'onViewClicked'");
        target.activityClassifyListTextEight = finder.castView(view, R.id.activity_classify_list_text_eight, "field 'activityClassifyListTextEight'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.layout_eight, "field 'layoutEight'");
        target.layoutEight = finder.castView(view, R.id.layout_eight, "field 'layoutEight'");
        view = finder.findRequiredView(source, R.id.activity_classify_list_text_nine, "field 'activityClassifyListTextNine' and method 'onViewClicked'");
        target.activityClassifyListTextNine = finder.castView(view, R.id.activity_classify_list_text_nine, "field 'activityClassifyListTextNine'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.activity_classify_list_text_ten, "field 'activityClassifyListTextTen' and method 'onViewClicked'");
        target.activityClassifyListTextTen = finder.castView(view, R.id.activity_classify_list_text_ten, "field 'activityClassifyListTextTen'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // The tenth entry has two click sources, the text and this enclosing layout, and they
        // reach different cases in onViewClicked that open different pages.
        view = finder.findRequiredView(source, R.id.activity_classify_list_text_ten_layout, "field 'activityClassifyListTextTenLayout' and method 'onViewClicked'");
        target.activityClassifyListTextTenLayout = finder.castView(view, R.id.activity_classify_list_text_ten_layout, "field 'activityClassifyListTextTenLayout'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.layout_nine, "field 'layoutNine'");
        target.layoutNine = finder.castView(view, R.id.layout_nine, "field 'layoutNine'");
        view = finder.findRequiredView(source, R.id.layout_ten, "field 'layoutTen'");
        target.layoutTen = finder.castView(view, R.id.layout_ten, "field 'layoutTen'");
        // The SpringView is only stored on the target; nothing in bind configures it.
        view = finder.findRequiredView(source, R.id.address_search_springview, "field 'addressSearchSpringview'");
        target.addressSearchSpringview = finder.castView(view, R.id.address_search_springview, "field 'addressSearchSpringview'");
        // layout_three and layout_two are required and get click listeners but are stored in no
        // field, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.layout_three, "method 'onViewClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // layout_two opens the same page in the activity's switch as the tenth entry's enclosing
        // layout.
        view = finder.findRequiredView(source, R.id.layout_two, "method 'onViewClicked'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
      }

  /**
   * Nulls exactly the fields that bind assigned, in the same order. After this call the target's
   * view fields must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.activityCompanyInfoLeftLayout = null;
    target.activityCompanyInfoRightLayout = null;
    target.itemName = null;
    target.itemPrice = null;
    target.fragmentOneOneLayout = null;
    target.fragmentOneKnow = null;
    target.activityNewShopOne = null;
    target.fragmentOneVideo = null;
    target.fragmentOneVideoLayout = null;
    target.fragmentOneKnowLayout = null;
    target.fragmentOneBuy = null;
    target.fragmentOneLayout = null;
    target.activityClassifyListOne = null;
    target.activityNewShopPictureLayoutOne = null;
    target.activityClassifyListTwo = null;
    target.activityNewShopPictureLayoutTwo = null;
    target.activityClassifyListThree = null;
    target.activityNewShopPictureLayoutThree = null;
    target.layoutFour = null;
    target.activityClassifyListTextOne = null;
    target.activityClassifyListTextTwo = null;
    target.layoutFive = null;
    target.activityClassifyListTextThree = null;
    target.activityClassifyListTextFour = null;
    target.layoutSix = null;
    target.activityClassifyListTextFive = null;
    target.activityClassifyListTextSix = null;
    target.layoutSeven = null;
    target.activityClassifyListTextSeven = null;
    target.activityClassifyListTextEight = null;
    target.layoutEight = null;
    target.activityClassifyListTextNine = null;
    target.activityClassifyListTextTen = null;
    target.activityClassifyListTextTenLayout = null;
    target.layoutNine = null;
    target.layoutTen = null;
    target.addressSearchSpringview = null;
  }
}
