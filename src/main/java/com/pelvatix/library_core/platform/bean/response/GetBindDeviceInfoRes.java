/*
 * Types the BaseRes payload as DeviceBindInfo, which holds a device's uid, model name, camera type
 * and an integer ddnsStatus. The fields are public and can also be reached through getters and
 * setters. DeviceBindInfo is a non-static inner class, so building it with new needs an enclosing
 * GetBindDeviceInfoRes instance.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetBindDeviceInfoRes extends BaseRes<GetBindDeviceInfoRes.DeviceBindInfo> {

    public class DeviceBindInfo {

        public int ddnsStatus;
        public String uid;
        public String modelName;
        public String cameraType;

        /**
         * The empty constructor leaves ddnsStatus at 0 and the three strings null.
         */
        public DeviceBindInfo() {
        }

        /**
         * ddnsStatus is taken last even though it is declared first among the fields; the three
         * strings precede it, so a swap among them still compiles.
         */
        public DeviceBindInfo(String uid, String modelName, String cameraType, int ddnsStatus) {
            this.uid = uid;
            this.modelName = modelName;
            this.cameraType = cameraType;
            this.ddnsStatus = ddnsStatus;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getCameraType() {
            return cameraType;
        }

        public void setCameraType(String cameraType) {
            this.cameraType = cameraType;
        }

        public int getDdnsStatus() {
            return ddnsStatus;
        }

        public void setDdnsStatus(int ddnsStatus) {
            this.ddnsStatus = ddnsStatus;
        }

        @Override
        public String toString() {
            return "DeviceBindInfo{" +
                    "uid='" + uid + '\'' +
                    ", modelName='" + modelName + '\'' +
                    ", cameraType='" + cameraType + '\'' +
                    ", ddnsStatus=" + ddnsStatus +
                    '}';
        }
    }
}
