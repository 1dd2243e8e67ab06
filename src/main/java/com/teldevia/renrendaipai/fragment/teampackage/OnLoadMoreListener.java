package com.teldevia.renrendaipai.fragment.teampackage;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of a RecyclerView with a LinearLayoutManager: calls onLoadMore when the list,
 * scrolled upwards, comes to rest with its last item in view.
 */
public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {
    private boolean scrolledUp;

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrolledUp = dy > 0;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !scrolledUp) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager.findLastVisibleItemPosition() == manager.getItemCount() - 1) {
            onLoadMore();
        }
    }
}
