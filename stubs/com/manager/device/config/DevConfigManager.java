// Stand-in for the XM camera SDK: reads, writes and commands a simulated camera's configs (JSON {"Name": n, n: value}).
package com.manager.device.config;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lib.MsgContent;
import com.lib.XMSimCamera;
import com.lib.sdk.bean.HandleConfigData;
import com.lib.sdk.bean.SimplifyEncodeBean;
import com.lib.sdk.bean.WhiteLightBean;
import com.manager.device.DeviceManager;

public class DevConfigManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String devId;

    public DevConfigManager(String devId) {
        this.devId = devId;
    }

    private XMSimCamera camera() {
        return XMSimCamera.of(devId);
    }

    /** the camera's value of a config, null if it has none */
    private Object read(String name, int chn) {
        XMSimCamera c = camera();
        String full = HandleConfigData.getFullName(name, chn);
        if ("Uart.PTZPreset".equals(name)) {
            JSONArray list = new JSONArray();
            c.presets.forEach((id, n) -> list.add(new JSONObject().fluentPut("Id", id).fluentPut("PresetName", n)));
            return list;
        }
        if ("Uart.PTZTour".equals(name)) {
            if (c.tour.isEmpty()) return null;
            JSONArray steps = new JSONArray();
            for (int id : c.tour) steps.add(new JSONObject().fluentPut("Id", id).fluentPut("Time", 10));
            return new JSONArray().fluentAdd(new JSONObject().fluentPut("Id", 0).fluentPut("Tour", steps));
        }
        if ("Dev.ElectCapacity".equals(name)) {
            return new JSONObject().fluentPut("percent", c.battery).fluentPut("electable", c.charging ? 1 : 0);
        }
        Object v = c.configs.containsKey(full) ? c.configs.get(full) : c.configs.get(name);
        return v != null ? v : new JSONObject();
    }

    /** what the listener gets: a parsed value for the configs its callers take typed, else the reply JSON */
    private Object result(String name, String full, Object value) {
        switch (name) {
            case "Simplify.Encode":
                return JSON.parseArray(JSON.toJSONString(value), SimplifyEncodeBean.class);
            case "MultiLanguage":
                return JSON.parseArray(JSON.toJSONString(value), String.class);
            case "General.Location.Language":
                return String.valueOf(value);
            case "Camera.WhiteLight":
                return JSON.parseObject(JSON.toJSONString(value), WhiteLightBean.class);
            default:
                return reply(full, value);
        }
    }

    private static String reply(String full, Object value) {
        JSONObject o = new JSONObject(true);
        o.put("Name", full);
        o.put("Ret", 100);
        if (value != null) o.put(full, value);
        return o.toJSONString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void answer(DevConfigInfo info, int msgId, int error, Object result) {
        DeviceManager.OnDevManagerListener l = info.getListener();
        if (l == null) return;
        main.post(() -> {
            if (error < 0) l.onFailed(devId, msgId, String.valueOf(info.getJsonName()), error);
            else l.onSuccess(devId, msgId, result);
            if (l instanceof OnDevConfigResultListener) {
                Message m = Message.obtain();
                m.what = msgId;
                m.arg1 = error < 0 ? error : 0;
                MsgContent ex = new MsgContent();
                ex.str = info.getJsonName();
                ex.seq = info.getSeq();
                ex.pData = result instanceof String ? ((String) result).getBytes() : null;
                ((OnDevConfigResultListener) l).onFunSDKResult(m, ex);
            }
        });
    }

    public void getDevConfig(DevConfigInfo info) {
        String name = info.getJsonName();
        if (!camera().online) {
            answer(info, 5128, -11307, null);
            return;
        }
        Object v = read(name, info.getChnId());
        if (v == null) answer(info, 5128, "Uart.PTZTour".equals(name) ? -11406 : -11402, null);
        else answer(info, 5128, 0, result(name, HandleConfigData.getFullName(name, info.getChnId()), v));
    }

    public void setDevConfig(DevConfigInfo info) {
        if ("OPStorageManager".equals(info.getJsonName())) {
            setDevCmd(info);
            return;
        }
        XMSimCamera c = camera();
        if (!c.online) {
            answer(info, 5129, -11307, null);
            return;
        }
        JSONObject o = JSON.parseObject(info.getJsonData());
        String full = o.getString("Name");
        c.configs.put(full != null ? full : HandleConfigData.getFullName(info.getJsonName(), info.getChnId()), o.get(full));
        answer(info, 5129, 0, reply(full, null));
    }

    public void setDevCmd(DevConfigInfo info) {
        XMSimCamera c = camera();
        String name = info.getJsonName();
        if (!c.online) {
            answer(info, 5131, -11307, null);
            return;
        }
        if (info.getJsonData() == null || info.getJsonData().isEmpty()) {
            getDevConfig(info);
            return;
        }
        JSONObject o = JSON.parseObject(info.getJsonData());
        Object value = o.get(o.getString("Name"));
        JSONObject cmd = value instanceof JSONObject ? (JSONObject) value : null;
        int error = 0;
        if ("OPPTZControl".equals(name) && cmd != null) {
            error = command(c, cmd.getString("Command"), cmd.getJSONObject("Parameter"));
        } else if ("OPStorageManager".equals(name) && cmd != null && "Clear".equalsIgnoreCase(cmd.getString("Action"))) {
            c.records.clear();
        } else if ("OPMachine".equals(name)) {
            c.loggedIn = false;
        } else {
            c.configs.put(name, value);
        }
        answer(info, 5131, error, reply(name, null));
    }

    static int command(XMSimCamera c, String command, JSONObject p) {
        int id = p == null ? 0 : p.getIntValue("Preset");
        switch (command == null ? "" : command) {
            case "SetPreset":
                c.presets.put(id, p.getString("PresetName") != null ? p.getString("PresetName") : "Preset" + id);
                return 0;
            case "GotoPreset":
                return c.presets.containsKey(id) ? 0 : -11406;
            case "ClearPreset":
                return c.presets.remove(id) != null ? 0 : -11406;
            default:
                return 0;
        }
    }

    public interface OnDevConfigResultListener extends DeviceManager.OnDevManagerListener<Object> {
        void onFunSDKResult(Message msg, MsgContent ex);
    }
}
