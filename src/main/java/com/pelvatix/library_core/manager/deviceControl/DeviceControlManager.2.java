package com.pelvatix.library_core.manager.deviceControl;
import android.graphics.RectF;
import android.os.Message;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MultiViewParams;
import java.util.ArrayList;

public class DeviceControlManager implements IDeviceControlManager {

    private static final String TAG;

    //相机通信协议库
    private MediaFetch mMediaFetch;
    //开始实时播放回调
    private IIntCallback mStartRealPlayCallback;
    //反向视频结果回调
    private IResultCallback startReverseVideoResultCallback;
    //相机连接状态: 20 已连接, 21 连接失败
    private int mMode = 0;

    //是否播放中
    private boolean mIsPlay = false;

    private boolean mStopPlay = false;

    private GetDeviceListRes.CameraModel mCameraModel;


    /**
     * Starts live view at most once. If a session is already playing, the call fails at once with
     * -1. If the camera is offline (state 0), it reports -2. If it is asleep (state 2), it reports
     * -3 while it wakes. If it is reachable (state 1), it reports -4 first as a progress notice
     * and then connects. A connect succeeds only after message 1 arrives.
     */
    @Override
    public void startRealPlay(final boolean isHighQuality, final ScaleTextureView mVideoWindow, final ScaleTextureView mVideoWindow2, final ScaleTextureView mVideoWindow3, final IIntCallback iIntCallback) {
        // iIntCallback is called here without a null check, so callers must pass a non-null
        // callback, even though the state 0 branch below checks for null.
        if (mIsPlay) {
            iIntCallback.onError(-1, "重复开启直播");
            return;
        }
        // Clears any earlier stop request, so that an automatic restart on failure (message 4) is
        // allowed again for this session.
        mStopPlay = false;
        startPreStartRealPlayOrStartPlayRecord(new IIntCallback() {
            @Override
            public void onSuccess(int connectState) {
                if (connectState == 0) {
                    if (iIntCallback != null) {
                        iIntCallback.onError(-2, "相机离线");
                    }
                }
                if (connectState == 2) {//休眠模式下
                    iIntCallback.onError(-3, "相机唤醒中");
                }
                if (connectState == 1) {
                    iIntCallback.onError(-4, "相机连接中");
                    // A new connection is only opened when there is no MediaFetch yet or the last
                    // connect did not end in success (20). Otherwise the existing connection is
                    // reused and only its message handler is replaced.
                    if (mMediaFetch == null || mMode != 20) {
                        preLoadIpcCamera(new IpcCameraCallback() {
                            @Override
                            public void onMessage(Message msg) {
                                // Message codes seen here: 20 means connected, 21 and 63 mean
                                // connect failed, 38 and 39 mean the reverse video request
                                // succeeded or failed, 4 means the live stream failed, and 1 means
                                // the live stream started.
                                switch (msg.what) {
                                    case 20:
                                        mMode = 20;
                                        ZtLog.getInstance().e(TAG, "startRealPlay preLoadIpcCamera connect success");
                                        _startRealPlay(isHighQuality, mVideoWindow, mVideoWindow2, mVideoWindow3, iIntCallback);
                                        break;
                                    case 21:
                                    case 63:
                                        mMode = 21;
                                        ZtLog.getInstance().e(TAG, "startRealPlay preLoadIpcCamera connect error");
                                        mIsPlay = false;
                                        iIntCallback.onError(-5, "相机连接失败");
                                        break;
                                    case 38:
                                        if (startReverseVideoResultCallback != null) {
                                            startReverseVideoResultCallback.onSuccess();
                                        }
                                        break;
                                    case 39:
                                        if (startReverseVideoResultCallback != null) {
                                            startReverseVideoResultCallback.onError(-3, "相机发起反向失败");
                                        }
                                        break;
                                    case 4:
                                        ZtLog.getInstance().e(TAG, "startRealPlay --> 直播失败");
                                        mIsPlay = false;
                                        // On a stream failure, playback restarts through the whole
                                        // startRealPlay path unless stop was requested. Since
                                        // mIsPlay is cleared first, the repeat check does not
                                        // block the restart. It retries again every time message 4
                                        // comes back, with no limit.
                                        if (!mStopPlay) {
                                            startRealPlay(isHighQuality, mVideoWindow, mVideoWindow2, mVideoWindow3, iIntCallback);
                                        }
                                        break;
                                    case 1:
                                        ZtLog.getInstance().e(TAG, "startRealPlay --> 直播成功");
                                        iIntCallback.onSuccess(1);
                                        // mIsPlay is set only after the caller has been told about
                                        // success, so a startRealPlay call made inside that
                                        // callback is not yet rejected as a repeat.
                                        mIsPlay = true;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    } else {
                        setIpcCameraCallback(new IpcCameraCallback() {
                            @Override
                            public void onMessage(Message msg) {
                                switch (msg.what) {
                                    case 20:
                                        mMode = 20;
                                        ZtLog.getInstance().e(TAG, "startRealPlay setIpcCameraCallback connect success");
                                        _startRealPlay(isHighQuality, mVideoWindow, mVideoWindow2, mVideoWindow3, iIntCallback);
                                        break;
                                    case 21:
                                    case 63:
                                        mMode = 21;
                                        ZtLog.getInstance().e(TAG, "startRealPlay setIpcCameraCallback connect error");
                                        mIsPlay = false;
                                        iIntCallback.onError(-5, "相机连接失败");
                                        break;
                                    case 38:
                                        //反向成功回调
                                        if (startReverseVideoResultCallback != null) {
                                            startReverseVideoResultCallback.onSuccess();
                                        }
                                        break;
                                    case 39:
                                        //反向失败回调
                                        if (startReverseVideoResultCallback != null) {
                                            startReverseVideoResultCallback.onError(-3, "相机发起反向失败");
                                        }
                                        break;
                                    case 4:
                                        ZtLog.getInstance().e(TAG, "startRealPlay --> 直播失败");
                                        mIsPlay = false;
                                        if (!mStopPlay) {
                                            startRealPlay(isHighQuality, mVideoWindow, mVideoWindow2, mVideoWindow3, iIntCallback);
                                        }
                                        // Unlike the branch that opens a new connection, a stream
                                        // failure here also reports success to a pending reverse
                                        // video callback.
                                        if (startReverseVideoResultCallback != null) {
                                            startReverseVideoResultCallback.onSuccess();
                                        }
                                        break;
                                    case 1:
                                        ZtLog.getInstance().e(TAG, "startRealPlay --> 直播成功");
                                        iIntCallback.onSuccess(1);
                                        mIsPlay = true;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                }
            }

            // Errors from the connection state check are ignored, so the caller gets no callback
            // in that case.
            @Override
            public void onError(int code, String msg) {

            }
        });


    }

    /**
     * Starts the streams for the connected camera, picking the layout from the camera model: three
     * real streams, one split stream plus one whole stream, two streams, or one stream split top
     * and bottom or shown whole. High quality uses the even channel of each pair (0, 2, 4) and low
     * quality the odd one (1, 3, 5).
     */
    private void _startRealPlay(boolean isHighQuality, ScaleTextureView mVideoWindow, ScaleTextureView mVideoWindow2,
                                final ScaleTextureView mVideoWindow3, IIntCallback iIntCallback) {
        int result;
        // For the real three-stream layout, each window gets its own channel pair. Each
        // StartRealPlay is preceded by a forced key frame request on the same channel, so playback
        // can begin without waiting for the next key frame.
        if (CameraModelHelp.isRealThreeScreen(mCameraModel)) {
            //设置真三目当前码流主画面
            setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHighQuality ? 0 : 1, new IResultCallback() {
                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 0 setCameraForceIframe success");

                }

                @Override
                public void onError(int i, String s) {
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 0 setCameraForceIframe error");
                }
            });
            //开启真三目当前画面
            result = mMediaFetch.StartRealPlay(isHighQuality ? 0 : 1, mVideoWindow);
            ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 0 result = " + result);
            //设置真三目切换码流副画面2
            setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHighQuality ? 2 : 3, new IResultCallback() {
                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 2 setCameraForceIframe success");
                }

                @Override
                public void onError(int i, String s) {
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 2 setCameraForceIframe error");
                }
            });
            //开启真三目副画面2
            result = mMediaFetch.StartRealPlay(isHighQuality ? 2 : 3, mVideoWindow2);
            ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 2 result = " + result);
            //设置真三目切换码流副画面3
            setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHighQuality ? 4 : 5, new IResultCallback() {
                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 4 setCameraForceIframe success");

                }

                @Override
                public void onError(int i, String s) {
                    ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 4 setCameraForceIframe error");
                }
            });
            //开启真三目副画面3
            result = mMediaFetch.StartRealPlay(isHighQuality ? 4 : 5, mVideoWindow3);
            ZtLog.getInstance().e(TAG, "真三目 startRealPlay channel 4 result = " + result);
        } else {
            if (CameraModelHelp.isFakeThreeScreen(mCameraModel)) {
                final int mainCameraId = CameraModelHelp.getSplitCameraId(mCameraModel);

                // Each crop entry is read as [view index, left, top, right, bottom], with the
                // edges given in percent. They are divided by 100 to get the 0..1 fractions that
                // RectF takes here. For example, [1, 50, 0, 100, 100] becomes the right half of
                // the frame.
                final ArrayList<ArrayList<Integer>> crops = CameraModelHelp.getSplitPoints(mCameraModel);
                if (mainCameraId == 0) {
                    //主画面码流为2
                    setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHighQuality ? 2 : 3, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 setCameraForceIframe success");
                        }

                        @Override
                        public void onError(int i, String s) {
                            ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 setCameraForceIframe code = " + i + ",error = " + s);
                        }
                    });
                    result = mMediaFetch.StartRealPlay(isHighQuality ? 2 : 3, mVideoWindow);
                    ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 2 result = " + result);
                    //副画面1码流为0
                    setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHighQuality ? 0 : 1, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 0 setCameraForceIframe success");
                        }

                        @Override
                        public void onError(int i, String s) {
                            ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay channel 0 " + " code = " + i + ",error = " + s);
                        }
                    });
                    // The first window shows the whole of the split stream's sibling channel, and
                    // this MultiViewParams cuts the other channel into the two side windows.
                    // setCameraForceIframe is asked for the same channel just before each
                    // StartRealPlay.
                    MultiViewParams multiViewParams = new MultiViewParams();
                    multiViewParams.mChannelID = isHighQuality ? 0 : 1;
                    RectF mrect1 = null;
                    RectF mrect2 = null;
                    // If no entry has index 0 or 1, the matching rect stays null. The log lines
                    // below then read its fields and throw a NullPointerException before the
                    // result is checked.
                    for (int i = 0; i < crops.size(); i++) {
                        if (crops.get(i).get(0) == 0) {
                            mrect1 = new RectF(crops.get(i).get(1) / 100f, crops.get(i).get(2) / 100f, crops.get(i).get(3) / 100f, crops.get(i).get(4) / 100f);
                        }
                        if (crops.get(i).get(0) == 1) {
                            mrect2 = new RectF(crops.get(i).get(1) / 100f, crops.get(i).get(2) / 100f, crops.get(i).get(3) / 100f, crops.get(i).get(4) / 100f);
                        }
                    }
                    multiViewParams.mRect1 = mrect1;//设置副画面1的绘制坐标
                    multiViewParams.mView1 = mVideoWindow2;
                    multiViewParams.mRect2 = mrect2;//设置副画面2的绘制坐标
                    multiViewParams.mView2 = mVideoWindow3;
                    result = mMediaFetch.StartRealPlay(multiViewParams);
                    ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay mRect1  = " + multiViewParams.mRect1.left + "," + multiViewParams.mRect1.top + "," + multiViewParams.mRect1.right + "," + multiViewParams.mRect1.bottom);
                    ZtLog.getInstance().e(TAG, "假三目 主摄像头分割 startRealPlay mRect2  = " + multiViewParams.mRect2.left + "," + multiViewParams.mRect2.top + "," + multiViewParams.mRect2.right + "," + multiViewParams.mRect2.bottom);
                } else {
                    // When the split camera id is neither 0 nor 1, nothing is started and the
                    // result stays 0, so the caller gets the play failure error.
                    result = 0;
                }

                if (mainCameraId == 1) {
                    //主画面码流为0
                    setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHighQuality ? 0 : 1, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 setCameraForceIframe success");
                        }

                        @Override
                        public void onError(int i, String s) {
                            ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 setCameraForceIframe error");
                        }
                    });
                    result = mMediaFetch.StartRealPlay(isHighQuality ? 0 : 1, mVideoWindow);
                    ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 0 result = " + result);
                    //副画面码流为2
                    setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHighQuality ? 2 : 3, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 setCameraForceIframe success");
                        }

                        @Override
                        public void onError(int i, String s) {
                            ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 setCameraForceIframe error");
                        }
                    });
                    MultiViewParams multiViewParams = new MultiViewParams();
                    multiViewParams.mChannelID = isHighQuality ? 2 : 3;

                    RectF mrect1 = null;
                    RectF mrect2 = null;
                    // With the secondary camera split, the roles are swapped. The index 0 crop
                    // goes to the second window and the index 1 crop goes to the third window, the
                    // reverse of the mainCameraId == 0 branch.
                    for (int i = 0; i < crops.size(); i++) {
                        if (crops.get(i).get(0) == 0) {
                            mrect2 = new RectF(crops.get(i).get(1) / 100f, crops.get(i).get(2) / 100f, crops.get(i).get(3) / 100f, crops.get(i).get(4) / 100f);
                        }
                        if (crops.get(i).get(0) == 1) {
                            mrect1 = new RectF(crops.get(i).get(1) / 100f, crops.get(i).get(2) / 100f, crops.get(i).get(3) / 100f, crops.get(i).get(4) / 100f);
                        }
                    }
                    multiViewParams.mView1 = mVideoWindow2;
                    multiViewParams.mRect1 = mrect2;//设置副画面1的绘制坐标
                    multiViewParams.mView2 = mVideoWindow3;
                    multiViewParams.mRect2 = mrect1;//设置副画面2的绘制坐标
                    result = mMediaFetch.StartRealPlay(multiViewParams);
                    ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 result = " + result);
                }

            } else {
                if (CameraModelHelp.isDoubleScreenWithFlow(mCameraModel)) {
                    //设置双目当前码流主画面
                    setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHighQuality ? 0 : 1, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "双目 startRealPlay channel 0 setCameraForceIframe success");

                        }

                        @Override
                        public void onError(int i, String s) {
                            ZtLog.getInstance().e(TAG, "双目 startRealPlay channel 0 setCameraForceIframe error");
                        }
                    });
                    //开启双目当前画面
                    result = mMediaFetch.StartRealPlay(isHighQuality ? 0 : 1, mVideoWindow);
                    ZtLog.getInstance().e(TAG, "双目 startRealPlay channel 0 result = " + result);
                    //设置双目切换码流副画面2
                    setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHighQuality ? 2 : 3, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "双目 startRealPlay channel 2 setCameraForceIframe success");
                        }

                        @Override
                        public void onError(int i, String s) {
                            ZtLog.getInstance().e(TAG, "双目 startRealPlay channel 2 setCameraForceIframe error");
                        }
                    });
                    //开启双目副画面2
                    result = mMediaFetch.StartRealPlay(isHighQuality ? 2 : 3, mVideoWindow2);
                    ZtLog.getInstance().e(TAG, "双目 startRealPlay channel 2 result = " + result);
                } else {
                    // Devices without two channels always use channel 0, even when low quality is
                    // asked for, because channel 1 is only chosen when the model has two channels.
                    // The same rule is repeated inline below, so all the copies must change
                    // together.
                    boolean isHighQualities = isHighQuality || !CameraModelHelp.isDoubleChannelNum(mCameraModel);
                    setCameraForceIframe(mCameraModel.getDdnsHost(), mCameraModel.getUid(), isHighQualities ? 0 : 1, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            ZtLog.getInstance().e(TAG, "302&401&单目设备 StartRealPlay setCameraForceIframe");
                        }

                        @Override
                        public void onError(int i, String s) {
                            ZtLog.getInstance().e(TAG, "302&401&单目设备 StartRealPlay setCameraForceIframe onError code=" + i + ", error=" + s);
                        }
                    });

                    if (CameraModelHelp.isDoubleScreen(mCameraModel)) {
                        //上下分屏
                        MultiViewParams multiViewParams = new MultiViewParams();
                        multiViewParams.mChannelID = isHighQuality || !CameraModelHelp.isDoubleChannelNum(mCameraModel) ? 0 : 1;

                        // Top-bottom split of one stream: the first window gets the upper half (0
                        // to 0.5 in height) and the second window gets the lower half (0.5 to 1).
                        RectF rectF = new RectF(0f, 0f, 1f, 0.5f);
                        multiViewParams.mRect1 = rectF;
                        multiViewParams.mView1 = mVideoWindow;

                        RectF rectF2 = new RectF(0f, 0.5f, 1f, 1f);
                        multiViewParams.mRect2 = rectF2;
                        multiViewParams.mView2 = mVideoWindow2;
                        ZtLog.getInstance().e(TAG, "302&401 startRealPlay mRect1  = " + multiViewParams.mRect1.left + "," + multiViewParams.mRect1.top + "," + multiViewParams.mRect1.right + "," + multiViewParams.mRect1.bottom);
                        ZtLog.getInstance().e(TAG, "302&401 startRealPlay mRect2  = " + multiViewParams.mRect2.left + "," + multiViewParams.mRect2.top + "," + multiViewParams.mRect2.right + "," + multiViewParams.mRect2.bottom);
                        result = mMediaFetch.StartRealPlay(multiViewParams);
                    } else {

                        result = mMediaFetch.StartRealPlay(isHighQuality || !CameraModelHelp.isDoubleChannelNum(mCameraModel) ? 0 : 1, mVideoWindow);
                    }

                    ZtLog.getInstance().e(TAG, "StartRealPlay channelNo=" + (isHighQuality || !CameraModelHelp.isDoubleChannelNum(mCameraModel) ? 0 : 1));
                }
            }

        }
        // Only a result of 1 keeps the caller's callback as the live play callback. Any other
        // result reports -3 to the caller. In the three-stream and two-stream layouts, result
        // holds only the last StartRealPlay call, so an earlier stream can fail without being
        // reported.
        if (result == 1) {
            mStartRealPlayCallback = iIntCallback;
        } else {
            iIntCallback.onError(-3, "相机播放失败");
            ZtLog.getInstance().e(TAG, "StartRealPlay 播放失败");
            ZtLog.getInstance().e(TAG, "StartRealPlay  setView");
        }
    }
}
