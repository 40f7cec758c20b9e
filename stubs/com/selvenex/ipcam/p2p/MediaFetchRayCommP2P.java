// Stand-in for the camera's native P2P link (com.selvenex.ipcam.p2p.MediaFetchRayCommP2P): a simulated camera that
// keeps its link, live, talk, PTZ, preset and playback state and answers through the handler messages of Code; the head
// (where the camera points, its last PTZ command and its presets) stays with the camera across links.
package com.selvenex.ipcam.p2p;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.os.Handler;
import android.view.View;

import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.selvenex.ipcam.Code;
import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MultiViewParams;
import com.selvenex.ipcam.VideoInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MediaFetchRayCommP2P extends MediaFetch {

    private static final long CLIP_EVERY_MS = 30 * 60 * 1000L;
    private static final long CLIP_LENGTH_MS = 10 * 60 * 1000L;

    private boolean connected;
    private boolean playing;
    private boolean talking;
    private boolean recording;
    private boolean reversing;
    private long downloads;
    private int direction;
    private int recordTotal = -1;
    private long recordPlayStart;
    private int recordPausedAt = -1;

    /** Where a camera's head points (pan right, tilt up in steps), the last PTZ command it took and its presets' positions. */
    public static final class Head {
        public int pan;
        public int tilt;
        public int lastCommand = -1;
        final Map<Integer, int[]> presets = new HashMap<>();
    }

    private static final Map<String, Head> HEADS = new HashMap<>();

    public static Head head(String uid) {
        synchronized (HEADS) {
            return HEADS.computeIfAbsent(uid, k -> new Head());
        }
    }

    public MediaFetchRayCommP2P(Handler handler, VideoInfo video) {
        super(handler, video);
    }

    @Override
    public synchronized int opencamera() {
        connected = mVideoInfo.getDdnsname() != null && !mVideoInfo.getDdnsname().isEmpty();
        sendMessage(connected ? Code.MSG_OPENCAMERA_SUCCESS : Code.MSG_OPENCAMERA_FAILURE, 0, 0, null);
        return 1;
    }

    @Override
    public synchronized int closecamera() {
        connected = playing = talking = recording = false;
        recordTotal = -1;
        return 1;
    }

    @Override
    public synchronized int QueryCameraStatus() {
        return connected ? 2 : 0;
    }

    @Override
    public int StartRealPlay(int resolution, View view) {
        attach(view);
        return startPlay();
    }

    @Override
    public int StartRealPlay(MultiViewParams params) {
        attach(params.mView1);
        attach(params.mView2);
        return startPlay();
    }

    /** A swipe on the video window steers the camera through this link; the stream's frames go to its surface. */
    private void attach(View view) {
        if (view instanceof ScaleTextureView) {
            ScaleTextureView texture = (ScaleTextureView) view;
            texture.mediaFetch = this;
            if (texture.getSurfaceTexture() == null) {
                texture.setSurfaceTexture(new SurfaceTexture(0));
            }
        }
    }

    private synchronized int startPlay() {
        if (!connected) {
            return 0;
        }
        playing = true;
        sendMessage(Code.MSG_START_PLAY, 0, 0, null);
        return 1;
    }

    @Override
    public int UpdateView(MultiViewParams params) {
        return playing ? 1 : 0;
    }

    @Override
    public synchronized int StopRealPlay() {
        playing = recording = false;
        return 1;
    }

    @Override
    public int GetOSDTime() {
        return playing ? (int) (System.currentTimeMillis() / 1000) : 0;
    }

    @Override
    public synchronized int startRecord(int channelId, String fileName) {
        if (!playing) {
            return 0;
        }
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            out.write(new byte[1024]);
        } catch (IOException e) {
            return 0;
        }
        recording = true;
        return 1;
    }

    @Override
    public synchronized int stopRecord() {
        boolean was = recording;
        recording = false;
        return was ? 1 : 0;
    }

    @Override
    public int snap(int channelId, String fileName) {
        if (!connected) {
            return 0;
        }
        Bitmap frame = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        boolean ok;
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            ok = frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            ok = false;
        }
        sendMessage(ok ? Code.MSG_SNAP_SUCCESS : Code.MSG_SNAP_FAILED, channelId, 0, fileName);
        return 1;
    }

    @Override
    public synchronized int startReverVideo(int startTime, int stopTime, int width, int height, int framerate) {
        if (!connected) {
            return 0;
        }
        sendMessage(reversing ? Code.MSG_START_REVERVIDEO_EXCEED : Code.MSG_START_REVERVIDEO_SUCCESS, 0, 0, null);
        reversing = true;
        return 1;
    }

    @Override
    public void sendReverVideoData(byte[] buffer, int length, long timestamp) {
    }

    @Override
    public synchronized int endReverVideo() {
        boolean was = reversing;
        reversing = false;
        return was ? 1 : 0;
    }

    @Override
    public synchronized int startTalk() {
        if (!connected) {
            return 0;
        }
        sendMessage(talking ? Code.MSG_START_TALK_EXCEED : Code.MSG_START_TALK_SUCCESS, 0, 0, null);
        talking = true;
        return 1;
    }

    @Override
    public int startTalk(int mode, byte[] key, byte[] iv, byte[] vsecinfo) {
        return startTalk();
    }

    @Override
    public void sendTalkData(byte[] buffer) {
    }

    @Override
    public synchronized int endTalk() {
        boolean was = talking;
        talking = false;
        return was ? 1 : 0;
    }

    @Override
    public int pauseTalk() {
        return talking ? 1 : 0;
    }

    @Override
    public int resumeTalk() {
        return talking ? 1 : 0;
    }

    @Override
    public synchronized int preSet(int id) {
        Head head = head(mVideoInfo.getDdnsname());
        head.presets.put(id, new int[]{head.pan, head.tilt});
        return connected ? 1 : 0;
    }

    @Override
    public synchronized int preGo(int id) {
        Head head = head(mVideoInfo.getDdnsname());
        int[] at = head.presets.get(id);
        if (!connected || at == null) {
            return 0;
        }
        head.pan = at[0];
        head.tilt = at[1];
        return 1;
    }

    @Override
    public synchronized int preDel(int id) {
        return head(mVideoInfo.getDdnsname()).presets.remove(id) != null ? 1 : 0;
    }

    @Override
    public int amplifyTalk(float multiple) {
        return 1;
    }

    @Override
    public int setTalkAgc(boolean enable) {
        return 1;
    }

    @Override
    public int startAudio() {
        return playing || recordTotal >= 0 ? 1 : 0;
    }

    @Override
    public int endAudio() {
        return 1;
    }

    /** Commands 0 up, 1 down, 2 left and 3 right turn the head a step; 6 stops it. */
    @Override
    public synchronized int ptzGo(int direct) {
        if (!connected) {
            return 0;
        }
        Head head = head(mVideoInfo.getDdnsname());
        head.lastCommand = direct;
        if (direct == 0 || direct == 1) {
            head.tilt += direct == 0 ? 1 : -1;
        } else if (direct == 2 || direct == 3) {
            head.pan += direct == 3 ? 1 : -1;
        }
        return 1;
    }

    @Override
    public int getSumSize() {
        return 0;
    }

    @Override
    public int getCameraDirection() {
        return direction;
    }

    @Override
    public int setCameraDirection(int v) {
        direction = v;
        return 1;
    }

    @Override
    public int setJitterFrameCount(int nframe) {
        return 1;
    }

    /**
     * The simulated card holds a 10-minute clip every half hour up to now (the last one up to now
     * while it is being recorded); a page of count
     * clips from offset goes to the search callback as {"array":[{PATH,SIZE,TIME}]}.
     */
    @Override
    public int VODSearch(short type, String start, String stop, short offset, short count) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        long now = System.currentTimeMillis();
        long from;
        long to;
        try {
            from = format.parse(start).getTime();
            to = Math.min(format.parse(stop).getTime(), now);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
        vodSearchCallback callback = mVodSearchCallback;
        new Thread(() -> {
            JSONArray array = new JSONArray();
            long clip = (from + CLIP_EVERY_MS - 1) / CLIP_EVERY_MS * CLIP_EVERY_MS + offset * CLIP_EVERY_MS;
            try {
                for (int i = 0; i < count && clip < to; i++, clip += CLIP_EVERY_MS) {
                    long end = Math.min(clip + CLIP_LENGTH_MS, now);
                    array.put(new JSONObject()
                            .put("PATH", "rec_" + clip + "_" + end + ".mp4")
                            .put("SIZE", (end - clip) / 1000 * 64 * 1024)
                            .put("TIME", format.format(clip)));
                }
                if (callback != null) {
                    callback.onVODSearchData(new JSONObject().put("array", array).toString());
                }
            } catch (JSONException e) {
                if (callback != null) {
                    callback.onVODSearchData(null);
                }
            }
        }).start();
        return 1;
    }

    @Override
    public int VODStartPlayRecord(String fileName, View view) {
        return startRecordPlay(fileName);
    }

    @Override
    public int VODStartPlayRecord(String fileName, MultiViewParams[] params) {
        return startRecordPlay(fileName);
    }

    private synchronized int startRecordPlay(String fileName) {
        String[] parts = fileName == null ? new String[0] : fileName.split("[_.]");
        if (!connected || parts.length < 3) {
            sendMessage(Code.MSG_RECORD_START_PLAY_FAILED, 1, 0, fileName);
            return 0;
        }
        try {
            recordTotal = (int) ((Long.parseLong(parts[2]) - Long.parseLong(parts[1])) / 1000);
        } catch (NumberFormatException e) {
            sendMessage(Code.MSG_RECORD_START_PLAY_FAILED, 1, 0, fileName);
            return 0;
        }
        recordPlayStart = SystemClock.elapsedRealtime();
        recordPausedAt = -1;
        sendMessage(Code.MSG_START_PLAY, 0, 0, fileName);
        sendMessage(Code.MSG_RECORD_START_PLAY_SUCCESS, 0, 0, fileName);
        return 1;
    }

    @Override
    public synchronized int VODStopPlayRecord() {
        recordTotal = -1;
        return 1;
    }

    @Override
    public synchronized int VODSeekPlayRecord(int seekSec) {
        if (recordTotal < 0) {
            return 0;
        }
        int position = Math.max(0, Math.min(seekSec, recordTotal));
        recordPlayStart = SystemClock.elapsedRealtime() - position * 1000L;
        if (recordPausedAt >= 0) {
            recordPausedAt = position;
        }
        return 1;
    }

    @Override
    public synchronized int VODSeekPlayRecord(double percent) {
        return VODSeekPlayRecord((int) Math.round(recordTotal * percent / 100));
    }

    @Override
    public synchronized int VODPauseResumePlayRecord(int recordPlayPause) {
        if (recordTotal < 0) {
            return 0;
        }
        if (recordPausedAt < 0) {
            recordPausedAt = VODGetCurrentTimestamp();
        } else {
            recordPlayStart = SystemClock.elapsedRealtime() - recordPausedAt * 1000L;
            recordPausedAt = -1;
        }
        return 1;
    }

    @Override
    public synchronized int VODGetRecordTotalTime() {
        return recordTotal;
    }

    @Override
    public synchronized int VODGetCurrentTimestamp() {
        if (recordTotal < 0) {
            return -1;
        }
        if (recordPausedAt >= 0) {
            return recordPausedAt;
        }
        return (int) Math.min((SystemClock.elapsedRealtime() - recordPlayStart) / 1000, recordTotal);
    }

    /**
     * Sends the card's clip of [startSec, endSec) into filename, 64 KiB per second of video at 10 ms each, once this call
     * has returned its handle; progress, then completion.
     */
    @Override
    public synchronized long VODStartDownload(int startSec, int endSec, int dateSecond, String filename, vodDownloadCallback callback) {
        if (!connected || endSec <= startSec) {
            return 0;
        }
        new Thread(() -> {
            synchronized (this) {
            }
            try (FileOutputStream out = new FileOutputStream(filename)) {
                for (int s = startSec; s < endSec; s++) {
                    Thread.sleep(10);
                    out.write(new byte[64 * 1024]);
                    callback.onVODDownloadProgress(100.0 * (s - startSec + 1) / (endSec - startSec));
                }
            } catch (IOException | InterruptedException e) {
                return;
            }
            callback.onVODDownloadComplete(filename);
        }).start();
        return ++downloads;
    }

    @Override
    public int VODStopDownload(long downloadid) {
        return 1;
    }
}
