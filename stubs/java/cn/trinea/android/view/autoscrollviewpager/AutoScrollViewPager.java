package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/*
 * Stand-in for the AutoScrollViewPager library (cn.trinea.android.view.autoscrollviewpager),
 * written from this app's callers: only the members the app calls.
 */

/**
 * A support ViewPager, used from XML, that turns to the next page (RIGHT) or the previous one
 * (LEFT) every interval ms once startAutoScroll is called.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private long interval = 1500;
    private int direction = RIGHT;
    /** Wrap from the last page to the first (or the first to the last going LEFT). */
    private boolean isCycle = true;
    /** Whether a wrap at the ends animates or jumps. */
    private boolean isBorderAnimation = true;
    private boolean isStopScrollWhenTouch = true;
    /** Not 0: a drag past the first or last page carries on round to the other end. */
    private int slideBorderMode = 0;
    private double scrollDurationFactor = 1.0;

    private boolean isAutoScroll = false;
    private boolean isStoppedByTouch = false;
    private float downX;
    private int downItem;

    private final Handler handler = new Handler();
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts (or restarts) the timer: the first turn comes one interval from now. */
    public void startAutoScroll() {
        isAutoScroll = true;
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public void setBorderAnimation(boolean isBorderAnimation) {
        this.isBorderAnimation = isBorderAnimation;
    }

    public void setStopScrollWhenTouch(boolean isStopScrollWhenTouch) {
        this.isStopScrollWhenTouch = isStopScrollWhenTouch;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    /**
     * Each page change animates factor times as long as the ViewPager's own: its Scroller is
     * replaced by one that stretches the durations the ViewPager asks for.
     */
    public void setScrollDurationFactor(double scrollDurationFactor) {
        this.scrollDurationFactor = scrollDurationFactor;
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, (int) (duration * AutoScrollViewPager.this.scrollDurationFactor));
                }
            });
        } catch (Exception e) {
            // Without the field the page changes keep the ViewPager's own duration.
        }
    }

    private void scrollOnce() {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (count <= 1) {
            return;
        }
        int next = direction == LEFT ? getCurrentItem() - 1 : getCurrentItem() + 1;
        if (next < 0 || next >= count) {
            if (isCycle) {
                setCurrentItem(next < 0 ? count - 1 : 0, isBorderAnimation);
            }
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downItem = getCurrentItem();
            if (isStopScrollWhenTouch && isAutoScroll) {
                isStoppedByTouch = true;
                stopAutoScroll();
            }
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (action == MotionEvent.ACTION_UP && slideBorderMode != 0) {
                slideOverBorder(ev.getX() - downX);
            }
            if (isStoppedByTouch) {
                isStoppedByTouch = false;
                startAutoScroll();
            }
        }
        return handled;
    }

    private void slideOverBorder(float dx) {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        int last = count - 1;
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (count <= 1 || getCurrentItem() != downItem) {
            return;
        }
        if (downItem == 0 && dx > slop) {
            setCurrentItem(last, isBorderAnimation);
        } else if (downItem == last && dx < -slop) {
            setCurrentItem(0, isBorderAnimation);
        }
    }
}
