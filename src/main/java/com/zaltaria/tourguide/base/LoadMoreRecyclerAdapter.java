package com.zaltaria.tourguide.base;

import java.util.List;

/**
 * Paged adapter. Subclasses count only their own items, so "load more" is kept as a state, not
 * a row: EndlessRecyclerOnScrollListener asks for no further page while one is loading.
 */
public abstract class LoadMoreRecyclerAdapter<VH extends BaseRecyclerAdapter.ViewHolder, T> extends BaseRecyclerAdapter<VH, T> {

    private boolean loadMore;

    public LoadMoreRecyclerAdapter(List<T> list) {
        super(list);
    }

    /**
     * True while a further page is being fetched, false once it has arrived or failed.
     */
    public void showLoadMore(boolean show) {
        loadMore = show;
    }

    public boolean isLoadMore() {
        return loadMore;
    }
}
