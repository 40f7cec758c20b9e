/*
 * Keeps its own Matrix for zoom and pan. The scale listener clamps the running scale to 1 through
 * 4 and scales about the pinch focus. One-finger moves translate only while zoomed, and apply
 * either returns to FIT_CENTER at scale 1 or pushes the matrix.
 */
package com.cytaza.xingfenqinxuan.camera.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 双指缩放、单指拖动的图片（1 到 4 倍）
 */
public class ZoomImageView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f, lastX, lastY;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float target = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                // On the first zoom from 1, the matrix starts from the image's current fit so
                // scaling continues from what is shown; MATRIX type lets setImageMatrix take
                // effect.
                if (scale == 1f) {
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // A relative factor, e.g. scale 2 and target 3 post 1.5.
                matrix.postScale(target / scale, target / scale, d.getFocusX(), d.getFocusY());
                scale = target;
                apply();
                return true;
            }
        });
    }

    private void apply() {
        // Back at 1 the view returns to FIT_CENTER and drops any pan; the next zoom restarts from
        // the fitted matrix.
        if (scale == 1f) setScaleType(ScaleType.FIT_CENTER);
        else setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        scaleDetector.onTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = e.getX();
            lastY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When a finger lifts, the reference point moves to a pointer still down so the next
            // move does not jump; the choice is made between indices 0 and 1.
            int keep = e.getActionIndex() == 0 ? 1 : 0;
            lastX = e.getX(keep);
            lastY = e.getY(keep);
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getPointerCount() == 1 && scale > 1f) {
            matrix.postTranslate(e.getX() - lastX, e.getY() - lastY);
            lastX = e.getX();
            lastY = e.getY();
            apply();
        }
        return true;
    }
}
