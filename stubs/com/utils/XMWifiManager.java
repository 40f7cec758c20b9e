// Stand-in for the XM camera SDK's utils: the phone's Wi-Fi state through WifiManager.
package com.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;

public class XMWifiManager {
    private final WifiManager wifi;

    private XMWifiManager(Context context) {
        wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static XMWifiManager getInstance(Context context) {
        return new XMWifiManager(context);
    }

    public WifiInfo getWifiInfo() {
        return wifi.getConnectionInfo();
    }

    public String getSSID() {
        WifiInfo info = getWifiInfo();
        return info == null ? null : XUtils.initSSID(info.getSSID());
    }

    public DhcpInfo getDhcpInfo() {
        return wifi.getDhcpInfo();
    }

    public ScanResult getCurScanResult(String ssid) {
        for (ScanResult r : wifi.getScanResults()) {
            if (r.SSID != null && r.SSID.equals(ssid)) return r;
        }
        return null;
    }

    public static String getWiFiMacAddress() {
        try {
            for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = n.getHardwareAddress();
                if (mac == null || !n.getName().startsWith("wlan")) continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "02:00:00:00:00:00";
    }
}
