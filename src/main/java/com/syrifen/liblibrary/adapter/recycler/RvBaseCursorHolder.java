package com.syrifen.liblibrary.adapter.recycler;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of RvBaseCursorAdapter. bindData reads the cursor's current row.
 */
public abstract class RvBaseCursorHolder extends RecyclerView.ViewHolder {
    public RvBaseCursorHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindData(Cursor cursor, RvBaseCursorAdapter adapter, int position);
}
