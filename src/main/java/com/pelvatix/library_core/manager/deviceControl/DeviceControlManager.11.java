package com.pelvatix.library_core.manager.deviceControl;
import com.pelvatix.library_core.callback.IBatteryAndPowerThresholdCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IPirStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndPowerThresholdStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.PirStatusModel;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.WakeupBellRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.PirData;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceControlManager implements IDeviceControlManager {
    private static final String TAG;

    /**
     * 摄像头息屏倒计时能力-查询
     *
     * @param uid
     * @param callback
     */
    @Override
    public void getOffScreenCdStatus(String uid, IIntCallback callback) {
        // Only the requested keys are fetched, so only getOff_screen_cd() is meaningful in the
        // result.
        String[] keys = {"off_screen_cd"};
        ZtLog.getInstance().d(TAG, "<getOffScreenCd> uid=" + uid);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getOffScreenCd> res=" + res);
                // The value is passed on unchanged. No range check is made before the callback.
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
        // Requests run on the io scheduler and results are delivered on the Android main thread,
        // so callbacks may touch the UI. The Disposable is discarded, so a request cannot be
        // cancelled once sent.
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", jsonStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<setCameraOffScreenCd> res=" + res.toString());
                        // A result of 1 means the device answered, and msg.code 0 means it
                        // accepted the value. A result of 2 means the device is waking, and any
                        // other value is reported as offline. The nested msg is only read when the
                        // result is 1.
                        if (res.getResult() == 1) {
                            if (res.getMsg().getCode() == 0) {
                                resultCallback.onSuccess();
                            } else {
                                // Device-side rejections use 10191011 here and in
                                // switchCameraAiEnable. The power-threshold, keep-alive and PIR
                                // setters use 10191010 instead, the same code as a transport
                                // error.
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
                        // Network or parse failures reach this handler, not onNext, and always
                        // report 10191010 with the throwable text.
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
        String[] keys = {"SpeechRecognition"};
        ZtLog.getInstance().d(TAG, "<getCameraAiStatus> uid=" + uid);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getCameraAiStatus> res=" + res);
                // The variable is named sirenEnable, but it holds the SpeechRecognition value read
                // for the AI switch.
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
        // The boolean is sent as 1 for on and 0 for off, matching the int that getCameraAiStatus
        // returns.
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
                        // The log tag says switchSirenEnable, so search the logs for that name to
                        // find this call.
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
                        // Wakeup only checks the result field. Any value other than 1 is passed
                        // back as the error code itself.
                        if (res.getResult() == 1) {
                            // Only wakeupBell accepts a null callback. The other methods call
                            // their callback directly and would throw on null.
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
        JSONObject object = new JSONObject();
        try {
            // The keep-alive request always sets the flag to 1. There is no path here that clears
            // it.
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
                                // A device-side rejection here reports 10191010, which callers
                                // cannot tell apart from a transport error.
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
        // All three values come from one query, so the model is built only when the whole request
        // succeeds.
        String[] keys = {"battery_model", "low_power_threshold", "high_power_threshold"};
        ZtLog.getInstance().d(TAG, "<getBatteryAndPowerThresholdStatus> uid=" + uid);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndPowerThresholdStatus> res=" + res);
                int batteryModel = res.getBattery_model();
                int lowPowerThreshold = res.getLow_power_threshold();
                int highPowerThreshold = res.getHigh_power_threshold();
                // The battery model and both thresholds are passed on as read. Their order must
                // match the BatteryAndPowerThresholdStatusModel constructor.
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
            // The threshold is sent as given. Nothing here checks it against the low threshold or
            // any range.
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
            // The low threshold is not compared with the high threshold before it is sent.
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
        // The battery level is fetched with the PIR settings so that a single round trip fills the
        // PirStatusModel.
        String[] keys = {"pir", "pir_sound_alerts_enable", "pir_sound_alerts_volume", "pir_light_alerts_enable", "motion_track", "battery_level"};
        ZtLog.getInstance().d(TAG, "<getPirStatus> uid=" + uid);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getPirStatus> res=" + res);
                // The PirData object is handed over as received and may be null if the device
                // omitted it.
                PirData pirData = res.getPir();
                int pirSoundAlertsEnable = res.getPir_sound_alerts_enable();
                int pirSoundAlertsVolume = res.getPir_sound_alerts_volume();
                int pirLightAlertsEnable = res.getPir_light_alerts_enable();
                int motionTrackForPir = res.getMotion_track();
                int batteryLevelForPir = res.getBattery_level();
                // The argument order must match the PirStatusModel constructor, since the adjacent
                // values are all plain ints.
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
        // Enabling or disabling PIR sends the whole pir object, so the current schedule and
        // sensitivity are read first and written back unchanged. Sending only pir_enable would
        // drop them. If the read fails, no set request is made and the read's error code goes
        // straight to the callback.
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<switchCameraPirEnable-->getUploadParam> res=" + res);
                // 拼装json
                ArrayList<DefenseModel> defenseModelList;
                // getPir() is dereferenced without a null check, so a response that carries no pir
                // object throws here instead of reaching onError.
                if (res.getPir().getPir_deployed_scheme() != null) {
                    defenseModelList = res.getPir().getPir_deployed_scheme();
                } else {
                    // A null schedule is sent as an empty array, so the pir_deployed_scheme key is
                    // always present in the request.
                    defenseModelList = new ArrayList<>();
                }
                JSONObject object = new JSONObject();
                JSONArray pirDeployedScheme = new JSONArray();
                try {
                    for (DefenseModel model : defenseModelList) {
                        JSONObject jsonObject = new JSONObject();
                        JSONArray week = new JSONArray();
                        // An id of 0 is replaced by the list size, so every zero-id schedule entry
                        // gets that same id. Example: three entries with ids 0, 2 and 0 are sent
                        // as 3, 2 and 3.
                        jsonObject.put("id", (model.getId() == 0 ? defenseModelList.size() : model.getId()));
                        jsonObject.put("enable", model.getEnable());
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
                    // A stored sensitivity of 0 is sent as 3. Any nonzero value is passed through
                    // as read.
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
                // This is the only call that passes the extra true flag to
                // getIpcTransmitForGetJsonStr, unlike the single-key setters.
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

}
