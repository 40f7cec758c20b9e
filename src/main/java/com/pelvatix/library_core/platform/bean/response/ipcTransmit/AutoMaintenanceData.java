/*
 * Read-only view of a device's auto maintenance setting: an int enable flag, a start time, an end
 * time and the last run kept as strings, and an int cycle.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

/**
 * Auto maintenance setting of a device as uploaded in auto_maintenance.
 */
public class AutoMaintenanceData {

    private int enable;
    private String starttime;
    private String endtime;
    private int cycle;
    private String lasttime;

    public int getEnable() {
        return enable;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getCycle() {
        return cycle;
    }

    public String getLasttime() {
        return lasttime;
    }
}
