// Stand-in for the XM camera SDK's utils: AES/ECB with hex text, as the XM cloud API uses.
package com.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESECBUtils {
    public static String keyFilter(String annex, String key) {
        String k = (annex == null ? "" : annex) + (key == null ? "" : key);
        while (k.length() < 16) k += "0";
        return k.substring(0, 16);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return c;
    }

    public static String encryptToHexString(String text, String key, boolean upper) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format(upper ? "%02X" : "%02x", b));
        }
        return sb.toString();
    }

    public static String decryptToHexString(String hex, String key, boolean upper) throws Exception {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(data), StandardCharsets.UTF_8);
    }
}
