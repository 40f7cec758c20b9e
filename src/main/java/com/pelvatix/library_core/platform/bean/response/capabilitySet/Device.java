/*
 * Describes device-level hardware capabilities from the Device section of the capability set. It
 * has flags for full-colour night vision, icon control and dormancy, plus nested IO, Led and
 * LowPowerCap blocks. Gson fills each from its JSON key, and several keys differ in case from the
 * field names.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Missing boolean keys read as false and missing nested blocks as null. For example, a device that
 * leaves out CanDormancy is treated as unable to sleep.
 */
public class Device implements Serializable {
    /**
     * 设备支持的输入输出口
     */
    @SerializedName("IO")
    private IO io;
    /**
     * 夜视是否支持全彩
     */
    @SerializedName("Fullcolor")
    private boolean supportFullColor;
    /**
     * 设备可支持的LED灯亮度
     */
    @SerializedName("Led")
    private Led led;
    /**
     * 低功耗相关能力
     */
    @SerializedName("Lowpower")
    private LowPowerCap lowPowerCap;
    /**
     * 设备是否需要进行显示图标的控制
     */
    @SerializedName("ScreenOpIcon")
    private boolean screenOpIcon;
    /**
     * 是否可以休眠
     */
    @SerializedName("CanDormancy")
    private boolean canDormancy;

    public Device() {
    }

    /**
     * The arguments follow the field order. Adding a field means updating this constructor and
     * toString by hand.
     */
    public Device(IO io, boolean supportFullColor, Led led, LowPowerCap lowPowerCap, boolean screenOpIcon, boolean canDormancy) {
        this.io = io;
        this.supportFullColor = supportFullColor;
        this.led = led;
        this.lowPowerCap = lowPowerCap;
        this.screenOpIcon = screenOpIcon;
        this.canDormancy = canDormancy;
    }

    public IO getIo() {
        return io;
    }

    public void setIo(IO io) {
        this.io = io;
    }

    /**
     * Getter names follow the fields, not the keys: Fullcolor is read through isSupportFullColor,
     * and Lowpower through getLowPowerCap.
     */
    public boolean isSupportFullColor() {
        return supportFullColor;
    }

    public void setSupportFullColor(boolean supportFullColor) {
        this.supportFullColor = supportFullColor;
    }

    public Led getLed() {
        return led;
    }

    public void setLed(Led led) {
        this.led = led;
    }

    public LowPowerCap getLowPowerCap() {
        return lowPowerCap;
    }

    public void setLowPowerCap(LowPowerCap lowPowerCap) {
        this.lowPowerCap = lowPowerCap;
    }

    public boolean isScreenOpIcon() {
        return screenOpIcon;
    }

    public void setScreenOpIcon(boolean screenOpIcon) {
        this.screenOpIcon = screenOpIcon;
    }

    public boolean isCanDormancy() {
        return canDormancy;
    }

    public void setCanDormancy(boolean canDormancy) {
        this.canDormancy = canDormancy;
    }

    @Override
    public String toString() {
        return "Device{" +
                "io=" + io +
                ", supportFullColor=" + supportFullColor +
                ", led=" + led +
                ", lowPowerCap=" + lowPowerCap +
                ", screenOpIcon=" + screenOpIcon +
                ", canDormancy=" + canDormancy +
                '}';
    }
}
