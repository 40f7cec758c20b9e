// Stand-in for the XM camera SDK: an alarm message of the camera.
package com.lib.sdk.bean.alarm;

import java.io.Serializable;

public class AlarmInfo implements Serializable {
    private String id;
    private String startTime;
    private String event;
    private String pic;
    private boolean havePic;
    private boolean videoInfo;
    private String originJson;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isHavePic() {
        return havePic;
    }

    public void setHavePic(boolean havePic) {
        this.havePic = havePic;
    }

    public boolean isVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(boolean videoInfo) {
        this.videoInfo = videoInfo;
    }

    public String getOriginJson() {
        return originJson;
    }

    public void setOriginJson(String originJson) {
        this.originJson = originJson;
    }
}
