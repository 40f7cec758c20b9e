/*
 * Holds a recorded span as two Calendars set from epoch milliseconds; TimerShaftBar reads them to
 * draw the span.
 */
package com.cytaza.xingfenqinxuan.camerashiyun.timershaft;

import java.util.Calendar;

/**
 * One recorded span on the time axis.
 */
public class TimerShaftRegionItem {

    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();

    public TimerShaftRegionItem(long startTimeMillis, long endTimeMillis, int type) {
        startCalendar.setTimeInMillis(startTimeMillis);
        endCalendar.setTimeInMillis(endTimeMillis);
    }

    /**
     * Returns the item's own Calendar, so changing it moves the span.
     */
    public Calendar getStartCalendar() {
        return startCalendar;
    }

    public Calendar getEndCalendar() {
        return endCalendar;
    }
}
