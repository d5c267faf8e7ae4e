package com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview;

/**
 * Holds what RecyclerViewBindingAdapter.onScrollChangeCommand reports on each scroll.
 */
public class ViewAdapter {

    public static class ScrollDataWrapper {
        /**
         * True while the list cannot scroll further up.
         */
        public final boolean isTop;

        public ScrollDataWrapper(boolean isTop) {
            this.isTop = isTop;
        }
    }
}
