// Stand-in for com.chanven.lib.cptr.PtrClassicFrameLayout of the Ultra-Pull-To-Refresh fork by
// chanven, which no reachable registry serves. Written from its one caller (PactFragment): the
// pull handling is in PtrFrameLayout.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds no classic header, unlike the library's.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
