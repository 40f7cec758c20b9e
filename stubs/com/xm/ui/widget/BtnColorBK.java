// Stand-in for the XM camera SDK's UI library: an image button.
package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class BtnColorBK extends AppCompatImageButton {
    public BtnColorBK(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
