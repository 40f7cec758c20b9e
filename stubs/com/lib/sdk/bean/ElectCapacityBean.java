// Stand-in for the XM camera SDK: config bean Dev.ElectCapacity.
package com.lib.sdk.bean;

public class ElectCapacityBean {
    public int percent;
    public int electable;
}
