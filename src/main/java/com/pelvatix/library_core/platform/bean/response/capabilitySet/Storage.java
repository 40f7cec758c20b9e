/*
 * Six boolean flags read from JSON. Each is a primitive that defaults to false when its key is
 * absent. Getters use the is- prefix, and toString lists all six in field order.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Storage implements Serializable {

    @SerializedName("TFCard")
    private boolean supportTFCard;


    @SerializedName("Cloud")
    private boolean supportCloud;

    /**
     * The key is spelled "RecordStreamChangable" while the field is spelled differently. The
     * annotation value, not the field name, is what must match the incoming key.
     */
    @SerializedName("RecordStreamChangable")
    private boolean recordStreamChangeable;

    /**
     * These three fields keep their uppercase SD prefix, so getter names such as isSDInfoReport
     * follow it.
     */
    @SerializedName("SDInfoReport")
    private boolean SDInfoReport;

    @SerializedName("SDRecordDownload")
    private boolean SDRecordDownload;

    @SerializedName("SDRecordSpeed")
    private boolean SDRecordSpeed;

    public Storage() {
    }

    /**
     * The six arguments go in field order. The last parameter, SDRecordspeed with a lowercase s,
     * is assigned to SDRecordSpeed, and toString prints that entry under the same lowercase label.
     */
    public Storage(boolean supportTFCard, boolean supportCloud, boolean recordStreamChangeable, boolean SDInfoReport, boolean SDRecordDownload, boolean SDRecordspeed) {
        this.supportTFCard = supportTFCard;
        this.supportCloud = supportCloud;
        this.recordStreamChangeable = recordStreamChangeable;
        this.SDInfoReport = SDInfoReport;
        this.SDRecordDownload = SDRecordDownload;
        this.SDRecordSpeed = SDRecordspeed;
    }

    public boolean isSupportTFCard() {
        return supportTFCard;
    }

    public void setSupportTFCard(boolean supportTFCard) {
        this.supportTFCard = supportTFCard;
    }

    public boolean isSupportCloud() {
        return supportCloud;
    }

    public void setSupportCloud(boolean supportCloud) {
        this.supportCloud = supportCloud;
    }

    public boolean isRecordStreamChangeable() {
        return recordStreamChangeable;
    }

    public void setRecordStreamChangeable(boolean recordStreamChangeable) {
        this.recordStreamChangeable = recordStreamChangeable;
    }

    public boolean isSDInfoReport() {
        return SDInfoReport;
    }

    public void setSDInfoReport(boolean SDInfoReport) {
        this.SDInfoReport = SDInfoReport;
    }

    public boolean isSDRecordDownload() {
        return SDRecordDownload;
    }

    public void setSDRecordDownload(boolean SDRecordDownload) {
        this.SDRecordDownload = SDRecordDownload;
    }

    public boolean isSDRecordSpeed() {
        return SDRecordSpeed;
    }

    public void setSDRecordSpeed(boolean SDRecordSpeed) {
        this.SDRecordSpeed = SDRecordSpeed;
    }

    @Override
    public String toString() {
        return "Storage{" +
                "supportTFCard=" + supportTFCard +
                ", supportCloud=" + supportCloud +
                ", recordStreamChangeable=" + recordStreamChangeable +
                ", SDInfoReport=" + SDInfoReport +
                ", SDRecordDownload=" + SDRecordDownload +
                ", SDRecordspeed=" + SDRecordSpeed +
                '}';
    }
}
