/*
 * Describes cruise support: whether the device can cruise and the most preset points a cruise may
 * use. These are read from the keys enable and MaxPresets.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Cruise implements Serializable {
    /**
     * 最大巡航预设点数
     */
    @SerializedName("MaxPresets")
    private int maxPresets;
    /**
     * 设备是否支持巡航
     */
    private boolean enable;

    public Cruise() {
    }

    public Cruise(int maxPresets, boolean enable) {
        this.maxPresets = maxPresets;
        this.enable = enable;
    }

    /**
     * Reads 0 when the MaxPresets key is absent. Nothing here ties the count to enable, so a
     * disabled cruise can still report one.
     */
    public int getMaxPresets() {
        return maxPresets;
    }

    public void setMaxPresets(int maxPresets) {
        this.maxPresets = maxPresets;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return "Cruise{" +
                "maxPresets=" + maxPresets +
                ", enable=" + enable +
                '}';
    }
}
