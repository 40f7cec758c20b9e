/*
 * Response type with no fields of its own; everything it carries comes from BaseRes.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class SaveOverseasRes extends BaseRes {
}
