package com.base.mountain.discretescrollviewoptions;

import android.support.annotation.DrawableRes;

/**
 * A product for sale in the shop, with its price as shown and its picture.
 */
public class Item {

    private final String name;
    private final String price;
    private final int image;

    public Item(String name, String price, @DrawableRes int image) {
        this.name = name;
        this.price = price;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getImage() {
        return image;
    }
}
