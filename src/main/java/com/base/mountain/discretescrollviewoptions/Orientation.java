package com.base.mountain.discretescrollviewoptions;

import android.support.v7.widget.LinearLayoutManager;

/**
 * The direction a DiscreteScrollView lays its items out and scrolls in.
 */
public enum Orientation {
    HORIZONTAL(LinearLayoutManager.HORIZONTAL);

    final int layoutManagerOrientation;

    Orientation(int layoutManagerOrientation) {
        this.layoutManagerOrientation = layoutManagerOrientation;
    }
}
