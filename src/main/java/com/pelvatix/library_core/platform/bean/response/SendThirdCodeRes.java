package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * @Description 发送第三方账号验证码应答
 */
public class SendThirdCodeRes extends BaseRes {
}
