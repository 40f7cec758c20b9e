/*
 * Routes account and device operations through one singleton to whichever concrete manager is
 * active: an account-based XMAccountManager or a device-password LocalAccountManager. getInstance
 * re-checks the active delegate on every call, dropping it if it is no longer initialized and
 * choosing a new one from DevDataCenter's login mode. The login methods switch delegates
 * explicitly and uninitialize the other back end. Write-style operations throw when no delegate is
 * active, and read-style ones return empty defaults. State-update and token calls instead fall
 * back to an initialized local manager.
 */
package com.manager.account;

import com.manager.account.BaseAccountManager.OnAccountManagerListener;
import com.manager.account.BaseAccountManager.OnDevStateListener;
import com.manager.account.BaseAccountManager.OnDevTokenListener;
import com.manager.base.BaseManager;
import com.manager.db.DevDataCenter;
import com.manager.db.XMDevInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号管理类
 */
public class AccountManager extends BaseManager implements AccountInterface
{
    /**
     * Lazily created in getInstance using a null check, a lock on BaseAccountManager.class, and a
     * second null check.
     */
    private static AccountManager instance;
    private XMAccountManager xmManager;
    private LocalAccountManager localManager;
    /**
     * Delegate that every interface method forwards to. It stays null until getInstance finds an
     * initialized manager, a login method sets it, or a fallback path installs the local manager.
     */
    private BaseAccountManager curManager;

    private AccountManager()
    {
    }

    public static AccountManager getInstance()
    {
        if (instance == null)
        {
            synchronized (BaseAccountManager.class)
            {
                if (instance == null)
                    instance = new AccountManager();
            }
        }
        // The active delegate is re-validated on each call. If it has been uninitialized since it
        // was chosen, it is cleared so the selection below can choose again.
        BaseAccountManager tmp = instance.curManager;
        if (tmp != null && !tmp.isInit())
        {
            instance.curManager = null;
        }
        // Example: if DevDataCenter reports account login and XMAccountManager.isInit() is true,
        // that manager becomes curManager. If it is not initialized, curManager stays null, and
        // methods such as addDev will throw until a login method runs.
        if (instance.curManager == null)
        {
            if (DevDataCenter.getInstance().isLoginByAccount())
            {
                tmp = XMAccountManager.getInstance();
                if (tmp.isInit())
                {
                    instance.xmManager = (XMAccountManager) tmp;
                    instance.curManager = tmp;
                }
            } else
            {
                tmp = LocalAccountManager.getInstance();
                if (tmp.isInit())
                {
                    instance.localManager = (LocalAccountManager) tmp;
                    instance.curManager = tmp;
                }
            }
        }
        return instance;
    }

    @Override
    public void addDev(XMDevInfo info, OnAccountManagerListener onAccountManagerListener)
    {
        // Mutating operations need an active delegate and fail fast rather than silently doing
        // nothing.
        if (curManager == null)
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        curManager.addDev(info, onAccountManagerListener);
    }

    @Override
    public void deleteDev(String devId, OnAccountManagerListener onAccountManagerListener)
    {
        if (curManager == null)
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        curManager.deleteDev(devId, onAccountManagerListener);
    }

    public XMAccountManager getCodeForAccountLogin(String phoneNumOrEmail, OnAccountManagerListener onAccountManagerListener)
    {
        // Marks this facade initialized, then shuts down the local back end so only one manager
        // stays active. curManager is repointed only after the code request has been issued.
        init();
        if (localManager != null)
        {
            localManager.unInit();
        }
        xmManager = XMAccountManager.getInstance();
        xmManager.sendCodeForAccountLogin(phoneNumOrEmail, onAccountManagerListener);
        curManager = xmManager;
        return xmManager;
    }

    /**
     * May return null when neither back end is active.
     */
    public BaseAccountManager getCurAccountManager()
    {
        return this.curManager;
    }

    public XMDevInfo getDevInfo(String devId)
    {
        // Returns null when no delegate is active, so callers must handle a missing device record.
        if (curManager != null)
            return curManager.getDevInfo(devId);
        return null;
    }

    @Override
    public List<String> getDevList()
    {
        if (curManager != null)
            return curManager.getDevList();
        // Returns a new empty list instead of null, so callers can iterate without a check.
        return new ArrayList<>();
    }

    @Override
    public int getDevState(String devId)
    {
        if (curManager != null)
            return curManager.getDevState(devId);
        // Returns 0 when no delegate is active; the meaning of each state value comes from the
        // delegate.
        return 0;
    }

    @Override
    public boolean getDeviceLoginTokenFromServer(OnDevTokenListener onDevTokenListener, String... devId)
    {
        // Unlike the mutating operations, this does not throw. It installs and initializes the
        // local manager, which then stays as curManager for later calls.
        if (curManager == null)
        {
            curManager = LocalAccountManager.getInstance();
            ((LocalAccountManager) curManager).init();
        }
        return curManager.getDeviceLoginTokenFromServer(onDevTokenListener, devId);
    }

    public int getLoginType()
    {
        // Reads the login type from DevDataCenter directly, so it works even when no delegate is
        // active.
        return DevDataCenter.getInstance().getLoginType();
    }

    public int getOnlineDevCount()
    {
        if (curManager != null)
        {
            return curManager.getOnlineDevCount();
        }
        return 0;
    }

    @Override
    public boolean init()
    {
        // Only sets the BaseManager flag; delegates are created by the login methods or by
        // getInstance.
        isInit = true;
        return true;
    }

    public LocalAccountManager localLogin(String devPassword, OnAccountManagerListener onAccountManagerListener)
    {
        // Mirror of the account login flow: the account back end is shut down before the local
        // manager logs in with the device password and becomes curManager.
        init();
        if (xmManager != null)
        {
            xmManager.unInit();
        }
        localManager = LocalAccountManager.getInstance();
        localManager.login(devPassword, onAccountManagerListener);
        curManager = localManager;
        return localManager;
    }

    public void logout()
    {
        // Logout goes only to the active delegate; the facade's own init flag is left unchanged.
        if (curManager == null)
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        curManager.logout();
    }

    public void modifyDevName(String devId, String devName, OnAccountManagerListener onAccountManagerListener)
    {
        if (curManager == null)
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        curManager.modifyDevName(devId, devName, onAccountManagerListener);
    }

    public void removeDevStateListener(OnDevStateListener listener)
    {
        // Silently does nothing when there is no delegate, since there is no listener to remove.
        if (curManager != null)
            curManager.removeDevStateListener(listener);
    }

    public void setIsSortByDevState(boolean isSortByDevState)
    {
        if (curManager == null)
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        curManager.setIsSortByDevState(isSortByDevState);
    }

    public void setIsSortByLocalDevList(boolean isSortByLocalDevList)
    {
        if (curManager == null)
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        curManager.setIsSortByLocalDevList(isSortByLocalDevList);
    }

    public void setLocalSortDevList(List<String> localDevList)
    {
        if (curManager == null)
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        curManager.setLocalSortDevList(localDevList);
    }

    public void sortDevList(final List<String> localDevList)
    {
        if (curManager == null)
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        curManager.sortDevList(localDevList);
    }

    @Override
    public void unInit()
    {
        // Shuts down both cached back ends. The curManager reference itself is left set, and
        // getInstance clears it once its isInit reports false.
        if (xmManager != null)
            xmManager.unInit();
        if (localManager != null)
            localManager.unInit();
        isInit = false;
    }

    public void updateAllDevStateFromServer(List<String> devIds, OnDevStateListener listener)
    {
        if (curManager != null)
            curManager.updateAllDevStateFromServer(devIds, listener);
        else
        {
            // Same local fallback as getDeviceLoginTokenFromServer, so status polling works before
            // any login.
            curManager = LocalAccountManager.getInstance();
            ((LocalAccountManager) curManager).init();
            curManager.updateAllDevStateFromServer(devIds, listener);
        }
    }

    public void updateDevStateFromServer(OnDevStateListener listener, String devId)
    {
        if (curManager != null)
            curManager.updateDevStateFromServer(listener, devId);
        else
        {
            // The initialized local manager is kept as curManager, so later calls reuse it instead
            // of repeating this setup.
            curManager = LocalAccountManager.getInstance();
            ((LocalAccountManager) curManager).init();
            curManager.updateDevStateFromServer(listener, devId);
        }
    }

    /**
     * Login with an account name and either a password or a code, with loginType passed through
     * unchanged. The steps are the same as getCodeForAccountLogin: shut down the local back end,
     * log in, then switch curManager.
     */
    public XMAccountManager xmLogin(String phoneNumOrEmail, String pwdOrCode, int loginType, OnAccountManagerListener onAccountManagerListener)
    {
        init();
        if (localManager != null)
        {
            localManager.unInit();
        }
        xmManager = XMAccountManager.getInstance();
        xmManager.login(phoneNumOrEmail, pwdOrCode, loginType, onAccountManagerListener);
        curManager = xmManager;
        return xmManager;
    }

    public XMAccountManager xmLoginByCode(String phoneNumOrEmail, String code, int loginType, OnAccountManagerListener onAccountManagerListener)
    {
        init();
        if (localManager != null)
        {
            localManager.unInit();
        }
        xmManager = XMAccountManager.getInstance();
        // Same switch sequence as xmLogin, but it calls loginByCode on the account manager.
        xmManager.loginByCode(phoneNumOrEmail, code, loginType, onAccountManagerListener);
        curManager = xmManager;
        return xmManager;
    }

    public XMAccountManager xmLoginByUnionId(String unionId, String openId, int channel, OnAccountManagerListener onAccountManagerListener)
    {
        init();
        if (localManager != null)
        {
            localManager.unInit();
        }
        xmManager = XMAccountManager.getInstance();
        // Third-party login: unionId, openId and channel are forwarded unchanged to the account
        // manager.
        xmManager.loginByUnionId(unionId, openId, channel, onAccountManagerListener);
        curManager = xmManager;
        return xmManager;
    }

    @Override
    public void addDev(XMDevInfo devInfo, boolean onlyRegister, OnAccountManagerListener onAccountManagerListener)
    {
        // The flag is forwarded as the interface's second parameter, which the interface names
        // isThirdService.
        if (curManager == null)
            throw new RuntimeException("Please initialize XMAccountManager or LocalAccountManager");
        curManager.addDev(devInfo, onlyRegister, onAccountManagerListener);
    }
}
