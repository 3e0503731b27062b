// Stand-in for com.basic.common's LsLinearView (a UI library not served by any registry): a plain
// LinearLayout, so layouts and bindings of the app can use it.
package com.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class LsLinearView extends LinearLayout {
    public LsLinearView(Context context) {
        super(context);
    }

    public LsLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
