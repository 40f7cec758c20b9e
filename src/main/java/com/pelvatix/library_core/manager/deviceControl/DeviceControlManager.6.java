package com.pelvatix.library_core.manager.deviceControl;
import com.pelvatix.library_core.callback.IBatteryAndSingleStatusCallback;
import com.pelvatix.library_core.callback.IBatteryStatusCallback;
import com.pelvatix.library_core.callback.IDevicePresetListCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndSingleStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryStatusModel;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;
import com.pelvatix.library_core.platform.bean.response.RebootRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceControlManager implements IDeviceControlManager {
    private static final String TAG;


    private boolean isKeepAliving = false;
    private CompositeDisposable startKeepAliveDisposables = new CompositeDisposable();


    private GetDeviceListRes.CameraModel mCameraModel;

    /**
     * Schedules one keep-alive round: after delay seconds, keepAliveLowDevice is called with the
     * host and uid of mCameraModel. mCameraModel must already be set, or the lambda throws when
     * the timer fires. Each round reschedules itself, so only one timer is pending at a time while
     * the loop runs.
     */
    private void _startKeepAlive(int delay) {
        // The emitted value is never read. The single item only carries the delay through to
        // subscribe.
        Observable<String> delayTime = Observable.just("123")
                .delay(delay, TimeUnit.SECONDS)
                .takeUntil(s -> {
                    return startKeepAliveDisposables.isDisposed();
                });

        // Every round adds its own Disposable here. clear() in endKeepAlive can therefore cancel
        // the pending delay of whichever round is waiting.
        startKeepAliveDisposables.add(
                delayTime.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(s -> {
                            keepAliveLowDevice(mCameraModel.getDdnsHost(), mCameraModel.getUid(), new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    // Success and failure both schedule the next round 3 seconds
                                    // later. A failed keep-alive does not stop the loop; only
                                    // clearing isKeepAliving does.
                                    if (isKeepAliving) {
                                        ZtLog.getInstance().e(TAG, "startKeepAlive success");
                                        // The next round is scheduled only after this round's
                                        // result arrives. Rounds are therefore spaced by 3 seconds
                                        // plus the time the request takes, and they never overlap.
                                        _startKeepAlive(3);
                                    }
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    // The flag is read again here because the callback can arrive
                                    // after endKeepAlive. Without this check, a late result would
                                    // restart the loop.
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
        // The flag is cleared before the pending timers are cancelled. A keep-alive result that is
        // already in flight then sees false and does not reschedule.
        isKeepAliving = false;
        // Calling this when no round was ever started only clears the flag.
        if (startKeepAliveDisposables.size() > 0) {
            startKeepAliveDisposables.clear();
        }

    }

    @Override
    public void getDeviceIsOnline(String ddns, String uid, IIntCallback iIntCallback) {
        ZtLog.getInstance().d(TAG, "<getDeviceIsOnline> ddnsHost=" + ddns + "uid=" + uid);
        // All request methods below subscribe on io and deliver to the main thread. Caller
        // callbacks therefore always run on the Android main thread.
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
                        // 10191010 is the code this class uses for every transport or stream
                        // failure. The exception text becomes the message.
                        iIntCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getWakeupStatus(String ddns, String uid, IIntCallback iIntCallback) {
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
                        // getResult() is compared as a number. A rebootRes without a result field
                        // is handled as offline, not as a stream error.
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
        // If put fails, the exception is only printed. paramData stays empty and the request is
        // still sent.
        try {
            paramData.put("force_iframe", isEnable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Builds the transdata payload with the "set" action. The same key is used as both the
        // command name and the only field in paramData.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "force_iframe", paramData);

        ZtLog.getInstance().d(TAG, "<setCameraForceIframe> ddnsHost=" + ddns + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);

        // Every device setting in this class goes through ipcTransmitForGet with the "transdata"
        // type. Only the payload changes between methods.
        PlatformManager.getRequestService().ipcTransmitForGet(ddns, uid, "transdata", ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraForceIframe> res=" + ipcTransmitForGetRes.toString());
                        // There are two levels of status. getResult() tells whether the platform
                        // reached the device (1 reached, 2 waking, else offline). The nested msg
                        // code, where 0 means success, tells whether the device accepted the
                        // setting.
                        if (ipcTransmitForGetRes.getResult() == 1) {
                            // getMsg() is only read when the result is 1. The waking and offline
                            // branches do not need a msg body.
                            if (ipcTransmitForGetRes.getMsg().getCode() == 0) {
                                iListCallback.onSuccess();
                            } else {
                                // 10191011 marks a rejection reported by the device itself. It
                                // carries the device's own message, unlike 10191010, which carries
                                // the exception text.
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
        // The field names requested here must match the getters read in onSuccess. A field that is
        // not requested would be read back as whatever default the model holds.
        getUploadParam(uid, new String[]{"battery_level", "battery_status"}, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam) {
                ZtLog.getInstance().d(TAG, "<getBatteryStatus> res=" + deviceUploadParam.toString());
                int batteryLeven = deviceUploadParam.getBattery_level();
                int batteryStatus = deviceUploadParam.getBattery_status();

                iListCallback.onSuccess(new BatteryStatusModel(batteryLeven, batteryStatus));
            }

            @Override
            public void onError(int code, String msg) {
                ZtLog.getInstance().d(TAG, "<getBatteryStatus> cod=" + code + ", error=" + msg);
                // The error code and message from getUploadParam are passed through unchanged.
                // They are not remapped to this class's codes.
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
                        // This must pick the same field that was requested for the same deviceType
                        // above. If the two conditions differ, the model gets a signal value that
                        // was never fetched.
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
                        // This endpoint reports success as HTTP-style code 200, not the result
                        // value 1 used by the transmit calls. Any other code is passed to the
                        // caller with the server's message.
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
}
