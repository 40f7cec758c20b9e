/*
 * Bluetooth result codes for BusinessCode: 0 means the exchange succeeded and 100 means the data
 * could not be parsed, each with a fixed message.
 */
package com.manager.bluetooth;

import com.xm.base.code.BusinessCode;

public enum BluetoothCode implements BusinessCode {

    BLE_SUCCESS(0, "蓝牙交互成功"),
    BLE_PARSE_ERROR(100, "蓝牙数据解析异常");

    private final int code;
    private final String message;

    BluetoothCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }


}
