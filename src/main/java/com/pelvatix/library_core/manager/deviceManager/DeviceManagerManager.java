/*
 * Wraps the platform request service for device lists and details, capability sets, binding,
 * sharing, SIM card lookups, support contacts and device image paths, and turns each response into
 * a call on the caller's callback. Every public method builds a request, runs it with RxJava on
 * the io scheduler and, except syncDeviceImagePath, delivers the result on the Android main
 * thread. A response whose success code matches goes to onSuccess; any other code goes to onError
 * with the server's code and message; a thrown error goes to onError with the fixed code 10191010
 * and the exception text. bindDevice, unBindDevice and updateDeviceLog also send a "set" command
 * to the device through ipcTransmitForGet, with the payload built by getIpcTransmitForGetJsonStr.
 * The class holds no mutable state, so calls are independent and may overlap.
 */
package com.pelvatix.library_core.manager.deviceManager;

import com.pelvatix.library_core.callback.IBindDeviceCallback;
import com.pelvatix.library_core.callback.ICardCustomerServiceContactInfo;
import com.pelvatix.library_core.callback.ICardDetailsBeiWeiCallback;
import com.pelvatix.library_core.callback.ICardDetailsCallback;
import com.pelvatix.library_core.callback.ICustomerContactInfoCallback;
import com.pelvatix.library_core.callback.IDeviceBindCallback;
import com.pelvatix.library_core.callback.IDeviceCapabilityCallback;
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.callback.IDeviceIsWarehousingModelCallback;
import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.callback.IDeviceShareUserListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IStringCallback;
import com.pelvatix.library_core.callback.ISyncDeviceImagePathCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.BindDeviceReq;
import com.pelvatix.library_core.platform.bean.request.GetCardInfoReq;
import com.pelvatix.library_core.platform.bean.request.GetCardOrgReq;
import com.pelvatix.library_core.platform.bean.request.GetDeviceDetailInfoReq;
import com.pelvatix.library_core.platform.bean.request.GetDeviceListByUidReq;
import com.pelvatix.library_core.platform.bean.request.GetDeviceListReq;
import com.pelvatix.library_core.platform.bean.request.ShareDeleteReq;
import com.pelvatix.library_core.platform.bean.request.ShareQrReq;
import com.pelvatix.library_core.platform.bean.request.ShareReq;
import com.pelvatix.library_core.platform.bean.request.ShareUpdateReq;
import com.pelvatix.library_core.platform.bean.request.UnBindDeviceReq;
import com.pelvatix.library_core.platform.bean.request.UpdateDeviceNameReq;
import com.pelvatix.library_core.platform.bean.response.BindDeviceRes;
import com.pelvatix.library_core.platform.bean.response.GetBindDeviceInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetCardCustomerServiceContactRes;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoBeiweiRes;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetCardOrgRes;
import com.pelvatix.library_core.platform.bean.response.GetCustomerContactRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceDetailInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceIsWarehousingStatusRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;
import com.pelvatix.library_core.platform.bean.response.ShareDeleteRes;
import com.pelvatix.library_core.platform.bean.response.ShareRes;
import com.pelvatix.library_core.platform.bean.response.ShareUpdateRes;
import com.pelvatix.library_core.platform.bean.response.UnBindDeviceRes;
import com.pelvatix.library_core.platform.bean.response.UpdateDeviceNameRes;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.GetCapabilitySetRes;
import com.pelvatix.library_core.platform.bean.response.deviceImagePath.SyncDeviceImagePathRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless implementation of IDeviceManagerManager. The Disposable handed to each onSubscribe is
 * not stored, so a caller gets no handle to stop a request once it has started, and each callback
 * fires at most once per emitted response or error.
 */
public class DeviceManagerManager implements IDeviceManagerManager {
    /**
     * Log tag shared by every ZtLog call in this class.
     */
    private static final String TAG = "DeviceManagerManager";

    @Override
    public void getDeviceList(String phone, int pageId, int pageSize, final IDeviceListCallback callback) {
        ZtLog.getInstance().d(TAG,"<getDeviceList> phone="+phone+"pageId="+pageId+"pageSize="+pageSize);
        // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
        // runs onNext and onError on the main thread, so the callback may update UI directly. The
        // response type matches getDeviceListByUid, so both methods feed the same
        // IDeviceListCallback.
        PlatformManager.getRequestService().getDeviceList(new GetDeviceListReq(phone,pageId,pageSize)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetDeviceListRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetDeviceListRes res) {
                // Code 200 is the only success value here. For example, code 401 is passed through
                // as onError(401, message) rather than being mapped to a local code.
                if (res.getCode() == 200) {
                    callback.onSuccess(res.getData());
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<getDeviceList> res="+e.toString());
                // Covers transport, HTTP and parse failures. The same fixed code 10191010 is used
                // by every method in this class, so callers can tell these failures apart from
                // server-reported codes.
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getDeviceDetailInfo(String uid, final IDeviceDetailInfoCallback callback) {
        ZtLog.getInstance().e(TAG,"<getDeviceDetailInfo> uid="+uid);
        // The uid is wrapped in a GetDeviceDetailInfoReq bean, while other calls such as
        // getCapabilitySet pass the uid string itself.
        PlatformManager.getRequestService().getDeviceDetailInfo(new GetDeviceDetailInfoReq(uid)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetDeviceDetailInfoRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetDeviceDetailInfoRes res) {
                if (res.getCode() == 200) {
                    // Only the device object nested under data reaches the callback, not the whole
                    // data wrapper.
                    callback.onSuccess(res.getData().getDevice());
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<getDeviceDetailInfo> res="+e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getDeviceListByUid(ArrayList<String> uidList, final IDeviceListCallback callback) {
        ZtLog.getInstance().d(TAG,"<getDeviceListByUid> uidList="+uidList);
        // The whole uid list is sent in one request, and the reply is the same GetDeviceListRes as
        // the paged getDeviceList, so success hands over res.getData() unchanged.
        PlatformManager.getRequestService().getDeviceListByUid(new GetDeviceListByUidReq(uidList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetDeviceListRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetDeviceListRes res) {
                if (res.getCode() == 200) {
                    callback.onSuccess(res.getData());
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<getDeviceListByUid> res="+e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getCapabilitySet(String uid, final IDeviceCapabilityCallback callback) {
        ZtLog.getInstance().d(TAG,"<getCapabilitySet> uid="+uid);
        // The uid goes straight to the request service without a request bean.
        PlatformManager.getRequestService().getCapabilitySet(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetCapabilitySetRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetCapabilitySetRes res) {
                if (res.getCode() == 200) {
                    callback.onSuccess(res.getData());
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<getCapabilitySet> res="+e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getCardOrg(String iccid, final IStringCallback callback) {
        ZtLog.getInstance().d(TAG,"<getCardOrg> iccid="+iccid);
        PlatformManager.getRequestService().getCardOrg(new GetCardOrgReq(iccid)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetCardOrgRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetCardOrgRes res) {
                if (res.getCode() == 200) {
                    // A 200 reply counts as success only if it carries a non-empty card
                    // organisation string. The null checks run left to right before isEmpty, so a
                    // missing data or cardOrg short-circuits instead of throwing. For example,
                    // {code:200, data:{cardOrg:""}} ends in onError(-1, fixed message).
                    if (res.getData() == null || res.getData().getCardOrg() == null || res.getData().getCardOrg().isEmpty()){
                        callback.onError(-1, "未获取到卡商类型");
                        return;
                    }
                    // At this point cardOrg is known to be non-null and non-empty.
                    callback.onSuccess(res.getData().getCardOrg());
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<getCardOrg> res="+e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getBindDeviceInfo(String iccId, final IDeviceBindCallback callback) {
        ZtLog.getInstance().d(TAG,"<getBindDeviceInfo> uid="+iccId);
        // The ICCID is passed as a plain string parameter, and the bound-device data is handed
        // over unchanged on success.
        PlatformManager.getRequestService().getBindDeviceInfo(iccId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetBindDeviceInfoRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetBindDeviceInfoRes res) {
                if (res.getCode() == 200) {
                    callback.onSuccess(res.getData());
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<getBindDeviceInfo> res="+e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getDeviceIsWarehousing(String uid, final IDeviceIsWarehousingModelCallback callback) {
        ZtLog.getInstance().d(TAG,"<getBindDeviceInfo> uid="+uid);
        // Queries the warehousing status for the uid. Code 200 returns res.getData() to the
        // callback, and other codes return the server code and message.
        PlatformManager.getRequestService().getDeviceIsWarehousingStatus(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetDeviceIsWarehousingStatusRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetDeviceIsWarehousingStatusRes res) {
                if (res.getCode() == 200) {
                    callback.onSuccess(res.getData());
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<getDeviceIsWarehousing> res="+e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void bindDevice(final String uid, final IBindDeviceCallback callback) {
        ZtLog.getInstance().d(TAG,"<bindDevice> uid="+uid);
        PlatformManager.getRequestService().bindDevice(new BindDeviceReq(uid)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BindDeviceRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BindDeviceRes res) {
                if (res.getCode() == 200) {
                    // The caller is told of success before the device command is sent. The device
                    // command's outcome never reaches the callback, so a failed device
                    // notification still leaves the bind reported as successful.
                    callback.onSuccess(res.getData());
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The command takes an empty string value; the "type" field carries the
                        // meaning.
                        jsonObject.put("dev_bind", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Produces {"method":"set","type":"dev_bind","data":{"dev_bind":""}}, sent as
                    // the "transdata" payload.
                    String jsonStr = getIpcTransmitForGetJsonStr("set", "dev_bind", jsonObject);
                    // The device host is the wanip from the bind response, not a value the caller
                    // supplies as in unBindDevice. This nested subscription uses the same
                    // io-then-main-thread scheduling.
                    PlatformManager.getRequestService().ipcTransmitForGet(res.getData().getWanip(), uid, "transdata", jsonStr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<IpcTransmitForGetRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                        @Override
                        public void onNext(IpcTransmitForGetRes res) {
                        }
                        @Override
                        public void onError(Throwable e) {
                            // Failures of the device command are only logged, under the
                            // "<dev_unbind>" tag.
                            ZtLog.getInstance().d(TAG,"<dev_unbind> res="+e.toString());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<bindDevice> res="+e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void unBindDevice(final String dynamicHost,final String uid, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG,"<unBindDevice> uid="+uid);
        PlatformManager.getRequestService().unBindDevice(new UnBindDeviceReq(uid)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UnBindDeviceRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UnBindDeviceRes res) {
                if (res.getCode() == 200) {
                    // Success is reported once the platform accepts the unbind; the "dev_unbind"
                    // command below runs without feeding back into the callback.
                    callback.onSuccess();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("dev_unbind", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Produces {"method":"set","type":"dev_unbind","data":{"dev_unbind":""}}.
                    String jsonStr = getIpcTransmitForGetJsonStr("set", "dev_unbind", jsonObject);
                    // Sends the command to the caller-supplied dynamicHost.
                    PlatformManager.getRequestService().ipcTransmitForGet(dynamicHost, uid, "transdata", jsonStr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<IpcTransmitForGetRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                        @Override
                        public void onNext(IpcTransmitForGetRes res) {
                        }
                        @Override
                        public void onError(Throwable e) {
                            ZtLog.getInstance().d(TAG,"<dev_unbind> res="+e.toString());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<unBindDevice> res="+e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void updateDeviceName(String uid, String deviceName, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG,"<updateDeviceName> uid="+uid+",deviceName="+deviceName);
        // Both the uid and the new name go in one UpdateDeviceNameReq. Success carries no data
        // back.
        PlatformManager.getRequestService().updateDeviceName(new UpdateDeviceNameReq(uid,deviceName)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UpdateDeviceNameRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UpdateDeviceNameRes res) {
                // Logs the whole response object before the code check, so both outcomes are
                // recorded.
                ZtLog.getInstance().d(TAG,"<updateDeviceName> res="+res);
                if (res.getCode() == 200) {
                    callback.onSuccess();
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<updateDeviceName> res="+e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void updateDeviceLog(final String ddnsHost, final String uid, final IResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // An integer value of 1, unlike the empty string used by the bind and unbind commands.
            jsonObject.put("dev_log", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Produces {"method":"set","type":"dev_log","data":{"dev_log":1}}.
        String jsonStr = getIpcTransmitForGetJsonStr("set", "dev_log", jsonObject);
        ZtLog.getInstance().d(TAG,"<updateDeviceLog> ddnsHost="+ddnsHost+"uid="+uid+"ipcTransmitForGetJsonStr="+jsonStr);
        PlatformManager.getRequestService().ipcTransmitForGet(ddnsHost, uid, "transdata", jsonStr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<IpcTransmitForGetRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(IpcTransmitForGetRes res) {
                ZtLog.getInstance().d(TAG,"<switchCameraSdStorageEnable> res="+res.toString());
                // There are two levels of status. result 1 means the command reached the device,
                // and then the inner msg code decides: 0 is success, any other code is forwarded
                // with its message. result 2 maps to onError(10141399, fixed message). Any other
                // result, for example 0, maps to onError(10141337, fixed message).
                if (res.getResult() == 1){
                    // When result is 1, getMsg() is dereferenced without a null check, so this
                    // branch expects the reply to carry msg.
                    if (res.getMsg().getCode() == 0){
                        callback.onSuccess();
                    }else {
                        callback.onError(res.getMsg().getCode(),res.getMsg().getMessage());
                    }
                }else if (res.getResult() == 2){
                    callback.onError(10141399,"设备唤醒中，请稍后重试");
                }else {
                    callback.onError(10141337,"设备离线，请稍后重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<switchCameraSdStorageEnable> res="+e.toString());
                // Transport failures use the same 10191010 code as the REST calls, even though
                // this path reaches the device directly.
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getDeviceShareList(String uid, final IDeviceShareUserListCallback callback) {
        ZtLog.getInstance().d(TAG,"<getDeviceShareList> uid="+uid);
        // Passes the uid directly, and on a 200 code hands the shared-user list data to the
        // callback.
        PlatformManager.getRequestService().getSharedList(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetSharedListRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetSharedListRes res) {
                if (res.getCode() == 200) {
                    callback.onSuccess(res.getData());
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<getDeviceShareList> res="+e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void shareDevice(String uid, String phone, String name, int type, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG,"<shareDevice> uid="+uid+"phone="+phone);
        // The phone, display name and integer type go into one ShareReq. Only the success code
        // matters, since ShareRes data is not read.
        PlatformManager.getRequestService().share(new ShareReq(uid,phone,name,type)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShareRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ShareRes res) {
                if (res.getCode() == 200) {
                    callback.onSuccess();
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<shareDevice> res="+e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void shareDeviceByQrCode(String uid, String name, String remark, String iccid, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG,"<shareDeviceByQrCode> uid="+uid);
        // Uses the same ShareRes type as shareDevice. The ICCID and remark travel in the
        // ShareQrReq alongside the uid and name.
        PlatformManager.getRequestService().shareByQr(new ShareQrReq(uid,name,remark,iccid)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShareRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ShareRes res) {
                if (res.getCode() == 200) {
                    callback.onSuccess();
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<shareDeviceByQrCode> res="+e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void deleteDeviceShareUser(String uid, String userId, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG,"<deleteDeviceShareUser> uid="+uid+"userId="+userId);
        // Removes one userId from the uid's share list. The full response is logged before the
        // code check.
        PlatformManager.getRequestService().shareDelete(new ShareDeleteReq(uid,userId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShareDeleteRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ShareDeleteRes res) {
                ZtLog.getInstance().d(TAG,"<deleteDeviceShareUser> res="+res);
                if (res.getCode() == 200) {
                    callback.onSuccess();
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<deleteDeviceShareUser> res="+e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void updateDeviceShareUser(String uid, String userId, String name, int permission, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG,"<updateDeviceShareUser> uid="+uid+"userId="+userId);
        // Sends the new name and integer permission for one shared user. Success carries no data.
        PlatformManager.getRequestService().shareUpdate(new ShareUpdateReq(uid,userId,name,permission)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShareUpdateRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ShareUpdateRes res) {
                if (res.getCode() == 200) {
                    callback.onSuccess();
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<updateDeviceShareUser> res="+e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getCardCustomerServiceContactInfo(String iccId, final ICardCustomerServiceContactInfo callback) {
        ZtLog.getInstance().d(TAG,"<getServiceInfo> iccId="+iccId);
        // Calls a fixed host given as the first argument instead of the service's default base, so
        // this request is not tied to the platform's main endpoint.
        PlatformManager.getRequestService().getCardCustomerServiceContact("https://wx.88iot.net:8898",iccId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetCardCustomerServiceContactRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetCardCustomerServiceContactRes res) {
                ZtLog.getInstance().d(TAG,"<deleteDeviceShareUser> res="+res);
                // This service uses a different code scheme: both 0 and 3 count as success, and
                // any other code goes to onError with getMsg() rather than getMessage().
                if (res.getCode() != 0 && res.getCode() != 3) {
                    callback.onError(res.getCode(), res.getMsg());
                } else {
                    // Merge all returned contact entries; later non-null fields win
                    GetCardCustomerServiceContactRes.Contact contact = new GetCardCustomerServiceContactRes.Contact();
                    // For example, entries [{mobile:A}, {mobile:B, wechat:W}] merge to mobile B,
                    // wechat W and an unset QR code. An empty list still reaches onSuccess with an
                    // all-unset contact. The list is read through getData().getContact() on each
                    // access, so data and contact must be non-null on the success codes.
                    for (int i=0;i<res.getData().getContact().size();i++){
                        if (res.getData().getContact().get(i).getMobile() != null){
                            contact.setMobile(res.getData().getContact().get(i).getMobile());
                        }
                        if (res.getData().getContact().get(i).getWechat() != null){
                            contact.setWechat(res.getData().getContact().get(i).getWechat());
                        }
                        if (res.getData().getContact().get(i).getWechatQRCode() != null){
                            contact.setWechatQRCode(res.getData().getContact().get(i).getWechatQRCode());
                        }
                    }
                    // Exactly one merged contact is delivered, however many entries were returned.
                    callback.onSuccess(contact);
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<getServiceInfo> res="+e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getCustomerContact(String uid, final ICustomerContactInfoCallback callback) {
        ZtLog.getInstance().d(TAG,"<getCustomerContact>");
        // Looks up the customer contact for the uid.
        PlatformManager.getRequestService().getCustomerContact(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetCustomerContactRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetCustomerContactRes res) {
                ZtLog.getInstance().d(TAG,"<getCustomerContact> res="+res);
                if (res.getCode() == 200) {
                    // Hands over the whole response object, not just res.getData(), so the
                    // callback reads its fields itself.
                    callback.onSuccess(res);
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<getCustomerContact> res="+e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void get4gCardInfoForZhongYi(String iccId, final ICardDetailsCallback callback) {
        ZtLog.getInstance().d(TAG,"<get4gCardInfo> iccId="+iccId);
        // Uses a fixed host with a false flag, and the request is built with the literal "other"
        // next to the ICCID. The other arguments are fixed by this method, so only the ICCID
        // changes between calls.
        PlatformManager.getRequestService().getCardInfoForZhongyi("https://wx.88iot.net:8898",false,new GetCardInfoReq(iccId,"other")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetCardInfoRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetCardInfoRes res) {
                ZtLog.getInstance().d(TAG,"<get4gCardInfo> res="+res);
                // Success here is code 0 rather than 200, and the error text comes from getMsg().
                if (res.getCode() == 0) {
                    callback.onSuccess(res.getData());
                } else {
                    callback.onError(res.getCode(), res.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<get4gCardInfo> res="+e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void get4gCardInfoForBeiWei(String iccId,String account, final ICardDetailsBeiWeiCallback callback) {
        ZtLog.getInstance().d(TAG,"<get4gCardInfo> iccId="+iccId);
        // Sends the caller's account and ICCID as separate arguments to a fixed host, with the
        // same false flag as the ZhongYi lookup.
        PlatformManager.getRequestService().getCardInfoForBeiwei("https://openapi.iotpine.com",false,account,iccId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetCardInfoBeiweiRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetCardInfoBeiweiRes res) {
                ZtLog.getInstance().d(TAG,"<get4gCardInfo> res="+res);
                // No code check is made, so every emitted response, including one that reports a
                // failure in its own fields, goes to onSuccess. Only thrown errors reach onError,
                // so callers must inspect the response.
                callback.onSuccess(res);
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG,"<get4gCardInfo> res="+e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void syncDeviceImagePath(long timestamp , final ISyncDeviceImagePathCallback callback) {
        ZtLog.getInstance().d(TAG, "<syncDeviceImagePatch> lastSyncTime=" + timestamp);
        // Unlike the other methods, results are observed on the io scheduler, so both callbacks
        // run on a background thread, and any UI work there has to be posted to the main thread.
        // The timestamp is forwarded as the last-sync point for the server.
        PlatformManager.getRequestService().syncDeviceImagePath(timestamp).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<SyncDeviceImagePathRes>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(SyncDeviceImagePathRes res) {
                ZtLog.getInstance().d(TAG, "<syncDeviceImagePatch> res=" + res);
                // Code 200 delivers the sync data; other codes pass through unchanged.
                if (res.getCode() == 200) {
                    callback.onSuccess(res.getData());
                } else {
                    callback.onError(res.getCode(), res.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ZtLog.getInstance().d(TAG, "<syncDeviceImagePatch> res=" + e.toString());
                callback.onError(10191010, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    // Builds the JSON payload sent to the device through the "transdata" IPC transmit
    private String getIpcTransmitForGetJsonStr(String method, String type, JSONObject data) {
        // Wraps a command as {"method":..., "type":..., "data":{...}}. For ("set", "dev_log",
        // {"dev_log":1}) the result is {"method":"set","type":"dev_log","data":{"dev_log":1}}.
        JSONObject json = new JSONObject();
        try {
            json.put("method", method);
            json.put("type", type);
            // data is nested as a JSON object, not as an escaped string, so the device receives
            // structured JSON under "data".
            json.put("data", data);
        } catch (JSONException e) {
            // If a put throws, the trace is printed and the partly built object is still
            // serialized and returned, so callers always receive a string.
            e.printStackTrace();
        }
        return json.toString();
    }

}
