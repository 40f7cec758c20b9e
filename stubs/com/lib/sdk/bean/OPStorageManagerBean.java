// Stand-in for the XM camera SDK: config bean OPStorageManager (format a card).
package com.lib.sdk.bean;

public class OPStorageManagerBean {
    public String action;
    private int serialNo;
    private String type;
    private int partNo;

    public int getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPartNo() {
        return partNo;
    }

    public void setPartNo(int partNo) {
        this.partNo = partNo;
    }
}
