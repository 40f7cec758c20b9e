/*
 * Receives a List of MessageModel on success, or an int error code and message on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageModel;

import java.util.List;

public interface ILocalMessageListCallback {
    void onSuccess(List<MessageModel> status);

    void onError(int errorCode, String errorMsg);

}
