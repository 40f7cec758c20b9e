/*
 * Keeps the parsed record config as fastjson objects and edits them in place. onParse stores the
 * channel array under the config name and takes its first entry as main. Every getter and setter
 * reads or writes main, and getSendMsg serialises the whole array back with the name, so setters
 * need a successful onParse first.
 */
package com.cytaza.xingfenqinxuan.camera;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 录像配置（Record）：录像模式、录像文件时长、每天的时间段与掩码
 */
public class DevRecordConfig implements IConfigBase {
    private static final String[] RECORD_MODES = {"ClosedRecord", "ManualRecord", "ConfigRecord"};
    private final String name;
    private JSONArray channels;
    private JSONObject main;
    private int state = DevConfigState.DEV_CONFIG_UNLOAD;

    public DevRecordConfig(String name) {
        this.name = name;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public boolean onParse(String json) {
        try {
            Object v = JSON.parseObject(json).get(name);
            // A single object is wrapped into a one-element array so main and getSendMsg treat
            // both shapes alike. A missing name wraps null, which makes main null and onParse
            // return false.
            channels = v instanceof JSONArray ? (JSONArray) v : new JSONArray().fluentAdd(v);
            main = channels.getJSONObject(0);
            return main != null;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String getSendMsg() {
        // true makes the object ordered, so "Name" is written before the data.
        JSONObject o = new JSONObject(true);
        o.put("Name", name);
        o.put(name, channels);
        return o.toJSONString();
    }

    public String getRecordMode() {
        return main.getString("RecordMode");
    }

    public int getRecordModeLevel() {
        // Gives -1 when the mode is absent or is not one of the three names.
        return java.util.Arrays.asList(RECORD_MODES).indexOf(getRecordMode());
    }

    public void setmRecordMode(int level) {
        // level must be 0 to 2, or the array lookup throws ArrayIndexOutOfBoundsException.
        main.put("RecordMode", RECORD_MODES[level]);
    }

    public int getmPacketLength() {
        return main.getIntValue("PacketLength");
    }

    public void setmPacketLength(int length) {
        main.put("PacketLength", length);
    }

    private String[][] table(String key) {
        // Putting the converted array back makes main hold the returned object, so edits to the
        // returned rows reach getSendMsg.
        String[][] t = main.getObject(key, String[][].class);
        main.put(key, t);
        return t;
    }

    public String[][] getMask() {
        return table("Mask");
    }

    public String[][] getTimeSection() {
        return table("TimeSection");
    }
}
