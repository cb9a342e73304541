/*
 * Drives the web, login, order and pay screens against the shop server that Jobs.shop() starts and
 * resets. Each test builds its screen with start(), which turns name and value pairs into Intent
 * extras, and checks the outcome through Robolectric shadows: the URL last loaded into the
 * WebView, the WebViewClient's routing, the next started screen rendered by started() as
 * "ClassName{extras}", dialogs, toasts and log lines. Answers come back on other threads, so tests
 * wait with Jobs.idleUntil for a visible effect before asserting. Jobs.login sets up cookies and
 * the "MyInfo" preferences, so later requests carry that user's session.
 */
package com.base.mountain;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.mountain.activity.AllWebActivity;
import com.base.mountain.activity.AllWebNoActivity;
import com.base.mountain.activity.AllWebNoPictureActivity;
import com.base.mountain.activity.AllWebNoTwoActivity;
import com.base.mountain.activity.LoginLoginActivity;
import com.base.mountain.activity.NewAllWebActivity;
import com.base.mountain.activity.NewNewOrderListActivity;
import com.base.mountain.activity.NewOrderListActivity;
import com.base.mountain.activity.ProblemHitActivity;
import com.base.mountain.activity.ThreeLoginActivity;
import com.base.mountain.cookie.Utils;
import com.base.mountain.wxapi.WXPayEntryActivity;
import com.loopj.android.http.PersistentCookieStore;

import org.apache.http.impl.cookie.BasicClientCookie;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    /**
     * Base page URLs; the routing checks turn on the query added after them, such as m=cart or
     * m=user.
     */
    private static final String MALL = "https://mall.example/mobile/index.php";
    private static final String STORE = "https://store.example/mobile/index.php";

    /** Starts the activity by its Intent with these extras (name, value, name, value ...). */
    private static <T extends Activity> ActivityController<T> start(Class<T> type, Object... extras) {
        // Extras alternate name, value: Integer values go in as int extras and every other value
        // is cast to String, so any other type throws ClassCastException, and an odd count throws
        // ArrayIndexOutOfBoundsException at extras[i + 1].
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The next screen the activity started, as its class name and extras: "HostActivity{number=3}". */
    private static String started(Activity activity) {
        // Reading the next started intent removes it, so a second call returns null unless another
        // screen was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        // A TreeMap sorts the keys, so several extras always print in the same order, e.g.
        // "WXPayEntryActivity{order_id=4, type=1}"; an intent with no extras prints "{}".
        Map<String, Object> extras = new TreeMap<>();
        Bundle bundle = next.getExtras() == null ? new Bundle() : next.getExtras();
        for (String key : bundle.keySet()) {
            extras.put(key, bundle.get(key));
        }
        // The regex drops everything up to the last dot, leaving the simple class name even for
        // names in sub-packages.
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + extras;
    }

    /** Texts of the order screen's views activity_new_order_list_(name), joined by "|". */
    private static String texts(Activity activity, String... names) {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            // Ids are looked up by name at run time, so a test can list the order screen's fields
            // by their suffix, e.g. "number" for activity_new_order_list_number.
            int id = activity.getResources().getIdentifier("activity_new_order_list_" + name, "id", activity.getPackageName());
            sb.append(sb.length() == 0 ? "" : "|").append(((TextView) activity.findViewById(id)).getText());
        }
        return sb.toString();
    }

    private static void click(Activity activity, int id) throws Exception {
        // Idling first runs pending work and re-enables ButterKnife's debouncing, so successive
        // clicks in one test are not swallowed.
        Jobs.idle();
        activity.findViewById(id).performClick();
    }

    private static String margins(WebView view) {
        // The cast assumes the web view sits in a LinearLayout. The result lists left, top, right,
        // bottom, so "0 -150 0 0" is a 150 px negative top margin only.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        return lp.leftMargin + " " + lp.topMargin + " " + lp.rightMargin + " " + lp.bottomMargin;
    }

    @Test
    public void aWebPageLoadsRoutesAndRefreshesTheSession() throws Exception {
        Jobs.shop();
        // Logging in first gives the web screen a session to copy into the WebView's cookie jar,
        // which the shop_sid check below relies on.
        Jobs.login("alice", "alice123");
        String goods = STORE + "?m=goods&id=1";
        AllWebActivity web = start(AllWebActivity.class, "extra_data", goods).get();
        WebView view = (WebView) web.findViewById(R.id.activity_web_view);
        assertEquals(goods, shadowOf(view).getLastLoadedUrl());
        for (String name : new String[]{"jump", "jumpOne", "jumpTwo"}) {
            assertNotNull(shadowOf(view).getJavascriptInterface(name));
        }
        // After the page starts loading, CookieManager must hold the shop_sid session cookie for
        // the ".example" domain.
        assertTrue(CookieManager.getInstance().getCookie(".example").contains("shop_sid="));

        WebViewClient client = shadowOf(view).getWebViewClient();
        // Each URL must be intercepted (returning true) and start HostActivity with the paired tab
        // number: cart 3, the portal page 1, the bare store 1, category 2 and user 4.
        String[] urls = {STORE + "?m=cart", "https://portal.example/index.html", STORE, STORE + "?m=category", STORE + "?m=user"};
        int[] numbers = {3, 1, 1, 2, 4};
        for (int i = 0; i < urls.length; i++) {
            assertTrue(client.shouldOverrideUrlLoading(view, urls[i]));
            assertEquals("HostActivity{number=" + numbers[i] + "}", started(web));
        }

        // A finished page is posted again: the server's answer replaces the stored session cookie.
        PersistentCookieStore store = new PersistentCookieStore(web);
        BasicClientCookie sid = (BasicClientCookie) store.getCookies().get(0);
        sid.setComment("old");
        store.addCookie(sid);
        client.onPageFinished(view, goods);
        // A new PersistentCookieStore is built on each check so it reads back what was persisted
        // rather than this test's own copy.
        Jobs.idleUntil(() -> new PersistentCookieStore(web).getCookies().get(0).getComment() == null);
        assertNull(new PersistentCookieStore(web).getCookies().get(0).getComment());

        // The left layout acts as the screen's back button and finishes it.
        click(web, R.id.activity_company_info_left_layout);
        assertTrue(web.isFinishing());

        NewAllWebActivity newWeb = start(NewAllWebActivity.class, "extra_data", STORE).get();
        WebView newView = (WebView) newWeb.findViewById(R.id.activity_web_view);
        assertEquals(STORE, shadowOf(newView).getLastLoadedUrl());
        ((NewAllWebActivity.WebEvent) shadowOf(newView).getJavascriptInterface("jump")).adc();
        assertEquals("HostActivity{number=3}", started(newWeb));
        // Routing a goods page moves the view up through a 150 px negative top margin.
        shadowOf(newView).getWebViewClient().shouldOverrideUrlLoading(newView, goods);
        assertEquals("0 -150 0 0", margins(newView));
    }

    @Test
    public void webScreensKeepThePagesCookiesTheirPlaceOnResumeAndSendOutsideLinksToTheBrowser() throws Exception {
        Jobs.shop();
        String page = MALL + "?m=user";
        Class<?>[] screens = {AllWebActivity.class, NewAllWebActivity.class, AllWebNoActivity.class,
                AllWebNoTwoActivity.class, AllWebNoPictureActivity.class, ProblemHitActivity.class};
        // Each screen is built on the same user page and checked the same way, with the screen's
        // simple name as the failure message.
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            ActivityController<Activity> controller = start((Class<Activity>) screen, "extra_data", page);
            Activity web = controller.get();
            WebView view = (WebView) web.findViewById(R.id.activity_web_view);
            WebViewClient client = shadowOf(view).getWebViewClient();
            // A cookie the page set itself (a login inside the web view) outlives the page's end.
            CookieManager.getInstance().setCookie("https://mall.example/", "web_sid=1");
            client.onPageFinished(view, page);
            assertTrue(screen.getSimpleName(), CookieManager.getInstance().getCookie(page).contains("web_sid=1"));
            if (screen == ProblemHitActivity.class) {
                continue; // the cart tab reloads the cart on resume, and has no script interfaces
            }
            String next = MALL + "?m=goods&id=3";
            // After moving in-page to another goods page, a pause and resume must leave that page
            // loaded instead of reloading the start URL.
            client.shouldOverrideUrlLoading(view, next);
            controller.pause().resume();
            assertEquals(screen.getSimpleName(), next, shadowOf(view).getLastLoadedUrl());
            // Earlier starts are cleared so the next read is the browser intent from the outside
            // link.
            shadowOf(web).clearNextStartedActivities();
            // A link to another host is intercepted and handed to the system as ACTION_VIEW with
            // the link as data, while the WebView keeps its current page.
            assertTrue(client.shouldOverrideUrlLoading(view, "https://news.example.org/a"));
            Intent outside = shadowOf(web).getNextStartedActivity();
            assertEquals(screen.getSimpleName(), Intent.ACTION_VIEW, outside.getAction());
            assertEquals("https://news.example.org/a", outside.getDataString());
            assertEquals(next, shadowOf(view).getLastLoadedUrl());
        }
    }

    @Test
    public void theCartTabLoadsTheCartOnResumeAndRoutesItsLinks() throws Exception {
        Jobs.shop();
        // Built with no extras, the cart tab loads the cart URL on its own.
        ActivityController<ProblemHitActivity> controller = start(ProblemHitActivity.class);
        ProblemHitActivity cart = controller.get();
        WebView view = (WebView) cart.findViewById(R.id.activity_web_view);
        WebViewClient client = shadowOf(view).getWebViewClient();
        String cartUrl = MALL + "?m=cart";
        assertEquals(cartUrl, shadowOf(view).getLastLoadedUrl());

        // The margins depend on the routed page: on the cart the view is pulled up 160 px and down
        // 150 px, and on a goods page only the top moves, by 150 px.
        client.shouldOverrideUrlLoading(view, cartUrl);
        assertEquals("0 -160 0 -150", margins(view));
        client.shouldOverrideUrlLoading(view, MALL + "?m=goods&id=3");
        assertEquals("0 -150 0 0", margins(view));
        // Unlike the other web screens, a resume here reloads the cart even though a goods page
        // was shown last.
        controller.pause().resume();
        assertEquals(cartUrl, shadowOf(view).getLastLoadedUrl());

        // A link to the done page opens the order list once, when the page has loaded.
        client.shouldOverrideUrlLoading(view, MALL + "?m=flow&a=done");
        client.onPageFinished(view, MALL + "?m=flow&a=done");
        assertEquals("NewOrderListActivity{}", started(cart));
        // The second read is null: the done page opened the order list exactly once.
        assertNull(started(cart));
        // The bare mall URL opens the product list, and the category page opens the host on tab 2.
        client.shouldOverrideUrlLoading(view, MALL);
        assertEquals("ProductListActivity{}", started(cart));
        client.shouldOverrideUrlLoading(view, MALL + "?m=category");
        assertEquals("HostActivity{number=2}", started(cart));
        // The user page is not opened as a screen; the cart is loaded in place instead and nothing
        // is started.
        client.shouldOverrideUrlLoading(view, MALL + "?m=user");
        assertEquals(cartUrl, shadowOf(view).getLastLoadedUrl());
        assertNull(started(cart));

        // The login link opens ThreeLoginActivity with login=2 and finishes the cart tab.
        client.shouldOverrideUrlLoading(view, MALL + "?m=user&c=login");
        assertEquals("ThreeLoginActivity{login=2}", started(cart));
        assertTrue(cart.isFinishing());
    }

    @Test
    public void loginRefusesAWrongPasswordAndKeepsTheSessionOfAGoodOne() throws Exception {
        Jobs.shop();
        SharedPreferences info = RuntimeEnvironment.getApplication().getSharedPreferences("MyInfo", 0);
        // Saved credentials in "MyInfo" are expected to be filled into both login fields when the
        // screen opens.
        info.edit().putString("username", "bob").putString("password", "bob000").commit();
        ThreeLoginActivity login = start(ThreeLoginActivity.class, "login", 2).get();
        EditText password = (EditText) login.findViewById(R.id.activity_login_edit_two);
        assertEquals("bob", ((EditText) login.findViewById(R.id.activity_login_edit_one)).getText().toString());
        assertEquals("bob000", password.getText().toString());

        click(login, R.id.activity_login_login_button);
        // The progress dialog shown by the click is captured before the answer arrives, so the
        // wait can end when it is dismissed.
        Dialog progress = ShadowDialog.getLatestDialog();
        Jobs.idleUntil(() -> !progress.isShowing());
        assertFalse(progress.isShowing());
        // The refused login leaves the screen open and starts nothing.
        assertFalse(login.isFinishing());
        assertNull(started(login));

        // The quick login, forgotten password and register links each open AllWebActivity on this
        // login page with their own action appended.
        String page = "https://store.hosttwo.example/mobile/index.php?m=user&c=login&a=";
        click(login, R.id.activity_login_login_login);
        assertEquals("AllWebActivity{extra_data=" + page + "mobile_quick}", started(login));
        click(login, R.id.activity_login_login_forget);
        assertEquals("AllWebActivity{extra_data=" + page + "get_password}", started(login));
        click(login, R.id.activity_login_login_register);
        assertEquals("AllWebActivity{extra_data=" + page + "register}", started(login));

        password.setText("bob456");
        // Clearing the cookies kept by Utils makes the later check show that this login stored
        // shop_sid afresh.
        Utils.setCookies(null);
        click(login, R.id.activity_login_login_button);
        Jobs.idleUntil(login::isFinishing);
        assertEquals("HostActivity{number=3}", started(login));
        assertFalse(info.contains("password")); // no password is kept on the device
        // A successful login is expected to leave the session in three places: the WebView's
        // CookieManager, the cookie list kept by Utils, and the "cookie_new" preferences.
        assertTrue(CookieManager.getInstance().getCookie("https://cookie.hostone.example/").contains("shop_sid="));
        // The first_login flag is set to true by the successful login.
        assertTrue(info.getBoolean("first_login", false));
        assertEquals("shop_sid", Utils.getCookies().get(0).getName());
        assertTrue(login.getSharedPreferences("cookie_new", 0).getString("cookie_new", "").startsWith("shop_sid="));

        // LoginLoginActivity only has to build with the same login button in its layout.
        LoginLoginActivity same = start(LoginLoginActivity.class).get();
        assertNotNull(same.findViewById(R.id.activity_login_login_button));
    }

    @Test
    public void loginWithAnEmptyFieldOnlyToasts() throws Exception {
        Jobs.shop();
        ThreeLoginActivity login = start(ThreeLoginActivity.class, "login", 1).get();
        // With the account field empty the click only toasts; with the account filled but no
        // password it toasts a second message.
        click(login, R.id.activity_login_login_button);
        assertEquals("请先输入账户", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.activity_login_edit_one)).setText("alice");
        click(login, R.id.activity_login_login_button);
        assertEquals("请先输入密码", ShadowToast.getTextOfLatestToast());
        // No dialog was ever shown, so no request was sent.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anOrderShowsItsDetailsPaysAndCancels() throws Exception {
        Jobs.shop();
        // Each of alice's three orders is fetched and shown in turn (the screen keeps the last answer).
        Jobs.login("alice", "alice123");
        Activity list = start(NewOrderListActivity.class).get();
        // Advancing the clock by 2 s runs work the list scheduled with a delay; the wait then ends
        // once three detail answers have been logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Jobs.idleUntil(() -> ShadowLog.getLogsForTag("获取订单详情成功").size() == 3);
        // The order ids cut from the logged URLs, joined in log order, must read "123": orders 1,
        // 2 and 3 were requested in that order.
        assertEquals("123", ShadowLog.getLogsForTag("新的订单列表url").stream()
                .map(item -> item.msg.replaceAll(".*order_id=", "")).collect(Collectors.joining()));
        list.finish();

        Jobs.login("bob", "bob456");
        NewOrderListActivity order = start(NewOrderListActivity.class).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The wait ends when the last field of the details is filled, so all twelve fields can be
        // compared in one joined string.
        Jobs.idleUntil(() -> texts(order, "number").length() > 0);
        assertEquals("订单号：2017072100004|浙江 杭州 西湖区 龙井路8号|老王  13900000001|中通快递|￥344.00|2017-07-21 09:20:00"
                + "|山水商城自营店|+¥8.00|微信支付|西湖龙井|￥168.00|*2", texts(order, "order_number", "address", "name_phone",
                "send_name", "all_one", "time", "shop_name", "freight", "pay_name", "goods_name", "goods_price", "number"));

        // Pay opens WXPayEntryActivity with this order's id and type 1.
        click(order, R.id.activity_new_order_list_pay);
        assertEquals("WXPayEntryActivity{order_id=4, type=1}", started(order));
        // Cancelling needs the confirm dialog's positive button; the screen then finishes and
        // toasts the deletion message.
        click(order, R.id.activity_new_order_list_text_three);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Jobs.idleUntil(order::isFinishing);
        assertTrue(order.isFinishing());
        assertEquals("该订单已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsArrivingAfterTheOrderScreenClosedAreDropped() throws Exception {
        Jobs.shop();
        Jobs.login("alice", "alice123");
        // Left while the details are on their way: they arrive at a closed screen.
        ActivityController<NewOrderListActivity> order = start(NewOrderListActivity.class);
        // The wait for three logged URLs makes sure all requests are on their way before the
        // screen is taken through pause, stop and destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Jobs.idleUntil(() -> ShadowLog.getLogsForTag("新的订单列表url").size() == 3);
        order.pause().stop().destroy();
        // All three answers are still logged after the screen was destroyed, and the test finishes
        // without an error from handling them.
        Jobs.idleUntil(() -> ShadowLog.getLogsForTag("获取订单详情成功").size() == 3);
        assertEquals(3, ShadowLog.getLogsForTag("获取订单详情成功").size());
    }

    /** The bottom bar on the 320 dp wide screen: 合计 and its amount end before the buttons, the last at the right edge. */
    private static void assertBarFits(Activity order, int lastButton) {
        // The 100 ms idle lets the layout pass run before positions are compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View amount = order.findViewById(R.id.activity_new_order_list_text_two);
        // The amount's right edge must not overlap the cancel text's left edge, and the last
        // button's right edge must equal the bar's width.
        assertTrue(amount.getRight() <= order.findViewById(R.id.activity_new_order_list_text_three).getLeft());
        assertEquals(order.findViewById(R.id.buttom_layout).getWidth(), order.findViewById(lastButton).getRight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured as drawn
    public void anOrderOffersPayAndCancelWhileUnconfirmedAndNothingOnceCancelled() throws Exception {
        Jobs.shop();
        Jobs.login("alice", "alice123");
        // The detail URL of order 1, whose state changes from unconfirmed to cancelled within this
        // test.
        String url = STORE + "?m=user&c=order&a=detail&order_id=1";
        NewNewOrderListActivity open = start(NewNewOrderListActivity.class, "url", url).get();
        Jobs.idleUntil(() -> texts(open, "number").length() > 0);
        // While unconfirmed, the order shows the pay label and the cancel label, and the pay
        // button ends the bar.
        assertEquals("订单号：2017072000001|微信安全支付|取消订单", texts(open, "order_number", "pay", "text_three"));
        assertBarFits(open, R.id.activity_new_order_list_pay);
        click(open, R.id.activity_new_order_list_pay);
        assertEquals("WXPayEntryActivity{order_id=1, type=1}", started(open));
        click(open, R.id.activity_new_order_list_text_three);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the cancel finishes the screen once the server has answered.
        Jobs.idleUntil(open::isFinishing);

        // Order 1 is now cancelled on the server.
        NewNewOrderListActivity cancelled = start(NewNewOrderListActivity.class, "url", url).get();
        Jobs.idleUntil(() -> texts(cancelled, "number").length() > 0);
        // Once cancelled, pay is gone, the cancel text shows the cancelled state and becomes the
        // last item of the bar.
        assertEquals(View.GONE, cancelled.findViewById(R.id.activity_new_order_list_pay).getVisibility());
        assertEquals("已取消", texts(cancelled, "text_three"));
        assertBarFits(cancelled, R.id.activity_new_order_list_text_three);
        Dialog before = ShadowDialog.getLatestDialog();
        click(cancelled, R.id.activity_new_order_list_text_three);
        // Clicking the cancelled label opens no confirm dialog, because the latest dialog is still
        // the same object.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void payingAnswersUnpaid() {
        // Both extras are passed as strings; the screen shows them back and its result text starts
        // with the unpaid message.
        Activity pay = start(WXPayEntryActivity.class, "order_id", "4", "type", "1").get();
        assertEquals("订单：4  类型：1", ((TextView) pay.findViewById(R.id.wx_pay_entry_order)).getText().toString());
        assertTrue(((TextView) pay.findViewById(R.id.wx_pay_entry_result)).getText().toString().startsWith("未支付"));
        // The pay screen starts nothing further.
        assertNull(started(pay));
    }
}
