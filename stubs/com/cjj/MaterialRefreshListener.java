// Stand-in for com.cjj.MaterialRefreshListener of the MaterialRefreshLayout library, which no
// reachable registry serves. Written from the app's callers: they override onRefresh always and
// onRefreshLoadMore sometimes.
package com.cjj;

public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
