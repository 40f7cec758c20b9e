/*
 * Integer codes for a device configuration view's state: hidden, update failed, update succeeded,
 * visible, or not yet loaded.
 */
package com.cytaza.xingfenqinxuan.camera;

public class DevConfigState {
    // 不可见
    public static final int DEV_CONFIG_VIEW_INVISIABLE = -1;
    // 设置失败
    public static final int DEV_CONFIG_UPDATE_FAILED = 0;
    // 设置成功
    public static int DEV_CONFIG_UPDATE_SUCCESS = 1;
    // 可见
    public static final int DEV_CONFIG_VIEW_VISIABLE = 2;
    // 未加载
    public static final int DEV_CONFIG_UNLOAD = 3;
}
