package com.pelvatix.library_core.manager.deviceControl;

import com.pelvatix.library_core.callback.IAutoMaintenanceStatusCallback;
import com.pelvatix.library_core.callback.IBatteryAndCruiseStatusCallback;
import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.AutoMaintenanceStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndCruiseStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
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
 * Each method here wraps one device command in a transdata request built by
 * getIpcTransmitForGetJsonStr and reports back through a callback. Setters report success or an
 * error code. Getters either parse the transmit reply or read the device's uploaded parameters
 * through getUploadParam.
 */
public class DeviceControlManager implements IDeviceControlManager {
    private static final String TAG = DeviceControlManager.class.getSimpleName();

    /**
     * 设置摄像机巡航时间循环模式
     * @param ddnsHost ddns地址
     * @param uid 设备id
     * @param cruiseTimeMode 循环模式
     * @param callback
     */
    @Override
    public void setCameraCruiseTimeMode(String ddnsHost, String uid, int cruiseTimeMode, IResultCallback callback) {
        // This is a read-modify-write. The current cruise status is fetched first so that only the
        // time mode changes, and the start time, end time and pattern the device already has are
        // sent back unchanged. If the read fails, nothing is written and the read error goes to
        // the caller as is.
        getBatteryAndCruiseStatus(uid, new IBatteryAndCruiseStatusCallback() {

            @Override
            public void onSuccess(BatteryAndCruiseStatusModel model) {
                ZtLog.getInstance().d(TAG, "<setCameraCruiseTimeMode getBatteryAndCruiseStatus> batteryAndCruiseStatusModel=" + model);
                // Sending true here always switches cruise on, even if the device reported it off.
                // The model from the read has to be non-null, or this line throws before any
                // request is made.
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
        // Same read-modify-write as setCameraCruiseTimeMode. The pattern and time mode are copied
        // from the device's current status, and only the start and end times come from the caller.
        getBatteryAndCruiseStatus(uid, new IBatteryAndCruiseStatusCallback() {

            @Override
            public void onSuccess(BatteryAndCruiseStatusModel model) {
                ZtLog.getInstance().d(TAG, "<setCameraCruiseTime getBatteryAndCruiseStatus> batteryAndCruiseStatusModel=" + model);
                // Cruise is always sent as enabled whenever a new time window is set.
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
        JSONObject nestedJson = new JSONObject();
        try {
            // The device expects the switch as an int, so true becomes 1 and false becomes 0.
            nestedJson.put("cruise_enable", enable ? 1 : 0);
            nestedJson.put("cruise_time_start", cruiseStartTime);
            nestedJson.put("cruise_time_end", cruiseEndTime);
            nestedJson.put("cruise_mode", cruiseMode);
            nestedJson.put("cruise_time_mode", cruiseTimeMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike most senders in this class, this one passes the extra true argument, and so does
        // the auto-maintenance setter. Keep the argument when adding fields to the cruise payload.
        String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "cruise", nestedJson,true);
        ZtLog.getInstance().d(TAG, "<setCameraCruiseData> ddnsHost=" + ddnsHost + "uid=" + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata",  ipcTransmitForGetJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IpcTransmitForGetRes>() {
                    // The Disposable is not kept, so an in-flight request cannot be cancelled from
                    // here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IpcTransmitForGetRes ipcTransmitForGetRes) {
                        ZtLog.getInstance().d(TAG, "<setCameraCruiseData> res=" + ipcTransmitForGetRes.toString());
                        // Every transmit result follows the same mapping. Result 1 with message
                        // code 0 is success. Result 1 with a nonzero code reports 10191011 with
                        // the device's message. Result 2 reports 10141399, and any other result
                        // reports 10141337. Both of those carry a fixed text.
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

                    // Transport or parsing failures never reach onNext. They come here and are
                    // reported as 10191010 with the throwable's text, so callers can tell them
                    // apart from device-side rejections.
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
        JSONObject nestedJson = new JSONObject();
        try {
            nestedJson.put("cancel_call", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The single key cancel_call with value 1 is the whole command, and the call has no
        // parameters beyond the device address.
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
        // These keys name the fields the device reports. Only sd_status, sd_storage_mode and the
        // total and free sizes in MB are read from the result, so any key added here also needs
        // reading below.
        String[] keys = {"sd_storage_mode", "sd_status", "sd_total_size_mb", "sd_free_size_mb"};
        ZtLog.getInstance().d(TAG, "<getCameraSdStatusAndSdStorageMode> uid=" + uid);
        getUploadParam(uid, keys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam) {
                ZtLog.getInstance().d(TAG, "<getCameraSdStatusAndSdStorageMode> res=" + deviceUploadParam);
                int sdStatus = deviceUploadParam.getSd_status();
                int sdStorageMode = deviceUploadParam.getSd_storage_mode();
                // The total and free sizes are passed through in MB without conversion.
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
        JSONObject nestedJson = new JSONObject();
        try {
            // The mode is passed through without a range check. Values 1 and 2 are the ones
            // switchCameraSdStorageEnable uses for off and on.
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
        JSONObject nestedJson = new JSONObject();
        try {
            // The month string is sent exactly as given, so its format must already match what the
            // device expects.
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
                                // On success the caller gets the device's queryrec_bymonth list as
                                // is. An empty list means no data came back for that month.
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
        JSONObject nestedJson = new JSONObject();
        try {
            // Formatting is triggered by the single key sd_format set to 1. The callback reports
            // only whether the device accepted the command.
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
        // Only auto_maintenance is requested. The device's reply must contain that object, because
        // every field below is read from it without a null check.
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
                // The enable value is passed through exactly as the device reports it, with no
                // conversion to a boolean. Compare it with the inverted mapping used when writing.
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
        JSONObject nestedJson = new JSONObject();
        JSONObject nestedJson2 = new JSONObject();
        try {
            // The flag is sent inverted compared with the cruise switch: true writes 0 and false
            // writes 1, as the parameter doc states. Keep this mapping unless the device side
            // changes with it.
            nestedJson2.put("enable", enable? 0:1);
            nestedJson2.put("starttime", startTime);
            nestedJson2.put("endtime", endTime);
            nestedJson2.put("cycle", cycle);
            nestedJson2.put("lasttime", lastTime);
            // The maintenance settings are nested one level under auto_maintenance. They are not
            // flat keys like the SD card commands use.
            nestedJson.put("auto_maintenance", nestedJson2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole object is sent every time, so the caller must supply the current start time,
        // end time, cycle and last time even when only toggling the switch. Otherwise those fields
        // on the device are overwritten.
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

}
