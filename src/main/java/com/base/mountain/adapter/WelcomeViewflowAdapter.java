/*
 * Supplies one full-size ImageView per drawable id, mapping each requested position onto the list
 * through getPosition. With the loop off, positions run 0 to size-1; with it on, getCount reports
 * Integer.MAX_VALUE and positions wrap onto the list so the pages repeat. The context is cast to
 * Activity when the last page is tapped, so it must be an Activity.
 */
package com.base.mountain.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.base.mountain.activity.HostActivity;

import java.util.ArrayList;

/**
 * The welcome pages for a ViewFlow, each drawable filling its page. A tap on the last page opens
 * HostActivity and finishes the welcome activity, which is the context. In the infinite loop a
 * position wraps onto the list.
 */
public class WelcomeViewflowAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Integer> drawableIds;
    private boolean isInfiniteLoop;

    public WelcomeViewflowAdapter(Context context, ArrayList<Integer> drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    /**
     * Returns this so it can chain after the constructor; the loop is off until set.
     */
    public WelcomeViewflowAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    @Override
    public int getCount() {
        return isInfiniteLoop ? Integer.MAX_VALUE : drawableIds.size();
    }

    private int getPosition(int position) {
        // Example: with 3 drawables and the loop on, position 7 maps to 7 % 3 = 1. With an empty
        // list and the loop on this throws ArithmeticException.
        return isInfiniteLoop ? position % drawableIds.size() : position;
    }

    @Override
    public Object getItem(int position) {
        return drawableIds.get(getPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int index = getPosition(position);
        // A new ImageView on every call, so no view carries the last page's click listener onto
        // another page.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(drawableIds.get(index));
        // Compares the wrapped index, so in the loop every repeat of the last drawable gets the
        // listener.
        if (index == drawableIds.size() - 1) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, HostActivity.class));
                    ((Activity) context).finish();
                }
            });
        }
        return imageView;
    }
}
