// Stand-in for the XM camera SDK's UI library: the spinning logo of its wait dialog.
package com.xm.ui.widget.icseelogoview.animcontroller;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class ICSeeLogoAnimController {
    private ImageView view;

    public void createAnim(ImageView view) {
        this.view = view;
        view.setImageResource(com.cytaza.xingfenqinxuan.R.drawable.ic_progress_loading);
        RotateAnimation a = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(1000);
        a.setRepeatCount(Animation.INFINITE);
        view.startAnimation(a);
    }

    public ImageView getView() {
        return view;
    }
}
