// Stand-in for BaseRecyclerViewAdapterHelper 2.x (JitPack only, which no registry serves): a row
// that tells BaseMultiItemQuickAdapter which layout it takes.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
