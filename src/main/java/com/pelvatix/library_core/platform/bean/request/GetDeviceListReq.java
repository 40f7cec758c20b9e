/*
 * Paged list request with a phone string plus int pageId and pageSize, all fixed by the
 * constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class GetDeviceListReq {
    private String phone;
    private int pageId;
    private int pageSize;

    public GetDeviceListReq(String phone, int pageId, int pageSize) {
        this.phone = phone;
        this.pageId = pageId;
        this.pageSize = pageSize;
    }
}
