// Stand-in for the XM camera SDK: searches a simulated camera's alarm messages by day, event and page, each with its picture.
package com.manager.device.alarm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.lib.FunSDK;
import com.lib.MsgContent;
import com.lib.XMSimCamera;
import com.lib.sdk.bean.AlarmQueryBean;
import com.lib.sdk.bean.alarm.AlarmGroup;
import com.lib.sdk.bean.alarm.AlarmInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DevAlarmInfoManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnAlarmInfoListener listener;

    public DevAlarmInfoManager(OnAlarmInfoListener listener) {
        this.listener = listener;
    }

    public void searchAlarmInfoByPage(AlarmQueryBean q, boolean morePic) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String st = q.startSearchTime == null ? "" : f.format(q.startSearchTime.getTime());
        String et = q.endSearchTime == null ? "9" : f.format(q.endSearchTime.getTime());
        XMSimCamera c = XMSimCamera.of(q.devId);
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject a : c.alarms) {
            String t = a.getString("startTime");
            if (t.compareTo(st) >= 0 && t.compareTo(et) <= 0 && (q.event == null || q.event.isEmpty() || q.event.equals(a.getString("event")))) {
                hits.add(a);
            }
        }
        int from = Math.max(0, (q.pageNum - 1) * q.pageSize);
        Map<String, AlarmGroup> groups = new LinkedHashMap<>();
        for (JSONObject a : hits.subList(Math.min(from, hits.size()), Math.min(from + q.pageSize, hits.size()))) {
            AlarmInfo info = new AlarmInfo();
            info.setId(q.devId + "_" + a.getString("startTime"));
            info.setStartTime(a.getString("startTime"));
            info.setEvent(a.getString("event"));
            long t = f.parse(a.getString("startTime"), new java.text.ParsePosition(0)).getTime() / 1000;
            info.setVideoInfo(!c.cloudClips(t, t + 1).isEmpty());
            info.setHavePic(true);
            File pic = new File(System.getProperty("java.io.tmpdir"), "xm_alarm_" + info.getId().replaceAll("\\W", "") + ".jpg");
            if (FunSDK.writeImage(pic.getAbsolutePath(), c.width / 4, c.height / 4)) info.setPic(pic.getAbsolutePath());
            info.setOriginJson(a.toJSONString());
            String day = info.getStartTime().substring(0, 10);
            AlarmGroup g = groups.get(day);
            if (g == null) {
                g = new AlarmGroup();
                g.setDate(day);
                groups.put(day, g);
            }
            g.getInfoList().add(info);
        }
        boolean online = c.online;
        List<AlarmGroup> result = new ArrayList<>(groups.values());
        main.post(() -> {
            if (listener == null) return;
            if (online) listener.onSearchResult(result);
            else listener.onDeleteResult(false, Message.obtain(), new MsgContent(), new ArrayList<>());
        });
    }

    public void unInit() {
        listener = null;
    }

    public interface OnAlarmInfoListener {
        void onSearchResult(List<AlarmGroup> list);

        void onDeleteResult(boolean isSuccess, Message msg, MsgContent ex, List<AlarmInfo> deleted);
    }
}
