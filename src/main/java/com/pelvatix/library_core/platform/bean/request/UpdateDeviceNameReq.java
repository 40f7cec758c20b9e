/*
 * Request body renaming the device with the given uid to deviceName.
 */
package com.pelvatix.library_core.platform.bean.request;

public class UpdateDeviceNameReq {
    private String uid;
    private String deviceName;

    public UpdateDeviceNameReq(String uid, String deviceName) {
        this.uid = uid;
        this.deviceName = deviceName;
    }
}
