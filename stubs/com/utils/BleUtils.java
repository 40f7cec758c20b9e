// Stand-in for the XM camera SDK's utils: recognises the start of an XM Bluetooth frame.
package com.utils;

public class BleUtils {
    public static boolean isXMBleData(byte[] data) {
        return data != null && data.length >= 2 && (data[0] & 0xff) == 0x8B && (data[1] & 0xff) == 0x8B;
    }
}
