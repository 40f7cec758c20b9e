/*
 * Holds an enable flag, an integer width and height, and five further boolean flags, all read from
 * JSON by Gson.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoOutBean implements Serializable {

    private boolean enable;
    private int width;
    private int height;

    /**
     * The remaining keys are lowercase or snake_case, as in "screen_off", so they are mapped
     * explicitly.
     */
    @SerializedName("multicall")
    private boolean multiCall;

    @SerializedName("devcall")
    private boolean devCall;

    @SerializedName("harddec")
    private boolean hardDec;

    @SerializedName("screen_off")
    private boolean screenOff;

    /**
     * The key is spelled "bgPicChangable". Only the annotation value must match the incoming JSON.
     */
    @SerializedName("bgPicChangable")
    private boolean bgPicChangeable;

    public VideoOutBean() {
    }

    /**
     * Arguments follow field order, with the two ints second and third. The six booleans share one
     * type, so a misordered call still compiles.
     */
    public VideoOutBean(boolean enable, int width, int height, boolean multiCall, boolean devCall, boolean hardDec, boolean screenOff, boolean bgPicChangeable) {
        this.enable = enable;
        this.width = width;
        this.height = height;
        this.multiCall = multiCall;
        this.devCall = devCall;
        this.hardDec = hardDec;
        this.screenOff = screenOff;
        this.bgPicChangeable = bgPicChangeable;
    }

    /**
     * enable has only a getter, so code outside this class can set it only through the constructor
     * or Gson parsing, which writes fields directly.
     */
    public boolean isEnable() {
        return enable;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isMultiCall() {
        return multiCall;
    }

    public void setMultiCall(boolean multiCall) {
        this.multiCall = multiCall;
    }

    public boolean isDevCall() {
        return devCall;
    }

    public void setDevCall(boolean devCall) {
        this.devCall = devCall;
    }

    public boolean isHardDec() {
        return hardDec;
    }

    public void setHardDec(boolean hardDec) {
        this.hardDec = hardDec;
    }

    public boolean isScreenOff() {
        return screenOff;
    }

    public void setScreenOff(boolean screenOff) {
        this.screenOff = screenOff;
    }

    public boolean isBgPicChangeable() {
        return bgPicChangeable;
    }

    public void setBgPicChangeable(boolean bgPicChangeable) {
        this.bgPicChangeable = bgPicChangeable;
    }

    @Override
    public String toString() {
        return "VideoOutBean{" +
                "enable=" + enable +
                ", width=" + width +
                ", height=" + height +
                ", multiCall=" + multiCall +
                ", devCall=" + devCall +
                ", hardDec=" + hardDec +
                ", screenOff=" + screenOff +
                ", bgPicChangeable=" + bgPicChangeable +
                '}';
    }
}
