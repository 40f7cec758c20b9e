package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * @Description 解绑WxRes
 */
public class UnBindWxRes extends BaseRes {
}
