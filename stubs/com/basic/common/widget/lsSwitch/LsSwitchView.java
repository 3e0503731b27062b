// Stand-in for com.basic.common's LsSwitchView (a UI library not served by any registry): a plain
// SwitchMaterial, so layouts and bindings of the app can use it.
package com.basic.common.widget.lsSwitch;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class LsSwitchView extends SwitchMaterial {
    public LsSwitchView(Context context) {
        super(context);
    }

    public LsSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
