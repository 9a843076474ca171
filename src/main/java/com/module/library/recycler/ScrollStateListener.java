package com.module.library.recycler;

import android.support.v7.widget.RecyclerView;

/**
 * Moves the focus to the list when the user starts dragging it, so a focused input elsewhere lets
 * go (the list is focusable in touch mode).
 */
public class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final RecyclerView list;

    public ScrollStateListener(RecyclerView list) {
        this.list = list;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Acts only when a drag starts; flinging and settling leave the focus where it is.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            list.requestFocus();
        }
    }
}
