// Stand-in for the XM camera SDK: config bean Detect.HumanDetection.
package com.lib.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class HumanDetectionBean {
    private boolean enable;
    private boolean showTrack;

    @JSONField(name = "Enable")
    public boolean isEnable() {
        return enable;
    }

    @JSONField(name = "Enable")
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @JSONField(name = "ShowTrack")
    public boolean isShowTrack() {
        return showTrack;
    }

    @JSONField(name = "ShowTrack")
    public void setShowTrack(boolean showTrack) {
        this.showTrack = showTrack;
    }
}
