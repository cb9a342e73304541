/*
 * Exercises the shop screen under Robolectric by building a fresh ShopActivity through open(),
 * driving it with real touch events or clicks, and checking the texts, colours, translations and
 * started intents that result. Time moves only when a test moves it: later() steps the main looper
 * in 16 ms frames so animations can be sampled part way, and Jobs.idle runs posted work and
 * re-enables ButterKnife's debouncing before the next click. Started screens are read from the
 * activity's shadow, where each read removes the intent it returns. The last two tests check the
 * picker's adapter wrapper and scale transformer directly, with no activity.
 */
package com.base.mountain;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.base.mountain.activity.AllWebActivity;
import com.base.mountain.activity.NewAllWebActivity;
import com.base.mountain.activity.ProductListActivity;
import com.base.mountain.discretescrollviewoptions.InfiniteScrollAdapter;
import com.base.mountain.discretescrollviewoptions.ScaleTransformer;
import com.base.mountain.discretescrollviewoptions.Shop;
import com.base.mountain.discretescrollviewoptions.ShopActivity;
import com.base.mountain.discretescrollviewoptions.ShopAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop tab (issue 4): ShopActivity, its item picker, its entries and its category dialog. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * The first item's texts are expected in this dark grey and the second item's in white, so the
     * colour alone shows which item's style is applied.
     */
    private static final int BLACK = Color.parseColor("#333333");

    /**
     * setup() takes the activity through create, start, resume and visible; the idle afterwards
     * runs whatever startup posted, such as the first item's selection, before any assertion reads
     * the views.
     */
    private ShopActivity open() throws Exception {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class)).setup().get();
        Jobs.idle();
        return shop;
    }

    /**
     * The cast assumes every id passed here belongs to a TextView; any other view type throws
     * ClassCastException.
     */
    private static TextView text(ShopActivity shop, int id) {
        return (TextView) shop.findViewById(id);
    }

    /** Lets millis pass frame by frame. */
    private static void later(long millis) {
        // The loop rounds up to whole frames: later(300) runs passed = 0, 16, ..., 288, which is
        // 19 frames or 304 ms, and later(0) runs none.
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void opensOnTheFirstItemAndSlidesItsInfoIn() throws Exception {
        // The pause must come before open() so the entry animations cannot finish during setup and
        // their starting offsets can still be seen.
        ShadowChoreographer.setPaused(true); // frames (and so animations) run only as time passes
        ShopActivity shop = open();
        TextView name = text(shop, R.id.item_name);
        TextView price = text(shop, R.id.item_price);
        View info = shop.findViewById(R.id.fragment_one_layout);
        // The price is compared with Shop's own data at index 0 rather than a literal, so only the
        // name is fixed by the test.
        assertEquals("松茸", name.getText().toString());
        assertEquals(Shop.get().getData().get(0).getPrice(), price.getText().toString());
        assertEquals(BLACK, name.getCurrentTextColor());
        assertEquals(BLACK, price.getCurrentTextColor());
        assertEquals(BLACK, text(shop, R.id.fragment_one_know).getCurrentTextColor());

        // Timeline traced by the asserts: the price starts 1200 px down and is part way up after
        // 300 ms while the info block has not moved yet; by 800 ms the info block is moving too;
        // by 2300 ms both rest at 0.
        assertEquals(1200f, price.getTranslationY(), 0f);
        later(300);
        assertTrue(price.getTranslationY() > 0 && price.getTranslationY() < 1200);
        assertEquals(0f, info.getTranslationY(), 0f);
        later(500);
        assertTrue(info.getTranslationY() > 0 && info.getTranslationY() < 1200);
        later(1500);
        assertEquals(0f, price.getTranslationY(), 0f);
        assertEquals(0f, info.getTranslationY(), 0f);
    }

    /**
     * No ShadowChoreographer pause is set here, and later(2000) gives the fling and snap time to
     * settle before the texts are read.
     */
    @Test
    public void aSwipeSettlesOnTheNextItem() throws Exception {
        ShopActivity shop = open();
        RecyclerView picker = (RecyclerView) shop.findViewById(R.id.item_picker);
        // A negative dx drags the finger to the left; moving 3/5 of the picker's width must leave
        // item 1 centred once the scroll settles.
        swipe(picker, -picker.getWidth() * 3 / 5);
        later(2000);
        assertEquals("蘑菇", text(shop, R.id.item_name).getText().toString());
        assertEquals(Shop.get().getData().get(1).getPrice(), text(shop, R.id.item_price).getText().toString());
        assertEquals(Color.WHITE, text(shop, R.id.item_name).getCurrentTextColor());
        assertEquals(Color.WHITE, text(shop, R.id.fragment_one_video).getCurrentTextColor());
        // The child under the picker's middle must have its own midpoint exactly on the picker's
        // midpoint in whole pixels, which shows the scroll snapped rather than stopping part way.
        View centre = picker.findChildViewUnder(picker.getWidth() / 2f, picker.getHeight() / 2f);
        assertEquals(picker.getWidth() / 2, (centre.getLeft() + centre.getRight()) / 2);

        // Dragging back to the right by the same distance returns to item 0, whose dark grey price
        // colour confirms the first item's style came back.
        swipe(picker, picker.getWidth() * 3 / 5);
        later(2000);
        assertEquals("松茸", text(shop, R.id.item_name).getText().toString());
        assertEquals(BLACK, text(shop, R.id.item_price).getCurrentTextColor());
    }

    /** A finger drags dx pixels across the middle of view in 100 ms and lets go. */
    private static void swipe(View view, int dx) {
        // All events share one down time, so the view sees a single gesture: five moves 20 ms
        // apart, each a fifth further. For example, dx = -600 moves the finger by -120 px per step
        // and ends 600 px left of centre at 100 ms.
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 5f, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @Test
    public void eachEntryOpensItsPage() throws Exception {
        ShopActivity shop = open();
        // Each row pairs a clickable view with the URL its click must pass to AllWebActivity as
        // "extra_data"; several views share one URL, and text_nine is left out because it is
        // checked on its own below.
        Object[][] pages = {
                {R.id.activity_classify_list_text_one, "https://info.sample-guide.example/gysh/index.html"},
                {R.id.activity_classify_list_text_two, "https://info.sample-guide.example/srxg/index.html"},
                {R.id.activity_classify_list_text_three, "https://info.sample-guide.example/shcm/index.html"},
                {R.id.activity_classify_list_text_four, "https://info.sample-guide.example/ggjs/index.html"},
                {R.id.activity_classify_list_text_five, "https://info.sample-guide.example/shgy/index.html"},
                {R.id.activity_classify_list_text_six, "https://info.sample-guide.example/srbx/index.html"},
                {R.id.activity_classify_list_text_seven, "https://info.sample-guide.example/lxsh/index.html"},
                {R.id.activity_classify_list_text_eight, "https://info.sample-guide.example/srcf/index.html"},
                {R.id.activity_classify_list_text_ten, "https://info.sample-guide.example/wtfk/index.html"},
                {R.id.activity_classify_list_text_ten_layout, "https://info.sample-guide.example/zjyn/index.html"},
                {R.id.layout_two, "https://info.sample-guide.example/zjyn/index.html"},
                {R.id.layout_three, "https://info.sample-guide.example/jcsp/index.html"},
                {R.id.layout_four, "https://info.sample-guide.example/srcf/index.html"},
                {R.id.fragment_one_know, "https://shop.sample-store.example/mobile/index.php?m=crowd_funding&a=info&id=11"},
                {R.id.fragment_one_video_layout, "https://info.sample-guide.example/jcsp/index.html"},
                {R.id.fragment_one_buy, "https://shop.sample-store.example/mobile/index.php?m=goods&id=23&u=0"},
        };
        // performClick returns true only when a click listener is attached, so the first assertion
        // also checks that each view is wired.
        for (Object[] page : pages) {
            assertTrue(shop.findViewById((Integer) page[0]).performClick());
            // Idling after every click re-enables ButterKnife's static debouncing, without which
            // the next row's click would be swallowed.
            Jobs.idle();
            // Reading the next started intent removes it, so each pass of the loop sees only the
            // screen its own click opened.
            Intent started = shadowOf(shop).getNextStartedActivity();
            assertEquals(AllWebActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(page[1], started.getStringExtra("extra_data"));
        }
        // This entry must start nothing: after its click the queue of started intents is empty.
        shop.findViewById(R.id.activity_classify_list_text_nine).performClick();
        Jobs.idle();
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    @Test
    public void theCategoryDialogOpensCategoriesAndAllProducts() throws Exception {
        ShopActivity shop = open();
        // The left layout opens the category dialog; the idle lets the click's work run before the
        // latest dialog is read.
        shop.findViewById(R.id.activity_company_info_left_layout).performClick();
        Jobs.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView rows = (RecyclerView) dialog.findViewById(R.id.activity_yuan_xin_crowd_recycler_view);
        // The dialog's list must have laid out five rows, with row 1 showing the category name
        // checked next.
        assertEquals(5, rows.getChildCount());
        assertEquals("菌类", ((TextView) rows.getChildAt(1)).getText().toString());

        // A row click opens NewAllWebActivity on that category's product list, with the category
        // id at the end of the URL.
        rows.getChildAt(1).performClick();
        Intent started = shadowOf(shop).getNextStartedActivity();
        assertEquals(NewAllWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://shop.sample-store.example/mobile/index.php?m=category&a=products&id=4",
                started.getStringExtra("extra_data"));

        // The second image opens ProductListActivity and leaves the dialog open, while the first
        // image's layout closes it.
        dialog.findViewById(R.id.dialog_one_image_two).performClick();
        assertEquals(ProductListActivity.class.getName(),
                shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.dialog_one_image_one_layout).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void realPositionRepeatsTheDataAcrossWraps() {
        // getRealPosition folds any adapter position back onto the wrapped data. The expected
        // pattern 0, 1, 0, 1 holds only while Shop's data has two items: position 5 gives 1 and
        // position 6 gives 0.
        InfiniteScrollAdapter<?> adapter = InfiniteScrollAdapter.wrap(new ShopAdapter(Shop.get().getData()));
        int[] expected = {0, 1, 0, 1, 0, 1, 0};
        for (int position = 0; position < expected.length; position++) {
            assertEquals(expected[position], adapter.getRealPosition(position));
        }
        // The same rule holds far from zero: Integer.MAX_VALUE / 2 + 2 is 1073741825, which is odd
        // and so gives 1.
        assertEquals(1, adapter.getRealPosition(Integer.MAX_VALUE / 2 + 2));
    }

    @Test
    public void scaleIsMaxInTheCentreAndMinFromTheEdgeOn() {
        // The pairs show the scale falling linearly from the maximum at position 0 to the minimum
        // at distance 1 on either side and staying there beyond it: at 0.5, 1.2 - 0.4 * 0.5 = 1.0,
        // and at 2.5 or -3 it is 0.8.
        ScaleTransformer transformer = new ScaleTransformer.Builder().setMaxScale(1.2f).setMinScale(0.8f).build();
        View item = new View(RuntimeEnvironment.getApplication());
        float[][] scales = {{0f, 1.2f}, {0.5f, 1.0f}, {-0.5f, 1.0f}, {1f, 0.8f}, {-1f, 0.8f}, {2.5f, 0.8f}, {-3f, 0.8f}};
        for (float[] scale : scales) {
            transformer.transformItem(item, scale[0]);
            // The tolerance absorbs float rounding in the interpolation; both axes must receive
            // the same scale.
            assertEquals(scale[1], item.getScaleX(), 1e-5f);
            assertEquals(scale[1], item.getScaleY(), 1e-5f);
        }
    }
}
