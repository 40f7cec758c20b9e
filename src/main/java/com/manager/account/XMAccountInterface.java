/*
 * Declares the account operations a manager must offer: reading the stored account name, nickname,
 * password and login state, then registering, logging in, sending and verifying codes, binding
 * accounts, changing or resetting passwords, and a few device calls. Most operations take a
 * BaseAccountManager.OnAccountManagerListener and return a boolean. checkQrCodeForPcLogin and
 * getDeviceBindInfo instead report through an OkHttpManager listener typed by their result. The
 * interface fixes no shared state or call order; implementations decide both.
 */
package com.manager.account;

import com.xm.base.OkHttpManager;

import java.util.HashMap;

public interface XMAccountInterface {

     String getAccountName();

     String getAccountNickName();

     String getPassword();

     String getUserName();

     boolean hasLogin();

     boolean modifyAccountNickName(String nickName, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean registerByEmail(String userName, String password, String email, String code, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean registerByPhoneNo(String userName, String password, String phone, String code, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean resetPwdByEmail(String email, String newPassword, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean resetPwdByPhone(String phone, String newPassword, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean sendEmailCodeForRegister(String email, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     /**
      * Unlike sendEmailCodeForRegister, this also takes a userName, so callers must have one
      * before asking for a phone code.
      */
     boolean sendPhoneCodeForRegister(String phone, String userName, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean sendCodeForAccountLogin(String account, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     /**
      * loginType is a plain int here; the values it accepts are set by the implementation, and the
      * same parameter appears on loginByCode and loginByUnionId.
      */
     boolean login(String userName, String password, int loginType, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean modifyPwd(String userName, String oldPassword, String newPassword, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean verifyEmailCode(String email, String code, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean verifyPhoneCode(String phone, String code, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     /**
      * The only member that takes SEND_CODE_USE and an areaCode, so one call covers register,
      * forget and bind instead of the purpose-specific send methods.
      */
     boolean sendSendGlobalPhoneCode(String phone, String areaCode, SEND_CODE_USE codeUse, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean loginByCode(String account, String code, int loginType, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean loginByUnionId(String unionId, String authCode, int loginType, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean checkUserName(String userName, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean checkPwd(String password, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     /**
      * Takes a userName, while sendPhoneCodeForBind does not, so the two bind flows need different
      * inputs.
      */
     boolean sendEmailCodeForBind(String email, String userName, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean sendPhoneCodeForBind(String phone, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean sendEmailCodeForResetPwd(String email, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean sendPhoneCodeForResetPwd(String phone, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean bindEmailAccount(String email, String code, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean bindPhoneAccount(String phone, String code, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean bindWeChatAccount(String code, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     /**
      * Takes no code or account, unlike bindWeChatAccount; only the listener is passed.
      */
     boolean unBindWeChatAccount(BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean bindXMAccount(String userName, String password, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean deleteXMAccount(String code, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean updateDevListFromServer(BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     boolean getUserInfo(BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     /**
      * Returns nothing, so the check's Boolean outcome reaches the caller only through
      * onOkHttpListener.
      */
     void checkQrCodeForPcLogin(String qrCode, OkHttpManager.OnOkHttpListener<Boolean> onOkHttpListener);

     void supportWakeUpToSDK(String devId);

     void syncDevInfoToDataCenter(String devId);

     void register(String userName, String password, BaseAccountManager.OnAccountManagerListener onAccountManagerListener);

     /**
      * The result is a raw HashMap, so its keys and value types are not fixed by this signature.
      */
     void getDeviceBindInfo(String devId, OkHttpManager.OnOkHttpListener<HashMap> onOkHttpListener);

    /**
     * Names the purpose of a code sent by sendSendGlobalPhoneCode; no other member here takes it.
     */
    enum SEND_CODE_USE {
        REGISTER,
        FORGET,
        BIND
    }
}
