package com.pelvatix.library_core.manager.deviceControl;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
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

/**
 * 设备控制相关
 */
public class DeviceControlManager implements IDeviceControlManager {

    private static final String TAG;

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
                // A missing scheme list is treated as empty, so the request still carries an empty
                // pir_deployed_scheme array.
                if (res.getPir().getPir_deployed_scheme() != null)
                    defenseModel = res.getPir().getPir_deployed_scheme();
                else
                    defenseModel = new ArrayList<>();

                //重新设置PIR灵敏度
                final JSONObject obj = new JSONObject();
                final JSONArray pir_deployed_scheme = new JSONArray();
                // If a JSONException is thrown, the exception is only printed. The request is
                // still built from whatever fields were put before the failure.
                try {
                        for(DefenseModel model : defenseModel){
                            JSONObject obj2 = new JSONObject();
                            JSONArray week = new JSONArray();
                            // A scheme whose id is 0 is sent with the list size as its id, so with
                            // three stored schemes a zero id goes out as 3. Every other scheme
                            // keeps the id the device reported.
                            obj2.put("id", model.getId() == 0 ? defenseModel.size() : model.getId());
                            obj2.put("enable", model.getEnable());
                            // Week entries are copied one by one as plain ints into a fresh JSON
                            // array for each scheme.
                            for(Integer i: model.getWeek()){
                                week.put(i.intValue());
                            }
                            obj2.put("week", week);
                            obj2.put("time_start", model.getTime_start());
                            obj2.put("time_end", model.getTime_end());
                            pir_deployed_scheme.put(obj2);
                        }
                        obj.put("pir_enable", res.getPir().getPir_enable());
                        // When the stored sensitivity is 0, the value 3 is sent.
                        if(res.getPir().getPir_sensitivity()==0)
                            obj.put("pir_sensitivity", 3);
                        else
                            obj.put("pir_sensitivity", pirSensitivity);
                        obj.put("pir_deployed_scheme", pir_deployed_scheme);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The block is sent to the device through the "transdata" passthrough. The extra
                // true argument sets this call apart from the single-field setters, which use the
                // three-argument form.
                final String ipcTransmitForGetJsonStr = getIpcTransmitForGetJsonStr("set", "pir", obj,true);
                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> ddnsHost=" + ddnsHost + "uid="
                        + uid + "ipcTransmitForGetJsonStr=" + ipcTransmitForGetJsonStr);
                // The request runs on the IO scheduler, and all callback calls are delivered on
                // the Android main thread.
                PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", ipcTransmitForGetJsonStr)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<IpcTransmitForGetRes>() {

                            // The Disposable is not kept, so the request cannot be cancelled from
                            // this class once it has started.
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(IpcTransmitForGetRes res) {

                                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity> res="
                                        + res.toString());
                                // Result handling is the same in every method of this class.
                                // Result 1 with message code 0 counts as success, and result 1
                                // with any other code reports 10191010 with the device's message.
                                // Result 2 reports 10141399, and any other result reports
                                // 10141337.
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
                                // Transport or parse failures use the same code, 10191010, as a
                                // nonzero device message code. Callers can tell them apart only by
                                // the text.
                                callback.onError(10191010, e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(int code, String error) {

                // A failure of the read step is passed through with its own code and text, and no
                // set request is sent.
                ZtLog.getInstance().d(TAG, "<setCameraPirSensitivity-->getUploadParam> cod=" + code + ", error=" + error);
                callback.onError(code, error);
            }

        });
    }

    @Override
    public void switchCameraPirAlarmEnable(String ddnsHost, final String uid, boolean isOpen,
                                           final IResultCallback callback) {
        // The flag is sent as 1 or 0 under the single key pir_sound_alerts_enable. It does not
        // touch the rest of the pir block, so no read is needed first.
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
            // The volume is sent exactly as given, with no range check here.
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

        // The flag is sent as 1 or 0 under pir_light_alerts_enable. Like the sound flag, it is
        // written on its own without reading the pir block first.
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
                // The scheme list is used exactly as returned, with no empty-list fallback, unlike
                // the sensitivity and add paths.
                ArrayList<DefenseModel> defenseModel = pir.getPir_deployed_scheme();

                final JSONObject obj = new JSONObject();
                final JSONArray pirArray = new JSONArray();
                try {
                    for(DefenseModel model: defenseModel){
                        JSONObject obj2 = new JSONObject();
                        JSONArray week = new JSONArray();
                        obj2.put("id", model.getId());
                        // Only schemes whose id equals denfenceId get the new flag. If no scheme
                        // matches, the request still goes out with every scheme unchanged.
                        if(denfenceId==model.getId()){
                            // The boolean is sent as the integer 1 or 0, matching the form used
                            // for enable in the other schemes.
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
                    // A stored sensitivity of 0 is sent as 3. Any other stored value is sent back
                    // unchanged, because this path changes only a scheme's enable flag.
                    if(pir.getPir_sensitivity()==0)
                        obj.put("pir_sensitivity", 3);
                    else
                        obj.put("pir_sensitivity", pir.getPir_sensitivity());
                    obj.put("pir_deployed_scheme", pirArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // In this method the parameter object is wrapped under a "pir" key before it is
                // passed on. The sensitivity and add paths instead pass the bare object with the
                // extra true argument.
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
                // A missing scheme list is treated as empty, so the new scheme becomes the only
                // entry.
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
                        // The list size here already counts the scheme just appended. With two
                        // stored schemes plus the new one, a new scheme with id 0 is sent with id
                        // 3.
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
                    // A stored sensitivity of 0 is sent as 3. Otherwise the stored value is kept,
                    // so adding a scheme never changes sensitivity.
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


}
