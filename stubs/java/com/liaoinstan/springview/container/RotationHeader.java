/*
 * Stand-in for the SpringView pull-to-refresh library (com.liaoinstan.springview), which cannot be
 * had here. Written from the app's callers; only the members the app calls.
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The header SpringView shows above its child when it is pulled down: a turning
 * indicator (the platform's indeterminate spinner).
 */
public class RotationHeader extends ProgressBar {

    public RotationHeader(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
