/*
 * Called on a long press of a row, with its item, position, adapter and holder.
 */
package com.syrifen.liblibrary.adapter.recycler;

import android.view.View;

public interface OnItemLongClickListener<D> {
    void onItemLongClick(D data, int position, View view, RvBaseAdapter<D> adapter, RvBaseHolder<D> holder);
}
