// Stand-in for the XM camera SDK: one config read/write/command request.
package com.manager.device.config;

import com.manager.device.DeviceManager;

public class DevConfigInfo {
    private final DeviceManager.OnDevManagerListener<?> listener;
    private String jsonName;
    private int chnId = -1;
    private int cmdId;
    private String jsonData;
    private int seq;

    private DevConfigInfo(DeviceManager.OnDevManagerListener<?> listener) {
        this.listener = listener;
    }

    public static <T> DevConfigInfo create(DeviceManager.OnDevManagerListener<T> listener) {
        return new DevConfigInfo(listener);
    }

    public DeviceManager.OnDevManagerListener<?> getListener() {
        return listener;
    }

    public String getJsonName() {
        return jsonName;
    }

    public void setJsonName(String jsonName) {
        this.jsonName = jsonName;
    }

    public int getChnId() {
        return chnId;
    }

    public void setChnId(int chnId) {
        this.chnId = chnId;
    }

    public int getCmdId() {
        return cmdId;
    }

    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    /**
     * The timeout is ignored in this stub, and the request is answered without waiting. In the
     * SDK, the value sets how long the request waits for the device's reply.
     */
    public void setTimeOut(int timeOut) {
    }
}
