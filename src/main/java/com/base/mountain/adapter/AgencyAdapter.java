/*
 * Inflates item_agency rows and fills each with the text of the entity at that position, reading
 * the list given to the constructor in both getItemCount and onBindViewHolder, so the list's
 * contents at bind time decide what shows. The listener field is read only when a tap happens, not
 * when the row is bound, so setOnItemClickListener may be called before or after the rows appear.
 */
package com.base.mountain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.mountain.R;
import com.base.mountain.entity.AgencyEntity;

import java.util.List;

/**
 * Shows one row per entity with its text. A tap on a row goes to the listener with the row's
 * position.
 */
public class AgencyAdapter extends RecyclerView.Adapter<AgencyAdapter.ViewHolder> {

    private Context context;
    private List<AgencyEntity> entityList;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public AgencyAdapter(Context context, List<AgencyEntity> entityList) {
        this.context = context;
        this.entityList = entityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row gets parent's layout params while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_agency, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.itemAgencyText.setText(entityList.get(position).getText());
        // Runs on every bind, replacing whatever listener a recycled row carried from its previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (mOnItemClickListener != null) {
                    // getAdapterPosition gives the row's current place rather than the bind-time
                    // position, so a row shifted since binding reports where it is now; it can be
                    // NO_POSITION (-1) while the adapter is updating.
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemAgencyText;

        public ViewHolder(View view) {
            super(view);
            itemAgencyText = (TextView) view.findViewById(R.id.item_agency_text);
        }
    }
}
