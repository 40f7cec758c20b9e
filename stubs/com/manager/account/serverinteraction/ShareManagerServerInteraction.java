// Stand-in for the XM camera SDK: the XM cloud's device-share API as a Retrofit service.
package com.manager.account.serverinteraction;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ShareManagerServerInteraction {
    String V1 = "mdsharedev/{version}/{timeMillis}/{sign}/";

    @FormUrlEncoded
    @POST(V1 + "cancel.rs")
    Call<ResponseBody> cancelShare(@Path("version") String v, @Path("timeMillis") String t, @Path("sign") String s, @Field("shareId") String shareId);

    @POST(V1 + "mysharelist.rs")
    Call<ResponseBody> getMySharedDevList(@Path("version") String v, @Path("timeMillis") String t, @Path("sign") String s);

    @FormUrlEncoded
    @POST(V1 + "shareduserlist.rs")
    Call<ResponseBody> getMyShareUserList(@Path("version") String v, @Path("timeMillis") String t, @Path("sign") String s, @Field("uuid") String sn);

    @POST(V1 + "othersharelist.rs")
    Call<ResponseBody> getOtherShareDevList(@Path("version") String v, @Path("timeMillis") String t, @Path("sign") String s);

    @FormUrlEncoded
    @POST(V1 + "accept.rs")
    Call<ResponseBody> accpetShare(@Path("version") String v, @Path("timeMillis") String t, @Path("sign") String s, @Field("shareId") String shareId);

    @FormUrlEncoded
    @POST(V1 + "refuse.rs")
    Call<ResponseBody> rejectShare(@Path("version") String v, @Path("timeMillis") String t, @Path("sign") String s, @Field("shareId") String shareId);

    @FormUrlEncoded
    @POST(V1 + "permissions.rs")
    Call<ResponseBody> setSharePermission(@Path("version") String v, @Path("timeMillis") String t, @Path("sign") String s, @Field("shareId") String sn, @Field("powers") String permission);

    @FormUrlEncoded
    @POST(V1 + "userquery.rs")
    Call<ResponseBody> userQuery(@Path("version") String v, @Path("timeMillis") String t, @Path("sign") String s, @Field("account") String account);

    @FormUrlEncoded
    @POST(V1 + "add.rs")
    Call<ResponseBody> shareDev(@Path("version") String v, @Path("timeMillis") String t, @Path("sign") String s, @Field("uuid") String sn,
                                @Field("powers") String permission, @Field("devInfo") String devInfo, @Field("remark") String remark);

    @FormUrlEncoded
    @POST(V1 + "adddev.rs")
    Call<ResponseBody> addDevFromShared(@Path("version") String v, @Path("timeMillis") String t, @Path("sign") String s, @Field("uuid") String sn,
                                        @Field("nickname") String name, @Field("devInfo") String devInfo, @Field("remark") String remark);

    @POST(ApiUrl.Share.queryDevShareList)
    Call<ResponseBody> queryDevShareList(@Path("timeMillis") String t, @Path("sign") String s, @Body HashMap<String, Object> params);

    @POST(ApiUrl.Share.searchCanSharePrivileges)
    Call<ResponseBody> searchCanSharePrivileges(@Path("timeMillis") String t, @Path("sign") String s, @Body HashMap<String, Object> params);

    @POST(ApiUrl.Share.getSharedDeviceList)
    Call<ResponseBody> getSharedDeviceList(@Path("timeMillis") String t, @Path("sign") String s, @Body HashMap<String, Object> params);

    @POST(ApiUrl.Share.shareDevice)
    Call<ResponseBody> shareDevice(@Path("timeMillis") String t, @Path("sign") String s, @Body HashMap<String, Object> params);

    @POST(ApiUrl.Share.delSharedDevice)
    Call<ResponseBody> delSharedRecByAdmin(@Path("timeMillis") String t, @Path("sign") String s, @Body HashMap<String, Object> params);

    @POST(ApiUrl.Share.delRecDevice)
    Call<ResponseBody> delSharedRecByMember(@Path("timeMillis") String t, @Path("sign") String s, @Body HashMap<String, Object> params);

    @POST(ApiUrl.Share.getSharedDeviceList)
    Call<ResponseBody> getShareRecInfo(@Path("timeMillis") String t, @Path("sign") String s);

    @POST(ApiUrl.Share.createDevShareCode)
    Call<ResponseBody> createDevShareCode(@Path("timeMillis") String t, @Path("sign") String s, @Body HashMap<String, Object> params);

    @POST(ApiUrl.Share.decodeDevShareCode)
    Call<ResponseBody> decodeDevShareCode(@Path("timeMillis") String t, @Path("sign") String s, @Body HashMap<String, Object> params);

    @POST(ApiUrl.Share.acceptShareByCode)
    Call<ResponseBody> acceptShareByCode(@Path("timeMillis") String t, @Path("sign") String s, @Body HashMap<String, Object> params);

    @POST(ApiUrl.Share.acceptOrRefuseShare)
    Call<ResponseBody> acceptOrRefuseShare(@Path("timeMillis") String t, @Path("sign") String s, @Body HashMap<String, Object> params);
}
