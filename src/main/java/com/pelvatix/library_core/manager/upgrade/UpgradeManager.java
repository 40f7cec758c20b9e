/*
 * Implements the upgrade requests by calling PlatformManager's request service and turning each
 * reply into a callback. Each request is built with RxJava to run on the io scheduler and deliver
 * its reply on the Android main thread, so callbacks can update the UI directly. The app-version
 * query treats code 200 as success. The three device calls sign the uid with a seconds timestamp
 * through SignUtil and treat result 1 as success. A failure of the request stream itself is
 * reported with the fixed code 10191010 and the exception text.
 */
package com.pelvatix.library_core.manager.upgrade;

import com.pelvatix.library_core.callback.IDeviceUpdateInfoCallback;
import com.pelvatix.library_core.callback.IDeviceUpdateStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IUpdateCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.GetCurrentVersionRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceSoftInfoRes;
import com.pelvatix.library_core.platform.util.SignUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps no state beyond its log tag; each call builds and subscribes its own request.
 */
public class UpgradeManager implements IUpgradeManager {
    private final static String TAG = UpgradeManager.class.getSimpleName();

    /**
     * [app升级 获取最新版本号] appId小于0时不按appId查询
     */
    public void getLastedAppVersion(String os, int appId, IUpdateCallback callback) {
        ZtLog.getInstance().d(TAG, "<getLastedAppVersion> " + "platform=" + os + "appId=" + appId);
        // Only a negative appId drops the appId from the query; 0 and above use the appId
        // endpoint.
        if (appId < 0) {
            // subscribeOn moves the network work off the caller's thread, and observeOn brings the
            // reply back to the main thread before any callback runs.
            PlatformManager.getRequestService().getLastedVersion(os).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetCurrentVersionRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(GetCurrentVersionRes res) {
                            ZtLog.getInstance().d(TAG, "<getLastedAppVersion> res=" + res);
                            if (res.getCode() == 200) {
                                // Success hands back only the app version from the data block; any
                                // other code passes the server's code and message unchanged.
                                callback.onSuccess(res.getData().getAppVersion());
                            } else {
                                callback.onError(res.getCode(), res.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ZtLog.getInstance().d(TAG, "<getLastedAppVersion> res=" + e.toString());
                            // The fixed code lets callers tell a failed request apart from a
                            // server reply that carried its own error code.
                            callback.onError(10191010, e.toString());

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            // Handles the reply exactly as the branch above; only the request differs, by carrying
            // appId.
            PlatformManager.getRequestService().getLastedVersionWithAppId(os, appId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetCurrentVersionRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(GetCurrentVersionRes res) {
                            ZtLog.getInstance().d(TAG, "<getLastedAppVersion> res=" + res);
                            if (res.getCode() == 200) {
                                callback.onSuccess(res.getData().getAppVersion());
                            } else {
                                callback.onError(res.getCode(), res.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ZtLog.getInstance().d(TAG, "<getLastedAppVersion> res=" + e.toString());
                            callback.onError(10191010, e.toString());

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }


    /**
     * [console 获取升级信息]
     */
    public void getDeviceSoft(String uid, IDeviceUpdateInfoCallback callback) {
        ZtLog.getInstance().d(TAG, "<getDeviceSoft> uid=" + uid);
        // Seconds, not milliseconds: 12345678 ms becomes "12345". The same string is both sent and
        // signed, so the two always match.
        String timeStampStr = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = SignUtil.getNewSign(uid, timeStampStr);
        PlatformManager.getRequestService().getDeviceSoftInfo(uid, timeStampStr, sign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceSoftInfoRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetDeviceSoftInfoRes res) {
                        ZtLog.getInstance().d(TAG, "<getDeviceSoft> res=" + res);
                        // On any result other than 1 the failure is logged and the result is
                        // returned as the error code through onError.
                        if (res.getResult() == 1) {
                            // The whole response goes to the caller, not a single field as in the
                            // other device calls.
                            callback.onSuccess(res);
                        } else {
                            ZtLog.getInstance().d(TAG, "<getDeviceSoft> " + "res= 获取设备升级信息失败");
                            callback.onError(res.getResult(), "获取设备升级信息失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getDeviceSoft> res=" + e.toString());
                        callback.onError(10191010, e.toString());

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * [console 发起升级]
     */
    public void setDeviceUpdate(String uid, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<setDeviceUpdate> uid=" + uid);
        String timeStampStr = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = SignUtil.getNewSign(uid, timeStampStr);
        // Starting an upgrade replies with the same response type as the info query; only its
        // result field is read here, and success carries no data.
        PlatformManager.getRequestService().startDeviceUpdate(uid, timeStampStr, sign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceSoftInfoRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetDeviceSoftInfoRes res) {
                        // Result 1 is the only success value; any other result is passed on as the
                        // error code with a fixed message.
                        if (res.getResult() == 1) {
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getResult(), "APP发起升级失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<setDeviceUpdate> res=" + e.toString());
                        callback.onError(10191010, e.toString());

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * [console 查询升级状态]
     */
    public void getDeviceUpdateStatus(String uid, IDeviceUpdateStatusCallback callback) {
        ZtLog.getInstance().d(TAG, "<setDeviceUpdate> uid=" + uid);
        String timeStampStr = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = SignUtil.getNewSign(uid, timeStampStr);
        // Signed the same way as getDeviceSoft, with a fresh timestamp for each call.
        PlatformManager.getRequestService().getDeviceUpdateStatus(uid, timeStampStr, sign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceSoftInfoRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetDeviceSoftInfoRes res) {
                        if (res.getResult() == 1) {
                            // Success passes only the update status field of the response.
                            callback.onSuccess(res.getUpdateStatus());
                        } else {
                            callback.onError(res.getResult(), "查询失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getDeviceUpdateStatus> res=" + e.toString());
                        callback.onError(10191010, e.toString());

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
