/*
 * Holds the audio input capability: an enable flag and an integer encode code, mapped from JSON
 * keys named like the fields.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

public class AudioIn implements Serializable {
    /**
     * 是否支持音频输入
     */
    private boolean enable;
    /**
     * 音频编码
     */
    private int encode;

    public AudioIn() {
    }

    public AudioIn(boolean enable, int encode) {
        this.enable = enable;
        this.encode = encode;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Reads 0 when the encode key is absent, the same as a sent 0, so the two cases cannot be told
     * apart.
     */
    public int getEncode() {
        return encode;
    }

    public void setEncode(int encode) {
        this.encode = encode;
    }

    @Override
    public String toString() {
        return "AudioIn{" +
                "enable=" + enable +
                ", encode=" + encode +
                '}';
    }
}
