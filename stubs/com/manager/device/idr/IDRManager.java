// Stand-in for the XM camera SDK: reads a low-power camera's battery from the simulated camera.
package com.manager.device.idr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lib.XMSimCamera;

public class IDRManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String devId;

    public IDRManager(Context context, String devId) {
        this.devId = devId;
    }

    public void reReceiveBatteryInfo(IDRDevBatteryManager.OnBatteryLevelListener l) {
        XMSimCamera c = XMSimCamera.of(devId);
        if (c.online) main.post(() -> l.onBatteryLevel(devId, c.charging ? 1 : 0, c.battery + "%", c.battery));
    }

    public void clear() {
        main.removeCallbacksAndMessages(null);
    }
}
