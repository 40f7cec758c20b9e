// Stand-in for the XM camera SDK: fish-eye frames per device and channel.
package com.manager.device.fisheye;

import com.lib.sdk.struct.SDK_FishEyeFrame;

import java.util.HashMap;
import java.util.Map;

public class FishEyeParamsCache {
    private static final FishEyeParamsCache INSTANCE = new FishEyeParamsCache();
    private final Map<String, SDK_FishEyeFrame> frames = new HashMap<>();

    public static FishEyeParamsCache getInstance() {
        return INSTANCE;
    }

    public SDK_FishEyeFrame getFishFrame(String key) {
        return frames.get(key);
    }

    public void setFishFrame(String key, SDK_FishEyeFrame frame) {
        frames.put(key, frame);
    }
}
