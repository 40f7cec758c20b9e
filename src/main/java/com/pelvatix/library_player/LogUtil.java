/*
 * Static helpers that pass messages to Android's Log at debug, info and error level, all under one
 * shared tag.
 */
package com.pelvatix.library_player;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "NiceVideoPlayer";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String s, Throwable throwable) {
        Log.e(TAG,s, throwable);
    }
}
