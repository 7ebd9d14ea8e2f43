/*
 * Binds the rows of an Android Cursor to RecyclerView holders, one row per item. The cursor is set
 * or cleared through changeCursor and is the state every other method shares. getItemCount,
 * getItemId, getItemViewType and onBindViewHolder each move it to the requested position before
 * reading from it. Subclasses create the holders and may choose a view type per row, and each
 * holder's bindData receives the cursor already positioned on its row.
 */
package com.syrifen.liblibrary.adapter.recycler;

import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrifen.liblibrary.crash.LibCrashHelper;
import com.syrifen.liblibrary.utils.LibUtils;

/**
 * describe : cursor适配器
 */
public abstract class RvBaseCursorAdapter extends RecyclerView.Adapter<RvBaseCursorHolder> {
    protected Context context;
    private Cursor cursor;
    /**
     * Index of the _id column in the current cursor, looked up once per swap; -1 while no cursor
     * is set.
     */
    private int idColumnIndex;
    private LayoutInflater inflater;

    public RvBaseCursorAdapter(Context context, Cursor cursor) {
        // Stable ids can only be switched on while no observer is registered, which holds inside
        // the constructor; the ids come from the _id column via getItemId.
        setHasStableIds(true);
        changeCursor(cursor);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RvBaseCursorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCursorViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RvBaseCursorHolder holder, int position) {
        // Any failure while binding is rethrown when LibUtils.isDebug() is true, and otherwise
        // handed to LibCrashHelper.report, so that holder is left unbound instead of crashing.
        try {
            if (!isCursorValid(cursor)) {
                throw new IllegalStateException(
                        "Cannot bind view holder when cursor is in invalid state.");
            }
            // The holder reads from the shared cursor, so it has to be moved to this row first;
            // moveToPosition returns false for positions outside 0..count-1.
            if (!cursor.moveToPosition(position)) {
                throw new IllegalStateException(
                        "Could not move cursor to position " + position
                                + " when trying to bind view holder");
            } else {
                holder.bindData(cursor, this, position);
            }
        } catch (Exception e) {
            // rethrow in debug builds, report otherwise
            if (LibUtils.isDebug()) {
                throw e;
            } else {
                LibCrashHelper.report(e);
            }
        }
    }

    protected abstract RvBaseCursorHolder createCursorViewHolder(ViewGroup parent, int viewType);

    /**
     * Swaps in a new Cursor
     */
    public void changeCursor(Cursor newCursor) {
        // Passing the cursor that is already set does nothing and sends no notification.
        if (newCursor == this.cursor) {
            return;
        }
        if (newCursor != null) {
            this.cursor = newCursor;
            // A cursor without a BaseColumns._ID column makes this call throw, so every non-null
            // cursor passed in must include that column.
            this.idColumnIndex = newCursor.getColumnIndexOrThrow(BaseColumns._ID);
            // notify the observers about the new cursor
            notifyDataSetChanged();
        } else {
            // The removal is announced before the cursor is cleared, so getItemCount still reports
            // the old count: a 12-row cursor gives notifyItemRangeRemoved(0, 12).
            notifyItemRangeRemoved(0, getItemCount());
            this.cursor = null;
            this.idColumnIndex = -1;
        }
    }

    @Override
    public int getItemCount() {
        // A null or closed cursor counts as empty, so the list shows no rows instead of failing.
        if (isCursorValid(cursor)) {
            return cursor.getCount();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        if (!isCursorValid(cursor)) {
            throw new IllegalStateException(
                    "Cannot lookup item id when cursor is in invalid state.");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException(
                    "Could not move cursor to position " + position + " when trying to get an item id");
        }
        return cursor.getLong(idColumnIndex);
    }

    @Override
    public int getItemViewType(int position) {
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position
                    + " when trying to get item view type.");
        }
        // The cursor is passed already moved to this row, so an override can read its columns
        // directly.
        return getCursorItemViewType(position, cursor);
    }

    /**
     * By default every row gets view type 0.
     */
    protected int getCursorItemViewType(int position, Cursor cursor) {
        return 0;
    }

    protected View inflateItemView(@LayoutRes int layoutId, ViewGroup container) {
        // Passing false for attachToRoot lets the parent supply layout params while RecyclerView
        // adds the view itself.
        return inflater.inflate(layoutId, container, false);
    }


    private boolean isCursorValid(Cursor cursor) {
        return cursor != null && !cursor.isClosed();
    }

}
