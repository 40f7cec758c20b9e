package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 注销账户
 */
public class SelfDeleteRes extends BaseRes {
}
