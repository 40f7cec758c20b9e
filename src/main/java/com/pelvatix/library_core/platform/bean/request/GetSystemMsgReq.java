/*
 * Paged request with only pageId and pageSize, both ints set by the constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class GetSystemMsgReq {
    private int pageId;
    private int pageSize;

    public GetSystemMsgReq(int pageId, int pageSize) {
        this.pageId = pageId;
        this.pageSize = pageSize;
    }
}
