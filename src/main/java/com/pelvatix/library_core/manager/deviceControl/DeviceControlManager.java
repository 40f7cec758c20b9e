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

public class DeviceControlManager implements IDeviceControlManager {

    private final static String TAG = "DeviceControlManager";

    private Disposable getDeviceIsOnlineDisposable;
    private GetDeviceListRes.CameraModel mCameraModel;
    private IpcCameraCallback mIpcCameraCallback;
    private MediaFetch mMediaFetch;//rc视频sdk
    private int mMode = 0;
    private boolean mIsPlay = false;//是否正在播放 成功后为true
    private boolean mStopPlay = false;//是否是停止播放
    private boolean mIsTalk;
    private IResultCallback mStartTalkCallback;

    private long downloadHandle;        //下载handle  用于关闭下载的资源
    private boolean isDownloadVoding;   //是否在下载过程中
    private int downloadNum;            //视频已下载下来的数量

    private IResultCallback iVodStartPlayRecordCallback; //开始回放回调
    private IResultCallback startReverseVideoResultCallback;
    // 延迟检测是否唤醒
    private CompositeDisposable getWakeupResultDisposables = new CompositeDisposable();
    private boolean isStopVodSearch = false;                   // 是否停止vod搜索
    private ArrayList<Record> mRrecordList = new ArrayList<>();
    private int intOffset = 0;                              //当前搜索的起始位置
    private boolean isVodSearching;                         //是否正在搜索中
    private String mStartTime;
    private String mEndTime;

    private IVodRecordListCallback mIVodRecordListCallback;

    public DeviceControlManager(GetDeviceListRes.CameraModel model) {
        this.mCameraModel = model;
    }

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
                        // A ddnsStatus of 0 marks the device offline; nothing is opened and the
                        // callback is never called, so callers get no message in this case.
                        if (cameraModel.getDdnsStatus() == 0) {
                            //离线状态
                            Log.e(TAG, "preLoadIpcCamera -->" + cameraModel.getUid() + "  设备离线状态");
                            return;
                        }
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
                                videoInfo.setDecoderType(2);
                            } else {
                                videoInfo.setDecoderType(1);
                            }
                            mIpcCameraCallback = callback;
                            // Each camera gets its own looper thread named after its uid, so SDK
                            // messages for different devices are handled apart and off the main
                            // thread.
                            HandlerThread handlerThread = new HandlerThread(cameraModel.getUid());
                            handlerThread.start();

                            Handler handler = new Handler(handlerThread.getLooper()) {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    if (mIpcCameraCallback != null) {
                                        mIpcCameraCallback.onMessage(msg);
                                        ZtLog.getInstance().e(TAG, "onMessage uid=" + cameraModel.getUid() + ",onMessage=" + msg);
                                    }

                                    // The SDK reports results by msg.what: 20 is connected, 21 and
                                    // 63 both count as failed, 27 and 28 are snapshot success and
                                    // failure, 31 to 33 are talk results; any other code is only
                                    // forwarded to the callback.
                                    switch (msg.what) {
                                        case 20: // 连接成功
                                            mMode = 20;
                                            ZtLog.getInstance().e(TAG, "preLoadIpcCamera connect success uid=" + cameraModel.getUid());
                                            break;
                                        case 21: // 连接失败
                                        case 63:
                                            mMode = 21;
                                            ZtLog.getInstance().e(TAG, "preLoadIpcCamera connect error uid=" + cameraModel.getUid() + " code=" + msg.what);
                                            break;
                                        case 27: // 截屏成功
                                            ZtLog.getInstance().e(TAG, "sdk截屏成功 mIsSnaping = " + mIsSnap);
                                            // One snapshot request produces one message 27 per
                                            // lens, so the count needed before reporting success
                                            // depends on the camera: 3 for a real three-lens
                                            // device, 2 for a fake three-lens or dual device, 1
                                            // otherwise.
                                            if (mIsSnap) {
                                                if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                                                    snapNum++;
                                                    ZtLog.getInstance().e(TAG, "真三目设备截屏 snapNum = " + snapNum);
                                                    // For example, a real three-lens camera sends 27
                                                    // three times; snapNum goes 1, 2, 3 and only on the
                                                    // third is success reported and the counter reset to
                                                    // 0.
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
                                                // A 27 with no snapshot pending still resets the
                                                // counter, so a stray message cannot leave a partial
                                                // count that would end the next request early.
                                                snapNum = 0;
                                            }
                                            break;
                                        case 28: // 截屏失败
                                            ZtLog.getInstance().e(TAG, "sdk截屏失败 mIsSnaping = " + mIsSnap);
                                            if (mIsSnap) {
                                                snapNum = 0;
                                                mIsSnap = false;
                                                if (mSnapCallback != null) {
                                                    mSnapCallback.onError(-6, "相机截图失败");
                                                    // After a failure the snapshot callback is dropped,
                                                    // so a late 27 for the same request cannot also
                                                    // report success.
                                                    mSnapCallback = null;
                                                }
                                            } else {
                                                snapNum = 0;
                                            }
                                            break;
                                        case 31: // 对讲通道被占用
                                            mIsTalk = false;
                                            // Message 31 or 32 means talk did not start, so the
                                            // talk session is closed on the SDK side before the
                                            // error is reported, keeping mIsTalk and the SDK in
                                            // step.
                                            mMediaFetch.endTalk();
                                            if (mStartTalkCallback != null) {
                                                mStartTalkCallback.onError(-4, "对讲通道被占用");
                                            }
                                            break;
                                        case 32: // 开启对讲失败
                                            mIsTalk = false;
                                            mMediaFetch.endTalk();
                                            if (mStartTalkCallback != null) {
                                                mStartTalkCallback.onError(-5, "不支持对讲");
                                            }
                                            break;
                                        case 33: // 开启对讲成功
                                            mIsTalk = true;
                                            if (mStartTalkCallback != null) {
                                                mStartTalkCallback.onSuccess();
                                            }
                                            break;
                                    }
                                }
                            };

                            ZtLog.getInstance().e(TAG, "preLoadIpcCamera handleerHashMap.put uid=" + cameraModel.getUid() + ",handler=" + handler.toString());

                            // 连接中
                            mMode = 19;

                            // The handler must exist before the fetch object is built, because
                            // every connect, snapshot and talk result arrives as a message on it;
                            // mMode was set to 19 just before so callers see "connecting" until
                            // message 20, 21 or 63 arrives.
                            mMediaFetch = MediaFetchFactory.makeMeidaFetch(handler, videoInfo);
                            int ret = mMediaFetch.opencamera();
                            // Only a return of 1 counts as opened; any other value is reported to
                            // the callback as message 21 and mMediaFetch is left set, so the next
                            // preLoadIpcCamera call takes the "already initialised" branch and
                            // reconnects because mMode is not 20.
                            if (ret != 1) {
                                mMode = 21;
                                Message msg = Message.obtain();
                                // Both sides of this choice give 21, since mMode was just set to
                                // 21; the callback is then called without a null check, so a null
                                // callback here throws inside onNext.
                                msg.what = mIpcCameraCallback != null ? mMode : 21;
                                mIpcCameraCallback.onMessage(msg);
                                ZtLog.getInstance().e(TAG, "preLoadIpcCamera uid=" + cameraModel.getUid() + ",mMediaFetch.opencamera() error=" + ret);
                                return;
                            }
                        } else {
                            // 已初始化过
                            mIpcCameraCallback = callback;
                            // 获取当前设备的状态
                            Message message = Message.obtain();
                            // Any state other than connected, including 19 while a connect is
                            // still running, closes and reopens the camera instead of waiting.
                            if (mMode != 20) {
                                // 未连接成功 重新连接
                                rePreLoadIpcCamera(callback);
                            } else {
                                // 用回调返回设备的状态  此状态固定为连接成功
                                message.what = 20;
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
    private boolean setIpcCameraCallback(IpcCameraCallback callback) {
        ZtLog.getInstance().e(TAG, "setIpcCameraCallback uid=" + mCameraModel.getUid());
        if (mMediaFetch == null) {
            ZtLog.getInstance().e(TAG, "setIpcCameraCallback mMediaFetch == null");
            return false;
        }

        mIpcCameraCallback = callback;
        Message message = Message.obtain();
        // A null callback forces the reconnect path; otherwise the current mMode is sent straight
        // to the caller, which may be 0 or 19 rather than a final result.
        message.what = mIpcCameraCallback == null ? 21 : mMode;
        if (message.what == 21) {
            rePreLoadIpcCamera(callback);
        } else {
            ZtLog.getInstance().e(TAG, "setIpcCameraCallback uid=" + mCameraModel.getUid() + ",message=" + message.what);
            callback.onMessage(message);
        }

        return true;
    }

    /**
     * The old fetch object is closed and cleared, and mMode reset to 0, before preLoadIpcCamera
     * runs again, so that call builds a fresh connection instead of taking the reused branch.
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

    @Override
    public MediaFetch getMediaFetch() {
        return mMediaFetch;
    }

    /**
     * 查询ipc camera 当前状态，该状态是上层去判断查询是否播放，对讲，停止，录制等
     */
    @Override
    public void queryCameraStatus(ICameraStatusCallback callback) {
        if (mMediaFetch != null) {
            // The status value comes from the SDK unchanged; callers decide from it whether the
            // camera is playing, talking, stopped or recording.
            int status = mMediaFetch.QueryCameraStatus();
            if (callback != null) {
                callback.onSuccess(status);
            }
        } else {
            // Unlike the success path, the callback is not null-checked here.
            callback.onError(-1, "");
        }
    }

    /**
     * 录播搜索回调  onVODSearchData
     */
    private MediaFetch.vodSearchCallback mVodSearchCallback = new MediaFetch.vodSearchCallback() {

        @Override
        public void onVODSearchData(String data) {

            Observable
                    .just(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<String>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {

                            ZtLog.getInstance().e(TAG, "onVODSearchData, data:" + data);
                            // A null payload is how the SDK reports a search timeout; results
                            // gathered so far are discarded and the search is marked finished.
                            if (data == null) {
                                //请求超时了
                                ZtLog.getInstance().e(TAG, "onVODSearchData --> 请求超时");
                                mRrecordList.clear();
                                isVodSearching = false;
                                if (mIVodRecordListCallback != null) {
                                    mIVodRecordListCallback.onError(-4, "请求超时");

                                }
                            } else {
                                RecordList recordList = new Gson().fromJson(data, RecordList.class);
                                if (recordList != null && recordList.data != null && recordList.data.size() > 0) {
                                    // Search pages hold 30 records; a shorter page is the last, so
                                    // the accumulated list is returned. A full page moves the
                                    // offset on by 30 and asks for the next page, for example
                                    // offsets 0, 30, 60 until a page has fewer than 30 records.
                                    if (recordList.data.size() < 30) {
                                        // 当前页未满 不存在下一页
                                        mRrecordList.addAll(recordList.data);
                                        if (mIVodRecordListCallback != null) {
                                            mIVodRecordListCallback.onSuccess(mRrecordList);
                                        }
                                        isVodSearching = false;
                                    } else {
                                        //数据没有完全加载完成
                                        mRrecordList.addAll(recordList.data);
                                        intOffset += 30;
                                        // The offset is cast to short, so it wraps once it passes
                                        // 32767.
                                        _vodSearch((short) 0, mStartTime, mEndTime, (short) intOffset, (short) 30, mIVodRecordListCallback);
                                    }
                                } else {
                                    //data为空的情况
                                    if (mIVodRecordListCallback != null) {
                                        mIVodRecordListCallback.onSuccess(mRrecordList);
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
    private boolean mIsSnap;
    private int snapNum;
    private boolean mIsRecord;
    private boolean mIsPlayRecord = false;
    private IResultCallback mSnapCallback;
    private boolean mStopPlayRecord = false;//是否是停止原始码流播放
    private boolean isKeepAliving = false;


    private CompositeDisposable startKeepAliveDisposables = new CompositeDisposable();

}
