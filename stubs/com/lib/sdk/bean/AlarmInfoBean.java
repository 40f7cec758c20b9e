// Stand-in for the XM camera SDK: config bean Detect.MotionDetect / Alarm.PIR.
package com.lib.sdk.bean;

public class AlarmInfoBean {
    public boolean Enable;
    public EventHandlerBean EventHandler = new EventHandlerBean();

    public static class EventHandlerBean {
        public boolean SnapEnable;
        public boolean RecordEnable;
        public boolean VoiceEnable;
        public int VoiceTipInterval;
    }
}
