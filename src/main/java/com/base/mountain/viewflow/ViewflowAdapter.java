package com.base.mountain.viewflow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.base.mountain.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Banner pages for a ViewFlow: one picture per address, loaded by Picasso. In the infinite loop
 * the count is Integer.MAX_VALUE and a position wraps onto the list. A picture that has a link at
 * its index opens it on a tap (the product list passes an empty link list).
 */
public class ViewflowAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> imageUrls;
    private ArrayList<String> linkUrls;
    private boolean isInfiniteLoop;

    public ViewflowAdapter(Context context, ArrayList<String> imageUrls, ArrayList<String> linkUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.linkUrls = linkUrls;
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
        final int index = getPosition(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.with(context).load(imageUrls.get(index)).placeholder(R.drawable.back_pink)
                .error(R.drawable.back_pink).into(imageView);
        if (index < linkUrls.size()) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context may be the application's, so the page starts in a new task.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrls.get(index)));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
        return imageView;
    }
}
