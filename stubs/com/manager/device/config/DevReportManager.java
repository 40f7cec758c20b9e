// Stand-in for the XM camera SDK: state reports a camera pushes (its battery every few seconds).
package com.manager.device.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.lib.XMSimCamera;

public class DevReportManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final int intervalSeconds;
    private final OnDevReportListener listener;
    private String devId;

    public DevReportManager(Context context, int intervalSeconds, OnDevReportListener listener) {
        this.intervalSeconds = intervalSeconds;
        this.listener = listener;
    }

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            XMSimCamera c = XMSimCamera.of(devId);
            if (c.online) {
                JSONObject state = new JSONObject();
                state.put("Dev.ElectCapacity", new JSONObject().fluentPut("percent", c.battery).fluentPut("electable", c.charging ? 1 : 0));
                listener.onReport(devId, "Dev.ElectCapacity", state.toJSONString());
            }
            main.postDelayed(this, intervalSeconds * 1000L);
        }
    };

    public void startReceive(String devId) {
        this.devId = devId;
        main.removeCallbacks(report);
        main.post(report);
    }

    public void release() {
        main.removeCallbacks(report);
    }

    public interface OnDevReportListener {
        void onReport(String devId, String stateType, String stateJson);
    }
}
