// Stand-in for the XM camera SDK: the record-player interface RecordManager implements.
package com.manager.device.media.playback;

import java.util.Calendar;

public interface RecordManagerInterface {
    int dealWithRecordEffectiveByMinute(int currentDayMinute);

    int setPlaySpeed(int speed);

    void stopDevSearchPic();

    void stopSearchFile();

    void searchFileByTime(Calendar day);

    void searchFileByTime(Calendar start, Calendar end);

    void seekToTime(int secondsOfDay, int absTime);
}
