// Stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting): a part of a chart that can be switched off.
package com.github.mikephil.charting.components;

/**
 * Concrete here; abstract in MPAndroidChart.
 */
public class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
