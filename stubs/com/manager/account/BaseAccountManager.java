// Stand-in for the XM camera SDK: account managers' shared device list over DevDataCenter, states from the simulated cameras.
package com.manager.account;

import android.os.Handler;
import android.os.Looper;

import com.lib.XMSimCamera;
import com.manager.base.BaseManager;
import com.manager.db.DevDataCenter;
import com.manager.db.XMDevInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class BaseAccountManager extends BaseManager implements AccountInterface {
    protected final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnDevStateListener> stateListeners = new ArrayList<>();
    private List<String> localSort = new ArrayList<>();
    private boolean sortByState;
    private boolean sortByLocal;

    @Override
    public void addDev(XMDevInfo info, OnAccountManagerListener l) {
        addDev(info, false, l);
    }

    @Override
    public void addDev(XMDevInfo info, boolean isThirdService, OnAccountManagerListener l) {
        // Only stores the device locally and always reports success in this stub, unlike the SDK,
        // which registers it with the account's cloud server and can fail.
        DevDataCenter.getInstance().addDevSyncToSDK(info.getSdbDevInfo(), null);
        main.post(() -> l.onSuccess(0));
    }

    @Override
    public void deleteDev(String devId, OnAccountManagerListener l) {
        DevDataCenter.getInstance().removeDev(devId);
        main.post(() -> l.onSuccess(0));
    }

    @Override
    public XMDevInfo getDevInfo(String devId) {
        return DevDataCenter.getInstance().getDevInfo(devId);
    }

    @Override
    public List<String> getDevList() {
        List<String> list = DevDataCenter.getInstance().getDevList();
        sortDevList(list);
        return list;
    }

    @Override
    public int getDevState(String devId) {
        XMDevInfo d = getDevInfo(devId);
        return d == null ? XMDevInfo.OFF_LINE : d.getDevState();
    }

    @Override
    public boolean getDeviceLoginTokenFromServer(OnDevTokenListener l, String... devIds) {
        main.post(() -> {
            // Tokens come from the simulated cameras here, not from the server.
            for (String id : devIds) l.onDevToken(id, XMSimCamera.of(id).token);
        });
        return true;
    }

    @Override
    public int getOnlineDevCount() {
        int n = 0;
        for (String id : DevDataCenter.getInstance().getDevList()) if (getDevState(id) != XMDevInfo.OFF_LINE) n++;
        return n;
    }

    @Override
    public void logout() {
        unInit();
    }

    @Override
    public void modifyDevName(String devId, String name, OnAccountManagerListener l) {
        XMDevInfo d = getDevInfo(devId);
        if (d != null) d.setDevName(name);
        main.post(() -> {
            if (d != null) l.onSuccess(0);
            else l.onFailed(0, -99988);
        });
    }

    @Override
    public void removeDevStateListener(OnDevStateListener l) {
        stateListeners.remove(l);
    }

    @Override
    public void setIsSortByDevState(boolean v) {
        sortByState = v;
    }

    @Override
    public void setIsSortByLocalDevList(boolean v) {
        sortByLocal = v;
    }

    @Override
    public void setLocalSortDevList(List<String> list) {
        localSort = list == null ? new ArrayList<>() : list;
    }

    @Override
    public void sortDevList(List<String> list) {
        if (sortByLocal) list.sort((a, b) -> Integer.compare(rank(localSort.indexOf(a)), rank(localSort.indexOf(b))));
        if (sortByState) list.sort((a, b) -> Boolean.compare(getDevState(a) == XMDevInfo.OFF_LINE, getDevState(b) == XMDevInfo.OFF_LINE));
    }

    private static int rank(int i) {
        return i < 0 ? Integer.MAX_VALUE : i;
    }

    @Override
    public void updateAllDevStateFromServer(List<String> devIds, OnDevStateListener l) {
        if (l != null && !stateListeners.contains(l)) stateListeners.add(l);
        List<String> ids = new ArrayList<>(devIds == null ? Collections.emptyList() : devIds);
        main.post(() -> {
            for (String id : ids) {
                XMDevInfo d = getDevInfo(id);
                XMSimCamera c = XMSimCamera.of(id);
                // States come from the simulated camera here, not from the server the SDK queries.
                if (d != null) d.setDevState(!c.online ? XMDevInfo.OFF_LINE : !c.asleep ? XMDevInfo.ON_LINE : c.wakeable ? XMDevInfo.SLEEP : XMDevInfo.SLEEP_UNWAKE);
                if (l != null) l.onUpdateDevState(id);
            }
            if (l != null) l.onUpdateCompleted();
        });
    }

    @Override
    public void updateDevStateFromServer(OnDevStateListener l, String devId) {
        updateAllDevStateFromServer(Arrays.asList(devId), l);
    }

    public interface OnAccountManagerListener {
        void onSuccess(int msgId);

        void onFailed(int msgId, int errorId);
    }

    public interface OnDevStateListener {
        void onUpdateDevState(String devId);

        void onUpdateCompleted();
    }

    public interface OnDevTokenListener {
        void onDevToken(String devId, String token);
    }
}
