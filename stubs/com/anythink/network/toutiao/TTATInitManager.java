// Stand-in for the ad service TopOn's Pangle adapter (com.anythink.network.toutiao): no ads are loaded, so the privacy controller is not asked.
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTCustomController;

public class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    /**
     * Drops the controller, which TopOn's adapter passes on to Pangle's setup.
     */
    public void setTtCustomController(TTCustomController controller) {
    }
}
