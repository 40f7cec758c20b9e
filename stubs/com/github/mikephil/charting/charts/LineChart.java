// Stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting): a View that draws a line data set with Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The chart offers no touch gestures (drag, zoom, highlight): these switches have nothing to turn off.
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /** The description carries no text here, so only its switch exists. */
    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data MPAndroidChart draws its no-data text in the middle of the view; this stub
        // leaves the view blank.
        if (data == null || data.set == null) return;
        LineDataSet set = data.set;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (Entry e : set.entries) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
        if (set.entries.isEmpty()) xMin = xMax = yMin = yMax = 0;
        xAxis.fit(xMin, xMax);
        axisLeft.fit(yMin, yMax);
        axisRight.fit(yMin, yMax);
        float text = 10 * dp;
        paint.setTextSize(text);
        boolean showLegend = legend.isEnabled() && set.label != null && !set.label.isEmpty();
        RectF area = new RectF(getPaddingLeft(), getPaddingTop() + text, getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - text - (showLegend ? 2 * text : 0));
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xAxis.isEnabled()) {
            if (xBottom) area.bottom -= 1.5f * text; else area.top += 1.5f * text;
        }
        area.left += labelRoom(axisLeft);
        area.right -= labelRoom(axisRight);
        drawYAxis(canvas, axisLeft, area, true);
        drawYAxis(canvas, axisRight, area, false);
        if (xAxis.isEnabled()) drawXAxis(canvas, area, xBottom);
        drawSet(canvas, set, area);
        if (showLegend) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            float y = getHeight() - getPaddingBottom() - text;
            canvas.drawRect(area.left, y - text, area.left + text, y, paint);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(set.label, area.left + 1.5f * text, y, paint);
        }
    }

    private float labelRoom(YAxis axis) {
        if (!axis.isEnabled() || axis.labelPosition == YAxis.YAxisLabelPosition.INSIDE_CHART) return 0;
        float widest = 0;
        for (float v : axis.labels()) widest = Math.max(widest, paint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        return widest + 4 * dp;
    }

    private float px(float x, RectF area) {
        return area.left + (x - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * area.width();
    }

    private float py(AxisBase axis, float y, RectF area) {
        return area.bottom - (y - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * area.height();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF area, boolean left) {
        if (!axis.isEnabled()) return;
        boolean outside = axis.labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        paint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? area.left + (outside ? -2 : 2) * dp : area.right + (outside ? 2 : -2) * dp;
        for (float v : axis.labels()) {
            float y = py(axis, v, area);
            if (axis.drawGridLines) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
                paint.setPathEffect(axis.gridDash);
                Path line = new Path();
                line.moveTo(area.left, y);
                line.lineTo(area.right, y);
                canvas.drawPath(line, paint);
                paint.setPathEffect(null);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v), labelX, y + paint.getTextSize() / 3, paint);
        }
    }

    private void drawXAxis(Canvas canvas, RectF area, boolean bottom) {
        paint.setTextAlign(Paint.Align.CENTER);
        float y = bottom ? area.bottom + 1.2f * paint.getTextSize() : area.top - 0.5f * paint.getTextSize();
        for (float v : xAxis.labels()) {
            float x = px(v, area);
            if (xAxis.drawGridLines) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, area.top, x, area.bottom, paint);
            }
            String label = xAxis.getValueFormatter().getFormattedValue(v);
            // MPAndroidChart shifts only the first and last labels when this is on; here every
            // label is clamped so that its half width stays inside the view.
            if (xAxis.avoidFirstLastClipping) {
                float half = paint.measureText(label) / 2;
                x = Math.max(half, Math.min(getWidth() - half, x));
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(label, x, y, paint);
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set, RectF area) {
        if (set.entries.isEmpty()) return;
        Path line = new Path();
        for (int i = 0; i < set.entries.size(); i++) {
            Entry e = set.entries.get(i);
            if (i == 0) line.moveTo(px(e.getX(), area), py(axisLeft, e.getY(), area));
            else line.lineTo(px(e.getX(), area), py(axisLeft, e.getY(), area));
        }
        if (set.drawFilled) {
            Path fill = new Path(line);
            fill.lineTo(px(set.entries.get(set.entries.size() - 1).getX(), area), area.bottom);
            fill.lineTo(px(set.entries.get(0).getX(), area), area.bottom);
            fill.close();
            canvas.save();
            canvas.clipPath(fill);
            if (set.fillDrawable != null) {
                set.fillDrawable.setBounds((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
                set.fillDrawable.draw(canvas);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.fillColor != null ? set.fillColor : set.getColor());
                // The fill alpha is fixed at 85; in MPAndroidChart it is the data set's fill
                // alpha, which is 85 by default but can be changed.
                paint.setAlpha(85);
                canvas.drawRect(area, paint);
            }
            canvas.restore();
        }
        paint.setStyle(Paint.Style.STROKE);
        // The line is always 1 dp wide; MPAndroidChart takes the data set's line width, 2.5 dp by
        // default.
        paint.setStrokeWidth(dp);
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : set.entries) {
            float x = px(e.getX(), area), y = py(axisLeft, e.getY(), area);
            // Circles are solid, in the line colour, with a 4 dp radius, while MPAndroidChart by
            // default draws 8 dp circles in their own colour with a hole.
            if (set.drawCircles) canvas.drawCircle(x, y, 4 * dp, paint);
            // Values are formatted with the left axis' formatter; MPAndroidChart uses the data
            // set's own value formatter.
            if (data.drawValues) canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(e.getY()), x, y - 5 * dp, paint);
        }
    }
}
