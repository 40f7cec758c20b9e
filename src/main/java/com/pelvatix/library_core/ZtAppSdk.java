/*
 * One process-wide entry object. initialize sets up preferences, the LitePal database and the
 * platform client, and each getter returns a manager built once with the singleton. Device control
 * differs: a uid-keyed cache keeps one DeviceControlManager and the first model seen for each uid.
 * Later calls with another model object for that uid merge its DDNS and capability fields into the
 * stored one.
 */
package com.pelvatix.library_core;

import android.content.Context;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.ad.AdManager;
import com.pelvatix.library_core.manager.ad.IAdManager;
import com.pelvatix.library_core.manager.alarm.AlarmMessageManager;
import com.pelvatix.library_core.manager.alarm.IAlarmMessageManager;
import com.pelvatix.library_core.manager.car.CarManger;
import com.pelvatix.library_core.manager.car.ICarManger;
import com.pelvatix.library_core.manager.cloud.CloudManager;
import com.pelvatix.library_core.manager.cloud.ICloudManager;
import com.pelvatix.library_core.manager.deviceControl.DeviceControlManager;
import com.pelvatix.library_core.manager.deviceControl.IDeviceControlManager;
import com.pelvatix.library_core.manager.deviceManager.DeviceManagerManager;
import com.pelvatix.library_core.manager.deviceManager.IDeviceManagerManager;
import com.pelvatix.library_core.manager.upgrade.IUpgradeManager;
import com.pelvatix.library_core.manager.upgrade.UpgradeManager;
import com.pelvatix.library_core.manager.user.IUserManager;
import com.pelvatix.library_core.manager.user.UserManager;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.PreferenceManager;

import org.litepal.LitePal;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry of the cloud-camera SDK: initialises the platform client and hands out the managers,
 * one DeviceControlManager per camera uid.
 */
public class ZtAppSdk {

    private static final String TAG = "ZtAppSdk";
    /**
     * Eager instance, so every manager below exists at class load, before initialize runs.
     */
    private static final ZtAppSdk INSTANCE = new ZtAppSdk();

    private final IDeviceManagerManager deviceManagerManager = new DeviceManagerManager();
    private final IUserManager userManager = new UserManager();
    private final IUpgradeManager upgradeManager = new UpgradeManager();
    private final ICloudManager cloudManager = new CloudManager();
    private final IAlarmMessageManager alarmMessageManager = new AlarmMessageManager();
    private final ICarManger carManager = new CarManger();
    private final IAdManager adManager = new AdManager();
    /**
     * Both maps are keyed by uid and are touched only inside the synchronized
     * getDeviceControlManager.
     */
    private final Map<String, DeviceControlManager> deviceControlManagers = new HashMap<>();
    private final Map<String, GetDeviceListRes.CameraModel> cameraModels = new HashMap<>();

    private ZtAppSdk() {
    }

    public static ZtAppSdk getInstance() {
        return INSTANCE;
    }

    public boolean initialize(Context context, String baseUrl, String appType, String appVersion, String appCode, String appName, String ext) {
        // Preferences come first because the platform init below reads the stored cid from them.
        PreferenceManager.init(context);
        LitePal.initialize(context);
        boolean ok = PlatformManager.init(baseUrl, 10, 10, 10, appType, appVersion, appCode,
                PreferenceManager.getInstance().getCid(), appName, ext);
        // The host is switched only after a successful init.
        if (ok) {
            PlatformManager.changeHost(baseUrl);
        }
        // Goes through ZtLog, so it prints nothing once console logging is switched off.
        ZtLog.getInstance().d(TAG, "<initialize> baseUrl=" + baseUrl + " ok=" + ok);
        return ok;
    }

    public void switchConsoleLog(boolean enable) {
        ZtLog.getInstance().setEnable(enable);
    }

    public IDeviceManagerManager getDeviceManagerManager() {
        return deviceManagerManager;
    }

    public IUserManager getUserManager() {
        return userManager;
    }

    public IUpgradeManager getUpgradeManager() {
        return upgradeManager;
    }

    public ICloudManager getCloudManager() {
        return cloudManager;
    }

    public IAlarmMessageManager getAlarmMessageManager() {
        return alarmMessageManager;
    }

    public ICarManger getCarManager() {
        return carManager;
    }

    public IAdManager getAdManager() {
        return adManager;
    }

    /**
     * The same manager for every call with one uid; the stored model takes the state of the
     * model passed in, as each screen holds its own copy.
     */
    public synchronized IDeviceControlManager getDeviceControlManager(GetDeviceListRes.CameraModel cameraModel) {
        // Without a uid nothing is cached: each such call gets a new manager that is never stored
        // in the maps.
        if (cameraModel == null || cameraModel.getUid() == null) {
            return new DeviceControlManager(cameraModel);
        }
        String uid = cameraModel.getUid();
        GetDeviceListRes.CameraModel stored = cameraModels.get(uid);
        // The first model seen for a uid becomes the stored one, and the manager is built on it.
        if (stored == null) {
            cameraModels.put(uid, cameraModel);
            deviceControlManagers.put(uid, new DeviceControlManager(cameraModel));
        } else if (stored != cameraModel) {
            stored.setDdnsStatus(cameraModel.getDdnsStatus());
            stored.setDdnsHost(cameraModel.getDdnsHost());
            // A null capability set keeps the stored one, while the DDNS fields are copied even
            // when null.
            if (cameraModel.getDeviceCapabilitySet() != null) {
                stored.setDeviceCapabilitySet(cameraModel.getDeviceCapabilitySet());
            }
        }
        // Returns the cached manager that was built with the stored model.
        return deviceControlManagers.get(uid);
    }
}
