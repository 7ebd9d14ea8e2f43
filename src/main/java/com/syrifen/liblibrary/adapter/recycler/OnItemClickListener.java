/*
 * Called when a list row is tapped, with the row's item and position.
 */
package com.syrifen.liblibrary.adapter.recycler;

import android.view.View;

public interface OnItemClickListener<D> {
    void itemClick(D data, int position, View view, RvBaseAdapter adapter);
}
