/*
 * Ad-related requests go through PlatformManager's request service, and each server reply is
 * turned into a callback. Every networked method subscribes on the RxJava io scheduler and
 * observes on the Android main thread, so those callbacks run on the main thread. A reply with
 * code 200 counts as success, and any other code is passed to onError with the server's code and
 * message. A transport failure becomes onError with the fixed code 10191010 and the throwable's
 * text. The banner list makes no request and answers at once.
 */
package com.pelvatix.library_core.manager.ad;

import android.os.Build;

import com.pelvatix.library_core.callback.IBannerListCallback;
import com.pelvatix.library_core.callback.IBooleanCallback;
import com.pelvatix.library_core.callback.IIncentiveAdReceiveCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.ReportIncentiveAdReq;
import com.pelvatix.library_core.platform.bean.response.GetAdStatusRes;
import com.pelvatix.library_core.platform.bean.response.GetBannerListRes;
import com.pelvatix.library_core.platform.bean.response.GetIncentiveAdReceiveListRes;
import com.pelvatix.library_core.platform.bean.response.ReportIncentiveAdRes;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Has no fields, so separate calls share nothing beyond PlatformManager's request service, and
 * each call builds its own observer.
 */
public class AdManager implements IAdManager {

    @Override
    public void getAdStatus(String spotId, IBooleanCallback callback) {
        // The device is described by the upper-cased manufacturer, the model and an OS string such
        // as ANDROID_13 when Build.VERSION.RELEASE is 13, followed by the spot id.
        PlatformManager.getRequestService().getAdStatus(
                        Build.MANUFACTURER.toUpperCase(), Build.MODEL, "ANDROID_" + Build.VERSION.RELEASE, spotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetAdStatusRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetAdStatusRes res) {
                        // A null reply fires no callback at all, so the caller gets neither
                        // onSuccess nor onError.
                        if (res != null){
                            if (res.getCode() == 200){
                                // The boolean is the inverse of the status: status 1 reports
                                // false, and any other status, for example 0 or 2, reports true.
                                if (res.getData().getStatus() == 1){
                                    callback.onSuccess(false);
                                } else {
                                    callback.onSuccess(true);
                                }
                            } else {
                                callback.onError(res.getCode(),res.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures arrive here instead of in onNext, and the
                        // message is e.toString(), so it includes the exception class name.
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void delayAdvert(int adType, IBooleanCallback callback) {
        // Same reply type and handling as getAdStatus, but only the ad type is sent, with no
        // device details.
        PlatformManager.getRequestService().delayAdvert(adType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetAdStatusRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetAdStatusRes res) {
                        if (res != null){
                            if (res.getCode() == 200){
                                // Status 1 maps to false and every other status maps to true, the
                                // same mapping getAdStatus uses.
                                if (res.getData().getStatus() == 1){
                                    callback.onSuccess(false);
                                } else {
                                    callback.onSuccess(true);
                                }
                            } else {
                                callback.onError(res.getCode(),res.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void advertisingSpot(String type, long time, String adId, String adName, IResultCallback callback) {
        // The third argument is fixed at 0 and the last two at adDisplay and android, so callers
        // choose only the type, time, id and name.
        PlatformManager.getRequestService().advertisingSpot(type,time,0,adId,adName,"adDisplay","android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // The reply is a bare Integer rather than a coded response: only 1 counts
                        // as success, and any other value, such as 0, goes to onError with the
                        // fixed code and a fixed message.
                        if (integer == 1){
                            callback.onSuccess();
                        } else {
                            callback.onError(10191010,"网络异常");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getBannerADList(IBannerListCallback callback) {
        // TODO：测试数据
        ArrayList<GetBannerListRes.BannerInfo> temp = new ArrayList<>();
        // Each entry takes an image URL and an empty second string.
        GetBannerListRes.BannerInfo banner1 = new GetBannerListRes.BannerInfo("https://t7.baidu.com/it/u=1956604245,3662848045&fm=193&f=GIF","");
        GetBannerListRes.BannerInfo banner2 = new GetBannerListRes.BannerInfo("https://t7.baidu.com/it/u=2529476510,3041785782&fm=193&f=GIF","");
        GetBannerListRes.BannerInfo banner3 = new GetBannerListRes.BannerInfo("https://t7.baidu.com/it/u=727460147,2222092211&fm=193&f=GIF","");

        temp.add(banner1);
        temp.add(banner2);
        temp.add(banner3);

        // Runs synchronously on the caller's thread, unlike the other methods, and delivers the
        // three entries in insertion order.
        callback.onSuccess(temp);
    }

    @Override
    public void getIncentiveAdReceiveList(String uid, IIncentiveAdReceiveCallback callback) {
        // Uses the same io-to-main-thread pattern, and a null reply is dropped silently, as in
        // getAdStatus.
        PlatformManager.getRequestService().getIncentiveAdReceiveList(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetIncentiveAdReceiveListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetIncentiveAdReceiveListRes res) {
                        if (res != null){
                            if (res.getCode() == 200){
                                // The reply's data is handed to the callback as it is, with no
                                // filtering here.
                                callback.onSuccess(res.getData());
                            } else {
                                callback.onError(res.getCode(),res.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void reportIncentiveAd(ReportIncentiveAdReq obj,IResultCallback callback) {
        // obj must not be null, because getUid, getOrderId, getCurTime and getAccTime are read, in
        // that order, before the request starts.
        PlatformManager.getRequestService().reportIncentiveAd(obj.getUid(), obj.getOrderId(), obj.getCurTime(), obj.getAccTime())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReportIncentiveAdRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReportIncentiveAdRes res) {
                        if (res != null){
                            if (res.getCode() == 200){
                                // Success carries no data; only code 200 matters here.
                                callback.onSuccess();
                            } else {
                                callback.onError(res.getCode(),res.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
