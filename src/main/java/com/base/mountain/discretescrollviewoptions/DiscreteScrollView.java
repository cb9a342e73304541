package com.base.mountain.discretescrollviewoptions;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal RecyclerView that always settles with one item in its centre. A fling moves on by
 * one item; a drag that stops between items settles on the item nearest the centre. The listeners
 * hear of the centred item each time it changes.
 */
public class DiscreteScrollView extends RecyclerView {

    private static final int DEFAULT_TRANSITION_TIME = 150;

    private final LinearLayoutManager layoutManager;
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int transitionTime = DEFAULT_TRANSITION_TIME;
    /**
     * Adapter position of the item that is (or, before the first layout, is to be) centred. An
     * adapter may start elsewhere by calling scrollToPosition when it is attached.
     */
    private int currentPosition = 0;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // RecyclerView calls this only for flings faster than its minimum fling velocity. A
        // positive velocity scrolls towards the later items.
        setOnFlingListener(new OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                if (getChildCount() == 0) {
                    return false;
                }
                // From the item that was centred, not the one nearest the centre now: a drag past
                // half an item and a fling would otherwise move on by two.
                int target = currentPosition + (velocityX > 0 ? 1 : -1);
                smoothScrollToCentre(Math.max(0, Math.min(target, getAdapter().getItemCount() - 1)));
                return true;
            }
        });
    }

    public void setOrientation(Orientation orientation) {
        layoutManager.setOrientation(orientation.layoutManagerOrientation);
    }

    public void addOnItemChangedListener(OnItemChangedListener listener) {
        onItemChangedListeners.add(listener);
    }

    /**
     * Duration in milliseconds of the scroll that brings an item to the centre.
     */
    public void setItemTransitionTimeMillis(int millis) {
        transitionTime = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformer();
    }

    /**
     * Makes position the centred item; the next layout brings it to the centre.
     */
    @Override
    public void scrollToPosition(int position) {
        currentPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The layout manager places an item scrolled to at the start edge; move it to the centre.
        if (getScrollState() == SCROLL_STATE_IDLE) {
            View current = layoutManager.findViewByPosition(currentPosition);
            if (current != null && distanceToCentre(current) != 0) {
                scrollBy(distanceToCentre(current), 0);
            }
        }
        applyItemTransformer();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransformer();
    }

    /**
     * When scrolling stops, settles the item nearest the centre in the centre, and once it is
     * there tells the listeners if it is another item than before.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            return;
        }
        View centre = findCentreView();
        if (centre == null) {
            return;
        }
        int position = getChildAdapterPosition(centre);
        if (distanceToCentre(centre) != 0) {
            smoothScrollToCentre(position);
        } else if (position != currentPosition) {
            currentPosition = position;
            ViewHolder holder = getChildViewHolder(centre);
            for (OnItemChangedListener listener : onItemChangedListeners) {
                listener.onCurrentItemChanged(holder, position);
            }
        }
    }

    private void smoothScrollToCentre(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                        int snapPreference) {
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }

            @Override
            protected int calculateTimeForDeceleration(int dx) {
                return transitionTime;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemTransformer.transformItem(child, (float) distanceToCentre(child) / child.getWidth());
        }
    }

    private View findCentreView() {
        View centre = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (centre == null || Math.abs(distanceToCentre(child)) < Math.abs(distanceToCentre(centre))) {
                centre = child;
            }
        }
        return centre;
    }

    /**
     * How far the child's centre lies right of this view's centre, in pixels.
     */
    private int distanceToCentre(View child) {
        return (child.getLeft() + child.getRight()) / 2
                - (getPaddingLeft() + getWidth() - getPaddingRight()) / 2;
    }

    public interface OnItemChangedListener {
        /**
         * @param viewHolder      holder of the item now in the centre
         * @param adapterPosition its position in the adapter
         */
        void onCurrentItemChanged(@Nullable ViewHolder viewHolder, int adapterPosition);
    }
}
