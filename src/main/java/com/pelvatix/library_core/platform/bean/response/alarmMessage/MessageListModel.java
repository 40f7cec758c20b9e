/*
 * Holds the payload of an alarm-message response. Gson fills the message list from the JSON key
 * alarmMsgs and fills ossPrefix from a key of the same name. AlarmMsgRes carries this object as
 * its BaseRes data.
 */
package com.pelvatix.library_core.platform.bean.response.alarmMessage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MessageListModel {
    @SerializedName("alarmMsgs")
    private ArrayList<MessageModel> messages;
    private String ossPrefix;

    public MessageListModel() {
    }

    public MessageListModel(ArrayList<MessageModel> messages, String ossPrefix) {
        this.messages = messages;
        this.ossPrefix = ossPrefix;
    }

    /**
     * Returns null, not an empty list, when the response has no alarmMsgs key, since nothing here
     * initialises the field.
     */
    public ArrayList<MessageModel> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<MessageModel> messages) {
        this.messages = messages;
    }

    public String getOssPrefix() {
        return ossPrefix;
    }

    public void setOssPrefix(String ossPrefix) {
        this.ossPrefix = ossPrefix;
    }

    @Override
    public String toString() {
        return "MessageListModel{" +
                "messages=" + messages +
                ", ossPrefix='" + ossPrefix + '\'' +
                '}';
    }
}
