// Stand-in for the XM camera SDK: talk volume callback.
package com.manager.device.media.audio;

public interface OnAudioDecibelListener {
    void onVolume(double decibel);
}
