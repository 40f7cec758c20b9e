/*
 * Order request body with a device uid, a packageItemId and an int period, all passed to the
 * constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class CreateOrderReq {
    private String uid;
    private int packageItemId;
    private int period;

    public CreateOrderReq(String uid, int packageItemId, int period) {
        this.uid = uid;
        this.packageItemId = packageItemId;
        this.period = period;
    }
}
