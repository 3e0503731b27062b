// Stand-in for com.basic.common's LsImageView (a UI library not served by any registry): a plain
// ShapeableImageView, so layouts and bindings of the app can use it.
package com.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

public class LsImageView extends ShapeableImageView {
    public LsImageView(Context context) {
        super(context);
    }

    public LsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
