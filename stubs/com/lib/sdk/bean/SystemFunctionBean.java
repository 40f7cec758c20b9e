// Stand-in for the XM camera SDK: config bean SystemFunction (the camera's abilities).
package com.lib.sdk.bean;

public class SystemFunctionBean {
    public OtherFunctionBean OtherFunction = new OtherFunctionBean();
    public AlarmFunctionBean AlarmFunction = new AlarmFunctionBean();

    public static class OtherFunctionBean {
        public boolean SupportCameraWhiteLight;
        public boolean SupportDoubleLightBulb;
        public boolean SupportDoubleLightBoxCamera;
        public boolean SupportMusicLightBulb;
        public boolean SupportBoxCameraBulb;
        public boolean LP4GSupportDoubleLightSwitch;
        public boolean SupportLowPowerDoubleLightToLightingSwitch;
        public boolean SupportScaleTwoLens;
        public boolean SupportScaleThreeLens;
        public boolean SupportDetectTrack;
        public boolean SupportPTZTour;
        public boolean AovMode;
        public boolean SupportAlarmVoiceTips;
        public boolean MultiLensTwoSensor;
    }

    public static class AlarmFunctionBean {
        public boolean IntellAlertAlarm;
    }
}
