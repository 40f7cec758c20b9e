/*
 * Holds the PIR arming settings that DeviceUploadParam.getPir builds with Gson from its unescaped
 * JSON string, including a list of DefenseModel entries for the deployed scheme. The class
 * implements Serializable, so serializing a non-empty list succeeds only if DefenseModel is
 * serializable too.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

import java.io.Serializable;
import java.util.ArrayList;

public class PirData implements Serializable {
    private int pir_enable;
    private int pir_sensitivity;
    private ArrayList<DefenseModel> pir_deployed_scheme;

    /**
     * When Gson builds a PirData it can use this no-argument constructor, which leaves both ints
     * at 0 and the list null until matching keys are read.
     */
    public PirData() {
    }

    public PirData(int pir_enable, int pir_sensitivity, ArrayList<DefenseModel> pir_deployed_scheme) {
        this.pir_enable = pir_enable;
        this.pir_sensitivity = pir_sensitivity;
        this.pir_deployed_scheme = pir_deployed_scheme;
    }

    public int getPir_enable() {
        return pir_enable;
    }

    public void setPir_enable(int pir_enable) {
        this.pir_enable = pir_enable;
    }

    public int getPir_sensitivity() {
        return pir_sensitivity;
    }

    public void setPir_sensitivity(int pir_sensitivity) {
        this.pir_sensitivity = pir_sensitivity;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object. It is null
     * when the JSON had no pir_deployed_scheme key.
     */
    public ArrayList<DefenseModel> getPir_deployed_scheme() {
        return pir_deployed_scheme;
    }

    public void setPir_deployed_scheme(ArrayList<DefenseModel> pir_deployed_scheme) {
        this.pir_deployed_scheme = pir_deployed_scheme;
    }

    @Override
    public String toString() {
        return "PirData{" +
                "pir_enable=" + pir_enable +
                ", pir_sensitivity=" + pir_sensitivity +
                ", pir_deployed_scheme=" + pir_deployed_scheme +
                '}';
    }
}
