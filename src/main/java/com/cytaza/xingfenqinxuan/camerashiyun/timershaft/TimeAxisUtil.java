/*
 * Maps times onto a day-long axis of recorded segments. The Calendar lookups scan
 * TimerShaftRegionItem lists in list order, so "before" and "after" mean earlier and later only if
 * callers keep the list sorted by start. The bean lookup sorts a copy of the start values, picks
 * the closest one with getNearValue and then finds its index. The other helpers convert time
 * strings to milliseconds of the day, bucket those values into labels and scale them to a fraction
 * of a day.
 */
package com.cytaza.xingfenqinxuan.camerashiyun.timershaft;

import android.util.Log;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeAxisUtil {

    public static final int HOUR_TIME_MILLIS = 60 * 60 * 1000;

    /**
     * The index refers to the sorted copy, so it matches the list only if the list is already
     * ordered by startTimeMillis; a null or empty list gives -1.
     */
    public static int getNearPosition(List<TimeAxisBean> startTimeMillisList, int timePosition) {
        if (startTimeMillisList == null || startTimeMillisList.size() == 0)
            return -1;
        Integer intArray[] = new Integer[startTimeMillisList.size()];
        for (int i = 0; i < startTimeMillisList.size(); i++) {
            intArray[i] = startTimeMillisList.get(i).startTimeMillis;
        }
        int nearValue = getNearValue(intArray, timePosition);
        int nearPosition = getNearPosition(intArray, nearValue);
        return nearPosition;
    }


    /**
     * Returns the first item that strictly encloses the time, so a time on either edge does not
     * count. With no match it returns 0, not -1, so -1 only means a null or empty list.
     */
    public static int getNearPosition(ArrayList<TimerShaftRegionItem> beans, Calendar startCalendar) {
        if (beans == null || beans.size() == 0)
            return -1;
        long startTime = startCalendar.getTimeInMillis();
        int mIndex = 0;
        for (int i = 0; i < beans.size(); i++) {
            long itemStart = beans.get(i).getStartCalendar().getTimeInMillis();
            long itemEnd = beans.get(i).getEndCalendar().getTimeInMillis();
            if (startTime > itemStart && startTime < itemEnd) {
                mIndex = i;
                break;
            }
        }

        return mIndex;
    }

    /**
     * Overwrites the index on every match, so the result is the last item starting strictly before
     * the time, or 0 if there is none; with starts 10, 20, 30 and time 25 it is 1.
     */
    public static int getBeforeNearPosition(ArrayList<TimerShaftRegionItem> beans, Calendar startCalendar) {
        if (beans == null || beans.size() == 0)
            return -1;
        long startTime = startCalendar.getTimeInMillis();
        int mIndex = 0;
        for (int i = 0; i < beans.size(); i++) {
            long itemStart = beans.get(i).getStartCalendar().getTimeInMillis();
            if (startTime > itemStart) {
                mIndex = i;
            }
        }
        return mIndex;
    }


    /**
     * Steps one past that same index, clamped to the last item: with starts 10, 20, 30, time 25
     * gives 2, time 35 gives 2 and time 5 gives 0.
     */
    public static int getAfterNearPosition(ArrayList<TimerShaftRegionItem> beans, Calendar startCalendar) {
        if (beans == null || beans.size() == 0)
            return -1;
        int mIndex = -1;
        long startTime = startCalendar.getTimeInMillis();
        for (int i = 0; i < beans.size(); i++) {
            long itemStart = beans.get(i).getStartCalendar().getTimeInMillis();
            if (startTime > itemStart) {
                mIndex = i;
            }
        }
        if (mIndex == -1)
            return 0;
        if (mIndex == beans.size() - 1) {
            return beans.size() - 1;
        } else {
            return mIndex + 1;
        }
    }


    /**
     * Returns the first item starting at or after the time, or -1 if every item starts earlier;
     * with starts 10, 20, 30, time 20 gives 1 and time 35 gives -1.
     */
    public static int getBeforeNearPosition_new(ArrayList<TimerShaftRegionItem> beans, Calendar startCalendar) {
        if (beans == null || beans.size() == 0)
            return -1;
        long startTime = startCalendar.getTimeInMillis();
        for (int i = 0; i < beans.size(); i++) {
            long itemStart = beans.get(i).getStartCalendar().getTimeInMillis();
            if (itemStart >= startTime)
                return i;
        }
        return -1;
    }

    /**
     * The result is not clamped, so it runs from 0 to size; with starts 10, 20, 30 and time 35 it
     * is 3, which callers must bounds-check before using it as an index.
     */
    public static int getNextPosition(ArrayList<TimerShaftRegionItem> beans, Calendar startCalendar) {
        if (beans == null || beans.size() == 0)
            return -1;
        int mIndex = -1;
        long startTime = startCalendar.getTimeInMillis();
        for (int i = 0; i < beans.size(); i++) {
            long itemStart = beans.get(i).getStartCalendar().getTimeInMillis();
            if (startTime > itemStart)
                mIndex = i;
        }
        mIndex++;
        return mIndex;
    }

    public static boolean isInVideoArea(ArrayList<TimerShaftRegionItem> beans, Calendar startCalendar) {
        int currentPostion = getBeforeNearPosition(beans, startCalendar);
        // -1 only arises from a null or empty list; the fallback index 0 fails the strict test
        // below whenever the time is not past item 0's start.
        if (currentPostion == -1)
            return false;
        Calendar currentStartCalendar = beans.get(currentPostion).getStartCalendar();
        Calendar currentEndCalendar = beans.get(currentPostion).getEndCalendar();
        return startCalendar.getTimeInMillis() < currentEndCalendar.getTimeInMillis()
                && startCalendar.getTimeInMillis() > currentStartCalendar.getTimeInMillis();
    }

    public static boolean isInCloudVideoArea(ArrayList<TimerShaftRegionItem> beans, Calendar startCalendar) {
        // getNearPosition falls back to 0 only when no item encloses the time, and item 0 then
        // fails this same test, so true means some item strictly encloses the time.
        int currentPostion = getNearPosition(beans, startCalendar);
        Calendar currentStartCalendar = beans.get(currentPostion).getStartCalendar();
        Calendar currentEndCalendar = beans.get(currentPostion).getEndCalendar();
        Log.d("PlayCloudVideoFragment", "isInVideoArea: " + currentPostion + "startCalendar " + currentStartCalendar.getTimeInMillis() + "endCalendar" + currentEndCalendar.getTimeInMillis());
        return startCalendar.getTimeInMillis() < currentEndCalendar.getTimeInMillis()
                && startCalendar.getTimeInMillis() > currentStartCalendar.getTimeInMillis();
    }

    /**
     * @ Purpose :返回数组中接近的某个数的数组下标
     */
    public static int getNearPosition(Integer a[], int m) {
        // Returns the first index whose value equals m, or 0 when m is absent.
        int index = 0;
        for (int i = 0; i < a.length; i++) {
            if (a[i] == m) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * @ Purpose :得到数组中最接近的值
     */
    public static int getNearValue(Integer a[], int m) {
        // Sorts the caller's array in place. The array must be non-empty, which the list overload
        // of getNearPosition ensures.
        Arrays.sort(a);
        for (int i = 0; i < a.length; i++) {
            System.out.println(a[i]);
        }
        // 如果 m 不小于数组里最大的数,则直接返回最大数
        if (m >= a[a.length - 1]) {
            return a[a.length - 1];
        }

        int lo = 0;
        int hi = a.length - 1;

        // Halves the range until lo and hi are adjacent, returning early on an exact match; with
        // 10, 20, 30 and m 24, lo moves to 1 and the loop stops at lo 1, hi 2.
        while (lo != hi) {
            int mid = (hi + lo) / 2;
            int dif = hi - lo;
            if (m == a[mid]) {
                return a[mid];
            } else if (m > a[mid]) {
                lo = mid;
            } else {
                hi = mid;
            }
            if (dif <= 1) {
                break;
            }
        }
        // 比较数组中这两个和要查找的数的最小差值
        int nearValue;
        // Keeps a[lo] when m is at or below the midpoint, using half the gap with integer
        // truncation: between 20 and 30, m 25 gives 20 and m 26 gives 30. Below the smallest
        // value, lo and hi are both 0.
        if (Math.abs((a[hi] - a[lo]) / 2) <= Math.abs(a[hi] - m)) {
            nearValue = a[lo];
        } else {
            nearValue = a[hi];
        }
        System.out.println("和要查找的数：" + m + "最接近的数：" + nearValue);
        return nearValue;
    }

    /**
     * 字符串的时间转为毫秒
     */
    public static int getTimeMillis(String timeDate) {


        // Only the time of day survives, because the parsed date is reformatted as HH:mm:ss in the
        // same default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = formatter.parse(timeDate, new ParsePosition(0));

        SimpleDateFormat formatterTime = new SimpleDateFormat("HH:mm:ss");
        String dateString = formatterTime.format(date);

        return formatTurnSecond(dateString);
    }

    /**
     * 将 HH:mm:ss 转换成毫秒
     */
    public static int formatTurnSecond(String time) {
        // Splits on the first two colons into hours, minutes and seconds; "08:30:15" gives (28800
        // + 1800 + 15) * 1000 = 30,615,000.
        int index1 = time.indexOf(":");
        int index2 = time.indexOf(":", index1 + 1);
        int hour = Integer.parseInt(time.substring(0, index1));
        int minute = Integer.parseInt(time.substring(index1 + 1, index2));
        int second = Integer.parseInt(time.substring(index2 + 1));
        int sum = (hour * 60 * 60 + minute * 60 + second) * 1000;

        Log.e("TAG", "formatTurnSecond: 时间== " + hour * 60 * 60 + minute * 60 + second);

        return sum;
    }

    /**
     * Buckets a millisecond-of-day value into four-hour labels, so 30,615,000 gives "08:00-12:00".
     * Exactly 24 hours joins the last bucket, negative values fall in the first, and larger values
     * return null.
     */
    public static String getTimeMapKey(int startTimeMillis) {

        if (startTimeMillis < 4 * HOUR_TIME_MILLIS)
            return "00:00-04:00";
        else if (startTimeMillis < 8 * HOUR_TIME_MILLIS)
            return "04:00-08:00";
        else if (startTimeMillis < 12 * HOUR_TIME_MILLIS)
            return "08:00-12:00";
        else if (startTimeMillis < 16 * HOUR_TIME_MILLIS)
            return "12:00-16:00";
        else if (startTimeMillis < 20 * HOUR_TIME_MILLIS)
            return "16:00-20:00";
        else if (startTimeMillis <= 24 * HOUR_TIME_MILLIS)
            return "20:00-24:00";

        return null;
    }

    /**
     * Uses the same buckets for a whole hour: 8 gives "08:00-12:00", and values above 24 give
     * null.
     */
    public static String getTimeMapKeyWithHour(int startTimeWithHour) {
        if (startTimeWithHour < 4)
            return "00:00-04:00";
        else if (startTimeWithHour < 8)
            return "04:00-08:00";
        else if (startTimeWithHour < 12)
            return "08:00-12:00";
        else if (startTimeWithHour < 16)
            return "12:00-16:00";
        else if (startTimeWithHour < 20)
            return "16:00-20:00";
        else if (startTimeWithHour <= 24)
            return "20:00-24:00";

        return null;
    }


    /**
     * 毫秒的时间转化为比例
     */
    public static float getTimeProportion(int startTime) {
        // Returns the fraction of the 86,400,000 ms day, so 43,200,000 gives 0.5; multiplying by
        // 1.0f first avoids integer division.
        int a = 24 * 60 * 60 * 1000;
        return ((startTime * 1.0f) / a);
    }


}
