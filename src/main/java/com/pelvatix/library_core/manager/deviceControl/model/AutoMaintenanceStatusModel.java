/*
 * Value holder set only by its constructor. enable and cycle are kept as raw ints, and the three
 * times as the strings passed in, unparsed.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

/**
 * Auto maintenance setting: enable as the device reports it, time span, cycle and last run.
 */
public class AutoMaintenanceStatusModel {

    private int enable;
    private String startTime;
    private String endTime;
    private int cycle;
    private String lastTime;

    public AutoMaintenanceStatusModel(int enable, String startTime, String endTime, int cycle, String lastTime) {
        this.enable = enable;
        this.startTime = startTime;
        this.endTime = endTime;
        this.cycle = cycle;
        this.lastTime = lastTime;
    }
}
