/*
 * Receives GetPhoneInfoRes.PhoneInfo on success, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetPhoneInfoRes;

public interface IPhoneInfoCallback {
    void onSuccess(GetPhoneInfoRes.PhoneInfo status);
    void onError(int errorCode, String errorMsg);
}
