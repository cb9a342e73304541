/*
 * Robolectric tests of the category tab in MainActivity with its pane fragment, the category
 * dialog, and ProductListActivity with its product rows and banner. Screens are built with start()
 * or an ActivityController, and list(), grid() and productList() wait until the expected number of
 * rows is on screen. Category answers are counted from log lines by answers(), so tests that close
 * a screen early still wait for its answer before they end. MainActivity.mPosition is static and
 * read by the screen, so the @Before method sets it back to 0 for every test.
 */
package com.base.mountain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.mountain.activity.AllWebActivity;
import com.base.mountain.activity.NewAllWebActivity;
import com.base.mountain.activity.ProductListActivity;
import com.base.mountain.adapter.YuanXinFairNewCompanyAdapter;
import com.base.mountain.adapter.YuanXinFairNewCompanyAdapterFive;
import com.base.mountain.adapter.YuanXinFairNewCompanyAdapterFour;
import com.base.mountain.adapter.YuanXinFairNewCompanyAdapterThree;
import com.base.mountain.adapter.YuanXinFairNewCompanyAdapterTwo;
import com.base.mountain.entity.YuanXinFairNewCompanyEntity;
import com.base.mountain.entity.YuanXinFairNewCompanyEntityFive;
import com.base.mountain.entity.YuanXinFairNewCompanyEntityFour;
import com.base.mountain.entity.YuanXinFairNewCompanyEntityThree;
import com.base.mountain.entity.YuanXinFairNewCompanyEntityTwo;
import com.base.mountain.viewflow.ViewFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import shop.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The categories tab and the product list (issue 5): MainActivity, MyFragment, ProductListActivity. */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest {

    @Before
    public void shop() {
        Jobs.shop();
        // Static, so a category tapped in one test would otherwise carry into the next test's
        // MainActivity.
        MainActivity.mPosition = 0;
    }

    private static <T extends Activity> T start(Class<T> type) throws Exception {
        // The explicit Intent gives each screen a non-null launch intent, and the idle afterwards
        // runs work posted during setup.
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        Jobs.idle();
        return activity;
    }

    private static ListView list(final MainActivity main) throws Exception {
        final ListView list = (ListView) main.findViewById(R.id.listview);
        // Five category rows is what the shop answer yields; the wait ends only when all of them
        // are laid out.
        Jobs.idleUntil(() -> list.getChildCount() == 5);
        return list;
    }

    private static RecyclerView grid(final MainActivity main, final int items) throws Exception {
        final RecyclerView grid = (RecyclerView) main.findViewById(R.id.activity_yuan_xin_fair_new_detail_goods_recycler_view);
        // Counts laid-out children, not adapter items, so the grid must be attached and measured
        // for the wait to end.
        Jobs.idleUntil(() -> grid.getChildCount() == items);
        return grid;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started screen off the queue and checks its class and URL extra; a null extra
     * means the screen was started with no URL.
     */
    private static void assertStarted(Activity from, Class<?> type, String extra) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        assertEquals(extra, started.getStringExtra("extra_data"));
    }

    @Test
    public void categoriesLoadWithTheSelectedOneInThePane() throws Exception {
        MainActivity main = start(MainActivity.class);
        ListView list = list(main);
        assertEquals("根菜类", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("花果类", ((TextView) list.getChildAt(2)).getText().toString());
        int white = main.getResources().getColor(R.color.white);
        // The selected row has a white background and every other row has a different colour; the
        // row at index 0 is selected because mPosition is 0.
        assertEquals(white, ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
        assertTrue(white != ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
        assertEquals("根菜类", text(main, R.id.tv_title));
    }

    @Test
    public void tappingACategoryShowsItsChildrenWhichOpenTheirPages() throws Exception {
        MainActivity main = start(MainActivity.class);
        ListView list = list(main);
        // Tapping row 1 updates the static mPosition, moves the white background to that row and
        // changes the pane's title.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Jobs.idle();
        assertEquals(1, MainActivity.mPosition);
        int white = main.getResources().getColor(R.color.white);
        assertEquals(white, ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
        assertTrue(white != ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
        assertEquals("菌类", text(main, R.id.tv_title));

        // The pane then loads two children for that category, and tapping one opens its product
        // page with the category id in the URL.
        RecyclerView grid = grid(main, 2);
        assertEquals("蘑菇", ((TextView) grid.getChildAt(1).findViewById(R.id.item_yuan_xin_fair_new_goods_name)).getText().toString());
        grid.getChildAt(1).performClick();
        assertStarted(main, AllWebActivity.class, "https://mall.example/mobile/index.php?m=category&a=products&id=10");
    }

    /** How many category answers MainActivity (msg "1") or its pane (msg the JSON) has taken. */
    private static long answers(String first) {
        return ShadowLog.getLogsForTag("第二个页面").stream().filter(l -> l.msg.startsWith(first)).count();
    }

    @Test
    public void thePaneOpensOnTheFirstCategoryWhenTheKeptSelectionIsGone() throws Exception {
        // Seven is past the five rows the shop returns, so the screen must fall back to index 0
        // rather than select a missing row.
        MainActivity.mPosition = 7; // kept from an earlier screen that had more categories
        MainActivity main = start(MainActivity.class);
        list(main);
        assertEquals("根菜类", text(main, R.id.tv_title));
        assertEquals(0, MainActivity.mPosition);
        // Waiting for the pane's answer keeps it from arriving during a later test.
        Jobs.idleUntil(() -> answers("{") == 1); // the pane's own answer lands within this test
    }

    @Test
    public void categoriesArrivingAfterTheScreenWentAwayAreQuiet() throws Exception {
        // In the background: the pane is there when the user comes back.
        ActivityController<MainActivity> away = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        // Saving state and stopping puts the screen in the background while its request is still
        // open.
        away.pause().saveInstanceState(new Bundle()).stop();
        // The first category answer is handled while the screen is stopped.
        Jobs.idleUntil(() -> answers("1") == 1);
        away.start().resume().visible();
        // On return the list and pane show that answer without a new request.
        assertEquals(5, list(away.get()).getChildCount());
        assertEquals("根菜类", text(away.get(), R.id.tv_title));
        grid(away.get(), 2);
        // Closed: the answer changes nothing.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        // finish() before destroy makes this a real close, not a recreation.
        closed.get().finish();
        closed.pause().stop().destroy();
        // The second answer belongs to the closed screen; the count of two shows it was taken
        // without any further request.
        Jobs.idleUntil(() -> answers("1") == 2);
        assertEquals(2, answers("1"));
    }

    @Test
    public void aRecreatedPaneShowsItsChildrenOnceAndPullsQuietlyAfterClosing() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        list(main);
        grid(main, 2);
        Fragment pane = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Detaching and reattaching rebuilds the pane's views while keeping the same fragment
        // instance.
        main.getSupportFragmentManager().beginTransaction().detach(pane).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(pane).commitNow();
        // Two pane answers, one before and one after reattaching, still leave two items in the
        // adapter, so the second answer replaced the children instead of appending them.
        Jobs.idleUntil(() -> answers("{") == 2);
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.activity_yuan_xin_fair_new_detail_goods_recycler_view)).getAdapter().getItemCount());

        // Refreshed and loaded more, then closed within the second the spring takes to fold.
        View spring = main.findViewById(R.id.address_search_springview);
        // Pulling down and then up starts a refresh and a load-more; the screen is destroyed
        // before the spring settles.
        Jobs.pull(spring, 600);
        Jobs.pull(spring, -600);
        controller.pause().stop().destroy();
        // Two seconds of clock let the pending spring and request work run against the destroyed
        // screen; the test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void theTitleOpensTheCategoryDialog() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The title area opens a dialog with five category rows.
        main.findViewById(R.id.activity_company_info_left_layout).performClick();
        Jobs.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = (RecyclerView) dialog.findViewById(R.id.activity_yuan_xin_crowd_recycler_view);
        assertEquals(5, rows.getChildCount());
        rows.getChildAt(1).performClick();
        // Row 1 in the dialog opens its category page, while the second image opens
        // ProductListActivity with no URL extra.
        assertStarted(main, AllWebActivity.class, "https://store.example/mobile/index.php?m=category&a=products&id=4");
        dialog.findViewById(R.id.dialog_one_image_two).performClick();
        assertStarted(main, ProductListActivity.class, null);
    }

    @Test
    public void aFailedCategoryRequestSaysSo() throws Exception {
        // The server is reset in finally, so later tests see it working even if this one fails.
        ShopServer.down();
        try {
            start(MainActivity.class);
            Jobs.idleUntil(() -> "网络连接异常".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("网络连接异常", ShadowToast.getTextOfLatestToast());
        } finally {
            ShopServer.reset();
        }
    }

    /** Starts the product list and waits for both of its answers (goods rows and advertisement). */
    private static ProductListActivity productList() throws Exception {
        final ProductListActivity products = start(ProductListActivity.class);
        final RecyclerView first = (RecyclerView) products.findViewById(R.id.activity_yuan_xin_fair_new_detail_company_recycler_view);
        final RecyclerView fifth = (RecyclerView) products.findViewById(R.id.activity_product_list_five);
        final ViewFlow banner = (ViewFlow) products.findViewById(R.id.home_viewflow);
        // All three parts load separately, so the wait needs every one of them before the test
        // reads rows.
        Jobs.idleUntil(() -> first.getChildCount() == 2 && fifth.getChildCount() == 2 && banner.getAdapter() != null);
        return products;
    }

    @Test
    public void productRowsFillAndOpenTheirPages() throws Exception {
        ProductListActivity products = productList();
        // Clears screens started while loading, so the next assertion reads the screen the tap
        // started.
        shadowOf(products).clearNextStartedActivities();
        RecyclerView first = (RecyclerView) products.findViewById(R.id.activity_yuan_xin_fair_new_detail_company_recycler_view);
        assertEquals("铁棍山药", ((TextView) first.getChildAt(0).findViewById(R.id.item_yuan_xin_fair_new_company_text)).getText().toString());
        assertEquals("¥39.00", ((TextView) first.getChildAt(0).findViewById(R.id.item_yuan_xin_fair_new_company_price)).getText().toString());
        RecyclerView fifth = (RecyclerView) products.findViewById(R.id.activity_product_list_five);
        fifth.getChildAt(1).performClick();
        // A fifth-list row opens the goods page by that goods' id.
        assertStarted(products, AllWebActivity.class, "https://mall.example/mobile/index.php?m=goods&id=8&u=0");

        products.findViewById(R.id.activity_product_list_more_one).performClick();
        // Each "more" link opens its own category in NewAllWebActivity: the first list uses id 8,
        // the fifth uses id 16.
        assertStarted(products, NewAllWebActivity.class, "https://mall.example/mobile/index.php?m=category&a=products&id=8");
        Jobs.idle();
        products.findViewById(R.id.activity_product_list_more_five).performClick();
        assertStarted(products, NewAllWebActivity.class, "https://mall.example/mobile/index.php?m=category&a=products&id=16");
        Jobs.idle();
        products.findViewById(R.id.activity_product_list_all_goods).performClick();
        // The all-goods link opens another ProductListActivity with no URL.
        assertStarted(products, ProductListActivity.class, null);
        Jobs.idle();
        products.findViewById(R.id.activity_company_info_left_layout).performClick();
        // The left title area closes the screen.
        assertTrue(products.isFinishing());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aReusedProductRowWithoutAPictureDropsThePreviousOne() throws Exception {
        ActivityController<ProductListActivity> screen = Robolectric.buildActivity(ProductListActivity.class).create();
        ProductListActivity products = screen.get();
        YuanXinFairNewCompanyEntity one = new YuanXinFairNewCompanyEntity();
        YuanXinFairNewCompanyEntityTwo two = new YuanXinFairNewCompanyEntityTwo();
        YuanXinFairNewCompanyEntityThree three = new YuanXinFairNewCompanyEntityThree();
        YuanXinFairNewCompanyEntityFour four = new YuanXinFairNewCompanyEntityFour();
        YuanXinFairNewCompanyEntityFive five = new YuanXinFairNewCompanyEntityFive();
        one.setImage("");
        two.setImage("");
        three.setImage("");
        four.setImage("");
        five.setImage("");
        // All five adapters get one entity with an empty image and the same activity for context
        // and callback.
        RecyclerView.Adapter[] rows = {new YuanXinFairNewCompanyAdapter(products, Arrays.asList(one), products),
                new YuanXinFairNewCompanyAdapterTwo(products, Arrays.asList(two), products),
                new YuanXinFairNewCompanyAdapterThree(products, Arrays.asList(three), products),
                new YuanXinFairNewCompanyAdapterFour(products, Arrays.asList(four), products),
                new YuanXinFairNewCompanyAdapterFive(products, Arrays.asList(five), products)};
        for (RecyclerView.Adapter row : rows) {
            // A throwaway RecyclerView serves as parent only for inflating the row.
            RecyclerView.ViewHolder holder = row.onCreateViewHolder(new RecyclerView(products), 0);
            ImageView image = (ImageView) holder.itemView.findViewById(R.id.item_yuan_xin_fair_new_company_image);
            // The preset bitmap stands in for a picture left on a recycled row by earlier goods.
            image.setImageBitmap(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)); // the last goods' picture
            row.onBindViewHolder(holder, 0);
            // After binding, the image must come from the back_pink resource; the adapter's class
            // name is the failure message, so a failure names the adapter.
            assertEquals(row.getClass().getSimpleName(), R.drawable.back_pink, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        // The screen was only created, and destroying it lets its own requests find it closed.
        screen.destroy(); // its own answers find it closed
    }

    @Test
    public void anAdvertisementArrivingAfterTheProductListClosedIsDropped() throws Exception {
        Jobs.login("alice", "alice123");
        // The screen is destroyed before its advertisement request answers.
        Robolectric.buildActivity(ProductListActivity.class).create().start().resume().pause().stop().destroy();
        // Real sleeps give the server thread time to answer; 20 × 50 ms covers one second.
        for (int i = 0; i < 20; i++) { // the shop answers within this second
            Thread.sleep(50);
            Jobs.idle();
        }
        // No screen, such as a login page, is started by the late answer.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aLoggedInUserSeesTheBannerFlipAndNoLoginScreen() throws Exception {
        Jobs.login("alice", "alice123");
        ProductListActivity products = productList();
        assertNull(shadowOf(products).getNextStartedActivity());
        ViewFlow banner = (ViewFlow) products.findViewById(R.id.home_viewflow);
        // The banner starts at item 3000, and 3000 ms of clock advances it by exactly one item.
        assertEquals(3000, banner.getCurrentItem());
        // A non-zero width shows the indicator was laid out.
        assertTrue(products.findViewById(R.id.home_viewflowindic).getWidth() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(3001, banner.getCurrentItem());
    }
}
