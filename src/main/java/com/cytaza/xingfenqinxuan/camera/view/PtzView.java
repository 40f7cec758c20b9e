/*
 * Turns touch drags on a round pad image into four-way pan/tilt direction events, with a movable
 * dot drawn over the image. init reads the XML attributes and the background image's size.
 * onMeasure and onLayout then fix a square pad size, and the dot radius and the dot's travel limit
 * follow from it. On each touch, dealWithFinger moves and limits the dot, and
 * dealWithPointDirection turns its position into a direction code, swaps in that direction's image
 * and tells the listener. On release the dot returns to the centre and the listener gets the last
 * direction with the released flag. Touch handling and drawing read the points and sizes that
 * layout sets, so they need a prior layout pass.
 */
package com.cytaza.xingfenqinxuan.camera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.xm.ui.widget.drawgeometry.model.GeometryPoints;
import com.xm.ui.widget.drawgeometry.utils.GeometryUtils;
import com.xm.uilibrary.R;

/**
 * 自定义PTZ控制view
 *
 */
public class PtzView extends AppCompatImageView {

/** 移动圆点离中心的最大距离 */
private int maxDistance;
    /**
     * Holds the colour value read in init; it becomes the paint colour of the movable dot.
     */
    private int centerPointColorId;
    private Paint paint;
    /**
     * Image shown while idle and restored on release; init also decodes it once to learn the
     * natural bgWidth and bgHeight.
     */
    private int normalBgSrcId;
    /** 背景图片实际宽度 */
    private int bgWidth;
    /** 背景图片实际高度 */
    private int bgHeight;
    /** 中点圆点的半径 */
    private int centerPointRadius;
    /** 移动圆点的圆心坐标 */
    private GeometryPoints circlePoints;
    /** 中点圆点的圆心坐标 */
    private GeometryPoints centerPoints;
    /** 是否只支持水平方向的移动 */
    private boolean isOnlyHorizontal;
    /** 是否只支持垂直方向的移动 */
    private boolean isOnlyVertically;

    /** 当前方向：上、下、右、左 */
    private int ptzDirection;
    /**
     * Last specs passed to onMeasure, kept so onLayout can measure again after it squares bgWidth
     * and bgHeight.
     */
    private int widthMeasureSpec;
    private int heightMeasureSpec;

    /** 云台上移 */
    private static final int TILT_UP = 0;
    /** 云台下移 */
    private static final int TILT_DOWN = 1;
    /** 云台左移 */
    private static final int PAN_LEFT = 2;
    /** 云台右移 */
    private static final int PAN_RIGHT = 3;
    /** 云台左上移 */
    private static final int PAN_LEFTTOP = 4;
    /** 云台左下移 */
    private static final int PAN_LEFTDOWN = 5;
    /** 云台右上移 */
    private static final int PAN_RIGTHTOP = 6;
    /** 云台右下移 */
    private static final int PAN_RIGTHDOWN = 7;
    /** 缩小 */
    private static final int ZOOM_OUT = 8;
    /** 放大 */
    private static final int ZOOM_IN = 9;
    /** 焦点（拉远） */
    private static final int FOCUS_FAR = 10;
    /** 焦点近 */
    private static final int FOCUS_NEAR = 11;
    /** 光圈开 */
    private static final int IRIS_OPEN = 12;
    /** 光圈关 */
    private static final int IRIS_CLOSE = 13;
    /** 摇杆点击时，图标显示 */
    private int selectedUpBgSrcId;
    /**
     * Images for down, left and right, swapped in by dealWithPointDirection; their setters do not
     * touch the image currently shown.
     */
    private int selectedDownBgSrcId;
    private int selectedLeftBgSrcId;
    private int selectedRightBgSrcId;
    /**
     * Optional; while null, direction changes are only shown on screen, not reported.
     */
    private OnPtzViewListener ptzViewListener;

    public PtzView(Context context) {
        this(context, null);
    }

    public PtzView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so init runs once, after the superclass has set up the
     * image view.
     */
    public PtzView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param attrs   属性
     */
    private void init(Context context, AttributeSet attrs) {
        // The values below are read by index position, so those indices must match the attribute
        // order of R.styleable.PtzView.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PtzView);
        if (typedArray == null) {
            return;
        }
        normalBgSrcId = typedArray.getResourceId(1, 0);
        selectedUpBgSrcId = typedArray.getResourceId(7, 0);
        selectedDownBgSrcId = typedArray.getResourceId(4, 0);
        selectedLeftBgSrcId = typedArray.getResourceId(5, 0);
        selectedRightBgSrcId = typedArray.getResourceId(6, 0);
        centerPointColorId = typedArray.getColor(0, getResources().getColor(2131100157));
        isOnlyHorizontal = typedArray.getBoolean(2, false);
        isOnlyVertically = typedArray.getBoolean(3, false);
        typedArray.recycle();
        if (normalBgSrcId != 0) {
            // The image is decoded only to learn its pixel size for wrap_content measuring and is
            // recycled right away; setImageResource loads it again for display.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), normalBgSrcId);
            if (bitmap != null) {
                bgWidth = bitmap.getWidth();
                bgHeight = bitmap.getHeight();
                bitmap.recycle();
            }
            setImageResource(normalBgSrcId);
        }
        // onDraw paints the dot with this paint on every draw.
        paint = new Paint();
        paint.setColor(centerPointColorId);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the dot lies on top; circlePoints must already have been set
        // by onLayout.
        super.onDraw(canvas);
        canvas.drawCircle(circlePoints.x, circlePoints.y, centerPointRadius, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The specs are saved for onLayout, and the measured size is replaced by one based on
        // bgWidth and bgHeight instead of the image view's own result.
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The pad is forced square, using the shorter side. For example, 300x200 gives bgWidth =
        // bgHeight = 200. With equal sides both take that side.
        if (changed && getWidth() > 0 && getHeight() > 0) {
            if (getWidth() > getHeight()) {
                bgWidth = getHeight();
                bgHeight = getHeight();
                setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
            } else {
                bgWidth = getWidth();
                bgHeight = getWidth();
                setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
            }
        }
        // Example: bgWidth 200 gives a radius of 25 and a maxDistance of 75, so the dot's edge
        // reaches at most 100 px from the centre, which is the pad's edge.
        centerPointRadius = bgWidth / 8;
        maxDistance = bgWidth / 2 - centerPointRadius;
        // Each layout pass puts the dot back at the view centre; centerPoints is the fixed
        // reference for all distance and angle math.
        circlePoints = new GeometryPoints(getWidth() / 2, getHeight() / 2);
        centerPoints = new GeometryPoints(getWidth() / 2, getHeight() / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    /**
     * 测量宽度
     *
     * @param measureSpec 测量规格
     * @return 返回测量后的宽
     */
    private int measureWidth(int measureSpec) {
        int width = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // 在View填满父视图（match_parent）或者一个确切的值（100dp）的情况可以直接设置宽
        if (specMode == MeasureSpec.EXACTLY) {
            width = specSize;
        } else {
            // Example: bgWidth 200 with 10 px padding on each side gives 220; under AT_MOST 180 it
            // becomes 180, and under UNSPECIFIED it stays 220.
            width = bgWidth + getPaddingLeft() + getPaddingRight();
            // 在View是wrap_content的模式下，如果给View指定了一个大小，则取自定义大小和指定大小的最小值进行设置
            if (specMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, specSize);
            }
        }
        return width;
    }

    /**
     * 测量高
     *
     * @param measureSpec 测量规格
     * @return 返回测量高度
     */
    private int measureHeight(int measureSpec) {
        int height = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // 在View填满父视图（match_parent）或者一个确切的值（100dp）的情况可以直接设置高
        if (specMode == MeasureSpec.EXACTLY) {
            height = specSize;
        } else {
            // Same rule as measureWidth, using bgHeight and the vertical padding.
            height = bgHeight + getPaddingTop() + getPaddingBottom();
            // 在View是wrap_content的模式下，如果给View指定了一个大小，则取自定义大小和指定大小的最小值进行设置
            if (specMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, specSize);
            }
        }
        return height;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every branch returns true, so once the view takes ACTION_DOWN it keeps the whole
        // gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dealWithFinger(new GeometryPoints(event.getX(), event.getY()));
                // The direction is taken from the dot position that dealWithFinger has just set
                // and limited, not from the raw touch point.
                dealWithPointDirection(circlePoints);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Stops a scrolling parent from taking over the drag once the finger moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                dealWithFinger(new GeometryPoints(event.getX(), event.getY()));
                dealWithPointDirection(circlePoints);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Moving the dot to the centre redraws it there, and the idle image is shown
                // again.
                dealWithFinger(new GeometryPoints(getWidth() / 2, getHeight() / 2));
                setImageResource(normalBgSrcId);
                // Release reports whatever ptzDirection was last set, initially 0. If this gesture
                // never left the centre dead zone, that value comes from an earlier gesture.
                if (ptzViewListener != null) {
                    ptzViewListener.onPtzDirection(ptzDirection, true);
                }
                break;
            default:

                break;
        }
        return true;
    }

    /**
     * 处理手指移动
     *
     * @param currentPoint 当前移动的圆心坐标
     */
    private void dealWithFinger(GeometryPoints currentPoint) {
        if (currentPoint == null) {
            return;
        }
        try {
            // The distance is cut to an int. Example: with maxDistance 75, a touch 100 px right of
            // the centre takes the first branch, and the dot becomes the point GeometryUtils
            // computes from the touch angle and maxDistance.
            int tempRadius =
                    (int) Math.sqrt(Math.pow(currentPoint.x - centerPoints.x, 2) + Math.pow(currentPoint.y
                            - centerPoints.y, 2));
            float tempAngle =
                    (float) GeometryUtils.getAngle(currentPoint.x - centerPoints.x, currentPoint.y -
                            centerPoints.y);
            if (tempRadius > maxDistance) {
                circlePoints = GeometryUtils.getSameAngleDifferRadius(tempAngle, maxDistance, centerPoints);
            } else {
                circlePoints = currentPoint.clone();
            }
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上下左右方向
     *
     * @param currentPoint 当前移动的圆心坐标
     */
    private void dealWithPointDirection(GeometryPoints currentPoint) {
        if (currentPoint == null) {
            return;
        }
        // Example: with centerPointRadius 25, a dot 20 px from the centre returns here, so small
        // moves inside the centre dot send no event and leave ptzDirection unchanged.
        int tempRadius = (int) Math.sqrt(Math.pow(currentPoint.x - centerPoints.x, 2) + Math.pow(currentPoint.y
                - centerPoints.y, 2));
        if (tempRadius <= centerPointRadius) {
            return;
        }
        // Java's % keeps the sign, so an angle below 45 is passed on as a negative value.
        float tempAngle =
                (float) GeometryUtils.getAngle(currentPoint.x - centerPoints.x, currentPoint.y -
                        centerPoints.y);
        // 将坐标绕中心点旋转45度，再按所在象限判断方向
        GeometryPoints newPoint =
                GeometryUtils.getSameAngleDifferRadius((tempAngle - 45) % 360,
                        (float) Math.hypot(currentPoint.x - centerPoints.x, currentPoint.y -
                                centerPoints.y), centerPoints);
        // Screen y grows downward, so two non-negative differences map to down and two negative
        // ones map to up; the two mixed cases map to right and left.
        float xDiff = newPoint.x - centerPoints.x;
        float yDiff = newPoint.y - centerPoints.y;
        if (xDiff >= 0 && yDiff >= 0) {
            // Vertical moves are blocked only when isOnlyHorizontal is set without
            // isOnlyVertically. If both flags are set, all four directions pass. When a move is
            // blocked, ptzDirection keeps its previous value and the listener is not called.
            if (!isOnlyHorizontal || isOnlyVertically) {
                ptzDirection = TILT_DOWN;
                setImageResource(selectedDownBgSrcId);
            } else {
                return;
            }
        } else if (xDiff >= 0 && yDiff < 0) {
            if (!isOnlyVertically || isOnlyHorizontal) {
                ptzDirection = 2;
                setImageResource(selectedRightBgSrcId);
            } else {
                return;
            }
        } else if (xDiff < 0 && yDiff < 0) {
            if (!isOnlyHorizontal || isOnlyVertically) {
                ptzDirection = TILT_UP;
                setImageResource(selectedUpBgSrcId);
            } else {
                return;
            }
        } else if (xDiff < 0 && yDiff >= 0) {
            if (!isOnlyVertically || isOnlyHorizontal) {
                ptzDirection = 3;
                setImageResource(selectedLeftBgSrcId);
            } else {
                return;
            }
        }
        // Runs on every accepted ACTION_DOWN and ACTION_MOVE, so during a drag the listener gets
        // repeated press events for the same direction.
        if (ptzViewListener != null) {
            ptzViewListener.onPtzDirection(ptzDirection, false);
        }
    }

    /**
     * 设置只水平方向
     *
     * @param isOnlyHorizontal true 表示只水平方向 false 四个方向 默认是false
     */
    public void setOnlyHorizontal(boolean isOnlyHorizontal) {
        // Read only at the next direction check; the image shown now is not changed.
        this.isOnlyHorizontal = isOnlyHorizontal;
    }

    /**
     * 设置只垂直方向，默认是false
     *
     * @param isOnlyVertically 只垂直方向
     */
    public void setOnlyVertically(boolean isOnlyVertically) {
        this.isOnlyVertically = isOnlyVertically;
    }

    /**
     * 设置摇杆背景为下
     *
     * @param selectedDownBgSrcId 按下的背景ID
     */
    public void setSelectedDownBgSrcId(int selectedDownBgSrcId) {
        // Takes effect the next time the down direction is chosen; the current image is not
        // replaced.
        this.selectedDownBgSrcId = selectedDownBgSrcId;
    }

    /**
     * 设置摇杆背景为上
     *
     * @param selectedUpBgSrcId 按下的背景ID
     */
    public void setSelectedUpBgSrcId(int selectedUpBgSrcId) {
        // Same rule as setSelectedDownBgSrcId, for the up direction.
        this.selectedUpBgSrcId = selectedUpBgSrcId;
    }

    /**
     * 设置摇杆背景为左
     *
     * @param selectedLeftBgSrcId 按下的背景ID
     */
    public void setSelectedLeftBgSrcId(int selectedLeftBgSrcId) {
        this.selectedLeftBgSrcId = selectedLeftBgSrcId;
    }

    /**
     * 设置摇杆背景为右
     *
     * @param selectedRightBgSrcId 按下的背景ID
     */
    public void setSelectedRightBgSrcId(int selectedRightBgSrcId) {
        this.selectedRightBgSrcId = selectedRightBgSrcId;
    }

    /**
     * 设置摇杆释放的原图片资源
     *
     * @param normalBgSrcId 正常的背景ID
     */
    public void setNormalBgSrcId(int normalBgSrcId) {
        // Shown at once and restored on each release; bgWidth and bgHeight are not recalculated
        // from this image.
        this.normalBgSrcId = normalBgSrcId;
        setImageResource(normalBgSrcId);
    }

    /**
     * 上下左右方向按下和释放监听
     */
    public interface OnPtzViewListener {
        /**
         * 传参方向值
         *
         * @param direction  0:上 1:下 2:右 3:左
         * @param isReleased true是释放，false是按下
         */
        void onPtzDirection(int direction, boolean isReleased);
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setOnPtzViewListener(OnPtzViewListener ptzViewListener) {
        this.ptzViewListener = ptzViewListener;
    }

}
