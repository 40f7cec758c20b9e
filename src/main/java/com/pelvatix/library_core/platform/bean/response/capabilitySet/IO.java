/*
 * Holds a single flag parsed from the "Siren" JSON key.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IO implements Serializable {

    /**
     * The field is a primitive, so under Gson a missing "Siren" key reads as false, the same as an
     * explicit false.
     */
    @SerializedName("Siren")
    private boolean supportSiren;

    public IO() {
    }

    public IO(boolean supportSiren) {
        this.supportSiren = supportSiren;
    }

    public boolean isSupportSiren() {
        return supportSiren;
    }

    public void setSupportSiren(boolean supportSiren) {
        this.supportSiren = supportSiren;
    }

    @Override
    public String toString() {
        return "IO{" +
                "supportSiren=" + supportSiren +
                '}';
    }
}
