package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * @Description 修改密码应答
 */
public class UpdatePasswordRes extends BaseRes {
}
