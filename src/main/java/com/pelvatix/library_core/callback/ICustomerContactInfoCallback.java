/*
 * Receives the whole GetCustomerContactRes response, not a nested part, or an int error code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetCustomerContactRes;

public interface ICustomerContactInfoCallback {

    void onSuccess(GetCustomerContactRes response);

    void onError(int errorCode, String errorMsg);
}
