/*
 * Carries a battery mode code plus low and high power thresholds as a mutable holder with getters
 * and setters. All three fields default to 0 through the no-argument constructor.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

public class BatteryAndPowerThresholdStatusModel {
    private int batteryModel;
    /**
     * Nothing here enforces that lowPowerThreshold stays at or below highPowerThreshold. A default
     * instance has both set to 0.
     */
    private int lowPowerThreshold;
    private int highPowerThreshold;

    public BatteryAndPowerThresholdStatusModel() {
    }

    /**
     * All three parameters are int, so arguments must follow the order batteryModel, low, high
     * exactly.
     */
    public BatteryAndPowerThresholdStatusModel(int batteryModel, int lowPowerThreshold, int highPowerThreshold) {
        this.batteryModel = batteryModel;
        this.lowPowerThreshold = lowPowerThreshold;
        this.highPowerThreshold = highPowerThreshold;
    }

    public int getBatteryModel() {
        return batteryModel;
    }

    public void setBatteryModel(int batteryModel) {
        this.batteryModel = batteryModel;
    }

    public int getLowPowerThreshold() {
        return lowPowerThreshold;
    }

    public void setLowPowerThreshold(int lowPowerThreshold) {
        this.lowPowerThreshold = lowPowerThreshold;
    }

    public int getHighPowerThreshold() {
        return highPowerThreshold;
    }

    public void setHighPowerThreshold(int highPowerThreshold) {
        this.highPowerThreshold = highPowerThreshold;
    }

    @Override
    public String toString() {
        return "BatteryAndPowerThresholdStatusModel{" +
                "batteryModel=" + batteryModel +
                ", lowPowerThreshold=" + lowPowerThreshold +
                ", highPowerThreshold=" + highPowerThreshold +
                '}';
    }
}
