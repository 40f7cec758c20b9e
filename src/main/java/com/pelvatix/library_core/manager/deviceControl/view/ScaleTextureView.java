/*
 * Shows camera video on a TextureView and turns touch gestures into either zoom or pan-tilt
 * commands. onTouch counts pressed pointers. With two pointers, the change in finger spacing
 * adjusts scaleX/scaleY between 1 and 5. With one pointer, the view moves the zoom pivot when
 * zoomed in; at scale 1 it sends a single direction command to mediaFetch, then a stop command
 * when the finger lifts. The pinch distances, the press point and the isPtzControl latch carry
 * over between events, so each gesture relies on its ACTION_DOWN to reset them. Touch handling
 * stays off until setIsCanTouch(true).
 */
package com.pelvatix.library_core.manager.deviceControl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.selvenex.ipcam.MediaFetch;

public class ScaleTextureView extends TextureView implements View.OnTouchListener {
    private final String TAG = ScaleTextureView.class.getSimpleName();
    private OnScaleChangeListener onScaleChangeListener;
    /**
     * While false, onTouch returns false at once, so events are neither consumed nor tracked.
     */
    private boolean isCanTouch = false;
    /**
     * Pressed-pointer count kept by onTouch; only the values 1 and 2 drive a gesture, so a third
     * finger pauses both pan and pinch until it lifts.
     */
    private int point_num = 0;
    /**
     * Finger spacing at the last pinch step; getScale adds (moveDist - oldDist) / width to scaleX,
     * which is zero once a step has copied moveDist here.
     */
    private double oldDist = 0;
    private double moveDist = 0;

    private double downX = 0;
    private double downY = 0;
    private static final float SCALE_MIN = 1;
    public static final float SCALE_MAX = 5;

    /**
     * Pixel distance from the ACTION_DOWN point that a single finger must travel before
     * panTiltControl picks a direction.
     */
    protected static final float FLIP_DISTANCE = 50;
    private float startX = 0;
    private float startY = 0;
    /**
     * Receives pan-tilt commands; while it is null every PTZ method does nothing.
     */
    public MediaFetch mediaFetch = null;
    /**
     * Set by the first direction sent in a gesture so that later moves send nothing more; cleared
     * on ACTION_DOWN and checked on ACTION_UP to decide whether to send the stop command.
     */
    private boolean isPtzControl = false;

    public ScaleTextureView(Context context) {
        this(context, null);
    }

    public ScaleTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnTouchListener(this);
    }

    public void setIsCanTouch(boolean isCanTouch) {
        this.isCanTouch = isCanTouch;
    }

    // 多点触屏的具体代码
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!isCanTouch) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:           //如果有其他触点按下，不会触发；
                ZtLog.getInstance().e(TAG, "按下手势");
                isPtzControl = false;
                point_num = 1;//第一个触点按下
                // downX/downY follow the latest position for per-move pan steps, while
                // startX/startY keep the press point for the swipe threshold.
                downX = event.getX();
                downY = event.getY();
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:     //如果有最后一触点抬起，不会触发；
                ZtLog.getInstance().e(TAG, "多点触控-->抬起");
                --point_num;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:   //如果第一触点未抬起，第二触点按下时触发此事件
                ZtLog.getInstance().e(TAG, "多点触控-->按下");
                // Seeds both distances so the first pinch MOVE starts from the spacing at the
                // moment the second finger lands; spacing gives 0 if a third pointer is down.
                oldDist = spacing(event);
                moveDist = oldDist;
                ++point_num;
                break;
            case MotionEvent.ACTION_MOVE:
                if (point_num == 1) {
                    ZtLog.getInstance().e(TAG, "移动手势-->单指滑动");
                    // The sign is reversed: a finger moving 10 px right gives dx = -10, which
                    // moves the pivot 10 px left.
                    float dx = (float) (downX - event.getX());
                    float dy = (float) (downY - event.getY());
                    downX = event.getX();
                    downY = event.getY();
                    // At scale 1 there is nothing to pan, so the drag is read as a swipe; the
                    // ptzControl latch means only the first crossing of the threshold sends a
                    // command.
                    if (getScale() == 1) {
                        panTiltControl(startX, startY, event.getX(), event.getY());
                    } else {
                        setSelfPivot(dx, dy);
                    }
                } else if (point_num == 2) {
                    ZtLog.getInstance().e(TAG, "移动手势-->双指缩放");
                    moveDist = spacing(event);
                    // Spreading the fingers from 200 to 300 px on a 1000 px wide view at scale 1
                    // gives 1 + 100 / 1000 = 1.1. A result of exactly 1, or of 5 and above, leaves
                    // the scale as it was.
                    float scale = (float) (getScaleX() + (moveDist - oldDist) / getWidth());
                    if (scale > SCALE_MIN && scale < SCALE_MAX) {
                        setScale(scale);
                    } else if (scale < SCALE_MIN) {
                        setScale(SCALE_MIN);
                    }
                    // Storing the new spacing makes the next step relative to this one, so the
                    // scale grows in increments rather than from the first spacing.
                    oldDist = moveDist;
                }
                break;
            case MotionEvent.ACTION_UP: //最后一个触点抬起，ACTION_POINTER_UP不会被触发
                ZtLog.getInstance().e(TAG, "抬起手势");
                point_num = 0;
                downX = 0;
                downY = 0;
                // Because moveDist and oldDist are kept equal outside a pinch step, this reads
                // scaleX, raised to at least 1.
                float scale = getScale();//控制抬起时的云台的问题
                if (scale == 1) {
                    // A swipe that only crosses the threshold at its final position still sends
                    // its direction, which the lines below then stop right away.
                    panTiltControl(startX, startY, event.getX(), event.getY());
                }
                if (isPtzControl) {
                    ptzStop();
                }
                break;
        }
        return true;
    }

    public void panTiltControl(float startX, float startY, float endX, float endY) {
        // Vertical is tested before horizontal, so a drag 60 px up and 80 px right counts as up; a
        // drag within 50 px on both axes sends nothing.
        if (startY - endY > FLIP_DISTANCE) {
            ZtLog.getInstance().e(TAG, "向上滑...");
            ptzControl(0);
        } else if (endY - startY > FLIP_DISTANCE) {
            ptzControl(1);
            ZtLog.getInstance().e(TAG, "向下滑...");
        } else if (startX - endX > FLIP_DISTANCE) {
            ptzControl(2);
            ZtLog.getInstance().e(TAG, "向左滑...");
        } else if (endX - startX > FLIP_DISTANCE) {
            ptzControl(3);
            ZtLog.getInstance().e(TAG, "向右滑...");
        }
    }


    /**
     * dx and dy are measured from the previous MOVE (or the ACTION_DOWN point for the first), so
     * each MOVE adds only its own step to the current pivot. Each axis is held within 0..width or 0..height.
     */
    private void setSelfPivot(float dx, float dy) {
        float setPivotX = getPivotX() + dx;
        float setPivotY = getPivotY() + dy;
        ZtLog.getInstance().e(TAG, "setPivotX:" + setPivotX + "  setPivotY:" + setPivotY + "  getWidth:" + getWidth() + "  getHeight:" + getHeight());
        if (setPivotX < 0 && setPivotY < 0) {
            setPivotY = 0;
            setPivotX = 0;
        } else if (setPivotX > 0 && setPivotY < 0) {
            if (setPivotX > getWidth())
                setPivotX = getWidth();
            setPivotY = 0;
        } else if (setPivotX < 0 && setPivotY > 0) {
            if (setPivotY > getHeight())
                setPivotY = getHeight();
            setPivotX = 0;
        } else {
            if (setPivotX > getWidth())
                setPivotX = getWidth();
            if (setPivotY > getHeight())
                setPivotY = getHeight();
        }
        setPivot(setPivotX, setPivotY);
    }

    /**
     * 两点的距离
     */
    private double spacing(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }
    }

    /**
     * 设置缩放基点
     */
    public void setPivot(float x, float y) {
        setPivotX(x);
        setPivotY(y);
    }

    /**
     * 设置缩放倍数
     */
    private void setScale(float s) {
        if (this.onScaleChangeListener != null)
            onScaleChangeListener.onScaleChange(s);
        setScaleX(s);
        setScaleY(s);
    }

    public void setScaleOuter(float s) {
        if (this.onScaleChangeListener != null)
            onScaleChangeListener.onScaleChange(s);
        setScaleX(s);
        setScaleY(s);
        // Clearing the pinch distances makes getScale report this value alone, with no leftover
        // pinch difference added.
        moveDist = 0;
        oldDist = 0;
    }

    /**
     * 获得当前缩放值
     */
    public float getScale() {
        float scale = (float) (getScaleX() + (moveDist - oldDist) / getWidth());
        // NaN arises when the width is 0 and the distances are equal, giving 0 / 0; both NaN and
        // values below 1 read as 1.
        if (scale < SCALE_MIN || Float.isNaN(scale)) {
            scale = SCALE_MIN;
        }
        return scale;
    }

    /**
     * 恢复初始缩放
     */
    public void setInitScale() {
        setScaleX(SCALE_MIN);
        setScaleY(SCALE_MIN);
        if (this.onScaleChangeListener != null) {
            onScaleChangeListener.onScaleChange(SCALE_MIN);
        }
        moveDist = 0;
        oldDist = 0;
        int setPivotX = getWidth() / 2;
        int setPivotY = getHeight() / 2;
        ZtLog.getInstance().e(TAG, "setInitScale-->" + setPivotX + "  " + setPivotY);
    }

    public void setInitScale_Frame(float x, float y) {
        setScaleX(SCALE_MIN);
        setScaleY(SCALE_MIN);
        setPivot(x, y);
        ZtLog.getInstance().e(TAG, "setInitScale_Frame --> " + x + "  " + y);
    }

    /**
     * 云台控制
     */
    private void ptzControl(int direction) {
        // The latch limits each gesture to one command until the next ACTION_DOWN clears it.
        if (!isPtzControl) {
            isPtzControl = true;
            if (mediaFetch != null) {
                mediaFetch.ptzGo(direction);
            }
        }
    }

    // 外部控制触点的云台控制
    public void ptzControlOuter(int direction) {
        // Unlike ptzControl, this has no latch: every call sends a command, and the caller decides
        // when to call ptzStop.
        if (mediaFetch != null) {
            mediaFetch.ptzGo(direction);
        }
    }

    public void ptzStop() {
        if (mediaFetch != null) {
            mediaFetch.ptzGo(6);
        }
    }

    /**
     * 缩放接口
     */
    public interface OnScaleChangeListener {
        void onScaleChange(float scale);
    }

    public void setOnScaleChangeListener(OnScaleChangeListener onScaleChangeListener) {
        this.onScaleChangeListener = onScaleChangeListener;
    }
}
