/*
 * Adds a camera to the user's account by registering it with the device SDK, logging in to it,
 * binding it on the server and then setting a server-assigned password. addCamera stores the id,
 * serial and name in shared object fields, and every later step reads them from there rather than
 * from parameters. Type 3 first asks for a login token; other types, and type 3 without a token,
 * query the bind state and log in with a password. Control then moves through SDK callbacks and
 * network scopes: login, then reLogin, then addDev, then editDevPwd or reEditDevPwd, and it ends
 * in success or a failure toast. Only one add should run at a time, because a new call overwrites
 * the shared fields.
 */
package com.cytaza.xingfenqinxuan.util

import android.content.Context
import android.content.Intent
import com.basic.G
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.camera.CameraLoginTokenModel
import com.cytaza.xingfenqinxuan.model.CameraBindModel
import com.cytaza.xingfenqinxuan.model.CameraBindStateModel
import com.cytaza.xingfenqinxuan.serialize.AppConfig
import com.lib.sdk.struct.SDBDeviceInfo
import com.manager.db.DevDataCenter
import com.manager.device.DeviceManager
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * 文件描述： 添加摄像机辅助类
 */
object AddCameraHelper {
    val TAG: String = "AddCameraHelper"
    /**
     * These lateinit fields carry state between asynchronous callbacks, so reading one before the
     * step that assigns it throws; cameraBindStateModel is only set by getDevBindState.
     */
    private lateinit var devId: String
    private lateinit var devNo: String
    private lateinit var devName: String
    private lateinit var cameraBindModel: CameraBindModel
    private lateinit var cameraBindStateModel: CameraBindStateModel

    /**
     * 添加摄像机
     *
     * @param context       上下文
     * @param devId         摄像机ID
     * @param devNo         摄像机序列号
     * @param devName       摄像机名称
     * @param type          摄像机类型 3：AOV
     */
    fun addCamera(context: Context, devId: String, devNo: String, devName: String = "", type: Int) {
        // These must be assigned before any request starts, because the coroutines and SDK
        // callbacks read the fields later.
        this.devId = devId
        this.devNo = devNo
        this.devName = devName
        // Type 3 goes through the token path first; every other type goes straight to the
        // bind-state query and carries its type along.
        if (type == 3) {
            getAovToken(context)
        } else getDevBindState(context, type)
        //网络请求中显示进度条
        ProgressDialogUtils.showProgressDialog(context, context.getString(R.string.please_wait))
    }


    /**
     * 获取AOV Token
     */
    private fun getAovToken(context: Context) {
        // scopeNet runs the block in a coroutine; await suspends until the response arrives, and
        // any thrown error goes to the catch block below.
        scopeNet {
            val model = Post<CameraLoginTokenModel>("new/iot/queryLoginToken") {
                json(
                    "sn" to devId,
                )
            }.await()
            // An empty token falls back to the bind-state path with type 3, so nType 21 is still
            // set there.
            if (model.loginToken.isNotEmpty()) {
                //1、添加设备到SDK
                val info = SDBDeviceInfo()
                G.SetValue(info.st_0_Devmac, devId)
                info.st_7_nType = 21
                info.devToken = model.loginToken
                // The SDK result is only logged; addDev runs whatever that callback reports.
                DevDataCenter.getInstance().addDevSyncToSDK(info) { isSuccess, msg ->
                    Timber.e("添加设备到SDK结果：$isSuccess, $msg")
                }
                // isTokenDev true makes addDev skip the password change, so this path never reads
                // cameraBindStateModel.
                addDev(context, true)
            } else {
                getDevBindState(context, 3)
            }

        }.catch {
            ProgressDialogUtils.hideProgressDialog()
            //处理错误
            handleError(it)
        }
    }

    /**
     * 查询摄像机绑定状态
     * @param context       上下文
     * @param deviceType    设备类型
     */
    private fun getDevBindState(context: Context, deviceType: Int) {
        scopeNet {
            cameraBindStateModel = Post<CameraBindStateModel>("new/iot/queryBindInfo") {
                json(
                    "deviceNo" to devNo,
                )
            }.await()
            var newDevPwd = ""
            // When bind is 1 the password stored at the earlier bind is used to log in; otherwise
            // newDevPwd stays empty.
            if (cameraBindStateModel.bind == 1) {
                //已绑定过这个摄像机
                //根据密码格式化是否绑定过   0:否 1:是   如果绑定过,使用绑定时的密码登录
                //登录设备,然后获取/更新登录信息
                newDevPwd = cameraBindStateModel.password
            }
            // 1.创建sdk设备
            val sdSdbDevInfo = SDBDeviceInfo()

            // 2.赋值必要参数
            //设备ID
            G.SetValue(sdSdbDevInfo.st_0_Devmac, devId)
            //密码
            G.SetValue(sdSdbDevInfo.st_5_loginPsw, newDevPwd)
            //用户名
            G.SetValue(sdSdbDevInfo.st_4_loginName, "admin")
            // This matches the token path, which also sets nType 21 for type 3 devices.
            if (deviceType == 3) {
                sdSdbDevInfo.st_7_nType = 21
            }

            // 3.缓存设备
            DevDataCenter.getInstance().addDevSyncToSDK(sdSdbDevInfo) { isSuccess, msg ->
                Timber.e("添加设备到SDK结果：$isSuccess, $msg")
            }

            //添加设备到SDK后登录设备
            Timber.e("AccountManager getDevBindState")
            login(context, newDevPwd)
        }.catch {
            ProgressDialogUtils.hideProgressDialog()
            //处理错误
            handleError(it)
        }
    }

    private fun login(context: Context, newDevPwd: String) {
        //登录设备 新密码
        val deviceManager: DeviceManager = DeviceManager.getInstance()
        // A successful login calls addDev with its defaults, not token and online, so the password
        // is changed afterwards.
        deviceManager.loginDev(devId, "admin", newDevPwd, object : DeviceManager.OnDevManagerListener<Any> {

            override fun onSuccess(srcId: String, msgId: Int, object1: Any?) {
                Timber.e("loginDevNewPwd onSuccess:登录成功")
                //保存设备信息
                addDev(context)
            }

            override fun onFailed(srcId: String, returnCode: Int, msgId: String, msgContent: Int) {
                Timber.e("loginDevNewPwd onFailed:登录失败 $srcId  $returnCode  $msgId  $msgContent")
                //码流为0和设备在线不在线，不做处理，直接进设备池
                if (msgContent == -11307 || msgContent == -10005) {
                    addDev(context, online = false)
                    return
                }
                //登录未成功,用空密码登录一次
                reLogin(context)
            }
        })
    }

    /**
     * This is the second login attempt, with an empty password; if it also fails the flow ends
     * with a failure toast and the device is never bound on the server.
     */
    private fun reLogin(context: Context) {
        //登录设备 空密码
        val deviceManager: DeviceManager = DeviceManager.getInstance()
        deviceManager.loginDev(devId, "admin", "", object : DeviceManager.OnDevManagerListener<Any> {
            override fun onSuccess(srcId: String, operationType: Int, o2: Any?) {
                Timber.e("reLogin onSuccess:登录成功")
                //保存设备信息
                addDev(context)
            }

            override fun onFailed(
                srcId: String, msgId: Int, oldPwd: String, errorId: Int,
            ) {
                Timber.e("reLogin onFailed:登录失败 $srcId  $msgId  $oldPwd  $errorId")
                //登录都不成功,添加失败
                Toaster.show(context.getString(R.string.add_fail))
                ProgressDialogUtils.hideProgressDialog()
            }
        })
    }

    /**
     * 添加设备
     * @param context       上下文
     * @param isTokenDev    是否是Token设备
     * @param online        是否在线
     */
    private fun addDev(context: Context, isTokenDev: Boolean = false, online: Boolean = true) {
        // The server bind always sends type 3, whatever type addCamera received, and the response
        // supplies the new password, the image URL and the jump URL.
        scopeNet {
            cameraBindModel = Post<CameraBindModel>("new/iot/bindIot") {
                json(
                    "type" to 3, /* 设备类型 */
                    "deviceNo" to devNo,
                    "nickName" to devName,
                )
            }.await()
            // The image URL is kept in the global AppConfig, where other code can read it after
            // the bind.
            AppConfig.imgURL = cameraBindModel.imgUrl
            // For example, an online non-token device goes on to editDevPwd, an online token
            // device finishes at once, and an offline device finishes with the offline success
            // message.
            if (online) {
                //非token登录的设备需要修改密码
                if (!isTokenDev) {
                    editDevPwd(context)
                } else {
                    //添加成功
                    ProgressDialogUtils.hideProgressDialog()
                    success(context)
                }
            } else {
                //添加成功
                ProgressDialogUtils.hideProgressDialog()
                success(context, context.getString(R.string.add_success_offline))
            }
        }.catch {
            ProgressDialogUtils.hideProgressDialog()
            //处理错误
            handleError(it)
        }
    }

    /**
     * 修改设备密码
     * @param context   上下文
     */
    private fun editDevPwd(context: Context) {
        // admin：登录设备管理员用户名
        val devName = "admin"
        //客户端上报的旧密码
        val oldPwd = cameraBindStateModel.password
        // The old password is the one from the bind-state query, which is empty for a camera that
        // was never bound. The new one is the password the bind response assigned.
        val deviceManager: DeviceManager = DeviceManager.getInstance()
        //服务端分配的设备的新密码
        deviceManager.modifyDevPwd(devId, devName, oldPwd, cameraBindModel.passWord, object : DeviceManager.OnDevManagerListener<Any> {

                override fun onSuccess(srcId: String, operationType: Int, o2: Any?) {
                    Timber.e("modifyDevPwd: 修改成功：$srcId  $operationType  $o2")
                    //编辑设备信息
                    success(context)
                }

                override fun onFailed(srcId: String, msgId: Int, oldPwd: String, errorId: Int) {
                    Timber.e("modifyDevPwd: 修改失败:$errorId")
                    //码流为0和设备在线不在线，不做处理，直接输出添加成功
                    if (errorId == -11307 || errorId == -10005) {
                        // After the bind has already succeeded on the server, these two codes are
                        // still reported as success, with the offline message.
                        success(context, context.getString(R.string.add_success_offline))
                        return
                    }
                    //修改未成功,用空密码修改一次
                    reEditDevPwd(context)
                }
            })
    }

    /**
     * 再次修改设备密码
     * @param context   上下文
     */
    private fun reEditDevPwd(context: Context) {
        // admin：登录设备管理员用户名
        val devName = "admin"
        //客户端上报的空旧密码
        val oldPwd = ""
        // This retry uses an empty old password. Both of its callbacks call success, because the
        // server bind is already done.
        val deviceManager: DeviceManager = DeviceManager.getInstance()
        //服务端分配的设备的新密码
        deviceManager.modifyDevPwd(devId, devName, oldPwd, cameraBindModel.passWord, object : DeviceManager.OnDevManagerListener<Any> {

                override fun onSuccess(srcId: String, operationType: Int, o2: Any?) {
                    Timber.e("modifyDevPwd: 修改成功：$srcId  $operationType  $o2")
                    //编辑设备信息
                    success(context)
                }

                override fun onFailed(srcId: String, msgId: Int, oldPwd: String, errorId: Int) {
                    Timber.e("modifyDevPwd: 修改失败:$errorId")
                    success(context)
                }
            })
    }

    /**
     * 添加成功
     * @param context   上下文
     * @param msg        成功消息
     */
    private fun success(context: Context, msg: String = context.getString(R.string.add_success)) {
        // success hides the dialog itself, so the password callbacks, which do not hide it, rely
        // on this.
        ProgressDialogUtils.hideProgressDialog()
        Toaster.show(msg)
        // The intent is posted as a sticky event, so a subscriber that registers later still
        // receives the BIND_CAMERA action.
        EventBus.getDefault().postSticky(Intent().apply {
            action = "BIND_CAMERA"
        })
        // Both sides are the same literal, so this check is always true, and only a non-empty url
        // decides whether WebViewActivity opens.
        if ("cn" == "cn") {
            if (cameraBindModel.url.isNotEmpty()) {
                //跳转绑定成功页面
                val intent = Intent(context, WebViewActivity::class.java)
                // WebViewActivity gets the bind response URL under the extra key url.
                intent.putExtra("url", cameraBindModel.url)
                context.startActivity(intent)
            }
        }
    }

}
