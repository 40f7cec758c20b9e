// Stand-in for the XM camera SDK: command bean OpSpecifyAudio (list or play the camera's alarm sounds).
package com.lib.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class OpSpecifyAudioBean {
    private String cmd;
    private int number;

    @JSONField(name = "Cmd")
    public String getCmd() { return cmd; }

    @JSONField(name = "Cmd")
    public void setCmd(String v) { cmd = v; }

    @JSONField(name = "Number")
    public int getNumber() { return number; }

    @JSONField(name = "Number")
    public void setNumber(int v) { number = v; }
}
