/*
 * Types the BaseRes payload as DeviceBindInfo, an inner record of a device's uuid, default name
 * and wanip string. DeviceBindInfo is a non-static inner class, so creating one with new needs an
 * enclosing BindDeviceRes instance.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class BindDeviceRes extends BaseRes<BindDeviceRes.DeviceBindInfo> {

    /**
     * The fields are public and also wrapped by getters and setters, and both routes read and
     * write the same values.
     */
    public class DeviceBindInfo {

        public String uuid;
        public String defaultName;
        public String wanip;

        public DeviceBindInfo() {
        }

        /**
         * Parameters follow the order uuid, defaultName, wanip; all three are Strings, so a swap
         * is not caught at compile time.
         */
        public DeviceBindInfo(String uuid, String defaultName, String wanip) {
            this.uuid = uuid;
            this.defaultName = defaultName;
            this.wanip = wanip;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getDefaultName() {
            return defaultName;
        }

        public void setDefaultName(String defaultName) {
            this.defaultName = defaultName;
        }

        public String getWanip() {
            return wanip;
        }

        public void setWanip(String wanip) {
            this.wanip = wanip;
        }

        @Override
        public String toString() {
            return "DeviceBindInfo{" +
                    "uuid='" + uuid + '\'' +
                    ", defaultName='" + defaultName + '\'' +
                    ", wanip='" + wanip + '\'' +
                    '}';
        }
    }
}
