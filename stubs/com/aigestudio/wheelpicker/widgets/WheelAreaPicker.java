// Stand-in for the unserved library WheelPicker (AigeStudio): the area picker view type its one layout names; no code calls it.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WheelAreaPicker extends LinearLayout {
    /**
     * Builds no wheels here, unlike WheelPicker's area picker, which fills its province, city and
     * area wheels when it is made.
     */
    public WheelAreaPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
