package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * @Description 更新设备名称应答
 */
public class UpdateDeviceNameRes extends BaseRes {
}
