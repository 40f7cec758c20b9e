/*
 * Serializable holder of the boolean enable, read-only through isEnable.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

public class Led implements Serializable {

    private boolean enable;

    public boolean isEnable() {
        return enable;
    }
}
