/*
 * Types the BaseRes payload as DeviceIsWarehousingModel, which holds a device's model name, a
 * boolean flag, a DDNS host string, a version, a camera type and an int status. With no explicit
 * constructor, values come only from direct assignment to the public fields or from the setters.
 * DeviceIsWarehousingModel is a non-static inner class, so creating it with new needs an enclosing
 * instance.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetDeviceIsWarehousingStatusRes extends BaseRes<GetDeviceIsWarehousingStatusRes.DeviceIsWarehousingModel> {

    public class DeviceIsWarehousingModel {

        /**
         * 设备型号
         */
        public String modelName;

        /**
         * As a primitive, flag reads false until set; its getter is named isFlag rather than
         * getFlag.
         */
        public boolean flag;//是否录入

        public String ddnsHost;//ddns地址

        public String version;

        public String cameraType;

        /**
         * Also a primitive, so an unset status reads as 0.
         */
        public int status;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getDdnsHost() {
            return ddnsHost;
        }

        public void setDdnsHost(String ddnsHost) {
            this.ddnsHost = ddnsHost;
        }

        public String getCameraType() {
            return cameraType;
        }

        public void setCameraType(String cameraType) {
            this.cameraType = cameraType;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "DeviceIsWarehousingModel{" +
                    "modelName='" + modelName + '\'' +
                    ", flag=" + flag +
                    ", ddnsHost='" + ddnsHost + '\'' +
                    ", version='" + version + '\'' +
                    ", cameraType='" + cameraType + '\'' +
                    ", status=" + status +
                    '}';
        }
    }
}
