package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * @Description 解绑DeviceRes
 */
public class UnBindDeviceRes extends BaseRes {

}
