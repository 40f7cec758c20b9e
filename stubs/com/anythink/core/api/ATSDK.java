// Stand-in for the ad service TopOn (com.anythink.core.api): initialises and shows nothing.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    /**
     * Does nothing here, whereas TopOn's init sets up the SDK with this app id and key.
     */
    public static void init(Context context, String appId, String appKey) {
    }

    public static void start() {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }
}
