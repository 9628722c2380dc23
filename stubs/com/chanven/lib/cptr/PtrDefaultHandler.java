// Stand-in for com.chanven.lib.cptr.PtrDefaultHandler of the Ultra-Pull-To-Refresh fork by
// chanven, which no reachable registry serves. Written from its one caller (PactFragment), which
// overrides onRefreshBegin only; a refresh may start when the content is at its top.
package com.chanven.lib.cptr;

import android.view.View;

public abstract class PtrDefaultHandler {

    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return content == null || !content.canScrollVertically(-1);
    }

    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
