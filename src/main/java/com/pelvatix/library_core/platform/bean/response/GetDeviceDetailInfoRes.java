/*
 * Types the BaseRes payload as Device, a static wrapper around one GetDeviceListRes.CameraModel,
 * so the device details are reached through getDevice. Because Device is static, it can be built
 * without an enclosing instance, and its empty constructor leaves device null.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetDeviceDetailInfoRes extends BaseRes<GetDeviceDetailInfoRes.Device> {

    public static class Device {

        private GetDeviceListRes.CameraModel device;

        public Device() {
        }

        public Device(GetDeviceListRes.CameraModel device) {
            this.device = device;
        }

        public GetDeviceListRes.CameraModel getDevice() {
            return device;
        }

        public void setDevice(GetDeviceListRes.CameraModel device) {
            this.device = device;
        }

        @Override
        public String toString() {
            return "Device{" +
                    "device=" + device +
                    '}';
        }
    }
}
