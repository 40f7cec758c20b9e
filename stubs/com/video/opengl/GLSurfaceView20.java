// Stand-in for the XM camera SDK's GL renderer: the play surface (nothing is drawn; scale and flips are kept).
package com.video.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

public class GLSurfaceView20 extends SurfaceView {
    public float bitmapScale = 1f;
    private float maxScale = 4f;
    private boolean touchable = true;
    private OnPlayViewTouchListener touchListener;
    private View.OnTouchListener gestureListener;

    public GLSurfaceView20(Context context) {
        super(context);
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setScale(float scale) {
        bitmapScale = Math.max(1f, Math.min(scale, maxScale));
        if (touchListener != null) touchListener.onScale(bitmapScale, bitmapScale, this, null);
    }

    public void setScaleLevel(int level) {
        setScale(level);
    }

    public void set90DegreeFlip(boolean flip) {
        setRotation(flip ? 90 : 0);
    }

    public void setVerticalFlip(boolean flip) {
        setScaleY(flip ? -1 : 1);
    }

    public void ReDraw() {
        invalidate();
    }

    public void cleanUp() {
    }

    public void setOnPlayViewTouchListener(OnPlayViewTouchListener l) {
        touchListener = l;
    }

    public void setGestureListener(View.OnTouchListener l) {
        gestureListener = l;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable) return false;
        boolean handled = touchListener != null && touchListener.onTouchEvent(0, this, event);
        return (gestureListener != null && gestureListener.onTouch(this, event)) || handled || super.onTouchEvent(event);
    }
}
