/*
 * Gathers the backend endpoint addresses in one singleton, so request code names an endpoint
 * instead of spelling out its path. Most entries are const relative paths with no host and no
 * leading slash, so whoever sends them must supply the base address. The three asset endpoints are
 * instead getters that prefix OTHER_HOST each time they are read. Const values are inlined into
 * callers at compile time, while the hosts come from system properties at run time, so anything
 * built from a host must stay a get() property. A const cannot call System.getProperty at all, and
 * a plain val would capture the host only once, when the object is first initialised.
 */
package com.cytaza.xingfenqinxuan.net

/**
 * As a Kotlin object it has a single lazily created instance and keeps no mutable state of its
 * own. Only the get() properties can change their value, and they do so only when the matching
 * system property changes.
 */
object Api {
    /**
     * HOST and OTHER_HOST read the system properties api.host and api.other.host (the backend
     * stand-in sets them) each time they are read, defaulting to the real hosts.
     */
    val HOST get() = System.getProperty("api.host", "https://api.example/mp-api/")
    val OTHER_HOST get() = System.getProperty("api.other.host", "https://property.example/property-service/")
    /**
     * Like the other two hosts, this is read through api.upload.host on every access, and its
     * default already ends in a slash. No entry in this object is built from it, so code that
     * appends an upload path to it must keep the same trailing-slash rule.
     */
    val UPLOAD_HOST get() = System.getProperty("api.upload.host", "https://upload.example/saas-api/")

    // 小程序获取openId
    const val GET_OPENID = "api/getOpenId"

    // 小程序手机号登录
    const val LOGIN = "api/login"

    // 小程序获取验证码
    const val GET_CAPTCHA = "msg/sendValidateCode"

    // 小程序邮箱登录
    const val EMAIL_LOGIN = "api/mailLogin"

    // 小程序邮箱验证码
    const val EMAIL_VERIFY_CODE = "api/mail/verifyCode"

    // 小程序退出
    const val EXIT = "api/outLogin"

    // 注册推送regId
    const val PUSH_REGID = "api/appMsgRegister"

    // 快捷登录获取手机号
    const val QUICK_LOGIN="api/getUserPhone"

    // 小程序判断是否首充用户
    const val IS_FIRST_RECHARGE = "app/showFirstRecharge"

    // 二维码设备类型
    const val QRCODE_GET_DEVICE_TYPE = "new/iot/getDevice"

    // 扫码设备分享
    const val SHARE_CAMERA_QRCODE = "new/iot/getShareQrCode"

    // 手机号码设备分享
    const val SHARE_CAMERA_PHONE = "new/iot/shareByPhone"

    // 分享记录列表
    const val SHARE_RECORD = "new/iot/shareList"

    // 地址管理列表
    const val ADDRESS_LIST = "miniprogram/saXcxCustomerAdress/list"

    // 地址管理添加/编辑
    const val ADDRESS_ADD_EDIT = "miniprogram/saXcxCustomerAdress/saveOrUpdate"

    // 地址管理详情
    const val ADDRESS_INFO = "miniprogram/saXcxCustomerAdress/info"

    // 地址管理删除
    const val ADDRESS_DELETE = "miniprogram/saXcxCustomerAdress/delete"

    // 地址识别
    const val ADDRESS_FILL = "openApi/identifyAddress"

    // 订单列表
    const val ORDER_LIST = "api/xcxOrder/orderList"

    // 订单取消
    const val ORDER_CANCEL = "api/xcxOrder/cancelOrder"

    // 订单详情
    const val ORDER_DETAIL = "api/xcxOrder/orderDetail"

    // 订单支付
    const val ORDER_PAY = "api/xcxOrder/rePay"

    // 设备列表
    val DEVICE_LIST get() = OTHER_HOST + "asset/assetList"

    // 设备编辑名称
    val EDIT_CAMERA_NAME get() = OTHER_HOST + "asset/updateNickName"

    // 设备卡片信息
    const val CAMERA_CARD_INFO = "new/iot/cameraInfo"

    // 获取摄像头登录token
    const val GET_CAMERA_TOKEN = "new/iot/queryLoginToken"

    // 设备删除
    val DELETE_CAMERA get() = OTHER_HOST + "asset/deleteAsset"

    // 扫码切换
    const val LAN_SCAN_SWITCH = "new/iot/scanSwitch"

    // 添加设备分享
    const val ADD_SHARE_DEVICE = "new/iot/addShare"

    // 修改设备分享权限
    const val EDIT_SHARE_DEVICE_PERMISSION = "new/iot/updateShare"

    // 删除设备分享记录
    const val DELETE_SHARE_DEVICE = "new/iot/deleteShareUser"

    // 设备绑定
    // 扫描二维码接口
    const val BIND_FIRST = "new/iot/getDeviceNo"

    // 绑定设备
    const val BIND_SECOND = "new/iot/bindIot"

    // 全球卡绑定接口
    const val GLOBAL_CARD_BIND = "overseas/iot/bindIotOverseas"

    // wifi摄像机绑定接口
    const val BIND_WIFI_CAMERA = "new/iot/bindIotCamera"

    // 获取摄像头AI套餐
    const val CAMERA_AI_ORDER = "new/iot/getAiPackageByDeviceNo"

    // 订单跳转支付
    const val ORDER_TO_PAY = "new/iot/orderJumpToPay"

    // 查询二维码绑定状态
    const val CHECK_QRCODE_STATUS = "new/iot/checkQrCodeStatus"

    // 查询摄像头绑定状态
    const val QUERY_CAMERA_BIND_STATE = "new/iot/queryBindInfo"

    // 查询升级版本
    const val CAMERA_UPDATE_VERSION = "new/iot/opvVersionInfo"

    // 更新预约信息
    const val CAMERA_UPDATE_APPOINTMENT = "new/iot/opvSaveOrUpdate"

    // 查询预约信息
    const val CAMERA_UPDATE_APPOINTMENT_QUERY = "new/iot/opvInfo"

    // 摄像头AI入口
    const val CAMERA_AI_ENTRANCE = "new/iot/getAiEntranceByDeviceNo"

    //AI模型列表
    const val AI_MODEL_LIST = "xcx/ai/model/list"

    //AI模型信息
    const val AI_MODEL_INFO = "xcx/ai/model/specList"

    //AI对话列表
    const val AI_DIALOGUE_LIST = "xcx/ai/chat/sessionList"

    //AI创建对话
    const val AI_CREATE_DIALOGUE = "xcx/ai/chat/createSession"

    //删除对话
    const val AI_DELETE_DIALOGUE = "xcx/ai/chat/batchDeleteSession"

    //对话消息信息
    const val AI_DIALOGUE_INFO = "xcx/ai/chat/messageList"

    //发送消息
    const val AI_DIALOGUE_SEND_MESSAGE = "xcx/ai/chat/sendMessage"

    // ai算力任务状态
    const val AI_TASK_STATUS = "xcx/ai/task/status"

    // AI创作图片列表
    const val AI_CREATION_LIST_PHOTO = "xcx/ai/chat/imageList"

    // AI创作视频列表
    const val AI_CREATION_LIST_VIDEO = "xcx/ai/chat/videoList"

    //AI套餐列表
    const val AI_PACKAGE_LIST = "xcx/ai/credit/packageList"

    //AI算力点信息
    const val AI_MY_POINTS = "xcx/ai/credit/info"

    //AI算力点明细
    const val AI_POINT_DETAIL = "xcx/ai/credit/flowList"

    //AI算力点消费订单
    const val AI_ORDER_RECORD = "xcx/ai/credit/orderList"

    //AI创建算力点套餐订单
    const val AI_PACKAGE_CREATE_ORDER = "xcx/ai/credit/createOrder"

    // AI安全内容检测
    const val AI_SAFE_CONTENT = "xcx/ai/content/check"

    // ShiYun预警消息列表
    const val SHIYUN_ALARM_MSG_LIST = "iot/camera/shiYun/identify/list"

    // 收取未读消息数量
    const val MESSAGE_NO_READ_COUNT = "app/msg/noReadMsgCount"

    // 收取消息接口
    const val MESSAGE_LIST = "app/msg/appMsgPreview"

    // 读取消息
    const val MESSAGE_READ = "app/msg/readMsg"

    // 收取消息类型接口
    const val MESSAGE_TYPE_LIST = "app/msg/appMsgList"

    // 收取消息配置列表
    const val MESSAGE_CONFIG_LIST = "app/msg/msgOpenConfigList"

    // 消息配置修改
    const val MESSAGE_CONFIG_EDIT = "app/msg/updateMsgConfig"
}
