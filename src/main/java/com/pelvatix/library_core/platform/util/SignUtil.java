/*
 * Builds the devicemgr signature from uid, timestamp and a constant key with MessageDigest, then
 * hex-encodes the 16 digest bytes into 32 characters.
 */
package com.pelvatix.library_core.platform.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signature of the devicemgr calls: lower-case MD5 of "timestamp=..uid=..appsecretkey=..", the
 * values lower-cased, as the other signed platform calls build theirs.
 */
public class SignUtil {

    private static final String APP_SECRET_KEY = "YOUR_APP_SECRET_KEY";

    public static String getNewSign(String uid, String timestamp) {
        // uid and timestamp must be non-null because both are lower-cased; the key is appended
        // unchanged.
        String sign = String.format("timestamp=%suid=%sappsecretkey=%s", timestamp.toLowerCase(), uid.toLowerCase(), APP_SECRET_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sign.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes %02x print each byte as two digits: -1 gives ff, and 10
                // gives 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return sign.toLowerCase();
        }
    }
}
