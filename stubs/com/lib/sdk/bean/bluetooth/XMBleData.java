// Stand-in for the XM camera SDK: a whole XM Bluetooth frame, its content decrypted with the session key.
package com.lib.sdk.bean.bluetooth;

import com.utils.BleDistributionUtil;
import com.utils.EncryptUtils;

public class XMBleData {
    private final XMBleHead head = new XMBleHead();
    private String contentHex;

    public boolean parseData(byte[] data, String key) {
        if (!head.parseHead(data) || data.length < 9 + head.getContentDataLen() + 1) return false;
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < 9 + head.getContentDataLen(); i++) hex.append(String.format("%02X", data[i]));
        if (!BleDistributionUtil.createCheckCode(hex.toString()).equalsIgnoreCase(String.format("%02X", data[9 + head.getContentDataLen()]))) {
            return false;
        }
        String content = hex.substring(18);
        contentHex = head.isEncrypted() && key != null ? EncryptUtils.xorHexWithKey(content, key) : content;
        return true;
    }

    public String getContentHex() {
        return contentHex;
    }
}
