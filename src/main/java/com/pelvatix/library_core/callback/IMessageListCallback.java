/*
 * Receives one MessageListModel on success, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageListModel;

public interface IMessageListCallback {
    void onSuccess(MessageListModel status);

    void onError(int errorCode, String errorMsg);
}
