package com.base.mountain.discretescrollviewoptions;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Repeats the items of the wrapped adapter without end, in both directions from where it starts.
 * The wrapped adapter must have at least one item.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private final RecyclerView.Adapter<T> wrapped;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    /**
     * Maps a position of this adapter to the index of the wrapped adapter's item shown there.
     */
    public int getRealPosition(int position) {
        return position % wrapped.getItemCount();
    }

    /**
     * Starts in the middle of the range, on a copy of the wrapped adapter's first item.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        int middle = Integer.MAX_VALUE / 2;
        recyclerView.scrollToPosition(middle - getRealPosition(middle));
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
