package com.zaltaria.tourguide.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for page 2, 3, ... when the last visible row comes within VISIBLE_THRESHOLD rows of the
 * end. Page 1 is the caller's own first load. The next page is only asked for once the list has
 * grown since the previous request, so an empty or failed page stops further requests.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private int previousTotal = 0;
    private boolean loading = true;
    private int currentPage = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = layoutManager.getItemCount();
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        boolean adapterLoading = adapter instanceof LoadMoreRecyclerAdapter && ((LoadMoreRecyclerAdapter<?, ?>) adapter).isLoadMore();
        if (!loading && !adapterLoading
                && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            loading = true;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int page);
}
