/*
 * Date and time helpers built on SimpleDateFormat and Calendar: day comparisons, parsing
 * "yyyy-MM-dd HH:mm:ss" strings to milliseconds or Dates, formatting durations and checking
 * ranges. Each call creates its own formatter in the default time zone. Parse errors are caught
 * and turned into false or the current time instead of being thrown.
 */
package com.cytaza.xingfenqinxuan.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale

object TimeUtils {
    fun isSameData(currentTime: String, lastTime: String): Boolean {
        try {
            val calCur = Calendar.getInstance()
            val calLast = Calendar.getInstance()
            val sdfCur = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")
            val sdfLast = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")
            // Both arguments are millisecond timestamps as decimal strings; a non-numeric value
            // throws, and the method returns false.
            val dataCur = currentTime.toLong()
            val dataLast = lastTime.toLong()
            val date = sdfCur.format(dataCur)
            val lastDate = sdfLast.format(dataLast)
            // Formatting and then parsing back drops the milliseconds before the day comparison.
            val date1 = sdfCur.parse(date)
            val lastDate1 = sdfLast.parse(lastDate)
            calCur.time = date1
            calLast.time = lastDate1
            return isSameDay(calCur, calLast)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isSameDay(cal1: Calendar?, cal2: Calendar?): Boolean {
        return if (cal1 != null && cal2 != null) {
            // Indexes 0, 1 and 6 are Calendar.ERA, YEAR and DAY_OF_YEAR, so any two times on the
            // same calendar day match.
            cal1[0] == cal2[0] && cal1[1] == cal2[1] && cal1[6] == cal2[6]
        } else {
            false
        }
    }

    /**
     * 获取当前时间，单位ms
     */
    val curTimeLong: Long
        get() = System.currentTimeMillis()

    /**
     * 获取当前时间
     */
    fun getCurTimeString(): String {
        val dateFormat =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return dateFormat.format(Date(System.currentTimeMillis()))
    }

    /**
     * 字符串转日期，并获取对应毫秒值
     */
    fun getStringToDate(dateString: String?): Long {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var date = Date()
        try {
            // If parsing fails, the Date stays at the current time, so the result is "now" rather
            // than an error value.
            date = dateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date.time
    }

    /**
     * 毫秒值转字符串显示
     */
    fun stringForTime(timeMs: Long): String {
        val mFormatBuilder: StringBuilder = StringBuilder()
        val mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
        // Example: 3725000 ms is 3725 s, giving 1 hour, 2 minutes and 5 seconds, so "1:02:05";
        // 65000 ms has no hours and gives "01:05". Leftover milliseconds are truncated.
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        mFormatBuilder.setLength(0)
        return if (hours > 0) {
            mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            mFormatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    /**
     * 根据时间判断是否在范围内
     */
    fun isTimeInRange(timeStr: String?, startCal: Calendar, endCal: Calendar): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val time = dateFormat.parse(timeStr)
            val startTime = startCal.time
            val endTime = endCal.time
            // The start counts as a match when it is equal to the second, while the end is
            // exclusive: a time equal to endCal's instant fails the before() check.
            return if (isSameTimeExceptMillis(startTime, time) || time.after(startTime) && time.before(endTime)) {
                true
            } else false
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 判断两个时间除毫秒外是否相同
     */
    fun isSameTimeExceptMillis(date1: Date?, date2: Date?): Boolean {
        if (date1 == null || date2 == null) return false
        val cal1 = Calendar.getInstance().apply {
            time = date1
        }
        val cal2 = Calendar.getInstance().apply {
            time = date2
        }
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DATE) == cal2.get(Calendar.DATE) &&
                cal1.get(Calendar.HOUR_OF_DAY) == cal2.get(Calendar.HOUR_OF_DAY) &&
                cal1.get(Calendar.MINUTE) == cal2.get(Calendar.MINUTE) &&
                cal1.get(Calendar.SECOND) == cal2.get(Calendar.SECOND)
    }

    /**
     * 获取指定时间后的时间
     */
    fun getDateAfterTime(dateStr: String?, time: Int, timeType: Int): Date {
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val instance: Calendar = Calendar.getInstance()
            instance.time = format.parse(dateStr)
            // Example: a dateStr at 10:00:00 with time 30 and Calendar.MINUTE gives 10:30:00 on
            // the same day; a negative time moves backwards.
            instance.add(timeType, time) // 按timeType增加time,正数往后推,负数往前移动
            instance.time
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including a null or malformed dateStr, returns the current time.
            Date()
        }
    }
}
