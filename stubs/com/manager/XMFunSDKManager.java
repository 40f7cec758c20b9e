// Stand-in for the XM camera SDK: its initialisation with the app keys (kept for signing) and upgrade file cache.
package com.manager;

import android.content.Context;

import com.manager.account.LocalAccountManager;

import java.io.File;

public class XMFunSDKManager {
    public static final XMFunSDKManager instance = new XMFunSDKManager();
    private Context context;
    private String appUuid, appKey, appSecret;
    private int appMovecard;
    private boolean xmStatusBar;

    public static XMFunSDKManager getInstance() {
        return instance;
    }

    public void initVellaVelPlatform(Context context, String uuid, String appKey, String appSecret, int movecard, boolean xmStatusBar) {
        this.context = context.getApplicationContext();
        this.appUuid = uuid;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.appMovecard = movecard;
        this.xmStatusBar = xmStatusBar;
        LocalAccountManager.getInstance().init();
    }

    public void initLog() {
        com.lib.FunSDK.Log("XM SDK log on");
    }

    public void clearUpgradeFilesPath() {
        if (context == null) return;
        File[] files = new File(context.getFilesDir(), "upgrade").listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    public String getAppUuid() {
        return appUuid;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public int getAppMovecard() {
        return appMovecard;
    }

    public boolean isXMStatusBar() {
        return xmStatusBar;
    }
}
