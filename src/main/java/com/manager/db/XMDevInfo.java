/*
 * Holds one device's identity, login credentials, state flags and system beans, and keeps an
 * SDBDeviceInfo record alongside them. Three converters fill the object from a LAN search result,
 * an existing SDBDeviceInfo, or a share record. The LAN and share converters build a fresh
 * SDBDeviceInfo, while the SDB converter adopts the object it is given. The user name and password
 * getters fall back to FunSDK lookups keyed by devId, so devId must be set first for that fallback
 * to run. setDevUserName and setDevName also write into the record once one exists.
 */
package com.manager.db;

import android.text.TextUtils;

import com.basic.G;
import com.lib.FunSDK;
import com.lib.sdk.bean.SystemFunctionBean;
import com.lib.sdk.bean.SystemInfoBean;
import com.lib.sdk.bean.SystemInfoExBean;
import com.lib.sdk.bean.share.OtherShareDevUserBean;
import com.lib.sdk.struct.SDBDeviceInfo;
import com.lib.sdk.struct.SDK_CONFIG_NET_COMMON_V2;
import com.utils.XUtils;

public class XMDevInfo {

    private String devId;   // 设备平台ID

    private String devIp;    // 设备IP地址 (局域网地址)

    /**
     * Set only through setDevPort; the LAN converter puts the TCP port into sdbDevInfo instead,
     * and getIpPort reads it from there.
     */
    private int devPort;
    /**
     * Starts as "admin", which getDevUserName treats the same as empty and tries to replace with
     * the locally stored name.
     */
    private String devUserName = "admin";
    private String devPassword = "";
    private String devName;  // 设备名称
    private int devType;      // 设备类型
    private String pid;        // 设备型号
    private String mac;
    private String bleMac;
    private String devToken;

    // 设备在线状态
    private int devState = 0;

    private int devMasterCtrlState = 0;

    //云服务相关
    private int cloudState = 0;
    private int cloudExpired;
    private String cloudCryNum;

    /**
     * Values meant for cloudState; the field's initial 0 equals CLOUD_GET_STATE.
     */
    public static final int CLOUD_NOT_SUPPORT = 1;
    public static final int CLOUD_NOT_OPEND = 2;
    public static final int CLOUD_NORMAL = 3;
    public static final int CLOUD_EXPIRED = 4;

    public static final int CLOUD_GET_STATE = 0;

    private SystemInfoBean systemInfoBean;
    private SystemInfoExBean systemInfoExBean;
    private SystemFunctionBean systemFunctionBean;

    /**
     * DEV_TRANSFER_WIFI_BLE is ONLY_WIFI | ONLY_BLE (0x01 | 0x02 = 0x03), so the values can also
     * be tested as bit flags.
     */
    private int devTransferStyle = DEV_TRANSFER_NONE;
    public static final int DEV_TRANSFER_NONE = 0x00;		//无配网方式
    public static final int DEV_TRANSFER_ONLY_WIFI = 0x01;	//设备仅通过WiFi配网
    public static final int DEV_TRANSFER_ONLY_BLE = 0x02;	//设备仅通过蓝牙配网
    public static final int DEV_TRANSFER_WIFI_BLE = 0x03;	//设备通过WiFi和蓝牙配网

    /**
     * Stays -1 until setChipOEMId is called; none of the converters here set it.
     */
    private int chipOEMId = -1;

    public int getChipOEMId() {
        return chipOEMId;
    }

    public void setChipOEMId(int chipOEMId) {
        this.chipOEMId = chipOEMId;
    }

    /**
     * Values meant for devState; its initial 0 equals OFF_LINE.
     */
    public static final int NOT_SUPPORT = -1;
    public static final int OFF_LINE = 0;
    public static final int ON_LINE = 1;

    public static final int SLEEP = 2;     //已休眠
    public static final int WAKE_UP = 3;   //唤醒中
    public static final int WAKE = 4;      //已唤醒
    public static final int SLEEP_UNWAKE = 5;
    public static final int PREPARE_SLEEP = 6;  //准备休眠
    public static final int BLE_DISCONNECT = 7;   //蓝牙未连接
    public static final int BLE_CONNECT = 8;   //蓝牙已连接

    /**
     * 设备平台ID
     * @return
     */
    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    /**
     * 设备LANIP
     * @return
     */
    public String getDevIp() {
        return devIp;
    }

    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    public int getDevPort() {
        return devPort;
    }

    public void setDevPort(int devPort) {
        this.devPort = devPort;
    }

    /**
     * When the name is empty or "admin" and devId is known, it asks FunSDK.DevGetLocalUserName and
     * caches the answer in the field. An empty answer falls back to "admin". For example, field
     * "admin" with lookup "" gives "admin", and the next call looks it up again.
     */
    public String getDevUserName() {
        if ((TextUtils.isEmpty(devUserName) || "admin".equals(devUserName)) && !TextUtils.isEmpty(devId)) {
            devUserName = FunSDK.DevGetLocalUserName(devId);
        }
        if (TextUtils.isEmpty(devUserName)) {
            devUserName = "admin";
        }
        return devUserName;
    }

    public void setDevUserName(String devUserName) {
        // Null or empty input is ignored, so the current name (default "admin") is kept.
        if (TextUtils.isEmpty(devUserName)) {
            return;
        }
        this.devUserName = devUserName;
        // sdbDevInfo is null until a converter runs; before that, only the field changes.
        if (null != sdbDevInfo) {
            G.SetValue(sdbDevInfo.st_4_loginName, devUserName);
        }
    }

    /**
     * Only an empty password triggers FunSDK.DevGetLocalPwd, whose result is cached. There is no
     * default, so this can still return an empty value.
     */
    public String getDevPassword() {
        if (TextUtils.isEmpty(devPassword) && !TextUtils.isEmpty(devId)) {
            devPassword = FunSDK.DevGetLocalPwd(devId);
        }
        return devPassword;
    }

    public void setDevPassword(String devPassword) {
        this.devPassword = devPassword;
    }

    /**
     * 设备自定义名称
     *
     * @return
     */
    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
        if (null != sdbDevInfo) {
            // Writes the new name into the SDB record using UTF-8 encoding.
            G.SetValue(sdbDevInfo.st_1_Devname, devName, "UTF-8");
        }
    }

    public String getDevToken() {
        return devToken;
    }

    public void setDevToken(String devToken) {
        this.devToken = devToken;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    /**
     * 设备类型
     *
     * @return
     */
    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    /**
     * 设备状态
     *
     * @return
     */
    public int getDevState() {
        return devState;
    }

    public void setDevState(int devState) {
        this.devState = devState;
    }

    public int getDevMasterCtrlState() {
        return this.devMasterCtrlState;
    }

    public void setDevMasterCtrlState(int mcState) {
        this.devMasterCtrlState = mcState;
    }

    /**
     * 设置mac地址
     *
     * @param mac
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * 获取mac地址
     *
     * @return
     */
    public String getMac() {
        return mac;
    }

    /**
     * 云服务状态
     */
    public int getCloudState() {
        return cloudState;
    }

    /**
     * 云服务状态
     */
    public void setCloudState(int cloudState) {
        this.cloudState = cloudState;
    }

    public String getCloudCryNum() {
        return cloudCryNum;
    }

    public void setCloudCryNum(String cloudCryNum) {
        this.cloudCryNum = cloudCryNum;
    }

    public void setCloudExpired(int cloudExpired) {
        this.cloudExpired = cloudExpired;
    }

    /**
     * 云服务是否过期
     *
     * @return
     */
    public int getCloudExpired() {
        return cloudExpired;
    }

    /**
     * 系统信息 （设备端可以直接获取的相关信息）
     *
     * @return
     */
    public SystemInfoBean getSystemInfoBean() {
        return systemInfoBean;
    }

    public void setSystemInfoBean(SystemInfoBean systemInfoBean) {
        this.systemInfoBean = systemInfoBean;
    }

    public SystemInfoExBean getSystemInfoExBean() {
        return systemInfoExBean;
    }

    public void setSystemInfoExBean(SystemInfoExBean systemInfoExBean) {
        this.systemInfoExBean = systemInfoExBean;
    }

    public SystemFunctionBean getSystemFunctionBean() {
        return systemFunctionBean;
    }

    public void setSystemFunctionBean(SystemFunctionBean systemFunctionBean) {
        this.systemFunctionBean = systemFunctionBean;
    }

    //配网状态保存
    public int getDevTransferStyle() {
        return devTransferStyle;
    }

    public void setDevTransferStyle(int devTransferStyle) {
        this.devTransferStyle = devTransferStyle;
    }

    private DevStateInfo devStateInfo;

    public DevStateInfo getDevStateInfo() {
        return devStateInfo;
    }

    public void setDevStateInfo(DevStateInfo devStateInfo) {
        this.devStateInfo = devStateInfo;
    }

    /**
     * Null until one of the three converters runs; while it is null, getIpPort and
     * getOtherShareDevUserBean return null.
     */
    private SDBDeviceInfo sdbDevInfo;

    public SDBDeviceInfo getSdbDevInfo() {
        return sdbDevInfo;
    }

    /**
     * Overwrites identity fields from a LAN search entry and resets the credentials to "admin" and
     * an empty password. The TCP port goes only into the new record, not into devPort.
     */
    public void lanDevInfoToXMDevInfo(SDK_CONFIG_NET_COMMON_V2 dev) {

        if (dev == null)
            return;

        this.devId = G.ToString(dev.st_14_sSn);
        this.devIp = dev.st_01_HostIP.getIp();
        this.devName = G.ToString(dev.st_00_HostName);
        this.devUserName = "admin";
        this.devPassword = "";
        this.devType = dev.st_15_DeviceType;
        this.pid = G.ToString(dev.st_20_sPid);
        this.mac = G.ToString(dev.st_13_sMac);

        // The new record replaces any earlier one, so later name changes go to it.
        sdbDevInfo = new SDBDeviceInfo();
        G.SetValue(sdbDevInfo.st_0_Devmac, devId);
        G.SetValue(sdbDevInfo.st_1_Devname, devName);
        G.SetValue(sdbDevInfo.st_2_Devip, devIp);
        G.SetValue(sdbDevInfo.st_4_loginName, devUserName);
        G.SetValue(sdbDevInfo.st_5_loginPsw, "");
        sdbDevInfo.st_6_nDMZTcpPort = dev.st_05_TCPPort;
        sdbDevInfo.st_7_nType = dev.st_15_DeviceType;
    }

    /**
     * Unlike the LAN path, empty login name or password in the record leave the current field
     * values in place instead of clearing them.
     */
    public void sdbDevInfoToXMDevInfo(SDBDeviceInfo dev) {

        if (dev == null)
            return;

        this.devId = G.ToString(dev.st_0_Devmac);
        this.devIp = G.ToString(dev.st_2_Devip);
        String userName = G.ToString(dev.st_4_loginName);
        if(!TextUtils.isEmpty(userName)) {
            this.devUserName = userName;
        }
        String password = G.ToString(dev.st_5_loginPsw);
        if(!TextUtils.isEmpty(password)) {
            this.devPassword = password;
        }
        this.devType = dev.st_7_nType;
        String devName = G.ToString(dev.st_1_Devname);
        // An empty stored name falls back to devId, and that value is written back into the
        // caller's record too.
        if (TextUtils.isEmpty(devName)) {
            this.devName = devId;
            G.SetValue(dev.st_1_Devname, devId);
        } else {
            this.devName = devName;
        }
        if (!TextUtils.isEmpty(dev.getDevToken())) {
            this.setDevToken(dev.getDevToken());
        }
        if (!TextUtils.isEmpty(dev.getPid())) {
            this.setPid(dev.getPid());
            // A type of 0 becomes 21 only when DevDataCenter reports the pid as low power; a
            // nonzero type is kept.
            if (this.devType == 0 && DevDataCenter.getInstance().isLowPowerDevByPid(dev.getPid())) {
                this.devType = 21;
            }
        }
        // Keeps the caller's object itself, so later setDevUserName or setDevName calls change
        // that record as well.
        sdbDevInfo = dev;
    }

    /**
     * Builds the device from a share entry. Locally stored credentials then take priority over the
     * ones the share carries.
     */
    public void shareDevInfoToXMDevInfo(OtherShareDevUserBean shareDevUserBean) {
        if (shareDevUserBean == null) {
            return;
        }

        this.devId = shareDevUserBean.getDevId();
        this.devName = shareDevUserBean.getDevName();
        // An empty share login name becomes "admin", so devUserName is never empty going into the
        // local merge below.
        this.devUserName = TextUtils.isEmpty(shareDevUserBean.getLoginName()) ? "admin" : shareDevUserBean.getLoginName();
        this.devPassword = shareDevUserBean.getPassword();
        this.devToken = shareDevUserBean.getDeviceToken("AdminToken");
        // devType may come as an Integer or a numeric String. Any other type or a non-numeric
        // string leaves devType unchanged.
        if (shareDevUserBean.getDevType() instanceof Integer) {
            this.devType = (int) shareDevUserBean.getDevType();
        } else if(shareDevUserBean.getDevType() instanceof String) {
            String devTypeStr = (String) shareDevUserBean.getDevType();
            if (XUtils.isInteger(devTypeStr)) {
                this.devType = Integer.parseInt(devTypeStr);
            }
        }
        this.pid = shareDevUserBean.getPid();

        sdbDevInfo = new SDBDeviceInfo();

        G.SetValue(sdbDevInfo.st_0_Devmac, devId);
        G.SetValue(sdbDevInfo.st_1_Devname, devName);
        // devIp is not taken from the share entry, so this copies whatever devIp held before the
        // call.
        G.SetValue(sdbDevInfo.st_2_Devip, devIp);
        sdbDevInfo.setPid(pid);
        sdbDevInfo.setDevToken(devToken);
        sdbDevInfo.st_7_nType = devType;
        sdbDevInfo.setOtherShareDevUserBean(shareDevUserBean);

        // Each locally stored value that is non-empty replaces the share value. If either one is
        // missing, the merged pair is saved back. Example: local name "guest", local password
        // empty gives "guest" plus the share password, and both are stored.
        String pwdTemp = FunSDK.DevGetLocalPwd(devId);
        String devUserNameTemp = FunSDK.DevGetLocalUserName(devId);
        boolean isNeedSaveLocalInfo = false;
        if (!TextUtils.isEmpty(devUserNameTemp)) {
            devUserName = devUserNameTemp;
        } else {
            isNeedSaveLocalInfo = true;
        }
        if (!TextUtils.isEmpty(pwdTemp)) {
            devPassword = pwdTemp;
        } else {
            isNeedSaveLocalInfo = true;
        }
        if (isNeedSaveLocalInfo) {
            FunSDK.DevSetLocalPwd(devId, devUserName, devPassword);
        }

        G.SetValue(sdbDevInfo.st_4_loginName, devUserName);
        G.SetValue(sdbDevInfo.st_5_loginPsw, devPassword);

        // Runs on every call, storing the merged credentials together with the share token.
        FunSDK.DevSetDevInfoToLocal(devId, devUserName, devPassword, devToken);
    }

    @Override
    public String toString() {
        // Labels pass through FunSDK.TS, giving three lines: serial number, IP and type.
        return FunSDK.TS("SN") + ":" + devId + "\n" + FunSDK.TS("IP") + ":" + devIp
                + "\n" + FunSDK.TS("DevType") + ":" + devType;
    }

    /**
     * Defaults to -1; nothing in this class reads it besides its getter.
     */
    private int tempDevLevel = -1;

    public int getTempDevLevel() {
        return tempDevLevel;
    }

    public void setTempDevLevel(int tempDevLevel) {
        this.tempDevLevel = tempDevLevel;
    }

    public String getIpPort() {
        if (null != sdbDevInfo) {
            return String.format("%s:%d", G.ToString(sdbDevInfo.st_2_Devip), sdbDevInfo.st_6_nDMZTcpPort);
        }
        return null;
    }

    public OtherShareDevUserBean getOtherShareDevUserBean() {
        if (null != sdbDevInfo) {
            return sdbDevInfo.getOtherShareDevUserBean();
        }
        return null;
    }

    /**
     * True only when the record carries a share bean. shareDevInfoToXMDevInfo sets one, and a
     * record adopted through sdbDevInfoToXMDevInfo may already hold one.
     */
    public boolean isShareDev() {
        return getOtherShareDevUserBean() != null;
    }
}
