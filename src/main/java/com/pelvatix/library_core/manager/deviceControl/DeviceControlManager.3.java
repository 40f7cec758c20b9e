package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MultiViewParams;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

public class DeviceControlManager implements IDeviceControlManager {

    private static final String TAG;

    private Disposable getDeviceIsOnlineDisposable;

    private MediaFetch mMediaFetch;

    private boolean mIsTalk;
    private IResultCallback mStartTalkCallback;
    private boolean mIsRecord;

    private boolean mIsPlay = false;
    private boolean mStopPlay = false;

    private CompositeDisposable getWakeupResultDisposables = new CompositeDisposable();

    private GetDeviceListRes.CameraModel mCameraModel;

    // 低功耗设备先唤醒，再查询在线状态
    private void startPreStartRealPlayOrStartPlayRecord(IIntCallback callback) {
        // Low-power devices are asleep by default, so the wake is sent before the first online
        // query.
        if (CameraModelHelp.isLowPowerConsumption(mCameraModel)) {
            wakeupBell(mCameraModel.getDdnsHost(), mCameraModel.getUid(), null);
        }
        getDeviceIsOnline(false, callback);
    }

    // 取消在线查询和唤醒结果查询
    private void endPreStartRealPlayOrStartPlayRecord() {
        // Read into a local, then null the field, so the next query stores a fresh handle.
        Disposable getDeviceIsOnlineDisposable = this.getDeviceIsOnlineDisposable;
        if (getDeviceIsOnlineDisposable != null && !getDeviceIsOnlineDisposable.isDisposed()) {
            this.getDeviceIsOnlineDisposable.dispose();
            this.getDeviceIsOnlineDisposable = null;
        }
        // clear() rather than dispose(), so that later getWakeupResult calls can still add to the
        // same composite.
        if (getWakeupResultDisposables.size() > 0) {
            getWakeupResultDisposables.clear();
        }
    }

    // 在线状态: 1 在线, 2 休眠, 其他 离线
    private void getDeviceIsOnline(boolean needWake, IIntCallback iIntCallback) {
        ZtLog.getInstance().e(TAG, "getDeviceIsOnline time --> " + System.currentTimeMillis());
        PlatformManager.getRequestService().getDeviceOnlineStatus(mCameraModel.getDdnsHost(), mCameraModel.getUid())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Keep the subscription so endPreStartRealPlayOrStartPlayRecord can cancel a query
                // that is still in flight. Each new query overwrites the previous handle.
                DeviceControlManager.this.getDeviceIsOnlineDisposable = disposable;
            }

            @Override
            public void onNext(Integer integer) {
                ZtLog.getInstance().d(DeviceControlManager.TAG, "<getDeviceIsOnline> res=" + integer);
                ZtLog.getInstance().e(DeviceControlManager.TAG, "getDeviceIsOnline() onSuccess --> model=" + integer);
                int intValue = integer;
                // Platform status 1 means online and 2 means asleep; any other value is reported
                // as 0. Only the online branch checks the callback for null. The asleep and other
                // branches call it directly.
                if (intValue != 1) {
                    if (intValue != 2) {
                        iIntCallback.onSuccess(0);
                    } else {
                        // The callback hears 2 right away and may later hear 1 from
                        // getWakeupResult, so one request can report more than once.
                        iIntCallback.onSuccess(2);
                        if (needWake) {
                            if (CameraModelHelp.isLowPowerConsumption(DeviceControlManager.this.mCameraModel)) {
                                DeviceControlManager manager = DeviceControlManager.this;
                                manager.wakeupBell(manager.mCameraModel.getDdnsHost(),
                                        DeviceControlManager.this.mCameraModel.getUid(), null);
                            }
                            DeviceControlManager.this.getWakeupResult(500, iIntCallback);
                            ZtLog.getInstance().e(DeviceControlManager.TAG, "getDeviceIsOnline 休眠 & 重连");
                        } else {
                            ZtLog.getInstance().e(DeviceControlManager.TAG, "getDeviceIsOnline 休眠 & 直接获取状态");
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
                ZtLog.getInstance().d(DeviceControlManager.TAG, "<getDeviceIsOnline> res=" + e.toString());
                if (CameraModelHelp.isLowPowerConsumption(DeviceControlManager.this.mCameraModel)) {
                    DeviceControlManager manager = DeviceControlManager.this;
                    manager.wakeupBell(manager.mCameraModel.getDdnsHost(),
                            DeviceControlManager.this.mCameraModel.getUid(), null);
                    DeviceControlManager.this.getWakeupResult(4000, iIntCallback);
                } else {
                    DeviceControlManager.this.getDeviceIsOnline(needWake, iIntCallback);
                }
            }

            @Override
            public void onComplete() {}
        });
    }

    // 延时后查询唤醒结果，失败则重新唤醒
    private void getWakeupResult(int delayMillis, IIntCallback iIntCallback) {
        ZtLog.getInstance().e(TAG, "getStatus time --> " + System.currentTimeMillis());
        // The delay separates a wake request from the status check: 500 ms after a fresh wake in
        // the retry loop, 4000 ms when the device was already asleep or the online query failed.
        // endPreStartRealPlayOrStartPlayRecord cancels the pending delay by clearing the
        // composite.
        Observable<String> observable = Observable.just("123").delay(delayMillis, TimeUnit.MILLISECONDS).takeUntil(item -> {
            // The composite is only ever cleared, never disposed, so this predicate stays false.
            // Cancellation comes from clear() disposing the subscription, not from this check.
            return getWakeupResultDisposables.isDisposed();
        });
        getWakeupResultDisposables.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> getWakeupStatus(mCameraModel.getDdnsHost(), mCameraModel.getUid(), new IIntCallback() {
            @Override
            public void onSuccess(int status) {
                ZtLog.getInstance().e(DeviceControlManager.TAG, "getWakeupStatus() onSuccess --> model=" + status);
                // Any status other than 1 starts a new round: query online state with
                // needWake=true, wake again if the device is asleep, then check again. This loop
                // keeps going until status 1 arrives or the disposables are cancelled.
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
                // A failed status query is handled the same way as an unsuccessful wake: re-enter
                // the online check with needWake=true.
                DeviceControlManager.this.getDeviceIsOnline(true, iIntCallback);
            }
        })));
    }

    @Override
    public void stopRealPlay(final IResultCallback iResultCallback) {
        // Set before the checks, so a stop request is recorded even when the call then fails as
        // uninitialised or offline.
        mStopPlay = true;
        if (mMediaFetch == null) {
            iResultCallback.onError(-2, "未初始化");
            return;
        }
        // For the SDK connection, status 2 means the camera is online. This differs from the
        // platform status codes used in getDeviceIsOnline.
        int deviceStatus = mMediaFetch.QueryCameraStatus();
        if (deviceStatus != 2) {
            iResultCallback.onError(-3, "设备不在线");
            return;
        }
        // Cancel any pending online or wake queries before stopping, so a late result cannot act
        // on a stopped stream.
        endPreStartRealPlayOrStartPlayRecord();
        // 调用sdk接口关闭实时视频的传送
        if (mIsPlay) {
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
        // mIsTalk becomes true right after startTalk is sent. It is not tied to any SDK result, so
        // a second call is refused until endTalk succeeds.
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
        // Stored here and not answered in this method. The outcome of starting talk is reported
        // later through this callback.
        mStartTalkCallback = iResultCallback;
        mMediaFetch.setTalkAgc(enableVoice);
        mMediaFetch.startTalk();
        mIsTalk = true;
    }

    @Override
    public void endTalk(IResultCallback iResultCallback) {
        if (mMediaFetch == null) {
            iResultCallback.onError(-2, "未初始化");
            return;
        }
        int deviceStatus = mMediaFetch.QueryCameraStatus();
        if (deviceStatus != 2) {
            iResultCallback.onError(-3, "设备不在线");
            return;
        }
        // mIsTalk is cleared only when the SDK returns 1. A failed endTalk leaves it set, so the
        // caller can try again.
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
        if (mMediaFetch != null) {
            iIntCallback.onSuccess(mMediaFetch.GetOSDTime());
        } else {
            // Without an SDK object, the OSD time is reported as error -1 with an empty message.
            iIntCallback.onError(-1, "");
        }
    }

    /**
     * 开始录像
     */
    @Override
    public void startRecord(boolean isHd, String path, IResultCallback iResultCallback) {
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
        // The ".mp4" suffix is required because the extra stream files are named by replacing it,
        // for example "a.mp4" becomes "a_1.mp4" and "a_2.mp4". replace() swaps every occurrence of
        // ".mp4" in the path, not only the suffix.
        if (!path.endsWith(".mp4")) {
            iResultCallback.onError(-4, "录像格式不正确");
            return;
        }

        // Set before the SDK calls. Each failure branch clears it again.
        mIsRecord = true;
        if (CameraModelHelp.isRealThreeScreen(mCameraModel)) {
            int channel = 0;
            // In HD mode the streams use the even channels 0, 2, 4; otherwise the odd channels 1,
            // 3, 5. The main path always records the first channel.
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
                mIsRecord = false;
                if (iResultCallback != null) {
                    iResultCallback.onError(-5, "相机开启录像失败");
                }
                ZtLog.getInstance().e(TAG, "相机开启录像失败" + System.currentTimeMillis());
            }
        } else if (CameraModelHelp.isThreeScreen(mCameraModel)) {
            // Same as the real three-screen case, but with two streams: channel 0 or 1 to path,
            // and channel 2 or 3 to the "_1" file.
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
            // Same two-stream layout as the three-screen case.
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
            int result;
            // With two channels, isHd picks channel 0 or 1. A single-stream camera always records
            // channel 0, whatever isHd is.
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
        if (mMediaFetch == null) {
            iResultCallback.onError(-2, "未初始化");
            return;
        }
        int deviceStatus = mMediaFetch.QueryCameraStatus();
        if (deviceStatus != 2) {
            iResultCallback.onError(-3, "设备不在线");
            return;
        }

        // Stopping when not recording reports success. After a failed stop mIsRecord stays true,
        // so stop can be called again.
        if (mIsRecord) {
            int result = mMediaFetch.stopRecord();
            if (1 == result) {
                mIsRecord = false;
                if (iResultCallback != null) {
                    iResultCallback.onSuccess();
                }
            } else {
                // Unlike the success path, this error callback is called without a null check.
                iResultCallback.onError(-4, "相机停止录像错误");
            }
        } else {
            mIsRecord = false;
            if (iResultCallback != null) {
                iResultCallback.onSuccess();
            }
        }
    }

}
