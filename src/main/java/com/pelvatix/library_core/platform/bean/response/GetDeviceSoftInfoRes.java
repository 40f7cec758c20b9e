/*
 * Firmware state of a device as three int codes, read-only after parsing; toString prints all
 * three for logs.
 */
package com.pelvatix.library_core.platform.bean.response;

/**
 * devicemgr reply: result 1 is success; isUpdate 1 when a new firmware is there; updateStatus
 * 1 downloading, 2 downloaded, 3 download failed, 4 upgrading, 5 success, 6 failed, 7 waiting.
 */
public class GetDeviceSoftInfoRes {

    private int result;
    private int isUpdate;
    private int updateStatus;

    public int getResult() {
        return result;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    /**
     * Prints the plain int codes, not their meanings; read a log line such as updateStatus=3
     * against the table above.
     */
    @Override
    public String toString() {
        return "GetDeviceSoftInfoRes{" +
                "result=" + result +
                ", isUpdate=" + isUpdate +
                ", updateStatus=" + updateStatus +
                '}';
    }
}
