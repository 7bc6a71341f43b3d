// Stand-in for SmartRefreshLayout 1.x (not served): the refresh/load-more contract the app's screens use.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    /** Starts a refresh (calls the refresh listener) unless one is running. */
    void autoRefresh();

    void finishRefresh();

    void finishLoadMore();
}
