// Stand-in for com.basic.common's LsConstraintView (a UI library not served by any registry): a plain
// ConstraintLayout, so layouts and bindings of the app can use it.
package com.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class LsConstraintView extends ConstraintLayout {
    public LsConstraintView(Context context) {
        super(context);
    }

    public LsConstraintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
