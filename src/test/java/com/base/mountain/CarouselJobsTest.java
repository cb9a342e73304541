/*
 * Drives the carousel screens and choose fragments under Robolectric by moving the main looper's
 * clock instead of waiting in real time. Activities are opened through open, time is advanced by
 * after, frames or untilText, and touches are fed by swipe or Jobs.pull. Clicks are read back
 * through the intent they started. Jobs.idle comes before each further click, because
 * ButterKnife's debouncing is static and would otherwise swallow it. Assertions check pager
 * positions, the visible tab fragment, text that changes on timers, and the class or extra_data of
 * launched screens.
 */
package com.base.mountain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.base.mountain.activity.AllWebActivity;
import com.base.mountain.activity.CarouselActivity;
import com.base.mountain.activity.ClassifyListActivity;
import com.base.mountain.activity.ImageTextCarouselActivity;
import com.base.mountain.activity.OneFragmentCarouselActivity;
import com.base.mountain.activity.ProblemHitActivity;
import com.base.mountain.activity.ProductListActivity;
import com.base.mountain.fragment.FragmentChooseFive;
import com.base.mountain.fragment.FragmentChooseFour;
import com.base.mountain.fragment.FragmentChooseOne;
import com.base.mountain.fragment.FragmentChooseThree;
import com.base.mountain.fragment.FragmentChooseTwo;
import com.base.mountain.fragment.FragmentNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarouselJobsTest {

    /**
     * setup takes the activity through create, start and resume, so its views and timers exist.
     * Jobs.idle then runs the tasks that were posted and leaves ButterKnife ready for a click.
     */
    private static <T extends Activity> T open(Class<T> c) throws Exception {
        T a = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
        Jobs.idle();
        return a;
    }

    /**
     * Advances the main looper's clock by ms and runs every task falling due within it, so
     * postDelayed timers fire as they would in that much real time.
     */
    private static void after(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets ms pass frame by frame, so animations move on. */
    private static void frames(long ms) {
        // Each step is one 16 ms frame, and the last step takes the remainder. For example, 2500
        // ms runs 156 steps of 16 ms and then one of 4 ms.
        for (long passed = 0; passed < ms; passed += 16) {
            after(Math.min(16, ms - passed));
        }
    }

    /** Lets time pass in 50 ms steps until the view reads text, for at most 6 s. */
    private static void untilText(TextView view, String text) {
        // 120 steps of 50 ms give the 6 s cap. Nothing is thrown if the text never appears; the
        // caller's next assertion reports it.
        for (int i = 0; i < 120 && !text.contentEquals(view.getText()); i++) {
            after(50);
        }
    }

    /**
     * Only a down and an up are sent, straight to Activity.onTouchEvent, so the screen sees one
     * horizontal move of toX minus fromX at y 100. The idle afterwards runs whatever that move
     * queued.
     */
    private static void swipe(Activity a, float fromX, float toX) {
        a.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        a.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Index of the tab fragment ClassifyListActivity shows in fl1. */
    private static int shownTab(FragmentActivity a) {
        // The count follows the fragment manager's list order, so index i matches the i-th tab
        // only while tabs are listed in the order they were added. If every fragment is hidden, or
        // there are none, the result is -1.
        int i = 0;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) return i;
            i++;
        }
        return -1;
    }

    /**
     * Each call takes one intent off the started list, so successive calls read successive
     * launches.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void carouselPagerTurnsEvery4sCyclesAndStopsWhileTouched() throws Exception {
        ViewPager vp = (ViewPager) open(CarouselActivity.class).findViewById(R.id.view_pager);
        // The timer turns the two pages every 4 s: page 1 at 4 s, then a wrap back to page 0 at 8
        // s.
        assertEquals(2, vp.getAdapter().getCount());
        assertEquals(0, vp.getCurrentItem());
        after(4000);
        assertEquals(1, vp.getCurrentItem());
        after(4000);
        assertEquals(0, vp.getCurrentItem());
        // A held finger stops the timer. Nine seconds would otherwise bring two turns, yet the
        // page stays at 0.
        vp.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        after(9000);
        assertEquals(0, vp.getCurrentItem());
        // Lifting the finger restarts the wait from zero, so the next turn comes one interval
        // after the up; it is checked at 4.1 s.
        vp.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        after(4100);
        assertEquals(1, vp.getCurrentItem());
    }

    @Test
    public void imageTextCarouselTurnsItsFivePagesEvery5s() throws Exception {
        ImageTextCarouselActivity a = open(ImageTextCarouselActivity.class);
        // The pager is taken as the first child of the custom carousel view.
        ViewPager vp = (ViewPager) ((android.view.ViewGroup) a.findViewById(R.id.customCarouselView)).getChildAt(0);
        assertEquals(5, vp.getAdapter().getCount());
        // The extra 100 ms covers the first 5 s turn.
        after(5100);
        assertEquals(1, vp.getCurrentItem());
        // Four more turns from page 1 run 2, 3, 4 and then wrap to 0. At 5.1 s plus 20 s, all four
        // are due.
        after(4 * 5000);
        assertEquals(0, vp.getCurrentItem());
    }

    @Test
    public void classifyListSwitchesByTabAndBySwipe() throws Exception {
        ClassifyListActivity a = open(ClassifyListActivity.class);
        assertEquals(0, shownTab(a));
        // Clicking the third radio button shows fragment index 2.
        a.findViewById(R.id.rb3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shownTab(a));
        // Moving right to left by 200 px advances one tab, and the matching radio button becomes
        // checked; the opposite move goes back.
        swipe(a, 300, 100);
        assertEquals(3, shownTab(a));
        assertTrue(((RadioButton) a.findViewById(R.id.rb4)).isChecked());
        swipe(a, 100, 300);
        assertEquals(2, shownTab(a));
        assertTrue(((RadioButton) a.findViewById(R.id.rb3)).isChecked());
    }

    @Test
    public void classifyListSwipeWrapsAtBothEndsAndTheFifthTabFollows() throws Exception {
        ClassifyListActivity a = open(ClassifyListActivity.class);
        // A backward swipe from the first tab wraps to the last, index 4, and checks the fifth
        // button.
        swipe(a, 100, 300);
        assertEquals(4, shownTab(a));
        assertTrue(((RadioButton) a.findViewById(R.id.rb5)).isChecked());
        a.findViewById(R.id.rb1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shownTab(a));
        // Back then forward wraps to index 4 and returns to 0, so both ends wrap.
        swipe(a, 100, 300);
        swipe(a, 300, 100);
        assertEquals(0, shownTab(a));
        assertTrue(((RadioButton) a.findViewById(R.id.rb1)).isChecked());
        swipe(a, 100, 105); // 5 px is no swipe
        assertEquals(0, shownTab(a));
    }

    @Test
    public void fragmentNewSwitchesNameEvery5sAndOpensVideo() throws Exception {
        // A bare FragmentActivity hosts the fragment. commitNow attaches it at once, so getView is
        // not null on the next line.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentNew f = new FragmentNew();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Ten milliseconds let the first entry's text be set.
        after(10);
        TextView name = (TextView) f.getView().findViewById(R.id.fragment_carousel_product_name);
        TextView caption = (TextView) f.getView().findViewById(R.id.fragment_one_one);
        assertEquals("松茸 甄选7~12cm鲜松茸", name.getText() + " " + caption.getText());
        after(5000);
        assertEquals("蘑菇 甄选7~12cm鲜蘑菇", name.getText() + " " + caption.getText());
        // After a second 5 s the first name returns, so the two entries alternate.
        after(5000);
        assertEquals("松茸", name.getText().toString());
        // This re-enables ButterKnife so the video click below is not swallowed.
        Jobs.idle();
        f.getView().findViewById(R.id.fragment_one_video).performClick();
        // The video button starts a page whose address comes in the extra_data string.
        assertEquals("https://info.sample-guide.example/jcsp/index.html",
                shadowOf(a).getNextStartedActivity().getStringExtra("extra_data"));
    }

    @Test
    public void fragmentCarouselSlidesInAndSwitchesNameEvery5sUntilClosed() throws Exception {
        ShadowChoreographer.setPaused(true); // frames (and so animations) run only as time passes
        ActivityController<OneFragmentCarouselActivity> screen = Robolectric.buildActivity(OneFragmentCarouselActivity.class).setup();
        // Lets the tasks posted during setup run before the views are read.
        after(100);
        // The carousel's own pages come first and hold the same ids, so the panel is taken by position.
        ViewGroup panel = (ViewGroup) screen.get().getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.fragment_one_all_layout);
        // The name is the panel's second child and the caption is the first child of its third, so
        // a change to the panel layout's order breaks these casts.
        TextView name = (TextView) panel.getChildAt(1);
        TextView caption = (TextView) ((ViewGroup) panel.getChildAt(2)).getChildAt(0);
        // The first text is waited for rather than timed, since it depends on when the panel
        // starts.
        untilText(name, "松茸");
        assertEquals("甄选7~12cm鲜松茸", caption.getText().toString());
        untilText(name, "蘑菇");
        assertEquals("蘑菇 甄选7~12cm鲜蘑菇", name.getText() + " " + caption.getText());
        // Right after a switch the name sits left of its place, and frame-by-frame time lets the
        // slide-in animation bring it back to zero.
        assertTrue(name.getTranslationX() < 0);
        frames(2500);
        assertEquals(0f, name.getTranslationX(), 0f);
        // Together with the 2.5 s of frames, this completes a 5 s interval, and the first entry
        // shows again.
        after(2500);
        assertEquals("松茸 甄选7~12cm鲜松茸", name.getText() + " " + caption.getText());
        // The screen is closed in the system's order of pause, stop and destroy, and then 10 s of
        // queued tasks are run against it.
        screen.pause().stop().destroy();
        after(10000);
        assertEquals("松茸", name.getText().toString());
    }

    @Test
    public void entriesAndDialogOpenTheirPages() throws Exception {
        OneFragmentCarouselActivity a = open(OneFragmentCarouselActivity.class);
        // The second text entry opens AllWebActivity with its address in extra_data.
        a.findViewById(R.id.activity_classify_list_text_two).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(AllWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://info.sample-guide.example/srxg/index.html", web.getStringExtra("extra_data"));
        Jobs.idle();
        // The tenth entry opens ProblemHitActivity.
        a.findViewById(R.id.activity_classify_list_text_ten).performClick();
        assertEquals(ProblemHitActivity.class.getName(), started(a));
        Jobs.idle();
        // The left layout opens a dialog, found as the latest one ShadowDialog recorded.
        a.findViewById(R.id.activity_company_info_left_layout).performClick();
        Jobs.idle();
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView rows = (RecyclerView) d.findViewById(R.id.activity_yuan_xin_crowd_recycler_view);
        assertEquals(5, rows.getAdapter().getItemCount());
        // Both the second row and the dialog's second image start ProductListActivity.
        rows.getChildAt(1).performClick();
        assertEquals(ProductListActivity.class.getName(), started(a));
        d.findViewById(R.id.dialog_one_image_two).performClick();
        assertEquals(ProductListActivity.class.getName(), started(a));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void carouselScreensOpenTheirYunnanEntryStayWhenCoveredAndCloseQuietlyMidPull() throws Exception {
        // All three screens use the same ids for the entry and for the spring view, so one loop
        // checks them all.
        Class<?>[] screens = {CarouselActivity.class, ImageTextCarouselActivity.class, OneFragmentCarouselActivity.class};
        for (Class<?> c : screens) {
            ActivityController<Activity> screen = Robolectric.buildActivity((Class<Activity>) c).setup();
            Jobs.idle();
            // The entry starts a web page whose address is read from extra_data.
            screen.get().findViewById(R.id.activity_classify_list_text_ten_layout).performClick();
            assertEquals(c.getSimpleName(), "https://info.sample-guide.example/zjyn/index.html",
                    shadowOf(screen.get()).getNextStartedActivity().getStringExtra("extra_data"));
            screen.pause(); // the page now covers the screen, which stays to come back to
            assertFalse(c.getSimpleName(), screen.get().isFinishing());
            // Resumed again so the pulls below reach a live screen.
            screen.resume();
            View spring = screen.get().findViewById(R.id.address_search_springview);
            // A 600 px pull down, then a 600 px pull up, and the screen is destroyed straight
            // after. The 2 s that follow run whatever the pulls queued. The test passes only if
            // nothing throws.
            Jobs.pull(spring, 600);
            Jobs.pull(spring, -600);
            screen.pause().stop().destroy();
            after(2000);
        }
        // The fourth and fifth choose fragments also hold a spring view; each is removed right
        // after its pulls.
        for (Fragment page : new Fragment[]{new FragmentChooseFour(), new FragmentChooseFive()}) {
            FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            View spring = page.getView().findViewById(R.id.address_search_springview);
            Jobs.pull(spring, 600);
            Jobs.pull(spring, -600);
            a.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
            after(2000);
        }
    }

    @Test
    public void theChooseFragmentsShowTheirGrids() throws Exception {
        // One host activity is reused, and replace swaps each fragment in turn into the content
        // view.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment[] pages = {new FragmentChooseOne(), new FragmentChooseTwo(), new FragmentChooseThree(),
                new FragmentChooseFour(), new FragmentChooseFive()};
        for (Fragment page : pages) {
            a.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
            RecyclerView grid = (RecyclerView) page.getView().findViewById(R.id.activity_yuan_xin_fair_new_detail_goods_recycler_view);
            // Each page is checked for four items laid out in a staggered grid of three spans.
            assertEquals(4, grid.getAdapter().getItemCount());
            assertEquals(3, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        }
    }
}
