/*
 * Top-level body of a capability-set response. Gson binds the JSON keys "DevInfo", "Cap" and
 * "FacModel" to the three fields below, and plain getters and setters expose them to callers.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceCapabilitySet implements Serializable {

    @SerializedName("DevInfo")
    private DevInfo devInfo;
    @SerializedName("Cap")
    private Cap cap;
    @SerializedName("FacModel")
    private String facModel;

    /**
     * Gson can build the object through this no-argument constructor and then fill each field from
     * its key. A key absent from the JSON leaves its field null, so callers must null-check before
     * reading any of the three.
     */
    public DeviceCapabilitySet() {
    }

    public DeviceCapabilitySet(DevInfo devInfo, Cap cap, String facModel) {
        this.devInfo = devInfo;
        this.cap = cap;
        this.facModel = facModel;
    }

    public String getFacModel() {
        return facModel;
    }

    public void setFacModel(String facModel) {
        this.facModel = facModel;
    }

    public void setDevInfo(DevInfo devInfo) {
        this.devInfo = devInfo;
    }

    public DevInfo getDevInfo() {
        return devInfo;
    }

    public void setCap(Cap cap) {
        this.cap = cap;
    }

    public Cap getCap() {
        return cap;
    }

    @Override
    public String toString() {
        return "DeviceCapabilitySet{" +
                "DevInfo=" + devInfo +
                ", Cap=" + cap +
                ", FacModel='" + facModel + '\'' +
                '}';
    }
}
