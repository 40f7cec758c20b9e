/*
 * Draws a vertical strip of coloured slices from a char[][] of packed type codes, with an optional
 * text label at the left. Callers feed it through setData, setTimeUnit, setShowTime and setShow.
 * Nothing is drawn until setShow(true), and since the setters do not call invalidate, a redraw
 * must be requested separately. Each char holds two four-bit codes that index
 * RecordInfo.color_type, and each code fills one slice whose height comes from mTimeUnit.
 */
package com.cytaza.xingfenqinxuan.camera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cytaza.xingfenqinxuan.R;
import com.cytaza.xingfenqinxuan.camera.RecordInfo;
import com.cytaza.xingfenqinxuan.util.ScreenUtils;

public class XMRecordView extends View {
    /**
     * Rows of packed codes; each char holds two four-bit codes, and the low nibble is drawn first.
     */
    private char[][] mRecordInfos;
    private Paint mPaint = new Paint();
    private Paint mLinePaint = new Paint();
    private Paint mTextPaint = new Paint();
    private String mShowTime;
    /**
     * This field is static, so the left offset written in onDraw is shared by every XMRecordView.
     * It starts at 110 and becomes the label width plus 10 once a label is drawn.
     */
    private static float LEFT_START_WIDTH = 110;
    private static final int TOP_TIME_HEIGHT = 0;
    private int mLineColor;
    private int mTimeTextColor;
    private int lineWidth = ScreenUtils.INSTANCE.dip2px(1);
    private int textSize = ScreenUtils.INSTANCE.dip2px(14);
    private float mTimeTextSize;
    private float mTimeBottomPadding;
    private float mTimeLineSize;
    private int mAlpha;
    /**
     * Divisor for slice positions in onDraw; each code covers 60 of these units of the view
     * height.
     */
    private int mTimeUnit;
    private boolean mbShow = false;
    private boolean mbLast = false;

    /**
     * Reads no attributes, so the line colour and line sizes keep Java's default of zero when
     * initData applies them.
     */
    public XMRecordView(Context context) {
        super(context);
        initData();
    }

    public XMRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.TimeAxis);
        // Values are read by index position in R.styleable.TimeAxis. Index 2 feeds both colours,
        // and index 5 feeds both the text size and the bottom padding.
        mLineColor = t.getColor(2, Color.GRAY);
        mTimeTextColor = t.getColor(2, Color.GRAY);
        mTimeTextSize = t.getDimension(5, 25);
        mTimeBottomPadding = t.getDimension(5, 5);
        mTimeLineSize = t.getDimension(3, 1.5f);
        mAlpha = t.getInteger(0, 204);
        t.recycle();
        initData();
    }

    private void initData() {
        mPaint.setStrokeWidth(mTimeLineSize);
        mPaint.setAntiAlias(true);
        
        mLinePaint.setStrokeWidth(lineWidth);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(mLineColor);
        mLinePaint.setTextSize(mTimeTextSize);
        
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(0xFF333333);
        mTextPaint.setTextSize(textSize);
    }

    public void setData(char[][] infos) {
        mRecordInfos = infos;
    }

    public void setTimeUnit(int unit) {
        mTimeUnit = unit;
    }

    public int getTimeUnit() {
        return mTimeUnit;
    }

    public void setShowTime(String time) {
        mShowTime = time;
    }

    public void setShow(boolean bShow) {
        mbShow = bShow;
    }

    public void setLastTime(boolean bLast) {
        mbLast = bLast;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn, not even the background band, until setShow(true).
        if (!mbShow)
            return;

        if (mShowTime != null && mShowTime.length() > 0) {
            // ascent is negative, so this baseline puts the text's vertical middle on the view's
            // bottom edge.
            float textHeight = (mTextPaint.getFontMetrics().ascent + mTextPaint.getFontMetrics().descent) / 2;
            canvas.drawText(mShowTime, 0, -textHeight+getHeight(), mTextPaint);
            LEFT_START_WIDTH = mTextPaint.measureText(mShowTime) + 10;
        }
        
        // color_type[0] paints the whole area right of the label, and code 0 is skipped below, so
        // those slices keep this colour.
        mPaint.setColor(RecordInfo.color_type[0]);
        canvas.drawRect(LEFT_START_WIDTH, 0, getWidth(), getHeight(), mPaint);
        
        if (null != mRecordInfos && mRecordInfos.length > 0) {
            int total = mRecordInfos.length;
            for (char[] infos : mRecordInfos) {
                if (null != infos) {
                    // Set once, from the first non-null row, as rows × chars per row × 2 slots.
                    // Example: 2 rows of 3 chars give 12, so the first char's low code fills the
                    // band from y = 11·60·H/unit to 12·60·H/unit, and drawing runs from the bottom
                    // slot upward.
                    if (total == mRecordInfos.length) {
                        total = total * infos.length * 2;
                    }
                    for (char c : infos) {

                        // 每个字符的低4位和高4位各表示一段录像类型
                        int index  = c & 0xF;
                        // A code outside 1 to color_type.length − 1 draws nothing but still uses
                        // up its slot.
                        if (index < RecordInfo.color_type.length && index > 0) {
                            mPaint.setColor(RecordInfo.color_type[index]);
                            // This is int arithmetic with the product taken before the division,
                            // so y positions are rounded down to whole pixels.
                            canvas.drawRect(LEFT_START_WIDTH, (total - 1) * 30 * 2 * getHeight() / (mTimeUnit + TOP_TIME_HEIGHT),
                                    getWidth(), total * 30 * 2 * getHeight() / (mTimeUnit + TOP_TIME_HEIGHT), mPaint);
                        }

                        total--;
                        int  index2 =  (c>>4) & 0xF ;
                        if (index2 < RecordInfo.color_type.length && index2 > 0) {
                            mPaint.setColor(RecordInfo.color_type[index2]);
                            canvas.drawRect(LEFT_START_WIDTH, (total - 1) * 30 * 2 * getHeight() / (mTimeUnit + TOP_TIME_HEIGHT),
                                    getWidth(), total * 30 * 2 * getHeight() / (mTimeUnit + TOP_TIME_HEIGHT), mPaint);
                        }
                        total--;
                    }
                }
            }
            // A divider at the label's right edge and a 30 px tick along the bottom, drawn only
            // when data is present.
            canvas.drawLine(LEFT_START_WIDTH, 0, LEFT_START_WIDTH, getHeight(), mLinePaint);
            canvas.drawLine(LEFT_START_WIDTH, getHeight(), LEFT_START_WIDTH + 30, getHeight(), mLinePaint);
        }
        super.onDraw(canvas);
    }
}
