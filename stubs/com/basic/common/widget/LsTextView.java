// Stand-in for com.basic.common's LsTextView (a UI library not served by any registry): a plain
// AppCompatTextView, so layouts and bindings of the app can use it.
package com.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LsTextView extends AppCompatTextView {
    public LsTextView(Context context) {
        super(context);
    }

    public LsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
