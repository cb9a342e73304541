package com.base.mountain;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.mountain.activity.AllWebNoTwoActivity;
import com.base.mountain.activity.HostActivity;
import com.base.mountain.activity.NewMyActivity;
import com.base.mountain.activity.NewNewOrderListActivity;
import com.base.mountain.activity.RechargeBalanceActivity;
import com.base.mountain.activity.ThreeLoginActivity;
import com.base.mountain.cookie.Utils;
import com.base.mountain.wxapi.WXPayEntryActivity;

import org.apache.http.cookie.Cookie;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: the my-account tab, its web screen with the avatar upload, and recharge. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static final String MALL = "https://mall.example/mobile/index.php";

    @Test
    public void accountScreenShowsUserAndOpensRows() throws Exception {
        Jobs.shop();
        Jobs.login("alice", "alice123");
        NewMyActivity my = Robolectric.buildActivity(NewMyActivity.class).setup().get();
        TextView name = my.findViewById(R.id.activity_my_name);
        TextView member = my.findViewById(R.id.activity_my_member);
        ImageView head = my.findViewById(R.id.activity_my_image_head);
        Jobs.idleUntil(() -> name.getText().toString().equals("爱丽丝")
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 120);
        assertEquals("银牌", member.getText().toString());
        assertEquals(120, ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth()); // the shop's 120 px tile

        my.findViewById(R.id.activity_my_order).performClick();
        ShadowActivity.IntentForResult row = shadowOf(my).getNextStartedActivityForResult();
        assertEquals(3, row.requestCode);
        assertEquals(AllWebNoTwoActivity.class.getName(), row.intent.getComponent().getClassName());
        assertEquals("https://store.example/mobile/index.php?m=user&c=order&status=0", row.intent.getStringExtra("extra_data"));

        shadowOf(my).receiveResult(row.intent, Activity.RESULT_OK, new Intent().putExtra("data_return", "clear"));
        assertEquals("请登录", name.getText().toString());
        assertEquals("铜牌", member.getText().toString());
        assertTrue(((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() != 120);

        shadowOf(my).receiveResult(row.intent, Activity.RESULT_OK, new Intent().putExtra("data_return", "login"));
        Jobs.idleUntil(() -> name.getText().toString().equals("爱丽丝"));
        assertEquals("爱丽丝", name.getText().toString());
        assertEquals("银牌", member.getText().toString());
    }

    @Test
    public void userInfoArrivingAfterTheAccountScreenClosedIsDropped() throws Exception {
        Jobs.shop();
        Jobs.login("alice", "alice123");
        Robolectric.buildActivity(NewMyActivity.class).create().start().resume().pause().stop().destroy();
        Jobs.idleUntil(() -> !ShadowLog.getLogsForTag("获取用户信息获取用户信息成功").isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag("获取用户信息获取用户信息成功").size());
    }

    @Test
    public void memberLevelFollowsCreditLineThresholds() throws Exception {
        Jobs.shop();
        String[][] users = {{"carol", "carol789", "小卡", "铜牌"}, {"alice", "alice123", "爱丽丝", "银牌"},
                {"bob", "bob456", "老王", "金牌"}, {"dave", "dave012", "大卫", "代销客户"}};
        for (String[] u : users) {
            Jobs.login(u[0], u[1]);
            NewMyActivity my = Robolectric.buildActivity(NewMyActivity.class).setup().get();
            TextView name = my.findViewById(R.id.activity_my_name);
            Jobs.idleUntil(() -> name.getText().toString().equals(u[2]));
            assertEquals(u[0], u[3], ((TextView) my.findViewById(R.id.activity_my_member)).getText().toString());
        }
    }

    @Test
    public void accountWebScreenRoutesAndUploadsAvatar() throws Exception {
        Jobs.shop();
        Jobs.login("alice", "alice123");
        Application app = RuntimeEnvironment.getApplication();
        AllWebNoTwoActivity web = Robolectric.buildActivity(AllWebNoTwoActivity.class,
                new Intent(app, AllWebNoTwoActivity.class).putExtra("extra_data", MALL + "?m=user&c=account")).setup().get();
        WebView view = (WebView) web.findViewById(R.id.activity_web_view);
        assertEquals(MALL + "?m=user&c=account", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getUserAgentString().contains("HFWSH_USER Android"));
        WebViewClient client = shadowOf(view).getWebViewClient();

        client.shouldOverrideUrlLoading(view, MALL + "?m=user&c=profile");
        assertEquals(9527, shadowOf(web).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(web).getLastRequestedPermission().requestedPermissions));

        Object[][] routes = {{MALL + "?m=user&c=account&a=deposit", RechargeBalanceActivity.class, 0},
                {MALL + "?m=user&c=order&a=detail&order_id=1", NewNewOrderListActivity.class, 0},
                {MALL + "?m=cart", HostActivity.class, 3}, {"https://portal.example/index.html", HostActivity.class, 1},
                {MALL, HostActivity.class, 1}, {MALL + "?m=category", HostActivity.class, 2},
                {MALL + "?m=user", HostActivity.class, 4}};
        for (Object[] route : routes) {
            client.shouldOverrideUrlLoading(view, (String) route[0]);
            Intent next = shadowOf(web).getNextStartedActivity();
            assertEquals((String) route[0], ((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            assertEquals(route[2], next.getIntExtra("number", 0));
        }

        // The page's picture button: permission, picker, the picked file compressed and uploaded.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ((AllWebNoTwoActivity.WebEventThree) shadowOf(view).getJavascriptInterface("jumpThree")).goToPicture();
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(4, pick.requestCode);
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(new File("src/main/res/mipmap/no_image.png").getAbsolutePath()));
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        Jobs.idleUntil(() -> (MALL + "?m=user&c=profile").equals(shadowOf(view).getLastLoadedUrl()));
        assertEquals(MALL + "?m=user&c=profile", shadowOf(view).getLastLoadedUrl());
        String picture = new JSONObject(new String(get("https://store.example/mobile/index.php?m=user&app=1"),
                StandardCharsets.UTF_8)).getJSONObject("info").getString("user_picture");
        assertTrue(picture, picture.startsWith("data/avatar/1_"));
        byte[] compressed = Files.readAllBytes(new File(web.getCacheDir(), "compressed_no_image.jpg").toPath());
        assertEquals((byte) 0xFF, compressed[0]); // a JPEG
        assertArrayEquals(compressed, get("https://store.example/" + picture));

        client.shouldOverrideUrlLoading(view, MALL + "?m=user&c=login&a=logout");
        assertEquals("clear", shadowOf(web).getResultIntent().getStringExtra("data_return"));
        Intent login = shadowOf(web).getNextStartedActivity();
        assertEquals(ThreeLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, login.getIntExtra("login", 0));

        client.shouldOverrideUrlLoading(view, MALL + "?m=user&c=login&back_act=x");
        assertEquals(ThreeLoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertEquals("login", shadowOf(web).getResultIntent().getStringExtra("data_return"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void rechargeByWeChatOpensPayment() throws Exception {
        Jobs.shop();
        Jobs.login("alice", "alice123");
        RechargeBalanceActivity recharge = Robolectric.buildActivity(RechargeBalanceActivity.class).setup().get();
        recharge.findViewById(R.id.activity_recharge_balance_pay_style).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.refund_type_weixin_layout).performClick();
        assertEquals("手机微信支付 手续费：0", ((TextView) recharge.findViewById(R.id.type_text)).getText().toString());
        ((EditText) recharge.findViewById(R.id.activity_recharge_balance_money)).setText("50");
        Jobs.idle();
        recharge.findViewById(R.id.activity_recharge_balance_apply).performClick();
        Jobs.idleUntil(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        Intent pay = shadowOf(recharge).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("order_id")); // the shop's next recharge id
        assertEquals("2", pay.getStringExtra("type"));
    }

    @Test
    public void rechargeFormAsksForAmountThenMethod() throws Exception {
        RechargeBalanceActivity recharge = Robolectric.buildActivity(RechargeBalanceActivity.class).setup().get();
        Jobs.idle();
        recharge.findViewById(R.id.activity_recharge_balance_apply).performClick();
        assertEquals("请先填写充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.activity_recharge_balance_money)).setText("50");
        Jobs.idle();
        recharge.findViewById(R.id.activity_recharge_balance_apply).performClick();
        assertEquals("请先选择充值方式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    /** GETs a shop address with the session cookies, as the app sends them. */
    private static byte[] get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        StringBuilder cookies = new StringBuilder();
        for (Cookie cookie : Utils.getCookies()) {
            cookies.append(cookie.getName()).append('=').append(cookie.getValue()).append("; ");
        }
        c.setRequestProperty("Cookie", cookies.toString());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
