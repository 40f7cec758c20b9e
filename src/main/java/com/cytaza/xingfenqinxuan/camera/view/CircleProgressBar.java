/*
 * Draws a square ring made of a full background circle and a progress arc that starts at the top
 * and grows clockwise. Colours come from the view's styled attributes or from the setters.
 * Progress is clamped to 0..maxProgress, and each setter triggers a redraw.
 */
package com.cytaza.xingfenqinxuan.camera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cytaza.xingfenqinxuan.R;

/**
 * 自定义圆形进度条
 */
public class CircleProgressBar extends View {

    private Paint backgroundPaint;
    private Paint progressPaint;
    private RectF rectF;
    private float progress = 0;
    private float maxProgress = 100;
    private int backgroundColor;
    private int progressColor;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Reads the first two attributes of the styleable by index, falling back to light grey and
        // green when they are unset.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        backgroundColor = array.getColor(0, 0xffe0e0e0);
        progressColor = array.getColor(1, 0xff4caf50);
        array.recycle();

        // Both paints draw 3-pixel outlines only, so the ring is hollow.
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(3);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(3);

        rectF = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 固定宽高比1:1
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        // The smaller of the two offered sizes is used for both sides.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 中心点
        int center = getWidth() / 2;
        // Insets the radius by half the stroke so the line stays inside the view: width 100 gives
        // center 50 and radius (int) 48.5 = 48, so the rect runs from 2 to 98.
        int radius = (int) (center - backgroundPaint.getStrokeWidth() / 2);
        rectF.set(center - radius, center - radius, center + radius, center + radius);

        // 绘制背景圆环
        canvas.drawArc(rectF, 0, 360, false, backgroundPaint);

        // 绘制进度圆环
        float angle = progress / maxProgress * 360;
        // Starts at -90 degrees, the top, and sweeps progress / maxProgress * 360; progress 25 of
        // 100 sweeps 90 degrees, reaching the right side.
        canvas.drawArc(rectF, -90, angle, false, progressPaint);
    }

    /**
     * 设置进度
     * @param progress 进度
     */
    public void setProgress(float progress) {
        // Out-of-range values are clamped rather than rejected, e.g. 150 becomes 100 and -5
        // becomes 0.
        if (progress < 0) {
            progress = 0;
        } else if (progress > maxProgress) {
            progress = maxProgress;
        }
        this.progress = progress;
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overrides View.setBackgroundColor so it recolours the background ring instead of the
        // view's own background.
        this.backgroundColor = color;
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        progressPaint.setColor(color);
        invalidate();
    }
}
