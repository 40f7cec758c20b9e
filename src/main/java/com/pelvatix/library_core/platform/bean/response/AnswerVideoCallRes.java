/*
 * Fixes the BaseRes type parameter to String and adds nothing of its own.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class AnswerVideoCallRes extends BaseRes<String> {

    public AnswerVideoCallRes() {
    }
}
