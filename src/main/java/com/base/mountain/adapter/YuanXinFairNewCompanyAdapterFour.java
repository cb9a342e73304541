/*
 * Displays a list of YuanXinFairNewCompanyEntityFour as company rows that show a picture, a name
 * and a yen-prefixed price. onCreateViewHolder inflates one row layout for every item, and the
 * ViewHolder attaches its views through ButterKnife. onBindViewHolder then writes the entity at a
 * position into those views and loads the picture through Picasso. setOnItemClickListener
 * registers a callback that receives the row view and its layout position at click time. The item
 * count is the size of the list kept by reference from the constructor.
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
import com.base.mountain.entity.YuanXinFairNewCompanyEntityFour;
import com.squareup.picasso.Picasso;

import java.util.List;

public class YuanXinFairNewCompanyAdapterFour extends RecyclerView.Adapter<YuanXinFairNewCompanyAdapterFour.ViewHolder> {

    private Context context;
    private List<YuanXinFairNewCompanyEntityFour> entityList;
    private ProductListActivity activity;

    //添加Item的点击事件
    public interface OnItemClickListener {
        public void onItemClick(View view, int postion);
    }

    /**
     * Remains null until setOnItemClickListener runs, so rows bound before that have no click
     * handler.
     */
    private OnItemClickListener mOnItemClickListener;
    public YuanXinFairNewCompanyAdapterFour(Context context, List<YuanXinFairNewCompanyEntityFour> entityList, ProductListActivity activity) {
        this.context = context;
        this.entityList = entityList;
        this.activity = activity;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_yuan_xin_fair_new_company, null);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position must be between 0 and getItemCount()-1. getImage() must return a non-null
        // string, since equals is called on it.
        YuanXinFairNewCompanyEntityFour entity = entityList.get(position);

        // When the image string is not empty, Picasso loads it with back_pink as the placeholder
        // and the error image. The row never stays on the previous occupant's picture while the
        // load is pending.
        if (!entity.getImage().equals("")) {
            Picasso.with(context).load(entity.getImage()).placeholder(R.drawable.back_pink).error(R.drawable.back_pink).into(holder.itemYuanXinFairNewCompanyImage);
        } else {
            // A reused row drops the last row's picture and its pending load.
            Picasso.with(context).cancelRequest(holder.itemYuanXinFairNewCompanyImage);
            holder.itemYuanXinFairNewCompanyImage.setImageResource(R.drawable.back_pink);
        }

        holder.itemYuanXinFairNewCompanyText.setText(entity.getName());
        // The price is shown as text after the yen sign, so a price of 8 becomes ¥8.
        holder.itemYuanXinFairNewCompanyPrice.setText("¥" + entity.getPrice());

        //如果设置了监听器,则进行监听
        if (mOnItemClickListener != null) {
            // The handler is attached only if a listener is present at bind time, so a listener
            // set later reaches only rows bound afterwards.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reading the layout position when clicked gives the row's current place. A
                    // row bound at 5 that shifted to 4 without rebinding reports 4.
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

    /**
     * Call this before the rows are bound, since the handler is attached inside onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Holds the row's image view and its two text views. ButterKnife sets them from the row view
     * in the constructor.
     */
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
}
