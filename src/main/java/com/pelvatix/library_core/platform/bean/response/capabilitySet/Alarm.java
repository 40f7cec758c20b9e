/*
 * Lists which alarm detections a device supports, read by Gson from capitalised JSON keys into
 * four booleans plus a nested AlertAlarm block. Cap holds one of these under its Alarm key.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An absent detection key leaves its boolean false, so missing and unsupported look the same to
 * callers. An absent AlertAlarm key leaves alertAlarm null.
 */
public class Alarm implements Serializable {
    /**
     * 是否支持声音侦测
     */
    @SerializedName("SoundDetect")
    private boolean soundDetect;
    /**
     * 是否支持人形侦测
     */
    @SerializedName("PersonDetect")
    private boolean personDetect;
    /**
     * 是否支持画面侦测
     */
    @SerializedName("MotionDetect")
    private boolean motionDetect;
    /**
     * 是否支持 PIR 侦测
     */
    @SerializedName("PirDetect")
    private boolean pirDetect;
    /**
     * 警戒报警
     */
    @SerializedName("AlertAlarm")
    private AlertAlarm alertAlarm;

    public Alarm() {
    }

    /**
     * The argument order is sound, person, motion, PIR, then alert alarm. Swapping two booleans
     * still compiles, so match this order when building values by hand.
     */
    public Alarm(boolean soundDetect, boolean personDetect, boolean motionDetect, boolean pirDetect, AlertAlarm alertAlarm) {
        this.soundDetect = soundDetect;
        this.personDetect = personDetect;
        this.motionDetect = motionDetect;
        this.pirDetect = pirDetect;
        this.alertAlarm = alertAlarm;
    }

    public boolean isSoundDetect() {
        return soundDetect;
    }

    public void setSoundDetect(boolean soundDetect) {
        this.soundDetect = soundDetect;
    }

    public boolean isPersonDetect() {
        return personDetect;
    }

    public void setPersonDetect(boolean personDetect) {
        this.personDetect = personDetect;
    }

    public boolean isMotionDetect() {
        return motionDetect;
    }

    public void setMotionDetect(boolean motionDetect) {
        this.motionDetect = motionDetect;
    }

    public boolean isPirDetect() {
        return pirDetect;
    }

    public void setPirDetect(boolean pirDetect) {
        this.pirDetect = pirDetect;
    }

    /**
     * Callers must null-check the result before reading mode, enable or options from it.
     */
    public AlertAlarm getAlertAlarm() {
        return alertAlarm;
    }

    public void setAlertAlarm(AlertAlarm alertAlarm) {
        this.alertAlarm = alertAlarm;
    }

    /**
     * Prints the nested AlertAlarm through its own toString, so a missing block shows as null.
     */
    @Override
    public String toString() {
        return "Alarm{" +
                "soundDetect=" + soundDetect +
                ", personDetect=" + personDetect +
                ", motionDetect=" + motionDetect +
                ", pirDetect=" + pirDetect +
                ", alertAlarm=" + alertAlarm +
                '}';
    }
}
