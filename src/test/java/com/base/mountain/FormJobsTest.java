/*
 * Robolectric tests of the web-view screens, the shortcut login with its captcha and SMS code, and
 * the real-name picture form. The screens' WebViewClient and JavaScript interface are called
 * directly through the WebView shadow instead of through a real page load. pick() answers the
 * image picker a screen opened, and captchaBitmap() with read() turns the captcha into digits so
 * the login can complete against ShopServer. Three tests start with Jobs.shop(); the others do
 * not.
 */
package com.base.mountain;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;

import com.base.mountain.activity.AllWebNoActivity;
import com.base.mountain.activity.AllWebNoPictureActivity;
import com.base.mountain.activity.ChookieActivity;
import com.base.mountain.activity.HostActivity;
import com.base.mountain.activity.RealNameActivity;
import com.base.mountain.activity.ShortcutLoginActivity;
import com.base.mountain.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import shop.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FormJobsTest {

    /**
     * Shared base for the URLs the tests pass in and expect back; only the query changes.
     */
    private static final String MALL = "https://mall.example/mobile/index.php";

    @Test
    public void allWebNoRoutesAsksPermissionAndUploadsThePickedAvatar() throws Exception {
        Jobs.shop();
        Jobs.login("alice", "alice123");
        // The screen loads its URL unchanged and sets "login" as its result right away.
        Activity activity = start(AllWebNoActivity.class, MALL + "?m=user");
        WebView web = (WebView) activity.findViewById(R.id.activity_web_view);
        WebViewClient client = shadowOf(web).getWebViewClient();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(MALL + "?m=user", shadowOf(web).getLastLoadedUrl());
        assertEquals("login", shadow.getResultIntent().getStringExtra("data_return"));

        // Finishing the profile page asks for storage permission, and a category link starts a
        // screen with number 2.
        client.onPageFinished(web, MALL + "?m=user&c=profile");
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        client.shouldOverrideUrlLoading(web, MALL + "?m=category");
        assertEquals(2, shadow.getNextStartedActivity().getIntExtra("number", 0));

        ((AllWebNoActivity.WebEventThree) shadowOf(web).getJavascriptInterface("jumpThree")).goToPicture();
        // The picker is expected with request code 4, and picking a file makes the screen reload
        // the profile URL.
        pick(activity, 4);
        Jobs.idleUntil(() -> shadowOf(web).getLastLoadedUrl().equals(MALL + "?m=user&c=profile"));
        assertEquals(MALL + "?m=user&c=profile", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void allWebNoPictureLoadsRoutesAndOpensItsDiskCache() {
        String url = "https://www.mall.example/mobile/index.php?m=user";
        // Uses a www host, unlike MALL, and the cart route sends it to HostActivity with number 3.
        Activity activity = start(AllWebNoPictureActivity.class, url);
        WebView web = (WebView) activity.findViewById(R.id.activity_web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("login", shadowOf(activity).getResultIntent().getStringExtra("data_return"));
        assertTrue(new File(activity.getCacheDir(), "picture").isDirectory());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.mall.example/mobile/index.php?m=cart");
        Intent host = shadowOf(activity).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), host.getComponent().getClassName());
        assertEquals(3, host.getIntExtra("number", 0));
    }

    @Test
    public void webActivityFollowsItsLinksAndChookieShowsItsLayout() {
        Activity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.activity_web_view);
        assertEquals("https://web.hostone.example/", shadowOf(web).getLastLoadedUrl());
        // Returning true means the screen loads the link itself, which shows up as the last loaded
        // URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, MALL));
        assertEquals(MALL, shadowOf(web).getLastLoadedUrl());

        Activity chookie = Robolectric.buildActivity(ChookieActivity.class).setup().get();
        // A single child under the content frame shows that ChookieActivity set its layout.
        assertEquals(1, ((ViewGroup) chookie.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the captcha's pixels are read
    public void shortcutLoginReadsCaptchaSendsCodeAndLogsIn() throws Exception {
        Jobs.shop();
        Activity activity = Robolectric.buildActivity(ShortcutLoginActivity.class).setup().get();
        ImageView captcha = (ImageView) activity.findViewById(R.id.activity_login_login_login_image_one);
        // Waits for the first captcha, not the placeholder.
        Jobs.idleUntil(() -> captchaBitmap(captcha) != null);
        Bitmap first = captchaBitmap(captcha);
        assertNotNull(first);
        Jobs.idle(); // ButterKnife takes the click even when the captcha came before any idle
        // Tapping the captcha loads a new one, and the wait compares bitmap identity to tell it
        // from the first.
        captcha.performClick();
        Jobs.idleUntil(() -> captchaBitmap(captcha) != null && captchaBitmap(captcha) != first);
        Bitmap second = captchaBitmap(captcha);
        assertTrue(second != null && second != first);

        // The second captcha is the one typed, since its cookie is the one the SMS request sends.
        type(activity, R.id.activity_login_edit_one, read(second));
        type(activity, R.id.activity_login_edit_two, "13800000000");
        Jobs.idle();
        activity.findViewById(R.id.activity_login_login_login_image_two).performClick();
        // The server keeps an SMS code for the phone once the send succeeds.
        Jobs.idleUntil(() -> ShopServer.smsCode("13800000000") != null);
        assertNotNull(ShopServer.smsCode("13800000000")); // the captcha was taken: it came with its cookie
        type(activity, R.id.activity_login_edit_three, ShopServer.smsCode("13800000000"));
        Jobs.idle();
        activity.findViewById(R.id.activity_login_login_button).performClick();
        // The server forgets the SMS code once it logged the mobile in with it.
        Jobs.idleUntil(() -> ShopServer.smsCode("13800000000") == null);
        assertNull(ShopServer.smsCode("13800000000"));
    }

    @Test
    public void sendCodeChecksPhoneThenCaptcha() throws Exception {
        Jobs.shop();
        Activity activity = Robolectric.buildActivity(ShortcutLoginActivity.class).setup().get();
        // A seven-digit phone fails the first check, so the captcha is checked only after the
        // phone passes.
        type(activity, R.id.activity_login_edit_two, "1380000");
        Jobs.idle();
        activity.findViewById(R.id.activity_login_login_login_image_two).performClick();
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.activity_login_edit_two, "13800000000");
        Jobs.idle();
        activity.findViewById(R.id.activity_login_login_login_image_two).performClick();
        assertEquals("请输入图片验证码", ShadowToast.getTextOfLatestToast());
        // The captcha lands within this test, not in the next one's set-up.
        ImageView captcha = (ImageView) activity.findViewById(R.id.activity_login_login_login_image_one);
        Jobs.idleUntil(() -> captchaBitmap(captcha) != null);
    }

    @Test
    public void realNameShowsBothPickedPictures() throws Exception {
        Activity activity = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        // Each entry holds the view to tap, the image view that shows the result and the picker's
        // request code.
        int[][] entries = {{R.id.activity_real_name_picture_one, R.id.activity_real_name_picture_one_image, 6},
                {R.id.activity_real_name_picture_two, R.id.activity_real_name_picture_two_image, 7}};
        for (int[] entry : entries) {
            Jobs.idle();
            activity.findViewById(entry[0]).performClick();
            // Each tap asks for a permission with the same request code before opening the picker.
            assertEquals(9527, shadowOf(activity).getLastRequestedPermission().requestCode);
            File picture = pick(activity, entry[2]);
            Drawable shown = ((ImageView) activity.findViewById(entry[1])).getDrawable();
            // A 200-pixel-wide pick is shown as a 100-pixel-wide bitmap, so the screen displays a
            // reduced copy.
            assertEquals(100, ((BitmapDrawable) shown).getBitmap().getWidth());
            // Example: picked6.png leaves compressed_picked6.jpg in the cache directory, and it
            // must not be empty.
            assertTrue(new File(activity.getCacheDir(), "compressed_" + picture.getName().replace(".png", ".jpg")).length() > 0);
        }
    }

    /**
     * Passes the URL in the "extra_data" extra, which the web screens read.
     */
    private static Activity start(Class<? extends Activity> screen, String url) {
        return Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("extra_data", url)).setup().get();
    }

    /** Answers the picker the activity opened with a new 200 x 100 picture, as Android would. */
    private static File pick(Activity activity, int requestCode) throws Exception {
        // Takes the next started-for-result screen, so this must run after the action that opened
        // the picker.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(requestCode, opened.requestCode);
        File file = new File(activity.getFilesDir(), "picked" + requestCode + ".png");
        // ImageIO writes a black 200 × 100 PNG straight to the app's files directory on disk.
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", file);
        // The result carries the file path in a one-item "select_result" list.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(file.getPath()))));
        return file;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The captcha Picasso put in the view (not the placeholder), or null. Picasso hands pictures over
     * in batches 200 ms apart, so the (paused) clock is moved on.
     */
    private static Bitmap captchaBitmap(ImageView view) {
        // Runs before every read, so each poll in idleUntil moves the clock on by 250 ms.
        SystemClock.sleep(250);
        Drawable d = view.getDrawable();
        Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
        // Only a bitmap 90 pixels wide counts; anything else is taken as the placeholder.
        return b != null && b.getWidth() == 90 ? b : null;
    }

    /** Reads the captcha's four digits as a user does: each is drawn dark on a 3 x 5 grid of 5 px cells. */
    private static String read(Bitmap captcha) {
        // A pattern's index in this array is the digit it stands for.
        String[] digits = {"####.##.##.####", ".#.##..#..#.###", "###..#####..###", "###..####..####",
                "#.##.####..#..#", "####..###..####", "####..####.####", "###..#..#..#..#", "####.#####.####",
                "####.####..####"};
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            StringBuilder glyph = new StringBuilder();
            for (int cell = 0; cell < 15; cell++) {
                // Each digit is 20 px further right. Example: digit 1, cell 4 is column 1, row 1,
                // sampled at x = 7 + 20 + 5 = 32, y = 7 + 5 = 12.
                int pixel = captcha.getPixel(7 + i * 20 + (cell % 3) * 5, 7 + (cell / 3) * 5);
                // A red channel below half brightness counts as dark.
                glyph.append((pixel & 0xFF0000) < 0x800000 ? '#' : '.');
            }
            // A glyph matching no pattern gives -1, which leaves a wrong code instead of failing
            // here.
            code.append(Arrays.asList(digits).indexOf(glyph.toString()));
        }
        return code.toString();
    }
}
