/*
 * Adds scroll-triggered paging to RvBaseAdapter. Once the adapter is attached to a list, a scroll
 * listener calls LoadMoreListener.onLoadMore when the list reaches its end, and a loading footer
 * is shown while that load runs. The loading flag blocks repeat triggers until the caller calls
 * setLoading(false). showNoMoreFooter swaps in an end-of-data footer, and
 * setLoadMoreEnabled(false) stops all triggers. The two footer views are inflated once and then
 * swapped through removeFooter and addHeaderAndFooter.
 */
package com.syrifen.liblibrary.adapter.recycler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.syrifen.liblibrary.R;

/**
 * describe : 支持加载更多的Adapter
 */
public abstract class RvBaseLoadMoreAdapter<D>
        extends RvBaseAdapter<D> {

    private final View footerView;
    private final View noMoreFooterView;
    /**
     * True from a trigger until setLoading(false), and it suppresses further onLoadMore calls
     * during that time.
     */
    private boolean loading;
    private LoadMoreListener loadMoreListener;
    /**
     * Kept so that onDetachedFromRecyclerView removes the same listener instance that was added.
     */
    private RecyclerView.OnScrollListener scrollListener;
    private boolean loadMoreEnabled = true;

    public RvBaseLoadMoreAdapter(Context context, OnItemClickListener<D> clickListener) {
        super(context, clickListener);

        // 加载中footer
        footerView = View.inflate(context, R.layout.view_footer, null);
        // 没有更多footer
        noMoreFooterView = View.inflate(context, R.layout.view_footer_no, null);
    }


    /**
     * 根据RecyclerView判断是否需要加载更多Item
     *
     * @param recyclerView RecyclerView
     * @return true加载，false不加载
     */
    private boolean shouldLoadMore(RecyclerView recyclerView) {
        // Stays 0 for layout managers that are neither linear nor staggered, so for them the
        // bottom test only passes when there is exactly one item; GridLayoutManager takes the
        // linear branch because it extends LinearLayoutManager.
        int lastVisibleItemPosition = 0;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // Passing null makes the layout manager allocate the array, with one entry per span.
            int[] findLastVisibleItemPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            if (findLastVisibleItemPositions.length > 0) {
                lastVisibleItemPosition = findMax(findLastVisibleItemPositions);
            }
        }

        // 是否滚动到底部
        boolean scrolledToBottom = lastVisibleItemPosition == layoutManager.getItemCount() - 1;
        // 是否有可见子项
        boolean hasVisibleItems = layoutManager.getChildCount() > 0;
        // 滚动状态
        boolean isStop = recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;

        // 是否可以加载更多
        return hasVisibleItems && scrolledToBottom && isStop;

    }

    /**
     * Returns the largest last-visible position across spans; for example, {17, 19} gives 19. It
     * reads index 0, so the caller makes sure the array is not empty.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * 移除LoadingFooter显示NoMoreFooter
     */
    public void showNoMoreFooter() {
        removeFooter(footerView);
        // The header argument is null, so only the footer is added. loading keeps its current
        // value here, and while it is true the scroll listener starts no new load.
        addHeaderAndFooter(null, noMoreFooterView);
    }

    /**
     * 设置加载状态，显示或移除LoadingFooter
     */
    public void setLoading(boolean loading) {
        this.loading = loading;

        if (loading) {
            // 移除NoMoreFooter
            removeFooter(noMoreFooterView);
            // 添加LoadingFooter
            addHeaderAndFooter(null, footerView);
        } else {
            // 移除LoadingFooter
            removeFooter(footerView);
        }

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (loadMoreListener != null) {
                    // 是否还能向下滚动（横向列表：向右）
                    boolean canScrollForward = recyclerView.getLayoutManager().canScrollHorizontally()
                            ? recyclerView.canScrollHorizontally(1) : recyclerView.canScrollVertically(1);
                    // 当前Adapter是否允许加载更多
                    if ((shouldLoadMore(recyclerView) || !canScrollForward) && loadMoreEnabled) {
                        if (!loading) {
                            // The flag is set before the listener is called, so scroll events that
                            // arrive during the callback already see loading as true.
                            setLoading(true);
                            loadMoreListener.onLoadMore();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The list that this adapter leaves stops asking it for loads.
        recyclerView.removeOnScrollListener(scrollListener);
    }

    /**
     * 是否开启加载更多
     *
     * @param loadMoreEnabled true开启(默认开启)  false停用
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // Only read when a load would be triggered, so it has no effect on a load that is already
        // running.
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }


    /**
     * Implemented by the caller to fetch the next page; triggers stay blocked until the caller
     * calls setLoading(false).
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }
}
