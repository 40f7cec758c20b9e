/*
 * Holds the audio output capability, shaped like AudioIn: an enable flag and an integer encode
 * code under JSON keys named like the fields.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

public class AudioOut implements Serializable {
    /**
     * 是否支持音频输出
     */
    private boolean enable;
    /**
     * 音频编码
     */
    private int encode;

    public AudioOut() {
    }

    public AudioOut(boolean enable, int encode) {
        this.enable = enable;
        this.encode = encode;
    }

    /**
     * False when the enable key is absent, which reads the same as a device reporting no audio
     * output.
     */
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getEncode() {
        return encode;
    }

    public void setEncode(int encode) {
        this.encode = encode;
    }

    @Override
    public String toString() {
        return "AudioOut{" +
                "enable=" + enable +
                ", encode=" + encode +
                '}';
    }
}
