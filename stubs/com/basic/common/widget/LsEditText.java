// Stand-in for com.basic.common's LsEditText (a UI library not served by any registry): a plain
// AppCompatEditText, so layouts and bindings of the app can use it.
package com.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LsEditText extends AppCompatEditText {
    public LsEditText(Context context) {
        super(context);
    }

    public LsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
