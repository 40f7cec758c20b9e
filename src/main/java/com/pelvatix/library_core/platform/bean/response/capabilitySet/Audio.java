/*
 * Groups the device's audio input and output capabilities, read from the JSON keys AudioIn and
 * AudioOut. Cap holds this object under its Audio key.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Audio implements Serializable {
    /**
     * 音频输入
     */
    @SerializedName("AudioIn")
    private AudioIn audioIn;
    /**
     * 音频输出
     */
    @SerializedName("AudioOut")
    private AudioOut audioOut;

    public Audio() {
    }

    public Audio(AudioIn audioIn, AudioOut audioOut) {
        this.audioIn = audioIn;
        this.audioOut = audioOut;
    }

    /**
     * Null when the AudioIn key is missing, so check it before reading enable or encode.
     * getAudioOut behaves the same way.
     */
    public AudioIn getAudioIn() {
        return audioIn;
    }

    public void setAudioIn(AudioIn audioIn) {
        this.audioIn = audioIn;
    }

    public AudioOut getAudioOut() {
        return audioOut;
    }

    public void setAudioOut(AudioOut audioOut) {
        this.audioOut = audioOut;
    }

    @Override
    public String toString() {
        return "Audio{" +
                "audioIn=" + audioIn +
                ", audioOut=" + audioOut +
                '}';
    }
}
