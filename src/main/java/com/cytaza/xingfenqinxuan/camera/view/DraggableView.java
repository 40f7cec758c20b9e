/*
 * Splits touch between children and dragging. The intercept step watches raw screen coordinates
 * and takes the gesture only once it moves past the touch slop. onTouchEvent then moves the view
 * by raw deltas, clamped to the parent's bounds.
 */
package com.cytaza.xingfenqinxuan.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 可拖动的窗口（画中画），拖动范围限制在父布局内，点击仍交给子控件
 */
public class DraggableView extends FrameLayout {
    private float lastX, lastY, downX, downY;
    private boolean dragging;
    private final int touchSlop;

    public DraggableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = e.getRawX();
            downY = lastY = e.getRawY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw coordinates are used because the view itself moves, which would shift view-local
            // ones.
            dragging = Math.abs(e.getRawX() - downX) > touchSlop || Math.abs(e.getRawY() - downY) > touchSlop;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View parent = (View) getParent();
            float x = getX() + e.getRawX() - lastX, y = getY() + e.getRawY() - lastY;
            // Clamped to the range 0 to parent width minus own width; a view wider than its parent
            // ends at 0 because the outer max wins.
            setX(Math.max(0, Math.min(x, parent.getWidth() - getWidth())));
            setY(Math.max(0, Math.min(y, parent.getHeight() - getHeight())));
            lastX = e.getRawX();
            lastY = e.getRawY();
        }
        // Returns true so the view keeps receiving move events, including for touches that no
        // child takes.
        return true;
    }
}
