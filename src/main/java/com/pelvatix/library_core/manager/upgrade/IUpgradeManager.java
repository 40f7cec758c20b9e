/*
 * Declares the upgrade requests: fetching the newest app version by os and appId, and, for a
 * device uid, reading upgrade info, starting an upgrade and polling its status, each answered
 * through a callback.
 */
package com.pelvatix.library_core.manager.upgrade;

import com.pelvatix.library_core.callback.IDeviceUpdateInfoCallback;
import com.pelvatix.library_core.callback.IDeviceUpdateStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IUpdateCallback;

/**
 * 升级管理事件
 */
public interface IUpgradeManager {

    void getLastedAppVersion(String os, int appId, IUpdateCallback callback);

    void getDeviceSoft(String uid, IDeviceUpdateInfoCallback callback);

    void setDeviceUpdate(String uid, IResultCallback callback);

    void getDeviceUpdateStatus(String uid, IDeviceUpdateStatusCallback callback);

}
