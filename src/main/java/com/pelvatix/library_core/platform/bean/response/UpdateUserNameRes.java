package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * @Description 修改用户名应答
 */
public class UpdateUserNameRes extends BaseRes {
}
