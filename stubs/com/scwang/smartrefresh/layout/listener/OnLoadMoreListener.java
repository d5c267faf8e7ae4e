// Stand-in for SmartRefreshLayout 1.x (JCenter only, which no registry serves): called when the
// content has reached its end and more should be loaded.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
