/*
 * Retrofit declarations for two POST calls whose paths come from ApiUrl.AMS. Each call fills the
 * version, timeMillis and secret path segments, sends uuid and appKey as headers, and adds one or
 * two query parameters. The fixed urlname header with the value rsserver is sent with both
 * requests.
 */
package com.manager.account.serverinteraction;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method returns an unexecuted Call of raw ResponseBody, so the caller must run it and parse
 * the body itself; nothing is converted here.
 */
public interface AccountServerInteraction {

    /**
     * 获取设备绑定信息
     */
    @POST(ApiUrl.AMS.getDeviceBindInfo)
    @Headers("urlname:rsserver")
    Call<ResponseBody> getDeviceBindInfo(@Header("uuid") String uuid,
                                         @Header("appKey") String appKey,
                                         @Path("version") String version,
                                         @Path("timeMillis") String timeMillis,
                                         @Path("secret") String secret,
                                         @Query("sn") String sn);

    /**
     * 同意授权扫码PC登录
     */
    @POST(ApiUrl.AMS.checkQrCodeForPcLogin)
    @Headers("urlname:rsserver")
    Call<ResponseBody> checkQrCodeForPcLogin(@Header("uuid") String uuid,
                                             @Header("appKey") String appKey,
                                             @Path("version") String version,
                                             @Path("timeMillis") String timeMillis,
                                             @Path("secret") String secret,
                                             @Query("userId") String userId,
                                             @Query("token") String token);
}
