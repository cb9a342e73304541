/*
 * Checks the app's entry path. WelcomeActivity shows its three pages unless the "MyInfo"
 * preferences hold a non-empty saved user name, in which case it starts HostActivity and finishes.
 * HostActivity picks its tab from the "number" extra, switches tabs when a radio button is checked
 * or an EventBus FirstEvent is posted, and consumes the back key. started() reads the next intent
 * queued on an activity's shadow, which removes it.
 */
package com.base.mountain;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.base.mountain.activity.HostActivity;
import com.base.mountain.activity.NewMyActivity;
import com.base.mountain.activity.WelcomeActivity;
import com.base.mountain.eventbus.FirstEvent;
import com.base.mountain.viewflow.ViewFlow;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Returns null when nothing was started, so a test can assert that no navigation happened.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstStartShowsTheWelcomePagesAndAReturningUserGoesOn() {
        // With no preferences written yet, the welcome pages stay: the flow has three pages and no
        // next screen is started.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewFlow flow = (ViewFlow) welcome.findViewById(R.id.welcome_viewflow);
        assertEquals(3, flow.getAdapter().getCount());
        assertNull(started(welcome));

        // An empty saved name, as read back from the preferences file (not the "" constant), is no user.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyInfo", 0).edit().putString("username", new String()).commit();
        Activity empty = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(started(empty));
        assertFalse(empty.isFinishing());

        // Any non-empty saved name counts as a returning user, who is sent straight on to the host
        // while the welcome screen finishes.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyInfo", 0).edit().putString("username", "alice").commit();
        Activity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(HostActivity.class.getName(), started(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void tappingTheLastWelcomePageOpensTheHost() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewFlow flow = (ViewFlow) welcome.findViewById(R.id.welcome_viewflow);
        // The flow jumps to the third page without animation; the idle lets that page's view be
        // attached before the last child is clicked.
        flow.setCurrentItem(2, false);
        Jobs.idle();
        flow.getChildAt(flow.getChildCount() - 1).performClick();
        assertEquals(HostActivity.class.getName(), started(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void theHostSelectsTabsByNumberAndButtonAndTakesTheFirstBack() {
        // The extra number 3 must select tab index 2, shown by the tab index and by the radio
        // button whose view id is 2 being checked; the "center" tab's content is NewMyActivity.
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HostActivity.class).putExtra("number", 3)).setup();
        HostActivity host = controller.get();
        TabHost tabs = (TabHost) host.findViewById(android.R.id.tabhost);
        assertEquals(NewMyActivity.class.getName(), shadowOf(shadowOf(tabs).getSpecByTag("center")).getContentAsIntent().getComponent().getClassName());
        assertEquals(2, tabs.getCurrentTab());
        assertTrue(((RadioButton) host.findViewById(2)).isChecked());

        ((RadioButton) host.findViewById(3)).setChecked(true);
        assertEquals(3, tabs.getCurrentTab());

        // dispatchKeyEvent returns true and the host is not finishing, so the first back press is
        // consumed rather than closing the screen.
        assertTrue(host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(host.isFinishing());
        // EventBus.getDefault() is process-wide, so a host left alive could still receive events
        // posted in later tests.
        controller.destroy();
    }

    @Test
    public void aPostedFirstEventSelectsTheFirstTab() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HostActivity.class).putExtra("number", 4)).setup();
        // The tab is read straight after post with no looper idle, so the event must be handled
        // during post itself, switching from the start tab to tab 0.
        EventBus.getDefault().post(new FirstEvent("shop"));
        assertEquals(0, ((TabHost) controller.get().findViewById(android.R.id.tabhost)).getCurrentTab());
        controller.destroy();
    }
}
