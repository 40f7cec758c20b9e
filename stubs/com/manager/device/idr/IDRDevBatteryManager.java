// Stand-in for the XM camera SDK: battery report of a low-power camera.
package com.manager.device.idr;

public class IDRDevBatteryManager {
    public interface OnBatteryLevelListener {
        void onBatteryLevel(String sn, int isCharge, String desc, int level);
    }
}
