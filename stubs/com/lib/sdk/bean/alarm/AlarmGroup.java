// Stand-in for the XM camera SDK: the alarm messages of one day.
package com.lib.sdk.bean.alarm;

import java.util.ArrayList;
import java.util.List;

public class AlarmGroup {
    private String date;
    private List<AlarmInfo> infoList = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AlarmInfo> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<AlarmInfo> infoList) {
        this.infoList = infoList;
    }
}
