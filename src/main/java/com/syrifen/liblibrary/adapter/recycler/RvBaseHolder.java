package com.syrifen.liblibrary.adapter.recycler;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of RvBaseAdapter. data is the item that the row shows, set by the adapter on bind.
 */
public abstract class RvBaseHolder<D> extends RecyclerView.ViewHolder {
    protected D data;
    protected RvBaseAdapter<D> adapter;

    public RvBaseHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setAdapter(RvBaseAdapter<D> adapter) {
        this.adapter = adapter;
    }

    public abstract void bind(D data, RvBaseAdapter<D> adapter, int position);

    public void recycle() {
    }

    /**
     * Runs on a click on the row, before the adapter's listener.
     */
    public void onItemClick(D data) {
    }

    public void onItemLongClick(D data) {
    }
}
