// Stand-in for the push service MixPush (com.push.core): one push message.
package com.push.core;

public class MixPushMessage {
    private String platform;
    private String title;
    private String description;
    private String payload;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "MixPushMessage{" + platform + ", " + title + ", " + description + ", " + payload + "}";
    }
}
