/*
 * Holds the alert-alarm part of the Alarm capability: a list of integer mode codes, an enable flag
 * and an AlertAlarmOptions block. No SerializedName is used, so the JSON keys match the field
 * names.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Renaming a field here also renames its JSON key, so keep the names mode, enable and options
 * unless the server changes them.
 */
public class AlertAlarm implements Serializable {
    /**
     * 报警方式
     */
    private ArrayList<Integer> mode;
    /**
     * 是否支持警戒报警
     */
    private boolean enable;
    /**
     * 支持的报警上报方式
     */
    private AlertAlarmOptions options;

    public AlertAlarm() {
    }

    public AlertAlarm(ArrayList<Integer> mode, boolean enable, AlertAlarmOptions options) {
        this.mode = mode;
        this.enable = enable;
        this.options = options;
    }

    public ArrayList<Integer> getMode() {
        return mode;
    }

    public void setMode(ArrayList<Integer> mode) {
        this.mode = mode;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public AlertAlarmOptions getOptions() {
        return options;
    }

    public void setOptions(AlertAlarmOptions options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return "AlertAlarm{" +
                "mode=" + mode +
                ", enable=" + enable +
                ", options=" + options +
                '}';
    }
}
