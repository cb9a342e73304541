/*
 * Robolectric tests of the shopping cart screen, the order screen it leads to, two profile rows
 * and the automation pager. Each cart test runs openCart(), which logs in, builds
 * ShoppingCartTestActivity into the shared cart field and waits until the title changes from its
 * initial text. Rows are read through row(), which lays the screen out first, and every click goes
 * through click(), which runs Jobs.idle() afterwards. Started screens are taken one at a time from
 * the activity shadow's queue, so a test's assertions must follow the order in which its clicks
 * started them.
 */
package com.base.mountain;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.base.mountain.activity.AllWebActivity;
import com.base.mountain.activity.BuyOrderActivity;
import com.base.mountain.activity.MyActivity;
import com.base.mountain.activity.ShoppingCartTestActivity;
import com.base.mountain.automation.NewAutomationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    /**
     * Set only by openCart(); row() and total() read it, so they work only after openCart() has
     * run in the same test.
     */
    private Activity cart;

    @Before
    public void setUp() {
        Jobs.shop();
    }

    @Test
    public void cartListsTheGoodsAndSettles() throws Exception {
        openCart();
        // The count in the title is the number of rows the loaded cart holds, two here.
        assertEquals("购物车(2)", text(cart, R.id.activity_shopping_cart_new_new_tvTitle));
        assertEquals("松茸", text(row(0), R.id.item_shopping_cart_name));
        assertEquals("298.00", text(row(0), R.id.item_shopping_cart_price));
        assertEquals("2", text(row(0), R.id.item_shopping_cart_edit));
        assertEquals("2017-07-14", text(row(0), R.id.item_shopping_cart_test_time));
        assertEquals("西湖龙井", text(row(1), R.id.item_shopping_cart_name));

        // Tapping the row body, not a control inside it, opens the goods page in AllWebActivity
        // with a URL carrying the goods route.
        row(0).performClick();
        Intent page = shadowOf(cart).getNextStartedActivity();
        assertEquals(AllWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("extra_data").contains("m=goods"));

        // The edit toggle flips both labels, and the second tap must restore them, so the screen
        // keeps no extra mode after a full round.
        click(cart, R.id.activity_shopping_cart_new_new_tvEditAll);
        assertEquals("完成", text(cart, R.id.activity_shopping_cart_new_new_edit));
        assertEquals("删除", text(cart, R.id.activity_shopping_cart_new_new_btnSettle));
        click(cart, R.id.activity_shopping_cart_new_new_tvEditAll);
        assertEquals("编辑", text(cart, R.id.activity_shopping_cart_new_new_edit));
        assertEquals("结算", text(cart, R.id.activity_shopping_cart_new_new_btnSettle));

        // Only row 0 is ticked, so the order carries that row's ids alone.
        click(row(0), R.id.item_shopping_cart_test_check_box_layout);
        click(cart, R.id.activity_shopping_cart_new_new_btnSettle);
        Intent order = shadowOf(cart).getNextStartedActivity();
        assertEquals(BuyOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(Arrays.asList("1"), order.getStringArrayListExtra("shopIds"));
        assertEquals(Arrays.asList("23"), order.getStringArrayListExtra("businessIds"));
        // "all" is an int extra: 2 × 298.00 gives 596, so the price arrives as a whole number.
        assertEquals(596, order.getIntExtra("all", -1));
    }

    @Test
    public void totalFollowsSelectionQuantityAndSelectAll() throws Exception {
        openCart();
        click(row(0), R.id.item_shopping_cart_test_check_box_layout);
        // Ticking row 0 adds its price times its quantity: 298 × 2 = 596.
        assertEquals("¥ 596.0", total());
        // The plus button raises the quantity to 3 and the total follows at once: 298 × 3 = 894.
        click(row(0), R.id.item_shopping_cart_add);
        assertEquals("3", text(row(0), R.id.item_shopping_cart_edit));
        assertEquals("¥ 894.0", total());

        click(cart, R.id.activity_shopping_cart_new_new_checkbox);
        // Select-all adds row 1, which contributes 1062 − 894 = 168.
        assertEquals("¥ 1062.0", total());
        // Two decrements bring row 1 to quantity 0 and remove its whole 168, so row 1 started at
        // quantity 2.
        click(row(1), R.id.item_shopping_cart_subtract);
        click(row(1), R.id.item_shopping_cart_subtract);
        assertEquals("0", text(row(1), R.id.item_shopping_cart_edit));
        assertEquals("¥ 894.0", total());

        // A second tap on select-all clears every tick, and the total falls to zero.
        click(cart, R.id.activity_shopping_cart_new_new_checkbox);
        assertEquals("¥ 0.0", total());
    }

    @Test
    public void aCartArrivingAfterTheScreenClosedIsDropped() throws Exception {
        Jobs.login("alice", "alice123");
        // The screen is destroyed before the cart request can answer.
        Robolectric.buildActivity(ShoppingCartTestActivity.class).create().start().resume().pause().stop().destroy();
        // Waits for the answer's log line; the test fails if handling that answer against the
        // destroyed screen throws.
        Jobs.idleUntil(() -> !ShadowLog.getLogsForTag("购物车详情").isEmpty());
        // Exactly one line under that tag shows the answer was logged once and nothing reran the
        // request.
        assertEquals(1, ShadowLog.getLogsForTag("购物车详情").size());
    }

    @Test
    public void deleteAsksRemovesTheRowAndTheTitleFollows() throws Exception {
        openCart();
        click(cart, R.id.activity_shopping_cart_new_new_tvEditAll);
        // In edit mode the settle button deletes, and with nothing ticked it shows a toast
        // instead.
        click(cart, R.id.activity_shopping_cart_new_new_btnSettle);
        assertEquals("请选择要删除的收藏工作", ShadowToast.getTextOfLatestToast());

        click(row(0), R.id.item_shopping_cart_test_check_box_layout);
        // The row's image area asks for confirmation through an AlertDialog before anything is
        // removed.
        click(row(0), R.id.item_shopping_cart_test_image_layout);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要删除该商品吗？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the positive button lets the removal reach the adapter and the title.
        Jobs.idle();
        RecyclerView list = cart.findViewById(R.id.activity_shopping_cart_new_new_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("购物车(1)", text(cart, R.id.activity_shopping_cart_new_new_tvTitle));
        // The deleted row was the only ticked one, so the total returns to zero, and the remaining
        // row moves up to position 0.
        assertEquals("¥ 0.0", total());
        assertEquals("西湖龙井", text(row(0), R.id.item_shopping_cart_name));
    }

    @Test
    public void orderShowsTheCountAndTheTotal() {
        // Two entries in each list and an "all" of 657 are passed straight in, with no cart
        // involved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyOrderActivity.class)
                .putStringArrayListExtra("shopIds", new ArrayList<>(Arrays.asList("1", "1")))
                .putStringArrayListExtra("businessIds", new ArrayList<>(Arrays.asList("3", "7")))
                .putExtra("all", 657);
        Activity order = Robolectric.buildActivity(BuyOrderActivity.class, intent).setup().get();
        assertEquals("共2件商品", text(order, R.id.activity_buy_order_count));
        // The total is shown as given, with no decimals added, unlike the cart's total.
        assertEquals("¥ 657", text(order, R.id.activity_buy_order_all));
    }

    @Test
    public void profileRowsOpenTheirPages() throws Exception {
        Activity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        click(my, R.id.activity_my_order);
        // web() takes the next started screen, so each row's page must be checked right after its
        // own click.
        assertEquals("https://shop.example/user.php?act=order_list", web(my));
        click(my, R.id.activity_address);
        assertEquals("https://shop.example/user.php?act=address_list", web(my));
    }

    @Test
    public void automationSwitchesByTabSwipeAndTimer() throws Exception {
        // The pager starts on page 1, and tapping the sixth tab shows page 6.
        final NewAutomationActivity auto = Robolectric.buildActivity(NewAutomationActivity.class).setup().get();
        assertEquals("第1页", shownPage(auto));
        auto.findViewById(R.id.rb6).performClick();
        assertEquals("第6页", shownPage(auto));

        // Swipes change the page at once; no looper run between them lets the timer interfere.
        RadioGroup tabs = auto.findViewById(R.id.rg);
        // A right-to-left drag (300 → 100) goes from the last page forward to the first tab, and
        // the reverse drag goes back to the sixth.
        swipe(auto, 300, 100);
        assertEquals(R.id.rb1, tabs.getCheckedRadioButtonId());
        swipe(auto, 100, 300);
        assertEquals(R.id.rb6, tabs.getCheckedRadioButtonId());

        // The swipe turned the timer on again: within 3 s it wraps from the last page to the first.
        Jobs.idleUntil(() -> "第1页".equals(shownPage(auto)));
        assertEquals("第1页", shownPage(auto));
    }

    /**
     * Logs in first so the cart request is made for that user.
     */
    private void openCart() throws Exception {
        Jobs.login("alice", "alice123");
        cart = Robolectric.buildActivity(ShoppingCartTestActivity.class).setup().get();
        // The wait ends once the title differs from its initial text, which happens when the
        // loaded cart sets a count.
        Jobs.idleUntil(() -> !"购物车".equals(text(cart, R.id.activity_shopping_cart_new_new_tvTitle)));
    }

    /** The row at that position, laid out as the screen shows it now. */
    private View row(int position) {
        // Without this exact 1080 × 1920 measure and layout, the RecyclerView has bound no holders
        // and findViewHolderForAdapterPosition returns null.
        View root = cart.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView list = cart.findViewById(R.id.activity_shopping_cart_new_new_recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String total() {
        return text(cart, R.id.activity_shopping_cart_new_new_tvCountMoney);
    }

    /**
     * Asserts that the next started screen is AllWebActivity and returns its URL extra; it removes
     * that intent from the queue.
     */
    private static String web(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(AllWebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("extra_data");
    }

    /**
     * `in` must be an Activity or a View; anything else fails with a ClassCastException. Idling
     * after the click lets posted work and answers land before the next assertion.
     */
    private static void click(Object in, int id) throws Exception {
        View view = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        view.performClick();
        Jobs.idle();
    }

    /**
     * Same Activity-or-View rule as click(), and the view found must be a TextView.
     */
    private static String text(Object in, int id) {
        View view = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * Sends a DOWN at fromX and an UP at toX 100 ms later, both near y 500, directly to the
     * activity's onTouchEvent, so the activity's own handling decides the page.
     */
    private static void swipe(Activity activity, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 500, 0));
        activity.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 510, 0));
    }

    /** The text of the one page fl1 shows, once page changes and their 300 ms animations are done. */
    private static String shownPage(Activity activity) throws Exception {
        // 400 ms covers the 300 ms animation, so a page that is still fading counts neither way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Jobs.idle();
        ViewGroup pages = activity.findViewById(R.id.fl1);
        String shown = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getVisibility() == View.VISIBLE) {
                // Fails if a second child is visible, so a page change that leaves two pages
                // showing cannot pass.
                assertNull(shown);
                shown = ((TextView) pages.getChildAt(i)).getText().toString();
            }
        }
        return shown;
    }
}
