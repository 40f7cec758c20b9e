// Stand-in for the XM camera SDK's UI library: the fish-eye mode switch shown over a VR surface.
package com.xm.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.xmgl.vrsoft.VRSoftGLView;

/**
 * Only toggles its own visibility; the init calls set glView's type: 2 for wall 180, 1 for 180, 0
 * for 360.
 */
public class SwitchFishEyeView extends LinearLayout {
    private final VRSoftGLView glView;

    public SwitchFishEyeView(Context context, VRSoftGLView glView) {
        super(context);
        this.glView = glView;
        setVisibility(GONE);
    }

    public void touchOutSideHidden() {
        setVisibility(GONE);
    }

    public void hidden180VR() {
        setVisibility(GONE);
    }

    public void hidden360VR() {
        setVisibility(GONE);
    }

    public void show180VR() {
        setVisibility(VISIBLE);
    }

    public void show360VR() {
        setVisibility(VISIBLE);
    }

    public void init180VR(boolean wall) {
        glView.setType(wall ? 2 : 1);
    }

    public void init360VR() {
        glView.setType(0);
    }
}
