/*
 * Drives drag-and-drop for a RecyclerView through ItemTouchHelper. getMovementFlags picks the drag
 * directions from the layout manager, and onMove reorders an RvBaseAdapter's data list and
 * notifies the move. With a DragListener set, onChildDraw tests each frame for whether the dragged
 * row has reached a zone at the bottom of the list. Once getAnimationDuration has set inRemoveZone
 * on release, a row in that zone is hidden and reported as dropped. clearView ends each drag: it
 * shows the row again, resets the shared moved and inRemoveZone state, and calls the listeners.
 */
package com.syrifen.liblibrary.adapter.effect;

import android.app.Activity;
import android.graphics.Canvas;
import android.support.annotation.DimenRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;

import com.syrifen.liblibrary.R;
import com.syrifen.liblibrary.adapter.recycler.RvBaseAdapter;
import com.syrifen.liblibrary.helper.VibratorHelper;
import com.syrifen.liblibrary.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 拖拽排序、拖到底部区域删除
 */

public class RvItemHelperCallback extends ItemTouchHelper.Callback {

    @DimenRes
    private int bottomMarginRes = R.dimen.base1dp;
    private OnItemMoveCallback moveCallback;
    private OnItemTouchRemoveCallback removeCallback;
    private DragListener dragListener;
    /**
     * Set by onMove and cleared by getMovementFlags, so clearView reports a move only after a real
     * reorder.
     */
    private boolean moved;
    // 松手后开始回落动画时为 true
    private boolean inRemoveZone;

    public void setBottomMarginRes(@DimenRes int bottomMarginRes) {
        this.bottomMarginRes = bottomMarginRes;
    }

    public void setMoveCallback(OnItemMoveCallback moveCallback) {
        this.moveCallback = moveCallback;
    }

    public void setRemoveCallback(OnItemTouchRemoveCallback removeCallback) {
        this.removeCallback = removeCallback;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * dragListener 为null时，就是正常的拖拽item的行为
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Without a listener the row is drawn at its offset and the remove zone is never checked.
        if (null == dragListener) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        //如果拖拽时,item被拖到回收站区域
        if (dY >= recyclerView.getHeight() - viewHolder.itemView.getBottom() - ResourceUtils.getDimensionPixelSize(bottomMarginRes)) {
            dragListener.setRemoveHighlight(true);//高亮删除区域
            if (inRemoveZone) //当手指抬起时
            {
                viewHolder.itemView.setVisibility(View.INVISIBLE);//隐藏view
                // The listener gets the adapter position, headers included. Returning before super
                // skips drawing the hidden row at its offset.
                dragListener.onRemoveZoneDrop(viewHolder.getAdapterPosition());
                resetDragState();
                return;
            }
        } else {
            // If hidden, reset the dragging state
            if (View.INVISIBLE == viewHolder.itemView.getVisibility())
                dragListener.setDragging(false);

            dragListener.setRemoveHighlight(false);
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

    }

    private void resetDragState() {
        if (null != dragListener) {
            dragListener.setRemoveHighlight(false);
            dragListener.setDragging(false);
        }
        inRemoveZone = false;
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // ItemTouchHelper asks for this duration when a released row starts animating. The flag is
        // set whether or not the row is in the zone; it only acts once onChildDraw finds the row
        // there, and resetDragState clears it.
        inRemoveZone = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Log.e("hsjkkk", "getMovementFlags()");
        // Clears moved so that clearView reports a move only if onMove runs after the latest flag
        // request.
        moved = false;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Swipe flags are 0 in every branch, so onSwiped is never reached by a swipe. Grids
            // drag in all four directions, horizontal lists left and right, and other lists up and
            // down.
            int swipeFlags = 0;
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else if (recyclerView.getLayoutManager().canScrollHorizontally()) {
            int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        } else {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && null != dragListener)
            dragListener.setDragging(true);
        super.onSelectedChanged(viewHolder, actionState);
        Log.e("hsjkkk", "onSelectedChanged()");
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        Log.e("hsjkkk", "onMove()");
        moved = true;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // For other adapters nothing is reordered or notified, but true is still returned.
        if (adapter instanceof RvBaseAdapter) {
            RvBaseAdapter adapterWrapper = (RvBaseAdapter) adapter;
            ArrayList models = adapterWrapper.getData();

            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            int headers = adapterWrapper.getHeaderCount();
            // Adjacent swaps move the dragged item to toPosition and shift the items in between by
            // one. Example: 1 to 4 swaps (1,2), (2,3), (3,4). Data indexes are the adapter
            // positions less the header count.
            if (fromPosition < toPosition) {
                for (int i = fromPosition - headers; i < toPosition - headers; i++) {
                    Collections.swap(models, i, i + 1);
                }
            } else {
                for (int i = fromPosition - headers; i > toPosition - headers; i--) {
                    Collections.swap(models, i, i - 1);
                }
            }
            // Notified with adapter positions, while the swaps above used data indexes.
            adapter.notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        Log.e("hsjkkk", "isLongPressDragEnabled()");
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // clearView ends every drag, including one dropped in the remove zone, so the drag state
        // is always reset here and a row hidden by a drop is shown again.
        super.clearView(recyclerView, viewHolder);
        Log.e("hsjkkk", "clearView()");
        // Clears any background colour to transparent. Visibility is restored because a
        // remove-zone drop hid the row.
        viewHolder.itemView.setBackgroundColor(0);
        viewHolder.itemView.setVisibility(View.VISIBLE);
        resetDragState();
        if (dragListener != null) {
            dragListener.onDragFinished();
        }

        if (moved) {
            if (null != moveCallback)
                moveCallback.onItemMoved(viewHolder);
        }

        // Called at the end of every drag, whether or not the row was dropped in the remove zone.
        if (removeCallback != null) {
            removeCallback.onItemRemoved(viewHolder);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
    }

    public static void vibrate(Activity activity) {
        VibratorHelper.vibrate(activity);
    }

    public interface OnItemMoveCallback {
        void onItemMoved(RecyclerView.ViewHolder viewHolder);
    }

    public interface OnItemTouchRemoveCallback {
        void onItemRemoved(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Reports drag and remove-zone events in a fixed order. setDragging(true) comes at drag start,
     * and setRemoveHighlight follows as the row enters or leaves the zone. onRemoveZoneDrop comes
     * on a drop, and onDragFinished comes from clearView.
     */
    public interface DragListener {
        /**
         * 是否高亮显示删除区域
         */
        void setRemoveHighlight(boolean highlight);
        void setDragging(boolean dragging);
        void onRemoveZoneDrop(int position);

        void onDragFinished();
    }
}
