/*
 * Adds no data of its own to the raw BaseRes it extends.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class ResetPasswordRes extends BaseRes {
}
