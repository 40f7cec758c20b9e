/*
 * Wraps the messages list; getMessages returns that list itself rather than a copy.
 */
package com.pelvatix.library_core.platform.bean.response.systemMessage;

import java.util.List;

public class SystemMessageListModel {

    private List<SystemMessageModel> messages;

    public List<SystemMessageModel> getMessages() {
        return messages;
    }
}
