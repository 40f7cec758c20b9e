/*
 * Plays one video stream inside a caller-supplied ViewGroup. It registers with FunSDK for result
 * messages, builds a render surface plus a cover layer (state text, play button, loading spinner),
 * and OnFunSDKResult turns SDK messages into play states, listener callbacks and surface resizing.
 * Fisheye and dual-lens frame info reaching onFishFrame is cached in FishEyeParamsCache under the
 * device id plus channel, turned into FishEyeParams, and can force the surface to be rebuilt as a
 * VRSoftGLView of a matching kind. playerAttribute holds the shared state: play handle, play
 * state, video size and ratio, record flag and saved paths. A surface must exist before
 * setPlayHandleAndPlay binds a handle to it, and destroyPlay or mergeScreen(null) mark it stale so
 * getSurfaceView rebuilds it.
 */
package com.manager.device.media;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import com.basic.G;
import com.google.gson.Gson;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.lib.decoder.DecoderManaer;
import com.lib.sdk.bean.StringUtils;
import com.lib.sdk.struct.ATTR_WITH_HEITH;
import com.lib.sdk.struct.MultiLensParam;
import com.lib.sdk.struct.SDK_FishEyeFrame;
import com.lib.sdk.struct.SDK_FishEyeFrameSW;
import com.lib.sdk.struct.SDK_TwoLensesInOne;
import com.manager.db.DevDataCenter;
import com.manager.device.fisheye.FishEyeCorrectManager;
import com.manager.device.fisheye.FishEyeParams;
import com.manager.device.fisheye.FishEyeParamsCache;
import com.manager.device.fisheye.FishEyeVidType;
import com.manager.device.media.attribute.PlayerAttribute;
import com.manager.device.media.monitor.MonitorManager;
import com.utils.FileUtils;
import com.utils.LogUtils;
import com.utils.MediaUtils;
import com.vatics.dewarp.FecCenter;
import com.vatics.dewarp.GL2JNIView;
import com.video.opengl.GLSurfaceView20;
import com.video.opengl.OnPlayViewTouchListener;
import com.xm.UIUtils;
import com.xm.ui.media.MultiWinView;
import com.xm.ui.widget.SwitchFishEyeView;
import com.xmgl.vrsoft.VRSoftGLView;

import demo.xm.com.libxmfunsdk.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses supply the attribute type T and the listener type I; several methods below also test
 * "this instanceof MonitorManager" and behave differently for that subclass.
 */
public abstract class MediaManager<T extends PlayerAttribute, I extends MediaManager.OnMediaManagerListener>
        implements MediaManagerInterface, IFunSDKResult, FishEyeCorrectManager.OnFishEyeCorrectListener {

    /**
     * Mode values kept by setPlayMode; nothing in this class branches on playMode, it is only
     * stored for subclasses.
     */
    public static final int PLAY_MONITOR = 0;
    public static final int PLAY_DEV_PLAYBACK = 1;
    public static final int PLAY_CLOUD_PLAYBACK = 2;
    /**
     * Codes read by setVideoFlip, which maps each to a pair of 90-degree and vertical flips on a
     * GLSurfaceView20; for example 270 turns both on and 180 turns on only the vertical flip.
     */
    public static final int HORIZONTAL_FLIP_TYPE_NORMAL = 0;
    public static final int HORIZONTAL_FLIP_TYPE_90 = 1;
    public static final int HORIZONTAL_FLIP_TYPE_180 = 2;
    public static final int HORIZONTAL_FLIP_TYPE_270 = 3;

    public static final int VERTICAL_FLIP_TYPE_NORMAL = 0;
    public static final int VERTICAL_FLIP_TYPE_FLIP = 1;

    /**
     * Current render surface: a GLSurfaceView20 for plain video or a VRSoftGLView for corrected
     * modes; null until initSurface runs and again after destroyPlay or mergeScreen(null).
     */
    protected SurfaceView surfaceView;
    protected ImageView playBtn;
    protected TextView stateText;
    protected ProgressBar loadingBar;
    /**
     * Master switch that setPlayBtnVisible ANDs with every show request, so false keeps the button
     * hidden in every play state.
     */
    protected boolean btnPlayVisible = true;
    protected RelativeLayout coverLayout;

    /**
     * Percentage shown in the state text, raised by 2 on each 500 ms ProgressTask tick; once it
     * passes 90 the progress is reset.
     */
    private int progressValue;
    /**
     * Seconds counted since recording started; raised on the main thread and handed to
     * clipTimingListener.
     */
    private int timingCount;
    private TimingTask timingTask;
    private ProgressTask progressTask;
    private ScheduledExecutorService timingExecutor;
    private ScheduledExecutorService progressExecutor;

    /**
     * Text shown before the percentage; startProgress ignores a call whose prefix equals this one
     * so the count keeps running instead of restarting.
     */
    private String progressPrefix;

    /**
     * Id returned by FunSDK.RegUser; setPlayHandleAndPlay writes it onto the play handle, and
     * release unregisters it.
     */
    protected int listenerId;
    protected ViewGroup playView;
    protected int playMode = PLAY_MONITOR;
    protected T playerAttribute;
    /**
     * Directory that startStorePlayingMedia writes its four stream files into; while empty,
     * storing is not started.
     */
    protected String playingMediaPath;  //存储播放数据的路径
    protected String talkStorePath;
    protected I listener;

    private ViewGroup extendView;

    /**
     * Set by splitScreen; changeVideoRatio doubles the target ratio for mode 1 and halves it for
     * mode 2.
     */
    private int splitMode;

    /**
     * When true, a .jpg snapshot reported by message 5507 is also copied through
     * MediaUtils.saveImage.
     */
    private boolean saveToAlbum;
    protected SwitchFishEyeView fishCtrlView;
    //电子解码播放参数配置信息
    protected FishEyeParams fishParams;
    /**
     * When false, frame info is still cached but no correction is applied, and initSurface builds
     * only a plain GLSurfaceView20.
     */
    private boolean needCorrectFishEye = true;

    private OnRecordClipTimingListener clipTimingListener;
    private OnPlayViewTouchListener playViewTouchListener;
    private OnFrameInfoListener frameInfoListener;

    /**
     * One-byte array used only as the monitor guarding the record flag together with the SDK
     * record start and stop calls.
     */
    private byte recordLock[] = new byte[1];

    /**
     * Last flip code passed to setVideoFlip, reapplied by rebuildSurface whenever a new
     * GLSurfaceView20 is built.
     */
    private int videoFlip;
    /**
     * The text and spinner are toggled exclusively: with this true only the state text changes
     * visibility and the spinner is left as it is, with it false only the spinner changes.
     */
    private boolean playStateTipsEnable;//设置播放控件的状态(加载、缓冲)文字提示，默认关闭
    /**
     * When true, none of the state text, spinner or play button ever changes visibility.
     */
    private boolean notShowAnyUI;
    //播放图层已释放，需要重新创建
    private boolean surfaceStale;

    private boolean playBtnFullSize = false;// 是否按指定大小显示播放按钮
    private int playBtnSizeDp = 72;// 按钮播放的默认大小
    private boolean touchable = true;// surfaceView是否响应touch事件 默认都需要响应
    /**
     * These three flags are kept so rebuildSurface can reapply them; the two z-order flags are
     * reapplied only to a GLSurfaceView20.
     */
    private boolean zOrderOnTop = false;// 是否在最顶部展示
    private boolean zOrderMediaOverlay = false;// 是否作为媒体覆盖层
    /**
     * Built in rebuildSurface from gestureListener, which exists only when playView is a
     * MultiWinView; otherwise both stay null.
     */
    private GestureDetectorCompat gestureDetector;
    private GestureDetector.SimpleOnGestureListener gestureListener;
    /**
     * Typed as Object because it may be an OnPlayViewTouchListener for GLSurfaceView20 or a
     * VRSoftGLView.OnVRSoftZoomListener for VRSoftGLView; the current surface type decides which
     * one gets applied.
     */
    private Object zoomListener;

    /**
     * Stops any running timer first so only one executor ticks, then schedules a tick every 1000
     * ms after a first delay of 1000 ms.
     */
    private final void startTiming() {
        stopTiming();
        timingTask = new TimingTask();
        timingExecutor = Executors.newScheduledThreadPool(10);
        timingExecutor.scheduleAtFixedRate(timingTask, 1000, 1000, TimeUnit.MILLISECONDS);
        // Reset after scheduling; the first tick comes 1000 ms later, so it still reports 1.
        timingCount = 0;
    }

    /**
     * 重置播放进度信息
     */
    private void resetProgress() {
        // Shutdown prevents further periodic runs; nulling progressTask makes a run already posted
        // to the main thread hide the state UI instead of counting.
        if (progressTask != null && progressExecutor != null) {
            progressExecutor.shutdown();
            progressExecutor = null;
            progressTask = null;
        }
        // Clearing the prefix lets the next startProgress begin again even with the same prefix as
        // before.
        progressPrefix = "";
        progressValue = 0;
    }

    /**
     * Called by startTiming and stopRecord; zeroing the count means the next recording starts from
     * 1 again.
     */
    private void stopTiming() {
        if (timingTask != null && timingExecutor != null) {
            timingExecutor.shutdown();
            timingExecutor = null;
            timingCount = 0;
        }
    }

    /**
     * Registers with FunSDK before building views so listenerId is ready for later handles.
     * Starting from GENERAL_VIDEO params means the first surface is a plain GLSurfaceView20 unless
     * a MonitorManager finds a cached dual-lens frame; initView builds only the cover layer, and
     * the surface itself is created lazily.
     */
    public MediaManager(ViewGroup playView, T playerAttribute) {
        this.playView = playView;
        this.playerAttribute = playerAttribute;
        listenerId = FunSDK.RegUser(this);
        fishParams = new FishEyeParams(FishEyeVidType.GENERAL_VIDEO);
        initView();
    }

    /**
     * Same as the other constructor but seeds fishParams with the given type, so initSurface
     * builds a correction surface for it when correction is enabled, the type is not UNSTEED and
     * the splice direction is not -1.
     */
    public MediaManager(ViewGroup playView, FishEyeVidType vidType, T playerAttribute) {
        this.playView = playView;
        this.playerAttribute = playerAttribute;
        listenerId = FunSDK.RegUser(this);
        fishParams = new FishEyeParams(vidType);
        initView();
    }

    /**
     * Every message first reaches an OnMediaManagerExListener unchanged, and any negative arg1
     * goes to onFailed before the switch runs, so a case below can call onFailed again for the
     * same message. The method returns 0 in every case.
     */
    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        if (listener != null) {
            if (listener instanceof OnMediaManagerExListener) {
                ((OnMediaManagerExListener) listener).OnFunSDKResult(playerAttribute, msg, msgContent);
            }
            if (msg.arg1 < 0) {
                listener.onFailed(playerAttribute, msg.what, msg.arg1);
            }
        }
        switch (msg.what) {
            // An arg2 of -210009 is reported even when arg1 is not negative; a negative arg1 stops
            // playback, which also closes any recording and sets state 4, then reports the
            // failure.
            case 5501:
                if (msg.arg2 == -210009) {
                    if (listener != null) {
                        listener.onFailed(playerAttribute, msg.what, msg.arg2);
                    }
                }
                if (msg.arg1 < 0) {
                    stopPlay();
                    if (listener != null) {
                        listener.onFailed(playerAttribute, msg.what, msg.arg1);
                    }
                }
                break;
            // arg2 of 2 moves to state 1, the same state pausePlay sets, which shows the play
            // button.
            case 5503:
                if (msg.arg2 == 2) {
                    setPlayState(1);
                }
                break;
            // Raw frames go to whichever original-data listener type is set, the media one taking
            // priority: codec type from arg2, frame type from arg3, the buffer, its size from arg1
            // and the str field.
            case 5533:
                if (listener instanceof OnMediaOriginalDataListener) {
                    ((OnMediaOriginalDataListener) listener).
                            onOrignalData(playerAttribute, msg.arg2, msgContent.arg3, msgContent.pData, msg.arg1, msgContent.str);
                } else if (listener instanceof OnRecordOriginalDataListener) {
                    ((OnRecordOriginalDataListener) listener).
                            onOrignalData(playerAttribute, msg.arg2, msgContent.arg3, msgContent.pData, msg.arg1, msgContent.str);
                }
                break;
            // The payload goes to FishEyeCorrectManager, obtained with this object as its
            // OnFishEyeCorrectListener, whose callback here is onFishFrame.
            case 5548:
            case 5526:
                FishEyeCorrectManager.getInstance(this).fishEyeCorrect(playerAttribute.getDevId(),
                        msgContent.pData, msg.arg2);
                break;
            // State 8 is only forwarded to the listener by setPlayState and never stored; 5514 and
            // 5516 below map to 7 and 2, both of which show the buffering progress.
            case 5513:
                setPlayState(8);
                break;
            case 5514:
                setPlayState(7);
                break;
            case 5516:
                setPlayState(2);
                break;
            // Moves to state 0, then reads the 8-byte attribute 10008 of the handle into width and
            // height; a zero in either ends the case without resizing or calling onVideoBufferEnd.
            // For example 1920x1080 stores a scale of about 1.78.
            case 5517: {
                setPlayState(0);
                byte bSize[] = new byte[8];
                ATTR_WITH_HEITH attr = new ATTR_WITH_HEITH();
                //获取视频的宽高
                FunSDK.GetAttr(playerAttribute.getPlayHandle(), 10008, bSize);
                G.BytesToObj(attr, bSize);
                if (attr.st_0_width == 0 || attr.st_1_height == 0) {
                    break;
                }
                playerAttribute.setVideoWidth(attr.st_0_width);
                playerAttribute.setVideoHeight(attr.st_1_height);
                playerAttribute.setVideoScale((float) attr.st_0_width / attr.st_1_height);
                // For a cached dual-lens frame the splice direction is kept only when it agrees
                // with the aspect: direction 0 needs scale at most 1 and direction 1 needs at
                // least 1, so 1280x1440 (0.89) keeps direction 0 and is re-sent to onFishFrame
                // with mode 5 at the real size, while a mismatch clears the cache and switches to
                // a single-lens software frame.
                SDK_FishEyeFrame fishFrame = FishEyeParamsCache.getInstance().getFishFrame(playerAttribute.getDevId()
                        + playerAttribute.getChnnel());
                if (fishFrame instanceof SDK_TwoLensesInOne) {
                    if ((playerAttribute.getVideoScale() <= 1 && ((SDK_TwoLensesInOne) fishFrame).st_0_spliceDirection == 0) ||
                            (playerAttribute.getVideoScale() >= 1 && ((SDK_TwoLensesInOne) fishFrame).st_0_spliceDirection == 1)) {
                        SDK_TwoLensesInOne temp = new SDK_TwoLensesInOne();
                        temp.setWidth((int) playerAttribute.getVideoWidth());
                        temp.setHeight((int) playerAttribute.getVideoHeight());
                        temp.st_0_spliceDirection = ((SDK_TwoLensesInOne) fishFrame).st_0_spliceDirection;
                        onFishFrame(temp, 5);
                    } else {
                        //宽高比例与拼接方向不符
                        SDK_FishEyeFrameSW frame = new SDK_FishEyeFrameSW();
                        frame.st_1_lensType = 0;
                        FishEyeParamsCache.getInstance().setFishFrame(playerAttribute.getDevId()
                                + playerAttribute.getChnnel(), null);
                        updateFishFrame(frame);
                    }
                }
                // Resizing after the fish handling means the surface follows the width, height and
                // scale just stored.
                updateSurfaceSize();
                if (listener != null) {
                    listener.onVideoBufferEnd(playerAttribute, msgContent);
                }
                break;
            }
            // Requests a media scan of a file URI built from arg1, then passes state 18 straight
            // to the listener without storing it through setPlayState.
            case 5506:
                if (surfaceView != null && surfaceView.getContext() != null) {
                    surfaceView.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + msg.arg1)));
                }
                if (listener != null) {
                    listener.onMediaPlayState(playerAttribute, 18);
                }
                break;
            case 5507:
                // A seq of -1 makes this message do nothing at all, not even the listener call.
                if (msgContent.seq == -1) {
                    break;
                }
                if (saveToAlbum && !TextUtils.isEmpty(msgContent.str) &&
                        msgContent.str.endsWith(".jpg")) {
                    if (surfaceView != null) {
                        MediaUtils.getInstance(surfaceView.getContext()).saveImage(msgContent.str);
                    }
                }
                if (listener != null) {
                    listener.onMediaPlayState(playerAttribute, 19);
                }
                break;
            // Error -11301 stops playback and reports the failure. Otherwise str is split on ';':
            // the first part is passed as the frame-rate text and the text after '=' in the second
            // part is parsed as a long, so "A;x=123" gives "A" and 123, and a non-numeric value
            // throws NumberFormatException.
            case 5508: {
                if (msg.arg1 == -11301) {
                    stopPlay();
                    if (listener != null) {
                        listener.onFailed(playerAttribute, msg.what, msg.arg1);
                    }
                    break;
                }
                String[] result = msgContent.str.split(";");
                if (result.length >= 2) {
                    String framePer = result[0];
                    // True whenever any fish frame is cached for this device and channel.
                    boolean isVideoTalk = FishEyeParamsCache.getInstance().getFishFrame
                            (playerAttribute.getDevId()
                                    + playerAttribute.getChnnel()) != null;
                    String current = result[1].substring(result[1].indexOf("=") + 1);
                    if (listener != null) {
                        listener.onShowRateAndTime(playerAttribute, isVideoTalk, framePer, Long.parseLong(current));
                    }
                }
                break;
            }
            // stopPlay also ends any recording and sets state 4.
            case 5509:
                stopPlay();
                break;
            case 5524:
                // YUV data goes to whichever YUV listener type is set, the media one taking
                // priority; arg2 is the type, arg3 the size.
                if (listener instanceof OnMediaManagerYUVListener) {
                    ((OnMediaManagerYUVListener) listener).
                            onResultYUVData(playerAttribute, msg.arg2, msgContent.arg3, msgContent.pData);
                } else if (listener instanceof OnRecordManagerYUVListener) {
                    ((OnRecordManagerYUVListener) listener).
                            onResultYUVData(playerAttribute, msg.arg2, msgContent.arg3, msgContent.pData);
                }
                break;
            case 5525:
                // State 15 is passed straight to the listener and is not stored.
                if (listener != null) {
                    listener.onMediaPlayState(playerAttribute, 15);
                }
                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * Unregisters only when an attribute exists, tears down the surface and views, and drops the
     * listener last so the state-4 callback fired by destroyPlay's stopPlay still reaches it.
     */
    @Override
    public void release() {
        if (playerAttribute != null) {
            FunSDK.UnRegUser(listenerId);
        }
        destroyPlay();
        listener = null;
    }

    @Override
    public void onFishFrame(SDK_FishEyeFrame frame, int videoMode) {
        // A nonzero mode is stored even when frame is null or a MultiLensParam; 0 leaves the
        // current mode alone.
        if (videoMode != 0) {
            playerAttribute.setVideoMode(videoMode);
        }
        if (frame == null) {
            return;
        }
        // MultiLensParam frames skip caching and surface changes and are only reported to
        // frameInfoListener at the end.
        if (!(frame instanceof MultiLensParam)) {
            final SDK_FishEyeFrame oldFrame = FishEyeParamsCache.getInstance().getFishFrame(playerAttribute.getDevId()
                    + playerAttribute.getChnnel());
            if (frame instanceof SDK_TwoLensesInOne) {
                // A positive frame size that differs from a positive stored size replaces it; for
                // example stored width 1920 and frame width 2560 becomes 2560, while a frame width
                // of 0 keeps 1920.
                if (playerAttribute.getVideoWidth() > 0 && ((SDK_TwoLensesInOne) frame).getWidth() > 0 &&
                        ((SDK_TwoLensesInOne) frame).getWidth() != (int) playerAttribute.getVideoWidth()) {
                    playerAttribute.setVideoWidth(((SDK_TwoLensesInOne) frame).getWidth());
                }
                if (playerAttribute.getVideoHeight() > 0 && ((SDK_TwoLensesInOne) frame).getHeight() > 0 &&
                        ((SDK_TwoLensesInOne) frame).getHeight() != (int) playerAttribute.getVideoHeight()) {
                    playerAttribute.setVideoHeight(((SDK_TwoLensesInOne) frame).getHeight());
                }
                playerAttribute.setVideoScale(playerAttribute.getVideoWidth() / playerAttribute.getVideoHeight());
                // Direction -1 clears the cached frame, applies it when correction is on, reports
                // it and returns early so the report at the end of the method is not repeated.
                if (((SDK_TwoLensesInOne) frame).st_0_spliceDirection == (byte) -1) {
                    FishEyeParamsCache.getInstance().setFishFrame(playerAttribute.getDevId()
                            + playerAttribute.getChnnel(), null);
                    if (isNeedCorrectFishEye()) {
                        updateFishFrame(frame);
                    }
                    if (frameInfoListener != null) {
                        frameInfoListener.onFrameInfo(playerAttribute, frame);
                    }
                    return;
                }
                // For MonitorManager an equal cached frame skips all of this; other subclasses
                // reprocess every dual-lens frame.
                if (oldFrame == null || !oldFrame.equals(frame) || !(this instanceof MonitorManager)) {
                    SDK_TwoLensesInOne twoLensesInOne = (SDK_TwoLensesInOne) frame;
                    // Zero sizes are filled from the attribute so the FishEyeParams built next
                    // carry the real image size.
                    if (twoLensesInOne.getWidth() == 0) {
                        twoLensesInOne.setWidth((int) playerAttribute.getVideoWidth());
                    }
                    if (twoLensesInOne.getHeight() == 0) {
                        twoLensesInOne.setHeight((int) playerAttribute.getVideoHeight());
                    }
                    if (isNeedCorrectFishEye()) {
                        updateFishFrame(frame);
                        // updateFishFrame may already have replaced fishParams with these params;
                        // this block runs only when fishParams still differs in type or splice
                        // direction, and then reconfigures the existing surface directly.
                        final FishEyeParams currentParams = new FishEyeParams(frame);
                        //SurfaceView已存在且参数变化时，需要动态切换设置
                        if (surfaceView != null &&
                                (fishParams.getVidType() != currentParams.getVidType() ||
                                        fishParams.getSpliceDirection() != currentParams.getSpliceDirection())) {
                            playerAttribute.setVideoMode(5);
                            int videoWidth = twoLensesInOne.getWidth();
                            int videoHeight = twoLensesInOne.getHeight();
                            // For 2560x1440 this passes 1280, 720, 720, 2560, 720 with direction
                            // 0, and 1280, 720, 720, 1280, 1440 with direction 1.
                            if (twoLensesInOne.st_0_spliceDirection == 0) {
                                ((VRSoftGLView) surfaceView).setTwoLensesDrawMode(1);
                                ((VRSoftGLView) surfaceView).setParams(videoWidth / 2, videoHeight / 2,
                                        videoHeight / 2, videoWidth, videoHeight / 2);
                            } else if (twoLensesInOne.st_0_spliceDirection == 1) {
                                ((VRSoftGLView) surfaceView).setTwoLensesDrawMode(4);
                                ((VRSoftGLView) surfaceView).setParams(videoWidth / 2, videoHeight / 2,
                                        videoHeight / 2, videoWidth / 2, videoHeight);
                            }
                            LogUtils.debugInfo("[APP_FISH_EYE->]", "双目矫正:[videoWidth:" + videoWidth +
                                    "][videoHeight:" + videoHeight + "][direction:" + twoLensesInOne.st_0_spliceDirection);
                        }
                    }
                    // Caching after the correction lets the next equal frame be skipped by the
                    // check above on MonitorManager.
                    FishEyeParamsCache.getInstance().setFishFrame(playerAttribute.getDevId()
                            + playerAttribute.getChnnel(), frame);
                }
            } else {
                // Other frames are cached only when changed, but the update runs every time;
                // applyFishParamsToSurface returns early when the params equal the current ones.
                if (oldFrame == null || !oldFrame.equals(frame)) {
                    FishEyeParamsCache.getInstance().setFishFrame(playerAttribute.getDevId()
                            + playerAttribute.getChnnel(), frame);
                }
                if (isNeedCorrectFishEye()) {
                    updateFishFrame(frame);
                }
            }
        }
        // Every path that does not return early reports the frame here, including MultiLensParam
        // frames.
        if (frameInfoListener != null) {
            frameInfoListener.onFrameInfo(playerAttribute, frame);
        }
    }

    /**
     * Passing the current extend view again does nothing; a new one is added above the existing
     * children and fills playView.
     */
    @Override
    public void addExtendView(ViewGroup extendView) {
        if (playView != null) {
            if (this.extendView != extendView) {
                this.extendView = extendView;
                playView.addView(extendView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * Removes the view passed in and clears the tracked reference; nothing happens when no extend
     * view is tracked.
     */
    @Override
    public void removeExtendView(ViewGroup extendView) {
        if (playView != null && this.extendView != null) {
            playView.removeView(extendView);
            this.extendView = null;
        }
    }

    @Override
    public void initStorePlayingMediaData(String play_media_path) {
        // Only stored; startStorePlayingMedia reads it when a subclass starts storing.
        this.playingMediaPath = play_media_path;
    }

    @Override
    public void initStoreTalkData(String talk_path) {
        this.talkStorePath = talk_path;
    }

    /**
     * Needs a non-empty path and a nonzero handle. Builds JSON with one key "storage_list" holding
     * four entries, each with media_type and file_name under the path, for example path "/a" gives
     * "/a/standard_video"; true when the SDK returns 0 or more.
     */
    protected boolean startStorePlayingMedia() {
        if (!TextUtils.isEmpty(playingMediaPath) && playerAttribute != null &&
                playerAttribute.getPlayHandle() != 0) {

            Map<String, Object> storeMap = new HashMap<>();
            List<Map<String, Object>> storeList = new ArrayList<>();
            Map<String, Object> standardVideo = new HashMap<>();
            standardVideo.put("media_type", "standard_video");
            standardVideo.put("file_name", playingMediaPath + File.separator + "standard_video");
            Map<String, Object> privateMix = new HashMap<>();
            privateMix.put("media_type", "private_mixed");
            privateMix.put("file_name", playingMediaPath + File.separator + "private_mixed");
            Map<String, Object> privateDecryptMix = new HashMap<>();
            privateDecryptMix.put("media_type", "decrypted_private_mixed");
            privateDecryptMix.put("file_name", playingMediaPath + File.separator + "decrypted_private_mixed");
            Map<String, Object> standardAudio = new HashMap<>();
            standardAudio.put("media_type", "standard_audio");
            standardAudio.put("file_name", playingMediaPath + File.separator + "standard_audio");
            // List order is kept in the JSON: private_mixed, decrypted_private_mixed,
            // standard_video, standard_audio.
            storeList.add(privateMix);
            storeList.add(privateDecryptMix);
            storeList.add(standardVideo);
            storeList.add(standardAudio);
            storeMap.put("storage_list", storeList);
            String result = new Gson().toJson(storeMap);
            int retOne = FunSDK.StartStorePlayingMediaData(playerAttribute.getPlayHandle(), result);
            return retOne >= 0;
        }
        return false;
    }

    public void setOnMediaManagerListener(I listener) {
        // Replaces any earlier listener; null stops every callback in this class.
        this.listener = listener;
    }

    @Override
    public void setDevId(String devId) {
        if (playerAttribute != null) {
            playerAttribute.setDevId(devId);
        }
    }

    @Override
    public String getDevId() {
        return playerAttribute != null ? playerAttribute.getDevId() : null;
    }

    @Override
    public int getDevType() {
        // Looks up the type by device id in DevDataCenter; 0 when there is no attribute.
        return playerAttribute != null ? DevDataCenter.getInstance().getDevType(playerAttribute.getDevId()) : 0;
    }

    @Override
    public MediaManager setChnId(int chnId) {
        if (playerAttribute != null) {
            playerAttribute.setChnnel(chnId);
        }
        return this;
    }

    @Override
    public int getChnId() {
        return playerAttribute != null ? playerAttribute.getChnnel() : 0;
    }

    @Override
    public int getPlayState() {
        // -1 marks a missing attribute, apart from every state value setPlayState stores.
        return playerAttribute != null ? playerAttribute.getPlayState() : -1;
    }

    @Override
    public int getPlayHandle() {
        return playerAttribute != null ? playerAttribute.getPlayHandle() : 0;
    }

    @Override
    public T getPlayerAttribute() {
        return playerAttribute;
    }

    /**
     * The zoom calls below act only on GLSurfaceView20; with a VRSoftGLView they do nothing and
     * getScale returns -1.
     */
    @Override
    public void setMaxScale(float maxScale) {
        if (surfaceView instanceof GLSurfaceView20) {
            ((GLSurfaceView20) surfaceView).setMaxScale(maxScale);
        }
    }

    @Override
    public int getVideoMode() {
        return playerAttribute != null ? playerAttribute.getVideoMode() : 0;
    }

    @Override
    public void setVideoRatio(float scale) {
        if (playerAttribute != null) {
            playerAttribute.setVideoScale(scale);
        }
    }

    @Override
    public float getVideoRatio() {
        return playerAttribute != null ? playerAttribute.getVideoScale() : 0;
    }

    @Override
    public void setVideoFullScreen(boolean isFull) {
        // Full screen makes the surface fill playView; otherwise updateSurfaceSize fits it to the
        // stored video ratio.
        playerAttribute.setVideoFullScreen(isFull);
        updateSurfaceSize();
    }

    @Override
    public void setScale(float scale) {
        if (surfaceView instanceof GLSurfaceView20) {
            ((GLSurfaceView20) surfaceView).setScale(scale);
        }
    }

    @Override
    public void setScaleLevel(int level) {
        if (surfaceView instanceof GLSurfaceView20) {
            ((GLSurfaceView20) surfaceView).setScaleLevel(level);
        }
    }

    @Override
    public float getScale() {
        if (surfaceView instanceof GLSurfaceView20) {
            return ((GLSurfaceView20) surfaceView).bitmapScale;
        }
        return -1;
    }

    @Override
    public void setMount(int st_mount) {
        // Mount applies only to VRSoftGLView; getMount returns 0 for any other surface.
        if (surfaceView instanceof VRSoftGLView) {
            ((VRSoftGLView) surfaceView).setCameraMount(st_mount);
        }
    }

    @Override
    public int getMount() {
        if (surfaceView instanceof VRSoftGLView) {
            return ((VRSoftGLView) surfaceView).getCameraMount();
        }
        return 0;
    }

    @Override
    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public ViewGroup getPlayView() {
        return playView;
    }

    public int getListenerId() {
        return listenerId;
    }

    @Override
    public void splitScreen(int playHandle, String chnType, int splitMode) {
        // Stores the mode for the ratio math, makes sure a surface exists, then either updates the
        // view attribute on the current handle or adopts the new handle and adds this surface as
        // an extra view of it.
        this.splitMode = splitMode;
        if (surfaceView == null) {
            initSurface();
        }
        if (playHandle == getPlayHandle()) {
            FunSDK.MediaSetPlayViewAttr(playHandle, surfaceView, chnType);
        } else {
            playerAttribute.setPlayHandle(playHandle);
            FunSDK.MediaAddPlayView(playHandle, surfaceView, chnType);
        }
    }

    @Override
    public void mergeScreen(String chnType) {
        // A non-null channel type only updates the view attribute. Null detaches and releases the
        // surface, removes every child of playView including the cover layer, and resets
        // fishParams so the next surface is plain video.
        if (chnType != null) {
            FunSDK.MediaSetPlayViewAttr(getPlayHandle(), surfaceView, chnType);
        } else {
            FunSDK.MediaRemovePlayView(getPlayHandle(), surfaceView);
            markSurfaceStale();
            if (playView != null) {
                playView.removeAllViews();
            }
            surfaceView = null;
            fishParams = new FishEyeParams(FishEyeVidType.GENERAL_VIDEO);
            extendView = null;
        }
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Rebuilds when the surface is missing or stale, so callers get a fresh surface after
        // destroyPlay.
        if (surfaceView == null || surfaceStale) {
            initSurface();
        }
        return surfaceView;
    }

    @Override
    public MediaManager setStreamType(int streamType) {
        if (playerAttribute != null) {
            playerAttribute.setStreamType(streamType);
        }
        return this;
    }

    @Override
    public int getStreamType() {
        return playerAttribute != null ? playerAttribute.getStreamType() : 0;
    }

    @Override
    public boolean startRecord(String recordSavePath) {
        if (playerAttribute == null) {
            return false;
        }
        // Recording starts only in state 0 and when not already recording; otherwise false.
        if (playerAttribute.getPlayState() == 0 && !playerAttribute.isRecord()) {
            synchronized (recordLock) {
                // The flag is set before the SDK call and the call's result is not checked, so
                // true means the request was sent.
                playerAttribute.setRecord(true);
                // Name is the local time as 14 digits plus ".mp4" under recordSavePath, so two
                // starts within the same second produce the same name.
                SimpleDateFormat sdFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                String dateNow = sdFormat.format(new Date());
                playerAttribute.setTempSaveVideoPath(recordSavePath + File.separator + dateNow + ".mp4");
                FunSDK.MediaStartRecord(playerAttribute.getPlayHandle(), playerAttribute.getTempSaveVideoPath(), 0);
                // The seconds timer runs only when a clip listener is already set at this point.
                if (clipTimingListener != null) {
                    startTiming();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public String stopRecord() {
        // The timer stops even when nothing is recording.
        stopTiming();
        if (playerAttribute != null && playerAttribute.isRecord()) {
            synchronized (recordLock) {
                FunSDK.MediaStopRecord(playerAttribute.getPlayHandle(), 0);
                playerAttribute.setRecord(false);
            }
            // Returns the path chosen by startRecord; whether the file is complete is not checked
            // here.
            return playerAttribute.getTempSaveVideoPath();
        }
        return null;
    }

    @Override
    public boolean isRecord() {
        return playerAttribute.isRecord();
    }

    @Override
    public String capture(String capturePath) {
        // No capture without a handle or while in state 2, the buffering state.
        if (playerAttribute == null || playerAttribute.getPlayHandle() == 0) {
            return null;
        }
        if (playerAttribute.getPlayState() == 2) {
            return null;
        }
        SimpleDateFormat sdFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The 14-digit time followed by the current milliseconds, so captures within the same
        // second still get different names.
        String dateNow = sdFormat.format(new Date()) + System.currentTimeMillis();
        SDK_FishEyeFrame frame = FishEyeParamsCache.getInstance().getFishFrame(playerAttribute.getDevId()
                + playerAttribute.getChnnel());
        String localFile;
        // FISHEYE_180VR and FISHEYE_360VR frames get a ".fyuv" extension; every other case,
        // including no cached frame, gets ".jpg".
        if (frame != null) {
            FishEyeParams params = new FishEyeParams(frame);
            if (params.getVidType() == FishEyeVidType.FISHEYE_180VR ||
                    params.getVidType() == FishEyeVidType.FISHEYE_360VR) {
                localFile = capturePath + File.separator + dateNow + ".fyuv";
            } else {
                localFile = capturePath + File.separator + dateNow + ".jpg";
            }
        } else {
            localFile = capturePath + File.separator + dateNow + ".jpg";
        }
        localFile = FileUtils.filePathFormat(localFile);
        playerAttribute.setTempSaveImagePath(localFile);
        // The path is returned at once; message 5507 reports the result later.
        FunSDK.MediaSnapImage(playerAttribute.getPlayHandle(), localFile, 0);
        return localFile;
    }

    @Override
    public void setVideoFlip(int flip) {
        // Stored before applying so rebuildSurface can reapply it to the next GLSurfaceView20;
        // unknown codes leave the surface's flips unchanged.
        this.videoFlip = flip;
        if (surfaceView instanceof GLSurfaceView20) {
            GLSurfaceView20 glsurface = (GLSurfaceView20) surfaceView;
            if (flip == HORIZONTAL_FLIP_TYPE_NORMAL) {
                glsurface.set90DegreeFlip(false);
                glsurface.setVerticalFlip(false);
            } else if (flip == HORIZONTAL_FLIP_TYPE_90) {
                glsurface.set90DegreeFlip(true);
                glsurface.setVerticalFlip(false);
            } else if (flip == HORIZONTAL_FLIP_TYPE_180) {
                glsurface.set90DegreeFlip(false);
                glsurface.setVerticalFlip(true);
            } else if (flip == HORIZONTAL_FLIP_TYPE_270) {
                glsurface.set90DegreeFlip(true);
                glsurface.setVerticalFlip(true);
            }
        }
    }

    public void setBtnPlayVisible(boolean isVisible) {
        // Also hides the button right away; it shows again only when a later state asks for it.
        btnPlayVisible = isVisible;
        setPlayBtnVisible(false);
    }

    @Override
    public boolean isVideoFullScreen() {
        return playerAttribute.isVideoFullScreen();
    }

    @Override
    public void openVoiceBySound() {
        if (playerAttribute != null) {
            playerAttribute.setSound(true);
        }
        // Volume 100 turns sound on; closeVoiceBySound sends 0.
        FunSDK.MediaSetSound(playerAttribute.getPlayHandle(), 100, 0);
    }

    @Override
    public void closeVoiceBySound() {
        if (playerAttribute != null) {
            playerAttribute.setSound(false);
        }
        FunSDK.MediaSetSound(playerAttribute.getPlayHandle(), 0, 0);
    }

    /**
     * Sets the surface to an exact pixel size; no-op without a surface.
     */
    public void changeVideoSize(int width, int height) {
        if (surfaceView != null) {
            ViewGroup.LayoutParams param = surfaceView.getLayoutParams();
            param.width = width;
            param.height = height;
            surfaceView.setLayoutParams(param);
            surfaceView.requestLayout();
        }
    }

    /**
     * Fits the largest box of the given ratio inside playView. For a 1080x1920 view and ratio
     * 1.78, 0.5625 is below 1.78, so height becomes 1080/1.78, about 607, giving 1080x607; a
     * 2000x1000 view with ratio 1.5 gives 1500x1000.
     */
    public void changeVideoRatio(float ratio) {
        if (playView == null) {
            return;
        }
        if (ratio <= 0) {
            return;
        }
        if (splitMode == 1) {
            ratio = ratio * 2;
        } else if (splitMode == 2) {
            ratio = ratio / 2;
        }
        int curWidth = playView.getWidth();
        int curHeight = playView.getHeight();
        // A view not yet laid out reports 0, and the resize waits for a later call.
        if (curWidth == 0 || curHeight == 0) {
            return;
        }
        if ((1.0f * curWidth) / (curHeight * 1.0f) > ratio) {
            curWidth = (int) (curHeight * ratio);
        } else {
            curHeight = (int) (curWidth / ratio);
        }
        changeVideoSize(curWidth, curHeight);
    }

    /**
     * Passes param as the width and param divided by ratio as the height to changeVideoSize; for
     * ratio 2 and param 800 that is 800x400.
     */
    public void changeVideoRatio(float ratio, int param) {
        if (ratio <= 0) {
            return;
        }
        int height = param;
        int width = (int) (param / ratio);
        changeVideoSize(height, width);
    }

    /**
     * Handle 0 is ignored; the method returns 0 in every case.
     */
    @Override
    public int setPlayHandleAndPlay(int playHandle) {
        if (playHandle != 0) {
            playerAttribute.setPlayHandle(playHandle);
            int bRet = FunSDK.MediaSetPlayView(playHandle, surfaceView, 0);
            // On a failed bind the handle is stopped but stays stored in the attribute, and a
            // surface is created if there is none.
            if (bRet < 0) {
                FunSDK.MediaStop(playHandle);
                ensureSurface();
            } else {
                // Sets attribute 10020 to listenerId, 10015 to 1 and 10012 to 100; the value read
                // from 10021 is discarded.
                FunSDK.SetIntAttr(playHandle, 10020, listenerId);
                FunSDK.SetIntAttr(playHandle, 10015, 1);
                FunSDK.SetIntAttr(playHandle, 10012, 100);
                FunSDK.GetIntAttr(playHandle, 10021);
                setPlayState(0);
            }
        }
        return 0;
    }

    @Override
    public void stopPlay() {
        // Recording is closed first while the handle is still live.
        stopRecord();
        if (playerAttribute != null && playerAttribute.getPlayHandle() != 0) {
            FunSDK.MediaStop(playerAttribute.getPlayHandle());
            playerAttribute.setPlayHandle(0);
            playerAttribute.setRecord(false);
        }
        // Runs even when there was no handle; setPlayState skips it when the state is already 4.
        setPlayState(4);
    }

    //停止播放并释放播放句柄，不更新播放状态
    @Override
    public void stopPlayFakeSleepWake() {
        stopRecord();
        if (null != playerAttribute && 0 != playerAttribute.getPlayHandle()) {
            FunSDK.MediaStop(playerAttribute.getPlayHandle());
            playerAttribute.setPlayHandle(0);
            playerAttribute.setRecord(false);
        }
    }

    /**
     * MediaPause with 0 resumes and with 1 pauses, matching states 0 and 1; both need a live
     * handle.
     */
    @Override
    public void rePlay() {
        if (playerAttribute != null && playerAttribute.getPlayHandle() != 0) {
            FunSDK.MediaPause(playerAttribute.getPlayHandle(), 0, 0);
            setPlayState(0);
        }
    }

    @Override
    public void pausePlay() {
        if (playerAttribute != null && playerAttribute.getPlayHandle() != 0) {
            FunSDK.MediaPause(playerAttribute.getPlayHandle(), 1, 0);
            setPlayState(1);
        }
    }

    @Override
    public void closeFishCtrl() {
        if (fishCtrlView != null) {
            fishCtrlView.touchOutSideHidden();
        }
    }

    /**
     * Mode 1 drives the 180 panel and mode 2 the 360 panel; other modes leave the panel unchanged,
     * as in showFishCtrlLayout.
     */
    @Override
    public void hideFishCtrlLayout() {
        if (fishCtrlView != null) {
            int videoMode = getVideoMode();
            if (videoMode == 1) {
                fishCtrlView.hidden180VR();
            } else if (videoMode == 2) {
                fishCtrlView.hidden360VR();
            }
        }
    }

    @Override
    public void showFishCtrlLayout() {
        if (fishCtrlView != null) {
            int videoMode = getVideoMode();
            if (videoMode == 1) {
                fishCtrlView.show180VR();
            } else if (videoMode == 2) {
                fishCtrlView.show360VR();
            }
        }
    }

    @Override
    public void reDraw() {
        if (surfaceView instanceof GLSurfaceView20) {
            ((GLSurfaceView20) surfaceView).ReDraw();
        }
    }

    @Override
    public boolean isFishCtrlLayoutShow() {
        return fishCtrlView != null && fishCtrlView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setHardDecode(boolean isHardDecode) {
        // Sets a static decoder switch in DecoderManaer rather than anything held by this
        // instance.
        DecoderManaer.SetEnableHDec(isHardDecode);
    }

    @Override
    public void changePlayView(ViewGroup playView, String chnType) {
        // Needs an old view, a new view and a surface. Empties and hides the old view, builds the
        // cover in the new one, rebuilds the surface there and adds it as a view of the current
        // handle.
        if (this.playView != null && playView != null && surfaceView != null) {
            this.playView.removeAllViews();
            this.playView.setVisibility(View.GONE);
            this.playView.requestLayout();
            this.playView = playView;
            initView();
            initSurface();
            FunSDK.MediaAddPlayView(this.playerAttribute.getPlayHandle(), surfaceView, chnType);
        }
    }

    /**
     * Needs playView, the cover layer and a VRSoftGLView; otherwise returns without adding
     * anything.
     */
    @Override
    public void initFishCtrlLayout() {
        if (playView == null) {
            LogUtils.debugInfo("[APP_UI_ERROR]->", "initFishCtrlLayout error,playView is Null");
            return;
        }

        if (coverLayout == null) {
            return;
        }

        if (!(surfaceView instanceof VRSoftGLView)) {
            return;
        }

        // The panel sits bottom-left in the cover layer; each call adds a new one, and
        // rebuildSurface recreates the cover before initSurface calls this.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        fishCtrlView = new SwitchFishEyeView(playView.getContext(), (VRSoftGLView) surfaceView);
        coverLayout.addView(fishCtrlView, lp);

        if (playerAttribute != null) {
            if (playerAttribute.getVideoMode() == 1) {
                fishCtrlView.init180VR(false);
            } else if (playerAttribute.getVideoMode() == 2) {
                fishCtrlView.init360VR();
            }
        }
        ((VRSoftGLView) surfaceView).setmDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                closeFishCtrl();
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    if (playerAttribute.getVideoMode() == 5) {
                        //双目画面在双画面和单画面之间切换
                        if (((VRSoftGLView) surfaceView).getTwoLensesScreen() == 0) {
                            if (e.getX() <= (surfaceView.getWidth() / 2.0f)) {
                                ((VRSoftGLView) surfaceView).setTwoLensesScreen(1);
                            } else {
                                ((VRSoftGLView) surfaceView).setTwoLensesScreen(2);
                            }
                        } else {
                            ((VRSoftGLView) surfaceView).setTwoLensesScreen(0);
                        }
                    }
                }
                return false;
            }
        });
    }

    public void offsetSwitchFishEyeView(int offsetX, int offsetY) {
        // Default animation of 150 ms.
        offsetSwitchFishEyeView(offsetX, offsetY, 150);
    }

    public void offsetSwitchFishEyeView(int offsetX, int offsetY, int duration) {
        if (fishCtrlView == null) {
            return;
        }
        // Y is negated, so a positive offsetY moves the panel up; the duration is made positive
        // and capped at 3000 ms.
        fishCtrlView.animate().translationX(offsetX).translationY(-offsetY)
                .setDuration(Math.min(Math.abs(duration), 3000)).start();
    }

    /**
     * Empty string when there is no playView to give a context.
     */
    private String getStringById(int id) {
        if (playView != null) {
            return playView.getContext().getString(id);
        }
        return "";
    }

    private void startProgress(String prefix) {
        // Same prefix: the running progress keeps counting.
        if (StringUtils.contrast(progressPrefix, prefix)) {
            return;
        }
        resetProgress();
        progressPrefix = prefix;

        progressTask = new ProgressTask();
        progressExecutor = Executors.newScheduledThreadPool(10);
        // The first tick runs immediately, then every 500 ms.
        progressExecutor.scheduleAtFixedRate(progressTask, 0, 500, TimeUnit.MILLISECONDS);
    }

    /**
     * 设置是否需要进行电子解码
     */
    public void setNeedCorrectFishEye(boolean needCorrectFishEye) {
        // Read only when later frames arrive or a surface is built; the current surface is left as
        // it is.
        this.needCorrectFishEye = needCorrectFishEye;
    }

    public boolean isNeedCorrectFishEye() {
        return needCorrectFishEye;
    }

    /**
     * 创建播放状态图层（状态文字、播放按钮、加载进度条）
     */
    public void createFunInPlayView() {
        // Replaces any existing cover layer; all three widgets start hidden.
        if (playView == null) {
            LogUtils.debugInfo("[APP_UI_ERROR]->", "createFunInPlayView error,playView is Null");
            return;
        }

        if (coverLayout != null) {
            playView.removeView(coverLayout);
        }
        coverLayout = new RelativeLayout(playView.getContext());

        //状态栏
        stateText = new TextView(playView.getContext());
        stateText.setBackgroundResource(R.color.wnd_cover_gray);
        stateText.setTextColor(Color.WHITE);
        stateText.setVisibility(View.GONE);
        //播放按钮
        playBtn = new ImageView(playView.getContext());
        playBtn.setImageResource(R.drawable.icon_play);
        playBtn.setVisibility(View.GONE);
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPlayStateClick(v);
                }
            }
        });
        //播放加载进度条
        loadingBar = new ProgressBar(playView.getContext());
        loadingBar.setIndeterminateDrawable(playView.getContext().getResources().getDrawable(R.drawable.progressbar_circle));
        loadingBar.setVisibility(View.GONE);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Used only when playBtnFullSize is set; otherwise the button wraps its image like the
        // text and spinner.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(UIUtils.dp2px(playView.getContext(), playBtnSizeDp), UIUtils.dp2px(
                playView.getContext(), playBtnSizeDp));
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        coverLayout.addView(stateText, params);
        coverLayout.addView(playBtn, playBtnFullSize ? params2 : params); // 设置了按钮大小时按指定大小居中显示
        coverLayout.addView(loadingBar, params);
        // Added last, so the cover sits above the surface that addSurfaceToPlayView inserts at
        // index 0.
        playView.addView(coverLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    @Override
    public void destroyPlay() {
        // Stops playback and recording, then releases GL resources through the stale mark.
        stopPlay();
        markSurfaceStale();
        if (playView != null) {
            // Removes the cover layer too; stateText, playBtn and loadingBar then point at
            // detached views until createFunInPlayView runs again.
            playView.removeAllViews();
        }
        surfaceView = null;
        fishParams = new FishEyeParams(FishEyeVidType.GENERAL_VIDEO);
        extendView = null;
    }

    @Override
    public void setPlayStateTipsEnable(boolean enable) {
        this.playStateTipsEnable = enable;
    }

    public void setOnPlayViewTouchListener(OnPlayViewTouchListener mOnPlayViewTouchListener) {
        this.playViewTouchListener = mOnPlayViewTouchListener;
    }

    /**
     * 设置播放按钮大小（dp）
     */
    public void setIvPlayStateButtonSize(int sizeDp) {
        // Needs the view and an existing button; the size is applied now and setPlayBtnSize stores
        // it, clamped, for later cover rebuilds.
        if (playView == null) {
            return;
        }

        if (playBtn == null) {
            return;
        }
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(UIUtils.dp2px(playView.getContext(), sizeDp), UIUtils.dp2px(
                playView.getContext(), sizeDp));
        setPlayBtnSize(true, sizeDp);
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (coverLayout == null || playBtn == null) {
            return;
        }
        coverLayout.removeView(playBtn);
        coverLayout.addView(playBtn, params2);
    }

    @Override
    public void saveImageToSysAlbum(boolean save) {
        // Checked each time message 5507 reports a snapshot.
        saveToAlbum = save;
    }

    /**
     * 更新视频图层大小,根据视图比例
     */
    private void updateSurfaceSize() {
        // No-op without a surface; full screen fills playView, otherwise the surface is fitted to
        // the stored ratio.
        if (surfaceView == null) {
            return;
        }
        if (playerAttribute.isVideoFullScreen()) {// 全屏
            ViewGroup.LayoutParams para = surfaceView.getLayoutParams();
            if (para != null) {
                para.width = ViewGroup.LayoutParams.MATCH_PARENT;
                para.height = ViewGroup.LayoutParams.MATCH_PARENT;
                surfaceView.setLayoutParams(para);
                surfaceView.requestLayout();
            }
        } else {
            changeVideoRatio(playerAttribute.getVideoScale());
        }
    }

    /**
     * 添加播放图层到播放视频布局中
     */
    private void addSurfaceToPlayView() {
        if (surfaceView == null) {
            return;
        }
        // Layout params match the parent class so centring applies; index 0 keeps the surface
        // under the cover and extend views.
        if (playView instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParam = new RelativeLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            playView.addView(surfaceView, 0, layoutParam);//确保预览图在最底层
        } else if (playView instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParam = new FrameLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParam.gravity = Gravity.CENTER;
            playView.addView(surfaceView, 0, layoutParam);//确保预览图在最底层
        } else if (playView instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParam = new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParam.gravity = Gravity.CENTER;
            playView.addView(surfaceView, 0, layoutParam);//确保预览图在最底层
        } else {
            playView.addView(surfaceView, 0);
        }
    }

    /**
     * 设置播放按钮大小
     *
     * @param enable 是否按指定大小显示播放按钮
     * @param sizeDp 大小 dp，限制在60~82之间
     */
    private void setPlayBtnSize(boolean enable, int sizeDp) {
        // Sizes are clamped to 60..82 dp, so 50 becomes 60 and 90 becomes 82.
        playBtnFullSize = enable;
        sizeDp = Math.max(60, sizeDp);
        sizeDp = Math.min(82, sizeDp);
        playBtnSizeDp = sizeDp;// 按钮播放的大小
    }

    /**
     * 应用电子解码参数到图层
     *
     * @return true:发生修改,false:保持不变
     */
    private boolean applyFishParamsToSurface(FishEyeParams params) {
        // Equal params mean no change and false.
        if (fishParams != null && fishParams.equals(params)) {
            return false;
        }
        if (playerAttribute != null && surfaceView != null) {
            // A surface of a fitting kind is reconfigured in place; otherwise it is marked stale
            // so updateFishParams rebuilds it, and only then is the new surface bound to the
            // handle, between setting attribute 10015 to 0 and back to 1.
            if (params.isSurfaceViewMatched(surfaceView)) {
                updateFishParams(params);
            } else {
                FunSDK.SetIntAttr(playerAttribute.getPlayHandle(), 10015, 0);
                // 需要重新绘制播放图层
                markSurfaceStale();
                updateFishParams(params);
                FunSDK.MediaSetPlayView(playerAttribute.getPlayHandle(), surfaceView, 0);
                FunSDK.SetIntAttr(playerAttribute.getPlayHandle(), 10015, 1);
            }
            // True once either path runs, even if updateFishParams returned early.
            return true;
        }
        return false;
    }

    /**
     * Frees GL resources of either surface kind; the view is not removed from its parent here.
     */
    protected void releaseSurfaceView() {
        if (surfaceView == null) {
            return;
        }
        if (surfaceView instanceof VRSoftGLView) {
            ((VRSoftGLView) surfaceView).cleanUp();
        } else if (surfaceView instanceof GLSurfaceView20) {
            ((GLSurfaceView20) surfaceView).cleanUp();
        }
    }

    protected void markSurfaceStale() {
        // The flag is what triggers the rebuild; the surfaceView reference is kept until
        // rebuildSurface replaces it.
        surfaceStale = true;
        releaseSurfaceView();
    }

    protected void ensureSurface() {
        // Creates a surface only when none exists; unlike getSurfaceView it ignores the stale
        // flag.
        if (surfaceView == null) {
            initSurface();
        }
    }

    /**
     * 更新视频相关图层信息
     */
    protected void updateFishFrame(SDK_FishEyeFrame frame) {
        // Errors from building params or changing the surface are printed and swallowed, so the
        // SDK callback that got here keeps going.
        try {
            FishEyeParams params = new FishEyeParams(frame);
            applyFishParamsToSurface(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新当前电子解码参数并相应修改视频图层
     */
    private void updateFishParams(FishEyeParams params) {
        // Equal params or no playView leave everything unchanged.
        if (playView == null) {
            return;
        }
        if (fishParams.equals(params)) {
            return;
        }
        fishParams = params;
        // A missing or stale surface is rebuilt, with the surface class chosen from the new
        // params; otherwise the existing VRSoftGLView is reconfigured, which does nothing for a
        // GLSurfaceView20.
        if (surfaceView == null || surfaceStale) {
            initSurface();
        } else {
            applyFishParams(params);
        }
    }

    /**
     * @param isShow true: 不显示任何状态UI
     */
    public void setNotShowAnyUIEnable(boolean isShow) {
        // Checked by all three visibility helpers below.
        notShowAnyUI = isShow;
    }

    public boolean isNotShowAnyUIEnable() {
        return notShowAnyUI;
    }

    /**
     * 显示loading图标
     */
    private void setLoadingVisible(boolean loadingShow) {
        if (playStateTipsEnable || notShowAnyUI) {
            return;
        }
        if (loadingBar != null) {
            // Visibility is set only when it actually changes.
            if (loadingShow != (loadingBar.getVisibility() == View.VISIBLE)) {
                loadingBar.setVisibility(loadingShow ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 显示播放状态栏
     */
    private void setStateTextVisible(boolean stateShow) {
        if (playStateTipsEnable == false || notShowAnyUI) {
            return;
        }
        if (stateText != null) {
            if (stateShow != (stateText.getVisibility() == View.VISIBLE)) {
                stateText.setVisibility(stateShow ? View.VISIBLE : View.GONE);
                stateText.requestLayout();
            }
        }
    }

    /**
     * 显示播放按钮
     */
    private void setPlayBtnVisible(boolean btnShow) {
        // The button shows only when both btnPlayVisible and the request are true.
        if (notShowAnyUI) {
            return;
        }
        if (playBtn != null) {
            playBtn.setVisibility(btnPlayVisible && btnShow ? View.VISIBLE
                    : View.GONE);
        }
    }

    /**
     * 设置播放状态
     */
    public void setPlayState(int playState) {
        // Needs a non-null attribute. A request equal to the stored state is dropped: no UI change
        // and no listener call.
        System.out.println("playState:" + playState);
        if (playerAttribute.getPlayState() == playState) {
            return;
        }
        switch (playState) {
            // State 0 ends progress and hides text, spinner and button.
            case 0:
                resetProgress();
                setStateTextVisible(false);
                setLoadingVisible(false);
                setPlayBtnVisible(false);
                break;
            // These states end progress and show only the play button.
            case 1:
            case 4:
            case 5:
            case 11:
            case 13:
            case 14:
                resetProgress();
                setStateTextVisible(false);
                setLoadingVisible(false);
                setPlayBtnVisible(true);
                break;
            // Buffering states show text and spinner and start the progress count with the
            // buffering prefix.
            case 2:
            case 7:
                setStateTextVisible(true);
                setLoadingVisible(true);
                setPlayBtnVisible(false);
                startProgress(getStringById(R.string.libfunsdk_device_video_buffer_waiting));
                break;
            // Same UI as buffering with the wake-up prefix.
            case 24:
                setStateTextVisible(true);
                setLoadingVisible(true);
                setPlayBtnVisible(false);
                startProgress(getStringById(R.string.libfunsdk_device_wake_up));
                break;
            // Shows the text with the connecting prefix; the spinner is left as it is.
            case 28:
                setStateTextVisible(true);
                setPlayBtnVisible(false);
                startProgress(getStringById(R.string.libfunsdk_device_connect_media_waiting));
                break;
            // Ends progress and sets the cannot-play text without changing visibility.
            case 6:
                resetProgress();
                setPlayBtnVisible(false);
                if (stateText != null) {
                    stateText.setText(R.string.libfunsdk_state_can_not_play);
                }
                break;
            case 8:
                // 只通知，不保存该状态
                if (listener != null) {
                    listener.onMediaPlayState(playerAttribute, playState);
                }
                return;
            // Any other value changes no UI but is stored and reported.
            default:
                break;
        }
        // Stored after the UI changes so a repeat of this state is skipped next time.
        playerAttribute.setPlayState(playState);
        if (listener != null) {
            listener.onMediaPlayState(playerAttribute, playState);
        }
    }

    /**
     * 初始化显示组件
     */
    private void initView() {
        // Must run before the first rebuildSurface so the MultiWinView gesture listener is
        // available to the new surface.
        createFunInPlayView();
        if (playView instanceof MultiWinView) {
            ((MultiWinView) playView).setOnLayoutChangeListener(new MultiWinView.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(int width, int height) {
                    // On a layout change, splice direction 1 fills the given size exactly;
                    // otherwise the surface is refitted to the video ratio.
                    if (fishParams.getSpliceDirection() == 1) {
                        changeVideoSize(width, height);
                    } else {
                        updateSurfaceSize();
                    }
                }
            });
            gestureListener = ((MultiWinView) playView).getWndGestureDetector();
        }
    }

    /**
     * Runs on the executor thread and posts the work to the main thread, where the views may be
     * touched.
     */
    class ProgressTask implements Runnable {

        @Override
        public void run() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Runs posted after resetProgress see a null task and hide the text, spinner
                    // and button.
                    if (progressTask == null) {
                        setStateTextVisible(false);
                        setLoadingVisible(false);
                        setPlayBtnVisible(false);
                    } else {
                        // After n ticks the value is 2n, so the text reaches 90% on the 45th tick,
                        // 22 s after start, and the 46th tick resets.
                        progressValue += 2;
                        if (progressValue <= 90) {
                            updateProgressText();
                        } else {
                            resetProgress();
                        }
                    }
                }
            });

        }
    }

    /**
     * 更新播放状态栏的进度
     */
    private void updateProgressText() {
        if (stateText != null) {
            // Prefix P and value 24 show "P24%".
            stateText.setText(progressPrefix + progressValue + "%");
        }
    }

    /**
     * 初始化播放的Surface
     */
    private void initSurface() {
        // For MonitorManager a cached dual-lens frame forces mode 5 and takes its params from the
        // cache, filling a zero width or height from the frame.
        if (this instanceof MonitorManager) {
            SDK_FishEyeFrame fishFrame = FishEyeParamsCache.getInstance().getFishFrame(playerAttribute.getDevId()
                    + playerAttribute.getChnnel());
            if (fishFrame instanceof SDK_TwoLensesInOne) {
                playerAttribute.setVideoMode(5);
                fishParams = new FishEyeParams(fishFrame);
                if (playerAttribute.getVideoWidth() == 0) {
                    playerAttribute.setVideoWidth(((SDK_TwoLensesInOne) fishFrame).getWidth());
                }
                if (playerAttribute.getVideoHeight() == 0) {
                    playerAttribute.setVideoHeight(((SDK_TwoLensesInOne) fishFrame).getHeight());
                }
            }
        }
        // A correction surface and its control panel are built only when correction is on, the
        // type is known and the splice direction is not -1; any other case gets a plain surface.
        if (isNeedCorrectFishEye() && fishParams != null &&
                fishParams.getVidType() != FishEyeVidType.UNSTEED &&
                fishParams.getSpliceDirection() != -1) {
            rebuildSurface(fishParams.getVidType());
            initFishCtrlLayout();
        } else {
            rebuildSurface(FishEyeVidType.GENERAL_VIDEO);
        }
    }

    /**
     * 将电子解码参数设置到VR图层
     *
     * @return 当前图层是否为VRSoftGLView
     */
    private boolean applyFishParams(FishEyeParams params) {
        // False for a surface that is not a VRSoftGLView.
        if (!(surfaceView instanceof VRSoftGLView)) {
            return false;
        }

        // A center is passed only when the params have an offset; otherwise null goes to
        // setFecParams.
        FecCenter fecCenter = null;
        if (params.hasOffset()) {
            fecCenter = new FecCenter(params.imageWidth, params.imageHeight,
                    params.xCenter, params.yCenter, params.radius);
        }
        if (params.getVidType() == FishEyeVidType.GENERAL_180VR) {
            ((VRSoftGLView) surfaceView).setType(1);
            ((VRSoftGLView) surfaceView).setFecParams(GL2JNIView.FecType.GENERAL_180VR, fecCenter);
        } else if (params.getVidType() == FishEyeVidType.GENERAL_360VR) {
            ((VRSoftGLView) surfaceView).setType(0);
            ((VRSoftGLView) surfaceView).setFecParams(GL2JNIView.FecType.GENERAL_360VR, fecCenter);
        } else if (params.getVidType() == FishEyeVidType.GENERAL_DISTORTION) {
            ((VRSoftGLView) surfaceView).setType(3);
        } else if (params.getVidType() == FishEyeVidType.TWO_LENSES_IN_ONE) {
            // Uses the image size from the params, as in onFishFrame and rebuildSurface; a
            // direction other than 0 or 1 only logs.
            int videoWidth = params.getImageWidth();
            int videoHeight = params.getImageHeight();
            if (params.getSpliceDirection() == 0) {
                ((VRSoftGLView) surfaceView).setTwoLensesDrawMode(1);
                ((VRSoftGLView) surfaceView).setParams(videoWidth / 2, videoHeight / 2,
                        videoHeight / 2, videoWidth, videoHeight / 2);
            } else if (params.getSpliceDirection() == 1) {
                ((VRSoftGLView) surfaceView).setTwoLensesDrawMode(4);
                ((VRSoftGLView) surfaceView).setParams(videoWidth / 2, videoHeight / 2,
                        videoHeight / 2, videoWidth / 2, videoHeight);
            }
            LogUtils.debugInfo("[APP_FISH_EYE->]", "双目布局更正:[videoWidth:" + videoWidth +
                    "][videoHeight:" + videoHeight + "][direction:" + params.getSpliceDirection());
        }
        // Also true for types not listed, which leave the surface unchanged.
        return true;
    }

    private void rebuildSurface(FishEyeVidType vidType) {
        if (playView == null) {
            return;
        }
        // Releases and detaches the old surface before the stale flag is cleared.
        if (surfaceView != null || surfaceStale) {
            releaseSurfaceView();
            playView.removeView(surfaceView);
            surfaceView = null;
        }
        surfaceStale = false;
        // The surface class follows the type; a type not matched below leaves surfaceView null,
        // and the later add and touch steps then do nothing.
        if (vidType == FishEyeVidType.GENERAL_VIDEO) {
            surfaceView = new GLSurfaceView20(playView.getContext());
            // Only the plain surface gets a GestureDetectorCompat; VR surfaces get the raw gesture
            // listener.
            if (gestureListener != null) {
                gestureDetector = new GestureDetectorCompat(playView.getContext(), gestureListener);
            }
            ((GLSurfaceView20) surfaceView).setOnPlayViewTouchListener(playViewTouchListener);

            ((GLSurfaceView20) surfaceView).setGestureListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Feeds the detector and returns false, leaving the event unconsumed.
                    if (gestureDetector != null) {
                        gestureDetector.onTouchEvent(event);
                    }
                    return false;
                }
            });

            // A zoom listener of the matching type replaces the touch listener set above.
            if (zoomListener != null && (zoomListener instanceof OnPlayViewTouchListener)) {
                ((GLSurfaceView20) surfaceView).setOnPlayViewTouchListener((OnPlayViewTouchListener) zoomListener);
            }

            // Reapplies the stored flip to the new surface.
            setVideoFlip(videoFlip);
        } else if (vidType == FishEyeVidType.GENERAL_180VR || vidType == FishEyeVidType.GENERAL_360VR) {
            surfaceView = new VRSoftGLView(playView.getContext());
            ((VRSoftGLView) surfaceView).setmGestureListener(gestureListener);

            // Uses fishParams as initSurface or updateFishParams set it before this call.
            applyFishParams(fishParams);

            if (zoomListener != null && (zoomListener instanceof VRSoftGLView.OnVRSoftZoomListener)) {
                ((VRSoftGLView) surfaceView).setOnZoomListener((VRSoftGLView.OnVRSoftZoomListener) zoomListener);
            }
        } else if (vidType == FishEyeVidType.GENERAL_DISTORTION) {
            surfaceView = new VRSoftGLView(playView.getContext());
            ((VRSoftGLView) surfaceView).setType(3);
            ((VRSoftGLView) surfaceView).setmGestureListener(gestureListener);
            if (zoomListener != null && (zoomListener instanceof VRSoftGLView.OnVRSoftZoomListener)) {
                ((VRSoftGLView) surfaceView).setOnZoomListener((VRSoftGLView.OnVRSoftZoomListener) zoomListener);
            }
        } else if (vidType == FishEyeVidType.TWO_LENSES_IN_ONE) {
            surfaceView = new VRSoftGLView(playView.getContext());
            // A zero width or height is filled from the params. For 2560x1440 and direction 1 the
            // surface gets 1280, 720, 720, 1280, 1440.
            if (playerAttribute.getVideoWidth() == 0) {
                playerAttribute.setVideoWidth(fishParams.getImageWidth());
            }
            if (playerAttribute.getVideoHeight() == 0) {
                playerAttribute.setVideoHeight(fishParams.getImageHeight());
            }
            playerAttribute.setVideoScale(playerAttribute.getVideoWidth() / playerAttribute.getVideoHeight());
            ((VRSoftGLView) surfaceView).setType(24);
            ((VRSoftGLView) surfaceView).setmGestureListener(gestureListener);
            if (fishParams.getSpliceDirection() == 0) {
                ((VRSoftGLView) surfaceView).setTwoLensesDrawMode(1);
                ((VRSoftGLView) surfaceView).setParams(((int) playerAttribute.getVideoWidth()) / 2, (int) playerAttribute.getVideoHeight() / 2,
                        (int) playerAttribute.getVideoHeight() / 2, (int) playerAttribute.getVideoWidth(), (int) playerAttribute.getVideoHeight() / 2);
            } else if (fishParams.getSpliceDirection() == 1) {
                ((VRSoftGLView) surfaceView).setTwoLensesDrawMode(4);
                ((VRSoftGLView) surfaceView).setParams(((int) playerAttribute.getVideoWidth()) / 2, (int) playerAttribute.getVideoHeight() / 2,
                        (int) playerAttribute.getVideoHeight() / 2, (int) playerAttribute.getVideoWidth() / 2, (int) playerAttribute.getVideoHeight());
            }
            LogUtils.debugInfo("[APP_FISH_EYE->]", "双目初始化:[videoWidth:" + playerAttribute.getVideoWidth() +
                    "][videoHeight:" + playerAttribute.getVideoHeight() + "][direction:" + fishParams.getSpliceDirection());
            if (zoomListener != null && (zoomListener instanceof VRSoftGLView.OnVRSoftZoomListener)) {
                ((VRSoftGLView) surfaceView).setOnZoomListener((VRSoftGLView.OnVRSoftZoomListener) zoomListener);
            }
        } else if (vidType == FishEyeVidType.SINGLE_PIP) {
            surfaceView = new VRSoftGLView(playView.getContext());
            ((VRSoftGLView) surfaceView).setmGestureListener(gestureListener);
            if (zoomListener != null && (zoomListener instanceof VRSoftGLView.OnVRSoftZoomListener)) {
                ((VRSoftGLView) surfaceView).setOnZoomListener((VRSoftGLView.OnVRSoftZoomListener) zoomListener);
            }
        } else if (vidType == FishEyeVidType.PIP_TWO_IN_ONE) {
            surfaceView = new VRSoftGLView(playView.getContext());
            ((VRSoftGLView) surfaceView).setType(24);
            ((VRSoftGLView) surfaceView).setmGestureListener(gestureListener);
            if (zoomListener != null && (zoomListener instanceof VRSoftGLView.OnVRSoftZoomListener)) {
                ((VRSoftGLView) surfaceView).setOnZoomListener((VRSoftGLView.OnVRSoftZoomListener) zoomListener);
            }
        }
        //移除布局中已有的SurfaceView
        int num = playView.getChildCount();
        for (int i = 0; i < num; i++) {
            View view = playView.getChildAt(i);
            if (view instanceof SurfaceView) {
                playView.removeView(view);
                break;
            }
        }
        // Surface first, then a fresh cover, so the cover ends up above it.
        addSurfaceToPlayView();
        createFunInPlayView();
        // Reapplies touch and z-order settings that were stored before this surface existed.
        if (surfaceView instanceof VRSoftGLView) {
            ((VRSoftGLView) surfaceView).setTouchable(touchable);
        } else if (surfaceView instanceof GLSurfaceView20) {
            ((GLSurfaceView20) surfaceView).setTouchable(touchable);
            ((GLSurfaceView20) surfaceView).setZOrderOnTop(zOrderOnTop);
            ((GLSurfaceView20) surfaceView).setZOrderMediaOverlay(zOrderMediaOverlay);
        }
    }

    @Override
    public void setOnFrameInfoListener(OnFrameInfoListener listener) {
        // Called at the end of onFishFrame, and on its early return for splice direction -1.
        this.frameInfoListener = listener;
    }

    @Override
    public void setDoorBellWallMode(boolean isDoorBellWallMode) {
        if (surfaceView instanceof VRSoftGLView) {
            ((VRSoftGLView) surfaceView).setDoorBellWallMode(isDoorBellWallMode);
        }
    }

    @Override
    public boolean isDoorBellWallMode() {
        if (surfaceView instanceof VRSoftGLView) {
            return ((VRSoftGLView) surfaceView).isDoorBellWallMode();
        }
        return false;
    }

    /**
     * 获取播放图层缩放倍数
     */
    public float getLogicZoom(double scale, double rotateScale) {
        // 1.0 for any surface that is not a VRSoftGLView.
        if (surfaceView != null && surfaceView instanceof VRSoftGLView) {
            return ((VRSoftGLView) surfaceView).getLogicZoom(scale, rotateScale);
        }
        return 1.0f;
    }

    public void setLogicZoom(double scale, double rotateScale, double preScale, double standardLogicZoom) {
        if (surfaceView != null && surfaceView instanceof VRSoftGLView) {
            ((VRSoftGLView) surfaceView).setLogicZoom(scale, rotateScale, preScale, standardLogicZoom);
        }
    }

    /**
     * 设置VR播放图层参数
     */
    public void setFecParam(int x, int y, int z, int rx, int ry) {
        // Passes the values straight to setParams, the same call used to lay out dual-lens frames.
        if (surfaceView != null && surfaceView instanceof VRSoftGLView) {
            ((VRSoftGLView) surfaceView).setParams(x, y, z, rx, ry);
        }
    }

    public float getVideoScale() {
        return playerAttribute.getVideoScale();
    }

    @Override
    public void setTwoLensesDrawMode(int twoLensesDrawMode) {
        if (surfaceView instanceof VRSoftGLView) {
            ((VRSoftGLView) surfaceView).setTwoLensesDrawMode(twoLensesDrawMode);
        }
    }

    public void setVRSoftTouchListener(View.OnTouchListener listener) {
        if (surfaceView != null && surfaceView instanceof VRSoftGLView) {
            surfaceView.setOnTouchListener(listener);
        }
    }

    public void setVRSoftGLViewTouchEvent(MotionEvent event) {
        if (surfaceView instanceof VRSoftGLView) {
            ((VRSoftGLView) surfaceView).onTouchEvent(event);
        }
    }

    @Override
    public void setTwoLensesScreen(int type) {
        if (surfaceView != null && surfaceView instanceof VRSoftGLView) {
            ((VRSoftGLView) surfaceView).setTwoLensesScreen(type);
        }
    }

    @Override
    public int getTwoLensesScreen() {
        // -1 when there is no VRSoftGLView.
        if (surfaceView != null && surfaceView instanceof VRSoftGLView) {
            return ((VRSoftGLView) surfaceView).getTwoLensesScreen();
        }
        return -1;
    }

    public void setVRSoftShapeType(int type) {
        if (surfaceView instanceof VRSoftGLView) {
            ((VRSoftGLView) surfaceView).setType(type);
        }
    }

    public int getVRSoftShapeType() {
        if (surfaceView instanceof VRSoftGLView) {
            return ((VRSoftGLView) surfaceView).getType();
        }
        return -1;
    }

    @Override
    public void setShape(int shape) {
        if (surfaceView instanceof VRSoftGLView) {
            ((VRSoftGLView) surfaceView).setShape(shape);
        }
    }

    @Override
    public int getShape() {
        if (surfaceView instanceof VRSoftGLView) {
            return ((VRSoftGLView) surfaceView).getShape();
        }
        return 0;
    }

    /**
     * 设置SurfaceView响应touch事件
     *
     * @param touchable 默认都需要响应
     */
    @Override
    public void setTouchable(boolean touchable) {
        // Stored so rebuildSurface applies it to every later surface.
        this.touchable = touchable;
        if (surfaceView != null) {
            if (surfaceView instanceof VRSoftGLView) {
                ((VRSoftGLView) surfaceView).setTouchable(touchable);
            } else if (surfaceView instanceof GLSurfaceView20) {
                ((GLSurfaceView20) surfaceView).setTouchable(touchable);
            }
        }
    }

    @Override
    public void setZOrderOnTop(boolean onTop) {
        // Stored so rebuildSurface reapplies it, though only to a GLSurfaceView20.
        this.zOrderOnTop = onTop;
        if (surfaceView != null) {
            surfaceView.setZOrderOnTop(onTop);
        }
    }

    @Override
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        this.zOrderMediaOverlay = isMediaOverlay;
        if (surfaceView != null) {
            surfaceView.setZOrderMediaOverlay(isMediaOverlay);
        }
    }

    public boolean isUHD() {
        // Compares pixel area with 1440*1440 = 2,073,600: 1920x1080 equals it and is not UHD,
        // while 2560x1440 (3,686,400) is.
        return (playerAttribute.getVideoWidth() * playerAttribute.getVideoHeight()) > (1440f * 1440f);
    }

    public void setOnRecordClipTimingListener(OnRecordClipTimingListener clipTimingListener) {
        // startRecord checks it, so it must be set before recording begins to get ticks.
        this.clipTimingListener = clipTimingListener;
    }

    public void setOnZoomListener(Object onZoomListener) {
        // Null clears the listener on either surface kind; a listener of the wrong kind for the
        // current surface is only stored, for the next rebuild.
        this.zoomListener = onZoomListener;
        if (surfaceView != null) {
            if (surfaceView instanceof GLSurfaceView20 && (this.zoomListener == null || this.zoomListener instanceof OnPlayViewTouchListener)) {
                ((GLSurfaceView20) surfaceView).setOnPlayViewTouchListener((OnPlayViewTouchListener) this.zoomListener);
            } else if (surfaceView instanceof VRSoftGLView && (this.zoomListener == null || this.zoomListener instanceof VRSoftGLView.OnVRSoftZoomListener)) {
                ((VRSoftGLView) surfaceView).setOnZoomListener((VRSoftGLView.OnVRSoftZoomListener) this.zoomListener);
            }
        }
    }

    /**
     * 交换两个播放器的播放句柄
     */
    @Override
    public void swapPlayHandle(final MediaManager mediaManager, int delayTiming) {
        // Binds the other manager's handle to a hidden GLSurfaceView20 added to its root view,
        // then after delayTiming ms on the main thread each manager takes the other's handle. Any
        // exception, including one from a missing surface, is printed and the swap is abandoned.
        if (mediaManager == null) {
            return;
        }
        try {
            final int newPlayHandle = mediaManager.getPlayHandle();
            final int oldPlayHandle = this.getPlayHandle();
            GLSurfaceView20 mSurfaceView = new GLSurfaceView20(surfaceView.getContext());
            ViewGroup decorView = (ViewGroup) mediaManager.getSurfaceView().getRootView();
            decorView.addView(mSurfaceView);
            mSurfaceView.setVisibility(View.GONE);
            FunSDK.MediaSetPlayView(newPlayHandle, mSurfaceView, 0);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mediaManager.setPlayHandleAndPlay(oldPlayHandle);
                    setPlayHandleAndPlay(newPlayHandle);
                }
            }, delayTiming);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放事件监听接口
     */
    public interface OnMediaManagerListener {
        void onVideoBufferEnd(PlayerAttribute playerAttribute, MsgContent msgContent);

        void onShowRateAndTime(PlayerAttribute playerAttribute, boolean isVideoTalk, String framePer, long current);

        void onMediaPlayState(PlayerAttribute playerAttribute, int iPlayState);

        void onFailed(PlayerAttribute playerAttribute, int iMsg, int errorCode);

        void onPlayStateClick(View stateBtn);
    }

    public interface OnSaveRealStreamDataListener extends OnMediaManagerListener {
        void onStartSave();

        void onSaveFileSize(int iSize);
    }

    /**
     * Receives message 5533 data when the listener set on the manager implements it.
     */
    public interface OnMediaOriginalDataListener extends OnMediaManagerListener {
        void onOrignalData(PlayerAttribute playerAttribute, int iCodecType, int iFrameType, byte[] pDataBuff,
                           int iDataSize, String strDate);
    }

    /**
     * Checked after the media variant, so a record manager's listener gets 5533 data too.
     */
    public interface OnRecordOriginalDataListener extends OnRecordManagerListener {
        void onOrignalData(PlayerAttribute playerAttribute, int iCodecType, int iFrameType, byte[] pDataBuff,
                           int iDataSize, String strDate);
    }

    /**
     * Receives message 5524 data; the record variant below is checked second.
     */
    public interface OnMediaManagerYUVListener extends OnMediaManagerListener {
        void onResultYUVData(PlayerAttribute playerAttribute, int iType, int iSize, byte[] pDataBuffer);
    }

    public interface OnRecordManagerYUVListener extends OnRecordManagerListener {
        void onResultYUVData(PlayerAttribute playerAttribute, int iType, int iSize, byte[] pDataBuffer);
    }

    /**
     * Base for record-side listeners; the YUV and original-data variants extend it.
     */
    public interface OnRecordManagerListener extends OnMediaManagerListener {
        void searchResult(PlayerAttribute playerAttribute, Object obj);

        void deleteVideoResult(String path, boolean isSuccess, int param);
    }

    /**
     * Receives every SDK message before this class handles it.
     */
    public interface OnMediaManagerExListener extends OnMediaManagerListener {
        //扩展SDK原始回调数据
        void OnFunSDKResult(PlayerAttribute playerAttribute, Message msg, MsgContent msgContent);
    }

    public interface OnRecordClipTimingListener {
        /**
         * count starts at 1 for the first second of a recording.
         */
        void onTiming(int count);
    }

    public interface OnFrameInfoListener {
        /**
         * Receives every frame passed to onFishFrame, except on the early returns for a null
         * frame.
         */
        void onFrameInfo(PlayerAttribute playerAttribute, SDK_FishEyeFrame frame);
    }

    /**
     * Runs on the executor thread and posts to the main thread; the count rises only while a clip
     * listener is set.
     */
    class TimingTask implements Runnable {

        @Override
        public void run() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (clipTimingListener != null) {
                        clipTimingListener.onTiming(++timingCount);
                    }
                }
            });

        }
    }
}
