// Stand-in for the XM camera SDK's UI library: a radio group (used only as a hidden part of ListSelectItem).
package com.xm.ui.widget.rollerradiogroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class RollerRadioGroup extends RadioGroup {
    public RollerRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
