package com.pelvatix.library_core.manager.deviceControl;
import com.pelvatix.library_core.callback.IDeviceCallSettingCallback;
import com.pelvatix.library_core.callback.IDeviceScreenBackgroundCallback;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IScrSaverOptStatusCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.ScrSaverOptStatusModel;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.CallSettingReq;
import com.pelvatix.library_core.platform.bean.request.IpcTransmitForPostReq;
import com.pelvatix.library_core.platform.bean.response.AnswerVideoCallRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceCallSettingListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceScreenBackgroundRes;
import com.pelvatix.library_core.platform.bean.response.SaveCallRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.PirData;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.ScrSaverOptData;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device control calls follow one of two patterns. Device settings go through the ipcTransmit
 * endpoints and are judged by result and msg.code. Server-side data, such as background images,
 * call lists and calls, are judged by an HTTP-style code of 200. All callbacks run on the Android
 * main thread.
 */
public class DeviceControlManager implements IDeviceControlManager {


    private static final String TAG;

    @Override
    public void delCameraPirDefense(String ddnsHost, String uid, int denfenceId, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<delCameraPirDefense> ddnsHost=" + ddnsHost + ",uid=" + uid + ",denfenceId=" + denfenceId);
        // Set operations first read the device's current "pir" block, because the whole block is
        // sent back on write. Editing or deleting one scheme therefore rebuilds the full list. If
        // the read fails, its code and message go to the caller unchanged and nothing is written.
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
                        // A scheme whose id matches denfenceId is left out, so the device receives
                        // the full list minus that entry. If no id matches, the list is sent back
                        // unchanged and the call can still report success. Every scheme with that
                        // id is dropped, not just the first.
                        if (model.getId() == denfenceId) {
                            continue;
                        }
                        JSONObject schemeJson = new JSONObject();
                        JSONArray weekArray = new JSONArray();
                        schemeJson.put("id", model.getId());
                        schemeJson.put("enable", model.getEnable());
                        // Week days are copied one by one into a fresh array, keeping their order
                        // and any duplicates the device reported.
                        for (Integer day : model.getWeek()) {
                            weekArray.put(day.intValue());
                        }
                        schemeJson.put("week", weekArray);
                        schemeJson.put("time_start", model.getTime_start());
                        schemeJson.put("time_end", model.getTime_end());
                        schemeArray.put(schemeJson);
                    }
                    // pir_enable is copied from what the device reported, so changing schemes
                    // never toggles detection on or off.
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
                // The payload sent to the device is
                // {"method":"set","type":"pir","data":{"pir":{...}}}. The "pir" wrapper is added
                // here by hand, not through the four-argument helper.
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
                                // For device transmits, result 1 means the device answered. Only
                                // then is the inner msg code checked, and code 0 alone counts as
                                // success. A nonzero inner code is passed up with the device's own
                                // message.
                                if (res.getResult() == 1) {
                                    if (res.getMsg().getCode() == 0) {
                                        callback.onSuccess();
                                    } else {
                                        callback.onError(10191010, res.getMsg().getMessage());
                                    }
                                } else if (res.getResult() == 2) {
                                    // Result 2 is reported with the "device waking up, try again
                                    // later" message. Any other result value, including unexpected
                                    // ones, is reported with the offline message.
                                    callback.onError(10141399, "设备唤醒中，请稍后重试");
                                } else {
                                    callback.onError(10141337, "设备离线，请稍后重试");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG, "<delCameraPirDefense> res=" + e.toString());
                                // Transport or parsing failures all use the same code, with the
                                // throwable's text as the message, so callers cannot tell a
                                // network error from a bad response by code alone.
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
                        // Each scheme whose id equals the edited model's id is written with the
                        // caller's values. All other schemes are copied from the device's current
                        // list. If no id matches, the new model is not added and the device gets
                        // the old list back as it was.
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
        // Only the "scrsaver_opt" key is requested, so the response holds just that part of the
        // device parameters.
        String[] getKey = {"scrsaver_opt"};
        ZtLog.getInstance().d(TAG, "<getScrSaverOptStatus> uid=" + uid);
        getUploadParam(uid, getKey, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam res) {
                ZtLog.getInstance().d(TAG, "<getScrSaverOptStatus> res=" + res);
                ScrSaverOptData screenSaver = res.getScrsaver_opt();
                // The device's scrsaver_opt block is handed to the model as read. This method adds
                // no default for a block that is absent.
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
        // This uses the wrapping overload, so the object ends up under "scrsaver_opt" inside
        // "data". For example, mode=1, time=30, id=2 gives
        // {"method":"set","type":"scrsaver_opt","data":{"scrsaver_opt":{"mode":1,"time":30,"id":2}}}.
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
                        // Only code 200 counts as success. Any other code is forwarded with the
                        // server's message, so callers see server codes and local codes through
                        // the same error path.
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
                        // The log above prints only the data list, not the code, so failed
                        // responses show up in the log as null or empty data.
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
        // The uid argument is not sent. The server only receives the list, so each entry must
        // carry whatever identifies its device.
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
        // This array is built only for the log line. The request itself sends the raw paramKeys
        // through IpcTransmitForPostReq.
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
                            // On 200 the data object is passed through as is. Callers read the
                            // blocks they asked for from it and must cope with blocks the server
                            // left out.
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
        // Keys keep the caller's order. Duplicates are not removed, and an empty input gives an
        // empty array.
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
        // This adds one nesting level. For type "x" and data D, the result is data {"x": D} inside
        // the envelope, so the device sees the type name twice.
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

        // The envelope always has exactly the keys method, type and data. A JSON failure is only
        // printed, so a partly filled object can still be returned as a string.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("method", method);
            jsonObject.put("type", type);
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result is a compact JSON string with no added whitespace. It is passed as a single
        // argument to ipcTransmitForGet, next to the fixed "transdata" value.
        return jsonObject.toString();
    }


}
