/*
 * Extends the raw BaseRes with no type argument and adds no fields or methods.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class CheckEmailCodeRes extends BaseRes {

    public CheckEmailCodeRes() {
    }
}
