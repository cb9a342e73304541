/*
 * Shows a list of FragmentChooseOneEntity items as rows with a picture and a name, inflating one
 * layout per holder and filling it from the entity at the bound position. Pictures load through
 * Picasso, and one placeholder drawable covers loading, failure and empty URLs. An optional click
 * listener, set through setOnItemClickListener, receives the row view and its current layout
 * position.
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
import com.base.mountain.entity.FragmentChooseOneEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FragmentChooseOneAdapter extends RecyclerView.Adapter<FragmentChooseOneAdapter.ViewHolder> {
    private Context context;
    private List<FragmentChooseOneEntity> entityList;
    private OnItemClickListener mOnItemClickListener;

    public FragmentChooseOneAdapter(Context context, List<FragmentChooseOneEntity> entityList) {
        this.context = context;
        // The list is kept by reference, so the caller's later changes appear once a notify method
        // is called on this adapter.
        this.entityList = entityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies its layout params without attaching the view,
        // since RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_choose_one, parent, false);
        FragmentChooseOneAdapter.ViewHolder holder = new FragmentChooseOneAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final FragmentChooseOneAdapter.ViewHolder holder, int position) {
        FragmentChooseOneEntity entity = entityList.get(position);
        // An empty image string means there is no picture; getImage must not return null, or
        // equals throws here.
        if(!entity.getImage().equals("")){
            Picasso
                    .with(context)
                    .load(entity.getImage())
                    .placeholder(R.drawable.back_pink)
                    .error(R.drawable.back_pink)
                    .into(holder.itemYuanXinFairNewGoodsImage);
        } else {
            // A reused row drops the last row's picture and its pending load.
            Picasso.with(context).cancelRequest(holder.itemYuanXinFairNewGoodsImage);
            holder.itemYuanXinFairNewGoodsImage.setImageResource(R.drawable.back_pink);
        }
        holder.itemYuanXinFairNewGoodsName.setText(entity.getName());
        // Clicks are wired only if a listener was set before this row was bound; rows bound
        // earlier get a handler on their next bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not taken from the bind-time argument,
                    // so it stays right after items shift without a rebind.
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
     * The constructor fills both fields through ButterKnife.bind, which uses
     * FragmentChooseOneAdapter$ViewHolder$$ViewBinder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_yuan_xin_fair_new_goods_image)
        ImageView itemYuanXinFairNewGoodsImage;
        @Bind(R.id.item_yuan_xin_fair_new_goods_name)
        TextView itemYuanXinFairNewGoodsName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
