package com.synnapps.carouselview;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/*
 * Stand-in for the CarouselView library (com.synnapps.carouselview), written from this app's
 * callers: only the members the app calls.
 */

/**
 * A view, used from XML, holding a support ViewPager of setPageCount pages, each built by the
 * ViewListener (set after the count), turning to the next page, and from the last back to the
 * first, every setSlideInterval ms while it is attached.
 */
public class CarouselView extends FrameLayout {

    private final ViewPager viewPager;
    private int pageCount;
    private int slideInterval;
    private ViewListener viewListener;

    private final Handler handler = new Handler();
    private final Runnable slideTask = new Runnable() {
        @Override
        public void run() {
            if (pageCount > 0) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pageCount, true);
            }
            handler.postDelayed(this, slideInterval);
        }
    };

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setSlideInterval(int slideInterval) {
        this.slideInterval = slideInterval;
        restartSlide();
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = CarouselView.this.viewListener.setViewForPosition(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        restartSlide();
    }

    private void restartSlide() {
        handler.removeCallbacks(slideTask);
        if (viewListener != null && slideInterval > 0) {
            handler.postDelayed(slideTask, slideInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartSlide();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(slideTask);
        super.onDetachedFromWindow();
    }
}
