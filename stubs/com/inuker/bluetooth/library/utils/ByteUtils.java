// Stand-in for the unserved BluetoothKit library: byte helpers.
package com.inuker.bluetooth.library.utils;

public class ByteUtils {
    public static String byteToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) for (byte b : bytes) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    public static String convertAndRemoveNullBytes(byte[] bytes) {
        int n = bytes == null ? 0 : bytes.length;
        while (n > 0 && bytes[n - 1] == 0) n--;
        return n == 0 ? "" : new String(bytes, 0, n, java.nio.charset.StandardCharsets.UTF_8);
    }
}
