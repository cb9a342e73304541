package com.synnapps.carouselview;

import android.view.View;

/*
 * Stand-in for the CarouselView library (com.synnapps.carouselview), written from this app's
 * callers: only the members the app calls.
 */

/**
 * Builds the view of one CarouselView page.
 */
public interface ViewListener {
    View setViewForPosition(int position);
}
