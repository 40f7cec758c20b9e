/*
 * Wraps the device-sharing HTTP API behind a singleton: each public request method takes a
 * timestamp, signs it with the app credentials and enqueues a call on the Retrofit interface built
 * in init(). One group of methods calls init() itself, tags its request with an OPERATING value
 * and reports through createCallback, which maps the response's numeric code to a ShareInfo
 * broadcast to every registered OnShareManagerListener. The other group takes an ICallback (with a
 * parameter map in all but one method), never calls init(), and hands the raw response to
 * ResponseCallback. Listeners can only be added after a successful init(), because the listener
 * map is created there, and unInit() drops that map along with the Retrofit interface.
 */
package com.manager.account.share;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lib.FunSDK;
import com.lib.sdk.bean.StringUtils;
import com.lib.sdk.bean.share.OtherShareDevUserBean;
import com.manager.XMFunSDKManager;
import com.manager.account.serverinteraction.ShareManagerServerInteraction;
import com.manager.base.BaseUrlManager;
import com.manager.base.http.ResponseCallback;
import com.manager.db.DevDataCenter;
import com.utils.LogUtils;
import com.utils.SignatureUtil;
import com.utils.TimeMillisUtil;
import com.utils.TimeUtils;

import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设备分享的管理类：包含设备分享相关业务接口
 */
public class ShareManager extends BaseUrlManager {

    //设备信息的JSON key
    public static final String POWERS_DEV_INFO_KEY = "devInfo";
    /**
     * 修改设备配置权限
     */
    public static String DEVICE_PERMISSION_MODIFY_CONFIG = "DP_ModifyConfig";
    /**
     * 落地存储查询权限
     */
    public static String DEVICE_PERMISSION_LOCAL_STORAGE = "DP_LocalStorage";
    /**
     * 云端存储查询权限
     */
    public static String DEVICE_PERMISSION_CLOUD_SERVER = "DP_CloudServer";
    /**
     * 对讲权限
     */
    public static String DEVICE_PERMISSION_INTERCOM = "DP_Intercom";
    /**
     * 云录像查询查看权限
     */
    public static String DEVICE_PERMISSION_VIEW_CLOUD_VIDEO = "DP_ViewCloudVideo";
    /**
     * 报警推送
     */
    public static String DEVICE_PERMISSION_ALARM_PUSH = "DP_AlarmPush";
    /**
     * PTZ
     */
    public static String DEVICE_PERMISSION_PTZ = "DP_PTZ";
    /**
     * 删除报警信息
     */
    public static String DEVICE_PERMISSION_DELETE_ALARM_INFO = "DP_DeleteAlarmInfo";
    /**
     * 修改设备密码
     */
    public static String DEVICE_PERMISSION_MODIFY_PWD = "DP_ModifyPwd";
    /**
     * 删除云录像
     */
    public static String DEVICE_PERMISSION_DELETE_CLOUD_VIDEO = "DP_DeleteCloudVideo";
    /**
     * Passed as the first argument only by the methods that report through listeners; the
     * map-based methods send no version.
     */
    private String apiVersion = "v1";
    /**
     * Keyed by each listener's hashCode rather than by identity, so two listeners with equal hash
     * codes occupy a single slot.
     */
    private Map<Integer, OnShareManagerListener> listeners;
    /**
     * Copied from movecard in init() and passed to every signature in this class.
     */
    private int appMovecard;
    private boolean initialized;
    private static ShareManager instance;
    private ShareManagerServerInteraction serverInteraction;

    /**
     * Synchronized so concurrent first calls create a single instance; the context is used only by
     * the call that creates it, and later calls ignore their argument.
     */
    public static synchronized ShareManager getInstance(Context context) {
        if(null == instance){
            instance = new ShareManager(context);
        }
        return instance;
    }

    /**
     * Credentials are read here only for account login; init() reads them again regardless,
     * including appMovecard, used for signing.
     */
    private ShareManager(Context context){
        if(DevDataCenter.getInstance().isLoginByAccount()){
            appUuid = XMFunSDKManager.getInstance().getAppUuid();
            appKey = XMFunSDKManager.getInstance().getAppKey();
            appSecret = XMFunSDKManager.getInstance().getAppSecret();
            appMovecard = XMFunSDKManager.getInstance().getAppMovecard();
        }
    }

    /**
     * 分享接口初始化
     */
    @Override
    public boolean init(){
        // Once initialized, later calls return at once without re-reading the access token or
        // credentials, so picking up changed credentials needs unInit() followed by init().
        if(initialized) return true;
        accessToken = DevDataCenter.getInstance().getAccessToken();
        appKey = XMFunSDKManager.getInstance().getAppKey();
        appUuid = XMFunSDKManager.getInstance().getAppUuid();
        appSecret = XMFunSDKManager.getInstance().getAppSecret();
        // This sets the inherited movecard field and appMovecard, which the signatures in this
        // class use.
        movecard = XMFunSDKManager.getInstance().getAppMovecard();
        appMovecard = movecard;
        // Success depends entirely on the inherited initRetrofit; when it fails, serverInteraction
        // and listeners keep their earlier values, which are null on a first call or after
        // unInit().
        initialized = initRetrofit(true);
        if(initialized){
            serverInteraction = retrofit.create(ShareManagerServerInteraction.class);
            // A fresh empty map on every successful init, so listeners registered before an
            // unInit() are not carried over to the next initialization.
            listeners = new HashMap<>();
        }
        return initialized;
    }

    /**
     * 返回http请求异常错误类型
     * 1:网络异常
     * 2:不能添加自己分享的设备
     * 3:设备已从分享列表删除
     */
    public enum HTTP_ERROR{
        /**
         * Reported only for UnknownHostException in createCallback's failure path.
         */
        NETWORK,
        /**
         * Produced when the server answers with code 4101.
         */
        CAN_NOT_ADD_DEV_FOR_YOURSELF,
        /**
         * Produced when the server answers with code 4124.
         */
        DELETE_FROM_SHARED
    }

    /**
     * 释放接口对象和监听集合
     */
    @Override
    public void unInit(){
        // Calls still in flight complete against a null listener map, so their results are
        // dropped; the next init() rebuilds everything from scratch.
        initialized = false;
        retrofit = null;
        serverInteraction = null;
        listeners = null;
    }

    /**
     * 对应操作的执行类型
     * 1:搜索用户
     * 2:分享设备
     * 3:取消分享
     * 4:获取自己分享的设备和被分享用户列表
     * 5:获取别人分享向自己分享的设备用户列表
     * 6:接受分享
     * 7:拒绝分享
     * 8:接受分享成功添加该设备
     * 9:设置分享设备的权限
     */
    public enum OPERATING{
        /**
         * Each request method passes one of these to createCallback, and the value comes back
         * inside the ShareInfo so a shared listener can tell which request a result belongs to.
         */
        SEARCH_USER,
        SHARE_DEV,
        CANCEL_SHARE,
        GET_MY_SHARE_DEV_USER_LIST,
        GET_OTHER_SHARE_DEV_USER_LIST,
        ACCPET_SHARE,
        REJECT_SHARE,
        ADD_DEVICE_FROM_SHARED,
        SET_DEVICE_SHARE_PERMISSION
    }

    /**
     * 设备分享模块，请求结果信息返回通知
     */
    public interface OnShareManagerListener {
        /**
         * 设备分享模块，请求结果回调
         * @param shareInfo {@link ShareInfo}<br>
         */
        void onShareResult(ShareInfo shareInfo);
    }

    /**
     * 添加该管理类监听对象到监听集合当中
     * @param listener {@link OnShareManagerListener}
     */
    public void addShareManagerListener(OnShareManagerListener listener){
        // Silently ignored before init() has succeeded, because the map does not exist yet.
        if(null != listener && null != listeners){
            // A second listener with the same hashCode replaces the first.
            listeners.put(listener.hashCode(), listener);
        }
    }

    public void removeShareManagerListener(OnShareManagerListener listener){
        if(null != listener && null != listeners){
            // Removal is also by hashCode, so it removes whichever listener currently holds that
            // hash key.
            listeners.remove(listener.hashCode());
        }
    }

    /**
     * 取消分享
     * @param shareId String 分享的ID
     */
    public void cancelShare(String shareId){
        // If initialization fails the method returns without notifying anyone; listeners could not
        // be registered in that state anyway.
        if (!init()) return;
        // The same timestamp string goes into the signature and into the request, so both must
        // come from this single value.
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            // The signature depends on the app uuid, key, secret, this timestamp and the movecard
            // value, all set by init().
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
            Call<ResponseBody> response = serverInteraction.cancelShare(apiVersion, time, sign, shareId);
            response.enqueue(createCallback(OPERATING.CANCEL_SHARE));
        } catch (Exception e) {
            e.printStackTrace();
            // A local failure is reported synchronously on the caller's thread, not on the thread
            // that delivers network results.
            notifyListeners(new ShareInfo(false, null, OPERATING.CANCEL_SHARE));
        }
    }

    /**
     * 获取我主动分享的设备列表以及被分享用户列表
     */
    public void getMyShareDevList(){
        // Same signed-request pattern as cancelShare, with no arguments beyond version, time and
        // signature.
        if (!init()) return;
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
            Call<ResponseBody> response = serverInteraction.getMySharedDevList(apiVersion, time, sign);
            response.enqueue(createCallback(OPERATING.GET_MY_SHARE_DEV_USER_LIST));
        } catch (Exception e) {
            e.printStackTrace();
            notifyListeners(new ShareInfo(false, null, OPERATING.GET_MY_SHARE_DEV_USER_LIST));
        }
    }

    /**
     * 获取我主动分享同一个设备的所有用户列表
     */
    public void getMyShareDevUserList(String sn){
        // sn is forwarded unchecked; the server decides what a null or unknown serial means.
        if (!init()) return;
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
            Call<ResponseBody> response = serverInteraction.getMyShareUserList(apiVersion, time, sign, sn);
            // Reported under the same OPERATING value as getMyShareDevList, so listeners see both
            // results under one tag and must separate them by the data they carry.
            response.enqueue(createCallback(OPERATING.GET_MY_SHARE_DEV_USER_LIST));
        } catch (Exception e) {
            e.printStackTrace();
            notifyListeners(new ShareInfo(false, null, OPERATING.GET_MY_SHARE_DEV_USER_LIST));
        }
    }

    /**
     * 获取被其它人分享的设备列表
     */
    public void getOtherShareDevList(){
        if (!init()) return;
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
            Call<ResponseBody> response = serverInteraction.getOtherShareDevList(apiVersion, time, sign);
            response.enqueue(createCallback(OPERATING.GET_OTHER_SHARE_DEV_USER_LIST));
        } catch (Exception e) {
            e.printStackTrace();
            notifyListeners(new ShareInfo(false, null, OPERATING.GET_OTHER_SHARE_DEV_USER_LIST));
        }
    }

    /**
     * 被分享的用户接收分享，不操作本地设备的列表删除或添加
     */
    public void acceptShare(OtherShareDevUserBean otherShareDevUserBean){
        if (!init()) return;
        // A null bean returns with no notification, after init() has already run.
        if(null == otherShareDevUserBean) return;
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
            // Only the share id is taken from the bean; acceptance changes no local device list.
            Call<ResponseBody> response = serverInteraction.accpetShare(apiVersion, time, sign, otherShareDevUserBean.getShareId());
            response.enqueue(createCallback(OPERATING.ACCPET_SHARE));
        } catch (Exception e) {
            e.printStackTrace();
            notifyListeners(new ShareInfo(false, null, OPERATING.ACCPET_SHARE));
        }
    }

    /**
     * 被分享的用户拒绝分享，不操作本地设备的列表删除或添加
     */
    public void rejectShare(OtherShareDevUserBean otherShareDevUserBean){
        if (!init()) return;
        if(null == otherShareDevUserBean) return;
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
            // Mirrors acceptShare, differing only in the server call and the OPERATING tag.
            Call<ResponseBody> response = serverInteraction.rejectShare(apiVersion, time, sign, otherShareDevUserBean.getShareId());
            response.enqueue(createCallback(OPERATING.REJECT_SHARE));
        } catch (Exception e) {
            e.printStackTrace();
            notifyListeners(new ShareInfo(false, null, OPERATING.REJECT_SHARE));
        }
    }

    /**
     * 设置分享设备的权限
     * @param sn String 设备序列号
     * @param permission String 用户权限集合
     */
    public void setDevSharePermission(String sn, String permission) {
        if (!init()) return;
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
            // permission is sent exactly as given; no parsing or validation happens here.
            Call<ResponseBody> response = serverInteraction.setSharePermission(apiVersion, time, sign, sn, permission);
            response.enqueue(createCallback(OPERATING.SET_DEVICE_SHARE_PERMISSION));
        } catch (Exception e) {
            e.printStackTrace();
            notifyListeners(new ShareInfo(false, null, OPERATING.SET_DEVICE_SHARE_PERMISSION));
        }
    }

    /**
     * 查询用户
     * @param account String 用户帐号
     */
    public void userQuery(String account){
        if (!init()) return;
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
            // The account string is forwarded as given, and the listener receives the server's
            // data string for SEARCH_USER.
            Call<ResponseBody> response = serverInteraction.userQuery(apiVersion, time, sign, account);
            response.enqueue(createCallback(OPERATING.SEARCH_USER));
        } catch (Exception e) {
            e.printStackTrace();
            notifyListeners(new ShareInfo(false, null, OPERATING.SEARCH_USER));
        }
    }

    /**
     * 分享设备给好友
     * @param sn String 分享设备sn
     * @param permission String 权限
     * @param userName String 设备登录用户名
     * @param loginPwd String 设备登录密码
     * @param chooseChanalBit int 设备通道选择位
     * @param remark String 分享理由
     */
    public void shareDev(String sn, String permission, String userName, String loginPwd, int chooseChanalBit, String remark){
        if (!init()) return;
        String time = TimeMillisUtil.getTimMillis();
        try {
            String sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
            // The device login name, password and channel selection bits are encrypted by FunSDK
            // into a single string before anything leaves the device.
            String devInfo = FunSDK.EncDevInfo(sn,userName,loginPwd,chooseChanalBit);
            JSONObject devInfoObj = new JSONObject();
            devInfoObj.put(POWERS_DEV_INFO_KEY, devInfo);
            String devInfoStr = devInfoObj.toJSONString();
            // A remark that StringUtils.isStringNULL flags is replaced by an empty string before
            // sending.
            if(StringUtils.isStringNULL(remark)) remark = "";
            Call<ResponseBody> response = serverInteraction.shareDev(apiVersion, time, sign, sn, permission, devInfoStr, remark);
            response.enqueue(createCallback(OPERATING.SHARE_DEV));
        } catch (Exception e) {
            e.printStackTrace();
            notifyListeners(new ShareInfo(false, null, OPERATING.SHARE_DEV));
        }
    }

    /**
     * 接收到分享后 添加该设备到自己的设备列表
     * @param sn String 分享设备序列号
     * @param devNickName String 设备昵称
     * @param loginName String 设备登录用户名
     * @param loginPwd String 设备登录密码
     * @param choseChannel int 设备通道选择位
     */
    public void addDevFromShared(String sn, String devNickName, String loginName, String loginPwd, int choseChannel, String remark){
        if (!init()) return;
        String time = TimeMillisUtil.getTimMillis();
        try {
            String sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
            // Built the same way as in shareDev: the encrypted login info is wrapped under the
            // devInfo key.
            String encDevInfo = FunSDK.EncDevInfo(sn, loginName, loginPwd, choseChannel);
            JSONObject devInfoObj = new JSONObject();
            devInfoObj.put(POWERS_DEV_INFO_KEY, encDevInfo);
            String devInfoStr = devInfoObj.toJSONString();
            // Only a null remark is replaced here, unlike shareDev's StringUtils check.
            if(null == remark) remark = "";
            Call<ResponseBody> response = serverInteraction.addDevFromShared(apiVersion, time, sign, sn, devNickName, devInfoStr, remark);
            response.enqueue(createCallback(OPERATING.ADD_DEVICE_FROM_SHARED));
        } catch (Exception e) {
            e.printStackTrace();
            notifyListeners(new ShareInfo(false, null, OPERATING.SHARE_DEV));
        }
    }

    /**
     * 查询设备分享列表
     * @param params HashMap<String, Object>
     */
    public void queryDevShareList(HashMap<String, Object> params, ResponseCallback.ICallback callback){
        // None of the map-based methods call init(); serverInteraction is set only there, so a
        // successful init() must come first.
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            // If signing throws, the error is only logged and the request is still sent with the
            // sign left at its initial value.
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debugInfo("[APP_JVSS]->", "Failed to generate sign");
        }
        // The params map is passed through untouched, and the result goes to the supplied callback
        // rather than to the registered listeners.
        Call<ResponseBody> response = serverInteraction.queryDevShareList(time, sign, params);
        response.enqueue(new ResponseCallback(callback));
    }

    /**
     * 查询用户可分享的权限列表
     * @param params HashMap<String, Object>
     */
    public void searchCanSharePrivileges(HashMap<String, Object> params, ResponseCallback.ICallback callback){
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debugInfo("[APP_JVSS]->", "Failed to generate sign");
        }
        // Same pattern as queryDevShareList: a timestamp, a best-effort signature, then a call
        // whose result goes only to the given callback.
        Call<ResponseBody> response = serverInteraction.searchCanSharePrivileges(time, sign, params);
        response.enqueue(new ResponseCallback(callback));
    }

    /**
     * 查询设备共用用户列表
     *
     * @param callback 响应回调
     */
    public void getSharedDeviceList(HashMap<String, Object> params, ResponseCallback.ICallback callback) {
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debugInfo("[APP_JVSS]->", "Failed to generate sign");
        }
        // The params map selects what the server returns; nothing here inspects it.
        Call<ResponseBody> response = serverInteraction.getSharedDeviceList(time, sign, params);
        response.enqueue(new ResponseCallback(callback));
    }

    /**
     * 对用户进行分享
     *
     * @param callback 共享回调接口
     */
    public void shareDevice(HashMap<String, Object> params, ResponseCallback.ICallback callback){
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debugInfo("[APP_JVSS]->", "Failed to generate sign");
        }
        // Unlike shareDev, no device info is encrypted here; whatever the caller puts in params is
        // sent.
        Call<ResponseBody> response = serverInteraction.shareDevice(time, sign, params);
        response.enqueue(new ResponseCallback(callback));
    }

    /**
     * 管理员删除已分享的记录
     *
     * @param callback 响应回调
     */
    public void delSharedRecByAdmin(HashMap<String, Object> params, ResponseCallback.ICallback callback) {
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debugInfo("[APP_JVSS]->", "Failed to generate sign");
        }
        // Same signed-call pattern; the result reaches the caller's ICallback wrapped in a
        // ResponseCallback.
        Call<ResponseBody> response = serverInteraction.delSharedRecByAdmin(time, sign, params);
        response.enqueue(new ResponseCallback(callback));
    }

    /**
     * 被分享用户删除已分享的设备
     *
     * @param callback 响应回调
     */
    public void delSharedRecByMember(HashMap<String, Object> params, ResponseCallback.ICallback callback) {
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debugInfo("[APP_JVSS]->", "Failed to generate sign");
        }
        // Same pattern as delSharedRecByAdmin, against the member-side endpoint.
        Call<ResponseBody> response = serverInteraction.delSharedRecByMember(time, sign, params);
        response.enqueue(new ResponseCallback(callback));
    }

    /**
     * 查询分享记录信息
     *
     * @param callback 响应回调
     */
    public void getShareRecInfo(ResponseCallback.ICallback callback) {
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debugInfo("[APP_JVSS]->", "Failed to generate sign");
        }
        // The one map-based method without a params argument; only time and sign are sent.
        Call<ResponseBody> response = serverInteraction.getShareRecInfo(time, sign);
        response.enqueue(new ResponseCallback(callback));
    }

    /**
     * 创建设备共享码
     *
     * @param callback 响应回调
     */
    public void createDevShareCode(HashMap<String, Object> params, ResponseCallback.ICallback callback) {
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debugInfo("[APP_JVSS]->", "Failed to generate sign");
        }
        // The server response carrying the share code reaches the caller's ICallback unchanged.
        Call<ResponseBody> response = serverInteraction.createDevShareCode(time, sign,params);
        response.enqueue(new ResponseCallback(callback));
    }

    /**
     * 解析设备共享码
     *
     * @param callback 响应回调
     */
    public void decodeDevShareCode(HashMap<String, Object> params, ResponseCallback.ICallback callback) {
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debugInfo("[APP_JVSS]->", "Failed to generate sign");
        }
        // Decoding happens on the server; this method only forwards params.
        Call<ResponseBody> response = serverInteraction.decodeDevShareCode(time, sign,params);
        response.enqueue(new ResponseCallback(callback));
    }

    /**
     * 通过共享码接受分享
     *
     * @param callback 响应回调
     */
    public void acceptShareByCode(HashMap<String, Object> params, ResponseCallback.ICallback callback) {
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debugInfo("[APP_JVSS]->", "Failed to generate sign");
        }
        // Same signed-call pattern; no local device list is modified here.
        Call<ResponseBody> response = serverInteraction.acceptShareByCode(time, sign,params);
        response.enqueue(new ResponseCallback(callback));
    }

    /**
     * 接受或拒绝共享
     *
     * @param callback 响应回调
     */
    public void acceptOrRefuseShare(HashMap<String, Object> params, ResponseCallback.ICallback callback) {
        String time = TimeMillisUtil.getTimMillis();
        String sign = "";
        try {
            sign = SignatureUtil.getEncryptStr(appUuid, appKey, appSecret, time, appMovecard);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debugInfo("[APP_JVSS]->", "Failed to generate sign");
        }
        // Whether the share is accepted or refused is decided by the contents of params.
        Call<ResponseBody> response = serverInteraction.acceptOrRefuseShare(time, sign,params);
        response.enqueue(new ResponseCallback(callback));
    }

    /**
     * 用于创建http回调拉取数据
     * @param operating {@link OPERATING}
     * @return 回调对象
     */
    private Callback<ResponseBody> createCallback(final OPERATING operating) {
        // The OPERATING value is captured so every result carries the tag of the request that
        // started it.
        return new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Logs both the request URL and the failure message through FunSDK with a
                // formatted local timestamp.
                FunSDK.Log("Http-request:["+ TimeUtils.showNormalFormat(System.currentTimeMillis())+"]"+operating+"----->"+call.request().url());
                FunSDK.Log("Http-response:["+TimeUtils.showNormalFormat(System.currentTimeMillis())+"]"+operating+"----->onFailure:"+t.getMessage());
                ShareInfo shareInfo;
                // Only an unresolved host counts as a network error; timeouts and other I/O
                // failures are reported as a plain failure.
                if(t instanceof UnknownHostException){
                    shareInfo = new ShareInfo(HTTP_ERROR.NETWORK, null, operating);
                }else{
                    shareInfo = new ShareInfo(false, null, operating);
                }
                notifyListeners(shareInfo);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Starts as a failure, so any path that never reaches the code switch (null body,
                // missing code key, decode or parse error) reports failure.
                ShareInfo shareInfo = new ShareInfo(false, null, operating);
                if(null != response){
                    // Retrofit leaves body() null for non-2xx HTTP responses, so HTTP-level errors
                    // end up as a plain failure.
                    ResponseBody responseBody = response.body();
                    if(null != responseBody){
                        try {
                            // string() reads and consumes the body; URL-decoding then turns any
                            // '+' into a space, and a malformed '%' sequence throws into the catch
                            // below.
                            String result = URLDecoder.decode(responseBody.string(), "UTF-8");
                            // The request body is parsed only for the log line that follows.
                            String bodyPar = BaseUrlManager.parseParams(call.request().body());
                            String requestUrl = call.request().url().toString();
                            LogUtils.debugInfo("APP_HTTP", "Http-request:"+(!StringUtils.isStringNULL(bodyPar)?(requestUrl+"\nBody----->"+bodyPar):requestUrl));
                            LogUtils.debugInfo("APP_HTTP", "Http-response:"+result);
                            if(null != result){
                                JSONObject root = JSON.parseObject(result);
                                // A result that does not parse to an object, or that lacks a code
                                // field, falls through and is reported as a failure.
                                if(null != root && root.containsKey("code")){
                                    // A code that cannot be read as an int throws and ends in the
                                    // catch, reported as a failure.
                                    int code = root.getIntValue("code");
                                    switch (code){
                                    case 2000:{
                                        // data is read as text, so an object or array arrives as
                                        // JSON text: {"code":2000,"data":{"a":1}} yields
                                        // ShareInfo(true, "{\"a\":1}", operating).
                                        String data = root.getString("data");
                                        if(null != data){
                                            shareInfo = new ShareInfo(true, data, operating);
                                            notifyListeners(shareInfo);
                                            return;
                                        }
                                        // Code 2000 without a data field breaks out and is
                                        // reported below using the initial failure result.
                                        break;
                                    }
                                    case 4101:{
                                        shareInfo = new ShareInfo(HTTP_ERROR.CAN_NOT_ADD_DEV_FOR_YOURSELF, null, operating);
                                        break;
                                    }
                                    case 4124:{
                                        shareInfo = new ShareInfo(HTTP_ERROR.DELETE_FROM_SHARED, null, operating);
                                        break;
                                    }
                                    default:{
                                        shareInfo = new ShareInfo(false, null, operating);
                                        break;
                                    }
                                    }
                                    // Each response that carries a code is reported exactly once
                                    // here and the method returns.
                                    notifyListeners(shareInfo);
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            // Decode and parse errors are only printed, and the result is reported
                            // below as a failure.
                            e.printStackTrace();
                        }
                    }
                }
                // Reached when there is no response, no body, no code field, or an exception.
                notifyListeners(shareInfo);
            }
        };
    }

    private void notifyListeners(ShareInfo shareInfo){
        // Before init() or after unInit() the map is null and the result is silently dropped.
        if(null != listeners){
            // Listeners are called on whatever thread delivers the Retrofit callback or the
            // caller's thread for local failures; iteration runs over a copy of the map, so a
            // listener may add or remove listeners from inside onShareResult.
            for(Map.Entry<Integer, OnShareManagerListener> entry : new HashMap<>(listeners).entrySet()){
                // Entries and values are both null-checked before each listener is called.
                if(null != entry){
                    OnShareManagerListener listener = entry.getValue();
                    if(null != listener){
                        listener.onShareResult(shareInfo);
                    }
                }
            }
        }
    }
}
