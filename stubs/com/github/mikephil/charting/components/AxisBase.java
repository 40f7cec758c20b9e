// Stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting): an axis' range, labels and grid lines.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    private Float customMin;
    private Float customMax;
    private float min;
    private float max;
    private float spaceMin;
    private float spaceMax;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private boolean forceLabels;
    private ValueFormatter valueFormatter = new ValueFormatter();
    public boolean drawGridLines = true;
    public DashPathEffect gridDash;

    public float getAxisMinimum() {
        return min;
    }

    public void setAxisMinimum(float value) {
        customMin = min = value;
    }

    public float getAxisMaximum() {
        return max;
    }

    public void setAxisMaximum(float value) {
        customMax = max = value;
    }

    /** Extra room below the data, as a share of its range, where no minimum is set. */
    public float getSpaceMin() {
        return spaceMin;
    }

    public void setSpaceMin(float share) {
        spaceMin = share;
    }

    public float getSpaceMax() {
        return spaceMax;
    }

    public void setSpaceMax(float share) {
        spaceMax = share;
    }

    public float getGranularity() {
        return granularity;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float step) {
        granularity = step;
        granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    /** With [force] the labels are exactly [count], evenly spread from minimum to maximum; else about [count] at round steps. */
    public void setLabelCount(int count, boolean force) {
        // Only the lower bound is enforced; MPAndroidChart also caps the count at 25.
        labelCount = Math.max(count, 2);
        forceLabels = force;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        // A null formatter is stored as is; MPAndroidChart replaces null with its default
        // formatter.
        valueFormatter = formatter;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** Sets the range from the data's lowest and highest value where no minimum or maximum is set. */
    public void fit(float dataMin, float dataMax) {
        // MPAndroidChart adds spaceMin and spaceMax as plain axis units, not shares of the range,
        // and widens an empty range by 1 on each side.
        float range = dataMax - dataMin;
        min = customMin != null ? customMin : dataMin - spaceMin * range;
        max = customMax != null ? customMax : dataMax + spaceMax * range;
        if (max <= min) max = min + 1f;
    }

    public float[] labels() {
        float step = (max - min) / (labelCount - 1);
        if (!forceLabels) {
            float magnitude = (float) Math.pow(10, Math.floor(Math.log10(step)));
            float r = step / magnitude;
            step = (r <= 1 ? 1 : r <= 2 ? 2 : r <= 5 ? 5 : 10) * magnitude;
        }
        if (granularityEnabled) step = Math.max(step, granularity);
        float first = forceLabels ? min : (float) Math.ceil(min / step) * step;
        int n = (int) Math.floor((max - first) / step + 1e-3) + 1;
        float[] values = new float[Math.max(n, 0)];
        for (int i = 0; i < values.length; i++) values[i] = first + i * step;
        return values;
    }
}
