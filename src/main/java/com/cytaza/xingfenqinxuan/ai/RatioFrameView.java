/*
 * Sizes the view to a width-to-height ratio and strokes a thin black rounded-rectangle outline
 * inside its padding. The ratio and an optional cap on the long side come from XML attributes at
 * construction, or later from setRatio and setMaxLongSide, which both re-request layout and
 * redraw. onMeasure turns the ratio and cap into pixel dimensions.
 */
package com.cytaza.xingfenqinxuan.ai;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.cytaza.xingfenqinxuan.R;

public class RatioFrameView extends View {

    /**
     * Width divided by height; it stays 16:9 unless a valid ratio string is parsed.
     */
    private float aspectRatio = 16f / 9f;
    private float cornerRadiusPx;
    private float borderWidthPx;

    /**
     * A non-positive value means no cap, so onMeasure falls back to the measure specs.
     */
    private float maxLongSidePx = -1f;

    private Paint borderPaint;
    private RectF rectF;

    public RatioFrameView(Context context) {
        this(context, null);
    }

    public RatioFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameView);

            // Attribute index 1 holds the ratio text and index 0 the long-side dimension; an
            // absent or empty ratio keeps the default.
            String ratio = ta.getString(1);
            if (ratio != null && !ratio.isEmpty()) {
                parseRatio(ratio);
            }

            // getDimension already returns px, so no further conversion is applied.
            float maxSidePx = ta.getDimension(0, -1);
            if (maxSidePx > 0) {
                this.maxLongSidePx = maxSidePx;
            }

            ta.recycle();
        }

        // Corner radius and stroke width are fixed here and are not read from attributes.
        this.cornerRadiusPx = dp2px(2f);
        this.borderWidthPx = dp2px(1f);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidthPx);
        borderPaint.setColor(Color.BLACK);

        rectF = new RectF();
        // Without this, a View with no background may skip onDraw entirely.
        setWillNotDraw(false);
    }

    /**
     * 对外设置比例，例如 "16:9"
     */
    public void setRatio(String ratio) {
        parseRatio(ratio);
        requestLayout();
        invalidate();
    }

    /**
     * 动态设置最大长边 (单位 dp)
     * 注意：此方法会影响 View 尺寸，因此不要在 onLayout 中调用
     */
    public void setMaxLongSide(float maxSideDp) {
        if (maxSideDp > 0) {
            this.maxLongSidePx = dp2px(maxSideDp);
        } else {
            this.maxLongSidePx = -1f;
        }
        requestLayout();
        invalidate();
    }

    /**
     * Accepts "w:h" with both parts positive, e.g. "16:9" gives about 1.778; a wrong part count,
     * zero or negative values, or unparsable numbers leave the previous ratio unchanged.
     */
    private void parseRatio(String ratio) {
        try {
            String[] parts = ratio.split(":");
            if (parts.length == 2) {
                float w = Float.parseFloat(parts[0]);
                float h = Float.parseFloat(parts[1]);
                if (w > 0 && h > 0) {
                    this.aspectRatio = w / h;
                }
            }
        } catch (NumberFormatException e) {
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a cap, the specs are ignored and the long side equals the cap, rounded to nearest:
        // a 320px cap at 16:9 gives 320x180, and at 9:16 gives 180x320.
        if (maxLongSidePx > 0) {
            int width, height;
            if (aspectRatio >= 1) {
                width = (int) (maxLongSidePx + 0.5f);
                height = (int) (maxLongSidePx / aspectRatio + 0.5f);
            } else {
                height = (int) (maxLongSidePx + 0.5f);
                width = (int) (maxLongSidePx * aspectRatio + 0.5f);
            }
            setMeasuredDimension(width, height);
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // One exact side derives the other: an exact width of 1080 at 16:9 gives height 607.5,
        // rounded to 608. Both sides exact, or a mix of AT_MOST and UNSPECIFIED, keep the size
        // from super.onMeasure.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            height = (int) (width / aspectRatio + 0.5f);
            setMeasuredDimension(width, height);
        } else if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
            width = (int) (height * aspectRatio + 0.5f);
            setMeasuredDimension(width, height);
        } else if (heightMode == MeasureSpec.AT_MOST && widthMode == MeasureSpec.AT_MOST) {
            // When both sides are only bounded, width is capped at 200dp and height follows from
            // the ratio.
            int defaultSize = (int) dp2px(200f);
            width = Math.min(width, defaultSize);
            height = (int) (width / aspectRatio + 0.5f);
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();

        float contentWidth = right - left;
        float contentHeight = bottom - top;

        if (contentWidth <= 0 || contentHeight <= 0) return;

        // Inset by half the stroke width so the stroke, centred on the path, stays within the
        // padded area.
        float drawLeft = left + borderWidthPx / 2;
        float drawTop = top + borderWidthPx / 2;
        float drawRight = right - borderWidthPx / 2;
        float drawBottom = bottom - borderWidthPx / 2;

        rectF.set(drawLeft, drawTop, drawRight, drawBottom);

        // Clamping to half the shorter side keeps the corner arcs from overlapping on very small
        // views.
        float maxRadius = Math.min(rectF.width(), rectF.height()) / 2;
        float radius = Math.min(cornerRadiusPx, maxRadius);

        canvas.drawRoundRect(rectF, radius, radius, borderPaint);
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }
}
