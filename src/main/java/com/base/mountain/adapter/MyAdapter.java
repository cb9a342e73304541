/*
 * Builds ListView rows from a String array, reusing the passed convertView when there is one and
 * otherwise creating a centred, padded TextView. No selection is stored here: each getView
 * compares its position with the static MainActivity.mPosition, so the highlight only moves when
 * rows are next drawn after that field changes.
 */
package com.base.mountain.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.base.mountain.MainActivity;
import com.base.mountain.R;

/**
 * The category names of MainActivity's left list, one text row each. The row at
 * MainActivity.mPosition is drawn as selected (white, blue text), the others grey.
 */
public class MyAdapter extends BaseAdapter {
    private Context context;
    private String[] strs;

    public MyAdapter(Context context, String[] strs) {
        this.context = context;
        this.strs = strs;
    }

    @Override
    public int getCount() {
        return strs.length;
    }

    @Override
    public Object getItem(int position) {
        return strs[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any reused row is a TextView this method created, so the cast holds.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            // 14dp converted to pixels, for example on density 2.0 the padding is 28 px, truncated
            // to an int.
            int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(15);
            textView.setPadding(padding, padding, padding, padding);
        }
        // Text and both colours are set on every call, new or reused, so a recycled row never
        // keeps another position's look.
        textView.setText(strs[position]);
        if (position == MainActivity.mPosition) {
            textView.setBackgroundColor(context.getResources().getColor(R.color.white));
            textView.setTextColor(context.getResources().getColor(R.color.my_blue));
        } else {
            textView.setBackgroundColor(Color.parseColor("#EEEEEE"));
            textView.setTextColor(context.getResources().getColor(R.color.buy_black));
        }
        return textView;
    }
}
