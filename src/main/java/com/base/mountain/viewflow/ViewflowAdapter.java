package com.base.mountain.viewflow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.base.mountain.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Banner pages for a ViewFlow: one picture per address, loaded by Picasso. In the infinite loop
 * the count is Integer.MAX_VALUE and a position wraps onto the list. The link list is taken but
 * unused: its only caller, the product list, never fills it.
 */
public class ViewflowAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> imageUrls;
    private boolean isInfiniteLoop;

    public ViewflowAdapter(Context context, ArrayList<String> imageUrls, ArrayList<String> linkUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public ViewflowAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    @Override
    public int getCount() {
        return isInfiniteLoop ? Integer.MAX_VALUE : imageUrls.size();
    }

    private int getPosition(int position) {
        return isInfiniteLoop ? position % imageUrls.size() : position;
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(getPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.with(context).load(imageUrls.get(getPosition(position))).placeholder(R.drawable.back_pink)
                .error(R.drawable.back_pink).into(imageView);
        return imageView;
    }
}
