/*
 * Binds the nineteen views of a TestAdapter shopping-cart row: bind finds each required id in
 * source, casts it to the field's declared type and assigns it to target, and unbind sets the same
 * nineteen fields back to null. ButterKnife.bind in the ViewHolder constructor runs bind once for
 * each inflated row, and unbind only clears the references without touching the views themselves.
 * If the row layout lacks an id, bind stops at that lookup, and the fields assigned before it stay
 * set.
 */
package com.base.mountain.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.mountain.R;

public class TestAdapter$ViewHolder$$ViewBinder<T extends TestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The one view variable is reused for every lookup. Each castView must match the field's type,
   * so changing a widget in the layout to a different class breaks binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // TestAdapter fills the time text from the item's getTime on each bind.
    view = finder.findRequiredView(source, R.id.item_shopping_cart_test_time, "field 'itemShoppingCartTestTime'");
    target.itemShoppingCartTestTime = finder.castView(view, R.id.item_shopping_cart_test_time, "field 'itemShoppingCartTestTime'");
    view = finder.findRequiredView(source, R.id.item_shopping_cart_test_image, "field 'itemShoppingCartTestImage'");
    target.itemShoppingCartTestImage = finder.castView(view, R.id.item_shopping_cart_test_image, "field 'itemShoppingCartTestImage'");
    view = finder.findRequiredView(source, R.id.item_shopping_cart_test_delete_layout, "field 'itemShoppingCartTestDeleteLayout'");
    target.itemShoppingCartTestDeleteLayout = finder.castView(view, R.id.item_shopping_cart_test_delete_layout, "field 'itemShoppingCartTestDeleteLayout'");
    view = finder.findRequiredView(source, R.id.item_shopping_cart_checkbox, "field 'itemShoppingCartCheckbox'");
    target.itemShoppingCartCheckbox = finder.castView(view, R.id.item_shopping_cart_checkbox, "field 'itemShoppingCartCheckbox'");
    // TestAdapter shows a row's selection by swapping this image's background, and toggles it when
    // the check box layout bound next is clicked.
    view = finder.findRequiredView(source, R.id.item_shopping_cart_check_image, "field 'itemShoppingCartCheckImage'");
    target.itemShoppingCartCheckImage = finder.castView(view, R.id.item_shopping_cart_check_image, "field 'itemShoppingCartCheckImage'");
    view = finder.findRequiredView(source, R.id.item_shopping_cart_test_check_box_layout, "field 'itemShoppingCartTestCheckBoxLayout'");
    target.itemShoppingCartTestCheckBoxLayout = finder.castView(view, R.id.item_shopping_cart_test_check_box_layout, "field 'itemShoppingCartTestCheckBoxLayout'");
    // The picture, name and price fields receive the item's image, name and price text.
    view = finder.findRequiredView(source, R.id.item_shopping_cart_image, "field 'itemShoppingCartImage'");
    target.itemShoppingCartImage = finder.castView(view, R.id.item_shopping_cart_image, "field 'itemShoppingCartImage'");
    view = finder.findRequiredView(source, R.id.item_shopping_cart_name, "field 'itemShoppingCartName'");
    target.itemShoppingCartName = finder.castView(view, R.id.item_shopping_cart_name, "field 'itemShoppingCartName'");
    view = finder.findRequiredView(source, R.id.item_shopping_cart_price, "field 'itemShoppingCartPrice'");
    target.itemShoppingCartPrice = finder.castView(view, R.id.item_shopping_cart_price, "field 'itemShoppingCartPrice'");
    // Subtract, edit and add form the quantity control: the two text views step the count down or
    // up, and the EditText shows it.
    view = finder.findRequiredView(source, R.id.item_shopping_cart_subtract, "field 'itemShoppingCartSubtract'");
    target.itemShoppingCartSubtract = finder.castView(view, R.id.item_shopping_cart_subtract, "field 'itemShoppingCartSubtract'");
    view = finder.findRequiredView(source, R.id.item_shopping_cart_edit, "field 'itemShoppingCartEdit'");
    target.itemShoppingCartEdit = finder.castView(view, R.id.item_shopping_cart_edit, "field 'itemShoppingCartEdit'");
    view = finder.findRequiredView(source, R.id.item_shopping_cart_add, "field 'itemShoppingCartAdd'");
    target.itemShoppingCartAdd = finder.castView(view, R.id.item_shopping_cart_add, "field 'itemShoppingCartAdd'");
    view = finder.findRequiredView(source, R.id.item_shopping_cart_choose_one, "field 'itemShoppingCartChooseOne'");
    target.itemShoppingCartChooseOne = finder.castView(view, R.id.item_shopping_cart_choose_one, "field 'itemShoppingCartChooseOne'");
    view = finder.findRequiredView(source, R.id.item_shopping_cart_choose_two, "field 'itemShoppingCartChooseTwo'");
    target.itemShoppingCartChooseTwo = finder.castView(view, R.id.item_shopping_cart_choose_two, "field 'itemShoppingCartChooseTwo'");
    // TestAdapter shows or hides the favorable layout as a whole and writes the discount text into
    // the second favorable view only.
    view = finder.findRequiredView(source, R.id.item_shopping_cart_test_favorable_one, "field 'itemShoppingCartTestFavorableOne'");
    target.itemShoppingCartTestFavorableOne = finder.castView(view, R.id.item_shopping_cart_test_favorable_one, "field 'itemShoppingCartTestFavorableOne'");
    view = finder.findRequiredView(source, R.id.item_shopping_cart_test_favorable_two, "field 'itemShoppingCartTestFavorableTwo'");
    target.itemShoppingCartTestFavorableTwo = finder.castView(view, R.id.item_shopping_cart_test_favorable_two, "field 'itemShoppingCartTestFavorableTwo'");
    view = finder.findRequiredView(source, R.id.item_shopping_cart_test_favorable_layout, "field 'itemShoppingCartTestFavorableLayout'");
    target.itemShoppingCartTestFavorableLayout = finder.castView(view, R.id.item_shopping_cart_test_favorable_layout, "field 'itemShoppingCartTestFavorableLayout'");
    // The time-out text is hidden when the item has no time-out string.
    view = finder.findRequiredView(source, R.id.item_shopping_cart_test_time_out, "field 'itemShoppingCartTestTimeOut'");
    target.itemShoppingCartTestTimeOut = finder.castView(view, R.id.item_shopping_cart_test_time_out, "field 'itemShoppingCartTestTimeOut'");
    // Clicking this image layout opens the delete confirmation dialog in TestAdapter.
    view = finder.findRequiredView(source, R.id.item_shopping_cart_test_image_layout, "field 'itemShoppingCartTestImageLayout'");
    target.itemShoppingCartTestImageLayout = finder.castView(view, R.id.item_shopping_cart_test_image_layout, "field 'itemShoppingCartTestImageLayout'");
  }

  /**
   * Releases every view reference the holder keeps, in the same order as bind; a call through any
   * of these fields afterwards throws.
   */
  @Override public void unbind(T target) {
    target.itemShoppingCartTestTime = null;
    target.itemShoppingCartTestImage = null;
    target.itemShoppingCartTestDeleteLayout = null;
    target.itemShoppingCartCheckbox = null;
    target.itemShoppingCartCheckImage = null;
    target.itemShoppingCartTestCheckBoxLayout = null;
    target.itemShoppingCartImage = null;
    target.itemShoppingCartName = null;
    target.itemShoppingCartPrice = null;
    target.itemShoppingCartSubtract = null;
    target.itemShoppingCartEdit = null;
    target.itemShoppingCartAdd = null;
    target.itemShoppingCartChooseOne = null;
    target.itemShoppingCartChooseTwo = null;
    target.itemShoppingCartTestFavorableOne = null;
    target.itemShoppingCartTestFavorableTwo = null;
    target.itemShoppingCartTestFavorableLayout = null;
    target.itemShoppingCartTestTimeOut = null;
    target.itemShoppingCartTestImageLayout = null;
  }
}
