// Stand-in for the XM camera SDK: config bean Camera.WhiteLight.
package com.lib.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class WhiteLightBean {
    private String workMode = "Auto";
    private MoveTrigLight moveTrigLight = new MoveTrigLight();

    @JSONField(name = "WorkMode")
    public String getWorkMode() {
        return workMode;
    }

    @JSONField(name = "WorkMode")
    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    @JSONField(name = "MoveTrigLight")
    public MoveTrigLight getMoveTrigLight() {
        return moveTrigLight;
    }

    @JSONField(name = "MoveTrigLight")
    public void setMoveTrigLight(MoveTrigLight moveTrigLight) {
        this.moveTrigLight = moveTrigLight;
    }

    public static class MoveTrigLight {
        private int level = 3;
        private int duration = 60;

        @JSONField(name = "Level")
        public int getLevel() {
            return level;
        }

        @JSONField(name = "Level")
        public void setLevel(int level) {
            this.level = level;
        }

        @JSONField(name = "Duration")
        public int getDuration() {
            return duration;
        }

        @JSONField(name = "Duration")
        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
