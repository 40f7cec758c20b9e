// Stand-in for the XM camera SDK: config bean Alarm.IntellAlertAlarm.
package com.lib.sdk.bean;

public class IntelliAlertAlarmBean {
    public boolean Enable;
    public AlarmInfoBean.EventHandlerBean EventHandler = new AlarmInfoBean.EventHandlerBean();
}
