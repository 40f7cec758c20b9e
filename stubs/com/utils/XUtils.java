// Stand-in for the XM camera SDK's utils: screen, text and random helpers.
package com.utils;

import android.app.Activity;
import android.content.Context;

import java.security.SecureRandom;

public class XUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String initSSID(String ssid) {
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static String getLightViewTips(String[] keys) {
        return String.join("\n", keys);
    }

    public static boolean isInteger(String s) {
        return s != null && s.matches("-?\\d+");
    }

    public static void translateLayoutLanguage(Activity activity) {
    }

    public static String generateRandomString(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom r = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(r.nextInt(chars.length())));
        return sb.toString();
    }
}
