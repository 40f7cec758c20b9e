// Stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting): turns an axis or entry value into its label.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        // MPAndroidChart's default returns String.valueOf(value).
        return new DecimalFormat("#.##").format(value);
    }
}
