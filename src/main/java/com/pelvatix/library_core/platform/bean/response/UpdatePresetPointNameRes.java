package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * @Description 修改预设点名称应答
 */
public class UpdatePresetPointNameRes extends BaseRes {
}
