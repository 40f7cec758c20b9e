/*
 * Serializable holder of one boolean, volume, exposed read-only through isVolume.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

public class AlertAlarmOptions implements Serializable {

    private boolean volume;

    public boolean isVolume() {
        return volume;
    }
}
