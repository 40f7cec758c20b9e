// Stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting): the data a LineChart draws.
package com.github.mikephil.charting.data;

public class LineData {
    /**
     * Holds one set; MPAndroidChart's holds many.
     */
    public final LineDataSet set;
    public boolean drawValues = true;

    public LineData(LineDataSet set) {
        this.set = set;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
