package com.pelvatix.library_core.manager.user;

import com.pelvatix.library_core.callback.ICaptchaCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.callback.IPhoneInfoCallback;
import com.pelvatix.library_core.callback.IRefreshTokenCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.login.User;

import java.util.List;

/**
 * 用户相关
 */
public interface IUserManager {

    // 在线报警
    void alarmOnline(String imei, String upTime, String alarmCode, int isTest, IResultCallback callback);

    // 离线报警
    void alarmOffLine(String imei, String upTime, String alarmCode, int isTest, IResultCallback callback);

    // 厂家在线报警
    void alarmFactoryOnline(String factoryCode, String imei, int page, int limit, IResultCallback callback);

    // 厂家离线报警
    void alarmFactoryOffLine(String factoryCode, int page, IResultCallback callback);

    // 更新Token
    void setToken(String token);

    // 是否需要刷新Token
    boolean needRefreshToken();

    // 刷新Token
    void refreshToken(IRefreshTokenCallback callback);

    // 绑定微信
    void bindWechat(String openId, String unionId, String phone, String code, IResultCallback callback);

    // 微信登录
    void loginWithWechat(String wxCode, ILoginCallback callback);

    // 微信绑定已有账号
    void bindUserWithLoginOfThird(String wxCode, String type, int isLogin, String openId, String definedType, ILoginCallback callback);

    // 解绑微信
    void unBindWechat(IResultCallback callback);

    // 注销账号
    void logoutAccount(IResultCallback callback);

    // 发送注册验证码
    void sendRegisterCode(String email, IResultCallback callback);

    // 注册
    void saveUserWithPhone(String email, String username, String mobile, String userPwd, String emailNotice, String message, String code, IResultCallback callback);

    // 验证邮箱验证码
    void checkEmailCode(String email, String code, IResultCallback callback);

    // 重新发送验证码
    void resendEmailCode(String code, IResultCallback callback);

    // 发送重置密码邮件验证码
    void sendForgetCode(String email, IResultCallback callback);

    // 校验重置密码邮件验证码
    void checkForgetCode(String email, String code, IResultCallback callback);

    // 重置密码
    void resetPasswordMail(String email, String code, String userPwd, String confirmPassword, IResultCallback callback);

    // 重置新密码
    void setNewPassword(String email, String code, String userPwd, IResultCallback callback);

    // 重新发送重置密码邮件验证码
    void resendPWEmailCode(String code, IResultCallback callback);

    // 校验重置密码邮件验证码
    void checkResetPWEmailCode(String email, String code, IResultCallback callback);

    // 发送登录验证码
    void sendLoginCode(String phone, IResultCallback callback);

    // 验证码登录
    void loginByCode(String mobile, String verificationCode, ILoginCallback callback);

    // 密码登录
    void login(String account, String password, ILoginCallback callback);

    // 发送第三方登录验证码
    void sendThirdCode(String phone, IResultCallback callback);

    // 校验第三方登录验证码
    void checkThirdCode(String phone, String code, IResultCallback callback);

    // 获取审核版本
    void getExamineVersion(String appCode, String app, IIntCallback callback);

    // 保存海外用户
    void saveOverseas(String phone, String code, String message, String type, String from, String fromType, IResultCallback callback);

    // 用户名修改
    void updateUserName(String parentName, IResultCallback callback);

    // 校验注册验证码
    void checkRegisterCode(String phone, String code, IResultCallback callback);

    // 重新发送验证码
    void resendCode(String phone, IResultCallback callback);

    // 修改密码
    void updatePassword(String oldPassword, String password, IResultCallback callback);

    // 校验验证码
    void checkCaptcha(String phone, String captcha, String codeType, IResultCallback callback);

    // 发送验证码
    void getCaptcha(String phone, ICaptchaCallback callback);

    // 获取本地用户信息
    User getLocalUserInfo();

    // 获取手机号信息
    void getPhoneInfo(String phone, IPhoneInfoCallback callback);

    // 意见反馈
    void feedback(String contact, String content, List<String> attachmentPathList, IResultCallback callback);

    // 绑定第三方账号
    void boundThird(int bindType, String fingerValue, String code, IResultCallback callback);

    // 解绑第三方账号
    void unboundThird(int bindType, IResultCallback callback);

    // 获取个人信息
    void getUserInfo(ILoginCallback callback);

    // QQ登录
    void loginWithQQ(String accessToken, ILoginCallback callback);
}
