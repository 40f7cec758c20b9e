// Stand-in for the XM camera SDK's UI library: a grid of play windows that reports the gestures on them.
package com.xm.ui.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class MultiWinLayout extends LinearLayout {
    private MultiWinView[] windows = new MultiWinView[0];
    private OnMultiWndListener listener;
    private int singleWnd = -1;

    public MultiWinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ViewGroup[] setViewCount(int count) {
        return setViewCount(count, (int) Math.ceil(Math.sqrt(count)));
    }

    public ViewGroup[] setViewCount(int count, int columns) {
        removeAllViews();
        windows = new MultiWinView[count];
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            windows[i] = window(i);
            row.addView(windows[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        singleWnd = -1;
        return windows;
    }

    private MultiWinView window(int id) {
        GestureDetector.SimpleOnGestureListener g = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return listener != null && listener.onSingleTapUp(id, e, singleWnd == id);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return listener != null && listener.onSingleTapConfirmed(id, e, singleWnd == id);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null && listener.onDoubleTap(windows[id], e)) return true;
                if (listener == null || !listener.isDisableToChangeWndSize(id)) {
                    showSingleWnd(id, singleWnd != id);
                    if (listener != null) listener.onSingleWnd(id, e, singleWnd == id);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null) listener.onLongPress(windows[id], e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (listener != null) listener.onFling(windows[id], e1, e2, vx, vy);
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                if (listener != null) listener.onSelectedWnd(id, e, true);
                return true;
            }
        };
        MultiWinView v = new MultiWinView(getContext(), g);
        GestureDetector detector = new GestureDetector(getContext(), g);
        v.setOnTouchListener((view, e) -> {
            boolean handled = listener != null && listener.onTouchEvent(id, e);
            return detector.onTouchEvent(e) || handled;
        });
        return v;
    }

    public void showSingleWnd(int id, boolean single) {
        singleWnd = single ? id : -1;
        for (int i = 0; i < windows.length; i++) {
            View row = (View) windows[i].getParent();
            windows[i].setVisibility(!single || i == id ? VISIBLE : GONE);
            if (row != null) row.setVisibility(VISIBLE);
        }
    }

    public void setOnMultiWndListener(OnMultiWndListener l) {
        listener = l;
    }

    public interface OnMultiWndListener {
        boolean isDisableToChangeWndSize(int id);

        void onFling(View view, MotionEvent e1, MotionEvent e2, float vx, float vy);

        boolean onTouchEvent(int id, MotionEvent event);

        boolean onSingleWnd(int id, MotionEvent event, boolean isSingleWnd);

        boolean onSelectedWnd(int id, MotionEvent event, boolean isSelected);

        boolean onSingleTapUp(int id, MotionEvent event, boolean isSingleWnd);

        default void onLongPress(View view, MotionEvent event) {
        }

        default boolean onSingleTapConfirmed(int id, MotionEvent event, boolean isSingleWnd) {
            return false;
        }

        default boolean onDoubleTap(View view, MotionEvent event) {
            return false;
        }
    }
}
