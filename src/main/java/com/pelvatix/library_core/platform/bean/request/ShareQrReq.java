/*
 * Request body for a share QR code: device uid, a name, a remark and an iccid, all fixed at
 * construction.
 */
package com.pelvatix.library_core.platform.bean.request;

public class ShareQrReq {
    private String uid;
    private String name;
    private String remark;
    private String iccid;

    public ShareQrReq(String uid, String name, String remark, String iccid) {
        this.uid = uid;
        this.name = name;
        this.remark = remark;
        this.iccid = iccid;
    }
}
