package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * @Description 分享应答
 */
public class ShareRes extends BaseRes {
}
