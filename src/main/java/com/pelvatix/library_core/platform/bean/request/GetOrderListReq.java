/*
 * Paged order request for one uid, with pageIndex and pageSize given as ints to the constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class GetOrderListReq {
    private String uid;
    private int pageIndex;
    private int pageSize;

    public GetOrderListReq(String uid, int pageIndex, int pageSize) {
        this.uid = uid;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
