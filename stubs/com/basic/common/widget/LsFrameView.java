// Stand-in for com.basic.common's LsFrameView (a UI library not served by any registry): a plain
// FrameLayout, so layouts and bindings of the app can use it.
package com.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class LsFrameView extends FrameLayout {
    public LsFrameView(Context context) {
        super(context);
    }

    public LsFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
