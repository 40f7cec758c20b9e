package com.pelvatix.library_core.manager.deviceControl;
import android.graphics.RectF;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IVodDownloadCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MultiViewParams;
import java.util.ArrayList;

public class DeviceControlManager implements IDeviceControlManager {

    private static final String TAG;

    private GetDeviceListRes.CameraModel mCameraModel;

    private MediaFetch mMediaFetch;

    private IResultCallback startReverseVideoResultCallback;

    private IResultCallback iVodStartPlayRecordCallback;

    private long downloadHandle;

    private boolean isDownloadVoding;

    // QueryCameraStatus() returns 2 when the camera is connected
    @Override
    public void vodStartPlayRecord(String file, ScaleTextureView mView1, ScaleTextureView mView2, ScaleTextureView mView3, IResultCallback iVodStartPlayRecordCallback) {
        // A missing MediaFetch is reported as -2, and a camera that is not connected as -3. In
        // both cases the callback is not stored and no playback is started.
        if(mMediaFetch == null) {
            iVodStartPlayRecordCallback.onError(-2,"未初始化");
            return;
        }
        if(mMediaFetch.QueryCameraStatus() != 2) {
            iVodStartPlayRecordCallback.onError(-3,"设备不在线");
            return;
        }
        // The playing flag is set before the model branches run. It stays true even when no branch
        // starts playback.
        mIsPlayRecord = true;
        this.iVodStartPlayRecordCallback = iVodStartPlayRecordCallback;
        // Any playback already running is stopped before the new file is opened, so only one
        // record plays at a time.
        mMediaFetch.VODStopPlayRecord();
        // Model checks run in this order, and the first match wins. A model that matches several
        // helpers gets the layout of the earliest branch.
        if (CameraModelHelp.isRealThreeScreen(mCameraModel)) {
            // The real three-screen layout uses channels 0, 2 and 4, and each fills one whole
            // view. The unused second slot is left null.
            MultiViewParams params1 = new MultiViewParams();
            params1.mChannelID = 0;
            params1.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
            params1.mView1 = mView1;
            params1.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
            params1.mView2 = null;

            MultiViewParams params2 = new MultiViewParams();
            params2.mChannelID = 2;
            params2.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
            params2.mView1 = mView2;
            params2.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
            params2.mView2 = null;

            MultiViewParams params3 = new MultiViewParams();
            params3.mChannelID = 4;
            params3.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
            params3.mView1 = mView3;
            params3.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
            params3.mView2 = null;

            mMediaFetch.VODStartPlayRecord(file, new MultiViewParams[]{params1, params2, params3});
        } else if (CameraModelHelp.isFakeThreeScreen(mCameraModel)) {
            // For the fake three-screen layout, one channel carries two sub-images that are split
            // across mView2 and mView3. The other channel fills mView1. The split camera id
            // decides which channel is split: 0 splits channel 0, and 1 splits channel 2.
            int tpye = CameraModelHelp.getSplitCameraId(mCameraModel);
            ArrayList<ArrayList<Integer>> arrayLists = CameraModelHelp.getSplitPoints(mCameraModel);
            if (tpye == 0) {
                MultiViewParams params1 = new MultiViewParams();
                params1.mChannelID = 0;
                RectF mRect1 = null;
                RectF mRect2 = null;

                // Each split entry is read as [index, left, top, right, bottom], with the four
                // edges given as percentages. For example, [1, 50, 0, 100, 100] becomes RectF(0.5,
                // 0, 1, 1) for mRect2. Index 0 feeds mRect1 and index 1 feeds mRect2. A later
                // entry with the same index overwrites an earlier one, and a missing index leaves
                // that rect null.
                for (int i = 0; i < arrayLists.size(); i++) {
                    if (arrayLists.get(i).get(0) == 0) {
                        mRect1 = new RectF(arrayLists.get(i).get(1) / 100f, arrayLists.get(i).get(2) / 100f, arrayLists.get(i).get(3) / 100f, arrayLists.get(i).get(4) / 100f);
                    }
                    if (arrayLists.get(i).get(0) == 1) {
                        mRect2 = new RectF(arrayLists.get(i).get(1) / 100f, arrayLists.get(i).get(2) / 100f, arrayLists.get(i).get(3) / 100f, arrayLists.get(i).get(4) / 100f);
                    }
                }

                params1.mRect1 = mRect1;
                params1.mView1 = mView2;
                params1.mRect2 = mRect2;
                params1.mView2 = mView3;

                MultiViewParams params2 = new MultiViewParams();
                params2.mChannelID = 2;
                params2.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                params2.mView1 = mView1;
                params2.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                params2.mView2 = null;
                mMediaFetch.VODStartPlayRecord(file, new MultiViewParams[]{params1, params2});
            }

            // This is a separate if rather than an else. A split id other than 0 or 1 starts no
            // playback and gives no callback.
            if (tpye == 1) {
                MultiViewParams params1 = new MultiViewParams();
                params1.mChannelID = 2;
                RectF mRect1 = null;
                RectF mRect2 = null;

                for (int i = 0; i < arrayLists.size(); i++) {
                    if (arrayLists.get(i).get(0) == 0) {
                        mRect1 = new RectF(arrayLists.get(i).get(1) / 100f, arrayLists.get(i).get(2) / 100f, arrayLists.get(i).get(3) / 100f, arrayLists.get(i).get(4) / 100f);
                    }
                    if (arrayLists.get(i).get(0) == 1) {
                        mRect2 = new RectF(arrayLists.get(i).get(1) / 100f, arrayLists.get(i).get(2) / 100f, arrayLists.get(i).get(3) / 100f, arrayLists.get(i).get(4) / 100f);
                    }
                }

                params1.mRect1 = mRect1;
                params1.mView1 = mView2;
                params1.mRect2 = mRect2;
                params1.mView2 = mView3;

                MultiViewParams params2 = new MultiViewParams();
                params2.mChannelID = 0;
                params2.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                params2.mView1 = mView1;
                params2.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                params2.mView2 = null;
                mMediaFetch.VODStartPlayRecord(file, new MultiViewParams[]{params1, params2});
            }
        } else if (CameraModelHelp.isDoubleScreenWithFlow(mCameraModel)) {
            MultiViewParams params1 = new MultiViewParams();
            params1.mChannelID = 0;
            params1.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
            params1.mView1 = mView1;
            params1.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
            params1.mView2 = null;

            MultiViewParams params2 = new MultiViewParams();
            params2.mChannelID = 2;
            params2.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
            params2.mView1 = mView2;
            params2.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
            params2.mView2 = null;
            mMediaFetch.VODStartPlayRecord(file, new MultiViewParams[]{params1, params2});
        } else if (CameraModelHelp.isDoubleScreen(mCameraModel)) {
            // A double-screen model sends both images in one channel. The top half of the frame
            // goes to mView1 and the bottom half goes to mView2.
            MultiViewParams params1 = new MultiViewParams();
            params1.mChannelID = 0;
            params1.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 0.5f);
            params1.mView1 = mView1;
            params1.mRect2 = new RectF(0.0f, 0.5f, 1.0f, 1.0f);
            params1.mView2 = mView2;
            mMediaFetch.VODStartPlayRecord(file, new MultiViewParams[]{params1});
        } else {
            // A single-channel model draws straight into mView1.
            mMediaFetch.VODStartPlayRecord(file, mView1);
        }
    }

    @Override
    public void vodStopPlayRecord(IResultCallback vodStopPlayRecordCallback) {
        // Stopping playback also requires a connected camera. When offline, the playing flag keeps
        // its value and the caller gets -1.
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            mIsPlayRecord = false;
            mMediaFetch.VODStopPlayRecord();
            vodStopPlayRecordCallback.onSuccess();
        } else {
            vodStopPlayRecordCallback.onError(-1,"相机为null或相机未连接");
        }
    }

    @Override
    public void vodSeekPlayRecord(int time, IResultCallback vodSeekPlayRecordCallback) {
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            int result = mMediaFetch.VODSeekPlayRecord(time);
            // The camera calls return 1 for success. Any other value is reported as -2.
            if (1 != result) {
                vodSeekPlayRecordCallback.onError(-2,"相机快进播放失败");
                return;
            }
            vodSeekPlayRecordCallback.onSuccess();
        } else {
            vodSeekPlayRecordCallback.onError(-1,"相机为null或相机未连接");
        }
    }

    @Override
    public void vodSeekPlayRecord(double speed, IResultCallback vodSeekPlayRecordCallback) {
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            int result = mMediaFetch.VODSeekPlayRecord(speed);
            if (1 != result) {
                vodSeekPlayRecordCallback.onError(-2,"相机倍速播放失败");
                return;
            }
            vodSeekPlayRecordCallback.onSuccess();
        } else {
            vodSeekPlayRecordCallback.onError(-1,"相机为null或相机未连接");
        }
    }

    @Override
    public void vodPauseResumePlayRecord(int flag, IResultCallback vodPauseResumePlayRecordCallback) {
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            // Only 0 and 1 are accepted. Going by the messages, 0 resumes and 1 pauses.
            if (flag >= 0 && flag <= 1) {
                int result = mMediaFetch.VODPauseResumePlayRecord(flag);
                if (1 != result) {
                    if (flag == 0) {
                        vodPauseResumePlayRecordCallback.onError(-3,"相机恢复播放失败");
                    } else {
                        vodPauseResumePlayRecordCallback.onError(-3,"相机暂停播放失败");
                    }

                    return;
                }
                vodPauseResumePlayRecordCallback.onSuccess();
            } else {
                vodPauseResumePlayRecordCallback.onError(-2,"flag参数异常");
            }
        } else {
            vodPauseResumePlayRecordCallback.onError(-1,"相机为null或相机未连接");
        }
    }

    @Override
    public int vodGetRecordTotalTime() {
        // These getters return -1 when there is no camera or it is not connected. A caller cannot
        // tell this apart from a -1 returned by the camera itself.
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            return mMediaFetch.VODGetRecordTotalTime();
        }
        return -1;
    }

    @Override
    public int vodGetCurrentTimestamp() {
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            return mMediaFetch.VODGetCurrentTimestamp();
        }
        return -1;
    }

    private int downloadNum = 0;

    @Override
    public void vodStartDownload(final int startTime, final int endTime, final int offset, final String savePath, final IVodDownloadCallback callback) {
        vodStopDownload(new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isDownloadVoding) {
                    callback.onError(-1,"录像下载中");
                    return;
                }
                if (mMediaFetch == null || mMediaFetch.QueryCameraStatus() != 2) {
                    callback.onError(-2,"相机为null或相机未连接");
                    return;
                }
                if (startTime >= endTime) {
                    callback.onError(-3,"开始时间>=结束时间");
                    return;
                }
                // The clip must run 10 to 600 seconds inclusive. For example, startTime 100 and
                // endTime 110 passes, 100 to 109 fails with -4, and 100 to 701 fails with -5.
                if (endTime - startTime < 10) {
                    callback.onError(-4,"选择录像时间小于10秒");
                    return;
                }
                if (endTime - startTime > 600) {
                    callback.onError(-5,"选择录像时间大于10分钟");
                    return;
                }
                // The path must be non-empty and end in ".mp4". The check is case sensitive, so
                // ".MP4" is rejected.
                if (savePath == null || savePath.isEmpty() || !savePath.endsWith(".mp4")) {
                    callback.onError(-6,"存储路径格式错误");
                    return;
                }
                ZtLog.getInstance().e(TAG, "卡录像下载 startTime = " + startTime + ", endTime = " + endTime + ", offset = 0 , savePath = "+savePath);
                // Multi-camera downloads complete once per channel; file names are joined with ","
                final StringBuilder resultSavePathBuilder = new StringBuilder();
                // Playback is stopped before VODStartDownload is called. If the camera drops
                // between the two steps, the stop fails and the caller gets -8.
                vodStopPlayRecord(new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        // The offset argument is not forwarded; 0 is always passed in its place.
                        downloadHandle = mMediaFetch.VODStartDownload(startTime, endTime, 0, savePath, new MediaFetch.vodDownloadCallback() {
                            @Override
                            public void onVODDownloadData(int i) {
                                ZtLog.getInstance().e(TAG, "onVODDownloadData downloadsize = " + i);
                            }

                            @Override
                            public void onVODDownloadData(int i, int totalSize) {
                                ZtLog.getInstance().e(TAG, "onVODDownloadData downloadsize = " + i + ", totalsize = " + totalSize);
                            }

                            @Override
                            public void onVODDownloadComplete(String filename) {
                                ZtLog.getInstance().e(TAG, "onVODDownloadComplete filename = " + filename);
                                // Completions that arrive while no download is marked active only
                                // reset the counter. They never reach the caller's callback.
                                if (isDownloadVoding) {
                                    // A real three-screen model reports one completion per
                                    // channel. The caller gets a single callback after the third,
                                    // with the names joined by ",", for example
                                    // "a.mp4,b.mp4,c.mp4".
                                    if (CameraModelHelp.isRealThreeScreen(mCameraModel)) {
                                        downloadNum++;
                                        resultSavePathBuilder.append(filename);
                                        ZtLog.getInstance().e(TAG, "真三目设备卡录像下载 downloadNum = " + downloadNum+", filename = " + filename);
                                        // downloadNum is a field shared across downloads. It is
                                        // reset here, and on every other completion path, so the
                                        // next download counts from zero.
                                        if (downloadNum == 3) {
                                            downloadNum = 0;
                                            isDownloadVoding = false;
                                            callback.onVODDownloadComplete(resultSavePathBuilder.toString());
                                        } else {
                                            resultSavePathBuilder.append(",");
                                        }
                                    } else if (CameraModelHelp.isDoubleScreenWithFlow(mCameraModel)) {
                                        downloadNum++;
                                        resultSavePathBuilder.append(filename);
                                        ZtLog.getInstance().e(TAG, "双目设备卡录像下载 downloadNum = " + downloadNum+", filename = " + filename);
                                        if (downloadNum == 2) {
                                            downloadNum = 0;
                                            isDownloadVoding = false;
                                            callback.onVODDownloadComplete(resultSavePathBuilder.toString());
                                        } else {
                                            resultSavePathBuilder.append(",");
                                        }
                                    } else {
                                        ZtLog.getInstance().e(TAG, "单目设备卡录像下载 downloadNum = " + downloadNum+", filename = " + filename);
                                        downloadNum = 0;
                                        isDownloadVoding = false;
                                        callback.onVODDownloadComplete(filename);
                                    }
                                } else {
                                    downloadNum = 0;
                                }
                            }

                            @Override
                            public void onVODDownloadProgress(double v) {
                                ZtLog.getInstance().e(TAG, "onVODDownloadProgress percent = " + v);
                                callback.onVODDownloadProgress(v);
                            }
                        });
                        // A handle of 0 means the download did not start. The stored handle is
                        // still what a later vodStopDownload passes to VODStopDownload.
                        if (downloadHandle == 0) {
                            isDownloadVoding = false;
                            ZtLog.getInstance().e(TAG, "录像开始下载失败");
                            callback.onError(-9,"相机开始录像下载失败");
                        } else {
                            ZtLog.getInstance().e(TAG, "录像开始下载成功 downloadHandle = " +downloadHandle);
                            isDownloadVoding = true;
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        ZtLog.getInstance().e(TAG, "录像下载  VODStartDownload vodStopPlayRecord code = "+i+", error = "+s);
                        callback.onError(-8,"相机开始录像下载失败");
                    }
                });
            }

            @Override
            public void onError(int i1, String s) {
                ZtLog.getInstance().e(TAG, "VODStartDownload vodStopDownload code = "+i1+", error = "+s);
                callback.onError(-7,"相机开始录像下载失败");
            }
        });
    }

    @Override
    public void vodStopDownload(final IResultCallback callback) {
        if (mMediaFetch == null || mMediaFetch.QueryCameraStatus() != 2) {
            ZtLog.getInstance().e(TAG, "相机为null或相机未连接 vodStopDownload failed downloadHandle = "+downloadHandle);
            callback.onError(-1,"相机为null或相机未连接");
            return;
        }
        int result = mMediaFetch.VODStopDownload(downloadHandle);
        if (1 != result) {
            ZtLog.getInstance().e(TAG, "结束下载卡录像 vodStopDownload failed downloadHandle = "+downloadHandle);
            callback.onError(-2,"相机停止下载录像失败");
            return;
        }
        // The active flag is cleared only when VODStopDownload returns 1. A failed stop leaves it
        // as it was.
        isDownloadVoding = false;
        ZtLog.getInstance().e(TAG, "结束下载卡录像 vodStopDownload success downloadHandle = "+downloadHandle);
        callback.onSuccess();
    }

    @Override
    public void startReverseVideo(int width, int height, int qp, int fps, int localIp, IResultCallback callback) {
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            // The callback is stored before the start call. On a result of 1 nothing is reported
            // here, so success has to come later through the stored callback.
            this.startReverseVideoResultCallback = callback;
            int result = mMediaFetch.startReverVideo(width, height, qp, fps, localIp);
            if (1 != result) {
                callback.onError(-2,"相机发起反向失败");
            }
        } else {
            callback.onError(-1,"相机为null或相机未连接");
        }
    }

    @Override
    public void sendReverseVideoData(byte[] data, int len, long timestamp) {
        // When the camera is missing or offline, frames are dropped with no error.
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            mMediaFetch.sendReverVideoData(data, len, timestamp);
        }
    }

    @Override
    public int endReverseVideo() {
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            return mMediaFetch.endReverVideo();
        }
        return -1;
    }

    private boolean mIsPlayRecord = false;

    private boolean isKeepAliving = false;

    @Override
    public void startKeepAlive(int delay) {
        ZtLog.getInstance().e(TAG,"startKeepAlive isKeepAliving = "+isKeepAliving+", delayTime = "+delay + "isLowPower = "+CameraModelHelp.isLowPowerConsumption(mCameraModel));
        // Keep-alive runs only on low-power models. For every other model this method does
        // nothing.
        if (!CameraModelHelp.isLowPowerConsumption(mCameraModel)) {
            return;
        }
        // The flag stops a second keep-alive from starting while one is already running. It is set
        // only after _startKeepAlive returns.
        if (isKeepAliving) {
            return;
        }
        _startKeepAlive(delay);
        isKeepAliving = true;
    }

}
