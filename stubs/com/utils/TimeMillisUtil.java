// Stand-in for the XM camera SDK's utils: the request time stamp of the XM cloud API.
package com.utils;

public class TimeMillisUtil {
    public static String getTimMillis() {
        return String.format("%020d", System.currentTimeMillis());
    }
}
