package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * @Description 解绑第三方账号应答
 */
public class UnBindThirdRes extends BaseRes {
}
