// Stand-in for the XM camera SDK: config bean SystemInfo.
package com.lib.sdk.bean;

public class SystemInfoBean {
    public String SerialNo;
    public String SoftWareVersion;
    public String HardWare;
}
