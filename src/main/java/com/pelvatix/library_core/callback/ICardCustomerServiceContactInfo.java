/*
 * Callback receiving a GetCardCustomerServiceContactRes.Contact on success, or an int error code
 * and message on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetCardCustomerServiceContactRes;

public interface ICardCustomerServiceContactInfo {
    void onSuccess(GetCardCustomerServiceContactRes.Contact contact);

    void onError(int errorCode, String errorMsg);
}
