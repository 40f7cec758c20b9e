// Stand-in for the XM camera SDK's utils: the request signature of the XM cloud API (MD5 over the app keys and time).
package com.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class SignatureUtil {
    public static String getEncryptStr(String uuid, String appKey, String appSecret, String time, int moveCard) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest((uuid + appKey + appSecret + time + moveCard).getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : d) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
