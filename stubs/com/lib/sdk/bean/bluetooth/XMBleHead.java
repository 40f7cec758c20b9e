// Stand-in for the XM camera SDK: the 9-byte head of an XM Bluetooth frame (8B8B, version, type, command, encrypted flag, content length).
package com.lib.sdk.bean.bluetooth;

public class XMBleHead {
    private int version;
    private boolean encrypted;
    private int contentDataLen;

    public boolean parseHead(byte[] data) {
        if (data == null || data.length < 9 || (data[0] & 0xff) != 0x8B || (data[1] & 0xff) != 0x8B) return false;
        version = data[2] & 0xff;
        encrypted = data[6] == 1;
        contentDataLen = (data[7] & 0xff) << 8 | (data[8] & 0xff);
        return true;
    }

    public int getVersion() {
        return version;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public int getContentDataLen() {
        return contentDataLen;
    }
}
