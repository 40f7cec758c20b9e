/*
 * Declares the Retrofit service for this app's back end: Retrofit builds the implementation at
 * runtime and turns each annotated method into one HTTP request. Arguments become path segments,
 * query strings, headers, multipart parts or a converted JSON body, and each call returns an
 * RxJava Observable, so nothing is sent until something subscribes. The interface keeps no state,
 * and no call order is enforced here. Calls to the ecloud, ddns, alarm and card endpoints also
 * pass a dynamicHost header. Some paths are shared by two methods (device/list-v4, device/unBind,
 * user/getCurrentVersion), so a change to one of those server endpoints affects both methods.
 */
package com.pelvatix.library_core.platform.api;

import com.pelvatix.library_core.platform.bean.request.BindDeviceReq;
import com.pelvatix.library_core.platform.bean.request.BindThirdReq;
import com.pelvatix.library_core.platform.bean.request.BindUserWithLoginReq;
import com.pelvatix.library_core.platform.bean.request.BindWxReq;
import com.pelvatix.library_core.platform.bean.request.CallSettingReq;
import com.pelvatix.library_core.platform.bean.request.CheckCaptchaReq;
import com.pelvatix.library_core.platform.bean.request.CheckCodeReq;
import com.pelvatix.library_core.platform.bean.request.CheckEmailCodeReq;
import com.pelvatix.library_core.platform.bean.request.CheckResetPWEmailCodeReq;
import com.pelvatix.library_core.platform.bean.request.CreateOrderReq;
import com.pelvatix.library_core.platform.bean.request.CreateTrialOrderReq;
import com.pelvatix.library_core.platform.bean.request.DeletePresetPointReq;
import com.pelvatix.library_core.platform.bean.request.ForgotPasswordMailReq;
import com.pelvatix.library_core.platform.bean.request.GetCardInfoReq;
import com.pelvatix.library_core.platform.bean.request.GetCardOrgReq;
import com.pelvatix.library_core.platform.bean.request.GetDeviceDetailInfoReq;
import com.pelvatix.library_core.platform.bean.request.GetDeviceListByUidReq;
import com.pelvatix.library_core.platform.bean.request.GetDeviceListReq;
import com.pelvatix.library_core.platform.bean.request.GetOrderListReq;
import com.pelvatix.library_core.platform.bean.request.GetPayResultReq;
import com.pelvatix.library_core.platform.bean.request.GetSystemMsgReq;
import com.pelvatix.library_core.platform.bean.request.IpcTransmitForPostReq;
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
import com.pelvatix.library_core.platform.bean.request.ShareDeleteReq;
import com.pelvatix.library_core.platform.bean.request.ShareQrReq;
import com.pelvatix.library_core.platform.bean.request.ShareReq;
import com.pelvatix.library_core.platform.bean.request.ShareUpdateReq;
import com.pelvatix.library_core.platform.bean.request.UnBindDeviceReq;
import com.pelvatix.library_core.platform.bean.request.UnBindThirdReq;
import com.pelvatix.library_core.platform.bean.request.UnBindWxReq;
import com.pelvatix.library_core.platform.bean.request.UpdateDefaultPresetPointReq;
import com.pelvatix.library_core.platform.bean.request.UpdateDeviceNameReq;
import com.pelvatix.library_core.platform.bean.request.UpdatePasswordReq;
import com.pelvatix.library_core.platform.bean.request.UpdatePresetPointNameReq;
import com.pelvatix.library_core.platform.bean.request.UpdateSystemMsgReq;
import com.pelvatix.library_core.platform.bean.request.UpdateUserNameReq;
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
import com.pelvatix.library_core.platform.bean.response.AddPresetPointRes;
import com.pelvatix.library_core.platform.bean.response.AnswerVideoCallRes;
import com.pelvatix.library_core.platform.bean.response.BindDeviceRes;
import com.pelvatix.library_core.platform.bean.response.BindThirdRes;
import com.pelvatix.library_core.platform.bean.response.BindUserWithLoginRes;
import com.pelvatix.library_core.platform.bean.response.BindWxRes;
import com.pelvatix.library_core.platform.bean.response.CheckCaptchaRes;
import com.pelvatix.library_core.platform.bean.response.CheckCodeRes;
import com.pelvatix.library_core.platform.bean.response.CheckEmailCodeRes;
import com.pelvatix.library_core.platform.bean.response.CheckResetPWEmailCodeRes;
import com.pelvatix.library_core.platform.bean.response.DeletePresetPointRes;
import com.pelvatix.library_core.platform.bean.response.FeedbackRes;
import com.pelvatix.library_core.platform.bean.response.ForgotPasswordMailRes;
import com.pelvatix.library_core.platform.bean.response.GetAdStatusRes;
import com.pelvatix.library_core.platform.bean.response.GetBindDeviceInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetCardCustomerServiceContactRes;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoBeiweiRes;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetCardOrgRes;
import com.pelvatix.library_core.platform.bean.response.GetCurrentVersionRes;
import com.pelvatix.library_core.platform.bean.response.GetCustomerContactRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceCallSettingListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceDetailInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceIsWarehousingStatusRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceScreenBackgroundRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceSoftInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetExamineVersionRes;
import com.pelvatix.library_core.platform.bean.response.GetIncentiveAdReceiveListRes;
import com.pelvatix.library_core.platform.bean.response.GetPhoneInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;
import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;
import com.pelvatix.library_core.platform.bean.response.GetTrialOrderRes;
import com.pelvatix.library_core.platform.bean.response.GetUserInfoRes;
import com.pelvatix.library_core.platform.bean.response.OnlineOrOfflineRes;
import com.pelvatix.library_core.platform.bean.response.ReSendCodeRes;
import com.pelvatix.library_core.platform.bean.response.RebootRes;
import com.pelvatix.library_core.platform.bean.response.RefreshTokenRes;
import com.pelvatix.library_core.platform.bean.response.RegisterRes;
import com.pelvatix.library_core.platform.bean.response.ReportIncentiveAdRes;
import com.pelvatix.library_core.platform.bean.response.ResendEmailCodeRes;
import com.pelvatix.library_core.platform.bean.response.ResetPasswordRes;
import com.pelvatix.library_core.platform.bean.response.SaveCallRes;
import com.pelvatix.library_core.platform.bean.response.SaveOverseasRes;
import com.pelvatix.library_core.platform.bean.response.SelfDeleteRes;
import com.pelvatix.library_core.platform.bean.response.SendRegisterCodeRes;
import com.pelvatix.library_core.platform.bean.response.SendThirdCodeRes;
import com.pelvatix.library_core.platform.bean.response.ShareDeleteRes;
import com.pelvatix.library_core.platform.bean.response.ShareRes;
import com.pelvatix.library_core.platform.bean.response.ShareUpdateRes;
import com.pelvatix.library_core.platform.bean.response.UnBindDeviceRes;
import com.pelvatix.library_core.platform.bean.response.UnBindThirdRes;
import com.pelvatix.library_core.platform.bean.response.UnBindWxRes;
import com.pelvatix.library_core.platform.bean.response.UpdateDefaultPresetPointRes;
import com.pelvatix.library_core.platform.bean.response.UpdateDeviceNameRes;
import com.pelvatix.library_core.platform.bean.response.UpdatePasswordRes;
import com.pelvatix.library_core.platform.bean.response.UpdatePresetPointNameRes;
import com.pelvatix.library_core.platform.bean.response.UpdateUserNameRes;
import com.pelvatix.library_core.platform.bean.response.WakeupBellRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.AlarmMsgRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.DeleteOrUpdateAlarmMsgRes;
import com.pelvatix.library_core.platform.bean.response.axc.CarBrands;
import com.pelvatix.library_core.platform.bean.response.axc.Obtains;
import com.pelvatix.library_core.platform.bean.response.axc.QRcodes;
import com.pelvatix.library_core.platform.bean.response.axc.Records;
import com.pelvatix.library_core.platform.bean.response.axc.ScanKinds;
import com.pelvatix.library_core.platform.bean.response.axc.Shares;
import com.pelvatix.library_core.platform.bean.response.axc.TypeLangDatas;
import com.pelvatix.library_core.platform.bean.response.axc.Unbinds;
import com.pelvatix.library_core.platform.bean.response.axc.Vehicles;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.GetCapabilitySetRes;
import com.pelvatix.library_core.platform.bean.response.cloud.CreateOrderRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetBatchCloudRecordRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCloudMonthRecordRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCloudRecordRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCurrentDevicePackageRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetDeviceCheckTrialRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetDeviceIsCloudNewRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetDevicesCloudRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetOrderListRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetPackageListRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetPayResultRes;
import com.pelvatix.library_core.platform.bean.response.deviceImagePath.SyncDeviceImagePathRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.platform.bean.response.login.LoginRes;
import com.pelvatix.library_core.platform.bean.response.login.LoginWxRes;
import com.pelvatix.library_core.platform.bean.response.systemMessage.GetSystemMsgRes;
import com.pelvatix.library_core.platform.bean.response.systemMessage.UpdateSystemMsgRes;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 *
 * 请求服务的接口，接口实现统一使用Rxjava处理返回结果
 */
public interface IRequestService {

    /**
     * 账户登录
     *
     * @param loginReq
     * @return
     */
    @POST("app/user/login")
    Observable<LoginRes> login(@Body LoginReq loginReq);

    /**
     * 计数
     *
     * @param dynamicHost
     * @param start
     * @param stay
     * @param info
     * @param user
     * @param action
     * @param os
     * @return
     */
    @GET("log/info")
    Observable<Integer> advertisingSpot(@Header("dynamicHost") String dynamicHost,
                                        @Header("Start") long start,
                                        @Header("Stay") int stay,
                                        @Header("Info") String info,
                                        @Header("User") String user,
                                        @Header("Action") String action,
                                        @Header("OS") String os);

    /**
     * 微信第三方登录
     *
     * @param loginWxReq
     * @return
     */
    @POST("app/user/wx/login")
    Observable<LoginWxRes> loginWx(@Body LoginWxReq loginWxReq);

    /**
     * 验证码登录
     *
     * @param loginByCodeReq
     * @return
     */
    @POST("app/user/phone/login")
    Observable<LoginRes> loginByCode(@Body LoginByCodeReq loginByCodeReq);

    /**
     * 添加预置点
     *
     * @param uid
     * @param name
     * @param index
     * @param file
     * @return
     */
    @Multipart
    @POST("app/assign/device/preset/save-v3")
    Observable<AddPresetPointRes> addPresetPoint(@Part("uid") RequestBody uid,
                                                 @Part("name") RequestBody name,
                                                 @Part("index") RequestBody index,
                                                 @Part MultipartBody.Part file);

    /**
     * 接听语音/接听视频
     *
     * @param uid
     * @param phone
     * @param type
     * @return
     */
    @Multipart
    @POST("push/client/callsPhone")
    Observable<AnswerVideoCallRes> answerVideoCall(@Part("uid") RequestBody uid,
                                                   @Part("phone") RequestBody phone,
                                                   @Part("status") RequestBody type);

    /**
     * 直接呼叫
     *
     * @param uid   设备uid
     * @param phone 手机号
     * @return
     */
    @Multipart
    @POST("push/client/callDevice")
    Observable<AnswerVideoCallRes> callDevice(@Part("uid") RequestBody uid,
                                              @Part("phone") RequestBody phone);

    /**
     * 绑定设备
     *
     * @param bindDeviceReq
     * @return
     */
    @POST("app/assign/user/v2/bindDevice")
    Observable<BindDeviceRes> bindDevice(@Body BindDeviceReq bindDeviceReq);

    /**
     * 绑定第三方账号
     *
     * @param bindThirdReq
     * @return
     */
    @POST("app/assign/user/boundThird")
    Observable<BindThirdRes> bindThird(@Body BindThirdReq bindThirdReq);

    /**
     * 第三方登录绑定已有账号
     *
     * @param bindUserWithLoginReq
     * @return
     */
    @POST("app/user/register/third/bindUser")
    Observable<BindUserWithLoginRes> bindUserWithLoginOfThird(@Body BindUserWithLoginReq bindUserWithLoginReq);

    /**
     * 绑定微信账号
     *
     * @param bindWxReq
     * @return
     */
    @POST("app/assign/user/boundWx")
    Observable<BindWxRes> bindWx(@Body BindWxReq bindWxReq);

    /**
     * 验证码校验-注册
     *
     * @param checkCodeReq
     * @return
     */
    @POST("app/user/register/checkCode")
    Observable<CheckCodeRes> checkCode(@Body CheckCodeReq checkCodeReq);

    /**
     * 验证码校验-找回密码
     *
     * @param checkCodeReq
     * @return
     */
    @POST("app/user/checkCode")
    Observable<CheckCodeRes> checkCodeForPassword(@Body CheckCodeReq checkCodeReq);

    /**
     * 验证码校验-第三方登录绑定已有账号
     *
     * @param checkCodeReq
     * @return
     */
    @POST("app/user/register/third/checkCode")
    Observable<CheckCodeRes> checkCodeForThird(@Body CheckCodeReq checkCodeReq);

    /**
     * 检测邮箱注册验证码是否正确
     *
     * @param checkEmailCodeReq
     * @return
     */
    @POST("app/user/register/checkEmailCode")
    Observable<CheckEmailCodeRes> checkEmailCode(@Body CheckEmailCodeReq checkEmailCodeReq);

    /**
     * 检查图形验证码
     *
     * @param checkCaptchaReq
     * @return
     */
    @POST("app/user/checkCaptcha")
    Observable<CheckCaptchaRes> checkCaptcha(@Body CheckCaptchaReq checkCaptchaReq);

    /**
     * 检测忘记密码时邮箱验证码是否正确
     *
     * @param checkResetPWEmailCodeReq
     * @return
     */
    @POST("app/assign/user/checkResetPWEmailCode")
    Observable<CheckResetPWEmailCodeRes> checkResetPWEmailCode(@Body CheckResetPWEmailCodeReq checkResetPWEmailCodeReq);

    /**
     * 创建订单
     *
     * @param createOrderReq
     * @return
     */
    @POST("app/assign/package/order")
    Observable<CreateOrderRes> createOrder(@Body CreateOrderReq createOrderReq);

    /**
     * 延迟展示在线广告
     *
     * @param status
     * @return
     */
    @Multipart
    @POST("app/assign/user/delayAdvert")
    Observable<GetAdStatusRes> delayAdvert(@Part("advertStatus") int status);

    /**
     * 删除预置点
     *
     * @param deletePresetPointReq
     * @return
     */
    @POST("app/assign/device/preset/delete")
    Observable<DeletePresetPointRes> deletePresetPoint(@Body DeletePresetPointReq deletePresetPointReq);

    /**
     * 设置设备离线
     *
     * @param offlineReq
     * @return
     */
    @POST("app/alarm-msg/factoryOffline")
    Observable<OnlineOrOfflineRes> factoryOffline(@Body OfflineReq offlineReq);

    /**
     * 设置设备在线
     *
     * @param onlineReq
     * @return
     */
    @POST("app/alarm-msg/factoryOnline")
    Observable<OnlineOrOfflineRes> factoryOnline(@Body OnlineReq onlineReq);

    /**
     * 推送客户端下线
     *
     * @param onlineOrOfflineReq
     * @return
     */
    @POST("push/client/offline")
    Observable<OnlineOrOfflineRes> offline(@Body OnlineOrOfflineReq onlineOrOfflineReq);

    /**
     * 推送客户端上线
     *
     * @param onlineOrOfflineReq
     * @return
     */
    @POST("push/client/online")
    Observable<OnlineOrOfflineRes> online(@Body OnlineOrOfflineReq onlineOrOfflineReq);

    /**
     * 建议反馈
     *
     * @param content
     * @param phone
     * @param list
     * @return
     */
    @Multipart
    @POST("app/assign/user/feedback")
    Observable<FeedbackRes> feedback(@Part("word") RequestBody content,
                                     @Part("phone") RequestBody phone,
                                     @Part List<MultipartBody.Part> list);

    /**
     * 获取在线广告展示状态
     *
     * @param factory
     * @param phoneVersion
     * @param systemVersion
     * @param appVersion
     * @return
     */
    @GET("api/dict/getAdvertStatusNew")
    Observable<GetAdStatusRes> getAdStatus(@Query("factory") String factory,
                                           @Query("phoneVersion") String phoneVersion,
                                           @Query("systemVersion") String systemVersion,
                                           @Query("appVersion") String appVersion);

    /**
     * 获取所有车品牌
     *
     * @param carBrand
     * @return
     */
    @POST("axcappapi/appapi/basicData/getAllVehicleBrand")
    Observable<CarBrands> getAllVehicleBrand(@Body CarBrandq carBrand);

    /**
     * 根据Types获取TypeLang数据
     *
     * @param typeLangData
     * @return
     */
    @POST("axcappapi/appapi/basicData/getBasicDatasByTypes")
    Observable<TypeLangDatas> getBasicDatasByTypes(@Body TypeLangDataq typeLangData);

    /**
     * 获取批量设备云录像列表
     *
     * @param dynamicHost
     * @param uids
     * @param date
     * @param nextPageKey
     * @param appId
     * @param sign
     * @return
     */
    @GET("ecloud/getBatchRecord")
    Observable<GetBatchCloudRecordRes> getBatchCloudRecord(@Header("dynamicHost") String dynamicHost,
                                                           @Query("uid") String uids,
                                                           @Query("date") String date,
                                                           @Query("startTime") long nextPageKey,
                                                           @Query("appId") String appId,
                                                           @Query("sign") String sign);

    /**
     * 获取主界面背景图片地址列表
     *
     * @return
     */
    @GET("app/assign/device/getBcImageList")
    Observable<GetDeviceScreenBackgroundRes> getBcImageList();

    /**
     * 获取本人绑定的设备信息
     *
     * @param uid
     * @return
     */
    @GET("app/assign/user/v2/getBindDeviceInfo")
    Observable<GetBindDeviceInfoRes> getBindDeviceInfo(@Query("uid") String uid);

    /**
     * 获取绑定列表
     *
     * @param carget
     * @return
     */
    @POST("app/assign/device/list-v4")
    Observable<GetDeviceListRes> getBindList(@Body Cargetaq carget);

    /**
     * 获取设备能力集
     *
     * @param uid
     * @return
     */
    @POST("app/assign/device/getCapabilitySet")
    Observable<GetCapabilitySetRes> getCapabilitySet(@Query("uid") String uid);

    /**
     * 获取注册验证码
     *
     * @param phone
     * @return
     */
    @GET("app/user/register/sendCode")
    Observable<SendRegisterCodeRes> sendCode(@Query("phone") String phone);

    /**
     * Overload of sendCode that targets sendCodeV2 and adds time and sign as query parameters next
     * to phone; the compiler picks this method or the one-argument version by argument count, and
     * both parse the reply into SendRegisterCodeRes. Retrofit leaves out a query parameter whose
     * value is null, so a null time or sign is not sent at all rather than sent empty. Retrofit
     * URL-encodes the values, so a sign containing characters such as '+' or '=' reaches the
     * server encoded.
     */
    @GET("app/user/register/sendCodeV2")
    Observable<SendRegisterCodeRes> sendCode(@Query("phone") String phone, @Query("time") String time, @Query("sign") String sign);

    /**
     * 获取验证码，用于找回密码
     *
     * @param phone
     * @return
     */
    @GET("app/user/sendCode")
    Observable<SendRegisterCodeRes> sendCodeForPassword(@Query("phone") String phone);

    /**
     * 获取验证码，用于第三方登录绑定已有账号
     *
     * @param phone
     * @return
     */
    @GET("app/user/register/sendThirdCode")
    Observable<SendThirdCodeRes> sendCodeForThird(@Query("phone") String phone);

    /**
     * 获取图形验证码
     *
     * @param uuid
     * @return
     */
    @GET("app/user/register/captcha")
    Observable<ResponseBody> getCaptcha(@Query("uuid") String uuid);

    /**
     * 获取客服联系方式
     *
     * @return
     */
    @GET("app/assign/user/getCustomerContact")
    Observable<GetCustomerContactRes> getCustomerContact(@Query("cardOrg") String cardOrg);

    /**
     * 根据设备uid获取相关套餐信息
     *
     * @param uid
     * @return
     */
    @GET("app/assign/package/getCurrentPackage")
    Observable<GetCurrentDevicePackageRes> getCurrentDevicePackage(@Query("uid") String uid);

    /**
     * 获取云录像数据1
     *
     * @param dynamicHost
     * @param uids
     * @param date
     * @param nextPageKey
     * @return
     */
    @GET("ecloud/getRecord")
    Observable<GetCloudRecordRes> getCloudRecord(@Header("dynamicHost") String dynamicHost,
                                                 @Query("uid") String uids,
                                                 @Query("date") String date,
                                                 @Query("startTime") long nextPageKey,
                                                 @Query("appId") String appId,
                                                 @Query("sign") String sign);

    /**
     * 获取云录像数据更新2
     *
     * @param dynamicHost
     * @param uids
     * @param nextPageKey
     * @param beforeTime
     * @return
     */
    @GET("ecloud/getRecordWithTime")
    Observable<GetCloudRecordRes> getCloudRecordWithTime(@Header("dynamicHost") String dynamicHost,
                                                         @Query("uid") String uids,
                                                         @Query("startTime") long nextPageKey,
                                                         @Query("endTime") long beforeTime,
                                                         @Query("appId") String appId,
                                                         @Query("sign") String sign);

    /**
     * 获取月录像数据
     *
     * @param dynamicHost
     * @param uids
     * @param date
     * @return
     */
    @GET("ecloud/getMonthDayRecord")
    Observable<GetCloudMonthRecordRes> getCloudMonthRecord(@Header("dynamicHost") String dynamicHost,
                                                           @Query("uid") String uids,
                                                           @Query("date") String date,
                                                           @Query("appId") String appId,
                                                           @Query("sign") String sign);

    /**
     * 获取设备详细信息
     *
     * @param getDeviceDetailInfoReq
     * @return
     */
    @POST("/app/assign/device/info/v2")
    Observable<GetDeviceDetailInfoRes> getDeviceDetailInfo(@Body GetDeviceDetailInfoReq getDeviceDetailInfoReq);

    /**
     * 获取设备在仓库列表
     *
     * @param uid
     * @return
     */
    @GET("app/assign/device/getDeviceIsWarehousing-v2")
    Observable<GetDeviceIsWarehousingStatusRes> getDeviceIsWarehousingStatus(@Query("uid") String uid);

    /**
     * 获取设备绑定列表
     *
     * @param getDeviceListReq
     * @return
     */
    @POST("app/assign/device/list-v4")
    Observable<GetDeviceListRes> getDeviceList(@Body GetDeviceListReq getDeviceListReq);

    /**
     * 根据uid获取设备列表
     *
     * @param getDeviceListByUidReq
     * @return
     */
    @POST("app/assign/device/listByUid")
    Observable<GetDeviceListRes> getDeviceListByUid(@Body GetDeviceListByUidReq getDeviceListByUidReq);

    /**
     * 获取设备在线状态
     *
     * @param uid
     * @return
     */
    @GET("ddns/CGI!getStatus2")
    Observable<Integer> getDeviceOnlineStatus(@Header("dynamicHost") String dynamicHost, @Query("uid") String uid);

    /**
     * 获取设备软件版本号
     *
     * @param uid
     * @param timestamp
     * @param signature
     * @return
     */
    @GET("devicemgr/app/CGI!getDeviceSoft.action")
    Observable<GetDeviceSoftInfoRes> getDeviceSoftInfo(@Query("uid") String uid,
                                                       @Query("timestamp") String timestamp,
                                                       @Query("signature") String signature);

    /**
     * 获取设备软件升级状态
     *
     * @param uid
     * @param timestamp
     * @param signature
     * @return
     */
    @GET("devicemgr/app/CGI!getDeviceUpdateStatus.action")
    Observable<GetDeviceSoftInfoRes> getDeviceUpdateStatus(@Query("uid") String uid,
                                                           @Query("timestamp") String timestamp,
                                                           @Query("signature") String signature);

    /**
     * 获取审核版本信息
     *
     * @return
     */
    @GET("app/user/getExamineVersion")
    Observable<GetExamineVersionRes> getExamineVersion(@Query("versionName") String versionName, @Query("platform") String platform);


    /**
     * 获取历史报警信息
     *
     * @param dynamicHost
     * @param uid
     * @param latestTime
     * @param pageNum
     * @return
     */
    @Multipart
    @POST("app/alarmListHistoryTime")
    Observable<AlarmMsgRes> getHistoryAlarmMsg(@Header("dynamicHost") String dynamicHost,
                                               @Part("uid") RequestBody uid,
                                               @Part("endTime") RequestBody latestTime,
                                               @Part("pageNum") RequestBody pageNum);

    /**
     * 获取激励广告领取列表
     *
     * @param uid
     * @return
     */
    @GET("app/assign/advert/list")
    Observable<GetIncentiveAdReceiveListRes> getIncentiveAdReceiveList(@Query("uid") String uid);

    @POST("app/vehicle/getInfo")
    Observable<Obtains> getInfo(@Body Obtainq vehicleInfoReq);

    /**
     * 获取最新报警信息
     *
     * @param dynamicHost
     * @param uid
     * @param latestTime
     * @param pageNum
     * @return
     */
    @Multipart
    @POST("app/alarmListLastTime")
    Observable<AlarmMsgRes> getLastAlarmMsg(@Header("dynamicHost") String dynamicHost,
                                            @Part("uid") RequestBody uid,
                                            @Part("lastTime") RequestBody latestTime,
                                            @Part("pageNum") RequestBody pageNum);

    /**
     * 获取最新版本
     *
     * @param platform
     * @return
     */
    @GET("app/user/getCurrentVersion")
    Observable<GetCurrentVersionRes> getLastedVersion(@Query("platform") String platform);

    /**
     * 根据appId获取最新版本
     *
     * @param platform
     * @param appId
     * @return
     */
    @GET("app/user/getCurrentVersion")
    Observable<GetCurrentVersionRes> getLastedVersionWithAppId(@Query("platform") String platform, @Query("appId") int appId);

    /**
     * 根据手机号获取商户号
     *
     * @param phone
     * @return
     */
    @GET("app/user/register/getPhoneInfo")
    Observable<GetPhoneInfoRes> getPhoneInfo(@Query("phone") String phone);

    /**
     * 获取预置点列表
     *
     * @param uid
     * @return
     */
    @GET("app/assign/device/preset/list")
    Observable<GetPresetPointListRes> getPresetPointList(@Query("uid") String uid);

    @POST("ecloud/getRecord_axc")
    Observable<Records> getRecord(@Header("dynamicHost") String dynamicHost,
                                  @Query("appId") int appId,
                                  @Query("uid") String uid,
                                  @Query("channelNo") String channelNo,
                                  @Query("type") String type,
                                  @Query("pageNum") int pageNum,
                                  @Query("pageSize") int pageSize,
                                  @Query("sign") String sign);

    /**
     * 获取二维码接口
     *
     * @param qRcodeReq
     * @return
     */
    @POST("app/vehicle/getShareQrCode")
    Observable<QRcodes> getShareQrCode(@Body QRcodeq qRcodeReq);

    /**
     * 获取已分享设备列表
     *
     * @param uid
     * @return
     */
    @GET("app/assign/device/share/list")
    Observable<GetSharedListRes> getSharedList(@Query("uid") String uid);

    /**
     * 获取系统消息
     *
     * @param getSystemMsgReq
     * @return
     */
    @POST("app/assign/msg/list")
    Observable<GetSystemMsgRes> getSystemMessage(@Body GetSystemMsgReq getSystemMsgReq);

    /**
     * 获取通话设置列表
     *
     * @param uid
     * @param keypad
     * @return
     */
    @GET("app/callsetting/getCallsV2")
    Observable<GetDeviceCallSettingListRes> getTheCallList(@Query("uid") String uid, @Query("keypad") String keypad);

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("app/assign/user/getAppUserInfo")
    Observable<GetUserInfoRes> getUserInfo();

    /**
     * 获取设备唤醒状态
     *
     * @param uid
     * @return
     */
    @GET("ddns/getWakeupStatus")
    Observable<Integer> getWakeupStatus(@Header("dynamicHost") String dynamicHost, @Query("uid") String uid);

    /**
     * Posts a GetdelRecordsq body to ecloud/delRecords, adding the same dynamicHost header as the
     * other ecloud calls. The reply is parsed as Shares, the same type getshare returns, so a
     * change to Shares alters how both replies are read. Because the result is an Observable, the
     * request is only issued on subscription, and subscribing twice sends the request twice.
     */
    @POST("ecloud/delRecords")
    Observable<Shares> getdelRecords(@Header("dynamicHost") String dynamicHost,
                                     @Body GetdelRecordsq ddelRecordsReq);

    /**
     * Posts a Sharq body to app/vehicle/share and reads the reply as Shares. This is a different
     * endpoint from share(), which posts ShareReq to app/assign/device/share and returns ShareRes,
     * so picking the wrong one sends a differently shaped body to a different path. No dynamicHost
     * header is passed, so the request carries only the Retrofit instance's default base URL and
     * headers.
     */
    @POST("app/vehicle/share")
    Observable<Shares> getshare(@Body Sharq shareReq);

    /**
     * Posts a Vehicleq body to app/vehicle/bind and returns Vehicles. It is separate from
     * bindDevice, which posts BindDeviceReq to app/assign/user/v2/bindDevice. Unbinding for this
     * path goes through unbind(), which shares app/assign/device/unBind with unBindDevice but
     * parses the reply as Unbinds instead of UnBindDeviceRes. Errors such as non-2xx replies or
     * conversion failures arrive through the Observable's onError rather than as a thrown
     * exception from this method.
     */
    @POST("app/vehicle/bind")
    Observable<Vehicles> getvehiclebind(@Body Vehicleq getvehiclebindReq);

    /**
     * 发送IPC透传信息
     *
     * @param dynamicHost dynamicHost
     * @param uid         uid
     * @param type        type
     * @param msg         msg
     * @return IpcTransmitForGetRes
     */
    @GET("ddns/CGI!sendMsgCall.action")
    Observable<IpcTransmitForGetRes> ipcTransmitForGet(@Header("dynamicHost") String dynamicHost,
                                                       @Query("uid") String uid,
                                                       @Query("type") String type,
                                                       @Query("msg") String msg);

    /**
     * Ipc透传信息
     *
     * @param ipcTransmitForPostReq
     * @return
     */
    @POST("app/assign/device/getUploadParam")
    Observable<IpcTransmitForPostRes> ipcTransmitForPost(@Body IpcTransmitForPostReq ipcTransmitForPostReq);

    /**
     * 重启设备
     *
     * @param dynamicHost
     * @param uid
     * @return
     */
    @GET("ddns/CGI!sendReboot.action")
    Observable<RebootRes> reboot(@Header("dynamicHost") String dynamicHost, @Query("uid") String uid);

    /**
     * 唤醒设备
     *
     * @param dynamicHost
     * @param uid
     * @return
     */
    @GET("ddns/CGI!wakeupBell.action")
    Observable<WakeupBellRes> wakeupBell(@Header("dynamicHost") String dynamicHost, @Query("uid") String uid);

    /**
     * 刷新token
     *
     * @return
     */
    @GET("app/assign/user/refreshToken")
    Observable<RefreshTokenRes> refreshToken();

    /**
     * 注册
     *
     * @param registerReq
     * @return
     */
    @POST("app/user/register/saveUser")
    Observable<RegisterRes> register(@Body RegisterReq registerReq);

    /**
     * 上报激励广告
     *
     * @param uid
     * @param adId
     * @return
     */
    @POST("app/assign/advert/report")
    Observable<ReportIncentiveAdRes> reportIncentiveAd(@Query("uid") String uid,
                                                       @Query("orderId") String adId,
                                                       @Query("curTime") String curTime,
                                                       @Query("accTime") String accTime);

    /**
     * 重新发送验证码
     *
     * @param phone
     * @return
     */
    @GET("app/assign/user/resendCode")
    Observable<ReSendCodeRes> resendCode(@Query("phone") String phone);

    /**
     * 邮箱注册重发验证码
     *
     * @param phone
     * @return
     */
    @GET("app/user/register/resendEmailCode")
    Observable<ResendEmailCodeRes> resendEmailCode(@Query("email") String phone);

    /**
     * 找回密码时重发邮箱验证码
     *
     * @param phone
     * @return
     */
    @GET("app/assign/user/resendEmailCode")
    Observable<ResendEmailCodeRes> resendPWEmailCode(@Query("email") String phone);

    /**
     * 重置密码
     *
     * @param resetPasswordReq
     * @return
     */
    @POST("app/user/forgotPassword-v2")
    Observable<ResetPasswordRes> resetPassword(@Body ResetPasswordReq resetPasswordReq);

    /**
     * 通过邮箱重置密码
     *
     * @param forgotPasswordMailReq
     * @return
     */
    @POST("app/user/forgotPasswordMail")
    Observable<ForgotPasswordMailRes> resetPasswordMail(@Body ForgotPasswordMailReq forgotPasswordMailReq);

    /**
     * 海外注册
     *
     * @param saveOverseasReq
     * @return
     */
    @POST("app/user/register/saveOverseas")
    Observable<SaveOverseasRes> saveOverseas(@Body SaveOverseasReq saveOverseasReq);

    /**
     * 删除绑定
     *
     * @param selfDeleteReq
     * @return
     */
    @POST("app/assign/user/selfDelete")
    Observable<SelfDeleteRes> selfDelete(@Body SelfDeleteReq selfDeleteReq);

    /**
     * 扫描二维码
     *
     * @param setScanKindReq
     * @return
     */
    @POST("app/vehicle/scanInfo")
    Observable<ScanKinds> setScanKinds(@Body ScanKindq setScanKindReq);

    /**
     * 设置通话设置列表
     *
     * @param requestBodyList
     * @return
     */
    @POST("app/callsetting/save")
    Observable<SaveCallRes> setTheCallList(@Body ArrayList<CallSettingReq> requestBodyList);

    /**
     * 设备分享
     *
     * @param shareReq
     * @return
     */
    @POST("app/assign/device/share")
    Observable<ShareRes> share(@Body ShareReq shareReq);

    /**
     * 分享二维码设备分享
     *
     * @param shareQrReq
     * @return
     */
    @POST("app/assign/device/qrShare")
    Observable<ShareRes> shareByQr(@Body ShareQrReq shareQrReq);

    /**
     * 删除已分享设备
     *
     * @param shareReq
     * @return
     */
    @POST("app/assign/device/share/delete")
    Observable<ShareDeleteRes> shareDelete(@Body ShareDeleteReq shareReq);

    /**
     * 更新分享权限
     *
     * @param shareUpdateReq
     * @return
     */
    @POST("app/assign/device/share/update")
    Observable<ShareUpdateRes> shareUpdate(@Body ShareUpdateReq shareUpdateReq);

    /**
     * 开始软件升级
     *
     * @param uid
     * @param timestamp
     * @param signature
     * @return
     */
    @GET("devicemgr/app/CGI!setDeviceUpdate.action")
    Observable<GetDeviceSoftInfoRes> startDeviceUpdate(@Query("uid") String uid,
                                                       @Query("timestamp") String timestamp,
                                                       @Query("signature") String signature);

    /**
     * 同步设备Model和图片
     *
     * @param lastSyncTime
     * @return
     */
    @GET("app/assign/device/syncModel")
    Observable<SyncDeviceImagePathRes> syncDeviceImagePath(@Query("lastSyncTime") long lastSyncTime);

    /**
     * 解除绑定
     *
     * @param unBindReq
     * @return
     */
    @POST("app/assign/device/unBind")
    Observable<UnBindDeviceRes> unBindDevice(@Body UnBindDeviceReq unBindReq);

    /**
     * 解除第三方绑定
     *
     * @param unBindThirdReq
     * @return
     */
    @POST("app/assign/user/unboundThird")
    Observable<UnBindThirdRes> unBindThird(@Body UnBindThirdReq unBindThirdReq);

    /**
     * 解除微信绑定
     *
     * @param unBindWxReq
     * @return
     */
    @POST("app/assign/user/unboundWx")
    Observable<UnBindWxRes> unBindWx(@Body UnBindWxReq unBindWxReq);

    /**
     * 设备解绑(AXC)
     *
     * @param unbindReq
     * @return
     */
    @POST("app/assign/device/unBind")
    Observable<Unbinds> unbind(@Body Unbindq unbindReq);

    /**
     * 根据id删除报警消息
     *
     * @param dynamicHost
     * @param id
     * @return
     */
    @POST("app/delBatchId")
    Observable<DeleteOrUpdateAlarmMsgRes> deleteAlarmMsgById(@Header("dynamicHost") String dynamicHost, @Body List<String> id);

    /**
     * 根据uid删除报警消息
     *
     * @param dynamicHost
     * @param uid
     * @return
     */
    @POST("app/delBatchUid")
    Observable<DeleteOrUpdateAlarmMsgRes> deleteAlarmMsgByUid(@Header("dynamicHost") String dynamicHost, @Body List<String> uid);

    /**
     * 设置设备默认预置点
     *
     * @param updateDefaultPresetPointReq
     * @return
     */
    @POST("app/assign/device/preset/updateDefault")
    Observable<UpdateDefaultPresetPointRes> updateDefaultPresetPoint(@Body UpdateDefaultPresetPointReq updateDefaultPresetPointReq);

    /**
     * 更新设备名称
     *
     * @param updateDeviceNameReq
     * @return
     */
    @POST("app/assign/user/v2/updateDeviceName")
    Observable<UpdateDeviceNameRes> updateDeviceName(@Body UpdateDeviceNameReq updateDeviceNameReq);

    /**
     * 更新个人密码
     *
     * @param updatePasswordReq
     * @return
     */
    @POST("app/assign/user/updatePassword-v3")
    Observable<UpdatePasswordRes> updatePassword(@Body UpdatePasswordReq updatePasswordReq);

    /**
     * 更新报警消息已读状态
     *
     * @param dynamicHost
     * @param id
     * @return
     */
    @POST("app/updateBatchId")
    Observable<DeleteOrUpdateAlarmMsgRes> updateAlarmMsgById(@Header("dynamicHost") String dynamicHost, @Body List<String> id);

    /**
     * 更新报警消息已读状态
     *
     * @param dynamicHost
     * @param uid
     * @return
     */
    @POST("app/updateBatchUid")
    Observable<DeleteOrUpdateAlarmMsgRes> updateAlarmMsgByUid(@Header("dynamicHost") String dynamicHost, @Body List<String> uid);

    /**
     * 更新预置点名称请求
     *
     * @param updatePresetPointNameReq
     * @return
     */
    @POST("app/assign/device/preset/updateName")
    Observable<UpdatePresetPointNameRes> updatePresetPointName(@Body UpdatePresetPointNameReq updatePresetPointNameReq);

    /**
     * 设置消息已读状态
     *
     * @param updateSystemMsgReq
     * @return
     */
    @POST("app/assign/msg/readMsg")
    Observable<UpdateSystemMsgRes> updateSystemMsgById(@Body UpdateSystemMsgReq updateSystemMsgReq);

    /**
     * 更新用户名称
     *
     * @param updateUserNameReq
     * @return
     */
    @POST("app/assign/user/updateAppUserName")
    Observable<UpdateUserNameRes> updateUserName(@Body UpdateUserNameReq updateUserNameReq);

    /**
     * 获取卡商号码
     *
     * @return
     */
    @GET("iot/card/getCardCustomerServiceContact")
    Observable<GetCardCustomerServiceContactRes> getCardCustomerServiceContact(@Header("dynamicHost") String dynamicHost, @Query("iccid") String iccid);

    /**
     * 获取卡商信息
     *
     * @param getCardOrgReq
     * @return
     */
    @POST("app/assign/device/getCardOrg")
    Observable<GetCardOrgRes> getCardOrg(@Body GetCardOrgReq getCardOrgReq);

    /**
     * 获取卡信息
     *
     * @return
     */
    @POST("iot/card/queryCardInfo")
    Observable<GetCardInfoRes> getCardInfoForZhongyi(@Header("dynamicHost") String dynamicHost, @Header("isHttp") boolean isHttp, @Body GetCardInfoReq getCardInfoReqReq);

    /**
     * 查询倍为sim卡/eSIM卡信息
     *
     * @param iccid
     * @return
     */
    @GET("v2/cards/{iccid}")
    Observable<GetCardInfoBeiweiRes> getCardInfoForBeiwei(@Header("dynamicHost") String dynamicHost, @Header("isHttp") boolean isHttp, @Header("X-Access-Token") String token, @Path("iccid") String iccid);

    /**
     * 检查设备是否新云设备
     *
     * @return
     */
    @GET("app/assign/package/checkCloudNew")
    Observable<GetDeviceIsCloudNewRes> checkIsCloudNew(@Query("uid") String uid);

    /**
     * 获取设备是否领取试用云
     *
     * @return
     */
    @GET("app/assign/device/checkTrialPackage")
    Observable<GetDeviceCheckTrialRes> checkTrialPackage(@Query("uid") String uid);

    /**
     * 获取套餐信息
     *
     * @return
     */
    @GET("app/assign/package/getPackageList")
    Observable<GetPackageListRes> getPackageList();

    /**
     * 批量获取设备套餐信息
     *
     * @param uid
     * @return
     */
    @POST("app/assign/device/getDeviceCloud")
    Observable<GetDevicesCloudRes> getDevicesPackage(@Body List<String> uid);

    /**
     * 获取订单列表
     *
     * @param req
     * @return
     */
    @POST("app/assign/package/getOrderList")
    Observable<GetOrderListRes> getOrderList(@Body GetOrderListReq req);

    /**
     * 根据后台订单信息检测支付结果
     *
     * @param req
     * @return
     */
    @POST("app/assign/package/order/payResult")
    Observable<GetPayResultRes> getPayResult(@Body GetPayResultReq req);

    /**
     * 手动获取订单支付结果
     *
     * @return
     */
    @POST("app/assign/package/order/payResult/manual")
    Observable<GetPayResultRes> getPayResultManual(@Body GetPayResultReq req);

    /**
     * 创建试用云订单
     *
     * @param req
     * @return
     */
    @POST("app/assign/package/orderTrialPackage")
    Observable<GetTrialOrderRes> orderTrialPackage(@Body CreateTrialOrderReq req);


}
