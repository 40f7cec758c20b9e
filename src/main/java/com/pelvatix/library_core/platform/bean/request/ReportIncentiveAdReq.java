/*
 * Holds four string values (uid, orderId, curTime and accTime) for a request. They are set either
 * through the four-argument constructor or through the setters, and nothing here checks or
 * converts them.
 */
package com.pelvatix.library_core.platform.bean.request;

public class ReportIncentiveAdReq {
    private String uid;
    private String orderId;
    private String curTime;
    private String accTime;

    /**
     * The empty constructor leaves all four fields null until the setters fill them.
     */
    public ReportIncentiveAdReq() {
    }

    /**
     * All four parameters are Strings, so passing them out of order still compiles; callers must
     * keep the order uid, orderId, curTime, accTime.
     */
    public ReportIncentiveAdReq(String uid, String orderId, String curTime, String accTime) {
        this.uid = uid;
        this.orderId = orderId;
        this.curTime = curTime;
        this.accTime = accTime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public String getAccTime() {
        return accTime;
    }

    public void setAccTime(String accTime) {
        this.accTime = accTime;
    }

    @Override
    public String toString() {
        // Each field is printed in single quotes, so an unset field shows as 'null'.
        return "ReportIncentiveAdReq{" +
                "uid='" + uid + '\'' +
                ", orderId='" + orderId + '\'' +
                ", curTime='" + curTime + '\'' +
                ", accTime='" + accTime + '\'' +
                '}';
    }
}
