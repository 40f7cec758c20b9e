package com.sellebex;

/**
 * <pre>
 *     desc   : sdk日志类型标识
 * </pre>
 */
public class SDKLogConstant {

    /**
     * sdk初始化
     */
    public final static String APP_INIT = "[APP_INIT]->";

    /**
     * mqtt连接
     */
    public final static String APP_MQTT = "[APP_MQTT]->";

    /**
     * web socket连接
     */
    public final static String APP_WEB_SOCKET = "[APP_WEB_SOCKET]->";

    /**
     * 网络配置
     */
    public final static String APP_NETWORK_CONFIG = "[APP_NETWORK_CONFIG]->";

    /**
     * 设备操作
     */
    public final static String APP_DEV_OPERATOR = "[APP_DEV]->";

    /**
     * 连接设备
     */
    public final static String APP_CONNECT_DEV = "[APP_CONNECT_DEV]->";

    /**
     * 编码
     */
    public final static String APP_VIDEO_ENCODE = "[APP_VIDEO_ENCODE]->";

    /**
     * 对讲
     */
    public final static String APP_TALK = "[APP_TALK]->";

    /**
     * 蓝牙
     */
    public final static String APP_BLE = "[APP_BLE]->";

    /**
     * 帐号
     */
    public final static String APP_ACCOUNT = "[APP_ACCOUNT]->";

    /**
     * 鱼眼
     */
    public final static String APP_FISH_EYE = "[APP_FISH_EYE->]";

    /**
     * 报警
     */
    public final static String APP_ALARM = "[APP_ALARM]->";

    /**
     * 推送
     */
    public final static String APP_PUSH = "[APP_PUSH]->";

    /**
     * 崩溃
     */
    public final static String APP_CRASH = "[APP_CRASH]->";

    /**
     * JVSS
     */
    public final static String APP_JVSS = "[APP_JVSS]->";

    /**
     * 设备解码
     */
    public final static String APP_IDR = "[APP_IDR]->";

    /**
     * sdk版本
     */
    public final static String APP_SDK_VERSION = "[APP_SDK_VERSION]->";

    /**
     * ui上出现的错误
     */
    public final static String APP_UI_ERROR = "[APP_UI_ERROR]->";

    /**
     * 获取能力集
     */
    public final static String APP_GET_CAPS = "[APP_CAPS]->";

}
