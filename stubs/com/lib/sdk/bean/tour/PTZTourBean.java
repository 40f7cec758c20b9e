// Stand-in for the XM camera SDK: config bean Uart.PTZTour.
package com.lib.sdk.bean.tour;

import java.util.ArrayList;
import java.util.List;

public class PTZTourBean {
    public int Id;
    public List<TourBean> Tour = new ArrayList<>();
}
