/*
 * Constructor-only holder of three raw ints; nothing in the class changes them after construction.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

/**
 * Signal strength with battery level and charging status of a device.
 */
public class BatteryAndSingleStatusModel {

    private int signal;
    private int batteryLevel;
    private int batteryStatus;

    public BatteryAndSingleStatusModel(int signal, int batteryLevel, int batteryStatus) {
        this.signal = signal;
        this.batteryLevel = batteryLevel;
        this.batteryStatus = batteryStatus;
    }
}
