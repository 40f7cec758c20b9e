// Stand-in for the XM camera SDK: config bean 4GInfo.
package com.lib.sdk.bean;

public class Dev4GInfoBean {
    public int signalLevel;
}
