// Stand-in for the XM camera SDK: a camera found by a Bluetooth scan.
package com.lib.sdk.bean.bluetooth;

import com.inuker.bluetooth.library.beacon.BeaconItem;

import java.util.HashMap;

public class XMBleInfo {
    private HashMap<Integer, BeaconItem> beaconItems;
    private int bleStatusCode;
    private String name;
    private String mac;
    private String productId;
    private int rssi;
    private String devSn;
    private int version;

    public HashMap<Integer, BeaconItem> getBeaconItems() {
        return beaconItems;
    }

    public void setBeaconItems(HashMap<Integer, BeaconItem> beaconItems) {
        this.beaconItems = beaconItems;
    }

    public int getBleStatusCode() {
        return bleStatusCode;
    }

    public void setBleStatusCode(int bleStatusCode) {
        this.bleStatusCode = bleStatusCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getDevSn() {
        return devSn;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
