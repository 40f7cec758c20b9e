/*
 * Extends the raw BaseRes type without a type argument and adds no members.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class BindThirdRes extends BaseRes {

    public BindThirdRes() {
    }
}
