// Stand-in for the XM camera SDK: fish-eye correction (the simulated camera has a plain lens: frames are reported as such).
package com.manager.device.fisheye;

import com.lib.sdk.struct.SDK_FishEyeFrame;
import com.lib.sdk.struct.SDK_FishEyeFrameSW;

public class FishEyeCorrectManager {
    private final OnFishEyeCorrectListener listener;

    private FishEyeCorrectManager(OnFishEyeCorrectListener listener) {
        this.listener = listener;
    }

    public static FishEyeCorrectManager getInstance(OnFishEyeCorrectListener listener) {
        return new FishEyeCorrectManager(listener);
    }

    public void fishEyeCorrect(String devId, byte[] data, int len) {
        SDK_FishEyeFrameSW frame = new SDK_FishEyeFrameSW();
        if (data != null && len > 1) frame.st_1_lensType = data[1];
        listener.onFishFrame(frame, 0);
    }

    public interface OnFishEyeCorrectListener {
        void onFishFrame(SDK_FishEyeFrame frame, int videoMode);
    }
}
