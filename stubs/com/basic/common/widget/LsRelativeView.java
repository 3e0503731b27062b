// Stand-in for com.basic.common's LsRelativeView (a UI library not served by any registry): a plain
// RelativeLayout, so layouts and bindings of the app can use it.
package com.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

public class LsRelativeView extends RelativeLayout {
    public LsRelativeView(Context context) {
        super(context);
    }

    public LsRelativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
