/*
 * Raw BaseRes subclass; its payload type is left as the raw default.
 */
package com.pelvatix.library_core.platform.bean.response.axc;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class TypeLangDatas extends BaseRes {
}
