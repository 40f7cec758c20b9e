// Stand-in for the XM camera SDK: the XM cloud account, logged in at the XM cloud (Define.RS_BASE_URL); unreachable → -99988.
package com.manager.account;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.manager.db.Define;
import com.manager.db.DevDataCenter;

import java.net.URLDecoder;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class XMAccountManager extends BaseAccountManager {
    private static final XMAccountManager INSTANCE = new XMAccountManager();

    public static XMAccountManager getInstance() {
        return INSTANCE;
    }

    private void call(String op, String account, String key, String value, boolean login, OnAccountManagerListener l) {
        new Thread(() -> {
            int error = -99988;
            try (Response r = new OkHttpClient().newCall(new Request.Builder().url(Define.RS_BASE_URL + "account/" + op)
                    .post(new FormBody.Builder().add("account", account).add(key, value).build()).build()).execute()) {
                JSONObject res = JSON.parseObject(URLDecoder.decode(r.body().string(), "UTF-8"));
                error = res.getIntValue("code") == 2000 ? 0 : -res.getIntValue("code");
            } catch (Exception ignored) {
            }
            int result = error;
            main.post(() -> {
                if (result != 0) {
                    l.onFailed(0, result);
                    return;
                }
                if (login) {
                    DevDataCenter.getInstance().setLoginType(1);
                    init();
                }
                l.onSuccess(0);
            });
        }).start();
    }

    public void login(String account, String pwd, int loginType, OnAccountManagerListener l) {
        call("login", account, "pwd", pwd, true, l);
    }

    public void loginByCode(String account, String code, int loginType, OnAccountManagerListener l) {
        call("loginByCode", account, "code", code, true, l);
    }

    public void loginByUnionId(String unionId, String openId, int channel, OnAccountManagerListener l) {
        main.post(() -> l.onFailed(0, -99988));
    }

    public void sendCodeForAccountLogin(String account, OnAccountManagerListener l) {
        call("code", account, "account", account, false, l);
    }
}
