/*
 * Request body holding only the callerId, set once by the constructor.
 */
package com.pelvatix.library_core.platform.bean.request.axc;

public class CarBrandq {
    private String callerId;

    public CarBrandq(String callerId) {
        this.callerId = callerId;
    }
}
