// Stand-in for the XM camera SDK: cloud records; the simulated camera has no cloud storage, so searches find nothing.
package com.manager.device.media.playback;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.lib.sdk.bean.cloudmedia.CloudMediaFileInfoBean;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.manager.device.media.attribute.RecordPlayerAttribute;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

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

    public CloudMediaFiles getCloudMediaFiles() {
        return new CloudMediaFiles();
    }

    public void startPlay(Calendar start, Calendar end) {
        setPlayState(16);
    }

    public Bitmap getLocalVideoThumb(CloudMediaFileInfoBean bean) {
        return null;
    }

    public void downloadVideoThumb(CloudMediaFileInfoBean bean, int seq) {
    }

    @Override
    public void seekToTime(int secondsOfDay, int absTime) {
        setPlayState(16);
    }

    public static class CloudMediaFiles {
        public List<H264_DVR_FILE_DATA> cloudMediaInfoToH264FileData() {
            return new ArrayList<>();
        }
    }

    @Override
    protected byte[] fetchSearchData(int currentDay, byte[] source, int currentPage) {
        return null;
    }
}
