// Stand-in for com.chanven.lib.cptr.loadmore.OnLoadMoreListener of the Ultra-Pull-To-Refresh
// fork by chanven, which no reachable registry serves. Written from its one caller (PactFragment).
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
