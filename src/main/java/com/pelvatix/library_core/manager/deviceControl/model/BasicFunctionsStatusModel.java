/*
 * Holds ten integer settings and readings for a device in one mutable value object, each with a
 * plain getter and setter. Values are stored exactly as given. Nothing checks ranges or links
 * between fields, so callers must agree on what each number means. The no-argument constructor
 * leaves every field at 0, and the full constructor fills all ten in one call. toString then
 * renders them for logs.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

public class BasicFunctionsStatusModel {
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly without going through the setters.
     */
    int videoFlip;
    int videoWatermark;
    int devDormancy;
    int antiFlicker;
    int devVolume;
    int devIndicator;
    int batteryModel;
    /**
     * Stored as a bare int; this class does not fix a unit for it.
     */
    int devDormancyTimeout;
    int nightVisionMode;
    int batteryLevel;

    public BasicFunctionsStatusModel() {
    }

    /**
     * Parameter order matches field order. All ten parameters are int, so swapping two arguments
     * still compiles; check positions carefully when calling.
     */
    public BasicFunctionsStatusModel(int videoFlip, int videoWatermark, int devDormancy, int antiFlicker, int devVolume, int devIndicator, int batteryModel, int devDormancyTimeout, int nightVisionMode, int batteryLevel) {
        this.videoFlip = videoFlip;
        this.videoWatermark = videoWatermark;
        this.devDormancy = devDormancy;
        this.antiFlicker = antiFlicker;
        this.devVolume = devVolume;
        this.devIndicator = devIndicator;
        this.batteryModel = batteryModel;
        this.devDormancyTimeout = devDormancyTimeout;
        this.nightVisionMode = nightVisionMode;
        this.batteryLevel = batteryLevel;
    }

    public int getVideoFlip() {
        return videoFlip;
    }

    public void setVideoFlip(int videoFlip) {
        this.videoFlip = videoFlip;
    }

    public int getVideoWatermark() {
        return videoWatermark;
    }

    public void setVideoWatermark(int videoWatermark) {
        this.videoWatermark = videoWatermark;
    }

    public int getDevDormancy() {
        return devDormancy;
    }

    public void setDevDormancy(int devDormancy) {
        this.devDormancy = devDormancy;
    }

    public int getAntiFlicker() {
        return antiFlicker;
    }

    public void setAntiFlicker(int antiFlicker) {
        this.antiFlicker = antiFlicker;
    }

    public int getDevVolume() {
        return devVolume;
    }

    public void setDevVolume(int devVolume) {
        this.devVolume = devVolume;
    }

    public int getDevIndicator() {
        return devIndicator;
    }

    public void setDevIndicator(int devIndicator) {
        this.devIndicator = devIndicator;
    }

    public int getBatteryModel() {
        return batteryModel;
    }

    public void setBatteryModel(int batteryModel) {
        this.batteryModel = batteryModel;
    }

    public int getDevDormancyTimeout() {
        return devDormancyTimeout;
    }

    public void setDevDormancyTimeout(int devDormancyTimeout) {
        this.devDormancyTimeout = devDormancyTimeout;
    }

    public int getNightVisionMode() {
        return nightVisionMode;
    }

    public void setNightVisionMode(int nightVisionMode) {
        this.nightVisionMode = nightVisionMode;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    /**
     * Builds one line from all ten fields in declaration order. For example, a default instance
     * prints videoFlip=0 through batteryLevel=0. The output is meant for logging and is not built
     * to be parsed back.
     */
    @Override
    public String toString() {
        return "BasicFunctionsStatusModel{" +
                "videoFlip=" + videoFlip +
                ", videoWatermark=" + videoWatermark +
                ", devDormancy=" + devDormancy +
                ", antiFlicker=" + antiFlicker +
                ", devVolume=" + devVolume +
                ", devIndicator=" + devIndicator +
                ", batteryModel=" + batteryModel +
                ", devDormancyTimeout=" + devDormancyTimeout +
                ", nightVisionMode=" + nightVisionMode +
                ", batteryLevel=" + batteryLevel +
                '}';
    }
}
