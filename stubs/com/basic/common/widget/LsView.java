// Stand-in for com.basic.common's LsView (a UI library not served by any registry): a plain
// View, so layouts and bindings of the app can use it.
package com.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

public class LsView extends View {
    public LsView(Context context) {
        super(context);
    }

    public LsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
