/*
 * Wraps one int flag saying whether the device counts as new, meaning it was added after cloud
 * service opened; GetDeviceIsCloudNewRes carries it.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

public class DeviceIsCloudNewModel {
    /**
     * 设备当前是否为新设备
     * 新设备是开通云服务后的设备为新设备,开通云服务前的设备为老设备
     */
    private int isCloudNew;

    /**
     * Stores the flag as given, with no check of its value.
     */
    public DeviceIsCloudNewModel(int isCloudNew) {
        this.isCloudNew = isCloudNew;
    }

    public int getIsCloudNew() {
        return isCloudNew;
    }

    public void setIsCloudNew(int isCloudNew) {
        this.isCloudNew = isCloudNew;
    }

    @Override
    public String toString() {
        return "DeviceIsCloudNewModel{" +
                "isCloudNew=" + isCloudNew +
                '}';
    }
}
