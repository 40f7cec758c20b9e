/*
 * Request body holding one orderId string, set in the constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class GetPayResultReq {
    private String orderId;

    public GetPayResultReq(String orderId) {
        this.orderId = orderId;
    }
}
