/*
 * Lets layouts name a layout manager before the RecyclerView exists. Each factory builds a new
 * manager from the view's context when RecyclerViewBindingAdapter.setLayoutManager calls create.
 */
package com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout managers that a layout binds to a RecyclerView (see RecyclerViewBindingAdapter).
 */
public class LayoutManagers {

    /**
     * Each call returns a fresh manager, since a layout manager can be attached to only one
     * RecyclerView.
     */
    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }

    /**
     * A vertical list.
     */
    public static LayoutManagerFactory linear() {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                return new LinearLayoutManager(recyclerView.getContext());
            }
        };
    }

    /**
     * A vertical grid of spanCount columns.
     */
    public static LayoutManagerFactory grid(final int spanCount) {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                // spanCount must be at least 1, because GridLayoutManager rejects smaller values.
                return new GridLayoutManager(recyclerView.getContext(), spanCount);
            }
        };
    }
}
