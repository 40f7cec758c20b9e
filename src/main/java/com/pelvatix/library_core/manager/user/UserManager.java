/*
 * Wraps the user-account calls of PlatformManager's request service: registration, password reset,
 * logins, third-party binding, profile, push online/offline reports, feedback, captcha and email
 * codes. Each network method builds a request, runs it on the RxJava io scheduler, observes on the
 * Android main thread, and turns the reply into a single callback call. That call is onSuccess
 * when the body code is 200, onError with the body's code and message otherwise, and onError with
 * 10191010 plus the throwable's text when the stream fails. The cached User, cid and push token
 * live in the PreferenceManager singleton, which logins overwrite and bind, rename and delete
 * calls patch.
 */
package com.pelvatix.library_core.manager.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.pelvatix.library_core.callback.ICaptchaCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.callback.IPhoneInfoCallback;
import com.pelvatix.library_core.callback.IRefreshTokenCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.BindThirdReq;
import com.pelvatix.library_core.platform.bean.request.BindUserWithLoginReq;
import com.pelvatix.library_core.platform.bean.request.BindWxReq;
import com.pelvatix.library_core.platform.bean.request.CheckCaptchaReq;
import com.pelvatix.library_core.platform.bean.request.CheckCodeReq;
import com.pelvatix.library_core.platform.bean.request.CheckEmailCodeReq;
import com.pelvatix.library_core.platform.bean.request.CheckResetPWEmailCodeReq;
import com.pelvatix.library_core.platform.bean.request.ForgotPasswordMailReq;
import com.pelvatix.library_core.platform.bean.request.LoginByCodeReq;
import com.pelvatix.library_core.platform.bean.request.LoginReq;
import com.pelvatix.library_core.platform.bean.request.LoginWxReq;
import com.pelvatix.library_core.platform.bean.request.OfflineReq;
import com.pelvatix.library_core.platform.bean.request.OnlineOrOfflineReq;
import com.pelvatix.library_core.platform.bean.request.OnlineReq;
import com.pelvatix.library_core.platform.bean.request.RegisterReq;
import com.pelvatix.library_core.platform.bean.request.ResetPasswordReq;
import com.pelvatix.library_core.platform.bean.request.SaveOverseasReq;
import com.pelvatix.library_core.platform.bean.request.SelfDeleteReq;
import com.pelvatix.library_core.platform.bean.request.UnBindThirdReq;
import com.pelvatix.library_core.platform.bean.request.UnBindWxReq;
import com.pelvatix.library_core.platform.bean.request.UpdatePasswordReq;
import com.pelvatix.library_core.platform.bean.request.UpdateUserNameReq;
import com.pelvatix.library_core.platform.bean.response.BindThirdRes;
import com.pelvatix.library_core.platform.bean.response.BindUserWithLoginRes;
import com.pelvatix.library_core.platform.bean.response.BindWxRes;
import com.pelvatix.library_core.platform.bean.response.CheckCaptchaRes;
import com.pelvatix.library_core.platform.bean.response.CheckCodeRes;
import com.pelvatix.library_core.platform.bean.response.CheckEmailCodeRes;
import com.pelvatix.library_core.platform.bean.response.CheckResetPWEmailCodeRes;
import com.pelvatix.library_core.platform.bean.response.FeedbackRes;
import com.pelvatix.library_core.platform.bean.response.ForgotPasswordMailRes;
import com.pelvatix.library_core.platform.bean.response.GetExamineVersionRes;
import com.pelvatix.library_core.platform.bean.response.GetPhoneInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetUserInfoRes;
import com.pelvatix.library_core.platform.bean.response.OnlineOrOfflineRes;
import com.pelvatix.library_core.platform.bean.response.ReSendCodeRes;
import com.pelvatix.library_core.platform.bean.response.RefreshTokenRes;
import com.pelvatix.library_core.platform.bean.response.RegisterRes;
import com.pelvatix.library_core.platform.bean.response.ResendEmailCodeRes;
import com.pelvatix.library_core.platform.bean.response.ResetPasswordRes;
import com.pelvatix.library_core.platform.bean.response.SaveOverseasRes;
import com.pelvatix.library_core.platform.bean.response.SelfDeleteRes;
import com.pelvatix.library_core.platform.bean.response.SendRegisterCodeRes;
import com.pelvatix.library_core.platform.bean.response.SendThirdCodeRes;
import com.pelvatix.library_core.platform.bean.response.UnBindThirdRes;
import com.pelvatix.library_core.platform.bean.response.UnBindWxRes;
import com.pelvatix.library_core.platform.bean.response.UpdatePasswordRes;
import com.pelvatix.library_core.platform.bean.response.UpdateUserNameRes;
import com.pelvatix.library_core.platform.bean.response.login.LoginRes;
import com.pelvatix.library_core.platform.bean.response.login.LoginWxRes;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.pelvatix.library_core.utils.PreferenceManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Has no instance fields, so instances share state only through PlatformManager and
 * PreferenceManager. Calls on one instance are independent and may overlap, each answering through
 * its own callback. Only the private getSign chain and the two public static hex helpers do work
 * without the network.
 */
public class UserManager implements IUserManager {

    /**
     * Prefix for every ZtLog debug line here; the method name follows it in angle brackets, so one
     * grep on the tag finds all user-call traffic.
     */
    private static final String TAG = "UserManager";

    /**
     * Passes the token straight to PlatformManager with no check or logging; this class keeps no
     * copy of its own.
     */
    @Override
    public void setToken(String token) {
        PlatformManager.setToken(token);
    }

    /**
     * Looks up information for a phone number. On a 200 body the callback receives data.phoneInfo,
     * so a 200 reply must carry a data object for this to work.
     */
    @Override
    public void getPhoneInfo(String phone, IPhoneInfoCallback callback) {
        ZtLog.getInstance().d(TAG, "<getPhoneInfo> " + "phone=" + phone);

        // subscribeOn(io) keeps the network call off the caller's thread, and
        // observeOn(mainThread) makes every observer method below run on the Android main thread.
        // The same pattern repeats in every network method, so callbacks can always touch views
        // directly.
        PlatformManager.getRequestService().getPhoneInfo(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<GetPhoneInfoRes>() {
                // The Disposable is not kept, so the request cannot be cancelled from here and the
                // callback fires whenever the reply arrives, even if the caller has gone away.
                // This holds for every observer in the class.
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(GetPhoneInfoRes res) {
                    ZtLog.getInstance().d(TAG, "<getPhoneInfo> " + "res=" + res.toString());
                    // Success is judged by the code field in the response body, not by the HTTP
                    // status. Any other body code is passed through unchanged; for example a body
                    // code of 500 arrives as onError(500, message).
                    if (res.getCode() == 200) {
                        callback.onSuccess(res.getData().getPhoneInfo());
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Failures of the stream itself land here rather than in onNext. Every method
                    // in this class reports them with the same fixed code 10191010 and
                    // e.toString() as the message, so callers can tell them apart from codes the
                    // server put in a body.
                    ZtLog.getInstance().d(TAG, "<getPhoneInfo> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                // Nothing happens on completion because the single onNext has already delivered
                // the result.
                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Asks the server to send a registration code to the phone. It is the only code request that
     * is signed: the phone and the current time go out beside a signature derived from both, so
     * the values sent must be the very ones that were signed.
     */
    @Override
    public void sendRegisterCode(String phone, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<sendRegisterCode> " + "phone=" + phone);

        // The key is passed only to getSign and is never sent as its own parameter; changing it
        // changes every signature.
        String secretKey = "YOUR_SECRET_KEY";
        // Captured once and used both as the time parameter and inside the signature, so the two
        // always agree even if the call is slow.
        String time = String.valueOf(System.currentTimeMillis());

        // Argument order is phone, time, sign. getSign lower-cases phone and time before hashing,
        // but the request sends them exactly as given.
        PlatformManager.getRequestService().sendCode(phone, time, getSign(phone, time, secretKey))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<SendRegisterCodeRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(SendRegisterCodeRes res) {
                    ZtLog.getInstance().d(TAG, "<sendRegisterCode> " + "res=" + res.toString());
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<sendRegisterCode> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Verifies a registration code. CheckCodeReq takes the code first and the phone second, the
     * reverse of this method's parameters, so swapping them here would send each value in the
     * other's field.
     */
    @Override
    public void checkRegisterCode(String phone, String code, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<checkRegisterCode> " + "phone=" + phone + "<checkRegisterCode> " + "code=" + code);
        PlatformManager.getRequestService().checkCode(new CheckCodeReq(code, phone)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CheckCodeRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(CheckCodeRes res) {
                    ZtLog.getInstance().d(TAG, "<checkRegisterCode> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<checkRegisterCode> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Registers an account from the phone, its code and profile fields. A success only signals the
     * callback; no User is cached here, so PreferenceManager is unchanged until one of the login
     * methods stores a user.
     */
    @Override
    public void saveUserWithPhone(String phone, String password, String phoneCode, String name, String province, String city, String account, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<saveUserWithPhone> " + "phone=" + phone);
        // RegisterReq's constructor order is phone, password, phoneCode, name, city, account,
        // province. Province moves from before city in this method's signature to the very end, so
        // keep that order when adding fields.
        PlatformManager.getRequestService().register(new RegisterReq(phone, password, phoneCode, name, city, account, province)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RegisterRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(RegisterRes res) {
                    ZtLog.getInstance().d(TAG, "<saveUserWithPhone> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                        ZtLog.getInstance().d(TAG, "<onSuccess> " + "res=" + res);
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                        ZtLog.getInstance().d(TAG, "<onError> " + "res=" + res);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<saveUserWithPhone> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Requests a code through sendCodeForPassword, with no time or signature, unlike
     * sendRegisterCode. sendLoginCode also lands here, so both flows share this endpoint and this
     * result handling.
     */
    @Override
    public void sendForgetCode(String phone, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<sendForgetCode> " + "phone=" + phone);
        PlatformManager.getRequestService().sendCodeForPassword(phone).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SendRegisterCodeRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(SendRegisterCodeRes res) {
                    ZtLog.getInstance().d(TAG, "<sendForgetCode> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<sendForgetCode> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Verifies a code against checkCodeForPassword, again building CheckCodeReq with the code
     * before the phone.
     */
    @Override
    public void checkForgetCode(String phone, String code, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<checkForgetCode> " + "phone=" + phone + "<checkForgetCode> " + "code=" + code);
        PlatformManager.getRequestService().checkCodeForPassword(new CheckCodeReq(code, phone)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CheckCodeRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(CheckCodeRes res) {
                    ZtLog.getInstance().d(TAG, "<checkForgetCode> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<checkForgetCode> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Sends the phone with both password fields. password and password2 are not compared locally,
     * so a mismatch is not caught before the request goes out.
     */
    @Override
    public void setNewPassword(String phone, String password, String password2, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<setNewPassword> " + "phone=" + phone);
        PlatformManager.getRequestService().resetPassword(new ResetPasswordReq(phone, password, password2)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResetPasswordRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ResetPasswordRes res) {
                    ZtLog.getInstance().d(TAG, "<setNewPassword> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<setNewPassword> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }


    /**
     * Renames the user on the server, then patches the cached User so getLocalUserInfo shows the
     * new nickname without another getUserInfo round trip.
     */
    @Override
    public void updateUserName(String nickname, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<updateUserName> " + "nickname=" + nickname);
        PlatformManager.getRequestService().updateUserName(new UpdateUserNameReq(nickname)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UpdateUserNameRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(UpdateUserNameRes res) {
                    ZtLog.getInstance().d(TAG, "<updateUserName> " + "res=" + res);
                    if (res.getCode() == 200) {
                        // The cache is touched only after a 200 and only if a User is cached. With
                        // no cached User the server change still stands and the callback still
                        // fires.
                        User user = PreferenceManager.getInstance().getUser();
                        if (user != null) {
                            user.setNickName(nickname);
                            PreferenceManager.getInstance().setUser(user);
                        }
                        // Called after the cache write, so a callback that reads getLocalUserInfo
                        // already sees the new nickname.
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<updateUserName> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Changes the password for an account identified by openId rather than by phone; the cached
     * User is not touched.
     */
    @Override
    public void updatePassword(String openId, String password, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<updatePassword> " + "openid=" + openId);
        PlatformManager.getRequestService().updatePassword(new UpdatePasswordReq(openId, password)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UpdatePasswordRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(UpdatePasswordRes res) {
                    ZtLog.getInstance().d(TAG, "<updatePassword> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<updatePassword> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Password login. On a 200 body the returned User replaces whatever PreferenceManager held,
     * and then the same object goes to the callback.
     */
    @Override
    public void login(String phone, String password, ILoginCallback callback) {
        ZtLog.getInstance().d(TAG, "<login> " + "phone=" + phone);
        PlatformManager.getRequestService().login(new LoginReq(phone, password)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(LoginRes res) {
                    ZtLog.getInstance().d(TAG, "<login> " + "res=" + res);
                    if (res.getCode() == 200) {
                        // Stored before the callback, so code the callback runs can already read
                        // the user through getLocalUserInfo. A 200 reply must carry data with a
                        // user for this line to work.
                        PreferenceManager.getInstance().setUser(res.getData().getUser());
                        callback.onSuccess(res.getData().getUser());
                        ZtLog.getInstance().d(TAG, res.getData().toString());
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<login> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Logs under its own tag, then hands everything to sendForgetCode. A login code is therefore
     * requested from the same sendCodeForPassword endpoint, and both log lines appear for one
     * call.
     */
    @Override
    public void sendLoginCode(String phone, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<sendLoginCode> " + "phone=" + phone);
        sendForgetCode(phone, callback);
    }

    /**
     * LoginByCodeReq takes the phone first and the code second, the opposite of CheckCodeReq.
     * Result handling is the same as in login: cache the User, then call back.
     */
    @Override
    public void loginByCode(String phone, String code, ILoginCallback callback) {
        ZtLog.getInstance().d(TAG, "<loginByCode> " + "phone=" + phone + "code=" + code);
        PlatformManager.getRequestService().loginByCode(new LoginByCodeReq(phone, code)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(LoginRes res) {
                    ZtLog.getInstance().d(TAG, "<loginByCode> " + "res=" + res);
                    if (res.getCode() == 200) {
                        PreferenceManager.getInstance().setUser(res.getData().getUser());
                        callback.onSuccess(res.getData().getUser());
                        ZtLog.getInstance().d(TAG, res.getData().toString());
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<loginByCode> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Same shape as sendForgetCode, but sent to sendCodeForThird with a SendThirdCodeRes reply. No
     * signature is attached.
     */
    @Override
    public void sendThirdCode(String phone, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<sendThirdCode> " + "phone=" + phone);
        PlatformManager.getRequestService().sendCodeForThird(phone).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SendThirdCodeRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(SendThirdCodeRes res) {
                    ZtLog.getInstance().d(TAG, "<sendThirdCode> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<sendThirdCode> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Verifies a code against checkCodeForThird, with the code before the phone in CheckCodeReq as
     * in the other check calls.
     */
    @Override
    public void checkThirdCode(String phone, String code, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<checkThirdCode> " + "phone=" + phone + "<checkThirdCode> " + "code=" + code);
        PlatformManager.getRequestService().checkCodeForThird(new CheckCodeReq(code, phone)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CheckCodeRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(CheckCodeRes res) {
                    ZtLog.getInstance().d(TAG, "<checkThirdCode> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<checkThirdCode> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Sends phone, phoneCode, the type, the third-party openid and the account in one request. The
     * User from a 200 reply replaces the cached one, as in login, before onSuccess receives it.
     */
    @Override
    public void bindUserWithLoginOfThird(String phone, String phoneCode, int type, String openid, String account, ILoginCallback callback) {
        ZtLog.getInstance().d(TAG, "<bindUserWithLoginOfThird> " + "openid=" + openid);
        PlatformManager.getRequestService().bindUserWithLoginOfThird(new BindUserWithLoginReq(phone, phoneCode, type, openid, account)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BindUserWithLoginRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(BindUserWithLoginRes res) {
                    ZtLog.getInstance().d(TAG, "<bindUserWithLoginOfThird> " + "res=" + res);
                    if (res.getCode() == 200) {
                        PreferenceManager.getInstance().setUser(res.getData().getUser());
                        callback.onSuccess(res.getData().getUser());
                        ZtLog.getInstance().d(TAG, res.getData().toString());
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<bindUserWithLoginOfThird> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Sends type, openid and account in a BindThirdReq. Unlike bindWechat and
     * bindUserWithLoginOfThird, it leaves the cached User unchanged on success.
     */
    @Override
    public void boundThird(int type, String openid, String account, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<boundThird> " + "thirdType=" + type + "openid=" + openid + "wxName=" + account);
        PlatformManager.getRequestService().bindThird(new BindThirdReq(type, openid, account)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BindThirdRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(BindThirdRes res) {
                    ZtLog.getInstance().d(TAG, "<boundThird> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<boundThird> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Sends only the type and changes nothing locally, so any cached User keeps its old fields
     * until getUserInfo rewrites it.
     */
    @Override
    public void unboundThird(int type, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<unboundThird>");
        PlatformManager.getRequestService().unBindThird(new UnBindThirdReq(type)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UnBindThirdRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(UnBindThirdRes res) {
                    ZtLog.getInstance().d(TAG, "<unboundThird> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<unboundThird> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Sends openId, sex, nickname and city. On success the cached User, if any, gets isRegister
     * set to 1 and is written back; the openId itself is not stored on it here.
     */
    @Override
    public void bindWechat(String openId, String sex, String nickname, String city, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<bindWechat> " + "openid=" + openId + "nickname=" + nickname + "sex=" + sex + "city=" + city);
        PlatformManager.getRequestService().bindWx(new BindWxReq(openId, sex, nickname, city)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BindWxRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(BindWxRes res) {
                    ZtLog.getInstance().d(TAG, "<bindWechat> " + "res=" + res);
                    if (res.getCode() == 200) {
                        User user = PreferenceManager.getInstance().getUser();
                        if (user != null) {
                            user.setIsRegister(1);
                            // setUser is called explicitly so the patched object reaches the
                            // stored copy rather than only this local reference.
                            PreferenceManager.getInstance().setUser(user);
                        }
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<bindWechat> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * The counterpart of bindWechat. The request body carries no fields, and on success the cached
     * User gets isRegister 0 and an empty wxId.
     */
    @Override
    public void unBindWechat(IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<bindWechat>");
        PlatformManager.getRequestService().unBindWx(new UnBindWxReq()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UnBindWxRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(UnBindWxRes res) {
                    ZtLog.getInstance().d(TAG, "<unBindWechat> " + "res=" + res);
                    if (res.getCode() == 200) {
                        User user = PreferenceManager.getInstance().getUser();
                        if (user != null) {
                            user.setIsRegister(0);
                            user.setWxId("");
                            // Both fields are written back in one setUser call, so the stored copy
                            // never holds isRegister 0 with the old wxId.
                            PreferenceManager.getInstance().setUser(user);
                        }
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<unBindWechat> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Logs in by WeChat openId. A 200 reply's User replaces the cached one before the callback,
     * exactly as in login.
     */
    @Override
    public void loginWithWechat(String openId, ILoginCallback callback) {
        ZtLog.getInstance().d(TAG, "<loginWithWechat> " + "openid=" + openId);
        PlatformManager.getRequestService().loginWx(new LoginWxReq(openId)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginWxRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(LoginWxRes res) {
                    ZtLog.getInstance().d(TAG, "<loginWithWechat> " + "res=" + res);
                    if (res.getCode() == 200) {
                        PreferenceManager.getInstance().setUser(res.getData().getUser());
                        callback.onSuccess(res.getData().getUser());
                        ZtLog.getInstance().d(TAG, res.getData().toString());
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<loginWithWechat> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    @Override
    public void loginWithQQ(String openId, ILoginCallback callback) throws RuntimeException {
        throw new RuntimeException("未实现");
    }

    /**
     * True whenever PreferenceManager holds a non-empty token and false for an empty one. It looks
     * at nothing else, so a freshly stored token also counts.
     */
    @Override
    public boolean needRefreshToken() {
        return !PreferenceManager.getInstance().getToken().isEmpty();
    }

    /**
     * Passes the reply's data to the callback as is. Nothing is stored here, so putting the new
     * token to use is left to the caller, for instance through setToken.
     */
    @Override
    public void refreshToken(IRefreshTokenCallback callback) {
        ZtLog.getInstance().d(TAG, "<refreshToken>");
        PlatformManager.getRequestService().refreshToken().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RefreshTokenRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(RefreshTokenRes res) {
                    ZtLog.getInstance().d(TAG, "<refreshToken> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess(res.getData());
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<refreshToken> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Sends a selfDelete request with an empty body. On a 200 reply it drops the cached User; the
     * token in PreferenceManager is not touched here.
     */
    @Override
    public void logoutAccount(IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<logoutAccount>");
        PlatformManager.getRequestService().selfDelete(new SelfDeleteReq()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SelfDeleteRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(SelfDeleteRes res) {
                    ZtLog.getInstance().d(TAG, "<logoutAccount> " + "res=" + res);
                    if (res.getCode() == 200) {
                        // Passing null removes the cached User, so getLocalUserInfo and the
                        // null-checked patches in updateUserName, bindWechat and unBindWechat then
                        // find no user.
                        PreferenceManager.getInstance().setUser(null);
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<logoutAccount> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Reads the cached User without any network call. PreferenceManager is read twice, once for
     * the log and once for the return value. Callers should expect null, as the null checks
     * elsewhere in this class do.
     */
    @Override
    public User getLocalUserInfo() {
        ZtLog.getInstance().d(TAG, "<getUserInfo>" + PreferenceManager.getInstance().getUser());
        return PreferenceManager.getInstance().getUser();
    }

    /**
     * Fetches the user from the server and overwrites the cache before calling back. This is the
     * call that brings the cached User back in line after boundThird or unboundThird, which leave
     * it alone.
     */
    @Override
    public void getUserInfo(ILoginCallback callback) {
        ZtLog.getInstance().d(TAG, "<getUserInfo>");
        PlatformManager.getRequestService().getUserInfo().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetUserInfoRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(GetUserInfoRes res) {
                    ZtLog.getInstance().d(TAG, "<getUserInfo> " + "res=" + res);
                    if (res.getCode() == 200) {
                        // The cache write comes first for the same reason as in login: the
                        // callback may read getLocalUserInfo straight away.
                        PreferenceManager.getInstance().setUser(res.getData().getUser());
                        callback.onSuccess(res.getData().getUser());
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<getUserInfo> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Sends the version name and the platform string, and hands the integer isExamine field of the
     * reply to the IIntCallback. Its meaning is left to the caller.
     */
    @Override
    public void getExamineVersion(String versionName, String platform, IIntCallback callback) {
        ZtLog.getInstance().d(TAG, "<getExamineVersion> " + "versionName=" + versionName + "," + "platform=" + platform);
        PlatformManager.getRequestService().getExamineVersion(versionName, platform).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetExamineVersionRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(GetExamineVersionRes res) {
                    ZtLog.getInstance().d(TAG, "<getExamineVersion> " + "res=" + res);
                    if (res.getCode() == 200) {
                        // A 200 reply must carry a data object, since the value is read from it
                        // without a check.
                        callback.onSuccess(res.getData().getIsExamine());
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<getExamineVersion> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Reports a device online for push with phone, cid, token and appCode. On success the cid is
     * remembered in PreferenceManager.
     */
    @Override
    public void alarmOnline(String phone, String cid, String token, int appCode, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<alarmOnline> " + "phone=" + phone + "," + "cid=" + cid + "," + "clientId=" + token + "," + "appCode=" + appCode);

        // TextUtils.isEmpty treats null and "" alike. Either one makes the method return before
        // any request and without calling the callback, so a caller waiting on the callback gets
        // no answer in that case.
        if (TextUtils.isEmpty(phone)) return;

        PreferenceManager.getInstance().getUser();

        PlatformManager.getRequestService().online(new OnlineOrOfflineReq(phone, cid, token, appCode)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OnlineOrOfflineRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(OnlineOrOfflineRes res) {
                    ZtLog.getInstance().d(TAG, "<alarmOnline> " + "res=" + res);
                    if (res.getCode() == 200) {
                        // The cid is saved only after the server accepts it, so a failed report
                        // leaves the previously stored cid in place.
                        PreferenceManager.getInstance().setCid(cid);
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<alarmOnline> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Sends the same OnlineOrOfflineReq body as alarmOnline to the offline endpoint, with no
     * empty-phone guard. On success it stores the given cid just as alarmOnline does; the reply
     * itself is not logged.
     */
    @Override
    public void alarmOffLine(String phone, String cid, String token, int appCode, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<alarmOffLine> " + "phone=" + phone + "," + "cid=" + cid + "," + "clientId=" + token + "," + "appCode=" + appCode);
        PlatformManager.getRequestService().offline(new OnlineOrOfflineReq(phone, cid, token, appCode)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OnlineOrOfflineRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(OnlineOrOfflineRes res) {
                    if (res.getCode() == 200) {
                        PreferenceManager.getInstance().setCid(cid);
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<alarmOffLine> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Uses an OnlineReq that carries appFlag and no cid. On success it stores the given token as
     * the push token in PreferenceManager.
     */
    @Override
    public void alarmFactoryOnline(String phone, String token, int appCode, int appFlag, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<alarmOnline> " + "phone=" + phone + "," + "token=" + token + "," + "appCode=" + appCode + "," + "appFlag=" + appFlag);

        PreferenceManager.getInstance().getUser();

        PlatformManager.getRequestService().factoryOnline(new OnlineReq(phone, token, appCode, appFlag)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OnlineOrOfflineRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(OnlineOrOfflineRes res) {
                    ZtLog.getInstance().d(TAG, "<alarmOnline> " + "res=" + res);
                    if (res.getCode() == 200) {
                        // The token passed in, not anything from the reply, is what gets stored,
                        // and only after a 200.
                        PreferenceManager.getInstance().setPushToken(token);
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<alarmOnline> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Sends only phone and appCode in an OfflineReq. It changes no cached value on success, so the
     * push token saved by alarmFactoryOnline stays in PreferenceManager.
     */
    @Override
    public void alarmFactoryOffLine(String phone, int appCode, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<alarmOffLine> " + "phone=" + phone + "," + "appCode=" + appCode);
        PlatformManager.getRequestService().factoryOffline(new OfflineReq(phone, appCode)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OnlineOrOfflineRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(OnlineOrOfflineRes res) {
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<alarmOffLine> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Uploads a question text, a phone and optional picture files as a single multipart request,
     * then reports success or failure only.
     */
    @Override
    public void feedback(String questions, String phone, List<String> pictures, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<feedback> " + "questions=" + questions + "," + "phone=" + phone + "," + "pictures=" + pictures);
        List<MultipartBody.Part> parts = new ArrayList<>();
        // A null list yields no file parts, the same result as an empty list; the text parts are
        // sent either way.
        if (pictures != null) {
            for (int i = 0; i < pictures.size(); i++) {
                File file = new File(pictures.get(i));
                RequestBody requestBody = RequestBody.create(file, MediaType.parse("image/*"));
                // Every part uses the same form field name, files, with the file's own name as its
                // filename; for example, a path ending in a.jpg sends filename a.jpg.
                parts.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));
            }
        }
        // The text fields use the (MediaType, String) overload of RequestBody.create, whose
        // argument order is the reverse of the file overload above.
        RequestBody issueBody = RequestBody.create(MediaType.parse("multipart/form-data"), questions);
        RequestBody phoneBody = RequestBody.create(MediaType.parse("multipart/form-data"), phone);
        PlatformManager.getRequestService().feedback(issueBody, phoneBody, parts).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FeedbackRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(FeedbackRes res) {
                    ZtLog.getInstance().d(TAG, "<feedback> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<feedback> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Asks the server to resend a code for the phone through resendCode. No time or signature is
     * attached, unlike sendRegisterCode.
     */
    @Override
    public void resendCode(String phone, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<resendCode> " + "phone=" + phone);
        PlatformManager.getRequestService().resendCode(phone).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ReSendCodeRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ReSendCodeRes res) {
                    ZtLog.getInstance().d(TAG, "<resendCode> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<resendCode> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Fetches a captcha image for uuid as a raw response body and decodes it into a Bitmap for the
     * callback. Nothing is cached.
     */
    @Override
    public void getCaptcha(String uuid, ICaptchaCallback callback) {
        ZtLog.getInstance().d(TAG, "<getCaptcha> " + "uuid=" + uuid);
        PlatformManager.getRequestService().getCaptcha(uuid).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).map(new Function<ResponseBody, Bitmap>() {
                @Override
                public Bitmap apply(ResponseBody responseBody) {
                    return BitmapFactory.decodeStream(responseBody.byteStream());
                }
            }).subscribe(new Observer<Bitmap>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Bitmap bitmap) {
                    // getByteCount is the decoded pixel memory, not the download size: for
                    // example, a 120x40 image in ARGB_8888 gives 120*40*4 = 19200 bytes.
                    ZtLog.getInstance().d(TAG, "<getCaptcha> " + "bitmap size=" + bitmap.getByteCount());
                    callback.onSuccess(bitmap);
                }

                @Override
                public void onError(Throwable e) {
                    // Network failures and decode failures both end here, and the callback cannot
                    // tell them apart except by the message text.
                    ZtLog.getInstance().d(TAG, "<getCaptcha> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Submits contact details together with a uuid and a captcha answer. The outcome is only
     * success or failure, and nothing is cached.
     */
    @Override
    public void saveOverseas(String account, String name, String cellPhone, String wechat, String uuid, String captcha, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<getCaptcha> " + "uuid=" + uuid);
        // SaveOverseasReq takes name, cellPhone, wechat, a fixed 1, uuid, captcha, account and
        // then two fixed 2s. Only the strings come from the caller, and account moves from first
        // here to near the end there.
        PlatformManager.getRequestService().saveOverseas(new SaveOverseasReq(name, cellPhone, wechat, 1, uuid, captcha, account, 2, 2)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SaveOverseasRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(SaveOverseasRes res) {
                    ZtLog.getInstance().d(TAG, "<getCaptcha> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<getCaptcha> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Sends only the email address to resendEmailCode and reports the outcome; nothing is cached.
     */
    @Override
    public void resendEmailCode(String email, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<resendEmailCode> " + "email=" + email);
        PlatformManager.getRequestService().resendEmailCode(email).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResendEmailCodeRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ResendEmailCodeRes res) {
                    ZtLog.getInstance().d(TAG, "<resendEmailCode> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<resendEmailCode> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * CheckEmailCodeReq takes the email first and the code second, matching this method's
     * parameters, unlike the phone-based CheckCodeReq.
     */
    @Override
    public void checkEmailCode(String email, String code, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<checkEmailCode> " + "email=" + email + ", code=" + code);
        PlatformManager.getRequestService().checkEmailCode(new CheckEmailCodeReq(email, code)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CheckEmailCodeRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(CheckEmailCodeRes res) {
                    ZtLog.getInstance().d(TAG, "<checkEmailCode> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<checkEmailCode> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Checks a captcha answer for a uuid together with an email, passed to CheckCaptchaReq in the
     * order email, uuid, captcha.
     */
    @Override
    public void checkCaptcha(String email, String uuid, String captcha, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<checkCaptcha> " + "email=" + email + ", uuid=" + uuid + ", captcha=" + captcha);
        PlatformManager.getRequestService().checkCaptcha(new CheckCaptchaReq(email, uuid, captcha)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CheckCaptchaRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(CheckCaptchaRes res) {
                    ZtLog.getInstance().d(TAG, "<checkCaptcha> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<checkCaptcha> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Same shape as resendEmailCode, but sent to resendPWEmailCode; it reuses the
     * ResendEmailCodeRes reply type.
     */
    @Override
    public void resendPWEmailCode(String email, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<resendPWEmailCode> " + "email=" + email);
        PlatformManager.getRequestService().resendPWEmailCode(email).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResendEmailCodeRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ResendEmailCodeRes res) {
                    ZtLog.getInstance().d(TAG, "<resendPWEmailCode> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<resendPWEmailCode> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Verifies a reset code for an email using CheckResetPWEmailCodeReq(email, code), in the same
     * order as the parameters.
     */
    @Override
    public void checkResetPWEmailCode(String email, String code, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<checkResetPWEmailCode> " + "email=, code=" + code);
        PlatformManager.getRequestService().checkResetPWEmailCode(new CheckResetPWEmailCodeReq(email, code)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CheckResetPWEmailCodeRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(CheckResetPWEmailCodeRes res) {
                    ZtLog.getInstance().d(TAG, "<checkResetPWEmailCode> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<checkResetPWEmailCode> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Completes an email reset. ForgotPasswordMailReq receives the email code first, then the
     * email and both passwords; as in setNewPassword, the two passwords are not compared here.
     */
    @Override
    public void resetPasswordMail(String emailCaptcha, String email, String password, String password2, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<resetPasswordMail> " + "code=" + emailCaptcha + ", email=" + email);
        PlatformManager.getRequestService().resetPasswordMail(new ForgotPasswordMailReq(emailCaptcha, email, password, password2)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ForgotPasswordMailRes>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ForgotPasswordMailRes res) {
                    ZtLog.getInstance().d(TAG, "<resetPasswordMail> " + "res=" + res);
                    if (res.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(res.getCode(), res.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ZtLog.getInstance().d(TAG, "<resetPasswordMail> " + "res=" + e.toString());
                    callback.onError(10191010, e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
    }

    // Lower-case MD5 over phone, time and secret key
    private String getSign(String phone, String time, String secretKey) {
        // Joins the pieces with no separators, lower-casing phone and time but not the key. For
        // example, phone "Ab1" and time "42" with key K give phone=ab1time=42secretkey=K.
        String signString = String.format("phone=%stime=%ssecretkey=%s", phone.toLowerCase(), time.toLowerCase(), secretKey);
        try {
            signString = getMD5(signString);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // getMD5 returns upper-case hex, so this final lower-casing is what gives the signature
        // its 32 lower-case hex characters after a successful digest.
        return signString.toLowerCase();
    }

    /**
     * MessageDigest.getInstance creates a fresh digest on every call, so no hashing state is
     * shared between concurrent callers. The 16-byte digest comes back as 32 upper-case hex
     * characters.
     */
    public static String getMD5(String val) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // String.getBytes with no argument uses the platform default charset, which on Android is
        // UTF-8, so non-ASCII input hashes as its UTF-8 bytes.
        md5.update(val.getBytes());
        byte[] m = md5.digest();
        return byteArrayToHex(m).toUpperCase();
    }

    /**
     * Turns each byte into two upper-case hex digits, high nibble first. The output is exactly
     * twice the input length, and an empty array gives an empty string.
     */
    public static String byteArrayToHex(byte[] ba) {
        char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F'
        };

        // Two chars per byte, so j always advances by two for every step of i and ends at
        // buf.length.
        char[] buf = new char[ba.length * 2];
        int i = 0;
        int j = 0;
        while (i < ba.length) {
            // Widening a byte to int sign-extends it: for example, byte 0xA3 becomes the int -93,
            // which is 0xFFFFFFA3.
            int k = ba[i];
            // Shift binds tighter than &, so this is (k >>> 4) & 0x0F, and the mask drops the
            // sign-extension bits. For 0xFFFFFFA3, >>> 4 gives 0x0FFFFFFA and the mask leaves 0xA,
            // which maps to 'A'.
            buf[j++] = hexDigits[k >>> 4 & 0x0F];
            // The low nibble needs no shift: 0xFFFFFFA3 & 0x0F is 3, which maps to '3', so the
            // byte prints as A3.
            buf[j++] = hexDigits[k & 0x0F];
            i += 1;
        }
        return new String(buf);
    }
}
