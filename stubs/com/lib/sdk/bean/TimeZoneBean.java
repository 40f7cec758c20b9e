// Stand-in for the XM camera SDK: config bean System.TimeZone.
package com.lib.sdk.bean;

public class TimeZoneBean {
    public int timeMin;
}
