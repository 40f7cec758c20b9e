// Stand-in for the XM camera SDK's GL renderer: touch callbacks of the play view.
package com.video.opengl;

import android.view.MotionEvent;
import android.view.View;

public interface OnPlayViewTouchListener {
    default boolean onTouchEvent(int wndId, View view, MotionEvent event) {
        return false;
    }

    default void onTouchWndScaled(int wndId, MotionEvent event, int width, int height) {
    }

    default void onScale(float fingerScale, float imgScale, View view, MotionEvent event) {
    }

    default void onTrans(float x, float y) {
    }

    default void onBoundary(boolean horizontal, boolean vertical) {
    }
}
