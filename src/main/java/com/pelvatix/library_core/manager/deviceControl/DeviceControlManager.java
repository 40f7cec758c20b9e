/*
 * Controls one camera described by a CameraModel. It opens a media connection through the
 * MediaFetch SDK and uses it for live view, talk, audio, local recording, snapshots, PTZ and
 * presets, and SD-card record search, playback and download. It also forwards many device settings
 * through the platform request service. SDK messages arrive on a Handler bound to a per-device
 * HandlerThread, which records the connection mode (19 connecting, 20 connected, 21 failed) and
 * relays every message to whichever IpcCameraCallback was installed last. Live view and record
 * search first ask the platform whether the device is online, waking low-power devices and polling
 * the wake result, before they connect or reuse the connection. Settings travel as
 * {"method","type","data"} JSON strings through ipcTransmitForGet and are read back with
 * getUploadParam. Cruise and PIR changes read the current values, change one field and resend the
 * whole block.
 */
package com.pelvatix.library_core.manager.deviceControl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import com.pelvatix.library_core.callback.ICameraStatusCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IVodRecordListCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.Record;
import com.pelvatix.library_core.manager.deviceControl.model.RecordList;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.google.gson.Gson;
import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MediaFetchFactory;
import com.selvenex.ipcam.VideoInfo;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import android.graphics.RectF;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.selvenex.ipcam.MultiViewParams;
import com.pelvatix.library_core.platform.PlatformManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.concurrent.TimeUnit;
import com.pelvatix.library_core.callback.IVodDownloadCallback;
import com.pelvatix.library_core.callback.IBatteryAndSingleStatusCallback;
import com.pelvatix.library_core.callback.IBatteryStatusCallback;
import com.pelvatix.library_core.callback.IDevicePresetListCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndSingleStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryStatusModel;
import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;
import com.pelvatix.library_core.platform.bean.response.RebootRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Bitmap;
import com.pelvatix.library_core.callback.IBaseicFunctonsStatusCallback;
import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel;
import com.pelvatix.library_core.platform.bean.request.DeletePresetPointReq;
import com.pelvatix.library_core.platform.bean.request.UpdateDefaultPresetPointReq;
import com.pelvatix.library_core.platform.bean.request.UpdatePresetPointNameReq;
import com.pelvatix.library_core.platform.bean.response.AddPresetPointRes;
import com.pelvatix.library_core.platform.bean.response.DeletePresetPointRes;
import com.pelvatix.library_core.platform.bean.response.UpdateDefaultPresetPointRes;
import com.pelvatix.library_core.platform.bean.response.UpdatePresetPointNameRes;
import com.blankj.utilcode.util.ImageUtils;
import java.io.File;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.pelvatix.library_core.callback.IMotionAndPersonDetectStatusCallback;
import com.pelvatix.library_core.manager.deviceControl.model.MotionAndPersonDetectStatusModel;
import com.pelvatix.library_core.callback.IBatteryAndCruiseStatusCallback;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndCruiseStatusModel;
import com.pelvatix.library_core.callback.IAutoMaintenanceStatusCallback;
import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.manager.deviceControl.model.AutoMaintenanceStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
import com.pelvatix.library_core.callback.IBatteryAndPowerThresholdCallback;
import com.pelvatix.library_core.callback.IPirStatusCallback;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndPowerThresholdStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.PirStatusModel;
import com.pelvatix.library_core.platform.bean.response.WakeupBellRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.PirData;
import org.json.JSONArray;
import com.pelvatix.library_core.callback.IDeviceCallSettingCallback;
import com.pelvatix.library_core.callback.IDeviceScreenBackgroundCallback;
import com.pelvatix.library_core.callback.IScrSaverOptStatusCallback;
import com.pelvatix.library_core.manager.deviceControl.model.ScrSaverOptStatusModel;
import com.pelvatix.library_core.platform.bean.request.CallSettingReq;
import com.pelvatix.library_core.platform.bean.request.IpcTransmitForPostReq;
import com.pelvatix.library_core.platform.bean.response.AnswerVideoCallRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceCallSettingListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceScreenBackgroundRes;
import com.pelvatix.library_core.platform.bean.response.SaveCallRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.ScrSaverOptData;

/**
 * 设备控制相关
 */
public class DeviceControlManager implements IDeviceControlManager {

    /**
     * Log tag shared by every log line of this manager, including those written from anonymous
     * observers and the handler.
     */
    private final static String TAG = "DeviceControlManager";

    /**
     * Subscription of the private online check, captured in onSubscribe so
     * endPreStartRealPlayOrStartPlayRecord can dispose it; each new check overwrites it, so only
     * the latest one can be cancelled.
     */
    private Disposable getDeviceIsOnlineDisposable;
    /**
     * Fixed for the life of the manager; its ddns host, uid, credentials and capability set feed
     * VideoInfo, and CameraModelHelp reads it to choose channel layouts for play, record, snap and
     * download.
     */
    private GetDeviceListRes.CameraModel mCameraModel;
    /**
     * The single listener that every SDK message is relayed to; preLoadIpcCamera and
     * setIpcCameraCallback replace it, so only the listener of the most recent caller (live view
     * or record search) sees later messages.
     */
    private IpcCameraCallback mIpcCameraCallback;
    /**
     * Null until preLoadIpcCamera builds it and again after rePreLoadIpcCamera closes it; most SDK
     * operations below check it for null and then require QueryCameraStatus() == 2.
     */
    private MediaFetch mMediaFetch;//rc视频sdk
    /**
     * Looper thread that runs the Handler receiving SDK messages; a new one is started, and the
     * old one quit, each time a new MediaFetch is built.
     */
    private HandlerThread mHandlerThread;
    /**
     * Connection state set here and in the listeners: 0 initial or reset, 19 connecting, 20
     * connected, 21 failed (message 21, message 63 or a failed opencamera). Checks for "!= 20"
     * decide whether to reconnect or reuse.
     */
    private int mMode = 0;
    private boolean mIsPlay = false;//是否正在播放 成功后为true
    /**
     * Set by stopRealPlay and cleared by startRealPlay; the listeners read it on message 4 to
     * decide whether to restart live view.
     */
    private boolean mStopPlay = false;//是否是停止播放
    /**
     * True from the startTalk request, or message 33, until message 31 or 32 or a successful
     * endTalk; it makes a second startTalk fail with -1.
     */
    private boolean mIsTalk;
    /**
     * Receives the asynchronous talk outcome from handler messages 31, 32 and 33; startTalk
     * replaces it on every accepted call.
     */
    private IResultCallback mStartTalkCallback;

    /**
     * Zero until the first successful VODStartDownload; a zero from the SDK marks a failed start
     * and is also what vodStopDownload passes when no download was started.
     */
    private long downloadHandle;        //下载handle  用于关闭下载的资源
    /**
     * Completion callbacks only count files while this is true, so completions that arrive after a
     * stop just reset downloadNum.
     */
    private boolean isDownloadVoding;   //是否在下载过程中
    /**
     * Reset to 0 when the expected number of files (3 or 2 by device type) has completed.
     */
    private int downloadNum;            //视频已下载下来的数量

    /**
     * Set by vodStartPlayRecord; it is called from the SDK messages 1, 4 and 24 only by the
     * listeners that vodSearch installs.
     */
    private IResultCallback iVodStartPlayRecordCallback; //开始回放回调
    /**
     * Set by startReverseVideo; the listeners installed by startRealPlay call it on messages 38
     * and 39.
     */
    private IResultCallback startReverseVideoResultCallback;
    // 延迟检测是否唤醒
    private CompositeDisposable getWakeupResultDisposables = new CompositeDisposable();
    /**
     * Set by stopVodSearch and reset to false by each vodSearch.
     */
    private boolean isStopVodSearch = false;                   // 是否停止vod搜索
    /**
     * Collects records across all pages of one search; it is cleared when a search starts at
     * offset 0 and on timeout, and callers always receive a new ArrayList copy so later pages do
     * not change what they hold.
     */
    private ArrayList<Record> mRrecordList = new ArrayList<>();
    /**
     * Advances by 30 for every full page; vodSearch resets it to 0.
     */
    private int intOffset = 0;                              //当前搜索的起始位置
    /**
     * Set only after the SDK accepts a VODSearch request and cleared when the last page, a timeout
     * or a failed request ends the search; while true, vodSearch answers -1.
     */
    private boolean isVodSearching;                         //是否正在搜索中
    /**
     * Saved by _vodSearch so the search callback can ask for the next page over the same range.
     */
    private String mStartTime;
    private String mEndTime;

    /**
     * Stored only after VODSearch accepts a request; the paging callback delivers the collected
     * list or the timeout error to it.
     */
    private IVodRecordListCallback mIVodRecordListCallback;

    /**
     * Only stores the model; no connection exists until preLoadIpcCamera is called.
     */
    public DeviceControlManager(GetDeviceListRes.CameraModel model) {
        this.mCameraModel = model;
    }

    /**
     * synchronized covers only scheduling the Rx chain; the work in onNext runs later on an io
     * thread. With ddnsStatus 0 it returns with no callback at all. Without a MediaFetch it builds
     * one and waits for SDK messages; with one it reuses it, reporting 20 at once when connected
     * and rebuilding the connection in any other mode.
     */
    @Override
    public synchronized void preLoadIpcCamera(IpcCameraCallback callback) {
        ZtLog.getInstance().e(TAG, "preLoadIpcCamera start");
        Observable
                .just(mCameraModel)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<GetDeviceListRes.CameraModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDeviceListRes.CameraModel cameraModel) {
                        // Status 0 means offline here; the caller's listener is not stored and
                        // never hears back, so waiting code gets no message.
                        if (cameraModel.getDdnsStatus() == 0) {
                            //离线状态
                            Log.e(TAG, "preLoadIpcCamera -->" + cameraModel.getUid() + "  设备离线状态");
                            return;
                        }
                        // First connection, or the path taken after rePreLoadIpcCamera has set
                        // mMediaFetch back to null.
                        if (mMediaFetch == null) {
                            // 设备初始化信息
                            VideoInfo videoInfo = new VideoInfo();
                            videoInfo.setDdnsServer(cameraModel.getDdnsHost());
                            videoInfo.setDdnsname(cameraModel.getUid());
                            videoInfo.SetDistributeType(true);
                            videoInfo.setLinkTypeId(2);
                            videoInfo.setChannelId(cameraModel.getCameraId());
                            videoInfo.setUsername(cameraModel.getUserName());
                            videoInfo.setPassword(cameraModel.getPassword());
                            ZtLog.getInstance().e(TAG, "preLoadIpcCamera -->" + cameraModel.userName);
                            ZtLog.getInstance().e(TAG, "preLoadIpcCamera -->" + cameraModel.ddnsHost + " " + cameraModel.uid);
                            // 三路或两路设备使用解码类型2
                            if (cameraModel.getDeviceCapabilitySet() != null
                                    && cameraModel.getDeviceCapabilitySet().getCap() != null
                                    && cameraModel.getDeviceCapabilitySet().getCap().getVideo() != null
                                    && (cameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 3
                                    || cameraModel.getDeviceCapabilitySet().getCap().getVideo().getCamNum() == 2)) {
                                // Reached only when capability set, cap and video are all non-null
                                // and camNum is 2 or 3; a null at any step, or any other camNum,
                                // gives decoder type 1.
                                videoInfo.setDecoderType(2);
                            } else {
                                videoInfo.setDecoderType(1);
                            }
                            // Stored before the handler exists, so the very first SDK message
                            // already finds the listener.
                            mIpcCameraCallback = callback;
                            // quitSafely lets the old looper finish messages already due before it
                            // stops; the old Handler is not reused.
                            if (mHandlerThread != null) {
                                mHandlerThread.quitSafely();
                            }
                            // The thread is named after the uid so each device's message thread
                            // can be told apart.
                            HandlerThread handlerThread = new HandlerThread(cameraModel.getUid());
                            handlerThread.start();
                            mHandlerThread = handlerThread;

                            // All messages of this connection are handled on the new thread, not
                            // the main thread. The listener sees each message first and the switch
                            // updates state afterwards, so listeners that react to 20 or 21 set
                            // mMode themselves.
                            Handler handler = new Handler(handlerThread.getLooper()) {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    // Messages are dropped for the listener, but still update
                                    // state below, when no listener is set.
                                    if (mIpcCameraCallback != null) {
                                        mIpcCameraCallback.onMessage(msg);
                                        ZtLog.getInstance().e(TAG, "onMessage uid=" + cameraModel.getUid() + ",onMessage=" + msg);
                                    }

                                    // Only the codes listed change state here; every other code is
                                    // just relayed to the listener.
                                    switch (msg.what) {
                                        case 20: // 连接成功
                                            mMode = 20;
                                            ZtLog.getInstance().e(TAG, "preLoadIpcCamera connect success uid=" + cameraModel.getUid());
                                            break;
                                        // Both 21 and 63 mark the connection as failed.
                                        case 21: // 连接失败
                                        case 63:
                                            mMode = 21;
                                            ZtLog.getInstance().e(TAG, "preLoadIpcCamera connect error uid=" + cameraModel.getUid() + " code=" + msg.what);
                                            break;
                                        // Snapshot success. One snap() request may issue several
                                        // SDK snaps, and each success message adds one to snapNum.
                                        // The callback fires when the count reaches 3 for real
                                        // three-screen devices, 2 for three-screen or
                                        // double-with-flow devices, and at once otherwise. Example
                                        // for real three-screen: messages give snapNum 1, 2, 3;
                                        // the third resets the counter, clears mIsSnap and calls
                                        // onSuccess.
                                        case 27: // 截屏成功
                                            ZtLog.getInstance().e(TAG, "sdk截屏成功 mIsSnaping = " + mIsSnap);
                                            if (mIsSnap) {
                                                if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                                                    snapNum++;
                                                    ZtLog.getInstance().e(TAG, "真三目设备截屏 snapNum = " + snapNum);
                                                    if (snapNum == 3) {
                                                        snapNum = 0;
                                                        mIsSnap = false;
                                                        if (mSnapCallback != null) {
                                                            mSnapCallback.onSuccess();
                                                        }
                                                    }
                                                } else if (CameraModelHelp.isThreeScreen(cameraModel)) {
                                                    snapNum++;
                                                    ZtLog.getInstance().e(TAG, "假三目设备截屏 snapNum = " + snapNum);
                                                    if (snapNum == 2) {
                                                        snapNum = 0;
                                                        mIsSnap = false;
                                                        if (mSnapCallback != null) {
                                                            mSnapCallback.onSuccess();
                                                        }
                                                    }
                                                } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                                                    snapNum++;
                                                    ZtLog.getInstance().e(TAG, "双目设备截屏 snapNum = " + snapNum);
                                                    if (snapNum == 2) {
                                                        snapNum = 0;
                                                        mIsSnap = false;
                                                        if (mSnapCallback != null) {
                                                            mSnapCallback.onSuccess();
                                                        }
                                                    }
                                                } else {
                                                    snapNum = 0;
                                                    mIsSnap = false;
                                                    if (mSnapCallback != null) {
                                                        mSnapCallback.onSuccess();
                                                    }
                                                }
                                            } else {
                                                // A success message with no snap in progress only
                                                // resets the counter.
                                                snapNum = 0;
                                            }
                                            break;
                                        // Any failure ends the whole snap: -6 is reported once and
                                        // the callback is dropped, so later messages from the same
                                        // snap reach no callback.
                                        case 28: // 截屏失败
                                            ZtLog.getInstance().e(TAG, "sdk截屏失败 mIsSnaping = " + mIsSnap);
                                            if (mIsSnap) {
                                                snapNum = 0;
                                                mIsSnap = false;
                                                if (mSnapCallback != null) {
                                                    mSnapCallback.onError(-6, "相机截图失败");
                                                    mSnapCallback = null;
                                                }
                                            } else {
                                                snapNum = 0;
                                            }
                                            break;
                                        // The talk channel is busy: the SDK talk session is ended
                                        // and the pending startTalk caller gets -4.
                                        case 31: // 对讲通道被占用
                                            mIsTalk = false;
                                            if (mMediaFetch != null) {
                                                mMediaFetch.endTalk();
                                            }
                                            if (mStartTalkCallback != null) {
                                                mStartTalkCallback.onError(-4, "对讲通道被占用");
                                            }
                                            break;
                                        // Talk could not be opened: same clean-up as for 31,
                                        // reported as -5.
                                        case 32: // 开启对讲失败
                                            mIsTalk = false;
                                            if (mMediaFetch != null) {
                                                mMediaFetch.endTalk();
                                            }
                                            if (mStartTalkCallback != null) {
                                                mStartTalkCallback.onError(-5, "不支持对讲");
                                            }
                                            break;
                                        // Talk opened; this is the only place where startTalk's
                                        // callback gets onSuccess.
                                        case 33: // 开启对讲成功
                                            mIsTalk = true;
                                            if (mStartTalkCallback != null) {
                                                mStartTalkCallback.onSuccess();
                                            }
                                            break;
                                    }
                                }
                            };

                            // Handler created and about to be handed to the SDK; the log line
                            // records it per uid.
                            ZtLog.getInstance().e(TAG, "preLoadIpcCamera handleerHashMap.put uid=" + cameraModel.getUid() + ",handler=" + handler.toString());

                            // 连接中
                            mMode = 19;

                            // mMode is 19 from the line before; the SDK gets the handler so every
                            // later connection event arrives through handleMessage.
                            mMediaFetch = MediaFetchFactory.makeMeidaFetch(handler, videoInfo);
                            // opencamera must return 1; any other value is treated as an immediate
                            // connect failure without waiting for SDK messages.
                            int ret = mMediaFetch.opencamera();
                            if (ret != 1) {
                                mMode = 21;
                                Message msg = Message.obtain();
                                // mMode was set to 21 on the line before, so both arms of the
                                // ternary give 21.
                                msg.what = mIpcCameraCallback != null ? mMode : 21;
                                mIpcCameraCallback.onMessage(msg);
                                ZtLog.getInstance().e(TAG, "preLoadIpcCamera uid=" + cameraModel.getUid() + ",mMediaFetch.opencamera() error=" + ret);
                                // Returns with mMediaFetch still set and mMode 21, so the next
                                // preLoadIpcCamera takes the reuse branch and rebuilds the
                                // connection.
                                return;
                            }
                        } else {
                            // 已初始化过
                            mIpcCameraCallback = callback;
                            // 获取当前设备的状态
                            Message message = Message.obtain();
                            // Any mode but 20, including 19 while a connect is still pending,
                            // makes the existing fetch close and rebuild through
                            // rePreLoadIpcCamera, which calls back into preLoadIpcCamera and
                            // schedules a new io task.
                            if (mMode != 20) {
                                // 未连接成功 重新连接
                                rePreLoadIpcCamera(callback);
                            } else {
                                // 用回调返回设备的状态  此状态固定为连接成功
                                message.what = 20;
                                // Already connected: the new listener gets 20 at once on this io
                                // thread, which is what lets startRealPlay and vodSearch continue
                                // straight away.
                                mIpcCameraCallback.onMessage(message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    /**
     * Installs a listener on an existing connection and reports the current mMode to it. It
     * returns false with no callback when no fetch exists. A null listener or mode 21 sends the
     * work to rePreLoadIpcCamera. Any other mode, including 0 or 19, is delivered synchronously on
     * the caller's thread. Example: with mMode 20, startRealPlay's listener receives 20 at once
     * and starts playback.
     */
    private boolean setIpcCameraCallback(IpcCameraCallback callback) {
        ZtLog.getInstance().e(TAG, "setIpcCameraCallback uid=" + mCameraModel.getUid());
        if (mMediaFetch == null) {
            ZtLog.getInstance().e(TAG, "setIpcCameraCallback mMediaFetch == null");
            return false;
        }

        mIpcCameraCallback = callback;
        Message message = Message.obtain();
        message.what = mIpcCameraCallback == null ? 21 : mMode;
        // message.what is 21 both for a null callback and for a failed connection; either case
        // reconnects instead of reporting.
        if (message.what == 21) {
            rePreLoadIpcCamera(callback);
        } else {
            ZtLog.getInstance().e(TAG, "setIpcCameraCallback uid=" + mCameraModel.getUid() + ",message=" + message.what);
            callback.onMessage(message);
        }

        return true;
    }

    /**
     * Closes the current fetch, logs the closecamera result, clears the fetch and resets mMode to
     * 0, so the nested preLoadIpcCamera takes the first-connection path. It runs on the io thread
     * when called from preLoadIpcCamera and on the caller's thread when called from
     * setIpcCameraCallback.
     */
    private void rePreLoadIpcCamera(IpcCameraCallback callback) {
        ZtLog.getInstance().e(TAG, "rePreLoadIpcCamera");
        if (mMediaFetch != null) {
            int ret = mMediaFetch.closecamera();
            ZtLog.getInstance().e(TAG, "rePreLoadIpcCamera --->" + ret);
        }

        mMediaFetch = null;
        mMode = 0;
        preLoadIpcCamera(callback);
    }

    /**
     * May return null before preLoadIpcCamera has built the fetch or while a reconnect is
     * rebuilding it.
     */
    @Override
    public MediaFetch getMediaFetch() {
        return mMediaFetch;
    }

    /**
     * 查询ipc camera 当前状态，该状态是上层去判断查询是否播放，对讲，停止，录制等
     */
    @Override
    public void queryCameraStatus(ICameraStatusCallback callback) {
        // The raw SDK status is passed to the caller; elsewhere in this class only 2 is treated as
        // connected.
        if (mMediaFetch != null) {
            int status = mMediaFetch.QueryCameraStatus();
            if (callback != null) {
                callback.onSuccess(status);
            }
        } else {
            callback.onError(-1, "");
        }
    }

    /**
     * 录播搜索回调  onVODSearchData
     */
    private MediaFetch.vodSearchCallback mVodSearchCallback = new MediaFetch.vodSearchCallback() {

        // The SDK hands over one page of results as a JSON string, or null on timeout. Pages hold
        // at most 30 records: a full page triggers a request for the next 30, and a short or empty
        // page ends the search with everything collected so far. Example: 65 records come in pages
        // of 30, 30 and 5 at offsets 0, 30 and 60, and the caller receives a list of 65.
        @Override
        public void onVODSearchData(String data) {

            // Observed on the main thread, so the record list, the offset and the searching flag
            // are updated there rather than on the SDK's thread.
            Observable
                    .just(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {

                            ZtLog.getInstance().e(TAG, "onVODSearchData, data:" + data);
                            // Timeout: partial results are dropped, the flag is cleared so a new
                            // search can start, and the caller gets -4.
                            if (data == null) {
                                //请求超时了
                                ZtLog.getInstance().e(TAG, "onVODSearchData --> 请求超时");
                                mRrecordList.clear();
                                isVodSearching = false;
                                if (mIVodRecordListCallback != null) {
                                    mIVodRecordListCallback.onError(-4, "请求超时");

                                }
                            } else {
                                // Gson maps the page into RecordList; a null result or a missing
                                // data list is handled below as an empty page.
                                RecordList recordList = new Gson().fromJson(data, RecordList.class);
                                if (recordList != null && recordList.data != null && recordList.data.size() > 0) {
                                    // A page with fewer than 30 entries is the last one.
                                    if (recordList.data.size() < 30) {
                                        // 当前页未满 不存在下一页
                                        mRrecordList.addAll(recordList.data);
                                        if (mIVodRecordListCallback != null) {
                                            mIVodRecordListCallback.onSuccess(new ArrayList<>(mRrecordList));
                                        }
                                        isVodSearching = false;
                                    } else {
                                        //数据没有完全加载完成
                                        mRrecordList.addAll(recordList.data);
                                        // Example: after the first full page the offset goes 0 to
                                        // 30 and the next request asks for records 30 to 59 over
                                        // the same time range.
                                        intOffset += 30;
                                        // The next page is requested directly, without another
                                        // online check, and keeps isVodSearching true; video type
                                        // 0 and a count of 30 are used for every page.
                                        _vodSearch((short) 0, mStartTime, mEndTime, (short) intOffset, (short) 30, mIVodRecordListCallback);
                                    }
                                } else {
                                    //data为空的情况
                                    if (mIVodRecordListCallback != null) {
                                        // Empty or missing data ends the search with whatever was
                                        // collected, which is an empty list if the first page was
                                        // empty.
                                        mIVodRecordListCallback.onSuccess(new ArrayList<>(mRrecordList));
                                    }
                                    isVodSearching = false;
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    };

    /**
     * 开始实时预览回调
     */
    private IIntCallback mStartRealPlayCallback;
    /**
     * True from snap() until the final success message or a failure; while true, another snap()
     * fails with -1.
     */
    private boolean mIsSnap;
    /**
     * Number of success messages 27 received for the current snap; the handler compares it with 3
     * or 2 by device type.
     */
    private int snapNum;
    /**
     * True while a local recording runs; startRecord sets it before the SDK calls and resets it on
     * any failure.
     */
    private boolean mIsRecord;
    /**
     * Set when SD playback starts or message 1 arrives in a vodSearch listener; cleared by message
     * 4 or vodStopPlayRecord.
     */
    private boolean mIsPlayRecord = false;
    /**
     * Callback of the snap in progress; the handler completes it on messages 27 and 28, and snap()
     * clears it on an immediate failure.
     */
    private IResultCallback mSnapCallback;
    private boolean mStopPlayRecord = false;//是否是停止原始码流播放
    /**
     * While true, each keep-alive reply schedules the next one; endKeepAlive clears it to stop the
     * loop.
     */
    private boolean isKeepAliving = false;


    /**
     * Holds the delayed keep-alive timers; endKeepAlive clears it to cancel the pending delay.
     */
    private CompositeDisposable startKeepAliveDisposables = new CompositeDisposable();


    /**
     * Fails with -1 if live view already runs, then checks online status, waking a low-power
     * device. Status 0 reports -2 and status 2 reports -3. Status 1 reports -4 as progress and
     * then connects. The callback can therefore receive several onError calls before onSuccess(1).
     * Success is reported only when the SDK sends message 1 after _startRealPlay.
     */
    @Override
    public void startRealPlay(final boolean isHighQuality, final ScaleTextureView mVideoWindow, final ScaleTextureView mVideoWindow2, final ScaleTextureView mVideoWindow3, final IIntCallback iIntCallback) {
        if (mIsPlay) {
            iIntCallback.onError(-1, "重复开启直播");
            return;
        }
        // Cleared so that a failure message 4 during this start leads to an automatic restart.
        mStopPlay = false;
        startPreStartRealPlayOrStartPlayRecord(new IIntCallback() {
            @Override
            public void onSuccess(int connectState) {
                // 0 is the offline value produced by the online check.
                if (connectState == 0) {
                    if (iIntCallback != null) {
                        iIntCallback.onError(-2, "相机离线");
                    }
                }
                // 2 means asleep. The wake polling started by the online check may later call this
                // same callback with 1, so a -3 can be followed by -4 and by a connection.
                if (connectState == 2) {//休眠模式下
                    iIntCallback.onError(-3, "相机唤醒中");
                }
                // The device is reachable. The -4 goes out through onError but is only progress;
                // the code continues to connect below.
                if (connectState == 1) {
                    iIntCallback.onError(-4, "相机连接中");
                    // No fetch or not connected: preLoadIpcCamera connects, or reconnects, and
                    // installs this listener.
                    if (mMediaFetch == null || mMode != 20) {
                        preLoadIpcCamera(new IpcCameraCallback() {
                            @Override
                            public void onMessage(Message msg) {
                                // This listener stays installed after playback starts, so it also
                                // handles later failures and reverse-video results until another
                                // call replaces it.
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
                                    // 38 and 39 carry the reverse-video outcome; they are routed
                                    // here because this listener is active during live view.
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
                                    // Playback failed: mIsPlay is cleared and the whole start
                                    // sequence, online check included, runs again unless
                                    // stopRealPlay set mStopPlay; it repeats for as long as the
                                    // failures continue.
                                    case 4:
                                        ZtLog.getInstance().e(TAG, "startRealPlay --> 直播失败");
                                        mIsPlay = false;
                                        if (!mStopPlay) {
                                            startRealPlay(isHighQuality, mVideoWindow, mVideoWindow2, mVideoWindow3, iIntCallback);
                                        }
                                        break;
                                    // Message 1 confirms live view; onSuccess(1) is the only
                                    // success report the caller gets.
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
                    } else {
                        // Already connected: setIpcCameraCallback delivers 20 synchronously to
                        // this listener, so _startRealPlay runs right away on the thread that
                        // delivered the online status.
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
                                    // Same handling as in the reconnect branch; this branch
                                    // additionally calls the reverse-video callback's onSuccess
                                    // when one is set.
                                    case 4:
                                        ZtLog.getInstance().e(TAG, "startRealPlay --> 直播失败");
                                        mIsPlay = false;
                                        if (!mStopPlay) {
                                            startRealPlay(isHighQuality, mVideoWindow, mVideoWindow2, mVideoWindow3, iIntCallback);
                                        }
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

            // Errors from the online check, such as 10191010 for a device that is not low-power,
            // reach the caller unchanged.
            @Override
            public void onError(int code, String msg) {
                iIntCallback.onError(code, msg);
            }
        });


    }

    /**
     * Picks the channels and views for the device layout and starts the streams. High quality uses
     * even channels (0, 2, 4) and low quality the next odd ones (1, 3, 5). Before each stream it
     * sends force_iframe with that channel number; that request is asynchronous and only logged,
     * so playback does not wait for it. result is overwritten by each StartRealPlay, so only the
     * last call decides the outcome.
     */
    private void _startRealPlay(boolean isHighQuality, ScaleTextureView mVideoWindow, ScaleTextureView mVideoWindow2,
                                final ScaleTextureView mVideoWindow3, IIntCallback iIntCallback) {
        int result;
        // Real three-screen devices run three independent streams, one per view.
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
            // Fake three-screen: one stream is cropped into views 2 and 3 and another stream fills
            // the main view; getSplitCameraId selects which camera is the cropped one.
            if (CameraModelHelp.isFakeThreeScreen(mCameraModel)) {
                final int mainCameraId = CameraModelHelp.getSplitCameraId(mCameraModel);

                // Each crop entry is [index, left, top, right, bottom] in percent; dividing by
                // 100f gives RectF fractions. Example: [1, 0, 0, 50, 100] becomes RectF(0, 0, 0.5,
                // 1.0), the left half.
                final ArrayList<ArrayList<Integer>> crops = CameraModelHelp.getSplitPoints(mCameraModel);
                // Split id 0: channel 2 or 3 fills the main view and channel 0 or 1 is cropped.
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
                    MultiViewParams multiViewParams = new MultiViewParams();
                    // The cropped stream is channel 0 in high quality and 1 otherwise.
                    multiViewParams.mChannelID = isHighQuality ? 0 : 1;
                    RectF mrect1 = null;
                    RectF mrect2 = null;
                    // Crop entry 0 goes to view 2 and entry 1 to view 3; an index with no entry
                    // leaves its rectangle null.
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
                    // Any split id other than 0 starts with result 0; id 1 replaces it below, and
                    // any other id ends with the -3 failure.
                    result = 0;
                }

                // Split id 1: the roles swap, so channel 0 or 1 fills the main view and channel 2
                // or 3 is cropped.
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
                    for (int i = 0; i < crops.size(); i++) {
                        if (crops.get(i).get(0) == 0) {
                            mrect2 = new RectF(crops.get(i).get(1) / 100f, crops.get(i).get(2) / 100f, crops.get(i).get(3) / 100f, crops.get(i).get(4) / 100f);
                        }
                        if (crops.get(i).get(0) == 1) {
                            mrect1 = new RectF(crops.get(i).get(1) / 100f, crops.get(i).get(2) / 100f, crops.get(i).get(3) / 100f, crops.get(i).get(4) / 100f);
                        }
                    }
                    // The local names are swapped on both sides, so crop entry 0 still goes to
                    // view 2 and entry 1 to view 3, as in the id-0 branch.
                    multiViewParams.mView1 = mVideoWindow2;
                    multiViewParams.mRect1 = mrect2;//设置副画面1的绘制坐标
                    multiViewParams.mView2 = mVideoWindow3;
                    multiViewParams.mRect2 = mrect1;//设置副画面2的绘制坐标
                    result = mMediaFetch.StartRealPlay(multiViewParams);
                    ZtLog.getInstance().e(TAG, "假三目 副摄像头分割 startRealPlay channel 2 result = " + result);
                }

            } else {
                // Double-with-flow devices run two streams: channel 0 or 1 to view 1 and channel 2
                // or 3 to view 2.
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
                    // Channel 1 is chosen only when low quality is requested and the device has
                    // two channels. Example: a single-channel device asked for low quality still
                    // plays channel 0.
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

                    // Double screen without a second stream: one channel is split into the top
                    // half RectF(0, 0, 1, 0.5) for view 1 and the bottom half RectF(0, 0.5, 1, 1)
                    // for view 2.
                    if (CameraModelHelp.isDoubleScreen(mCameraModel)) {
                        //上下分屏
                        MultiViewParams multiViewParams = new MultiViewParams();
                        multiViewParams.mChannelID = isHighQuality || !CameraModelHelp.isDoubleChannelNum(mCameraModel) ? 0 : 1;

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

                        // Single view on the same channel as the force_iframe request above.
                        result = mMediaFetch.StartRealPlay(isHighQuality || !CameraModelHelp.isDoubleChannelNum(mCameraModel) ? 0 : 1, mVideoWindow);
                    }

                    ZtLog.getInstance().e(TAG, "StartRealPlay channelNo=" + (isHighQuality || !CameraModelHelp.isDoubleChannelNum(mCameraModel) ? 0 : 1));
                }
            }

        }
        // Success here only stores the callback; the real success report comes later, with SDK
        // message 1 through the listener. A failed start reports -3 at once.
        if (result == 1) {
            mStartRealPlayCallback = iIntCallback;
        } else {
            iIntCallback.onError(-3, "相机播放失败");
            ZtLog.getInstance().e(TAG, "StartRealPlay 播放失败");
            ZtLog.getInstance().e(TAG, "StartRealPlay  setView");
        }
    }

    // 低功耗设备先唤醒，再查询在线状态
    private void startPreStartRealPlayOrStartPlayRecord(IIntCallback callback) {
        // The wake request is sent with no callback and its reply is not awaited; the online check
        // starts immediately afterwards.
        if (CameraModelHelp.isLowPowerConsumption(mCameraModel)) {
            wakeupBell(mCameraModel.getDdnsHost(), mCameraModel.getUid(), null);
        }
        getDeviceIsOnline(false, callback);
    }

    // 取消在线查询和唤醒结果查询
    private void endPreStartRealPlayOrStartPlayRecord() {
        // Read into a local first so the null and disposed checks and the dispose act on the same
        // object.
        Disposable getDeviceIsOnlineDisposable = this.getDeviceIsOnlineDisposable;
        if (getDeviceIsOnlineDisposable != null && !getDeviceIsOnlineDisposable.isDisposed()) {
            this.getDeviceIsOnlineDisposable.dispose();
            this.getDeviceIsOnlineDisposable = null;
        }
        // clear() disposes the pending delayed wake checks and leaves the container usable for the
        // next start.
        if (getWakeupResultDisposables.size() > 0) {
            getWakeupResultDisposables.clear();
        }
    }

    // 在线状态: 1 在线, 2 休眠, 其他 离线
    private void getDeviceIsOnline(boolean needWake, IIntCallback iIntCallback) {
        // Status 1 reports 1. Status 2 reports 2 and schedules a wake check: after 500 ms with a
        // fresh wake request when needWake is true, and after 4000 ms otherwise. Any other status
        // reports 0. On a request error a low-power device is woken and checked after 4000 ms;
        // other devices get 10191010.
        ZtLog.getInstance().e(TAG, "getDeviceIsOnline time --> " + System.currentTimeMillis());
        PlatformManager.getRequestService().getDeviceOnlineStatus(mCameraModel.getDdnsHost(), mCameraModel.getUid())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Captured so endPreStartRealPlayOrStartPlayRecord can cancel this request; a
                // later check overwrites the field.
                DeviceControlManager.this.getDeviceIsOnlineDisposable = disposable;
            }

            @Override
            public void onNext(Integer integer) {
                ZtLog.getInstance().d(DeviceControlManager.TAG, "<getDeviceIsOnline> res=" + integer);
                ZtLog.getInstance().e(DeviceControlManager.TAG, "getDeviceIsOnline() onSuccess --> model=" + integer);
                int intValue = integer;
                // Only 1 and 2 are distinguished; every other value counts as offline and is
                // reported as 0.
                if (intValue != 1) {
                    if (intValue != 2) {
                        iIntCallback.onSuccess(0);
                    } else {
                        iIntCallback.onSuccess(2);
                        // needWake is true only when getWakeupResult calls back here after a
                        // failed wake, so the first asleep report just waits and each retry wakes
                        // again.
                        if (needWake) {
                            if (CameraModelHelp.isLowPowerConsumption(DeviceControlManager.this.mCameraModel)) {
                                DeviceControlManager manager = DeviceControlManager.this;
                                manager.wakeupBell(manager.mCameraModel.getDdnsHost(),
                                        DeviceControlManager.this.mCameraModel.getUid(), null);
                            }
                            // A retry checks after 500 ms, since a wake request was just sent.
                            DeviceControlManager.this.getWakeupResult(500, iIntCallback);
                            ZtLog.getInstance().e(DeviceControlManager.TAG, "getDeviceIsOnline 休眠 & 重连");
                        } else {
                            ZtLog.getInstance().e(DeviceControlManager.TAG, "getDeviceIsOnline 休眠 & 直接获取状态");
                            // The first asleep report waits 4000 ms for the wake request sent by
                            // startPreStartRealPlayOrStartPlayRecord.
                            DeviceControlManager.this.getWakeupResult(4000, iIntCallback);
                        }
                    }
                } else {
                    ZtLog.getInstance().e(DeviceControlManager.TAG, "getDeviceIsOnline 在线");
                    IIntCallback callback = iIntCallback;
                    if (callback != null) {
                        callback.onSuccess(1);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error, a low-power device is treated as probably asleep rather than failed.
                ZtLog.getInstance().d(DeviceControlManager.TAG, "<getDeviceIsOnline> res=" + e.toString());
                if (CameraModelHelp.isLowPowerConsumption(DeviceControlManager.this.mCameraModel)) {
                    DeviceControlManager manager = DeviceControlManager.this;
                    manager.wakeupBell(manager.mCameraModel.getDdnsHost(),
                            DeviceControlManager.this.mCameraModel.getUid(), null);
                    DeviceControlManager.this.getWakeupResult(4000, iIntCallback);
                } else {
                    // Other devices get 10191010 with the exception text.
                    iIntCallback.onError(10191010, e.toString());
                }
            }

            @Override
            public void onComplete() {}
        });
    }

    // 延时后查询唤醒结果，失败则重新唤醒
    private void getWakeupResult(int delayMillis, IIntCallback iIntCallback) {
        // After the delay it queries the wake status on the main thread. Status 1 reports 1.
        // Anything else, or an error, runs the online check again with needWake true, which can
        // report 2 again and schedule another check. Example: asleep device, 4000 ms wait, status
        // 0, online check reports 2, wake and 500 ms wait, status 1, callback gets 1. The loop
        // ends on 1, on offline, or on cancellation.
        ZtLog.getInstance().e(TAG, "getStatus time --> " + System.currentTimeMillis());
        // The emitted string only triggers the timer; its value is not used.
        Observable<String> observable = Observable.just("123").delay(delayMillis, TimeUnit.MILLISECONDS).takeUntil(item -> {
            return getWakeupResultDisposables.isDisposed();
        });
        // Adding to the container lets endPreStartRealPlayOrStartPlayRecord cancel a delay that
        // has not yet fired.
        getWakeupResultDisposables.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> getWakeupStatus(mCameraModel.getDdnsHost(), mCameraModel.getUid(), new IIntCallback() {
            @Override
            public void onSuccess(int status) {
                ZtLog.getInstance().e(DeviceControlManager.TAG, "getWakeupStatus() onSuccess --> model=" + status);
                // 1 is the only value treated as awake.
                if (status != 1) {
                    ZtLog.getInstance().e(DeviceControlManager.TAG, "唤醒失败,自动重新唤醒 --> 唤醒 --> 查询唤醒结果");
                    DeviceControlManager.this.getDeviceIsOnline(true, iIntCallback);
                } else {
                    ZtLog.getInstance().e(DeviceControlManager.TAG, "onResume setIpcCameraCallback");
                    IIntCallback callback = iIntCallback;
                    if (callback != null) {
                        callback.onSuccess(1);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                ZtLog.getInstance().e(DeviceControlManager.TAG, "getWakeupStatus() onError code=" + code + ",error=" + message);
                DeviceControlManager.this.getDeviceIsOnline(true, iIntCallback);
            }
        })));
    }

    @Override
    public void stopRealPlay(final IResultCallback iResultCallback) {
        // Set first, before the early returns, so a pending failure retry does not restart live
        // view even if this call ends with an error.
        mStopPlay = true;
        if (mMediaFetch == null) {
            iResultCallback.onError(-2, "未初始化");
            return;
        }
        int deviceStatus = mMediaFetch.QueryCameraStatus();
        // Not connected: returns -3 without cancelling pending online or wake checks.
        if (deviceStatus != 2) {
            iResultCallback.onError(-3, "设备不在线");
            return;
        }
        // Cancels the online check and wake polling so a pending start cannot continue after the
        // stop.
        endPreStartRealPlayOrStartPlayRecord();
        // 调用sdk接口关闭实时视频的传送
        if (mIsPlay) {
            // The SDK stop is called only when playback was confirmed by message 1; either way the
            // caller gets onSuccess.
            mMediaFetch.StopRealPlay();
            mIsPlay = false;
            iResultCallback.onSuccess();
        } else {
            mIsPlay = false;
            iResultCallback.onSuccess();
        }
    }

    @Override
    public int updateView(MultiViewParams params, IResultCallback iResultCallback) {
        // Reports through the return value: -2 when no fetch exists, -3 when not connected,
        // otherwise the SDK UpdateView result for the new view layout.
        if (mMediaFetch == null) {
            return -2;
        }
        int deviceStatus = mMediaFetch.QueryCameraStatus();
        if (deviceStatus != 2) {
            return -3;
        }
        return mMediaFetch.UpdateView(params);
    }

    @Override
    public void startTalk(boolean enableVoice, IResultCallback iResultCallback) {
        // Order of checks: already talking -1, no fetch -2, not connected -3.
        if (mIsTalk) {
            iResultCallback.onError(-1, "重复开启对讲");
            return;
        }
        if (mMediaFetch == null) {
            iResultCallback.onError(-2, "未初始化");
            return;
        }
        int deviceStatus = mMediaFetch.QueryCameraStatus();
        if (deviceStatus != 2) {
            iResultCallback.onError(-3, "设备不在线");
            return;
        }
        // The callback is stored before the SDK call because the outcome arrives later as message
        // 31, 32 or 33.
        mStartTalkCallback = iResultCallback;
        // The enableVoice flag is applied as the talk AGC setting before the session opens.
        mMediaFetch.setTalkAgc(enableVoice);
        mMediaFetch.startTalk();
        // Set before the outcome is known, so a repeated call fails with -1 while waiting;
        // messages 31 and 32 reset it.
        mIsTalk = true;
    }

    @Override
    public void endTalk(IResultCallback iResultCallback) {
        // Same connection checks as startTalk, with -2 and -3.
        if (mMediaFetch == null) {
            iResultCallback.onError(-2, "未初始化");
            return;
        }
        int deviceStatus = mMediaFetch.QueryCameraStatus();
        if (deviceStatus != 2) {
            iResultCallback.onError(-3, "设备不在线");
            return;
        }
        // Without an active session it succeeds without touching the SDK; with one, the SDK
        // endTalk must return 1, and the flag stays true on failure so the caller can retry.
        if (mIsTalk) {
            int result = mMediaFetch.endTalk();
            if (1 == result) {
                mIsTalk = false;
                iResultCallback.onSuccess();
            } else {
                iResultCallback.onError(-4, "相机关闭对讲失败");
            }
        } else {
            mIsTalk = false;
            iResultCallback.onSuccess();
        }
    }

    @Override
    public void startAudio(IResultCallback iResultCallback) {
        // Same -2 and -3 checks; startAudio must return 1 for onSuccess, and any other value gives
        // -4.
        if (mMediaFetch == null) {
            iResultCallback.onError(-2, "未初始化");
            return;
        }
        int deviceStatus = mMediaFetch.QueryCameraStatus();
        if (deviceStatus != 2) {
            iResultCallback.onError(-3, "设备不在线");
            return;
        }
        int result = mMediaFetch.startAudio();
        if (1 == result) {
            iResultCallback.onSuccess();
        } else {
            iResultCallback.onError(-4, "相机关闭监听失败");
        }
    }

    @Override
    public void endAudio(IResultCallback iResultCallback) {
        // Mirror of startAudio; endAudio must return 1.
        if (mMediaFetch == null) {
            iResultCallback.onError(-2, "未初始化");
            return;
        }
        int deviceStatus = mMediaFetch.QueryCameraStatus();
        if (deviceStatus != 2) {
            iResultCallback.onError(-3, "设备不在线");
            return;
        }
        int result = mMediaFetch.endAudio();
        if (1 == result) {
            iResultCallback.onSuccess();
        } else {
            iResultCallback.onError(-4, "相机关闭监听失败");
        }
    }

    @Override
    public void getOSDTime(IIntCallback iIntCallback) {
        // The SDK value is passed through unchanged; with no fetch the caller gets -1 and an empty
        // message.
        if (mMediaFetch != null) {
            iIntCallback.onSuccess(mMediaFetch.GetOSDTime());
        } else {
            iIntCallback.onError(-1, "");
        }
    }

    /**
     * 开始录像
     */
    @Override
    public void startRecord(boolean isHd, String path, IResultCallback iResultCallback) {
        // Checks in order: already recording -1, no fetch -2, not connected -3, a path not ending
        // in ".mp4" -4. endsWith is case-sensitive, so ".MP4" is rejected. The flag is then set
        // before the SDK calls, and each failure branch resets it.
        if (mIsRecord) {
            iResultCallback.onError(-1, "录制中");
            return;
        }
        if (mMediaFetch == null) {
            iResultCallback.onError(-2, "未初始化");
            return;
        }
        int deviceStatus = mMediaFetch.QueryCameraStatus();
        if (deviceStatus != 2) {
            iResultCallback.onError(-3, "设备不在线");
            return;
        }
        if (!path.endsWith(".mp4")) {
            iResultCallback.onError(-4, "录像格式不正确");
            return;
        }

        mIsRecord = true;
        // Real three-screen devices record three files. Example: "/a/rec.mp4" gives "/a/rec_1.mp4"
        // and "/a/rec_2.mp4" for channels 2 or 3 and 4 or 5.
        if (CameraModelHelp.isRealThreeScreen(mCameraModel)) {
            int channel = 0;
            int result = mMediaFetch.startRecord(isHd ? channel : 1, path);
            if (result == 1) {
                // 成功
                channel = 2;
                String pathLeft = path.replace(".mp4", "_1.mp4");
                result = mMediaFetch.startRecord(isHd ? channel : 3, pathLeft);
                if (result == 1) {
                    // 成功
                    channel = 4;
                    String pathRight = path.replace(".mp4", "_2.mp4");
                    result = mMediaFetch.startRecord(isHd ? channel : 5, pathRight);
                    if (result == 1) {
                        // 成功
                        // 返回
                        mIsRecord = true;
                        if (iResultCallback != null) {
                            iResultCallback.onSuccess();
                        }
                    } else {
                        // 关闭录像通道1,2
                        mMediaFetch.stopRecord();
                        mIsRecord = false;
                        if (iResultCallback != null) {
                            iResultCallback.onError(-5, "相机开启录像失败");
                        }
                        ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
                    }
                } else {
                    // 关闭录像通道1
                    mMediaFetch.stopRecord();
                    mIsRecord = false;
                    if (iResultCallback != null) {
                        iResultCallback.onError(-5, "相机开启录像失败");
                    }
                    ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
                }
            } else {
                // The first channel failed, so nothing was started and no stop is needed.
                mIsRecord = false;
                if (iResultCallback != null) {
                    iResultCallback.onError(-5, "相机开启录像失败");
                }
                ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
            }
        } else if (CameraModelHelp.isThreeScreen(mCameraModel)) {
            int channel = 0;
            int result = mMediaFetch.startRecord(isHd ? channel : 1, path);
            if (result == 1) {
                // 成功
                channel = 2;
                String pathRight = path.replace(".mp4", "_1.mp4");
                result = mMediaFetch.startRecord(isHd ? channel : 3, pathRight);
                if (result == 1) {
                    // 成功
                    // 返回
                    mIsRecord = true;
                    if (iResultCallback != null) {
                        iResultCallback.onSuccess();
                    }
                } else {
                    // 关闭录像通道1
                    mMediaFetch.stopRecord();
                    mIsRecord = false;
                    if (iResultCallback != null) {
                        iResultCallback.onError(-5, "相机开启录像失败");
                    }
                    ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
                }
            } else {
                mIsRecord = false;
                if (iResultCallback != null) {
                    iResultCallback.onError(-5, "相机开启录像失败");
                }
                ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
            }
        } else if (CameraModelHelp.isDoubleScreenWithFlow(mCameraModel)) {
            // 双屏有流
            int channel = 0;
            // Double-with-flow recording uses the same two-file pattern as three-screen.
            int result = mMediaFetch.startRecord(isHd ? channel : 1, path);
            if (result == 1) {
                // 成功
                channel = 2;
                String pathRight = path.replace(".mp4", "_1.mp4");
                result = mMediaFetch.startRecord(isHd ? channel : 3, pathRight);
                if (result == 1) {
                    // 成功
                    // 返回
                    mIsRecord = true;
                    if (iResultCallback != null) {
                        iResultCallback.onSuccess();
                    }
                } else {
                    // 关闭录像通道1
                    mMediaFetch.stopRecord();
                    mIsRecord = false;
                    if (iResultCallback != null) {
                        iResultCallback.onError(-5, "相机开启录像失败");
                    }
                    ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
                }
            } else {
                mIsRecord = false;
                if (iResultCallback != null) {
                    iResultCallback.onError(-5, "相机开启录像失败");
                }
                ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
            }
        } else {
            // Other devices record one file: channel 1 only for a dual-channel device when not HD,
            // otherwise channel 0.
            int result;
            if (CameraModelHelp.isDoubleChannelNum(mCameraModel)) {
                ZtLog.getInstance().e(TAG, "startRecord 支持双通道 isHighQuality = " + isHd);
                if (isHd) {
                    result = mMediaFetch.startRecord(0, path);
                } else {
                    result = mMediaFetch.startRecord(1, path);
                }
            } else {
                ZtLog.getInstance().e(TAG, "startRecord 单通道");
                // 单流
                result = mMediaFetch.startRecord(0, path);
            }
            if (result == 1) {
                mIsRecord = true;
                if (iResultCallback != null) {
                    iResultCallback.onSuccess();
                }
            } else {
                mIsRecord = false;
                if (iResultCallback != null) {
                    iResultCallback.onError(-5, "相机开启录像失败");
                }
                ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
            }
        }
    }

    // 停止录像
    @Override
    public void stopRecord(IResultCallback iResultCallback) {
        // Same -2 and -3 checks. When not recording it succeeds without an SDK call; a failed SDK
        // stop keeps mIsRecord true so a retry is possible.
        if (mMediaFetch == null) {
            iResultCallback.onError(-2, "未初始化");
            return;
        }
        int deviceStatus = mMediaFetch.QueryCameraStatus();
        if (deviceStatus != 2) {
            iResultCallback.onError(-3, "设备不在线");
            return;
        }

        if (mIsRecord) {
            int result = mMediaFetch.stopRecord();
            if (1 == result) {
                mIsRecord = false;
                if (iResultCallback != null) {
                    iResultCallback.onSuccess();
                }
            } else {
                iResultCallback.onError(-4, "相机停止录像错误");
            }
        } else {
            mIsRecord = false;
            if (iResultCallback != null) {
                iResultCallback.onSuccess();
            }
        }
    }

	@Override
	public void snap(boolean isHighQuality, String pictureFileName, IResultCallback iResultCallback) {
		// Checks in order: snap in progress -1, no fetch -2, not connected -3, name not ending in
		// ".jpg" -4, which is case-sensitive. An SDK return of 1 only accepts the request;
		// completion is counted from messages 27 and 28 in the handler.
		if(mIsSnap){
			iResultCallback.onError(-1, "截图中");
			return ;
		}
		if(mMediaFetch == null){
			iResultCallback.onError(-2, "未初始化");
			return ;
		}
		int status = mMediaFetch.QueryCameraStatus();
		if(status != 2){
			iResultCallback.onError(-3, "设备不在线");
			return ;
		}
		if(!pictureFileName.endsWith(".jpg")){
			iResultCallback.onError(-4, "图片格式不正确");
			return ;
		}
		int result;
		// Stored before the SDK calls because their results arrive later on the handler thread.
		this.mSnapCallback = iResultCallback;
		mIsSnap = true;

		if(CameraModelHelp.isRealThreeScreen(mCameraModel)){
			// 三屏，依次截取三路画面
			result = mMediaFetch.snap(isHighQuality ? 0 : 1, pictureFileName);
			// Any refused request in the sequence reports -5 and clears the state at once.
			// Requests accepted before it may still send message 27, which then only resets
			// snapNum.
			if (1 != result) {
				iResultCallback.onError(-5, "相机截图失败");
				this.mSnapCallback = null;
				mIsSnap = false;
				return;
			}
			ZtLog.getInstance().e(TAG, "snap: " + pictureFileName);
			// Example: "/p/a.jpg" becomes "/p/a_1.jpg" here and "/p/a_2.jpg" for the third
			// channel.
			String s = pictureFileName.replace(".jpg", "_1.jpg");
			ZtLog.getInstance().e(TAG, "snap: " + s);
			result = mMediaFetch.snap(isHighQuality ? 2 : 3, s);
			if (1 != result) {
				iResultCallback.onError(-5, "相机截图失败");
				this.mSnapCallback = null;
				mIsSnap = false;
				return;
			}

			s = pictureFileName.replace(".jpg", "_2.jpg");
			ZtLog.getInstance().e(TAG, "snap: " + s);
			result = mMediaFetch.snap(isHighQuality ? 4 : 5, s);
			if (1 != result) {
				iResultCallback.onError(-5, "相机截图失败");
				this.mSnapCallback = null;
				mIsSnap = false;
				return;
			}

		} else if(CameraModelHelp.isThreeScreen(mCameraModel)){
			// Split id 0 takes the main picture from channel 2 or 3 and the "_flip" picture from 0
			// or 1; any other id reverses the channels. Example: "/p/a.jpg" and "/p/a_flip.jpg".
			if(CameraModelHelp.getSplitCameraId(mCameraModel) == 0){
				ZtLog.getInstance().e(TAG, "snap: " + pictureFileName);
				result = mMediaFetch.snap(isHighQuality ? 2 : 3, pictureFileName);
				if (1 != result) {
					iResultCallback.onError(-5, "相机截图失败");
					this.mSnapCallback = null;
					mIsSnap = false;
					return;
				}

				String flipfileName = pictureFileName.replace(".jpg", "_flip.jpg");
				ZtLog.getInstance().e(TAG, "snap: " + flipfileName);
				result = mMediaFetch.snap(isHighQuality ? 0 : 1, flipfileName);
				if (1 != result) {
					iResultCallback.onError(-5, "相机截图失败");
					this.mSnapCallback = null;
					mIsSnap = false;
					return;
				}


			}else{
				ZtLog.getInstance().e(TAG, "snap: " + pictureFileName);
				result = mMediaFetch.snap(isHighQuality ? 0 : 1, pictureFileName);
				if (1 != result) {
					iResultCallback.onError(-5, "相机截图失败");
					this.mSnapCallback = null;
					mIsSnap = false;
					return;
				}

				String flipfileName = pictureFileName.replace(".jpg", "_flip.jpg");
				ZtLog.getInstance().e(TAG, "snap: " + flipfileName);
				result = mMediaFetch.snap(isHighQuality ? 2 : 3, flipfileName);
				if (1 != result) {
					iResultCallback.onError(-5, "相机截图失败");
					this.mSnapCallback = null;
					mIsSnap = false;
					return;
				}
			}
		} else if(CameraModelHelp.isDoubleScreenWithFlow(mCameraModel)){
			// Double-with-flow takes channel 0 or 1 to the given name and 2 or 3 to its "_1.jpg"
			// form.
			result = mMediaFetch.snap(isHighQuality ? 0 : 1, pictureFileName);
			if (1 != result) {
				iResultCallback.onError(-5, "相机截图失败");
				this.mSnapCallback = null;
				mIsSnap = false;
				return;
			}
			ZtLog.getInstance().e(TAG, "snap: " + pictureFileName);

			String flipfileName = pictureFileName.replace(".jpg", "_1.jpg");
			ZtLog.getInstance().e(TAG, "snap: " + flipfileName);
			result = mMediaFetch.snap(isHighQuality ? 2 : 3, flipfileName);
			if (1 != result) {
				iResultCallback.onError(-5, "相机截图失败");
				this.mSnapCallback = null;
				mIsSnap = false;
				return;
			}
		}
		else{
			// Channel 1 only for a dual-channel device in low quality; single-channel devices use
			// 0 in either quality.
			if(CameraModelHelp.isDoubleChannelNum(mCameraModel)){
				if(isHighQuality){
					// 高清用 0
					ZtLog.getInstance().e(TAG, "snap: isHighQuality");
					result = mMediaFetch.snap(0, pictureFileName);
				}else{
					// 标清用 1
					ZtLog.getInstance().e(TAG, "snap: isLowQuality");
					result = mMediaFetch.snap(1, pictureFileName);
				}
			}else{
				ZtLog.getInstance().e(TAG, "snap: " + 0);
				result = mMediaFetch.snap(0, pictureFileName);
			}

			if (1 != result) {
				iResultCallback.onError(-5, "相机截图失败");
				this.mSnapCallback = null;
				mIsSnap = false;
			}
		}

	}

	@Override
	public void setTalkAgc(boolean isOn) {
		// Without a fetch the call does nothing; the setting is also applied on every startTalk.
		if(mMediaFetch != null){
			mMediaFetch.setTalkAgc(isOn);
		}
	}

	@Override
	public void ptzGo(int command, IResultCallback iResultCallback) {
		// Operation permission is checked before the connection: -1 without permission, -2 when
		// not connected.
		if(!CameraModelHelp.isEnableOperation(mCameraModel)){
			iResultCallback.onError(-1, "无权限");
			return;
		}
		if(mMediaFetch == null || mMediaFetch.QueryCameraStatus() != 2){
			iResultCallback.onError(-2, "相机未连接");
			return;
		}
		// The command is passed through unchanged and its return value is not checked, so
		// onSuccess only means the command was sent.
		mMediaFetch.ptzGo(command);
		iResultCallback.onSuccess();
	}

	@Override
	public void vodSearch(String startTime, String endTime, IVodRecordListCallback iVodRecordListCallback) {
		// Every public search starts with video type 0, offset 0 and pages of 30.
		vodSearch((short) 0, startTime, endTime, (short) 0, (short) 30, iVodRecordListCallback);
	}

	@Override
	public void stopVodSearch() {
		// Only the flag is set here; vodSearch resets it on the next search.
		isStopVodSearch = true;
	}

	private void vodSearch(short videoType, String startTime, String endTime , short offset, final short count, final IVodRecordListCallback iVodRecordListCallback){
		// Fails with -1 while a search is accepted and still paging. It then resets the stop flag
		// and offset and runs the same online and wake check as live view. The listeners installed
		// here also handle messages 1, 4, 23 and 24, which report SD playback started later by
		// vodStartPlayRecord.
		if(isVodSearching){
			iVodRecordListCallback.onError(-1, "数据查询中");
			return ;
		}
		isStopVodSearch = false;
		intOffset = 0;

		//	判断相机模式
		startPreStartRealPlayOrStartPlayRecord(new IIntCallback() {
			@Override
			public void onSuccess(int o) {
				// Offline goes through onError; the waking and connecting states below go through
				// onProcess as progress.
				if(o == 0){
					if(iVodRecordListCallback != null){
						iVodRecordListCallback.onError(-2, "相机离线");
					}
				}

				// As in live view, wake polling may later call back here with 1.
				if(o == 2){
					iVodRecordListCallback.onProcess(-3, "相机唤醒中");
				}

				if(o == 1){
					iVodRecordListCallback.onProcess(-4, "相机连接中");
					// Connected: setIpcCameraCallback sends 20 at once and the search starts
					// straight away.
					if(mMediaFetch != null && mMode == 20){
						setIpcCameraCallback(new IpcCameraCallback() {
							@Override
							public void onMessage(Message msg) {
								// These listeners stay installed after the search, so SD playback
								// messages reach iVodStartPlayRecordCallback through them.
								switch (msg.what){
									case 20:
										mMode = 20;
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord setIpcCameraCallback connect success");
										_vodSearch(videoType, startTime, endTime, offset, count, iVodRecordListCallback);
										break;

									case 63:
									case 21:
										mMode = 21;
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord setIpcCameraCallback connect error");
										iVodRecordListCallback.onError(-5, "相机连接失败");
										break;

									// SD playback confirmed.
									case 1:
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 播放成功");
										mIsPlayRecord = true;

										if(iVodStartPlayRecordCallback != null){
											iVodStartPlayRecordCallback.onSuccess();
										}
										break;

									// 24 is an SD playback failure; arg1 1 gives -7, arg1 2 gives
									// -8 and any other value -9, each only when a playback
									// callback is set.
									case 24:
										// arg1 区分卡录像播放失败的原因
										if(msg.arg1 == 1){
											if(iVodStartPlayRecordCallback != null){
												ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 录像文件异常");
												iVodStartPlayRecordCallback.onError(-7, "录像文件异常");
											}
										}else if(msg.arg1 == 2){
											if(iVodStartPlayRecordCallback != null){
												ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> SD卡回看占用中");
												iVodStartPlayRecordCallback.onError(-8, "SD卡回看占用中");
											}
										}else if(iVodStartPlayRecordCallback != null){
											ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 卡录像播放失败");
											iVodStartPlayRecordCallback.onError(-9, "卡录像播放失败");
										}
										break;
									// Playback failed: the flag is cleared and -5 is reported;
									// unlike live view there is no automatic restart.
									case 4:
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 播放失败");
										mIsPlayRecord = false;
										if(iVodStartPlayRecordCallback != null){
											iVodStartPlayRecordCallback.onError(-5, "相机播放失败");
										}
										break;
									// 23 is only logged.
									case 23:
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 卡录像播放成功");
										break;
								}
							}
						});
					}else{
						// Not connected: connect first, then search on message 20; the message
						// handling matches the branch above.
						preLoadIpcCamera(new IpcCameraCallback() {
							@Override
							public void onMessage(Message msg) {
								switch (msg.what){
									case 20:
										mMode = 20;
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord preLoadIpcCamera connect success");
										_vodSearch(videoType, startTime, endTime, offset, count, iVodRecordListCallback);
										break;

									case 63:
									case 21:
										mMode = 21;
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord preLoadIpcCamera connect error");
										iVodRecordListCallback.onError(-5, "相机连接失败");
										break;

									case 1:
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 播放成功");
										mIsPlayRecord = true;

										if(iVodStartPlayRecordCallback != null){
											iVodStartPlayRecordCallback.onSuccess();
										}
										break;

									case 24:
										// arg1 区分卡录像播放失败的原因
										if(msg.arg1 == 1){
											if(iVodStartPlayRecordCallback != null){
												ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 录像文件异常");
												iVodStartPlayRecordCallback.onError(-7, "录像文件异常");
											}
										}else if(msg.arg1 == 2){
											if(iVodStartPlayRecordCallback != null){
												ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> SD卡回看占用中");
												iVodStartPlayRecordCallback.onError(-8, "SD卡回看占用中");
											}
										}else if(iVodStartPlayRecordCallback != null){
											ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 卡录像播放失败");
											iVodStartPlayRecordCallback.onError(-9, "卡录像播放失败");
										}
										break;
									case 4:
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 播放失败");
										mIsPlayRecord = false;
										if(iVodStartPlayRecordCallback != null){
											iVodStartPlayRecordCallback.onError(-5, "相机播放失败");
										}
										break;
									case 23:
										ZtLog.getInstance().e(TAG, "vodStartPlayRecord --> 卡录像播放成功");
										break;
								}
							}
						});
					}

				}

			}

			@Override
			public void onError(int i, String s) {
				// Errors from the online check reach the caller unchanged.
				if (iVodRecordListCallback != null) {
					iVodRecordListCallback.onError(i, s);
				}
			}
		});

	}

	private void _vodSearch(short videoType, String startTime, String endTime , short offset, final short count, IVodRecordListCallback iVodRecordListCallback){
		// Runs only after a connection (message 20) or from the page callback, so mMediaFetch is
		// expected to be set. It installs the page callback, saves the range for paging and clears
		// old results on the first page. VODSearch must return 1, after which results arrive
		// asynchronously. A refused request reports -6 and clears the searching flag; collected
		// pages are kept until the next offset-0 search.
		mMediaFetch.setVodSearchCallback(mVodSearchCallback);
		this.mStartTime = startTime;
		this.mEndTime = endTime;
		if(offset == 0){
			mRrecordList.clear();
		}
		ZtLog.getInstance().e(TAG, "_vodSearch videoType = " + videoType +
				", startTime = " + startTime + ", endTime = " + endTime + ", offset = " + offset + ", count = " + count);

		int result = mMediaFetch.VODSearch(videoType, startTime, endTime, offset, count);
		if(1 != result) {
			iVodRecordListCallback.onError(-6, "查询相机录像数据异常");
			isVodSearching = false;
		} else {
			isVodSearching = true;
			this.mIVodRecordListCallback = iVodRecordListCallback;
		}
	}


	/** 是否正在播放卡录像 */

    // QueryCameraStatus() returns 2 when the camera is connected
    @Override
    public void vodStartPlayRecord(String file, ScaleTextureView mView1, ScaleTextureView mView2, ScaleTextureView mView3, IResultCallback iVodStartPlayRecordCallback) {
        // Starts SD playback of file in views chosen by device layout, after stopping any current
        // playback. The outcome comes as messages 1, 4 and 24, and iVodStartPlayRecordCallback is
        // called for them only by the listeners that vodSearch installed. If live view's listener
        // is active instead, those messages go to it.
        if(mMediaFetch == null) {
            iVodStartPlayRecordCallback.onError(-2,"未初始化");
            return;
        }
        if(mMediaFetch.QueryCameraStatus() != 2) {
            iVodStartPlayRecordCallback.onError(-3,"设备不在线");
            return;
        }
        // Set before the outcome is known; message 4 or vodStopPlayRecord clears it.
        mIsPlayRecord = true;
        this.iVodStartPlayRecordCallback = iVodStartPlayRecordCallback;
        // A running playback is stopped first, so a new file replaces it rather than running
        // alongside it.
        mMediaFetch.VODStopPlayRecord();
        // Real three-screen: channels 0, 2 and 4 each fill one view. Playback uses the even
        // channels with no quality choice, and the second view slot of each entry is null.
        if (CameraModelHelp.isRealThreeScreen(mCameraModel)) {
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
            // Fake three-screen: split id 0 crops channel 0 into views 2 and 3 and shows channel 2
            // full in view 1; id 1 swaps the channels. Crop entry 0 goes to view 2 and entry 1 to
            // view 3. Any other id starts nothing, so no message follows.
            int tpye = CameraModelHelp.getSplitCameraId(mCameraModel);
            ArrayList<ArrayList<Integer>> arrayLists = CameraModelHelp.getSplitPoints(mCameraModel);
            if (tpye == 0) {
                MultiViewParams params1 = new MultiViewParams();
                params1.mChannelID = 0;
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
                params2.mChannelID = 2;
                params2.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                params2.mView1 = mView1;
                params2.mRect2 = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
                params2.mView2 = null;
                mMediaFetch.VODStartPlayRecord(file, new MultiViewParams[]{params1, params2});
            }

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
            // Double-with-flow: channel 0 to view 1 and channel 2 to view 2, both full frame.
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
            // Double screen: channel 0 split into the top half for view 1 and the bottom half for
            // view 2.
            MultiViewParams params1 = new MultiViewParams();
            params1.mChannelID = 0;
            params1.mRect1 = new RectF(0.0f, 0.0f, 1.0f, 0.5f);
            params1.mView1 = mView1;
            params1.mRect2 = new RectF(0.0f, 0.5f, 1.0f, 1.0f);
            params1.mView2 = mView2;
            mMediaFetch.VODStartPlayRecord(file, new MultiViewParams[]{params1});
        } else {
            // Single-view devices use the overload that takes one view.
            mMediaFetch.VODStartPlayRecord(file, mView1);
        }
    }

    @Override
    public void vodStopPlayRecord(IResultCallback vodStopPlayRecordCallback) {
        // The SDK stop result is not checked; onSuccess follows whenever a connected fetch exists,
        // and -1 covers both a missing fetch and no connection.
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
            // time goes to the SDK unchanged; a return other than 1 gives -2.
            int result = mMediaFetch.VODSeekPlayRecord(time);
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
            // Same pattern with a playback speed factor; a return other than 1 gives -2.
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
            // Only 0 and 1 are accepted (-2 otherwise); the error texts treat 0 as resume and 1 as
            // pause.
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
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            // -1 means no fetch or not connected; otherwise the SDK total time is returned
            // unchanged.
            return mMediaFetch.VODGetRecordTotalTime();
        }
        return -1;
    }

    @Override
    public int vodGetCurrentTimestamp() {
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            // -1 means no fetch or not connected; otherwise the SDK timestamp is returned
            // unchanged.
            return mMediaFetch.VODGetCurrentTimestamp();
        }
        return -1;
    }


    @Override
    public void vodStartDownload(final int startTime, final int endTime, final int offset, final String savePath, final IVodDownloadCallback callback) {
        // Any previous download is stopped first; that stop must succeed, which needs a
        // connection, or the caller gets -7. Then the checks run and playback is stopped (-8 on
        // failure) before the SDK download starts. 0 is passed as the SDK offset whatever the
        // offset argument is.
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
                // Times are in seconds per the error texts: the span must be 10 to 600 inclusive.
                // Example: 100 to 700 passes (600), 100 to 701 gives -5 and 100 to 105 gives -4.
                if (startTime >= endTime) {
                    callback.onError(-3,"开始时间>=结束时间");
                    return;
                }
                if (endTime - startTime < 10) {
                    callback.onError(-4,"选择录像时间小于10秒");
                    return;
                }
                if (endTime - startTime > 600) {
                    callback.onError(-5,"选择录像时间大于10分钟");
                    return;
                }
                // A null, empty or non-".mp4" path gives -6.
                if (savePath == null || savePath.isEmpty() || !savePath.endsWith(".mp4")) {
                    callback.onError(-6,"存储路径格式错误");
                    return;
                }
                ZtLog.getInstance().e(TAG, "卡录像下载 startTime = " + startTime + ", endTime = " + endTime + ", offset = 0 , savePath = "+savePath);
                // Multi-camera downloads complete once per channel; file names are joined with ","
                final StringBuilder resultSavePathBuilder = new StringBuilder();
                vodStopPlayRecord(new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        // VODStartDownload gives a handle; 0 means it did not start. The handle is
                        // later passed to VODStopDownload.
                        downloadHandle = mMediaFetch.VODStartDownload(startTime, endTime, 0, savePath, new MediaFetch.vodDownloadCallback() {
                            @Override
                            public void onVODDownloadData(int i) {
                                ZtLog.getInstance().e(TAG, "onVODDownloadData downloadsize = " + i);
                            }

                            @Override
                            public void onVODDownloadData(int i, int totalSize) {
                                ZtLog.getInstance().e(TAG, "onVODDownloadData downloadsize = " + i + ", totalsize = " + totalSize);
                            }

                            // Each channel sends its own completion. Real three-screen devices
                            // wait for 3 and double-with-flow devices for 2, joining the names
                            // with commas. Example: "a.mp4", "b.mp4", "c.mp4" give
                            // "a.mp4,b.mp4,c.mp4". Other devices complete on the first file.
                            @Override
                            public void onVODDownloadComplete(String filename) {
                                ZtLog.getInstance().e(TAG, "onVODDownloadComplete filename = " + filename);
                                if (isDownloadVoding) {
                                    if (CameraModelHelp.isRealThreeScreen(mCameraModel)) {
                                        downloadNum++;
                                        resultSavePathBuilder.append(filename);
                                        ZtLog.getInstance().e(TAG, "真三目设备卡录像下载 downloadNum = " + downloadNum+", filename = " + filename);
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
                                    // A completion after the download was stopped only resets the
                                    // counter.
                                    downloadNum = 0;
                                }
                            }

                            @Override
                            public void onVODDownloadProgress(double v) {
                                ZtLog.getInstance().e(TAG, "onVODDownloadProgress percent = " + v);
                                // Progress is forwarded directly from the SDK callback without
                                // switching threads.
                                callback.onVODDownloadProgress(v);
                            }
                        });
                        // The download flag is set only once a non-zero handle shows the SDK
                        // accepted the request.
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
                        // The playback stop needs a connection; its failure is reported as -8.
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
        // Passes the last handle, which is 0 if no download was ever started; VODStopDownload must
        // return 1. vodStartDownload calls this first, so a download can begin only when this stop
        // succeeds.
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
        // Cleared only after the SDK confirms the stop.
        isDownloadVoding = false;
        ZtLog.getInstance().e(TAG, "结束下载卡录像 vodStopDownload success downloadHandle = "+downloadHandle);
        callback.onSuccess();
    }

    @Override
    public void startReverseVideo(int width, int height, int qp, int fps, int localIp, IResultCallback callback) {
        // Width, height, qp, fps and local IP go to the SDK unchanged. A return of 1 only sends
        // the request: the result arrives as message 38 or 39 through live view's listener, which
        // uses the stored callback.
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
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
        // Frames are dropped silently when there is no fetch or no connection.
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            mMediaFetch.sendReverVideoData(data, len, timestamp);
        }
    }

    @Override
    public int endReverseVideo() {
        // -1 for no fetch or no connection; otherwise the SDK result.
        if (mMediaFetch != null && mMediaFetch.QueryCameraStatus() == 2) {
            return mMediaFetch.endReverVideo();
        }
        return -1;
    }



    @Override
    public void startKeepAlive(int delay) {
        // Only low-power devices keep alive, and a running loop is not started twice. The first
        // ping follows after delay seconds; each reply, success or error, schedules the next one 3
        // seconds later, so the period is 3 seconds plus the request time.
        ZtLog.getInstance().e(TAG,"startKeepAlive isKeepAliving = "+isKeepAliving+", delayTime = "+delay + "isLowPower = "+CameraModelHelp.isLowPowerConsumption(mCameraModel));
        if (!CameraModelHelp.isLowPowerConsumption(mCameraModel)) {
            return;
        }
        if (isKeepAliving) {
            return;
        }
        _startKeepAlive(delay);
        isKeepAliving = true;
    }

    private void _startKeepAlive(int delay) {
        // The emitted string only triggers the timer, which counts in seconds, unlike
        // getWakeupResult's milliseconds.
        Observable<String> delayTime = Observable.just("123")
                .delay(delay, TimeUnit.SECONDS)
                .takeUntil(s -> {
                    return startKeepAliveDisposables.isDisposed();
                });

        // Each round adds a new subscription; the container keeps them until endKeepAlive clears
        // it.
        startKeepAliveDisposables.add(
                delayTime.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(s -> {
                            keepAliveLowDevice(mCameraModel.getDdnsHost(), mCameraModel.getUid(), new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    // The flag is checked when the reply arrives, so a reply to a
                                    // request sent before endKeepAlive does not start another
                                    // round.
                                    if (isKeepAliving) {
                                        ZtLog.getInstance().e(TAG, "startKeepAlive success");
                                        _startKeepAlive(3);
                                    }
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    if (isKeepAliving) {
                                        ZtLog.getInstance().e(TAG, "startKeepAlive code=" + code + ",error=" + msg);
                                        _startKeepAlive(3);
                                    }
                                }
                            });
                        }));
    }


    @Override
    public void endKeepAlive() {
        // Clearing the flag stops rescheduling; clear() cancels a delay that has not fired yet.
        isKeepAliving = false;
        if (startKeepAliveDisposables.size() > 0) {
            startKeepAliveDisposables.clear();
        }

    }

    @Override
    public void getDeviceIsOnline(String ddns, String uid, IIntCallback iIntCallback) {
        // Public form: the raw platform status goes to the caller with no wake logic and no
        // cancellation; transport errors give 10191010.
        ZtLog.getInstance().d(TAG, "<getDeviceIsOnline> ddnsHost=" + ddns + "uid=" + uid);
        PlatformManager.getRequestService().getDeviceOnlineStatus(ddns, uid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer getDAndLRes) {
                        ZtLog.getInstance().d(TAG, "<getDeviceIsOnline> res=" + getDAndLRes);
                        iIntCallback.onSuccess(getDAndLRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getDeviceIsOnline> res=" + e.toString());
                        iIntCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getWakeupStatus(String ddns, String uid, IIntCallback iIntCallback) {
        // The raw wake status goes to the caller; getWakeupResult treats only 1 as awake.
        ZtLog.getInstance().d(TAG, "<getWakeupStatus> ddnsHost=" + ddns + "uid=" + uid);

        PlatformManager.getRequestService().getWakeupStatus(ddns, uid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer getDAndLRes) {
                        ZtLog.getInstance().d(TAG, "<getWakeupStatus> res=" + getDAndLRes);
                        iIntCallback.onSuccess(getDAndLRes);

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getWakeupStatus> res=" + e.toString());
                        iIntCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void rebootDevice(String ddns, String uid, IResultCallback iListCallback) {
        // Result 1 is success, 2 gives 10141399 with the wake-in-progress text, any other value
        // 10141337 with the offline text, and a transport error 10191010.
        ZtLog.getInstance().d(TAG, "<rebootDevice> ddnsHost=" + ddns + "uid=" + uid);

        PlatformManager.getRequestService().reboot(ddns, uid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RebootRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RebootRes rebootRes) {
                        ZtLog.getInstance().d(TAG, "<rebootDevice> res=" + rebootRes);
                        if (rebootRes.getResult() == 1) {
                            iListCallback.onSuccess();
                        } else if (rebootRes.getResult() == 2) {
                            iListCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            iListCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<rebootDevice> res=" + e.toString());
                        iListCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void setCameraForceIframe(String ddns, String uid, int isEnable, IResultCallback iListCallback) {
        JSONObject paramData = new JSONObject();
        try {
            paramData.put("force_iframe", isEnable);
        } catch (JSONException e) {
            // A JSONException only prints a stack trace; the request is still sent with whatever
            // was put before.
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "force_iframe", paramData);

        ZtLog.getInstance().d(TAG, "<setCameraForceIframe> ddnsHost=" + ddns + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);

        PlatformManager.getRequestService().ipcTransmitForGet(ddns, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraForceIframe> res=" + ipcTransmitForGetRes.toString());
                        // The outer result decides reachability; msg.code is the device's own
                        // answer and is read only when result is 1.
                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                iListCallback.onSuccess();
                            } else {
                                iListCallback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            iListCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            iListCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraForceIframe> res=" + e.toString());
                        iListCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void switchSirenEnable(String ddns, String uid, boolean isEnable, IResultCallback iListCallback) {
        JSONObject paramData = new JSONObject();
        int siren = isEnable ? 1 : 0;
        try {
            paramData.put("siren", siren);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "siren", paramData);

        ZtLog.getInstance().d(TAG, "<switchSirenEnable> ddnsHost=" + ddns + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddns, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<switchSirenEnable> res=" + ipcTransmitForGetRes.toString());
                        // Device rejection gives 10191011 with the device's message; the other
                        // branches match setCameraForceIframe.
                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                iListCallback.onSuccess();
                            } else {
                                iListCallback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            iListCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            iListCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchSirenEnable> res=" + e.toString());
                        iListCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    @Override
    public void switchWhiteLightEnable(String ddns, String uid, boolean isEnable, IResultCallback iListCallback) {
        JSONObject paramData = new JSONObject();
        int enable = isEnable ? 1 : 0;
        try {
            paramData.put("white_light", enable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "white_light", paramData);

        ZtLog.getInstance().d(TAG, "<switchWhiteLightEnable> ddnsHost=" + ddns + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddns, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<switchWhiteLightEnable> res=" + ipcTransmitForGetRes.toString());
                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                iListCallback.onSuccess();
                            } else {
                                iListCallback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            iListCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            iListCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchWhiteLightEnable> res=" + e.toString());
                        iListCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getBatteryStatus(String uid, IBatteryStatusCallback iListCallback) {
        ZtLog.getInstance().d(TAG, "<getBatteryStatus> uid=" + uid);
        getUploadParam(uid, new String[]{"battery_level", "battery_status"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam) {
                ZtLog.getInstance().d(TAG, "<getBatteryStatus> res=" + deviceUploadParam.toString());
                int batteryLeven = deviceUploadParam.getBattery_level();
                int batteryStatus = deviceUploadParam.getBattery_status();

                // The model is built from the two fields in the order level, status.
                iListCallback.onSuccess(new BatteryStatusModel(batteryLeven, batteryStatus));
            }

            @Override
            public void onError(int code, String msg) {
                ZtLog.getInstance().d(TAG, "<getBatteryStatus> cod=" + code + ", error=" + msg);
                iListCallback.onError(code, msg);
            }
        });
    }

    @Override
    public void getBatteryAndSingleStatus(String uid, int deviceType, IBatteryAndSingleStatusCallback iListCallback) {
        ZtLog.getInstance().d(TAG, "<getBatteryAndSingleStatus> uid=" + uid + ",deviceType=" + deviceType);
        // deviceType 1 reads the wifi strength, any other type the cellular signal strength
        getUploadParam(uid, deviceType == 1 ?
                new String[]{"battery_level", "battery_status", "wifi_strength"} :
                new String[]{"battery_level", "battery_status", "signal_strength"},
                new IDeviceUploadParamCallback() {
                    @Override
                    public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam) {
                        ZtLog.getInstance().d(TAG, "<getBatteryAndSingleStatus> res=" + deviceUploadParam.toString());
                        int signal = deviceType == 1 ? deviceUploadParam.getWifi_strength() : deviceUploadParam.getSignal_strength();
                        int batteryLeven = deviceUploadParam.getBattery_level();
                        int batteryStatus = deviceUploadParam.getBattery_status();
                        iListCallback.onSuccess(new BatteryAndSingleStatusModel(signal, batteryLeven, batteryStatus));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ZtLog.getInstance().d(TAG, "<getBatteryAndSingleStatus> cod=" + code + ", error=" + msg);
                        iListCallback.onError(code, msg);
                    }
                });
    }

    @Override
    public void setNetworkReConnection(String ddns, String uid, int value, IResultCallback iListCallback) {
        JSONObject paramData = new JSONObject();
        try {
            paramData.put("network_reconnect_time", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "network_reconnect_time", paramData);

        ZtLog.getInstance().d(TAG, "<setNetworkReConnection> ddnsHost=" + ddns + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddns, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setNetworkReConnection> res=" + ipcTransmitForGetRes.toString());
                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                iListCallback.onSuccess();
                            } else {
                                iListCallback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            iListCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            iListCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setNetworkReConnection> res=" + e.toString());
                        iListCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraResolution(String ddns, String uid, int value, IResultCallback iListCallback) {
        JSONObject paramData = new JSONObject();
        try {
            paramData.put("change_resolution", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "change_resolution", paramData);

        ZtLog.getInstance().d(TAG, "<setCameraResolution> ddnsHost=" + ddns + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddns, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraResolution> res=" + ipcTransmitForGetRes.toString());
                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                iListCallback.onSuccess();
                            } else {
                                iListCallback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            iListCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            iListCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraResolution> res=" + e.toString());
                        iListCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setRecordePlaybackSpeed(String ddns, String uid, String s, IResultCallback iListCallback) {
        JSONObject paramData = new JSONObject();
        try {
            paramData.put("recorde_playback_speed", s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "recorde_playback_speed", paramData);

        ZtLog.getInstance().d(TAG, "<setRecordePlaybackSpeed> ddnsHost=" + ddns + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddns, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setRecordePlaybackSpeed> res=" + ipcTransmitForGetRes.toString());
                        if (ipcTransmitForGetRes.getResult() == 1) {
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                iListCallback.onSuccess();
                            } else {
                                iListCallback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        } else if (ipcTransmitForGetRes.getResult() == 2) {
                            iListCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            iListCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setRecordePlaybackSpeed> res=" + e.toString());
                        iListCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getDevicePresetList(IDevicePresetListCallback iDevicePresetListCallback) {
        ZtLog.getInstance().d(TAG, "<getDevicePresetList> uid=" + mCameraModel.getUid());

        PlatformManager.getRequestService().getPresetPointList(mCameraModel.getUid())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetPresetPointListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetPresetPointListRes getPresetListRes) {
                        ZtLog.getInstance().d(TAG, "<getDevicePresetList> res=" + getPresetListRes.toString());
                        if (getPresetListRes.getCode() == 200) {
                            iDevicePresetListCallback.onSuccess(getPresetListRes.getData());
                        } else {
                            iDevicePresetListCallback.onError(getPresetListRes.getCode() ,getPresetListRes.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getDevicePresetList> res=" + e.toString());
                        iDevicePresetListCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateDevicePresetName(int index, String name, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<updateDevicePresetName> uid="+mCameraModel.getUid()+"name="+name+"index="+index);
        PlatformManager.getRequestService()
                .updatePresetPointName(new UpdatePresetPointNameReq(mCameraModel.getUid(),name,index))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdatePresetPointNameRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(UpdatePresetPointNameRes res) {
                        ZtLog.getInstance().d(TAG, "<updateDevicePresetName> res="+res.toString());
                        if(res.getCode()==200){
                            callback.onSuccess();
                        }else{
                            callback.onError(res.getCode(),res.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<updateDevicePresetName> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateDevicePresetIsDefault(int index,int isDefault, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<updateDevicePresetIsDefault> uid="+mCameraModel.getUid()+"isDefault="+isDefault+"index="+index);
        PlatformManager.getRequestService()
                .updateDefaultPresetPoint(new UpdateDefaultPresetPointReq(mCameraModel.getUid(),index,isDefault))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateDefaultPresetPointRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(UpdateDefaultPresetPointRes res) {
                        ZtLog.getInstance().d(TAG, "<updateDevicePresetIsDefault> res="+res.toString());
                        if(res.getCode()==200){
                            callback.onSuccess();
                        }else{
                            callback.onError(res.getCode(),res.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<updateDevicePresetIsDefault> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void saveDevicePreset(ScaleTextureView mTextureView, int index, String name, String absolutePath, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<saveDevicePreset> uid="+mCameraModel.getUid()+"index="+index+"name="+name+"fileName="+absolutePath);
        if(index<1||index>6){
            callback.onError(-1,"超出范围{1、2、3、4、5、6}");
            return;
        }
        if(mTextureView==null){
            callback.onError(-2,"ScaleTextureView is null");
            return;
        }
        // status 2: camera connected
        if(mMediaFetch==null||mMediaFetch.QueryCameraStatus()!= 2){
            callback.onError(-3,"相机为null或相机未连接");
            return;
        }
        // Copies the current frame shown in the view; a view without a frame yields null.
        Bitmap bitmap = mTextureView.getBitmap();
        if(bitmap==null){
            callback.onError(-4,"获取收藏点图片失败");
            return;
        }
        int originalW = bitmap.getWidth();
        int originalH = bitmap.getHeight();
        // Wider frames are scaled to width 160 keeping the aspect ratio with integer division.
        // Example: 1920x1080 becomes 160x90; 1280x721 gives 160*721/1280 = 90 after truncation.
        if(originalW>160){
            Bitmap bitmap1 = ImageUtils.compressByScale(bitmap, 160, 160 * originalH / originalW);
            boolean saveCb = ImageUtils.save(bitmap1, absolutePath, Bitmap.CompressFormat.JPEG);
            if (!saveCb) {
                callback.onError(-5,"获取收藏点图片失败");
                return;
            }
        }else{
            boolean saveCb = ImageUtils.save(bitmap, absolutePath, Bitmap.CompressFormat.JPEG);
            if (!saveCb) {
                callback.onError(-5,"获取收藏点图片失败");
                return;
            }
        }

        // preSet must return 1 for the upload to start.
        int cb = mMediaFetch.preSet(index);//相机添加预置位
        if(cb!=1){
            callback.onError(-6,"相机添加预置位失败");
            return ;
        }

        // The saved file is uploaded as the multipart part "file" with its own name; uid, name and
        // index go as plain-text parts.
        File file = new File(absolutePath);
        // 创建RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/*"));
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody object1 =
                RequestBody.create(MediaType.parse("multipart/form-data"), mCameraModel.getUid());
        RequestBody object2 =
                RequestBody.create(MediaType.parse("multipart/form-data"), name);
        RequestBody object3 =
                RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(index));
        PlatformManager.getRequestService()
                .addPresetPoint(object1,object2,object3,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddPresetPointRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(AddPresetPointRes res) {
                        ZtLog.getInstance().d(TAG, "<saveDevicePreset> res="+res.toString());
                        if(res.getCode()==200){
                            callback.onSuccess();
                        }else{
                            callback.onError(res.getCode(),res.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<saveDevicePreset> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }
                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void deleteDevicePreset(int index, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<deleteDevicePreset> uid="+mCameraModel.getUid()+"index="+index);
        PlatformManager.getRequestService()
                .deletePresetPoint(new DeletePresetPointReq(mCameraModel.getUid(),index))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeletePresetPointRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(DeletePresetPointRes res) {
                        ZtLog.getInstance().d(TAG, "<deleteDevicePreset> res="+res.toString());
                        if(res.getCode()==200){
                            // This runs on the main thread without the connection check that preGo
                            // and saveDevicePreset make. If mMediaFetch is not set when the
                            // platform answers, the camera step counts as failed.
                            int cb = mMediaFetch != null ? mMediaFetch.preDel(index) : 0;
                            if(cb==1){
                                callback.onSuccess();
                            }else{
                                callback.onError(11141511,"");
                            }
                        }else{
                            callback.onError(res.getCode(),res.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<deleteDevicePreset> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void preGo(int index, IResultCallback callback) {
        // Same 1..6 range and connection checks as saveDevicePreset; preGo must return 1, else -3.
        if(index<1||index>6){
            callback.onError(-1,"超出范围{1、2、3、4、5、6}");
            return;
        }
        // status 2: camera connected
        if(mMediaFetch==null||mMediaFetch.QueryCameraStatus()!= 2){
            callback.onError(-2,"相机为null或相机未连接");
            return;
        }
        int cb = mMediaFetch.preGo(index);//相机移动到预置位
        if(cb==1){
            callback.onSuccess();
        }else{
            callback.onError(-3,"相机移动到预置位失败");
        }
    }

    @Override
    public void getBasicFunctionsStatus(String uid, IBaseicFunctonsStatusCallback callback) {
        String[] tagName = new String[]{"video_flip","video_watermark","dev_dormancy",
                "anti_flicker","dev_volume","dev_indicator","battery_model",
                "dev_dormancy_timeout","nightvision_mode","battery_level"};
        ZtLog.getInstance().d(TAG, "<getBasicFunctionsStatus> uid=" + uid);
        getUploadParam(uid, tagName, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getBasicFunctionsStatus> res=" + res);
                int video_flip = res.getVideo_flip();
                int video_watermark = res.getVideo_watermark();
                int dev_dormancy = res.getDev_dormancy();
                int anti_flicker = res.getAnti_flicker();
                int dev_volume = res.getDev_volume();
                int dev_indicator = res.getDev_indicator();
                int battery_model = res.getBattery_model();
                int dev_dormancy_timeout = res.getDev_dormancy_timeout();
                int nightvision_mode = res.getNightvision_mode();
                int battery_level = res.getBattery_level();
                callback.onSuccess(new BasicFunctionsStatusModel(video_flip, video_watermark, dev_dormancy, anti_flicker, dev_volume, dev_indicator, battery_model, dev_dormancy_timeout, nightvision_mode, battery_level));
            }
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getBasicFunctionsStatus> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });


    }

    @Override
    public void switchCameraDirection(String ddns, String uid, boolean isClockwise180d, IResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        int value = isClockwise180d?180:0;
        try {
            jsonObject.put("video_flip", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmd = getIpcTransmitForGetJsonStr("set", "video_flip", jsonObject);
        ZtLog.getInstance().d(TAG, "<switchCameraDirection> ddnsHost="+ddns+ "uid=" + uid + "ipcTransmitForGetJsonStr=" + cmd);
        PlatformManager.getRequestService().ipcTransmitForGet(ddns, uid, "transdata", cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraDirection> res="+res.toString());
                        if(res.getResult()==1){
                            if(res.getMsg().getCode()==0){
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else if(res.getResult()==2){
                            callback.onError(10141399,"设备唤醒中，请稍后重试");
                        }else{
                            callback.onError(10141337,"设备离线，请稍后重试");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraDirection> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void switchCameraTimeWaterMarking(String ddns, String uid, boolean isOpend, IResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        int value = isOpend?1:0;
        try {
            jsonObject.put("video_watermark", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmd = getIpcTransmitForGetJsonStr("set", "video_watermark", jsonObject);
        ZtLog.getInstance().d(TAG, "<switchCameraTimeWaterMarking> ddnsHost="+ddns+ "uid=" + uid + "ipcTransmitForGetJsonStr=" + cmd);
        PlatformManager.getRequestService().ipcTransmitForGet(ddns, uid, "transdata", cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraTimeWaterMarking> res="+res.toString());
                        if(res.getResult()==1){
                            if(res.getMsg().getCode()==0){
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else if(res.getResult()==2){
                            callback.onError(10141399,"设备唤醒中，请稍后重试");
                        }else{
                            callback.onError(10141337,"设备离线，请稍后重试");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraTimeWaterMarking> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void switchCameraPrivacyModel(String ddns, String uid, boolean isOpend, IResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        int value = isOpend?1:0;
        try {
            jsonObject.put("dev_dormancy", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmd = getIpcTransmitForGetJsonStr("set", "dev_dormancy", jsonObject);
        ZtLog.getInstance().d(TAG, "<switchCameraPrivacyModel> ddnsHost="+ddns+ "uid=" + uid + "ipcTransmitForGetJsonStr=" + cmd);
        PlatformManager.getRequestService().ipcTransmitForGet(ddns, uid, "transdata", cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraPrivacyModel> res="+res.toString());
                        if(res.getResult()==1){
                            if(res.getMsg().getCode()==0){
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else if(res.getResult()==2){
                            callback.onError(10141399,"设备唤醒中，请稍后重试");
                        }else{
                            callback.onError(10141337,"设备离线，请稍后重试");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraPrivacyModel> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraAntiFlicker(String ddns, String uid, int antiFlicker, IResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        int value = antiFlicker;
        try {
            jsonObject.put("anti_flicker", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmd = getIpcTransmitForGetJsonStr("set", "anti_flicker", jsonObject);
        ZtLog.getInstance().d(TAG, "<setCameraAntiFlicker> ddnsHost="+ddns+ "uid=" + uid + "ipcTransmitForGetJsonStr=" + cmd);
        PlatformManager.getRequestService().ipcTransmitForGet(ddns, uid, "transdata", cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraAntiFlicker> res="+res.toString());
                        if(res.getResult()==1){
                            if(res.getMsg().getCode()==0){
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, res.getMsg().getMessage());
                            }
                        }else if(res.getResult()==2){
                            callback.onError(10141399,"设备唤醒中，请稍后重试");
                        }else{
                            callback.onError(10141337,"设备离线，请稍后重试");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraAntiFlicker> res="+e.toString());
                        callback.onError(10191010, e.toString());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraVolume(String ddnsHost, String uid, int volume, IResultCallback callback) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("dev_volume", volume);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "dev_volume", jsonParam);
        ZtLog.getInstance().d(TAG, "<setCameraVolume> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setCameraVolume> res=" + response.toString());
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, response.getMsg().getMessage());
                            }
                        } else if (response.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraVolume> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getCameraVolume(String ddnsHost, String uid, IResultCallback callback) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("dev_volume", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("get", "dev_volume", jsonParam);
        ZtLog.getInstance().d(TAG, "<getCameraVolume> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<getCameraVolume> res=" + response.toString());
                        // As for the set, only result 1 with msg.code 0 counts as success. The
                        // callback carries no payload, so no volume value reaches the caller.
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, response.getMsg().getMessage());
                            }
                        } else if (response.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getCameraVolume> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void switchIndicatorEnable(String ddnsHost, String uid, boolean isEnable, IResultCallback callback) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("dev_indicator", isEnable ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "dev_indicator", jsonParam);
        ZtLog.getInstance().d(TAG, "<switchIndicatorEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<switchIndicatorEnable> res=" + response.toString());
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, response.getMsg().getMessage());
                            }
                        } else if (response.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchIndicatorEnable> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void switchScreenEnable(String ddnsHost, String uid, boolean isEnable, IResultCallback callback) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("screen_status", isEnable ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "screen_status", jsonParam);
        ZtLog.getInstance().d(TAG, "<switchScreenEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<switchScreenEnable> res=" + response.toString());
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, response.getMsg().getMessage());
                            }
                        } else if (response.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchScreenEnable> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void setBatteryModel(String ddnsHost, String uid, int batteryModel, IResultCallback callback) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("battery_model", batteryModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "battery_model", jsonParam);
        ZtLog.getInstance().d(TAG, "<setBatteryModel> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setBatteryModel> res=" + response.toString());
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, response.getMsg().getMessage());
                            }
                        } else if (response.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setBatteryModel> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void setDevDormancyTimeout(String ddnsHost, String uid, int timeOut, IResultCallback callback) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("dev_dormancy_timeout", timeOut);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "dev_dormancy_timeout", jsonParam);
        ZtLog.getInstance().d(TAG, "<setDevDormancyTimeout> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setDevDormancyTimeout> res=" + response.toString());
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, response.getMsg().getMessage());
                            }
                        } else if (response.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setDevDormancyTimeout> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void setCameraPtzCalibration(String ddnsHost, String uid, IResultCallback callback) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("auto_calibration", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "auto_calibration", jsonParam);
        ZtLog.getInstance().d(TAG, "<setCameraPtzCalibration> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setCameraPtzCalibration> res=" + response.toString());
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, response.getMsg().getMessage());
                            }
                        } else if (response.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraPtzCalibration> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void setCameraNightVisionMode(String ddnsHost, String uid, int nightVisionMode, IResultCallback callback) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("nightvision_mode", nightVisionMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "nightvision_mode", jsonParam);
        ZtLog.getInstance().d(TAG, "<setCameraNightVisionMode> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setCameraNightVisionMode> res=" + response.toString());
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, response.getMsg().getMessage());
                            }
                        } else if (response.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraNightVisionMode> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void setCameraTimeOffset(String ddnsHost, String uid, int timeOffset, IResultCallback callback) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("time_offset", timeOffset);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "time_offset", jsonParam);
        ZtLog.getInstance().d(TAG, "<setCameraTimeOffset> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes response) {
                        ZtLog.getInstance().d(TAG, "<setCameraTimeOffset> res=" + response.toString());
                        if (response.getResult() == 1) {
                            if (response.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, response.getMsg().getMessage());
                            }
                        } else if (response.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraTimeOffset> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getMotionAndPersonDetectStatus(String uid, IMotionAndPersonDetectStatusCallback callback) {
        String[] paramKey = {"motion_detect", "motion_sensitivity", "alerts_interval", "person_detect", "person_detect_sensitivity",
                "motion_track", "sound_light_alerts_enable", "sound_light_alerts_mode"};
        ZtLog.getInstance().d(TAG, "<getMotionAndPersonDetectStatus> uid=" + uid);
        getUploadParam(uid, paramKey, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getMotionAndPersonDetectStatus> res=" + res);
                int motion_detect = res.getMotion_detect();
                int motion_sensitivity = res.getMotion_sensitivity();
                int alerts_interval = res.getAlerts_interval();
                int person_detect = res.getPerson_detect();
                int person_detect_sensitivity = res.getPerson_detect_sensitivity();
                int motion_track = res.getMotion_track();
                int sound_light_alerts_enable = res.getSound_light_alerts_enable();
                int sound_light_alerts_mode = res.getSound_light_alerts_mode();
                MotionAndPersonDetectStatusModel deviceParam =
                        new MotionAndPersonDetectStatusModel(
                                motion_detect, motion_sensitivity, alerts_interval, person_detect,
                                person_detect_sensitivity, motion_track, sound_light_alerts_enable, sound_light_alerts_mode);
                callback.onSuccess(deviceParam);
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getMotionAndPersonDetectStatus> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void switchCameraMotionDetect(String ddnsHost, final String uid, boolean enable, final IResultCallback callback) {
        JSONObject jsonParam = new JSONObject();
        int detectEnable = enable ? 1 : 0;
        try {
            jsonParam.put("motion_detect", detectEnable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "motion_detect", jsonParam);
        ZtLog.getInstance().d(TAG, "<switchCameraMotionDetect> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraMotionDetect> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {//操作成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());//操作失败
                            }
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraMotionDetect> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraMotionSensitivity(String ddnsHost, final String uid, int sensitivity, final IResultCallback callback) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("motion_sensitivity", sensitivity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "motion_sensitivity", jsonParam);
        ZtLog.getInstance().d(TAG, "<setCameraMotionSensitivity> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraMotionSensitivity> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {//操作成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());//操作失败
                            }
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraMotionSensitivity> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraAlertsInterval(String ddnsHost, final String uid, int alertsInterval, final IResultCallback callback) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("alerts_interval", alertsInterval);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "alerts_interval", jsonParam);
        ZtLog.getInstance().d(TAG, "<setCameraAlertsInterval> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraAlertsInterval> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {//操作成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());//操作失败
                            }
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraAlertsInterval> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void switchPersonDetect(String ddnsHost, final String uid, boolean enable, final IResultCallback callback) {
        JSONObject jsonParam = new JSONObject();
        int detectEnable = enable ? 1 : 0;
        try {
            jsonParam.put("person_detect", detectEnable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "person_detect", jsonParam);
        ZtLog.getInstance().d(TAG, "<switchPersonDetect> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchPersonDetect> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {//操作成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());//操作失败
                            }
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchPersonDetect> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraPersonDetectSensitivity(String ddnsHost, final String uid, int sensitivity, final IResultCallback callback) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("person_detect_sensitivity", sensitivity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "person_detect_sensitivity", jsonParam);
        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {//操作成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());//操作失败
                            }
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void switchCameraMotionTrack(String ddnsHost, final String uid, boolean enable, final IResultCallback callback) {
        JSONObject jsonParam = new JSONObject();
        int motionTrackEnable = enable ? 1 : 0;
        try {
            jsonParam.put("motion_track", motionTrackEnable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "motion_track", jsonParam);
        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {//操作成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());//操作失败
                            }
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraPersonDetectSensitivity> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void switchCameraSoundLightAlertsEnable(String ddnsHost, final String uid, boolean enable, final IResultCallback callback) {

        JSONObject jsonParam = new JSONObject();
        int detectEnable = enable ? 1 : 0;
        try {
            jsonParam.put("sound_light_alerts_enable", detectEnable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sound_light_alerts_enable", jsonParam);
        ZtLog.getInstance().d(TAG, "<switchCameraSoundLightAlertsEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraSoundLightAlertsEnable> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {//操作成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());//操作失败
                            }
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraSoundLightAlertsEnable> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraSoundLightAlertsMode(String ddnsHost, final String uid, int alertsMode, final IResultCallback callback) {

        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("sound_light_alerts_mode", alertsMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sound_light_alerts_mode", jsonParam);
        ZtLog.getInstance().d(TAG, "<setCameraSoundLightAlertsMode> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraSoundLightAlertsMode> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {//操作成功
                                callback.onSuccess();
                            } else {
                                callback.onError(10191011, res.getMsg().getMessage());//操作失败
                            }
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraSoundLightAlertsMode> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getBatteryAndCruiseStatus(String uid, final IBatteryAndCruiseStatusCallback iListCallback) {
        String[] keys = {"cruise", "correction_voltage", "battery_level"};
        ZtLog.getInstance().d(TAG, "<getBatteryAndCruiseStatus> uid=" + uid);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam model) {

                ZtLog.getInstance().d(TAG, "<getBatteryAndCruiseStatus> res=" + model);

                int cruiseEnable = model.getCruise().getCruise_enable();
                int cruisePattern = model.getCruise().getCruise_mode();
                int cruiseTime = model.getCruise().getCruise_time_mode();
                String startCruiseTime = model.getCruise().getCruise_time_start();
                String endCruiseTime = model.getCruise().getCruise_time_end();
                int battery_level = model.getBattery_level();

                iListCallback.onSuccess(new BatteryAndCruiseStatusModel(cruiseEnable, cruisePattern, cruiseTime,
                        startCruiseTime, endCruiseTime, battery_level));
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndCruiseStatus> cod=" + code + ", error=" + error);
                iListCallback.onError(code, error);
            }
        });
    }

    @Override
    public void switchCameraCruiseEnable(final String ddnsHost, final String uid, final boolean isOpen, final IResultCallback callback) {

        getBatteryAndCruiseStatus(uid, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable getBatteryAndCruiseStatus> batteryAndCruiseStatusModel=" + batteryAndCruiseStatusModel);
                setCameraCruiseData(ddnsHost, uid, isOpen, batteryAndCruiseStatusModel.getStartCruiseTime(),
                        batteryAndCruiseStatusModel.getEndCruiseTime(),
                        batteryAndCruiseStatusModel.getIsCruisePattern(),
                        batteryAndCruiseStatusModel.getIsCruiseTime(), new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                //success
                                callback.onSuccess();
                                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable > success");
                            }

                            @Override
                            public void onError(int code, String error) {
                                //fail
                                callback.onError(code, error);
                                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable > code=" + code + ", error=" + error);
                            }
                        });
            }

            @Override
            public void onError(int code, String error) {
                //fail
                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable getBatteryAndCruiseStatus> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });

    }

    @Override
    public void setCameraCruiseMode(final String ddnsHost, final String uid, final int cruiseMode, final IResultCallback callback) {

        getBatteryAndCruiseStatus(uid, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG, "<setCameraCruiseMode getBatteryAndCruiseStatus> batteryAndCruiseStatusModel=" + batteryAndCruiseStatusModel);
                setCameraCruiseData(ddnsHost, uid, true, batteryAndCruiseStatusModel.getStartCruiseTime(),
                        batteryAndCruiseStatusModel.getEndCruiseTime(),
                        cruiseMode,
                        batteryAndCruiseStatusModel.getIsCruiseTime(), new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                //success
                                callback.onSuccess();
                                ZtLog.getInstance().d(TAG, "<setCameraCruiseMode > success");
                            }

                            @Override
                            public void onError(int code, String error) {
                                //fail
                                callback.onError(code, error);
                                ZtLog.getInstance().d(TAG, "<setCameraCruiseMode > code=" + code + ", error=" + error);
                            }
                        });
            }

            @Override
            public void onError(int code, String error) {
                //fail
                ZtLog.getInstance().d(TAG, "<setCameraCruiseMode getBatteryAndCruiseStatus> code=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });

    }

    /**
     * 设置摄像机巡航时间循环模式
     * @param ddnsHost ddns地址
     * @param uid 设备id
     * @param cruiseTimeMode 循环模式
     * @param callback
     */
    @Override
    public void setCameraCruiseTimeMode(String ddnsHost, String uid, int cruiseTimeMode, IResultCallback callback) {
        // Reads the current settings and resends them with the new time mode; enable is sent as
        // true.
        getBatteryAndCruiseStatus(uid, new IBatteryAndCruiseStatusCallback() {

            @Override
            public void onSuccess(BatteryAndCruiseStatusModel model) {
                ZtLog.getInstance().d(TAG, "<setCameraCruiseTimeMode getBatteryAndCruiseStatus> batteryAndCruiseStatusModel=" + model);
                setCameraCruiseData(ddnsHost, uid, true , model.getStartCruiseTime(),
                    model.getEndCruiseTime(), model.getIsCruisePattern(), cruiseTimeMode, new IResultCallback(){

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        ZtLog.getInstance().d(TAG, "<setCameraCruiseTimeMode > success");
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        callback.onError(code, errorMsg);
                        ZtLog.getInstance().d(TAG, "<setCameraCruiseTimeMode > code=" + code + ", error=" + errorMsg);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                ZtLog.getInstance().d(TAG, "<setCameraCruiseTimeMode getBatteryAndCruiseStatus> cod=" + code + ", error=" + errorMsg);
                callback.onError(code, errorMsg);
            }
        });
    }

    /**
     * 设置摄像机巡航时间
     * @param ddnsHost ddns地址
     * @param uid 设备id
     * @param cruiseStartTime 巡航起始时间
     * @param cruiseEndTime 巡航结束时间
     * @param callback
     */
    @Override
    public void setCameraCruiseTime(String ddnsHost, String uid, String cruiseStartTime, String cruiseEndTime, IResultCallback callback) {
        // Reads the current settings and resends them with the new start and end times; enable is
        // sent as true.
        getBatteryAndCruiseStatus(uid, new IBatteryAndCruiseStatusCallback() {

            @Override
            public void onSuccess(BatteryAndCruiseStatusModel model) {
                ZtLog.getInstance().d(TAG, "<setCameraCruiseTime getBatteryAndCruiseStatus> batteryAndCruiseStatusModel=" + model);
                setCameraCruiseData(ddnsHost, uid, true , cruiseStartTime,
                        cruiseEndTime, model.getIsCruisePattern(), model.getIsCruiseTime(), new IResultCallback(){

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        ZtLog.getInstance().d(TAG, "<setCameraCruiseTime > success");
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        callback.onError(code, errorMsg);
                        ZtLog.getInstance().d(TAG, "<setCameraCruiseTime > code=" + code + ", error=" + errorMsg);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                ZtLog.getInstance().d(TAG, "<setCameraCruiseTime getBatteryAndCruiseStatus> cod=" + code + ", error=" + errorMsg);
                callback.onError(code, errorMsg);
            }
        });
    }

    /**
     * 设置摄像机巡航参数
     * @param ddnsHost ddns地址
     * @param uid 设备id
     * @param enable 巡航开关
     * @param cruiseStartTime 巡航起始时间
     * @param cruiseEndTime 巡航结束时间
     * @param cruiseMode 巡航模式
     * @param cruiseTimeMode 循环模式
     * @param callback
     */
    @Override
    public void setCameraCruiseData(String ddnsHost, String uid, boolean enable, String cruiseStartTime, String cruiseEndTime, int cruiseMode, int cruiseTimeMode,
                                    IResultCallback callback) {
        // All five cruise fields are always sent together, with enable as 1 or 0 and the times as
        // strings.
        JSONObject nestedJson = new JSONObject();
        try {
            nestedJson.put("cruise_enable", enable ? 1 : 0);
            nestedJson.put("cruise_time_start", cruiseStartTime);
            nestedJson.put("cruise_time_end", cruiseEndTime);
            nestedJson.put("cruise_mode", cruiseMode);
            nestedJson.put("cruise_time_mode", cruiseTimeMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The four-argument form wraps the object under its type, giving
        // {"method":"set","type":"cruise","data":{"cruise":{...}}}.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "cruise", nestedJson,true);
        ZtLog.getInstance().d(TAG, "<setCameraCruiseData> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata",  ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraCruiseData> res=" + ipcTransmitForGetRes.toString());
                        // Same result mapping as setCameraForceIframe; the wake and offline
                        // messages are written as escaped text here.
                        if(ipcTransmitForGetRes.getResult() == 1){
                            if(ipcTransmitForGetRes.getMsg().getCode() == 0){
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        }else if(ipcTransmitForGetRes.getResult() == 2){
                            callback.onError(10141399, "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }else {
                            callback.onError(10141337, "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraCruiseData> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置取消呼叫
     * @param ddnsHost ddns地址
     * @param uid 设备id
     * @param callback
     */
    @Override
    public void setCancelCall(String ddnsHost, String uid, IResultCallback callback) {
        // Sends cancel_call 1 as a trigger; same result mapping.
        JSONObject nestedJson = new JSONObject();
        try {
            nestedJson.put("cancel_call", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "cancel_call", nestedJson);
        ZtLog.getInstance().d(TAG, "<setCancelCall> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata",  ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCancelCall> res=" + ipcTransmitForGetRes.toString());
                        if(ipcTransmitForGetRes.getResult() == 1){
                            if(ipcTransmitForGetRes.getMsg().getCode() == 0){
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        }else if(ipcTransmitForGetRes.getResult() == 2){
                            callback.onError(10141399, "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }else {
                            callback.onError(10141337, "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCancelCall> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取摄像机sd卡状态和存储模式
     * @param uid 设备id
     * @param callback
     */
    @Override
    public void getCameraSdStatusAndSdStorageMode(String uid, ICameraSDStatusAndSdStorageModelCallback callback) {
        // Requests four SD keys; the model gets status, mode, total MB and free MB in that order.
        String[] keys = {"sd_storage_mode", "sd_status", "sd_total_size_mb", "sd_free_size_mb"};
        ZtLog.getInstance().d(TAG, "<getCameraSdStatusAndSdStorageMode> uid=" + uid);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam) {
                ZtLog.getInstance().d(TAG, "<getCameraSdStatusAndSdStorageMode> res=" + deviceUploadParam);
                int sdStatus = deviceUploadParam.getSd_status();
                int sdStorageMode = deviceUploadParam.getSd_storage_mode();
                callback.onSuccess(new CameraSDStatusAndSdStorageModel(sdStatus, sdStorageMode, deviceUploadParam.getSd_total_size_mb(), deviceUploadParam.getSd_free_size_mb()));
            }

            @Override
            public void onError(int code, String errorMsg) {
                ZtLog.getInstance().d(TAG, "<getCameraSdStatusAndSdStorageMode> cod=" + code + ", error=" + errorMsg);
                callback.onError(code, errorMsg);
            }
        });
    }

    /**
     * 打开或关闭摄像机sd卡存储
     * @param ddnsHost ddns地址
     * @param uid 设备id
     * @param enable 开关
     * @param callback
     */
    @Override
    public void switchCameraSdStorageEnable(String ddnsHost, String uid, boolean enable, IResultCallback callback) {
        JSONObject nestedJson = new JSONObject();
        //开启时存储模式为2，关闭时为1
        int mode = enable ? 2 : 1;
        try {
            nestedJson.put("sd_storage_mode", mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same key as setCameraSdStorageMode; this is the on/off form that picks mode 2 or 1.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sd_storage_mode", nestedJson);
        ZtLog.getInstance().d(TAG, "<switchCameraSdStorageEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata",  ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<switchCameraSdStorageEnable> res=" + ipcTransmitForGetRes.toString());
                        if(ipcTransmitForGetRes.getResult() == 1){
                            if(ipcTransmitForGetRes.getMsg().getCode() == 0){
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        }else if(ipcTransmitForGetRes.getResult() == 2){
                            callback.onError(10141399, "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }else {
                            callback.onError(10141337, "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraSdStorageEnable> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置设备sd卡存储模式
     * @param ddnsHost ddns地址
     * @param uid 设备id
     * @param mode 存储模式
     * @param callback
     */
    @Override
    public void setCameraSdStorageMode(String ddnsHost, String uid, int mode, IResultCallback callback) {
        // The mode is sent unchanged as sd_storage_mode; same result mapping.
        JSONObject nestedJson = new JSONObject();
        try {
            nestedJson.put("sd_storage_mode", mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sd_storage_mode", nestedJson);
        ZtLog.getInstance().d(TAG, "<setCameraSdStorageMode> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata",  ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraSdStorageMode> res=" + ipcTransmitForGetRes.toString());
                        if(ipcTransmitForGetRes.getResult() == 1){
                            if(ipcTransmitForGetRes.getMsg().getCode() == 0){
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        }else if(ipcTransmitForGetRes.getResult() == 2){
                            callback.onError(10141399, "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }else {
                            callback.onError(10141337, "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraSdStorageMode> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 按月查询录像
     * @param ddnsHost ddns地址
     * @param uid 设备id
     * @param month 查询的月份
     * @param callback
     */
    @Override
    public void checkTheVideoByMonth(String ddnsHost, String uid, String month, IIntArrayListCallback callback) {
        // Uses method "get" with the month string; on success the list under
        // msg.data.queryrec_bymonth goes to the caller.
        JSONObject nestedJson = new JSONObject();
        try {
            nestedJson.put("queryrec_bymonth", month);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("get", "queryrec_bymonth", nestedJson);
        ZtLog.getInstance().d(TAG, "<checkTheVideoByMonth> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata",  ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<checkTheVideoByMonth> res=" + ipcTransmitForGetRes.toString());
                        if(ipcTransmitForGetRes.getResult() == 1){
                            if(ipcTransmitForGetRes.getMsg().getCode() == 0){
                                callback.onSuccess(ipcTransmitForGetRes.getMsg().getData().getQueryrec_bymonth());
                            }else{
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        }else if(ipcTransmitForGetRes.getResult() == 2){
                            callback.onError(10141399, "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }else {
                            callback.onError(10141337, "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<checkTheVideoByMonth> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 格式化摄像机sd卡
     * @param ddnsHost ddns地址
     * @param uid 设备id
     * @param callback
     */
    @Override
    public void setCameraSdFormat(String ddnsHost, String uid, IResultCallback callback) {
        // Sends sd_format 1 as a trigger; same result mapping.
        JSONObject nestedJson = new JSONObject();
        try {
            nestedJson.put("sd_format", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "sd_format", nestedJson);
        ZtLog.getInstance().d(TAG, "<setCameraSdFormat> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata",  ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraSdFormat> res=" + ipcTransmitForGetRes.toString());
                        if(ipcTransmitForGetRes.getResult() == 1){
                            if(ipcTransmitForGetRes.getMsg().getCode() == 0){
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        }else if(ipcTransmitForGetRes.getResult() == 2){
                            callback.onError(10141399, "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }else {
                            callback.onError(10141337, "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraSdFormat> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设备端查询自动维护状态
     * @param uid 设备id
     * @param callback
     */
    @Override
    public void getAutoMaintenanceStatus(String uid, IAutoMaintenanceStatusCallback callback) {
        // Reads the auto_maintenance block; all five fields come from that nested object.
        String[] keys = {"auto_maintenance"};
        ZtLog.getInstance().d(TAG, "<getAutoMaintenanceStatus> uid=" + uid);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam) {
                ZtLog.getInstance().d(TAG, "<getAutoMaintenanceStatus> res=" + deviceUploadParam);
                int autoMaintenanceEnable = deviceUploadParam.getAuto_maintenance().getEnable();
                String autoMaintenanceStartTime = deviceUploadParam.getAuto_maintenance().getStarttime();
                String autoMaintenanceEndTime = deviceUploadParam.getAuto_maintenance().getEndtime();
                int autoMaintenanceCycle = deviceUploadParam.getAuto_maintenance().getCycle();
                String autoMaintenanceLastTime = deviceUploadParam.getAuto_maintenance().getLasttime();
                callback.onSuccess(new AutoMaintenanceStatusModel(autoMaintenanceEnable, autoMaintenanceStartTime,autoMaintenanceEndTime, autoMaintenanceCycle, autoMaintenanceLastTime));
            }

            @Override
            public void onError(int code, String errorMsg) {
                ZtLog.getInstance().d(TAG, "<getAutoMaintenanceStatus> cod=" + code + ", error=" + errorMsg);
                callback.onError(code, errorMsg);
            }
        });
    }

    /**
     * 操作设备端自动维护开关
     * @param ddnsHost ddns地址
     * @param uid 设备id
     * @param enable 开关（开启时下发0，关闭时下发1）
     * @param startTime 自动维护开始时间
     * @param endTime 自动维护结束时间
     * @param cycle 循环周期
     * @param lastTime 最后一次运维时间
     * @param callback
     */
    @Override
    public void switchCameraAutoMaintenanceEnable(String ddnsHost, String uid, boolean enable, String startTime, String endTime, int cycle,
                                                  String lastTime, IResultCallback callback) {
        // The inner object already sits under "auto_maintenance", and the four-argument form wraps
        // it again, giving data {"auto_maintenance":{"auto_maintenance":{...}}}.
        JSONObject nestedJson = new JSONObject();
        JSONObject nestedJson2 = new JSONObject();
        try {
            nestedJson2.put("enable", enable? 0:1);
            nestedJson2.put("starttime", startTime);
            nestedJson2.put("endtime", endTime);
            nestedJson2.put("cycle", cycle);
            nestedJson2.put("lasttime", lastTime);
            nestedJson.put("auto_maintenance", nestedJson2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "auto_maintenance", nestedJson, true);
        ZtLog.getInstance().d(TAG, "<switchCameraAutoMaintenanceEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata",  ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<switchCameraAutoMaintenanceEnable> res=" + ipcTransmitForGetRes.toString());
                        if(ipcTransmitForGetRes.getResult() == 1){
                            if(ipcTransmitForGetRes.getMsg().getCode() == 0){
                                callback.onSuccess();
                            }else{
                                callback.onError(10191011, ipcTransmitForGetRes.getMsg().getMessage());
                            }
                        }else if(ipcTransmitForGetRes.getResult() == 2){
                            callback.onError(10141399, "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }else {
                            callback.onError(10141337, "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraAutoMaintenanceEnable> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 摄像头息屏倒计时能力-查询
     *
     * @param uid
     * @param callback
     */
    @Override
    public void getOffScreenCdStatus(String uid, IIntCallback callback) {
        // Reads off_screen_cd and passes the int unchanged.
        String[] keys = {"off_screen_cd"};
        ZtLog.getInstance().d(TAG, "<getOffScreenCd> uid=" + uid);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getOffScreenCd> res=" + res);
                int offScreenCd = res.getOff_screen_cd();
                callback.onSuccess(offScreenCd);
            }

            @Override
            public void onError(int code, String msg) {
                ZtLog.getInstance().d(TAG, "<getOffScreenCd> cod=" + code + ", error=" + msg);
                callback.onError(code, msg);
            }
        });
    }

    /**
     * 摄像头息屏倒计时能力-设置
     *
     * @param ddnsHost
     * @param uid
     * @param offScreenCd
     * @param resultCallback
     */
    @Override
    public void setCameraOffScreenCd(String ddnsHost, String uid, int offScreenCd, IResultCallback resultCallback) {
        // 拼装json
        JSONObject object = new JSONObject();
        // The countdown is sent unchanged as off_screen_cd; same result mapping.
        try {
            object.put("off_screen_cd", offScreenCd);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 开始请求服务器
        String action = "set";
        String jsonKey = "off_screen_cd";
        String jsonStr = getIpcTransmitForGetJsonStr(action, jsonKey, object);
        ZtLog.getInstance().d(TAG, "<setCameraOffScreenCd> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", jsonStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraOffScreenCd> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                resultCallback.onSuccess();
                            } else {
                                resultCallback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            resultCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            resultCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setCameraOffScreenCd> res=" + e.toString());
                        resultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 摄像头AI智能查询
     *
     * @param uid
     * @param callback
     */
    @Override
    public void getCameraAiStatus(String uid, IIntCallback callback) {
        // Reads SpeechRecognition and passes the int unchanged.
        String[] keys = {"SpeechRecognition"};
        ZtLog.getInstance().d(TAG, "<getCameraAiStatus> uid=" + uid);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getCameraAiStatus> res=" + res);
                int sirenEnable = res.getSpeechRecognition();
                callback.onSuccess(sirenEnable);
            }

            @Override
            public void onError(int code, String msg) {
                ZtLog.getInstance().d(TAG, "<getCameraAiStatus> code=" + code + ", error=" + msg);
                callback.onError(code, msg);
            }
        });
    }

    /**
     * 摄像头AI智能设置
     *
     * @param ddnsHost
     * @param uid
     * @param isOpen
     * @param resultCallback
     */
    @Override
    public void switchCameraAiEnable(String ddnsHost, String uid, boolean isOpen, IResultCallback resultCallback) {
        // 拼装json
        JSONObject object = new JSONObject();
        // true sends SpeechRecognition 1 and false 0; same result mapping, with log lines tagged
        // as siren.
        int sirenEnable = 0;
        if (isOpen) {
            sirenEnable = 1;
        }
        try {
            object.put("SpeechRecognition", sirenEnable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 开始请求服务器
        String action = "set";
        String jsonKey = "SpeechRecognition";
        String jsonStr = getIpcTransmitForGetJsonStr(action, jsonKey, object);
        ZtLog.getInstance().d(TAG, "<switchCameraAiEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", jsonStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchSirenEnable> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                resultCallback.onSuccess();
                            } else {
                                resultCallback.onError(10191011, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            resultCallback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            resultCallback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchSirenEnable> res=" + e.toString());
                        resultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 唤醒门铃
     *
     * @param ddnsHost
     * @param uid
     * @param callback
     */
    @Override
    public void wakeupBell(String ddnsHost, String uid, IResultCallback callback) {
        // The callback may be null, as it is when startPreStartRealPlayOrStartPlayRecord wakes a
        // device. Result 1 is success; any other result becomes the error code itself.
        ZtLog.getInstance().d(TAG, "<wakeupBell> ddnsHost=" + ddnsHost + "uid=" + uid);
        PlatformManager.getRequestService().wakeupBell(ddnsHost, uid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WakeupBellRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WakeupBellRes res) {
                        ZtLog.getInstance().d(TAG, "<wakeupBell> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        } else {
                            if (callback != null) {
                                callback.onError(res.getResult(), "唤醒失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<wakeupBell> res=" + e.toString());
                        if (callback != null) {
                            callback.onError(10191010, e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 后台远程保持低功耗设备存活
     *
     * @param ddnsHost
     * @param ipcId
     * @param callback
     */
    @Override
    public void keepAliveLowDevice(String ddnsHost, String ipcId, IResultCallback callback) {
        // Sends dev_low_power_keepalive 1. A device rejection is reported as 10191010 here, the
        // same code as a transport error; the _startKeepAlive loop reschedules on either.
        JSONObject object = new JSONObject();
        try {
            object.put("dev_low_power_keepalive", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String action = "set";
        String jsonKey = "dev_low_power_keepalive";
        String jsonStr = getIpcTransmitForGetJsonStr(action, jsonKey, object);
        ZtLog.getInstance().d(TAG, "<keepAliveLowDevice> ddnsHost=" + ddnsHost + "uid=" + ipcId + "ipcTransmitForGetJsonStr=" + jsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, ipcId, "transdata", jsonStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<keepAliveLowDevice> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191010, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<keepAliveLowDevice> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getBatteryAndPowerThresholdStatus(String uid, IBatteryAndPowerThresholdCallback callback) {
        String[] keys = {"battery_model", "low_power_threshold", "high_power_threshold"};
        ZtLog.getInstance().d(TAG, "<getBatteryAndPowerThresholdStatus> uid=" + uid);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndPowerThresholdStatus> res=" + res);
                int batteryModel = res.getBattery_model();
                int lowPowerThreshold = res.getLow_power_threshold();
                int highPowerThreshold = res.getHigh_power_threshold();
                callback.onSuccess(new BatteryAndPowerThresholdStatusModel(batteryModel, lowPowerThreshold, highPowerThreshold));
            }

            @Override
            public void onError(int code, String msg) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndPowerThresholdStatus> cod=" + code + ", error=" + msg);
                callback.onError(code, msg);
            }
        });
    }

    @Override
    public void setHighPowerThreshold(String ddnsHost, String uid, int highPowerTh, IResultCallback callback) {
        // 拼装json
        JSONObject object = new JSONObject();
        try {
            object.put("high_power_threshold", highPowerTh);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String action = "set";
        String jsonKey = "high_power_threshold";
        String jsonStr = getIpcTransmitForGetJsonStr(action, jsonKey, object);
        ZtLog.getInstance().d(TAG, "<setHighPowerThreshold> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", jsonStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setHighPowerThreshold> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191010, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setHighPowerThreshold> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void setLowPowerThreshold(String ddnsHost, String uid, int lowPowerTh, IResultCallback callback) {
        // 拼装json
        JSONObject object = new JSONObject();
        try {
            object.put("low_power_threshold", lowPowerTh);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String action = "set";
        String jsonKey = "low_power_threshold";
        String jsonStr = getIpcTransmitForGetJsonStr(action, jsonKey, object);
        ZtLog.getInstance().d(TAG, "<setLowPowerThreshold> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", jsonStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setLowPowerThreshold> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191010, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        } else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setLowPowerThreshold> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getPirStatus(String uid, IPirStatusCallback callback) {
        String[] keys = {"pir", "pir_sound_alerts_enable", "pir_sound_alerts_volume", "pir_light_alerts_enable", "motion_track", "battery_level"};
        ZtLog.getInstance().d(TAG, "<getPirStatus> uid=" + uid);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getPirStatus> res=" + res);
                PirData pirData = res.getPir();
                int pirSoundAlertsEnable = res.getPir_sound_alerts_enable();
                int pirSoundAlertsVolume = res.getPir_sound_alerts_volume();
                int pirLightAlertsEnable = res.getPir_light_alerts_enable();
                int motionTrackForPir = res.getMotion_track();
                int batteryLevelForPir = res.getBattery_level();
                callback.onSuccess(new PirStatusModel(pirData, pirSoundAlertsEnable, pirSoundAlertsVolume, pirLightAlertsEnable, motionTrackForPir, batteryLevelForPir));
            }

            @Override
            public void onError(int code, String msg) {
                ZtLog.getInstance().d(TAG, "<getPirStatus> cod=" + code + ", error=" + msg);
                callback.onError(code, msg);
            }
        });
    }

    @Override
    public void switchCameraPirEnable(String ddnsHost, String uid, boolean isOpen, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> ddnsHost=" + ddnsHost + ",uid=" + uid + ",isOpen=" + isOpen);
        // 需要先获取当前pir的设置（防区、灵敏度）
        String[] keys = {"pir"};
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable-->getUploadParam> res=" + res);
                // 拼装json
                ArrayList<DefenseModel> defenseModelList;
                // A missing scheme list is sent as an empty array.
                if (res.getPir().getPir_deployed_scheme() != null) {
                    defenseModelList = res.getPir().getPir_deployed_scheme();
                } else {
                    defenseModelList = new ArrayList<>();
                }
                JSONObject object = new JSONObject();
                JSONArray pirDeployedScheme = new JSONArray();
                try {
                    for (DefenseModel model : defenseModelList) {
                        JSONObject jsonObject = new JSONObject();
                        JSONArray week = new JSONArray();
                        jsonObject.put("id", (model.getId() == 0 ? defenseModelList.size() : model.getId()));
                        jsonObject.put("enable", model.getEnable());
                        // Week days are copied one by one into a new JSON array.
                        for (int i : model.getWeek()) {
                            week.put(i);
                        }
                        jsonObject.put("week", week);
                        jsonObject.put("time_start", model.getTime_start());
                        jsonObject.put("time_end", model.getTime_end());
                        pirDeployedScheme.put(jsonObject);
                    }
                    if (isOpen) {
                        object.put("pir_enable", 1);
                    } else {
                        object.put("pir_enable", 0);
                    }
                    if (res.getPir().getPir_sensitivity() == 0) {
                        object.put("pir_sensitivity", 3);
                    } else {
                        object.put("pir_sensitivity", res.getPir().getPir_sensitivity());
                    }
                    object.put("pir_deployed_scheme", pirDeployedScheme);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String action = "set";
                String jsonKey = "pir";
                // Wrapped under its type: data {"pir":{...}}; a device rejection gives 10191010.
                String jsonStr = getIpcTransmitForGetJsonStr(action, jsonKey, object, true);
                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + jsonStr);
                PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", jsonStr)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {
                                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> res=" + res.toString());
                                if (res.getResult() == 1) {
                                    if (res.getMsg().getCode() == 0) {
                                        callback.onSuccess();
                                    } else {
                                        callback.onError(10191010, res.getMsg().getMessage());
                                    }
                                } else if (res.getResult() == 2) {
                                    callback.onError(10141399, "设备唤醒中，请稍后重试");
                                } else {
                                    callback.onError(10141337, "设备离线，请稍后重试");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable> res=" + e.toString());
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

            @Override
            public void onError(int code, String msg) {
                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable-->getUploadParam> cod=" + code + ", error=" + msg);
                callback.onError(code, msg);
            }
        });
    }

    @Override
    public void setCameraPirSensitivity(String ddnsHost, final String uid, final int pirSensitivity,
                                        final IResultCallback callback) {

        ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> ddnsHost=" + ddnsHost + ",uid=" + uid
                + ",pirSensitivity=" + pirSensitivity);

        //先获取上一次设置的pir参数
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {

                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity-->getUploadParam> res="
                        + res);

                //上次设置的布防方案列表
                ArrayList<DefenseModel> defenseModel;
                // A missing list becomes an empty array, as in switchCameraPirEnable.
                if (res.getPir().getPir_deployed_scheme() != null)
                    defenseModel = res.getPir().getPir_deployed_scheme();
                else
                    defenseModel = new ArrayList<>();

                //重新设置PIR灵敏度
                final JSONObject obj = new JSONObject();
                final JSONArray pir_deployed_scheme = new JSONArray();
                try {
                        for(DefenseModel model : defenseModel){
                            JSONObject obj2 = new JSONObject();
                            JSONArray week = new JSONArray();
                            // An id of 0 is replaced by the number of schemes, as in the other
                            // rebuilds.
                            obj2.put("id", model.getId() == 0 ? defenseModel.size() : model.getId());
                            obj2.put("enable", model.getEnable());
                            for(Integer i: model.getWeek()){
                                week.put(i.intValue());
                            }
                            obj2.put("week", week);
                            obj2.put("time_start", model.getTime_start());
                            obj2.put("time_end", model.getTime_end());
                            pir_deployed_scheme.put(obj2);
                        }
                        obj.put("pir_enable", res.getPir().getPir_enable());
                        obj.put("pir_sensitivity", pirSensitivity);
                        obj.put("pir_deployed_scheme", pir_deployed_scheme);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir", obj,true);
                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> ddnsHost=" + ddnsHost + "uid="
                        + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {

                                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> res="
                                        + res.toString());
                                if (res.getResult() == 1) {
                                    if (res.getMsg().getCode() == 0)
                                        callback.onSuccess();
                                    else
                                        callback.onError(10191010, res.getMsg().getMessage());
                                } else if (res.getResult() == 2) {
                                    callback.onError(10141399,
                                            "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                } else {
                                    callback.onError(10141337,
                                            "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> res="
                                        + e.toString());
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(int code, String error) {

                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity-->getUploadParam> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }

        });
    }

    @Override
    public void switchCameraPirAlarmEnable(String ddnsHost, final String uid, boolean isOpen,
                                           final IResultCallback callback) {
        JSONObject obj = new JSONObject();
        int pir_sound_alerts_enable;
        if(isOpen)
            pir_sound_alerts_enable = 1;
        else
            pir_sound_alerts_enable = 0;
        try {
            obj.put("pir_sound_alerts_enable", pir_sound_alerts_enable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir_sound_alerts_enable", obj);
        ZtLog.getInstance().d(TAG, "<switchCameraPirAlarmEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {

                        ZtLog.getInstance().d(TAG, "<switchCameraPirAlarmEnable> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0)
                                callback.onSuccess();
                            else
                                callback.onError(10191010, res.getMsg().getMessage());
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399,
                                    "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        } else {
                            callback.onError(10141337,
                                    "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        ZtLog.getInstance().d(TAG, "<switchCameraPirAlarmEnable> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setCameraPirAlarmVolume(String ddnsHost, final String uid, int volume, final IResultCallback callback) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("pir_sound_alerts_volume", volume);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir_sound_alerts_volume", obj);
        ZtLog.getInstance().d(TAG, "<setCameraPirAlarmVolume> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {

                        ZtLog.getInstance().d(TAG, "<setCameraPirAlarmVolume> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0)
                                callback.onSuccess();
                            else
                                callback.onError(10191010, res.getMsg().getMessage());
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399,
                                    "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        } else {
                            callback.onError(10141337,
                                    "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        ZtLog.getInstance().d(TAG, "<setCameraPirAlarmVolume> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void switchCameraPirLightEnable(String ddnsHost, final String uid, boolean isOpen, final IResultCallback callback) {

        JSONObject obj = new JSONObject();
        int pir_light_alerts_enable;
        if(isOpen)
            pir_light_alerts_enable = 1;
        else
            pir_light_alerts_enable = 0;
        try {
            obj.put("pir_light_alerts_enable", pir_light_alerts_enable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir_light_alerts_enable", obj);
        ZtLog.getInstance().d(TAG, "<switchCameraPirLightEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {

                        ZtLog.getInstance().d(TAG, "<switchCameraPirLightEnable> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0)
                                callback.onSuccess();
                            else
                                callback.onError(10191010, res.getMsg().getMessage());
                        } else if (res.getResult() == 2) {
                            callback.onError(10141399,
                                    "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        } else {
                            callback.onError(10141337,
                                    "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        ZtLog.getInstance().d(TAG, "<switchCameraPirLightEnable> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void switchCameraPirDefenseEnable(String ddnsHost, final String uid, final boolean isOpen,
                                             final int denfenceId,
                                             final IResultCallback callback) {

        ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable> ddnsHost=" + ddnsHost + ","
                + "uid=" + uid + ",isOpen=" + isOpen + ",denfenceId=" + denfenceId);

        //获取设置过的布放方案列表
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable-->getUploadParam> res="
                        + res);
                //上次设置的pir参数
                PirData pir = res.getPir();
                ArrayList<DefenseModel> defenseModel = pir.getPir_deployed_scheme();

                final JSONObject obj = new JSONObject();
                final JSONArray pirArray = new JSONArray();
                try {
                    for(DefenseModel model: defenseModel){
                        JSONObject obj2 = new JSONObject();
                        JSONArray week = new JSONArray();
                        obj2.put("id", model.getId());
                        // Only a matching id changes; with no match the list is resent unchanged.
                        if(denfenceId==model.getId()){
                            obj2.put("enable", isOpen?1:0);
                        }else{
                            obj2.put("enable", model.getEnable());
                        }
                        for(Integer i: model.getWeek()){
                            week.put(i.intValue());
                        }
                        obj2.put("week", week);
                        obj2.put("time_start", model.getTime_start());
                        obj2.put("time_end", model.getTime_end());
                        pirArray.put(obj2);
                    }

                    obj.put("pir_enable", pir.getPir_enable());
                    if(pir.getPir_sensitivity()==0)
                        obj.put("pir_sensitivity", 3);
                    else
                        obj.put("pir_sensitivity", pir.getPir_sensitivity());
                    obj.put("pir_deployed_scheme", pirArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Wrapping by hand and using the three-argument form gives the same data
                // {"pir":{...}} shape as the four-argument form.
                final JSONObject obj2 = new JSONObject();
                try {
                    obj2.put("pir", obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir", obj2);
                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {

                                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable> res=" + res.toString());
                                if (res.getResult() == 1) {
                                    if (res.getMsg().getCode() == 0)
                                        callback.onSuccess();
                                    else
                                        callback.onError(10191010, res.getMsg().getMessage());
                                } else if (res.getResult() == 2) {
                                    callback.onError(10141399,
                                            "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                } else {
                                    callback.onError(10141337,
                                            "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable> res=" + e.toString());
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(int code, String error) {

                ZtLog.getInstance().d(TAG, "<switchCameraPirDefenseEnable-->getUploadParam> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void addCameraPirDefense(String ddnsHost, final String uid, final DefenseModel defenseModel,
                                    final IResultCallback callback) {

        ZtLog.getInstance().d(TAG, "<addCameraPirDefense> ddnsHost=" + ddnsHost + ",uid=" + uid
                + ",defenseModel=" + defenseModel);

        //先获取上一次设置的pir参数
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {

                ZtLog.getInstance().d(TAG, "<addCameraPirDefense-->getUploadParam> res="
                        + res);

                //上次设置的布防方案列表
                ArrayList<DefenseModel> model;
                if (res.getPir().getPir_deployed_scheme() != null)
                    model = res.getPir().getPir_deployed_scheme();
                else
                    model = new ArrayList<>();
                //添加新设置的布放方案列表
                model.add(defenseModel);

                //重新组装pir参数
                final JSONObject obj = new JSONObject();
                final JSONArray pir_deployed_scheme = new JSONArray();
                try {
                    for(DefenseModel model1 : model){
                        JSONObject obj2 = new JSONObject();
                        JSONArray week = new JSONArray();
                        obj2.put("id", model1.getId() == 0 ? model.size() : model1.getId());
                        obj2.put("enable", model1.getEnable());
                        for(Integer i: model1.getWeek()){
                            week.put(i.intValue());
                        }
                        obj2.put("week", week);
                        obj2.put("time_start", model1.getTime_start());
                        obj2.put("time_end", model1.getTime_end());
                        pir_deployed_scheme.put(obj2);
                    }
                    obj.put("pir_enable", res.getPir().getPir_enable());
                    if(res.getPir().getPir_sensitivity()==0)
                        obj.put("pir_sensitivity", 3);
                    else
                        obj.put("pir_sensitivity", res.getPir().getPir_sensitivity());
                    obj.put("pir_deployed_scheme", pir_deployed_scheme);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir", obj,true);
                ZtLog.getInstance().d(TAG, "<addCameraPirDefense> ddnsHost=" + ddnsHost + "uid="
                        + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {

                                ZtLog.getInstance().d(TAG, "<addCameraPirDefense> res="
                                        + res.toString());
                                if (res.getResult() == 1) {
                                    if (res.getMsg().getCode() == 0)
                                        callback.onSuccess();
                                    else
                                        callback.onError(10191010, res.getMsg().getMessage());
                                } else if (res.getResult() == 2) {
                                    callback.onError(10141399,
                                            "\u8bbe\u5907\u5524\u9192\u4e2d\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                } else {
                                    callback.onError(10141337,
                                            "\u8bbe\u5907\u79bb\u7ebf\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                                ZtLog.getInstance().d(TAG, "<addCameraPirDefense> res="
                                        + e.toString());
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(int code, String error) {

                ZtLog.getInstance().d(TAG, "<addCameraPirDefense-->getUploadParam> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }

        });
    }

    @Override
    public void delCameraPirDefense(String ddnsHost, String uid, int denfenceId, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<delCameraPirDefense> ddnsHost=" + ddnsHost + ",uid=" + uid + ",denfenceId=" + denfenceId);
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<delCameraPirDefense-->getUploadParam> res=" + res);
                PirData pir = res.getPir();
                ArrayList<DefenseModel> schemes = pir.getPir_deployed_scheme();
                JSONObject pirJson = new JSONObject();
                JSONArray schemeArray = new JSONArray();
                try {
                    // 重新组装布防计划,跳过要删除的那一项
                    for (DefenseModel model : schemes) {
                        // Skipping the entry is the whole deletion; the other ids are not
                        // renumbered.
                        if (model.getId() == denfenceId) {
                            continue;
                        }
                        JSONObject schemeJson = new JSONObject();
                        JSONArray weekArray = new JSONArray();
                        schemeJson.put("id", model.getId());
                        schemeJson.put("enable", model.getEnable());
                        for (Integer day : model.getWeek()) {
                            weekArray.put(day.intValue());
                        }
                        schemeJson.put("week", weekArray);
                        schemeJson.put("time_start", model.getTime_start());
                        schemeJson.put("time_end", model.getTime_end());
                        schemeArray.put(schemeJson);
                    }
                    pirJson.put("pir_enable", pir.getPir_enable());
                    // 灵敏度为0时使用默认值3
                    if (pir.getPir_sensitivity() == 0) {
                        pirJson.put("pir_sensitivity", 3);
                    } else {
                        pirJson.put("pir_sensitivity", pir.getPir_sensitivity());
                    }
                    pirJson.put("pir_deployed_scheme", schemeArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONObject dataJson = new JSONObject();
                try {
                    dataJson.put("pir", pirJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir", dataJson);
                ZtLog.getInstance().d(TAG, "<delCameraPirDefense> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService()
                        .ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {
                                ZtLog.getInstance().d(TAG, "<delCameraPirDefense> res=" + res.toString());
                                if (res.getResult() == 1) {
                                    if (res.getMsg().getCode() == 0) {
                                        callback.onSuccess();
                                    } else {
                                        callback.onError(10191010, res.getMsg().getMessage());
                                    }
                                } else if (res.getResult() == 2) {
                                    callback.onError(10141399, "设备唤醒中，请稍后重试");
                                } else {
                                    callback.onError(10141337, "设备离线，请稍后重试");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG, "<delCameraPirDefense> res=" + e.toString());
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<delCameraPirDefense-->getUploadParam> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void editCameraPirDefense(String ddnsHost, String uid, DefenseModel defenseModel, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<editCameraPirDefense> ddnsHost=" + ddnsHost + ",uid=" + uid + ",defenseModel=" + defenseModel);
        getUploadParam(uid, new String[]{"pir"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<editCameraPirDefense-->getUploadParam> res=" + res);
                PirData pir = res.getPir();
                ArrayList<DefenseModel> schemes = pir.getPir_deployed_scheme();
                JSONObject pirJson = new JSONObject();
                JSONArray schemeArray = new JSONArray();
                try {
                    // 重新组装布防计划,id相同的一项替换为新的内容
                    for (DefenseModel model : schemes) {
                        JSONObject schemeJson = new JSONObject();
                        JSONArray weekArray = new JSONArray();
                        // Matched by id only; the new model's id is kept, so an edit cannot move a
                        // scheme to another id.
                        if (defenseModel.getId() == model.getId()) {
                            schemeJson.put("id", defenseModel.getId());
                            schemeJson.put("enable", defenseModel.getEnable());
                            for (Integer day : defenseModel.getWeek()) {
                                weekArray.put(day.intValue());
                            }
                            schemeJson.put("week", weekArray);
                            schemeJson.put("time_start", defenseModel.getTime_start());
                            schemeJson.put("time_end", defenseModel.getTime_end());
                        } else {
                            schemeJson.put("id", model.getId());
                            schemeJson.put("enable", model.getEnable());
                            for (Integer day : model.getWeek()) {
                                weekArray.put(day.intValue());
                            }
                            schemeJson.put("week", weekArray);
                            schemeJson.put("time_start", model.getTime_start());
                            schemeJson.put("time_end", model.getTime_end());
                        }
                        schemeArray.put(schemeJson);
                    }
                    pirJson.put("pir_enable", pir.getPir_enable());
                    // 灵敏度为0时使用默认值3
                    if (pir.getPir_sensitivity() == 0) {
                        pirJson.put("pir_sensitivity", 3);
                    } else {
                        pirJson.put("pir_sensitivity", pir.getPir_sensitivity());
                    }
                    pirJson.put("pir_deployed_scheme", schemeArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONObject dataJson = new JSONObject();
                try {
                    dataJson.put("pir", pirJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir", dataJson);
                ZtLog.getInstance().d(TAG, "<editCameraPirDefense> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                PlatformManager.getRequestService()
                        .ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {
                                ZtLog.getInstance().d(TAG, "<editCameraPirDefense> res=" + res.toString());
                                if (res.getResult() == 1) {
                                    if (res.getMsg().getCode() == 0) {
                                        callback.onSuccess();
                                    } else {
                                        callback.onError(10191010, res.getMsg().getMessage());
                                    }
                                } else if (res.getResult() == 2) {
                                    callback.onError(10141399, "设备唤醒中，请稍后重试");
                                } else {
                                    callback.onError(10141337, "设备离线，请稍后重试");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG, "<editCameraPirDefense> res=" + e.toString());
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<editCameraPirDefense-->getUploadParam> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void getScrSaverOptStatus(String uid, IScrSaverOptStatusCallback callback) {
        String[] getKey = {"scrsaver_opt"};
        ZtLog.getInstance().d(TAG, "<getScrSaverOptStatus> uid=" + uid);
        getUploadParam(uid, getKey, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getScrSaverOptStatus> res=" + res);
                ScrSaverOptData screenSaver = res.getScrsaver_opt();
                callback.onSuccess(new ScrSaverOptStatusModel(screenSaver));
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getScrSaverOptStatus> code=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });

    }

    @Override
    public void setCameraScrSaverOpt(String hostSrc, String uid,int mode, int time, int id,IResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mode", mode);
            jsonObject.put("time", time);
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "scrsaver_opt", jsonObject,true);
        ZtLog.getInstance().d(TAG, "<setCameraScrSaverOpt> ddnsHost=" + hostSrc + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService()
                .ipcTransmitForGet(hostSrc, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraScrSaverOpt> res=" + res.toString());
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                callback.onSuccess();
                            } else {
                                callback.onError(10191010, res.getMsg().getMessage());
                            }
                        } else if (res.getResult() == 2){
                            callback.onError(10141399, "设备唤醒中，请稍后重试");
                        }else {
                            callback.onError(10141337, "设备离线，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<switchCameraAutoMaintenanceEnable> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void getBcImageList(IDeviceScreenBackgroundCallback iDeviceScreenBackgroundCallback) {
        ZtLog.getInstance().d(TAG, "<getBcImageList>");
        PlatformManager.getRequestService()
                .getBcImageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceScreenBackgroundRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetDeviceScreenBackgroundRes getDeviceScreenBackgroundRes) {
                        ZtLog.getInstance().d(TAG, "<getBcImageList> res=" + getDeviceScreenBackgroundRes);
                        if (getDeviceScreenBackgroundRes.getCode() == 200) {
                            iDeviceScreenBackgroundCallback.onSuccess(getDeviceScreenBackgroundRes.getData());
                        } else {
                            iDeviceScreenBackgroundCallback.onError(getDeviceScreenBackgroundRes.getCode(), getDeviceScreenBackgroundRes.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getBcImageList> res=" + e.toString());
                        iDeviceScreenBackgroundCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getTheCallList(String hostSrc, String uid, IDeviceCallSettingCallback iDeviceCallSettingCallback) {
        ZtLog.getInstance().d(TAG, "<getTheCallList>");
        PlatformManager.getRequestService()
                .getTheCallList(hostSrc, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceCallSettingListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetDeviceCallSettingListRes res) {
                        ZtLog.getInstance().d(TAG, "<getTheCallList> res=" + res.getData());
                        if (res.getCode() == 200) {
                            iDeviceCallSettingCallback.onSuccess(res.getData());
                        } else {
                            iDeviceCallSettingCallback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getTheCallList> res=" + e.toString());
                        iDeviceCallSettingCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setTheCallList(String uid, ArrayList<CallSettingReq> listReq, IResultCallback iResultCallback) {
        PlatformManager.getRequestService()
                .setTheCallList(listReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveCallRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SaveCallRes res) {
                        ZtLog.getInstance().d(TAG, "<setTheCallList> res=" + res);
                        if (res.getCode() == 200) {
                            iResultCallback.onSuccess();
                        } else {
                            iResultCallback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setTheCallList> res=" + e.toString());
                        iResultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void answerVideoCall(String uid, String phone, int enterOrExit, IResultCallback iResultCallback) {
        ZtLog.getInstance().d(TAG, "<answerVideoCall> uid=" + uid + "phone=" + phone + "status=" + enterOrExit);
        //创建 RequestBody实例,大概意思就是构建可读的数流
        RequestBody uidBody = RequestBody.create(MediaType.parse("multipart/form-data"), uid);
        RequestBody phoneBody = RequestBody.create(MediaType.parse("multipart/form-data"), phone);
        RequestBody statusBody = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(enterOrExit));
        PlatformManager.getRequestService()
                .answerVideoCall(uidBody, phoneBody, statusBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnswerVideoCallRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AnswerVideoCallRes res) {
                        ZtLog.getInstance().d(TAG, "<answerVideoCall> res=" + res);
                        if (res.getCode() == 200) {
                            iResultCallback.onSuccess();
                        } else {
                            iResultCallback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<answerVideoCall> res=" + e.toString());
                        iResultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void callDevice(String uid, String phone, IResultCallback iResultCallback) {
        ZtLog.getInstance().d(TAG, "<callDevice> uid=" + uid + "phone=" + phone);
        //创建 RequestBody实例,大概意思就是构建可读的数流
        RequestBody uidBody = RequestBody.create(MediaType.parse("multipart/form-data"), uid);
        RequestBody phoneBody = RequestBody.create(MediaType.parse("multipart/form-data"), phone);
        PlatformManager.getRequestService()
                .callDevice(uidBody, phoneBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnswerVideoCallRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AnswerVideoCallRes res) {
                        ZtLog.getInstance().d(TAG, "<callDevice> res=" + res);
                        if (res.getCode() == 200) {
                            iResultCallback.onSuccess();
                        } else {
                            iResultCallback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<callDevice> res=" + e.toString());
                        iResultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取摄像头转发内容
     *
     * @param uid       摄像头唯一标识
     * @param paramKeys 要获取的设置类型
     */
    @Override
    public void getUploadParam(String uid, String[] paramKeys, IDeviceUploadParamCallback callback) {
        // The JSON array is built only for the log; the request itself carries
        // IpcTransmitForPostReq(uid, paramKeys). Code 200 passes the data object, other codes pass
        // the server's code and message, and transport errors give 10191010.
        JSONArray ipcPostJsonArray = getIpcPostJsonArray(paramKeys);
        ZtLog.getInstance().d(TAG, "<getUploadParam> uid=" + uid + "paramKey=" + ipcPostJsonArray);
        PlatformManager.getRequestService()
                .ipcTransmitForPost(new IpcTransmitForPostReq(uid, paramKeys))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForPostRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForPostRes res) {
                        ZtLog.getInstance().d(TAG, "<getUploadParam> res=" + res.toString());
                        if (res.getCode() == 200) {
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getUploadParam> res=" + e.toString());
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 将要取的key转换为jsonArray
     */
    private JSONArray getIpcPostJsonArray(String[] paramKeys) {
        // Keeps the key order and any duplicates as given.
        JSONArray jsonArray = new JSONArray();
        for (String paramKey : paramKeys) {
            jsonArray.put(paramKey);
        }
        return jsonArray;
    }

    /**
     * 先将数据放在以type为key的一层中,再组装成字符串
     *
     * @param nss 未使用
     */
    private String getIpcTransmitForGetJsonStr(String method, String type, JSONObject nssData, boolean nss) {
        // Wraps the data under its type. Example: type "cruise" with {...} becomes
        // {"cruise":{...}}, and the three-argument form then adds the outer method and type.
        JSONObject nssSetting = new JSONObject();
        try {
            nssSetting.put(type, nssData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getIpcTransmitForGetJsonStr(method, type, nssSetting);
    }


    /**
     * 将方法,类型,数据组装成字符串
     *
     * @param method 方法
     * @param type   类型
     * @param data   数据
     */
    private String getIpcTransmitForGetJsonStr(String method, String type, JSONObject data) {

        // Example: method "set", type "siren" and data {"siren":1} give
        // {"method":"set","type":"siren","data":{"siren":1}}, the string sent with the "transdata"
        // command.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("method", method);
            jsonObject.put("type", type);
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
