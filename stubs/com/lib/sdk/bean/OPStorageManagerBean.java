// Stand-in for the XM camera SDK: config bean OPStorageManager (format a card).
package com.lib.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class OPStorageManagerBean {
    @JSONField(name = "Action")
    public String action;
    private int serialNo;
    private String type;
    private int partNo;

    @JSONField(name = "SerialNo")
    public int getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    @JSONField(name = "Type")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @JSONField(name = "PartNo")
    public int getPartNo() {
        return partNo;
    }

    public void setPartNo(int partNo) {
        this.partNo = partNo;
    }
}
