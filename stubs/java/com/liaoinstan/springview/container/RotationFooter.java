/*
 * Stand-in for the SpringView pull-to-refresh library (com.liaoinstan.springview), which cannot be
 * had here. Written from the app's callers; only the members the app calls.
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The footer SpringView shows below its child when it is pulled up: a turning
 * indicator (the platform's indeterminate spinner).
 */
public class RotationFooter extends ProgressBar {

    public RotationFooter(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
