// Stand-in for the XM camera SDK: struct of an SD-card record file (times in seconds since the epoch).
package com.lib.sdk.struct;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class H264_DVR_FILE_DATA implements Serializable {
    public int st_0_ch;
    public int st_1_size;
    public byte[] st_2_fileName = new byte[108];
    /**
     * Seconds since the epoch in this stub, unlike the SDK, which holds the begin and end times as
     * SDK_SYSTEM_TIME structs.
     */
    public long st_3_beginTime;
    public long st_4_endTime;
    public boolean isChecked;
    public String filePath;
    public String alarmExFileInfo;
    public int absTime;
    public RecordInfo recordInfo = new RecordInfo();

    public static class RecordInfo implements Serializable {
        public VHead vhead = new VHead();
    }

    public static class VHead implements Serializable {
        public long time;
    }

    private String format(long sec, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(sec * 1000));
    }

    private int secondsOfDay(long sec) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(sec * 1000);
        return c.get(java.util.Calendar.HOUR_OF_DAY) * 3600 + c.get(java.util.Calendar.MINUTE) * 60 + c.get(java.util.Calendar.SECOND);
    }

    public String getStartTimeOfYear() {
        return format(st_3_beginTime, "yyyy-MM-dd HH:mm:ss");
    }

    public String getEndTimeOfYear() {
        return format(st_4_endTime, "yyyy-MM-dd HH:mm:ss");
    }

    public String getStartTimeOfDay() {
        return format(st_3_beginTime, "HH:mm:ss");
    }

    public String getStartTimeOfHour() {
        return format(st_3_beginTime, "HH:mm");
    }

    public String getRecordDate() {
        return format(st_3_beginTime, "yyyy-MM-dd");
    }

    public long getLongStartTime() {
        return secondsOfDay(st_3_beginTime);
    }

    public long getLongEndTime() {
        return secondsOfDay(st_4_endTime);
    }

    public long getFileTimeLong() {
        return st_4_endTime - st_3_beginTime;
    }

    public long getDurationOfVideo() {
        return getFileTimeLong() * 1000;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof H264_DVR_FILE_DATA)) return false;
        H264_DVR_FILE_DATA d = (H264_DVR_FILE_DATA) o;
        return d.st_0_ch == st_0_ch && d.st_1_size == st_1_size && d.st_3_beginTime == st_3_beginTime
                && d.st_4_endTime == st_4_endTime && java.util.Arrays.equals(d.st_2_fileName, st_2_fileName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(st_0_ch, st_1_size, st_3_beginTime, st_4_endTime);
    }
}
