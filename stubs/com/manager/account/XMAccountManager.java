// Stand-in for the XM camera SDK: the XM cloud account; no XM cloud is reachable, so logins fail.
package com.manager.account;

public class XMAccountManager extends BaseAccountManager {
    private static final XMAccountManager INSTANCE = new XMAccountManager();

    public static XMAccountManager getInstance() {
        return INSTANCE;
    }

    private void fail(OnAccountManagerListener l) {
        main.post(() -> l.onFailed(0, -99988));
    }

    public void login(String account, String pwd, int loginType, OnAccountManagerListener l) {
        fail(l);
    }

    public void loginByCode(String account, String code, int loginType, OnAccountManagerListener l) {
        fail(l);
    }

    public void loginByUnionId(String unionId, String openId, int channel, OnAccountManagerListener l) {
        fail(l);
    }

    public void sendCodeForAccountLogin(String account, OnAccountManagerListener l) {
        fail(l);
    }
}
