/*
 * A single shared Shop whose getData builds a new two-item list on each call; Arrays.asList makes
 * it fixed-size, so add and remove throw.
 */
package com.base.mountain.discretescrollviewoptions;

import com.base.mountain.R;

import java.util.Arrays;
import java.util.List;

/**
 * The products the shop screen offers.
 */
public class Shop {

    private static final Shop INSTANCE = new Shop();

    private Shop() {
    }

    public static Shop get() {
        return INSTANCE;
    }

    public List<Item> getData() {
        return Arrays.asList(
                new Item("松茸", "¥298", R.mipmap.image_2),
                new Item("蘑菇", "¥68", R.drawable.one_back));
    }
}
