// Stand-in for the XM camera SDK's utils: builds XM Bluetooth frames as hex text.
package com.utils;

import java.nio.charset.StandardCharsets;

public class BleDistributionUtil {
    public static String combineFlameHeader(String version, String type, String cmdType, String encrypted) {
        return "8B8B" + version + type + cmdType + encrypted;
    }

    public static String createCheckCode(String hex) {
        int sum = 0;
        for (int i = 0; i + 1 < hex.length(); i += 2) sum += Integer.parseInt(hex.substring(i, i + 2), 16);
        return String.format("%02X", sum & 0xff);
    }

    public static String getWifiEncrypt(String capabilities) {
        if (capabilities == null) return "00";
        if (capabilities.contains("WPA2")) return "03";
        if (capabilities.contains("WPA")) return "02";
        return capabilities.contains("WEP") ? "01" : "00";
    }

    private static String field(String s) {
        byte[] b = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder(String.format("%02X", b.length));
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }

    public static String combineWiFiSSIDToHexStr(String ssid, String pwd, String authMode, String extra) {
        String content = field(ssid) + field(pwd) + authMode + field(extra);
        String frame = combineFlameHeader("01", "01", "0001", "00") + String.format("%04X", content.length() / 2) + content;
        return frame + createCheckCode(frame);
    }
}
