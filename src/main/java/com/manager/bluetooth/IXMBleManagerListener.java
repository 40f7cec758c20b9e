package com.manager.bluetooth;

import com.lib.sdk.bean.bluetooth.XMBleData;
import com.lib.sdk.bean.bluetooth.XMBleInfo;

/**
 * 蓝牙交互回调结果
 */
public class IXMBleManagerListener {

    /**
     * 连接蓝牙结果回调
     *
     * @param mac    mac地址
     * @param status 连接状态
     */
    public void onConnectBleResult(String mac, int status) {
    }

    /**
     * 蓝牙登录结果
     *
     * @param mac       mac地址
     * @param bleData   蓝牙协议体
     * @param errorCode 错误码
     */
    public void onBleLoginResult(String mac, XMBleData bleData, int errorCode) {

    }

    /**
     * 蓝牙监听返回结果
     *
     * @param mac       mac地址
     * @param errorCode 错误码
     */
    public void onResponseResult(String mac, int errorCode) {

    }

    /**
     * 蓝牙监听返回数据
     *
     * @param mac       mac地址
     * @param bleData   蓝牙协议体
     * @param errorCode 错误码
     */
    public void onResponse(String mac, XMBleData bleData, int errorCode) {
    }

    /**
     * 蓝牙写入结果
     *
     * @param mac       mac
     * @param errorCode 错误码
     */
    public void onWriteBleResult(String mac, int errorCode) {
    }

    /**
     * 连接配网结果
     *
     * @param isSuccess  连接是否成功
     * @param failReason 失败原因
     */
    public void onConnectWiFiResult(String isSuccess, int failReason) {
    }

    /**
     * 蓝牙扫描结果
     *
     * @param result 回调数据
     */
    public void onBleScanResult(XMBleInfo result) {
    }
}
