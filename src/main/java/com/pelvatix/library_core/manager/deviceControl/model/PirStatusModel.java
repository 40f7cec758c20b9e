/*
 * Combines a PirData object with sound and light alert flags, a sound volume, motion tracking and
 * a battery level in one mutable holder. It implements Serializable, so Java serialization also
 * writes the object held in pirData. After the no-argument constructor, pirData is null and the
 * int fields start at 0.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

import com.pelvatix.library_core.platform.bean.response.ipcTransmit.PirData;

import java.io.Serializable;

public class PirStatusModel implements Serializable {
    /**
     * The setter stores the reference it is given and the getter returns that same reference.
     * Changes made through either one show up here.
     */
    private PirData pirData;
    private int pirSoundAlertsEnable;
    private int pirSoundAlertsVolume;
    private int pirLightAlertsEnable;
    private int motionTrack;
    private int batteryLevel;

    public PirStatusModel() {
    }

    /**
     * Six parameters: the PirData object first, then five int values in field order.
     */
    public PirStatusModel(PirData pirData, int pirSoundAlertsEnable, int pirSoundAlertsVolume, int pirLightAlertsEnable, int motionTrack, int batteryLevel) {
        this.pirData = pirData;
        this.pirSoundAlertsEnable = pirSoundAlertsEnable;
        this.pirSoundAlertsVolume = pirSoundAlertsVolume;
        this.pirLightAlertsEnable = pirLightAlertsEnable;
        this.motionTrack = motionTrack;
        this.batteryLevel = batteryLevel;
    }

    public PirData getPirData() {
        return pirData;
    }

    public void setPirData(PirData pirData) {
        this.pirData = pirData;
    }

    public int getPirSoundAlertsEnable() {
        return pirSoundAlertsEnable;
    }

    public void setPirSoundAlertsEnable(int pirSoundAlertsEnable) {
        this.pirSoundAlertsEnable = pirSoundAlertsEnable;
    }

    public int getPirSoundAlertsVolume() {
        return pirSoundAlertsVolume;
    }

    public void setPirSoundAlertsVolume(int pirSoundAlertsVolume) {
        this.pirSoundAlertsVolume = pirSoundAlertsVolume;
    }

    public int getPirLightAlertsEnable() {
        return pirLightAlertsEnable;
    }

    public void setPirLightAlertsEnable(int pirLightAlertsEnable) {
        this.pirLightAlertsEnable = pirLightAlertsEnable;
    }

    public int getMotionTrack() {
        return motionTrack;
    }

    public void setMotionTrack(int motionTrack) {
        this.motionTrack = motionTrack;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    @Override
    public String toString() {
        // pirData is appended through its own toString, or as null when it is unset.
        return "PirStatusModel{" +
                "pirData=" + pirData +
                ", pirSoundAlertsEnable=" + pirSoundAlertsEnable +
                ", pirSoundAlertsVolume=" + pirSoundAlertsVolume +
                ", pirLightAlertsEnable=" + pirLightAlertsEnable +
                ", motionTrack=" + motionTrack +
                ", batteryLevel=" + batteryLevel +
                '}';
    }
}
