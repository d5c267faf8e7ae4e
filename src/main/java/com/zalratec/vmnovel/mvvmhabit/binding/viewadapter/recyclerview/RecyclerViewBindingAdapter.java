/*
 * Applies bound values to a RecyclerView: it installs the manager a LayoutManagers factory builds,
 * and it forwards scroll movement and scroll-state changes to BindingCommands.
 */
package com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;

/**
 * RecyclerView adapters that the binding classes call.
 */
public class RecyclerViewBindingAdapter {

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
    }

    /**
     * Runs onScrollChangeCommand on each scroll and onScrollStateChangedCommand (either may be
     * null) with the new scroll state.
     */
    public static void onScrollChangeCommand(RecyclerView recyclerView,
                                             final BindingCommand<ViewAdapter.ScrollDataWrapper> onScrollChangeCommand,
                                             final BindingCommand<Integer> onScrollStateChangedCommand) {
        // Each call adds another listener and none is removed here, so binding the same view twice
        // reports every scroll twice.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (onScrollChangeCommand != null) {
                    // canScrollVertically(-1) is false once the content cannot move further up,
                    // for example with the first row fully shown, so isTop is then true.
                    onScrollChangeCommand.execute(new ViewAdapter.ScrollDataWrapper(!recyclerView.canScrollVertically(-1)));
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (onScrollStateChangedCommand != null) {
                    // newState is one of RecyclerView's SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING
                    // or SCROLL_STATE_SETTLING.
                    onScrollStateChangedCommand.execute(newState);
                }
            }
        });
    }
}
