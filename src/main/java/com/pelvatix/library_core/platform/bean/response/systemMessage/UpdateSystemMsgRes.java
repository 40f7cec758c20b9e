/*
 * Raw BaseRes subclass answering the system message update, with no payload type.
 */
package com.pelvatix.library_core.platform.bean.response.systemMessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class UpdateSystemMsgRes extends BaseRes {
}
