package com.pelvatix.library_core.manager.deviceControl;
import com.pelvatix.library_core.callback.IBatteryAndCruiseStatusCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndCruiseStatusModel;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each setter builds a one-key JSON object, wraps it with getIpcTransmitForGetJsonStr as a "set"
 * command named after that same key, and sends it through the "transdata" channel. The request
 * runs on the IO scheduler and the callback is delivered on the Android main thread, so callers
 * may touch UI directly in onSuccess and onError.
 */
public class DeviceControlManager implements IDeviceControlManager {

    private static final String TAG;

    @Override
    public void switchCameraMotionDetect(String ddnsHost, final String uid, boolean enable, final IResultCallback callback) {
        JSONObject jsonParam = new JSONObject();
        // The device expects a numeric flag, so true is sent as 1 and false as 0 rather than as a
        // JSON boolean.
        int detectEnable = enable ? 1 : 0;
        try {
            // put can throw only for a null key or a non-finite number. With a literal key and an
            // int value this catch is not reached, and the command would still be sent if it were.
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
                    // The Disposable is not kept, so the request cannot be cancelled. The callback
                    // may fire after the caller is gone.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes res) {
                        ZtLog.getInstance().d(TAG, "<switchCameraMotionDetect> res=" + res.toString());
                        // Outcomes map as follows. When the result is 1 the device answered, and
                        // only msg code 0 counts as success; any other code returns 10191011 with
                        // the device's message. Result 2 returns 10141399, the device-waking
                        // message. Any other result returns 10141337, the offline message.
                        if (res.getResult() == 1) {
                            // getMsg() is dereferenced without a null check. A response with
                            // result 1 and no msg would throw inside onNext instead of reaching
                            // the callback.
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

                    // Transport or parsing failures land here rather than in onNext and are
                    // reported as 10191010 with the throwable's text. This keeps them distinct
                    // from device-side rejections.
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
            // The sensitivity is sent exactly as given. No range is checked here, so out-of-range
            // values are left to the device to accept or reject.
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
            // The interval is passed through unchanged, with no lower or upper bound enforced on
            // this side. Zero or a negative value reaches the device as is.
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
        // Same 1/0 encoding as the motion detect switch.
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
            // Sent without a range check, like the motion sensitivity value.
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
        // The tracking switch uses the same 1/0 flag encoding.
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
        // The combined sound-and-light alert switch also uses the 1/0 flag encoding.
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
            // The mode number is forwarded as is. Valid values are defined by the device, not
            // checked here.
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

    /**
     * Fetches the three keys in one upload-param request and flattens the nested cruise object and
     * the battery level into one model. The correction_voltage key is requested but not copied
     * into the model.
     */
    @Override
    public void getBatteryAndCruiseStatus(String uid, final IBatteryAndCruiseStatusCallback iListCallback) {
        String[] keys = {"cruise", "correction_voltage", "battery_level"};
        ZtLog.getInstance().d(TAG, "<getBatteryAndCruiseStatus> uid=" + uid);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam model) {

                ZtLog.getInstance().d(TAG, "<getBatteryAndCruiseStatus> res=" + model);

                // model.getCruise() is dereferenced without a check. The success path assumes the
                // response always carries the cruise block when "cruise" is among the requested
                // keys.
                int cruiseEnable = model.getCruise().getCruise_enable();
                int cruisePattern = model.getCruise().getCruise_mode();
                int cruiseTime = model.getCruise().getCruise_time_mode();
                String startCruiseTime = model.getCruise().getCruise_time_start();
                String endCruiseTime = model.getCruise().getCruise_time_end();
                int battery_level = model.getBattery_level();

                // The model takes the values positionally: enable, pattern, time mode, start, end,
                // then battery level. Reordering the arguments would silently swap fields of the
                // same type.
                iListCallback.onSuccess(new BatteryAndCruiseStatusModel(cruiseEnable, cruisePattern, cruiseTime,
                        startCruiseTime, endCruiseTime, battery_level));
            }

            // Errors from the upload-param request pass through with their original code and text,
            // without being remapped.
            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().d(TAG, "<getBatteryAndCruiseStatus> cod=" + code + ", error=" + error);
                iListCallback.onError(code, error);
            }
        });
    }

    /**
     * Cruise settings are sent as one block, so this reads the device's current cruise state first
     * and resends its start time, end time, pattern and time mode unchanged, replacing only the
     * enable flag. Skipping the read would overwrite those fields with whatever the caller passed.
     */
    @Override
    public void switchCameraCruiseEnable(final String ddnsHost, final String uid, final boolean isOpen, final IResultCallback callback) {

        // The callback fires only once, after both the status read and the write finish. An error
        // from either step goes to the same onError with its code unchanged, so the caller cannot
        // tell from the code path which step failed.
        getBatteryAndCruiseStatus(uid, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable getBatteryAndCruiseStatus> batteryAndCruiseStatusModel=" + batteryAndCruiseStatusModel);
                // Start time, end time, pattern and time mode are copied from the just-read
                // status, so only the enable flag differs from what the device already holds.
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

            // The status read failed, so no write is attempted and the device's cruise settings
            // stay as they were.
            @Override
            public void onError(int code, String error) {
                //fail
                ZtLog.getInstance().d(TAG, "<switchCameraCruiseEnable getBatteryAndCruiseStatus> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });

    }

    /**
     * Reads the current cruise state first and resends it with only the mode replaced. The enable
     * flag is always sent as true, so setting a mode also turns cruising on, whatever its previous
     * state.
     */
    @Override
    public void setCameraCruiseMode(final String ddnsHost, final String uid, final int cruiseMode, final IResultCallback callback) {

        getBatteryAndCruiseStatus(uid, new IBatteryAndCruiseStatusCallback() {
            @Override
            public void onSuccess(BatteryAndCruiseStatusModel batteryAndCruiseStatusModel) {
                ZtLog.getInstance().d(TAG, "<setCameraCruiseMode getBatteryAndCruiseStatus> batteryAndCruiseStatusModel=" + batteryAndCruiseStatusModel);
                // The literal true here is the enable flag. It is not copied from the status
                // model, so a device that had cruising off will have it switched on.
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

            // The status read failed, so the new mode is never sent.
            @Override
            public void onError(int code, String error) {
                //fail
                ZtLog.getInstance().d(TAG, "<setCameraCruiseMode getBatteryAndCruiseStatus> code=" + code + ", error=" + error);
                callback.onError(code, error);
            }
        });

    }

}
