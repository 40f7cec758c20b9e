// Stand-in for the ad service GDT (com.qq.e.comm.managers.setting): shows nothing, so its settings have no effect.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }
}
