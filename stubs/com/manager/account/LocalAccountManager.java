// Stand-in for the XM camera SDK: the local (no cloud account) device list.
package com.manager.account;

import com.manager.db.DevDataCenter;

public class LocalAccountManager extends BaseAccountManager {
    private static final LocalAccountManager INSTANCE = new LocalAccountManager();

    public static LocalAccountManager getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean init() {
        DevDataCenter.getInstance().setLoginType(0);
        return super.init();
    }

    public void login(String password, OnAccountManagerListener l) {
        init();
        main.post(() -> l.onSuccess(0));
    }
}
