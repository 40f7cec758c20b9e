package com.manager.account;

import com.manager.account.BaseAccountManager.OnAccountManagerListener;
import com.manager.account.BaseAccountManager.OnDevStateListener;
import com.manager.account.BaseAccountManager.OnDevTokenListener;
import com.manager.db.XMDevInfo;

import java.util.List;

/**
 * 账号接口类
 */
public interface AccountInterface
{
    /**
     * 添加设备
     */
    void addDev(XMDevInfo info, OnAccountManagerListener onAccountManagerListener);

    /**
     * 添加设备
     */
    void addDev(final XMDevInfo info, boolean isThirdService,
                final OnAccountManagerListener onAccountManagerListener);

    /**
     * 删除设备信息
     */
    void deleteDev(final String devId, final OnAccountManagerListener onAccountManagerListener);

    /**
     * 获取设备信息
     */
    XMDevInfo getDevInfo(final String devId);

    /**
     * 获取设备列表
     */
    List<String> getDevList();

    /**
     * 获取设备状态
     */
    int getDevState(final String devId);

    /**
     * 获取设备登录token
     */
    boolean getDeviceLoginTokenFromServer(final OnDevTokenListener onDevTokenListener, final String... devId);

    /**
     * 获取在线设备数量
     */
    int getOnlineDevCount();

    /**
     * 注销登录
     */
    void logout();

    /**
     * 修改设备名
     */
    void modifyDevName(final String devId, final String name,
                       final OnAccountManagerListener onAccountManagerListener);

    /**
     * 移除设备状态监听
     */
    void removeDevStateListener(final OnDevStateListener onDevStateListener);

    /**
     * 设置是否按设备状态排序
     */
    void setIsSortByDevState(boolean isSortByDevState);

    /**
     * 设置是否按本地设备列表排序
     */
    void setIsSortByLocalDevList(boolean isSortByLocalDevList);

    /**
     * 本地设备列表排序
     */
    void setLocalSortDevList(List<String> localDevList);

    /**
     * 设备列表排序
     */
    void sortDevList(final List<String> localDevList);

    /**
     * 更新所有设备状态
     */
    void updateAllDevStateFromServer(final List<String> devIds, final OnDevStateListener listener);

    /**
     * 更新设备状态
     */
    void updateDevStateFromServer(OnDevStateListener listener, String devId);
}
