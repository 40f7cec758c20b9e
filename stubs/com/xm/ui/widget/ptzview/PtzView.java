// Stand-in for the XM camera SDK's UI library: its PTZ direction pad, served by the app's own copy of the widget.
package com.xm.ui.widget.ptzview;

import android.content.Context;
import android.util.AttributeSet;

public class PtzView extends com.cytaza.xingfenqinxuan.camera.view.PtzView {
    public PtzView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnPtzViewListener extends com.cytaza.xingfenqinxuan.camera.view.PtzView.OnPtzViewListener {
    }
}
