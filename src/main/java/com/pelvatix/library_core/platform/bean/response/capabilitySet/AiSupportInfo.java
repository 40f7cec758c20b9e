/*
 * Describes AI support on one device channel. channelId comes from the lowercase key channelid,
 * and AITypes lists the supported type names. The parameters for each type sit beside that list
 * under keys named after the types. Only the SpeechRecognition key has a field here, so Gson drops
 * the parameters of any other listed type.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AiSupportInfo implements Serializable {
    /**
     * 设备支持的AI通道id
     */
    @SerializedName("channelid")
    private int channelId;
    /**
     * 当前支持的人工智能类型，例如：SpeechRecognition。注意：该属性key的值对应不同能力集。
     */
    @SerializedName("AITypes")
    private ArrayList<String> aITypes;
    /**
     * 此能力集展示设备支持的语言识别的参数
     */
    @SerializedName("SpeechRecognition")
    private SpeechRecognitionInfo speechRecognitionInfo;

    public AiSupportInfo() {
    }

    public AiSupportInfo(int channelId, ArrayList<String> aITypes, SpeechRecognitionInfo speechRecognitionInfo) {
        this.channelId = channelId;
        this.aITypes = aITypes;
        this.speechRecognitionInfo = speechRecognitionInfo;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public ArrayList<String> getaITypes() {
        return aITypes;
    }

    public void setaITypes(ArrayList<String> aITypes) {
        this.aITypes = aITypes;
    }

    /**
     * The getter and setter are named for the JSON key, not for the field speechRecognitionInfo.
     * The value is null when the channel sends no SpeechRecognition block.
     */
    public SpeechRecognitionInfo getSpeechRecognition() {
        return speechRecognitionInfo;
    }

    public void setSpeechRecognition(SpeechRecognitionInfo speechRecognitionInfo) {
        this.speechRecognitionInfo = speechRecognitionInfo;
    }

    @Override
    public String toString() {
        return "AiSupportInfo{" +
                "channelId=" + channelId +
                ", aITypes=" + aITypes +
                ", speechRecognitionInfo=" + speechRecognitionInfo +
                '}';
    }
}
