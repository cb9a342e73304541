package com.base.mountain.discretescrollviewoptions;

import android.view.View;

/**
 * Implementations adjust an item view from its offset to the container center.
 */
public interface DiscreteScrollItemTransformer {
    /**
     * Transform item view
     *
     * @param view     item view
     * @param position item view position relative to scroll container center
     */
    void transformItem(View view, float position);
}
