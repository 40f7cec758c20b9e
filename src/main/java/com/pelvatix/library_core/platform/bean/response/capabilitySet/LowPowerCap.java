/*
 * Holds four boolean flags read from JSON. Three use snake_case keys, and the fourth, enable, uses
 * its own field name as its key.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LowPowerCap implements Serializable {

    /**
     * Keys such as "record_strategy" are mapped explicitly because they differ from the camelCase
     * field names.
     */
    @SerializedName("record_strategy")
    private boolean recordStrategy;

    private boolean enable;

    /**
     * Every flag here is a primitive boolean, so an absent key and a false value both leave it
     * false.
     */
    @SerializedName("person_track")
    private boolean supportPersonTrack;

    @SerializedName("record_param_enable")
    private boolean supportRecordParamEnable;

    public LowPowerCap() {
    }

    /**
     * The argument order matches the field order. Because all four arguments share one type,
     * swapping two of them still compiles and silently sets the wrong flags.
     */
    public LowPowerCap(boolean recordStrategy, boolean enable, boolean supportPersonTrack, boolean supportRecordParamEnable) {
        this.recordStrategy = recordStrategy;
        this.enable = enable;
        this.supportPersonTrack = supportPersonTrack;
        this.supportRecordParamEnable = supportRecordParamEnable;
    }

    public boolean isRecordStrategy() {
        return recordStrategy;
    }

    public void setRecordStrategy(boolean recordStrategy) {
        this.recordStrategy = recordStrategy;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isSupportPersonTrack() {
        return supportPersonTrack;
    }

    public void setSupportPersonTrack(boolean supportPersonTrack) {
        this.supportPersonTrack = supportPersonTrack;
    }

    public boolean isSupportRecordParamEnable() {
        return supportRecordParamEnable;
    }

    public void setSupportRecordParamEnable(boolean supportRecordParamEnable) {
        this.supportRecordParamEnable = supportRecordParamEnable;
    }

    @Override
    public String toString() {
        return "LowPowerCap{" +
                "recordStrategy=" + recordStrategy +
                ", enable=" + enable +
                ", supportPersonTrack=" + supportPersonTrack +
                ", supportRecordParamEnable=" + supportRecordParamEnable +
                '}';
    }
}
