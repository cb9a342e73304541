/*
 * Inflates item_shop_card per position and binds only the picture from the Item's drawable id, not
 * its name or price. The list passed in is kept and read by getItemCount and onBindViewHolder;
 * when wrapped by InfiniteScrollAdapter its size is the modulus, so with two items positions
 * alternate between them.
 */
package com.base.mountain.discretescrollviewoptions;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.mountain.R;

import java.util.List;

/**
 * Shows each item as a card with its picture.
 */
public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {

    private final List<Item> data;

    public ShopAdapter(List<Item> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Set on every bind so a recycled card shows this position's picture.
        holder.image.setImageResource(data.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView image;

        ViewHolder(View view) {
            super(view);
            // Looked up once per holder and reused on each bind.
            image = (ImageView) view.findViewById(R.id.item_shop_card_image);
        }
    }
}
