// Stand-in for com.basic.common's LsCardView (a UI library not served by any registry): a plain
// MaterialCardView, so layouts and bindings of the app can use it.
package com.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

public class LsCardView extends MaterialCardView {
    public LsCardView(Context context) {
        super(context);
    }

    public LsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
