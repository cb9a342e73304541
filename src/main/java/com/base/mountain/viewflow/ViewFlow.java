package com.base.mountain.viewflow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Pages sideways through the views of an Adapter: a horizontal swipe turns the page (ViewPager
 * does the paging), and taps reach the page views' own click listeners. mSideBuffer is the number
 * of distinct pages (the callers pass their list's size): that many pages are kept built on each
 * side, and the indicator shows that many dots, the current position wrapped onto them, so a
 * looping adapter's large count still shows its own pages.
 */
public class ViewFlow extends ViewPager {
    private int mSideBuffer = 1;
    private CircleFlowIndicator mFlowIndicator;
    private long mTimeSpan = 3000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAutoFlow = new Runnable() {
        @Override
        public void run() {
            setCurrentItem(getCurrentItem() + 1, true);
            mHandler.postDelayed(this, mTimeSpan);
        }
    };

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage();
            }
        });
    }

    public void setAdapter(final Adapter adapter) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = adapter.getView(position, null, container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = sideBuffer;
        setOffscreenPageLimit(sideBuffer);
        showPage();
    }

    public void setFlowIndicator(CircleFlowIndicator flowIndicator) {
        mFlowIndicator = flowIndicator;
        showPage();
    }

    public void setTimeSpan(long timeSpan) {
        mTimeSpan = timeSpan;
    }

    public void setSelection(int position) {
        setCurrentItem(position, false);
        showPage();
    }

    /**
     * Turns to the next page every mTimeSpan ms on the main thread, until the view is detached.
     */
    public void startAutoFlowTimer() {
        mHandler.removeCallbacks(mAutoFlow);
        mHandler.postDelayed(mAutoFlow, mTimeSpan);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mAutoFlow);
    }

    private void showPage() {
        if (mFlowIndicator != null && mSideBuffer > 0) {
            mFlowIndicator.setCurrent(getCurrentItem() % mSideBuffer, mSideBuffer);
        }
    }
}
