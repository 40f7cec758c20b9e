/*
 * Contract for a Bluetooth LE manager addressed by device MAC. It covers connecting,
 * notifications, writes, MTU, scanning, login, Wi-Fi provisioning and release, and results arrive
 * through an IXMBleManagerListener. Every method has a default that does nothing and returns false
 * or null. Implementers override only what they support, and callers have to handle those
 * defaults.
 */
package com.manager.bluetooth;

import android.content.Context;

import com.lib.sdk.bean.bluetooth.XMBleInfo;

import java.util.List;

/**
 * 蓝牙管理器
 */
public interface IXMBleManager {

    /**
     * 蓝牙连接 - 开始连接
     *
     * @param mac mac地址
     */
    @Deprecated
    default boolean connect(String mac, IXMBleManagerListener listener){
        // The default reports that no connection was started.
        return false;
    }

    /**
     * 蓝牙连接 - 开始连接
     *
     * @param context 上下文
     * @param mac mac地址
     */
    default boolean connect(Context context, String mac, IXMBleManagerListener listener){
        // Same default as the older overload: returns false without touching the context or the
        // listener.
        return false;
    }

    /**
     * 断开链接
     *
     * @param mac mac地址
     */
    default void disConnect(String mac) {
    }

    /**
     * 蓝牙通知（通知蓝牙设备传输回调结果）
     *
     * @param mac mac地址
     */
    default void notify(String mac, IXMBleManagerListener listener) {
    }

    /**
     * 停止蓝牙通知
     *
     * @param mac mac地址
     */
    default void unNotify(String mac, IXMBleManagerListener listener) {
    }

    /**
     * The default returns false, meaning nothing was written and the listener is never called.
     */
    default boolean write(String mac, byte[] writeData, IXMBleManagerListener listener) {
        return false;
    }

    /**
     * 用于通知系统更改Mtu
     *
     * @param mtu 最大传输单元
     */
    default void setMtu(String mac, int mtu) {
    }

    /**
     * 添加监听器
     *
     * @param mac      MAC
     * @param listener 监听器
     */
    default void addNotifyManager(String mac, IXMBleManagerListener listener){}

    /**
     * 删除监听器
     *
     * @param mac      MAC
     * @param listener 监听器
     */
    default void removeNotifyManager(String mac, IXMBleManagerListener listener){}

    /**
     * 发送私有数据
     *
     * @param mac            MAC地址
     * @param serviceId      服务ID
     * @param characteristic 特征值ID
     * @param data           数据
     * @param isEncrypt      是否需要加密
     * @param listener       监听器
     */
    default void sendPrivateData(String mac, String serviceId, String characteristic, String data, boolean isEncrypt, IXMBleManagerListener listener){}


    /**
     * 设置配网编码密钥
     *
     * @param key 密钥
     */
    default void setBleEncryptKey(String key){}

    /**
     * 连接WIFI
     *
     * @param ssid                 wifi名称
     * @param password             wifi密码
     * @param mac                  设备唯一标识
     * @param bleEncryptKeyIdentity 设备固定Id
     * @param listener             监听结果
     */
    default void connectWiFi(String ssid, String password, String mac, String bleEncryptKeyIdentity,  IXMBleManagerListener listener){}

    /**
     * 设置蓝牙传递超时时长
     *
     * @param timeOut 传递超时时长
     */
    default IXMBleManager setTimeOut(int timeOut){
        // The default returns null instead of the manager, so chaining further calls works only
        // when an implementation overrides this.
        return null;
    }

    /**
     * 开始蓝牙扫描
     */
    default void startScan(Context context, IXMBleManagerListener listener){

    }

    /**
     * 停止蓝牙扫描
     */
    default void stopScan(){

    }

    /**
     * 登录蓝牙
     *
     * @param macStr mac地址
     * @param psw 密码
     */
    default void loginDevByBle(String macStr, String psw, IXMBleManagerListener listener){

    }

    /**
     * 释放蓝牙
     */
    default void release(){

    }

    /**
     * 获取蓝牙设备信息列表
     *
     * @return 设备信息列表
     */
    default List<XMBleInfo> getAllXMBleInfos(){
        // The default is null rather than an empty list, so callers have to check before
        // iterating.
        return null;
    }

    /**
     * 请求连接优先级
     *
     * @param priority 蓝牙连接优先级
     */
    default void requestConnectionPriority(String mac, int priority,  IXMBleManagerListener listener){

    }
}
