/*
 * Mixes two boolean flags, "PanTilt" and "Zoom", with two nested objects, "Cruise" and "Dlinkage",
 * all bound by Gson from their JSON keys.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PTZ implements Serializable {

    /**
     * The boolean flags are primitives, so a missing "PanTilt" or "Zoom" key reads as false.
     */
    @SerializedName("PanTilt")
    private boolean panTilt;

    /**
     * This field is object-typed, so an absent "Cruise" key leaves null rather than an empty
     * object. Callers must null-check before reading from it.
     */
    @SerializedName("Cruise")
    private Cruise cruise;

    @SerializedName("Zoom")
    private boolean zoom;

    /**
     * The same null rule applies to "Dlinkage" as to cruise.
     */
    @SerializedName("Dlinkage")
    private Dlinkage dlinkage;

    public PTZ() {
    }

    /**
     * Boolean and object arguments alternate here, matching the field order.
     */
    public PTZ(boolean panTilt, Cruise cruise, boolean zoom, Dlinkage dlinkage) {
        this.panTilt = panTilt;
        this.cruise = cruise;
        this.zoom = zoom;
        this.dlinkage = dlinkage;
    }

    public boolean isPanTilt() {
        return panTilt;
    }

    public void setPanTilt(boolean panTilt) {
        this.panTilt = panTilt;
    }

    public Cruise getCruise() {
        return cruise;
    }

    public void setCruise(Cruise cruise) {
        this.cruise = cruise;
    }

    public boolean isZoom() {
        return zoom;
    }

    public void setZoom(boolean zoom) {
        this.zoom = zoom;
    }

    public Dlinkage getDlinkage() {
        return dlinkage;
    }

    public void setDlinkage(Dlinkage dlinkage) {
        this.dlinkage = dlinkage;
    }

    @Override
    public String toString() {
        return "PTZ{" +
                "panTilt=" + panTilt +
                ", cruise=" + cruise +
                ", zoom=" + zoom +
                ", dlinkage=" + dlinkage +
                '}';
    }
}
