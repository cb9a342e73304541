/*
 * Checks two helpers with Robolectric. One test covers how AppManager finishes the activities
 * added to it, and one covers which strings Utils.isPhoneNumber accepts.
 */
package com.base.mountain;

import android.app.Activity;

import com.base.mountain.app.AppManager;
import com.base.mountain.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseTest {

    @Test
    public void appManagerFinishesWhatItHolds() {
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity last = Robolectric.buildActivity(Activity.class).create().get();
        Activity notHeld = Robolectric.buildActivity(Activity.class).create().get();
        // Only first and last are added to the manager; notHeld never is.
        AppManager manager = AppManager.getAppManager();
        manager.addActivity(first);
        manager.addActivity(last);

        // With no argument, the most recently added activity is finished and the earlier one stays
        // open.
        manager.finishActivity();
        assertTrue(last.isFinishing());
        assertFalse(first.isFinishing());

        // An activity the manager never held is still finished when passed in, and the held ones
        // are untouched.
        manager.finishActivity(notHeld);
        assertTrue(notHeld.isFinishing());
        assertFalse(first.isFinishing());

        manager.finishActivity(first);
        assertTrue(first.isFinishing());
        manager.finishActivity();
    }

    @Test
    public void isPhoneNumberTakesElevenDigitsFromOne() {
        // Only the eleven-digit string starting with 1 passes; ten digits, a leading 2 or a letter
        // each fail.
        assertTrue(Utils.isPhoneNumber("13800000000"));
        assertFalse(Utils.isPhoneNumber("1380000000"));
        assertFalse(Utils.isPhoneNumber("23800000000"));
        assertFalse(Utils.isPhoneNumber("1380000000a"));
    }
}
