// Stand-in for the XM camera SDK: builds and parses the device's config JSON {"Name": n, n: value}.
package com.lib.sdk.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class HandleConfigData<T> {
    private Object obj;

    public static String getFullName(String name, int chn) {
        return chn < 0 ? name : name + ".[" + chn + "]";
    }

    public static String getSendData(String fullName, String sessionId, Object bean) {
        JSONObject o = new JSONObject(true);
        o.put("Name", fullName);
        o.put("SessionID", sessionId);
        o.put(fullName, JSON.toJSON(bean));
        return o.toJSONString();
    }

    public <V> boolean getDataObj(String json, Class<? extends V> cls) {
        try {
            JSONObject o = JSON.parseObject(json);
            Object v = o.get(o.getString("Name"));
            if (v == null) {
                for (String k : o.keySet()) {
                    if (!k.equals("Name") && !k.equals("Ret") && !k.equals("SessionID")) v = o.get(k);
                }
            }
            if (v instanceof JSONArray) obj = ((JSONArray) v).toJavaList(cls);
            else if (v instanceof JSONObject) obj = ((JSONObject) v).toJavaObject(cls);
            else if (v != null && cls.isInstance(v)) obj = v;
            else return false;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public Object getObj() {
        return obj;
    }
}
