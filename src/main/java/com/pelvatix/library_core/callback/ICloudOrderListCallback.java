/*
 * Receives one OrderDetailModel on success, or an int error code and message on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.OrderDetailModel;

public interface ICloudOrderListCallback {
    void onSuccess(OrderDetailModel orderDetailModels);

    void onError(int errorCode, String msg);
}
