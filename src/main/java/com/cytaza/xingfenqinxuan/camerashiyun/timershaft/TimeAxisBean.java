/*
 * Holds two int time values; TimeAxisUtil.getNearPosition reads only startTimeMillis.
 */
package com.cytaza.xingfenqinxuan.camerashiyun.timershaft;

public class TimeAxisBean {
    public int startTimeMillis;
    public int endTimeMillis;
}
