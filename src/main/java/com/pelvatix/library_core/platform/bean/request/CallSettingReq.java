/*
 * Request type with no fields and only the default constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class CallSettingReq {
}
