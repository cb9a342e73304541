/*
 * Shows a list of company entries in a RecyclerView, one row each with picture, name and price,
 * read by position from the list given to the constructor. onCreateViewHolder inflates a row, and
 * its ViewHolder binds the three views; onBindViewHolder then fills them. A click listener, if one
 * has been set, is attached while binding and reports the row view and its current position.
 */
package com.base.mountain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.mountain.R;
import com.base.mountain.activity.ProductListActivity;
import com.base.mountain.entity.YuanXinFairNewCompanyEntityTwo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class YuanXinFairNewCompanyAdapterTwo extends RecyclerView.Adapter<YuanXinFairNewCompanyAdapterTwo.ViewHolder> {
    private Context context;
    private List<YuanXinFairNewCompanyEntityTwo> entityList;
    private ProductListActivity activity;

    public YuanXinFairNewCompanyAdapterTwo(Context context, List<YuanXinFairNewCompanyEntityTwo> entityList, ProductListActivity activity) {
        this.context = context;
        this.entityList = entityList;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so it is not attached here; RecyclerView attaches it
        // later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_yuan_xin_fair_new_company, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        YuanXinFairNewCompanyEntityTwo entity = entityList.get(position);
        // A non-empty address loads through Picasso with the same drawable as placeholder and on
        // error, so a failed load looks like a row with no picture.
        if (!entity.getImage().equals("")){
            Picasso.with(context)
                    .load(entity.getImage())
                    .placeholder(R.drawable.back_pink)
                    .error(R.drawable.back_pink)
                    .into(holder.itemYuanXinFairNewCompanyImage);
        } else {
            // A reused row drops the last row's picture and its pending load.
            Picasso.with(context).cancelRequest(holder.itemYuanXinFairNewCompanyImage);
            holder.itemYuanXinFairNewCompanyImage.setImageResource(R.drawable.back_pink);
        }
        holder.itemYuanXinFairNewCompanyText.setText(entity.getName());
        // The price gets a ¥ sign in front, e.g. a price of 58 shows as ¥58.
        holder.itemYuanXinFairNewCompanyPrice.setText("¥"+entity.getPrice());
        // The listener is read at bind time, so rows bound before setOnItemClickListener get no
        // click handler until they are bound again.
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not taken from the bind-time
                    // argument, so it stays right after rows move.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_yuan_xin_fair_new_company_image)
        ImageView itemYuanXinFairNewCompanyImage;
        @Bind(R.id.item_yuan_xin_fair_new_company_text)
        TextView itemYuanXinFairNewCompanyText;
        @Bind(R.id.item_yuan_xin_fair_new_company_price)
        TextView itemYuanXinFairNewCompanyPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(YuanXinFairNewCompanyAdapterTwo.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
