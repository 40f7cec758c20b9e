/*
 * Logging wrapper over android.util.Log. Each level first hands the message, with the matching Log
 * priority, to one optional process-wide callback. It then writes the message to Logcat and
 * returns Log's result. The private constructor keeps the class static-only.
 */
package com.selvenex.ipcam;

import android.util.Log;

public class MyLog
{
    public static abstract class LogCallback
    {
        public void onLog(int priority, String tag, String msg) { }
    }

    private MyLog() { }

    /**
     * Static and shared, so setting it affects every caller; null means Logcat only.
     */
    private static LogCallback mCallback = null;
    public static void setMyLogCallback(LogCallback callback)
    {
        mCallback = callback;
    }

    // 输出调试信息
    public static int v(String tag, String msg)
    {
        // The callback runs first, on the caller's thread; if it throws, the Logcat line is not
        // written.
        if(mCallback != null) mCallback.onLog(Log.VERBOSE, tag, msg);
        return Log.v(tag, msg);
    }

    // 输出调试信息
    public static int d(String tag, String msg)
    {
        if(mCallback != null) mCallback.onLog(Log.DEBUG, tag, msg);
        return Log.d(tag, msg);
    }

    // 输出信息
    public static int i(String tag, String msg)
    {
        if(mCallback != null) mCallback.onLog(Log.INFO, tag, msg);
        return Log.i(tag, msg);
    }

    // 输出警告信息
    public static int w(String tag, String msg)
    {
        if(mCallback != null) mCallback.onLog(Log.WARN, tag, msg);
        return Log.w(tag, msg);
    }

    public static int e(String tag, String msg)
    {
        if(mCallback != null) mCallback.onLog(Log.ERROR, tag, msg);
        return Log.e(tag, msg);
    }
}
