/*
 * Holds relative server paths as string constants, grouped by feature in nested interfaces, so
 * they can be named in Retrofit annotations such as @POST. Fields of an interface are implicitly
 * public, static and final, and each one here is a literal, so it is a compile-time constant,
 * which annotation arguments require. Most paths end in {timeMillis}/{sign} placeholders, which a
 * Retrofit method fills through @Path parameters with matching names. The AMS group instead uses
 * {version}/{timeMillis}/{secret} with a .rs suffix, and Home.unReadMessage has no placeholders at
 * all. Each path starts with a slash, so Retrofit resolves it against the host root of the base
 * URL.
 */
package com.manager.account.serverinteraction;

/**
 * 服务器接口地址。
 */
public interface ApiUrl {

    interface AMS {

        /**
         * 扫码PC登录授权
         */
        String checkQrCodeForPcLogin = "/qr/authorize/{version}/{timeMillis}/{secret}.rs";

        /**
         * 根据设备SN获取设备绑定信息
         */
        String getDeviceBindInfo = "/deviceBindInfo/{version}/{timeMillis}/{secret}.rs";

    }

    interface Sense {

        /**
         * 新增组
         */
        String addUserGroup = "/v3/userGroup/addUserGroup/{timeMillis}/{sign}";
        /**
         * 新增设备到房间
         */
        String addDeviceToRoom = "/v3/device/addDeviceToRoom/{timeMillis}/{sign}";
        /**
         * 新增设备
         */
        String addDevice = "/v3/device/addDevice/{timeMillis}/{sign}";
        /**
         * 生成设备内部Id
         */
        String getDeviceNo = "/v3/virtual/device/genDeviceNo/{timeMillis}/{sign}";
        /**
         * 获取家庭成员信息列表
         */
        String getUserListByPage = "/v3/user/getUserListByPage/{timeMillis}/{sign}";
        /**
         * 获取组列表
         */
        String getUserGroupListByPage = "/v3/userGroup/getUserGroupListByPage/{timeMillis}/{sign}";
        /**
         * 获取对象列表
         */
        String getObjectListForApp = "/v3//object/getObjectListForApp/{timeMillis}/{sign}";

        /**
         * 分页获取设备类型列表
         */
        String getDeviceTypeListByPageForApp = "/v3/deviceType/getDeviceTypeListByPageForApp/{timeMillis}/{sign}";


        /**
         * 删除组
         */
        String deleteUserGroup = "/v3/userGroup/delUserGroup/{timeMillis}/{sign}";
        /**
         * 邀请码
         */
        String getInviteKey = "/v3/user/getKey/{timeMillis}/{sign}";
        /**
         * 接受邀请码
         */
        String decodeInviteKey = "/v3/user/decodeKey/{timeMillis}/{sign}";
        /**
         * 修改组
         */
        String updateUserGroup = "/v3/userGroup/updateUserGroup/{timeMillis}/{sign}";

        /**
         * 移动设备到指定房间
         */
        String moveDeviceToRoom = "/v3/device/moveDeviceToRoom/{timeMillis}/{sign}";

        /**
         * 获取所有智联
         */
        String getSenseList = "/v3/viot/scenario/scene/getSceneList/{timeMillis}/{sign}";

        /**
         * 获取智联情景图标和颜色
         */
        String getIconAndColor = "/v3/sceneIcon/getIconList/{timeMillis}/{sign}";

        /**
         * 创建情景
         */
        String createScene = "/v3/viot/scenario/scene/createScene/{timeMillis}/{sign}";
        /**
         * 删除情景
         */
        String deleteScene = "/v3/viot/scenario/scene/deleteScene/{timeMillis}/{sign}";

        /**
         * 修改情景
         */
        String updateScene = "/v3/viot/scenario/scene/updateScene/{timeMillis}/{sign}";
        /**
         * 获取情景详情
         */
        String queryScene = "/v3/viot/scenario/scene/getScene/{timeMillis}/{sign}";
        /**
         * 开始情景
         */
        String startScene = "/v3/viot/scenario/scene/startScene/{timeMillis}/{sign}";
        /**
         * 结束情景
         */
        String stopScene = "/v3/viot/scenario/scene/stopScene/{timeMillis}/{sign}";
        /**
         * 结束所有情景
         */
        String stopAllScene = "/v3/viot/scenario/scene/stopGroupScenes/{timeMillis}/{sign}";
        /**
         * 设置默认情景
         */
        String switchDefaultScene = "/v3/viot/scenario/scene/switchDefaultScene/{timeMillis}/{sign}";
        /**
         * 一键执行
         */
        String startOneClickScene = "/v3/viot/scenario/scene/oneClick/{timeMillis}/{sign}";
        /**
         * 修改默认情景顺序
         */
        String updateSceneOrder = "/v3/viot/scenario/scene/setDefaultSceneOrder/{timeMillis}/{sign}";

    }

    interface Home {

        /**
         * 更新房间信息
         */
        String updateRoom = "/v3//room/updateRoom/{timeMillis}/{sign}";
        /**
         * 根据组ID查询房间
         */
        String queryRoomByGroupId = "/v3//room/getRoomListByPage/{timeMillis}/{sign}";
        /**
         * 删除房间
         */
        String deleteGroupById = "/v3//room/delRoom/{timeMillis}/{sign}";
        /**
         * 新增房间
         */
        String addGroupWithRoomName = "/v3//room/addRoom/{timeMillis}/{sign}";
        /**
         * 查询地区版本号
         */
        String getAreaVersion = "/v3/userGroup/getAreaVersion/{timeMillis}/{sign}";
        /**
         * 查询所有地区
         */
        String getAllArea = "/v3/userGroup/getAllArea/{timeMillis}/{sign}";
        /**
         * 查询所有区域
         */
        String getAllRegion = "/v3/userGroup/getAllRegion/{timeMillis}/{sign}";

        /**
         * 删除当前登录用户
         */
        String delCurrentUser = "/v3//user/delCurrentUser/{timeMillis}/{sign}";

        /**
         * 客服未读消息
         */
        String unReadMessage = "/v3/api/open/problem/customer/customerUnRead.do";

        /**
         * 根据userId删除设备成员
         */
        String removeUser = "/v3/user/delUser/{timeMillis}/{sign}";
        /**
         * 更新用户
         */
        String updateUser = "/v3//user/updateUser/{timeMillis}/{sign}";

        /**
         * 得到用户对应的设备所有状态
         */
        String getDeviceAllStatus = "/v3/status/listDeviceStatus/{timeMillis}/{sign}";
        /**
         * 去重判断设备是否存在
         */
        String deviceExistence = "/v3/device/deviceExistence/{timeMillis}/{sign}";

        /**
         * 分页获取用户设备列表
         */
        String getUserDeviceListAll = "/v3/device/getUserDeviceListByPage/{timeMillis}/{sign}";

        /**
         * 获取设备通道名列表
         */
        String getChannelNameList = "/v3/deviceChannel/getList/{timeMillis}/{sign}";

        /**
         * JSON字段转成最底层DATA部分
         */
        String jsonParseFromServerWithTransType = "/v3/protocol/jsonToDataWithTransType/{timeMillis}/{sign}";
        /**
         * 获取设备操作指引动图列表
         */
        String getListForApp = "/v3/deviceOptGif/getListForApp/{timeMillis}/{sign}";
    }

    /**
     * 用户设备接口类。
     */
    interface Device {

        /**
         * 添加新用户到组
         */
        String addUserInGroupByUserCode = "/v3/user/addUser/{timeMillis}/{sign}";
        /**
         * 从组中删除设备
         */
        String removeDeviceFromRoom = "/v3//device/delDeviceFromRoom/{timeMillis}/{sign}";
        /**
         * 激活设备
         */
        String checkActiveCode = "/v3/device/activeDevice/{timeMillis}/{sign}";
        /**
         * 删除设备
         */
        String deleteDevice = "/v3/device/delDevice/{timeMillis}/{sign}";
        /**
         * 修改设备
         */
        String updateDevice = "/v3/device/updateDevice/{timeMillis}/{sign}";

        /**
         * 根据组ID查询设备
         */
        String queryDeviceByGroupId = "/v3/device/getDeviceListByPage/{timeMillis}/{sign}";
        /**
         * 设备功能特性页
         */
        String queryDeviceTypePropList = "/v3/deviceTypeProp/getDeviceTypePropListByPageForApp/{timeMillis}/{sign}";
        /**
         * 根据设备DeviceTypeId查询父级产品名称
         */
        String getParentPid = "/v3/deviceType/getParentPid/{timeMillis}/{sign}";
        /**
         * 设备主页面界面获取设备属性值
         */
        String getDevicePropStatus = "/v3/status/getDevicePropStatus/{timeMillis}/{sign}";
        /**
         * 获取设备命名推荐
         */
        String recommendName = "/v3/adviceName/getAdviceNameListForApp/{timeMillis}/{sign}";
        /**
         * 获取设备的Token
         */
        String getDeviceToken = "/v3/device/getDeviceToken/{timeMillis}/{sign}";

        /**
         * 通过TCS获取设备Token
         */
        String getDeviceTokenByTCS = "/v3/device/getDeviceTokenByTCS/{timeMillis}/{sign}";
    }

    /**
     * Paths for device timers, for converting between JSON and raw protocol data in both
     * directions, for the nearest scheduled timer, for device-type pictures, and for paged
     * property-status records, all ending in {timeMillis}/{sign}. timerToDataByUser and
     * timerToData share one description, and their paths differ only in the final segment, so
     * choose by constant name. jsonParseFromServer is the variant without a transfer type,
     * Home.jsonParseFromServerWithTransType is the one that takes it, and dataParseToJson converts
     * the other way. Constant names and segments differ here too, for example editTimerTask for
     * updateTimer and getTimerTaskList for selectTimerByPage.
     */
    interface PET {

        /**
         * 上传定时器脚本获取byte数组
         */
        String timerToDataByUser = "/v3/deviceTimer/timerToDataByUser/{timeMillis}/{sign}";
        /**
         * 上传定时器脚本获取byte数组
         */
        String timerToData = "/v3/deviceTimer/timerToData/{timeMillis}/{sign}";
        /**
         * 新增定时任务
         */
        String addTimerTask = "/v3/deviceTimer/addTimer/{timeMillis}/{sign}";
        /**
         * 修改定时任务
         */
        String editTimerTask = "/v3/deviceTimer/updateTimer/{timeMillis}/{sign}";
        /**
         * 批量更新列表条目
         */
        String updateAllTimer = "/v3/deviceTimer/updateAllTimer/{timeMillis}/{sign}";
        /**
         * DATA转JSON
         */
        String dataParseToJson = "/v3/protocol/dataToJson/{timeMillis}/{sign}";
        /**
         * 获取定时器列表
         */
        String getTimerTaskList = "/v3/deviceTimer/selectTimerByPage/{timeMillis}/{sign}";
        /**
         * 删除定时任务
         */
        String deleteTimerTask = "/v3/deviceTimer/deleteTimer/{timeMillis}/{sign}";
        /**
         * JSON字段转成最底层DATA部分
         */
        String jsonParseFromServer = "/v3/protocol/jsonToData/{timeMillis}/{sign}";
        /**
         * 获取最近的计划
         */
        String selectLatestTask = "/v3/deviceTimer/selectNearestTimer/{timeMillis}/{sign}";
        /**
         * 查询图片
         */
        String getDeviceTypePic = "/v3/deviceTypePic/getList/{timeMillis}/{sign}";
        /**
         * 获取属性记录
         */
        String getPropStatusRecordByPage = "/v3/status/getPropStatusRecordByPage/{timeMillis}/{sign}";

    }

    /**
     * 设备分享接口类
     */
    interface Share {

        /**
         * 分享设备
         */
        String shareDevice = "/v3/deviceShare/shareDevice/{timeMillis}/{sign}";
        /**
         * 已经接收到的设备列表
         */
        String getSharedDeviceList = "/v3/deviceShare/getSharedDeviceList/{timeMillis}/{sign}";
        /**
         * 已分享设备的已接收用户列表
         */
        String queryDevShareList = "/v3/deviceShare/recShareUserList/{timeMillis}/{sign}";
        /**
         * 查询可分配权限
         */
        String searchCanSharePrivileges = "/v3/deviceShare/selPrivilege/{timeMillis}/{sign}";
        /**
         * 删除已接受或待接收中的分享
         */
        String delRecDevice = "/v3/deviceShare/delRecDevice/{timeMillis}/{sign}";
        /**
         * 已分享中解除分享/待接受中取消分享
         */
        String delSharedDevice = "/v3/deviceShare/delSharedDevice/{timeMillis}/{sign}";
        /**
         * 接受/拒绝分享
         */
        String acceptOrRefuseShare = "/v3/deviceShare/acceptOrRefuse/{timeMillis}/{sign}";
        /**
         * 生成分享二维码
         */
        String createDevShareCode = "/v3/deviceShare/getShareCode/{timeMillis}/{sign}";
        /**
         * 二维码转成分享信息
         */
        String decodeDevShareCode = "/v3/deviceShare/decodeShareCode/{timeMillis}/{sign}";
        /**
         * 接受分享中邀请码分享
         */
        String acceptShareByCode = "/v3/deviceShare/acceptShareByCode/{timeMillis}/{sign}";
    }


    /**
     * 门锁用户昵称接口
     */
    interface DevUserNickname {

        /**
         * 获取用户昵称
         */
        String listNicknameForApp = "/v3/doorLockUserNickname/listNicknameForApp/{timeMillis}/{sign}";
    }

    /**
     * Paths for door-lock information and for unlock methods, including paging, adding, changing,
     * deleting and syncing them. They also cover the device base year, server-issued key pairs,
     * door-lock logs, generated unlock passwords, firmware version reads and updates, and the
     * admin password. Each path ends in {timeMillis}/{sign}, so with timeMillis 1000 and sign xyz,
     * getAdminPwd expands to /v3/unlockInfo/getAdminPwd/1000/xyz. Several constants named
     * BleDoorLock point to paths under unlockInfo, and the log constants map to deviceOpnLog, so
     * match by constant name when wiring a Retrofit method.
     */
    interface DoorLock {

        /**
         * 查询门锁信息
         */
        String getDoorLockInfo = "/v3/doorLockInfo/selOne/{timeMillis}/{sign}";
        /**
         * 更新或新增门锁信息
         */
        String updateOrInsertDoorLockInfo = "/v3/doorLockInfo/insertOrUpdateDoorLockInfo/{timeMillis}/{sign}";
        /**
         * 获取开锁方式分页列表
         */
        String getBleDoorLockUnlockWayByPage = "/v3/unlockInfo/getListByPage/{timeMillis}/{sign}";
        /**
         * 新增门锁开锁方式
         */
        String addBleDoorLockUnlockWay = "/v3/unlockInfo/insertUnlockInfo/{timeMillis}/{sign}";
        /**
         * 修改门锁开锁方式
         */
        String updateBleDoorLockUnlockWay = "/v3/unlockInfo/updateUnlockInfo/{timeMillis}/{sign}";
        /**
         * 删除门锁开锁方式
         */
        String deleteBleDoorLockUnlockWay = "/v3/unlockInfo/deleteUnlockInfo/{timeMillis}/{sign}";
        /**
         * 同步开锁方式
         */
        String syncBleDoorLockUnlockWay = "/v3/unlockInfo/syncUnlockInfo/{timeMillis}/{sign}";
        /**
         * 更新门锁基础时间
         */
        String updateDeviceBaseYear = "/v3/deviceYear/addOrUpdateDeviceYear/{timeMillis}/{sign}";
        /**
         * 从服务器获取密钥对
         */
        String getKeyGroupFromServer = "/v3/unlockInfo/getKeyPair/{timeMillis}/{sign}";
        /**
         * 分页获取设备日志列表
         */
        String getDoorLockLogLists = "/v3/deviceOpnLog/listDoorLockLog/{timeMillis}/{sign}";
        /**
         * 保存门锁日志
         */
        String saveDoorLockLogLists = "/v3/deviceOpnLog/saveDoorLockLog/{timeMillis}/{sign}";
        /**
         * 删除设备日志
         */
        String deleteDoorLockLogLists = "/v3/deviceOpnLog/delDoorLockLog/{timeMillis}/{sign}";
        /**
         * 生成开锁密码
         */
        String createUnlockPwd = "/v3/unlockInfo/generateUnlockPwd/{timeMillis}/{sign}";
        /**
         * 获取或更新设备固件版本号
         */
        String getOrUpdateDevVersion = "/v3/device/getOrUpdateFirmwareVersion/{timeMillis}/{sign}";
        /**
         * 新增或更新管理员密码
         */
        String addOrUpdateAdminPwd = "/v3/unlockInfo/addOrUpdateAdminPwd/{timeMillis}/{sign}";

        /**
         * 获取管理员密码
         */
        String getAdminPwd = "/v3/unlockInfo/getAdminPwd/{timeMillis}/{sign}";

    }
}
