package com.base.mountain;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.base.mountain.activity.ThreeLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import shop.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: the stand-in shop server, waiting for its answers, and logging in. */
public final class Jobs {

    private Jobs() {
    }

    /** Starts the stand-in shop server (once per JVM) with its data as in shop.tsv. */
    public static void shop() {
        ShopServer.ensureStarted();
        ShopServer.reset();
    }

    /** Runs the main looper until done says so (HTTP answers arrive on other threads), or 10 s. */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /**
     * Runs what is due on the main looper, and lets ButterKnife take the next click (its debouncing
     * is static, so a click in an earlier test would swallow it).
     */
    public static void idle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Pulls a SpringView's list as a finger does, down by dy pixels (up when negative), and lets go. */
    public static void pull(View spring, int dy) {
        long t = SystemClock.uptimeMillis();
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        for (int i = 1; i <= 10; i++) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, 800 + dy * i / 10f, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, 800 + dy, 0));
    }

    /** Logs in as a user of shop.tsv through the login screen, as a user does. */
    public static void login(String user, String password) throws Exception {
        final Activity login = Robolectric.buildActivity(ThreeLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThreeLoginActivity.class).putExtra("login", 1)).setup().get();
        idle();
        ((EditText) login.findViewById(R.id.activity_login_edit_one)).setText(user);
        ((EditText) login.findViewById(R.id.activity_login_edit_two)).setText(password);
        login.findViewById(R.id.activity_login_login_button).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        if (!login.isFinishing()) {
            throw new AssertionError("login as " + user + " failed");
        }
    }
}
