/*
 * Read-only schedule entry that is Serializable, so it can be handed between components as a
 * whole.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

import java.io.Serializable;

/**
 * One PIR defence schedule: id, enable, week days and a daily time span.
 */
public class DefenseModel implements Serializable {

    private int id;
    private int enable;
    private int[] week;
    private String time_start;
    private String time_end;

    public int getId() {
        return id;
    }

    public int getEnable() {
        return enable;
    }

    /**
     * Returns the stored array itself, so changing its items changes this model.
     */
    public int[] getWeek() {
        return week;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTime_end() {
        return time_end;
    }
}
