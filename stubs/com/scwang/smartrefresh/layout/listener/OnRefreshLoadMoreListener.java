// Stand-in for SmartRefreshLayout 1.x (JCenter only, which no registry serves): both callbacks in
// one listener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
