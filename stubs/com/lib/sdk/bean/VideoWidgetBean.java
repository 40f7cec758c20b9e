// Stand-in for the XM camera SDK: config bean AVEnc.VideoWidget.
package com.lib.sdk.bean;

public class VideoWidgetBean {
    public ChannelTitle channelTitle = new ChannelTitle();

    public static class ChannelTitle {
        public String name;
    }
}
