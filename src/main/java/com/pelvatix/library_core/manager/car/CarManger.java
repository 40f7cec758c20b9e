/*
 * Wraps each vehicle-related platform request as an RxJava call and turns its outcome into a
 * success-or-error callback. Every public method gets an Observable from
 * PlatformManager.getRequestService(), runs it on the IO scheduler and delivers the result on the
 * Android main thread. A response whose code is 200 goes to onSuccess. Any other code goes to
 * onError with the server's own code and message, and a stream failure becomes onError with the
 * fixed code 10191010. getRecord also builds an MD5 request signature through getSign, getMD5 and
 * byteArrayToHex. No state is shared between calls.
 */
package com.pelvatix.library_core.manager.car;

import com.pelvatix.library_core.callback.axc.Axc_BasicDatasByTypes;
import com.pelvatix.library_core.callback.axc.Axc_CarBrand;
import com.pelvatix.library_core.callback.axc.Axc_GetVehicleInfo;
import com.pelvatix.library_core.callback.axc.Axc_QRcode;
import com.pelvatix.library_core.callback.axc.Axc_Unbind;
import com.pelvatix.library_core.callback.axc.Axc_Vehiclebind;
import com.pelvatix.library_core.callback.axc.Axc_getBindList;
import com.pelvatix.library_core.callback.axc.Axc_getInfo;
import com.pelvatix.library_core.callback.axc.Axc_getRecord;
import com.pelvatix.library_core.callback.axc.Axc_getshare;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.axc.CarBrandq;
import com.pelvatix.library_core.platform.bean.request.axc.Cargetaq;
import com.pelvatix.library_core.platform.bean.request.axc.GetdelRecordsq;
import com.pelvatix.library_core.platform.bean.request.axc.Obtainq;
import com.pelvatix.library_core.platform.bean.request.axc.QRcodeq;
import com.pelvatix.library_core.platform.bean.request.axc.ScanKindq;
import com.pelvatix.library_core.platform.bean.request.axc.Sharq;
import com.pelvatix.library_core.platform.bean.request.axc.TypeLangDataq;
import com.pelvatix.library_core.platform.bean.request.axc.Unbindq;
import com.pelvatix.library_core.platform.bean.request.axc.Vehicleq;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.axc.CarBrands;
import com.pelvatix.library_core.platform.bean.response.axc.Obtains;
import com.pelvatix.library_core.platform.bean.response.axc.QRcodes;
import com.pelvatix.library_core.platform.bean.response.axc.Records;
import com.pelvatix.library_core.platform.bean.response.axc.ScanKinds;
import com.pelvatix.library_core.platform.bean.response.axc.Shares;
import com.pelvatix.library_core.platform.bean.response.axc.TypeLangDatas;
import com.pelvatix.library_core.platform.bean.response.axc.Unbinds;
import com.pelvatix.library_core.platform.bean.response.axc.Vehicles;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Holds no fields, and each call creates its own anonymous Observer, so overlapping requests do
 * not interfere. Callbacks are always delivered on the main thread.
 */
public class CarManger implements ICarManger {

    /**
     * Wraps codeId in a ScanKindq and calls setScanKinds. The reply reaches axc_getVehicleInfo.
     */
    @Override
    public void getVehicleInfo(String codeId, final Axc_GetVehicleInfo axc_getVehicleInfo) {
        // Nothing runs until subscribe at the end of the chain. subscribeOn moves the network work
        // off the caller's thread, and observeOn is what lets the callback touch views.
        PlatformManager.getRequestService()
                .setScanKinds(new ScanKindq(codeId))
                .subscribeOn(Schedulers.io()) // 让Observable的方法运行在IO线程
                .observeOn(AndroidSchedulers.mainThread()) // 让结果返回在Android主线程中
                .subscribe(new Observer<ScanKinds>() {
                    // The Disposable is not kept, so nothing in this class can cancel the request
                    // once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ScanKinds response) {
                        // Only code 200 counts as success. The callback then receives the whole
                        // ScanKinds object, including its code and message.
                        if (response.getCode() == 200) {
                            axc_getVehicleInfo.onSuccess(response);
                        } else {
                            // A non-200 reply still arrives through onNext rather than as a stream
                            // error, so the server's own code and message are passed on. For
                            // example, a reply with code 401 reaches onError(401, message).
                            axc_getVehicleInfo.onError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures carry no server code, so the fixed code
                        // 10191010 is used with the exception's message, which may be null.
                        axc_getVehicleInfo.onError(10191010, e.getMessage());
                    }

                    // There is nothing to do on completion, because the single response was
                    // already handled in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the type array and time together as one TypeLangDataq. The same 200-versus-other split
     * decides between onSuccess and onError.
     */
    @Override
    public void getBasicDatasByTypes(String[] type, String time, final Axc_BasicDatasByTypes axc_basicDatasByTypes) {
        PlatformManager.getRequestService()
                .getBasicDatasByTypes(new TypeLangDataq(type, time))
                .subscribeOn(Schedulers.io()) // 让Observable的方法运行在IO线程
                .observeOn(AndroidSchedulers.mainThread()) // 让结果返回在Android主线程中
                .subscribe(new Observer<TypeLangDatas>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TypeLangDatas response) {
                        if (response.getCode() == 200) {
                            axc_basicDatasByTypes.onSuccess(response);
                        } else {
                            axc_basicDatasByTypes.onError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        axc_basicDatasByTypes.onError(10191010, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Wraps callerId in a CarBrandq, and the CarBrands reply goes to carBrand on the main thread.
     */
    @Override
    public void getAllVehicleBrand(String callerId, final Axc_CarBrand carBrand) {
        PlatformManager.getRequestService()
                .getAllVehicleBrand(new CarBrandq(callerId))
                .subscribeOn(Schedulers.io()) // 让Observable的方法运行在IO线程
                .observeOn(AndroidSchedulers.mainThread()) // 让结果返回在Android主线程中
                .subscribe(new Observer<CarBrands>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CarBrands response) {
                        if (response.getCode() == 200) {
                            carBrand.onSuccess(response);
                        } else {
                            carBrand.onError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        carBrand.onError(10191010, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Passes the caller's Vehicleq through as it is, so the caller must fill it before calling.
     */
    @Override
    public void getvehiclebind(Vehicleq v_q, final Axc_Vehiclebind axc_vehiclebind) {
        PlatformManager.getRequestService()
                .getvehiclebind(v_q)
                .subscribeOn(Schedulers.io()) // 让Observable的方法运行在IO线程
                .observeOn(AndroidSchedulers.mainThread()) // 让结果返回在Android主线程中
                .subscribe(new Observer<Vehicles>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Vehicles response) {
                        if (response.getCode() == 200) {
                            axc_vehiclebind.onSuccess(response);
                        } else {
                            axc_vehiclebind.onError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        axc_vehiclebind.onError(10191010, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends obtainq unchanged and reports the Obtains reply.
     */
    @Override
    public void getInfo(Obtainq obtainq, final Axc_getInfo axc_getInfo) {
        PlatformManager.getRequestService()
                .getInfo(obtainq)
                .subscribeOn(Schedulers.io()) // 让Observable的方法运行在IO线程
                .observeOn(AndroidSchedulers.mainThread()) // 让结果返回在Android主线程中
                .subscribe(new Observer<Obtains>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Obtains response) {
                        if (response.getCode() == 200) {
                            axc_getInfo.onSuccess(response);
                        } else {
                            axc_getInfo.onError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        axc_getInfo.onError(10191010, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends cargetaq unchanged. The reply type is GetDeviceListRes rather than an axc response
     * class, but it is checked by getCode in the same way.
     */
    @Override
    public void getBindList(Cargetaq cargetaq, final Axc_getBindList axc_getBindList) {
        PlatformManager.getRequestService()
                .getBindList(cargetaq)
                .subscribeOn(Schedulers.io()) // 让Observable的方法运行在IO线程
                .observeOn(AndroidSchedulers.mainThread()) // 让结果返回在Android主线程中
                .subscribe(new Observer<GetDeviceListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetDeviceListRes response) {
                        if (response.getCode() == 200) {
                            axc_getBindList.onSuccess(response);
                        } else {
                            axc_getBindList.onError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        axc_getBindList.onError(10191010, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends unbindq unchanged. The callback parameter is named Unbind with a capital letter, and
     * the observer below refers to it by that name.
     */
    @Override
    public void unbind(Unbindq unbindq, final Axc_Unbind Unbind) {
        PlatformManager.getRequestService()
                .unbind(unbindq)
                .subscribeOn(Schedulers.io()) // 让Observable的方法运行在IO线程
                .observeOn(AndroidSchedulers.mainThread()) // 让结果返回在Android主线程中
                .subscribe(new Observer<Unbinds>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Unbinds response) {
                        if (response.getCode() == 200) {
                            Unbind.onSuccess(response);
                        } else {
                            Unbind.onError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Unbind.onError(10191010, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends rcodeq unchanged and passes the QRcodes reply to qRcode.
     */
    @Override
    public void getShareQrCode(QRcodeq rcodeq, final Axc_QRcode qRcode) {
        PlatformManager.getRequestService()
                .getShareQrCode(rcodeq)
                .subscribeOn(Schedulers.io()) // 让Observable的方法运行在IO线程
                .observeOn(AndroidSchedulers.mainThread()) // 让结果返回在Android主线程中
                .subscribe(new Observer<QRcodes>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QRcodes response) {
                        if (response.getCode() == 200) {
                            qRcode.onSuccess(response);
                        } else {
                            qRcode.onError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        qRcode.onError(10191010, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends sharq unchanged and passes the Shares reply to axc_getshare.
     */
    @Override
    public void getshare(Sharq sharq, final Axc_getshare axc_getshare) {
        PlatformManager.getRequestService()
                .getshare(sharq)
                .subscribeOn(Schedulers.io()) // 让Observable的方法运行在IO线程
                .observeOn(AndroidSchedulers.mainThread()) // 让结果返回在Android主线程中
                .subscribe(new Observer<Shares>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Shares response) {
                        if (response.getCode() == 200) {
                            axc_getshare.onSuccess(response);
                        } else {
                            axc_getshare.onError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        axc_getshare.onError(10191010, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * This is the only method whose values are sent individually and signed. Its callback is not
     * declared final, but it is effectively final, so the anonymous observer can still capture it.
     */
    @Override
    public void getRecord(String tenantId, int method, String uid, String channelNo, String type, int page, int rows, Axc_getRecord axc_getRecord) {
        // The sign covers uid, page, rows and whichever of channelNo and type are non-null, but
        // not tenantId or method, so changing those two never changes the sign. uid must not be
        // null, because getSign lower-cases it.
        String sign = getSign(uid, "YOUR_APP_ID", "YOUR_APP_SECRET_KEY", page, rows, channelNo, type);
        PlatformManager.getRequestService()
                .getRecord(tenantId, method, uid, channelNo, type, page, rows, sign)
                .subscribeOn(Schedulers.io()) // 让Observable的方法运行在IO线程
                .observeOn(AndroidSchedulers.mainThread()) // 让结果返回在Android主线程中
                .subscribe(new Observer<Records>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Records response) {
                        if (response.getCode() == 200) {
                            axc_getRecord.onSuccess(response);
                        } else {
                            axc_getRecord.onError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        axc_getRecord.onError(10191010, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Uses the same Axc_getshare callback type and Shares reply as getshare. tenantId is sent
     * separately from the GetdelRecordsq body.
     */
    @Override
    public void getdelRecords(String tenantId, GetdelRecordsq q, final Axc_getshare axc_getshare) {
        PlatformManager.getRequestService()
                .getdelRecords(tenantId, q)
                .subscribeOn(Schedulers.io()) // 让Observable的方法运行在IO线程
                .observeOn(AndroidSchedulers.mainThread()) // 让结果返回在Android主线程中
                .subscribe(new Observer<Shares>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Shares response) {
                        if (response.getCode() == 200) {
                            axc_getshare.onSuccess(response);
                        } else {
                            axc_getshare.onError(response.getCode(), response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        axc_getshare.onError(10191010, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds a plain-text string of key=value pairs with no separators, with keys in alphabetical
     * order and the secret appended last. It then returns that string's MD5 as lower-case hex.
     */
    private String getSign(String uid, String appId, String appSecret, int pageNum, int pageSize, String channelNo, String type) {
        String sign;
        // The four branches cover each combination of channelNo and type being present, and a null
        // value is left out entirely rather than written as empty. Example: channelNo "CH1", type
        // null, uid "AbC", page 1 and rows 20 give
        // appid=<id>channelno=ch1pagenum=1pagesize=20uid=abcappsecretkey=<secret>.
        if (channelNo != null && type == null) {
            sign = String.format("appid=%schannelno=%spagenum=%spagesize=%suid=%sappsecretkey=%s", appId, channelNo.toLowerCase(), pageNum, pageSize, uid.toLowerCase(), appSecret);
        } else if (type != null && channelNo == null) {
            sign = String.format("appid=%spagenum=%spagesize=%stype=%suid=%sappsecretkey=%s", appId, pageNum, pageSize, type.toLowerCase(), uid.toLowerCase(), appSecret);
        } else if (type != null && channelNo != null) {
            sign = String.format("appid=%schannelno=%spagenum=%spagesize=%stype=%suid=%sappsecretkey=%s", appId, channelNo.toLowerCase(), pageNum, pageSize, type.toLowerCase(), uid.toLowerCase(), appSecret);
        } else {
            // With both channelNo and type null, only the id, the paging values and uid are
            // signed.
            sign = String.format("appid=%spagenum=%spagesize=%suid=%sappsecretkey=%s", appId, pageNum, pageSize, uid.toLowerCase(), appSecret);
        }

        // getMD5 declares the checked NoSuchAlgorithmException, so it has to be caught here.
        try {
            sign = getMD5(sign);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // getMD5 returns upper-case hex, so this lower-cases the 32-character digest before it is
        // sent.
        return sign.toLowerCase();
    }

    /**
     * Hashes the bytes from String.getBytes, which uses the platform default charset. It returns
     * 32 upper-case hex characters for the 16-byte digest.
     */
    public static String getMD5(String message) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(message.getBytes());
        byte[] bytes = md.digest();
        // byteArrayToHex already emits upper-case digits, so toUpperCase leaves the text
        // unchanged.
        return byteArrayToHex(bytes).toUpperCase();
    }

    /**
     * 将字节数组转化为十六进制字符串
     *
     * @param b 输入字节数组
     * @return 转换后的String字符串
     */
    public static String byteArrayToHex(byte[] b) {
        // Index i holds the hex digit for value i, so a 4-bit nibble maps straight to its
        // character.
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // Each byte becomes exactly two characters, and an empty array gives an empty string.
        char[] hexChars = new char[b.length * 2];
        int j = 0;
        for (byte aB : b) {
            // Masking with 0xFF undoes sign extension. Without it, byte -1 would stay int -1, and
            // v >>> 4 would index far past the table. With the mask, -1 becomes 255, whose nibbles
            // 15 and 15 produce "FF".
            int v = aB & 0xFF;
            // The high nibble is written first, then the low one. For 0x3A, which is 58, 58 >>> 4
            // is 3 and 58 & 0x0F is 10, giving "3A".
            hexChars[j++] = hexArray[v >>> 4];
            hexChars[j++] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
