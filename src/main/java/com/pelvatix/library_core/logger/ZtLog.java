/*
 * Routes debug and error lines to android.util.Log behind one on/off flag held by a single eager
 * instance.
 */
package com.pelvatix.library_core.logger;

import android.util.Log;

/**
 * SDK console log; ZtAppSdk.switchConsoleLog turns it on or off.
 */
public class ZtLog {

    private static final ZtLog INSTANCE = new ZtLog();

    /**
     * volatile, so a switch made from any thread is seen by all threads. Logging starts on.
     */
    private volatile boolean enable = true;

    private ZtLog() {
    }

    public static ZtLog getInstance() {
        return INSTANCE;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void d(String tag, String msg) {
        if (enable) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public void e(String tag, String msg) {
        if (enable) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
