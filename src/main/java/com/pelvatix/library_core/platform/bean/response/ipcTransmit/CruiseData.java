/*
 * Holds the cruise settings that DeviceUploadParam.getCruise builds with Gson from its unescaped
 * JSON string. Gson fills the fields by reflection under their exact names, so each field name
 * must match its JSON key. A key that is absent leaves its int at 0 or its String at null.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

public class CruiseData {
    private int cruise_enable;//巡航是否启用
    private int cruise_mode;//巡航机位
    private int cruise_time_mode;//巡航模式
    /**
     * The start and end times are kept exactly as the JSON strings give them. Nothing in this
     * class parses them, checks their format, or checks that start comes before end.
     */
    private String cruise_time_start;//巡航时间开始
    private String cruise_time_end;//巡航时间结束

    public int getCruise_enable() {
        return cruise_enable;
    }

    public void setCruise_enable(int cruise_enable) {
        this.cruise_enable = cruise_enable;
    }

    public int getCruise_mode() {
        return cruise_mode;
    }

    public void setCruise_mode(int cruise_mode) {
        this.cruise_mode = cruise_mode;
    }

    public int getCruise_time_mode() {
        return cruise_time_mode;
    }

    public void setCruise_time_mode(int cruise_time_mode) {
        this.cruise_time_mode = cruise_time_mode;
    }

    public String getCruise_time_start() {
        return cruise_time_start;
    }

    public void setCruise_time_start(String cruise_time_start) {
        this.cruise_time_start = cruise_time_start;
    }

    public String getCruise_time_end() {
        return cruise_time_end;
    }

    public void setCruise_time_end(String cruise_time_end) {
        this.cruise_time_end = cruise_time_end;
    }
}
