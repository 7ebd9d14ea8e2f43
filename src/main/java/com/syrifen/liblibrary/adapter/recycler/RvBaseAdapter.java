/*
 * Base RecyclerView adapter whose adapter positions run through header views, then data items,
 * then footer views. The notify calls convert data indexes into adapter positions by adding the
 * header count. Header and footer rows share a holder type wrapping a FrameLayout, and the view is
 * moved into it at bind time. Subclasses create and bind the data rows; each row is tagged with
 * its holder. Clicks go through a LibDoubleClickListener built on this adapter and long clicks go
 * to onLongClick. Exceptions in binding and clicking are rethrown in debug builds and reported
 * through LibCrashHelper otherwise.
 */
package com.syrifen.liblibrary.adapter.recycler;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syrifen.liblibrary.click.LibDoubleClickListener;
import com.syrifen.liblibrary.crash.LibCrashHelper;
import com.syrifen.liblibrary.utils.LibUtils;
import com.syrifen.liblibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 基础适配器
 */

public abstract class RvBaseAdapter<D> extends RecyclerView.Adapter<RvBaseHolder<D>> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * The list passed in is kept, not copied, so the caller and this adapter see the same changes.
     */
    private final List<D> data;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    private OnItemLongClickListener<D> longClickListener;

    private final OnItemClickListener<D> itemClickListener;
    protected Context context;
    protected LayoutInflater inflater;
    private final LibDoubleClickListener clickListener;

    /**
     * Reserved view types. A subclass's getItemType must return other values, or its rows get
     * header/footer holders.
     */
    private static final int TYPE_HEADER = 7898;
    private static final int TYPE_FOOTER = 7899;

    public RvBaseAdapter(Context context, OnItemClickListener<D> itemClickListener) {
        this(context, null, itemClickListener);
    }

    public RvBaseAdapter(Context context, List<D> data, OnItemClickListener<D> itemClickListener) {
        if (data == null) {
            data = new ArrayList<>();
        }
        this.data = data;

        this.clickListener = new LibDoubleClickListener(this);

        this.context = context;

        this.inflater = LayoutInflater.from(context);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RvBaseHolder<D> holder, int position) {
        try {

            LogUtils.d("onBindViewHolder ==> " + position + "     " + holder.hashCode());
            if (isHeaderPosition(position)) {
                //header and footer use default holder
                View view = headers.get(position);
                attachToHolder((HeaderFooterViewHolder) holder, view);
            } else if (isFooterPosition(position)) {
                // Example: with 1 header and 4 items, position 6 is footer 6 - 1 - 4 = 1.
                View view = footers.get(position - getHeaderCount() - getDataCount());
                attachToHolder((HeaderFooterViewHolder) holder, view);
            } else {
                holder.itemView.setTag(holder);
                holder.itemView.setOnClickListener( clickListener);
                holder.itemView.setOnLongClickListener(this);
                holder.setAdapter(this);
                // The data index is the position less the header count. Example: with 2 headers,
                // position 5 binds item 3. Footers never reach here, so the index is already below
                // data.size() and the modulo leaves it unchanged. bind receives the adapter
                // position.
                holder.bind(holder.data = data.get((position - getHeaderCount()) % data.size()), this, position);
            }
        } catch (Exception e) {
            if (LibUtils.isDebug()) {
                // Debug builds rethrow so the failure is visible, and other builds only report it.
                throw e;
            }
            LibCrashHelper.report(e);
        }
    }

    @Override
    @NonNull
    public RvBaseHolder<D> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            FrameLayout layout = new FrameLayout(parent.getContext());
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderFooterViewHolder<>(layout);
        } else {
            return onCreateItemViewHolder(parent, viewType);
        }
    }


    protected abstract RvBaseHolder<D> onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected void dispatchItemClick(D data, RvBaseHolder<D> holder, View itemView, RvBaseAdapter<D> adapter) {
        if (itemClickListener != null) {
            // A null holder gives -1. A holder without an adapter position falls back to the
            // item's index in the data list, and that index does not count headers.
            int position = -1;
            if (holder != null) {
                position = holder.getAdapterPosition();
                if (position == -1) {
                    position = getData().indexOf(data);
                }
            }
            itemClickListener.itemClick(data, position, itemView, adapter);
        }
    }

    protected void dispatchItemLongClick(D data, RvBaseHolder<D> holder, View itemView, RvBaseAdapter<D> adapter) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(data,
                    holder == null ? -1 : holder.getAdapterPosition(),
                    itemView,
                    adapter,
                    holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RvBaseHolder<D> holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // In staggered grids, header and footer rows span every column.
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams
                && (isHeaderPosition(holder.getLayoutPosition())
                || isFooterPosition(holder.getLayoutPosition()))) {

            StaggeredGridLayoutManager.LayoutParams p =
                    (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }


    public void addHeaderAndFooter(View header, View footer) {
        if (header != null) {
            if (!headers.contains(header)) {
                headers.add(header);
                // Views already added are ignored. A new header is notified at the end of the
                // header range, and a new footer at the last adapter position. Example: with 2
                // headers, 5 items and no footers, the first footer goes to 2 + 5 + 1 - 1 = 7.
                notifyItemInserted(headers.size() - 1);
            }
        }
        if (footer != null) {
            if (!footers.contains(footer)) {
                footers.add(footer);
                notifyItemInserted(headers.size() + getDataCount() + footers.size() - 1);
            }
        }
    }

    public void refreshData() {
        if (getHeaderCount() == 0) {
            notifyDataSetChanged();
        } else {
            // With headers, only the data range is notified, so header views are not rebound. It
            // is for data whose count has not changed.
            notifyItemRangeChanged(getHeaderCount(),
                    getData().size());
        }
    }

    public void addAll(List<D> items) {
        if (items == null) {
            return;
        }

        int itemCount = this.data.size();

        this.data.addAll(items);
        // Example: with 2 headers and 3 items, adding 4 items notifies 4 insertions starting at 5.
        notifyItemRangeInserted(itemCount + getHeaderCount(), items.size());
    }

    /**
     * The position is a data index, and the header count is added for the notify call.
     */
    public void removeAt(int position) {
        this.data.remove(position);
        notifyItemRemoved(getHeaderCount() + position);
    }

    public void setData(List<D> items) {
        if (items == null) {
            return;
        }
        this.data.clear();
        this.data.addAll(items);
        // The count may change, so refreshData's range change would not do with headers.
        notifyDataSetChanged();
    }

    public void clearData() {
        // No notify call is made, so the RecyclerView isn't told until the caller notifies it.
        this.data.clear();
    }


    public void refreshItem(D data) {
        int index = this.data.indexOf(data);
        if (index >= 0) {
            notifyItemChanged(getHeaderCount() + index);
        }
    }

    public void setSingle(D data) {
        this.data.clear();
        this.data.add(data);
        notifyDataSetChanged();
    }

    public void remove(D data) {
        int index = this.data.indexOf(data);
        if (index >= 0) {
            removeAt(index);
        }
    }

    public void removeFooter(View view) {
        if (footers.contains(view)) {
            // The adapter position is computed from the footer's index before the view leaves the
            // list.
            notifyItemRemoved(headers.size() + getDataCount() + footers.indexOf(view));
            footers.remove(view);
        }
    }

    public void removeHeader(View view) {
        if (headers.contains(view)) {
            notifyItemRemoved(headers.indexOf(view));
            headers.remove(view);
        }
    }

    public void removeAll(List<D> items) {
        this.data.removeAll(items);
        notifyDataSetChanged();
    }

    public ArrayList<D> getData() {
        // Returns the live list. Changes made through it bypass the notify calls, so the caller
        // must notify, as onMove does after swapping.
        return (ArrayList<D>) data;
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    protected int getDataCount() {
        return data == null ? 0 : data.size();
    }

    private boolean isHeaderPosition(int position) {
        // Headers take positions 0 to headers.size() - 1, and footers take everything from the
        // header count plus the data count onward.
        return position < headers.size();
    }

    private boolean isFooterPosition(int position) {
        return position >= headers.size() + getDataCount();
    }

    @Override
    public int getItemCount() {
        return headers.size() + getDataCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return TYPE_HEADER;
        } else if (isFooterPosition(position)) {
            return TYPE_FOOTER;
        }
        return getItemType(position);
    }

    /**
     * Receives the adapter position, headers included. The default 0 must stay clear of the two
     * reserved types.
     */
    protected int getItemType(int position) {
        return 0;
    }

    public void insert(D item, int position) {
        // The position is a data index, notified as a single insertion after the headers.
        data.add(position, item);
        notifyItemRangeInserted(getHeaderCount() + position, 1);
    }

    public void append(D item) {
        data.add(item);
        notifyItemRangeInserted(getHeaderCount() + data.size() - 1, 1);
    }

    protected View inflate(int layout, ViewGroup parent) {
        return inflater.inflate(layout, parent, false);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers, footers and rows where isFullSpanItem is true take getSpanCount()
                    // spans. Other rows take 1. isFullSpanItem receives the data index, not the
                    // adapter position.
                    return isHeaderPosition(position) || isFooterPosition(position)
                            || isFullSpanItem(position - getHeaderCount()) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    protected boolean isFullSpanItem(int i) {
        return false;
    }

    /**
     * A view can have only one parent, so it is detached from its previous holder first. The
     * container is cleared so that it shows exactly one view.
     */
    private void attachToHolder(HeaderFooterViewHolder<D> holder, View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        holder.container.removeAllViews();
        holder.container.addView(view);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onClick(View v) {
        try {
            RvBaseHolder<D> holder = (RvBaseHolder<D>) v.getTag();
            holder.onItemClick(holder.data);
            dispatchItemClick(holder.data, holder, v, this);
        } catch (Exception e) {
            if (LibUtils.isDebug()) {
                throw e;
            }
            LibCrashHelper.report(e);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        try {
            RvBaseHolder<D> holder = (RvBaseHolder<D>) v.getTag();
            holder.onItemLongClick(holder.data);
            dispatchItemLongClick(holder.data, holder, v, this);
        } catch (Exception e) {
            LibCrashHelper.report(e);
        }
        // Returning false leaves the long press unconsumed. Unlike onClick, exceptions here are
        // only reported, even in debug builds.
        return false;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<D> listener) {
        this.longClickListener = listener;
    }


    /**
     * Its bind and recycle do nothing, because attachToHolder places the header or footer view.
     */
    private static class HeaderFooterViewHolder<D> extends RvBaseHolder<D> {
        FrameLayout container;

        HeaderFooterViewHolder(View itemView) {
            super(itemView);
            container = (FrameLayout) itemView;
        }

        @Override
        public void bind(D data, RvBaseAdapter<D> adapter, int position) {
        }

        @Override
        public void recycle() {
        }
    }
}
