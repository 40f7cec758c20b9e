// Stand-in for the XM camera SDK's alarm service: counts a simulated camera's alarms in a time range (message 6417).
package com.lib.AS;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lib.FunSDK;
import com.lib.XMSimCamera;

public class AlarmService {
    public static int GetStorageInfoCount(int userId, String json, int seq) {
        JSONObject req = JSON.parseObject(json);
        String st = req.getString("st"), et = req.getString("et");
        JSONArray dt = new JSONArray();
        for (Object o : req.getJSONArray("snlist")) {
            String sn = ((JSONObject) o).getString("sn");
            int n = 0;
            for (JSONObject a : XMSimCamera.of(sn).alarms) {
                String t = a.getString("startTime");
                if (t.compareTo(st) >= 0 && t.compareTo(et) <= 0) n++;
            }
            JSONArray num = new JSONArray().fluentAdd(new JSONObject().fluentPut("count", String.valueOf(n)));
            dt.add(new JSONObject().fluentPut("sn", sn).fluentPut("numlist", num));
        }
        FunSDK.post(userId, 6417, 0, 0, new JSONObject().fluentPut("dt", dt).toJSONString(), null, seq, 0);
        return 0;
    }
}
