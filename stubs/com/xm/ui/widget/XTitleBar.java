// Stand-in for the XM camera SDK's UI library: the title bar's back-button callback.
package com.xm.ui.widget;

public class XTitleBar {
    public interface OnLeftClickListener {
        void onLeftclick();
    }
}
