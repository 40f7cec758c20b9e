/*
 * Constructor-only pair of raw ints that the class never changes afterwards.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

/**
 * Battery level and charging status of a device.
 */
public class BatteryStatusModel {

    private int batteryLevel;
    private int batteryStatus;

    public BatteryStatusModel(int batteryLevel, int batteryStatus) {
        this.batteryLevel = batteryLevel;
        this.batteryStatus = batteryStatus;
    }
}
