package com.base.mountain.discretescrollviewoptions;

/**
 * Settings of the shop's item picker.
 */
public class DiscreteScrollViewOptions {

    private static final int TRANSITION_TIME = 300;

    /**
     * Duration in milliseconds of the scroll that brings an item to the centre.
     */
    public static int getTransitionTime() {
        return TRANSITION_TIME;
    }
}
