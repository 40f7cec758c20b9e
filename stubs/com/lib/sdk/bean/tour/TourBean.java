// Stand-in for the XM camera SDK: a step of a PTZ tour.
package com.lib.sdk.bean.tour;

public class TourBean {
    public int Id;
    public int Time;
}
