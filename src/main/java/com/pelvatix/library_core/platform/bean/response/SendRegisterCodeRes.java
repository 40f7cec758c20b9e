package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * @Description 发送注册验证码应答
 */
public class SendRegisterCodeRes extends BaseRes {
}
