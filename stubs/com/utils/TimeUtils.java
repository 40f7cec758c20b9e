// Stand-in for the XM camera SDK's utils: time formats ("yyyy-MM-dd HH:mm:ss").
package com.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static Calendar parse(String s, String pattern) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(s));
        } catch (ParseException | NullPointerException ignored) {
        }
        return c;
    }

    public static Calendar getNormalFormatCalender(String time) {
        return parse(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static Calendar getNormalFormatCalenderByDate(String date) {
        return parse(date, "yyyy-MM-dd");
    }

    public static String formatTimes(int hour, int minute, int second) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }

    public static String formatTimes(int minutes) {
        return formatTimes(minutes / 60, minutes % 60, 0);
    }

    public static String showNormalFormat(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
