/*
 * Draws a window of VISIBLE_MILLIS centred on playCalendar, whose instant sits on the red centre
 * line. Region items that overlap the window are filled, and ticks fall every ten minutes, with
 * labels on local whole hours. Drags shift playCalendar and report each step and the release to
 * the listener as copies. setPlayCalendar ignores player updates while a finger is down, and after
 * a drag, until setRefereshPlayTimeWithPlayer re-enables following; setPlayCalendarDirect bypasses
 * both checks.
 */
package com.cytaza.xingfenqinxuan.camerashiyun.timershaft;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.cytaza.xingfenqinxuan.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Horizontal time axis of one day's recordings: the play time sits under the centre line, the
 * recorded spans are filled, and dragging moves the time; the listener hears where it stopped.
 */
public class TimerShaftBar extends View implements TimerShaftInterface {

    private static final long VISIBLE_MILLIS = 2 * TimeAxisUtil.HOUR_TIME_MILLIS;
    private static final long TICK_MILLIS = 10 * 60 * 1000;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint regionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private final float bottomPadding;

    private ArrayList<TimerShaftRegionItem> mTimeShaftItems;
    private TimerShaftBarListener listener;
    private Calendar playCalendar = Calendar.getInstance();
    private boolean dragging;
    /**
     * Cleared on the first touch and set again only by setRefereshPlayTimeWithPlayer, so after a
     * drag the axis stays where the user left it.
     */
    private boolean followPlayer = true;
    private float lastX;

    public TimerShaftBar(Context context) {
        this(context, null);
    }

    public TimerShaftBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimeAxis);
        int alpha = a.getInteger(R.styleable.TimeAxis_TimeAxisAlpha, 255);
        bottomPadding = a.getDimension(R.styleable.TimeAxis_TimeBottomPadding, dp(4));
        linePaint.setColor(a.getColor(R.styleable.TimeAxis_TimeLineColor, Color.GRAY));
        linePaint.setStrokeWidth(a.getDimension(R.styleable.TimeAxis_TimeLineSize, dp(1)));
        textPaint.setColor(a.getColor(R.styleable.TimeAxis_TimeTextColor, Color.DKGRAY));
        textPaint.setTextSize(a.getDimension(R.styleable.TimeAxis_TimeTextSize, dp(11)));
        textPaint.setTextAlign(Paint.Align.CENTER);
        a.recycle();
        linePaint.setAlpha(alpha);
        regionPaint.setColor(Color.argb(alpha / 2, 0x3c, 0x8c, 0xff));
        cursorPaint.setColor(Color.RED);
        cursorPaint.setStrokeWidth(dp(2));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) dp(64), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float millisPerPixel() {
        // Gives the scale of the window across the view's width. Before layout, when the width is
        // 0, it falls back to 1 so nothing divides by zero.
        return getWidth() > 0 ? (float) VISIBLE_MILLIS / getWidth() : 1f;
    }

    private float xOf(long millis) {
        // Maps a time to a pixel measured from the centre. With 1,000 ms per pixel in a
        // 1,000-pixel view, a time 50,000 ms after playCalendar lands at x = 550. Results outside
        // the view are left to the canvas to clip.
        return getWidth() / 2f + (millis - playCalendar.getTimeInMillis()) / millisPerPixel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float base = getHeight() - bottomPadding;
        long left = playCalendar.getTimeInMillis() - (long) (getWidth() / 2f * millisPerPixel());
        long right = left + VISIBLE_MILLIS;
        if (mTimeShaftItems != null) {
            for (TimerShaftRegionItem item : mTimeShaftItems) {
                long start = item.getStartCalendar().getTimeInMillis();
                long end = item.getEndCalendar().getTimeInMillis();
                // Skips spans that lie wholly outside [left, right]; a span crossing an edge is
                // drawn partly off the view.
                if (end >= left && start <= right) {
                    canvas.drawRect(xOf(start), 0, xOf(end), base, regionPaint);
                }
            }
        }
        canvas.drawLine(0, base, getWidth(), base, linePaint);
        // Starts at the last multiple of TICK_MILLIS at or before left. With left = 1,000,000 ms,
        // floorMod gives 400,000, so the first tick is at 600,000. floorMod also stays correct for
        // times before the epoch, where % would be negative.
        for (long tick = left - Math.floorMod(left, TICK_MILLIS); tick <= right; tick += TICK_MILLIS) {
            float x = xOf(tick);
            // Adds the zone offset at that instant so whole hours are judged in local time, not
            // UTC. Those ticks get a taller line (a third of base rather than a sixth) and an
            // HH:mm label above it.
            boolean hour = Math.floorMod(tick + playCalendar.getTimeZone().getOffset(tick), TimeAxisUtil.HOUR_TIME_MILLIS) == 0;
            canvas.drawLine(x, base, x, base - (hour ? base / 3 : base / 6), linePaint);
            if (hour) {
                canvas.drawText(hourFormat.format(tick), x, base - base / 3 - dp(4), textPaint);
            }
        }
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), cursorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                followPlayer = false;
                lastX = event.getX();
                // Keeps a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onTimerShaftBarDown();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger right moves time back: a 10-pixel move at 1,000 ms per pixel
                // takes 10,000 ms off playCalendar. getX() with no index reads the first pointer.
                playCalendar.setTimeInMillis(playCalendar.getTimeInMillis() - (long) ((event.getX() - lastX) * millisPerPixel()));
                lastX = event.getX();
                invalidate();
                if (listener != null) {
                    // The listener gets a clone, so it cannot change the axis's own Calendar.
                    listener.onTimerShaftBarPosChanged((Calendar) playCalendar.clone());
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, lastX jumps to the finger that stays (index 1 if
                // the first lifted, else 0), so the next move does not jump.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is treated like a release, so the stop is reported either way, and
                // followPlayer stays false.
                dragging = false;
                if (listener != null) {
                    listener.onTimerShaftBarUp();
                    listener.onTimerShaftBarStop((Calendar) playCalendar.clone());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void setTimeShaftItems(ArrayList<TimerShaftRegionItem> items) {
        mTimeShaftItems = items;
        invalidate();
    }

    public ArrayList<TimerShaftRegionItem> getmTimeShaftItems() {
        return mTimeShaftItems;
    }

    @Override
    public void setTimerShaftLayoutListener(TimerShaftBarListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the axis to the player's time unless the user is dragging it or has not handed it
     * back with setRefereshPlayTimeWithPlayer.
     */
    @Override
    public void setPlayCalendar(Calendar playCalendar) {
        if (!dragging && followPlayer) {
            setPlayCalendarDirect(playCalendar);
        }
    }

    public void setPlayCalendarDirect(Calendar playCalendar) {
        // Stores a clone so that later changes to the caller's Calendar do not move the axis.
        // postInvalidate lets this be called from a non-UI thread.
        this.playCalendar = (Calendar) playCalendar.clone();
        postInvalidate();
    }

    @Override
    public void setRefereshPlayTimeWithPlayer() {
        followPlayer = true;
    }

    public interface TimerShaftBarListener {
        void onTimerShaftBarStop(Calendar playCalendar);

        void onTimerShaftBarDown();

        void onTimerShaftBarUp();

        void onTimerShaftBarPosChanged(Calendar playCalendar);
    }
}
