/*
 * Pairs an integer read from the "NetList" key with the string under "NetInfo".
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Network implements Serializable {

    /**
     * The key is bound to an int, so Gson expects a single JSON number here. A JSON array under
     * this key fails to parse, and an absent key leaves 0.
     */
    @SerializedName("NetList")
    private int netType;

    @SerializedName("NetInfo")
    private String netInfo;

    public Network() {
    }

    public Network(int netType, String netInfo) {
        this.netType = netType;
        this.netInfo = netInfo;
    }

    public int getNetType() {
        return netType;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public String getNetInfo() {
        return netInfo;
    }

    public void setNetInfo(String netInfo) {
        this.netInfo = netInfo;
    }

    @Override
    public String toString() {
        return "Network{" +
                "netType=" + netType +
                ", netInfo='" + netInfo + '\'' +
                '}';
    }
}
