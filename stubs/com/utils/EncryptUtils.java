// Stand-in for the XM camera SDK's utils: XOR of hex text with a repeated key.
package com.utils;

import java.nio.charset.StandardCharsets;

public class EncryptUtils {
    public static String xorHexWithKey(String hex, String key) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            int b = Integer.parseInt(hex.substring(i, i + 2), 16) ^ (k.length == 0 ? 0 : k[(i / 2) % k.length]);
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
