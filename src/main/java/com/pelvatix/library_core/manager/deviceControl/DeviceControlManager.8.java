package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IMotionAndPersonDetectStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.MotionAndPersonDetectStatusModel;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceControlManager implements IDeviceControlManager {

    private static final String TAG;

    @Override
    public void setCameraVolume(String ddnsHost, String uid, int volume, IResultCallback callback) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("dev_volume", volume);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The action ("set") and the key given here must match the key put into jsonParam above.
        // The device reads the value under the same name the command targets.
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
                        // Result 1 only means the device was reached; the device's own verdict is
                        // in msg.code, and only code 0 counts as success. Any other code is passed
                        // on as 10191011 with the device's message text.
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
            // Only the key is needed for a get. The value 1 is a placeholder the request carries
            // alongside the key name.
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
                        // In this handler results 1 and 2 both end in onSuccess with no payload.
                        // msg.code is not checked and no volume value reaches the caller.
                        if (response.getResult() == 1) {
                            callback.onSuccess();
                        } else if (response.getResult() == 2) {
                            callback.onSuccess();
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
            // The boolean is sent as 1 or 0 because the device field is numeric.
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
            // The boolean is sent as 1 or 0, the same encoding used for dev_indicator.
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
            // batteryModel is forwarded unchecked. Its valid range is decided by the device, which
            // rejects bad values through msg.code.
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
            // timeOut is sent as given, with no unit conversion or range check here. Zero and
            // negative values reach the device unchanged.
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
            // Calibration is a trigger rather than a stored setting, so the value is always 1 and
            // the method takes no argument.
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
            // nightVisionMode is passed through unchecked. An unsupported mode comes back as a
            // device error (10191011), not a local failure.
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
            // timeOffset is forwarded as an int without conversion. The caller must supply it in
            // the unit the device expects.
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
        // These keys select which fields the device uploads. Each name must match a getter read in
        // onSuccess below, or that field will hold whatever default the response object gives it.
        String[] paramKey = {"motion_detect", "motion_sensitivity", "alerts_interval", "person_detect", "person_detect_sensitivity",
                "motion_track", "sound_light_alerts_enable", "sound_light_alerts_mode"};
        ZtLog.getInstance().d(TAG, "<getMotionAndPersonDetectStatus> uid=" + uid);
        // Unlike the setters, this goes through getUploadParam, which needs only uid and no
        // ddnsHost. Its result arrives through IDeviceUploadParamCallback, not through the result
        // and msg codes checked above.
        getUploadParam(uid, paramKey, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getMotionAndPersonDetectStatus> res=" + res);
                // The fields are copied one by one in the constructor's argument order. Swapping
                // two ints here would compile but silently mislabel the values.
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
                // Only this path reports success, and it always delivers a fully built model.
                // Partial data is not signalled separately.
                callback.onSuccess(deviceParam);
            }

            @Override
            public void onError(int code, String error) {
                // Error codes from getUploadParam are forwarded unchanged, so callers see that
                // method's codes rather than the 1019xxxx codes mapped in this class.
                ZtLog.getInstance().d(TAG, "<getMotionAndPersonDetectStatus> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });
    }

}
