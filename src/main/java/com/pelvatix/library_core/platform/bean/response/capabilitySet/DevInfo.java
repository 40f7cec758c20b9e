/*
 * Carries hardware identifiers for a device: a CPU id, a flash id and an SDK model string. There
 * are no SerializedName annotations, so Gson matches the JSON keys cpuID, flashID and SDKModel
 * exactly, including case.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

public class DevInfo implements Serializable {

    private String cpuID;
    private String flashID;
    private String SDKModel;

    public DevInfo() {
    }

    /**
     * The third argument goes to SDKModel without a this. prefix. That works only because the
     * parameter name differs in case from the field.
     */
    public DevInfo(String cpuID, String flashID, String sdkModel) {
        this.cpuID = cpuID;
        this.flashID = flashID;
        SDKModel = sdkModel;
    }

    public void setCpuID(String CpuID) {
        this.cpuID = CpuID;
    }

    public String getCpuID() {
        return cpuID;
    }

    public String getFlashID() {
        return flashID;
    }

    public void setFlashID(String flashID) {
        this.flashID = flashID;
    }

    public void setSDKModel(String SDKModel) {
        this.SDKModel = SDKModel;
    }

    public String getSDKModel() {
        return SDKModel;
    }

    @Override
    public String toString() {
        return "DevInfo{" +
                "cpuID='" + cpuID + '\'' +
                ", flashID='" + flashID + '\'' +
                ", SDKModel='" + SDKModel + '\'' +
                '}';
    }
}
