// Stand-in for the XM camera SDK: the devices known to the SDK and the record minutes of the last search.
package com.manager.db;

import com.lib.FunSDK;
import com.lib.sdk.struct.SDBDeviceInfo;
import com.manager.device.idr.IdrDefine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DevDataCenter {
    private static final DevDataCenter INSTANCE = new DevDataCenter();
    private final Map<String, XMDevInfo> devs = new LinkedHashMap<>();
    private final TreeMap<Integer, Boolean> hasRecordFile = new TreeMap<>();
    private int loginType;

    public static DevDataCenter getInstance() {
        return INSTANCE;
    }

    public XMDevInfo getDevInfo(String devId) {
        return devs.get(devId);
    }

    public List<String> getDevList() {
        return new ArrayList<>(devs.keySet());
    }

    public void addDevSyncToSDK(SDBDeviceInfo info, OnAddDevListener listener) {
        XMDevInfo dev = new XMDevInfo();
        dev.sdbDevInfoToXMDevInfo(info);
        devs.put(dev.getDevId(), dev);
        FunSDK.DevSetDevInfoToLocal(dev.getDevId(), dev.getDevUserName(), dev.getDevPassword(), dev.getDevToken());
        if (listener != null) listener.onResult(true, 0);
    }

    public void removeDev(String devId) {
        devs.remove(devId);
    }

    public TreeMap<Integer, Boolean> getHasRecordFile() {
        return hasRecordFile;
    }

    public void setHasRecordFile(int slot, boolean has) {
        hasRecordFile.put(slot, has);
    }

    public int getDevType(String devId) {
        XMDevInfo d = devs.get(devId);
        return d == null ? 0 : d.getDevType();
    }

    public boolean isLowPowerDev(String devId) {
        return IdrDefine.isIDR(getDevType(devId));
    }

    public boolean isLowPowerDevByPid(String pid) {
        return false;
    }

    public boolean isLoginByAccount() {
        return loginType == 1;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getAccessToken() {
        return null;
    }

    public interface OnAddDevListener {
        void onResult(boolean isSuccess, int errorId);
    }
}
