// Stand-in for the XM camera SDK: searches and plays the simulated camera's SD-card records.
package com.manager.device.media.playback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.lib.FunSDK;
import com.lib.XMSimCamera;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;
import com.manager.device.media.attribute.RecordPlayerAttribute;
import com.manager.image.BaseImageManager;

import java.io.File;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DevRecordManager extends RecordManager {
    private final List<H264_DVR_FILE_DATA> files = new ArrayList<>();
    private String thumbDir;
    private BaseImageManager.OnImageManagerListener thumbListener;
    public DevRecordManager(ViewGroup playView, RecordPlayerAttribute attribute) {
        super(playView, attribute);
    }

    @Override
    public void searchFileByTime(Calendar day) {
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long start = c.getTimeInMillis() / 1000;
        byte[] minutes = new byte[720];
        for (long[] r : XMSimCamera.of(getDevId()).records) {
            for (long t = Math.max(r[0], start); t < Math.min(r[1], start + 86400); t += 60) {
                int m = (int) ((t - start) / 60);
                minutes[m / 2] |= (m % 2 == 0) ? 0x01 : 0x10;
            }
        }
        searching = true;
        FunSDK.post(listenerId, 5102, 0, c.get(Calendar.DAY_OF_MONTH), null, minutes, 0, 0);
    }

    @Override
    public void searchFileByTime(Calendar start, Calendar end) {
        long s = Math.min(start.getTimeInMillis(), end.getTimeInMillis()) / 1000;
        long e = Math.max(start.getTimeInMillis(), end.getTimeInMillis()) / 1000;
        files.clear();
        XMSimCamera cam = XMSimCamera.of(getDevId());
        for (long[] r : cam.records) {
            if (r[1] > s && r[0] < e) {
                H264_DVR_FILE_DATA d = new H264_DVR_FILE_DATA();
                d.st_0_ch = getChnId();
                d.st_3_beginTime = r[0];
                d.st_4_endTime = r[1];
                d.st_1_size = (int) (r[1] - r[0]) * 64;
                d.absTime = (int) r[0];
                d.recordInfo.vhead.time = d.getLongStartTime();
                com.basic.G.SetValue(d.st_2_fileName, "/idea0/" + r[0] + ".h264");
                files.add(d);
            }
        }
        searching = true;
        boolean online = cam.online;
        new Handler(Looper.getMainLooper()).post(() -> {
            searching = false;
            if (listener != null) {
                listener.searchResult(playerAttribute, !online || files.isEmpty() ? null : files.toArray(new H264_DVR_FILE_DATA[0]));
            }
        });
    }

    /**
     * Both types are ignored in this stub, so searchFileByTime returns every simulated record in
     * range. In the SDK, they choose which kind of record files a search looks for.
     */
    public void setRecordFileType(int fileType, int subType) {
    }

    public List<H264_DVR_FILE_DATA> getFileDataList() {
        return files;
    }

    @Override
    public void initVideoThumb(String thumbDir, String devId, BaseImageManager.OnImageManagerListener listener) {
        this.thumbDir = thumbDir;
        this.thumbListener = listener;
    }

    private File thumb(H264_DVR_FILE_DATA d) {
        return new File(thumbDir, getDevId() + "_" + d.st_3_beginTime + ".jpg");
    }

    public Bitmap getLocalVideoThumb(H264_DVR_FILE_DATA d) {
        File f = thumbDir == null ? null : thumb(d);
        return f != null && f.isFile() ? BitmapFactory.decodeFile(f.getAbsolutePath()) : null;
    }

    public void downloadVideoThumb(H264_DVR_FILE_DATA d, int seq) {
        if (thumbDir == null || thumbListener == null) return;
        File f = thumb(d);
        boolean ok = XMSimCamera.of(getDevId()).online && FunSDK.writeThumbnail(f.getAbsolutePath());
        BaseImageManager.OnImageManagerListener l = thumbListener;
        new Handler(Looper.getMainLooper()).post(() -> l.onDownloadResult(ok, f.getAbsolutePath(), getLocalVideoThumb(d), 0, seq));
    }

    @Override
    public void seekToTime(int secondsOfDay, int absTime) {
        if (playerAttribute.getPlayHandle() == 0) {
            ensureSurface();
            playerAttribute.setPlayHandle(FunSDK.MediaNetRecordPlayByTime(listenerId, getDevId(), getChnId(), absTime, surfaceView, 0));
            FunSDK.SetIntAttr(playerAttribute.getPlayHandle(), 10020, listenerId);
            setPlayState(28);
        } else {
            FunSDK.MediaSeekToTime(playerAttribute.getPlayHandle(), secondsOfDay, absTime, 0);
        }
    }

    @Override
    protected byte[] fetchSearchData(int currentDay, byte[] source, int currentPage) {
        searching = false;
        return source;
    }
}
