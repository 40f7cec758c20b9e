// Stand-in for the XM camera SDK: device login, configs, PTZ, upgrade and Wi-Fi set-up, answered by the simulated cameras on the main thread.
package com.manager.device;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.DhcpInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lib.FunSDK;
import com.lib.XMSimCamera;
import com.lib.sdk.bean.PtzCtrlInfoBean;
import com.lib.sdk.bean.SystemFunctionBean;
import com.lib.sdk.struct.SDK_ChannelNameConfigAll;
import com.manager.db.XMDevInfo;
import com.manager.device.config.DevConfigManager;
import com.manager.device.media.attribute.PlayerAttribute;
import com.manager.device.media.monitor.MonitorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, DevConfigManager> configManagers = new HashMap<>();
    private OnDevWiFiSetListener wifiListener;
    private OnQuickSetWiFiListener quickListener;
    private String qrSsid;

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    private <T> void reply(String devId, int msgId, int error, T result, OnDevManagerListener<T> l) {
        if (l == null) return;
        main.post(() -> {
            if (error < 0) l.onFailed(devId, msgId, "", error);
            else l.onSuccess(devId, msgId, result);
        });
    }

    /** the reply of an operation that returns no data */
    @SuppressWarnings("unchecked")
    private void done(String devId, int msgId, String name, int error, OnDevManagerListener l) {
        if (l == null) return;
        main.post(() -> {
            if (error < 0) l.onFailed(devId, msgId, name, error);
            else l.onSuccess(devId, msgId, new JSONObject().fluentPut("Name", name).fluentPut("Ret", 100).toJSONString());
        });
    }

    public MonitorManager createMonitorPlayer(ViewGroup playView, String devId) {
        return new MonitorManager(playView, new PlayerAttribute(devId));
    }

    public void loginDev(String devId, OnDevManagerListener l) {
        int r = XMSimCamera.of(devId).login(FunSDK.DevGetLocalUserName(devId), FunSDK.DevGetLocalPwd(devId), FunSDK.DevGetLocalEncToken(devId));
        done(devId, 5000, "Login", r, l);
    }

    public void loginDev(String devId, String user, String pwd, OnDevManagerListener l) {
        FunSDK.DevSetLocalPwd(devId, user, pwd);
        loginDev(devId, l);
    }

    public void loginDevByLowPower(String devId, OnDevManagerListener l) {
        loginDev(devId, l);
    }

    public void logoutDev(String devId) {
        XMSimCamera.of(devId).loggedIn = false;
    }

    public void modifyDevPwd(String devId, String user, String oldPwd, String newPwd, OnDevManagerListener l) {
        XMSimCamera c = XMSimCamera.of(devId);
        int r = !c.online ? -11307 : c.user.equals(user) && c.pwd.equals(oldPwd == null ? "" : oldPwd) ? 0 : -11301;
        if (r == 0) {
            c.pwd = newPwd;
            FunSDK.DevSetLocalPwd(devId, user, newPwd);
        }
        done(devId, 5037, "ModifyPassword", r, l);
    }

    public void setLocalDevLoginInfo(String devId, String user, String pwd, String token) {
        FunSDK.DevSetDevInfoToLocal(devId, user, pwd, token);
    }

    private int store(String devId, String name, Object value) {
        XMSimCamera c = XMSimCamera.of(devId);
        if (!c.online) return -11307;
        c.configs.put(name, value);
        return 0;
    }

    public void syncDevTimeZone(String devId, int minutesWest, OnDevManagerListener l) {
        JSONObject tz = new JSONObject();
        tz.put("timeMin", minutesWest);
        tz.put("FirstUserTimeZone", 0);
        done(devId, 5129, "System.TimeZone", store(devId, "System.TimeZone", tz), l);
    }

    public void syncDevTime(String devId, String time, OnDevManagerListener l) {
        done(devId, 5131, "OPTimeSetting", store(devId, "OPTimeSetting", time), l);
    }

    public void getChannelInfo(String devId, OnDevManagerListener<SDK_ChannelNameConfigAll> l) {
        SDK_ChannelNameConfigAll all = new SDK_ChannelNameConfigAll();
        all.nChnCount = FunSDK.GetDevChannelCount(devId);
        reply(devId, 5128, XMSimCamera.of(devId).online ? 0 : -11307, all, l);
    }

    public DevConfigManager getDevConfigManager(String devId) {
        DevConfigManager m = configManagers.get(devId);
        if (m == null) configManagers.put(devId, m = new DevConfigManager(devId));
        return m;
    }

    public void getDevAllAbility(String devId, OnDevManagerListener<SystemFunctionBean> l) {
        XMSimCamera c = XMSimCamera.of(devId);
        SystemFunctionBean b = JSON.parseObject(JSON.toJSONString(c.configs.get("SystemFunction")), SystemFunctionBean.class);
        reply(devId, 5128, c.online ? 0 : -11307, b, l);
    }

    public void getDevAbility(String devId, OnDevManagerListener<Object> l, String group, String ability) {
        reply(devId, 5128, XMSimCamera.of(devId).online ? 0 : -11307, FunSDK.GetDevAbility(devId, group + "/" + ability) > 0, l);
    }

    public void devPTZControl(PtzCtrlInfoBean bean, OnDevManagerListener l) {
        XMSimCamera c = XMSimCamera.of(bean.devId);
        c.ptzCommand = bean.ptzCommandId;
        c.ptzMoving = !bean.isStop();
        done(bean.devId, 5131, "OPPTZControl", c.online ? 0 : -11307, l);
    }

    public void checkDevUpgrade(String devId, OnDevUpgradeListener l) {
        XMSimCamera c = XMSimCamera.of(devId);
        main.post(() -> l.onCheckUpgradeResult(c.newVersion == null ? 0 : 1, c.newVersion, c.online ? 0 : -11307));
    }

    public void startDevUpgrade(String devId, int upgradeType, OnDevUpgradeListener l) {
        XMSimCamera c = XMSimCamera.of(devId);
        if (c.newVersion == null || !c.online) {
            main.post(() -> l.onUpgradeProgress(0, 0, -1, null));
            return;
        }
        for (int p = 0; p <= 100; p += 50) {
            int progress = p;
            main.post(() -> l.onUpgradeProgress(1, progress, 0, null));
            main.post(() -> l.onUpgradeProgress(3, progress, 0, null));
        }
        main.post(() -> {
            c.version = c.newVersion;
            c.newVersion = null;
            l.onUpgradeProgress(10, 100, 0, c.version);
        });
    }

    public void resetDevConfig(String devId, OnDevManagerListener l) {
        XMSimCamera c = XMSimCamera.of(devId);
        if (c.online) c.configs.keySet().retainAll(java.util.Collections.singleton("SystemFunction"));
        done(devId, 5131, "OPDefaultConfig", c.online ? 0 : -11307, l);
    }

    public Bitmap initDevToRouterByQrCode(String ssid, String pwd, int pwdType, String phoneMac, String ip, OnDevWiFiSetListener l) {
        wifiListener = l;
        qrSsid = ssid;
        try {
            String text = "S:" + ssid + "\nP:" + pwd + "\nE:" + pwdType + "\nM:" + phoneMac + "\nI:" + ip;
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
            Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
            return b;
        } catch (Exception e) {
            return null;
        }
    }

    private XMDevInfo devInfo(XMSimCamera c) {
        XMDevInfo info = new XMDevInfo();
        info.setDevId(c.sn);
        info.setDevName(c.sn);
        info.setDevUserName(c.user);
        info.setDevPassword(c.pwd);
        info.setDevToken(c.token);
        return info;
    }

    /** the first camera waiting for Wi-Fi joins the network [ssid] and reports itself a second later */
    private void joinAwaiting(String ssid, java.util.function.Consumer<XMDevInfo> report) {
        XMSimCamera c = XMSimCamera.AWAITING_WIFI.isEmpty() ? null : XMSimCamera.AWAITING_WIFI.remove(0);
        if (c == null) return;
        c.online = true;
        c.ssid = ssid;
        main.postDelayed(() -> report.accept(devInfo(c)), 1000);
    }

    public void startDevToRouterByQrCode() {
        OnDevWiFiSetListener l = wifiListener;
        if (l == null) return;
        main.post(() -> l.onDevWiFiSetState(0));
        joinAwaiting(qrSsid, l::onDevWiFiSetResult);
    }

    public void stopDevToRouterByQrCode() {
        wifiListener = null;
    }

    public void startQuickSetWiFi(String ssid, String pwd, String capabilities, DhcpInfo dhcp, int timeout, OnQuickSetWiFiListener l) {
        quickListener = l;
        joinAwaiting(ssid, info -> {
            if (quickListener != null) quickListener.onQuickSetResult(info, 0);
        });
    }

    public void stopQuickSetWiFi() {
        quickListener = null;
    }

    public void getDevRandomUserPwd(XMDevInfo info, OnDevManagerListener l) {
        XMSimCamera c = XMSimCamera.of(info.getDevId());
        FunSDK.DevSetDevInfoToLocal(c.sn, c.user, c.pwd, c.token);
        done(c.sn, 5000, "GetRandomUser", c.online ? 0 : -11307, l);
    }

    public void searchLanDevice(OnSearchLocalDevListener l) {
        List<XMDevInfo> list = new ArrayList<>();
        for (XMSimCamera c : XMSimCamera.all()) if (c.online) list.add(devInfo(c));
        main.post(() -> l.onSearchLocalDevResult(list));
    }

    public interface OnDevManagerListener<T> {
        void onSuccess(String devId, int operationType, T result);

        void onFailed(String devId, int msgId, String jsonName, int errorId);
    }

    public interface OnDevUpgradeListener {
        void onCheckUpgradeResult(int type, String verInfo, int errorCode);

        void onUpgradeProgress(int state, int progress, int error, String msg);
    }

    public interface OnDevWiFiSetListener {
        void onDevWiFiSetState(int result);

        void onDevWiFiSetResult(XMDevInfo info);
    }

    public interface OnQuickSetWiFiListener {
        void onQuickSetResult(XMDevInfo info, int errorId);
    }

    public interface OnSearchLocalDevListener {
        void onSearchLocalDevResult(List<XMDevInfo> devs);
    }
}
