// Stand-in for the XM camera SDK: a simulated camera's presets and tour, replied as "Uart.PTZPreset"/"OPPTZControl" results.
package com.manager.device.config.preset;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lib.MsgContent;
import com.lib.XMSimCamera;
import com.manager.device.config.DevConfigManager;

public class PresetManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String devId;
    private final DevConfigManager.OnDevConfigResultListener listener;

    public PresetManager(String devId, DevConfigManager.OnDevConfigResultListener listener) {
        this.devId = devId;
        this.listener = listener;
    }

    private void post(int what, int arg1, String str, byte[] data, int seq) {
        main.post(() -> {
            Message m = Message.obtain();
            m.what = what;
            m.arg1 = arg1;
            MsgContent ex = new MsgContent();
            ex.str = str;
            ex.pData = data;
            ex.seq = seq;
            listener.onFunSDKResult(m, ex);
        });
    }

    private XMSimCamera camera() {
        return XMSimCamera.of(devId);
    }

    public void getPresetList(int chn) {
        JSONArray list = new JSONArray();
        camera().presets.forEach((id, name) -> list.add(new JSONObject().fluentPut("Id", id).fluentPut("PresetName", name)));
        JSONObject o = new JSONObject().fluentPut("Name", "Uart.PTZPreset").fluentPut("Uart.PTZPreset", list);
        post(5128, camera().online ? 0 : -11307, "Uart.PTZPreset", o.toJSONString().getBytes(), 1);
    }

    private void control(int seq, int error) {
        post(5131, camera().online ? error : -11307, "OPPTZControl", null, seq);
    }

    public void turnPreset(int chn, int id) {
        boolean has = camera().presets.containsKey(id);
        if (has && camera().online) camera().atPreset = id;
        control(4, has ? 0 : -11406);
    }

    public void editPreset(int chn, int id) {
        camera().presets.putIfAbsent(id, "Preset" + id);
        control(3, 0);
    }

    public void clearPreset(int chn, int id) {
        camera().tour.remove(Integer.valueOf(id));
        control(2, camera().presets.remove(id) != null ? 0 : -11406);
    }

    public void modifyPresetName(int chn, int id, String name) {
        boolean has = camera().presets.containsKey(id);
        if (has) camera().presets.put(id, name);
        control(4, has ? 0 : -11406);
    }

    public void controlTour(int chn, int presetId, int tourId, String cmd) {
        XMSimCamera c = camera();
        switch (cmd) {
            case "AddTour":
                if (c.presets.containsKey(presetId) && !c.tour.contains(presetId)) c.tour.add(presetId);
                control(6, c.presets.containsKey(presetId) ? 0 : -11406);
                break;
            case "DeleteTour":
                c.tour.remove(Integer.valueOf(presetId));
                control(6, 0);
                break;
            case "ClearTour":
                c.tour.clear();
                control(10, 0);
                break;
            case "StartTour":
                c.touring = !c.tour.isEmpty();
                control(7, c.touring ? 0 : -11406);
                break;
            default:
                c.touring = false;
                control(8, 0);
                post(5105, 2141, null, null, 0);
        }
    }
}
