// Stand-in for the XM camera SDK: cloud records; the simulated camera has no cloud storage, so searches find nothing.
package com.manager.device.media.playback;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.manager.device.media.attribute.RecordPlayerAttribute;

import java.util.Calendar;

public class CloudRecordManager extends RecordManager {
    public CloudRecordManager(ViewGroup playView, RecordPlayerAttribute attribute) {
        super(playView, attribute);
    }

    @Override
    public void searchFileByTime(Calendar day) {
        searchFileByTime(day, day);
    }

    @Override
    public void searchFileByTime(Calendar start, Calendar end) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.searchResult(playerAttribute, null);
        });
    }

    @Override
    public void seekToTime(int secondsOfDay, int absTime) {
        setPlayState(16);
    }

    @Override
    protected byte[] fetchSearchData(int currentDay, byte[] source, int currentPage) {
        return null;
    }
}
