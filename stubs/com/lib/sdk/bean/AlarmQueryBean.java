// Stand-in for the XM camera SDK: an alarm-message query.
package com.lib.sdk.bean;

import java.util.Calendar;

public class AlarmQueryBean {
    public String devId;
    public int chnId;
    public int pageSize = 20;
    public int pageNum = 1;
    public String event;
    public boolean isSearchMorePic;
    public Calendar startSearchTime;
    public Calendar endSearchTime;
}
