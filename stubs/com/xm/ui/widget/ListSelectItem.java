// Stand-in for the XM camera SDK's UI library: its settings row, served by the app's own ListSelectItem.
package com.xm.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ListSelectItem extends com.cytaza.xingfenqinxuan.camera.view.ListSelectItem {
    public ListSelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
