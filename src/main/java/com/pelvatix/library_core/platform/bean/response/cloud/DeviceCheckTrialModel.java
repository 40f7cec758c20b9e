/*
 * Wraps one int flag saying whether the device has used a trial cloud package, 0 for no and 1 for
 * yes; GetDeviceCheckTrialRes carries it.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

public class DeviceCheckTrialModel {
    /**
     * 是否试用过设备know-how云套餐,0-没有，1-有
     */
    private int isTrial;

    /**
     * Stores the int as given, with no range check.
     */
    public DeviceCheckTrialModel(int isTrial) {
        this.isTrial = isTrial;
    }

    public int getIsTrial() {
        return isTrial;
    }

    public void setIsTrial(int isTrial) {
        this.isTrial = isTrial;
    }

    @Override
    public String toString() {
        return "DeviceCheckTrialModel{" +
                "isTrial=" + isTrial +
                '}';
    }
}
