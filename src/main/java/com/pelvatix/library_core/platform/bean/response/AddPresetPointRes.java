/*
 * Extends BaseRes raw, with no type argument, and adds no fields or behavior.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class AddPresetPointRes extends BaseRes {

    public AddPresetPointRes() {
    }
}
