// Stand-in for the XM camera SDK: cloud records, the simulated camera's alarm clips, searched and played.
package com.manager.device.media.playback;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.lib.FunSDK;
import com.lib.XMSimCamera;
import com.lib.sdk.bean.cloudmedia.CloudMediaFileInfoBean;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.manager.device.media.attribute.RecordPlayerAttribute;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CloudRecordManager extends RecordManager {
    private final List<H264_DVR_FILE_DATA> files = new ArrayList<>();

    public CloudRecordManager(ViewGroup playView, RecordPlayerAttribute attribute) {
        super(playView, attribute);
    }

    @Override
    public void searchFileByTime(Calendar day) {
        searchFileByTime(day, day);
    }

    @Override
    public void searchFileByTime(Calendar start, Calendar end) {
        files.clear();
        XMSimCamera cam = XMSimCamera.of(getDevId());
        for (long[] r : cam.cloudClips(start.getTimeInMillis() / 1000, end.getTimeInMillis() / 1000)) {
            H264_DVR_FILE_DATA d = new H264_DVR_FILE_DATA();
            d.st_0_ch = getChnId();
            d.st_3_beginTime = r[0];
            d.st_4_endTime = r[1];
            d.absTime = (int) r[0];
            files.add(d);
        }
        boolean found = cam.online && !files.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.searchResult(playerAttribute, found ? files.toArray(new H264_DVR_FILE_DATA[0]) : null);
        });
    }

    public CloudMediaFiles getCloudMediaFiles() {
        return new CloudMediaFiles(files);
    }

    public void startPlay(Calendar start, Calendar end) {
        ensureSurface();
        playerAttribute.setPlayHandle(FunSDK.MediaNetRecordPlayByTime(listenerId, getDevId(), getChnId(), (int) (start.getTimeInMillis() / 1000), surfaceView, 0));
        FunSDK.SetIntAttr(playerAttribute.getPlayHandle(), 10020, listenerId);
        setPlayState(28);
    }

    public Bitmap getLocalVideoThumb(CloudMediaFileInfoBean bean) {
        return null;
    }

    /**
     * This does nothing in this stub and never calls back. In the SDK, it fetches the cloud clip's
     * thumbnail and reports the result through a listener.
     */
    public void downloadVideoThumb(CloudMediaFileInfoBean bean, int seq) {
    }

    @Override
    public void seekToTime(int secondsOfDay, int absTime) {
        FunSDK.MediaSeekToTime(playerAttribute.getPlayHandle(), secondsOfDay, absTime, 0);
    }

    public static class CloudMediaFiles {
        private final List<H264_DVR_FILE_DATA> files;

        CloudMediaFiles(List<H264_DVR_FILE_DATA> files) {
            this.files = new ArrayList<>(files);
        }

        public List<H264_DVR_FILE_DATA> cloudMediaInfoToH264FileData() {
            return new ArrayList<>(files);
        }
    }

    @Override
    protected byte[] fetchSearchData(int currentDay, byte[] source, int currentPage) {
        return null;
    }
}
