package com.pelvatix.library_core.manager.alarm;

import com.pelvatix.library_core.callback.IBooleanCallback;
import com.pelvatix.library_core.callback.ILocalMessageListCallback;
import com.pelvatix.library_core.callback.IMessageListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.ISystemMessageListCallback;

import java.util.List;

/**
 * Callback-based access to alarm and system messages. The read-flag and delete operations come in
 * two variants, one keyed by alarm message ID and one keyed by message unique ID. The two kinds of
 * ID are not interchangeable. The time-range queries treat startTime as inclusive and endTime as
 * exclusive, so adjacent ranges can be chained without overlap.
 */
public interface IAlarmMessageManager {

    /**
     * 判断是否有新告警信息
     * @param tenantId 租户ID
     * @param ssmId 用户 ID
     * @param callback 回调函数
     */
    void hasNewAlarmMsg(String tenantId, String ssmId, IBooleanCallback callback);

    /**
     * 获取历史告警信息
     * @param userId 用户ID
     * @param vid 设备ID
     * @param method 消息类别
     * @param days 获取多少天内的历史告警信息
     * @param callback 回调函数
     */
    void getHistoryAlarmMsg(String userId, String vid, String method, int days, IMessageListCallback callback);

    /**
     * 获取一段时间内的告警信息
     * @param userId 用户ID
     * @param vid 设备ID
     * @param startTime 查询开始时间（包含）
     * @param endTime 查询结束时间（不包含）
     * @param method 消息类别
     * @param pageNum 页码
     * @param pageSize 每页数据条数
     * @param callback 回调函数
     */
    void getAlarmMsg(String userId, String vid, String startTime, String endTime, String method, int pageNum, int pageSize, ILocalMessageListCallback callback);

    /**
     * 获取某一时间段告警信息
     * @param userId 用户ID
     * @param vid 设备ID
     * @param startTime 查询开始时间（包含）
     * @param endTime 查询结束时间（不包含）
     * @param method 消息类别
     * @param callback 回调函数
     */
    void getAllAlarmMsg(String userId, String vid, String startTime, String endTime, String method, ILocalMessageListCallback callback);

    /**
     * 通过id查询设置已读
     * @param vid 设备ID
     * @param ids 告警信息ID数组
     * @param callback 回调函数
     */
    void updateMsgReadFlagById(String vid, List<String> ids, IResultCallback callback);

    /**
     * 通过id删除已读信息
     * @param uid 用户uid
     * @param ids 告警信息ID数组
     * @param callback 回调函数
     */
    void deleteMsgById(String uid, List<String> ids, IResultCallback callback);

    /**
     * 通过多个id查询设置已读
     * @param vid 设备ID
     * @param uids 消息唯一ID数组
     * @param callback 回调函数
     */
    void updateMsgReadFlagByUId(String vid, List<String> uids, IResultCallback callback);

    /**
     * 根据多个id删除已读信息
     * @param uid 用户uid
     * @param uids 消息唯一ID数组
     * @param callback 回调函数
     */
    void deleteMsgByUId(String uid, List<String> uids, IResultCallback callback);

    /**
     * 获取系统消息
     * @param pageNum 页码
     * @param pageSize 每页数据条数
     * @param callback 回调接口
     */
    void getSystemMessage(int pageNum, int pageSize, ISystemMessageListCallback callback);

    /**
     * 更新系统消息是否已读
     * @param id 系统消息ID
     * @param callback 回调接口
     */
    void updateSystemMsgById(int id, IResultCallback callback);

}
