/*
 * Wraps the AI section of a device capability set: a list of per-channel AiSupportInfo entries
 * read from the JSON key AiSuport. That key's spelling differs from the field name, so the
 * annotation must stay.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AI implements Serializable {
    /**
     * 设备支持的AI通道
     */
    @SerializedName("AiSuport")
    private ArrayList<AiSupportInfo> aiSupport;

    public AI() {
    }

    public AI(ArrayList<AiSupportInfo> aiSupport) {
        this.aiSupport = aiSupport;
    }

    /**
     * Null when the AiSuport key is absent from the JSON.
     */
    public ArrayList<AiSupportInfo> getAiSupport() {
        return aiSupport;
    }

    public void setAiSupport(ArrayList<AiSupportInfo> aiSupport) {
        this.aiSupport = aiSupport;
    }

    @Override
    public String toString() {
        return "AI{" +
                "aiSupport=" + aiSupport +
                '}';
    }
}
