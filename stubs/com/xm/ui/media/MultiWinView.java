// Stand-in for the XM camera SDK's UI library: one play window of a MultiWinLayout.
package com.xm.ui.media;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MultiWinView extends FrameLayout {
    private OnLayoutChangeListener layoutListener;
    private final GestureDetector.SimpleOnGestureListener gestureListener;

    public MultiWinView(Context context, GestureDetector.SimpleOnGestureListener gestureListener) {
        super(context);
        this.gestureListener = gestureListener;
    }

    public void setOnLayoutChangeListener(OnLayoutChangeListener l) {
        layoutListener = l;
    }

    public GestureDetector.SimpleOnGestureListener getWndGestureDetector() {
        return gestureListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (layoutListener != null) layoutListener.onLayoutChange(w, h);
    }

    public interface OnLayoutChangeListener {
        void onLayoutChange(int width, int height);
    }
}
