package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * @Description 更新默认预设点应答
 */
public class UpdateDefaultPresetPointRes extends BaseRes {
}
