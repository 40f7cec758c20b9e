/*
 * Groups cruise on/off, pattern and time settings with a battery level in one mutable holder with
 * getters and setters. With the no-argument constructor, the int fields start at 0 and the two
 * time strings start as null. Nothing is checked or parsed here, so callers own the format of the
 * time strings and the meaning of each code.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

public class BatteryAndCruiseStatusModel {

    private int isCruiseOpen;
    private int isCruisePattern;
    private int isCruiseTime;
    /**
     * Kept as raw text. Nothing here checks that it parses or that it falls before endCruiseTime.
     */
    private String startCruiseTime;
    private String endCruiseTime;
    private int batteryLevel;

    public BatteryAndCruiseStatusModel() {
    }

    /**
     * The three int flags come first, then the start and end times, then the battery level. The
     * two String parameters sit side by side, so swapping them compiles silently.
     */
    public BatteryAndCruiseStatusModel(int isCruiseOpen, int isCruisePattern, int isCruiseTime, String startCruiseTime, String endCruiseTime, int batteryLevel) {
        this.isCruiseOpen = isCruiseOpen;
        this.isCruisePattern = isCruisePattern;
        this.isCruiseTime = isCruiseTime;
        this.startCruiseTime = startCruiseTime;
        this.endCruiseTime = endCruiseTime;
        this.batteryLevel = batteryLevel;
    }

    public int getIsCruiseOpen() {
        return isCruiseOpen;
    }

    public void setIsCruiseOpen(int isCruiseOpen) {
        this.isCruiseOpen = isCruiseOpen;
    }

    public int getIsCruisePattern() {
        return isCruisePattern;
    }

    public void setIsCruisePattern(int isCruisePattern) {
        this.isCruisePattern = isCruisePattern;
    }

    public int getIsCruiseTime() {
        return isCruiseTime;
    }

    public void setIsCruiseTime(int isCruiseTime) {
        this.isCruiseTime = isCruiseTime;
    }

    public String getStartCruiseTime() {
        return startCruiseTime;
    }

    public void setStartCruiseTime(String startCruiseTime) {
        this.startCruiseTime = startCruiseTime;
    }

    public String getEndCruiseTime() {
        return endCruiseTime;
    }

    public void setEndCruiseTime(String endCruiseTime) {
        this.endCruiseTime = endCruiseTime;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    /**
     * Wraps both time strings in single quotes, so an unset time shows as 'null'.
     */
    @Override
    public String toString() {
        return "BatteryAndCruiseStatusModel{" +
                "isCruiseOpen=" + isCruiseOpen +
                ", isCruisePattern=" + isCruisePattern +
                ", isCruiseTime=" + isCruiseTime +
                ", startCruiseTime='" + startCruiseTime + '\'' +
                ", endCruiseTime='" + endCruiseTime + '\'' +
                ", batteryLevel=" + batteryLevel +
                '}';
    }
}
