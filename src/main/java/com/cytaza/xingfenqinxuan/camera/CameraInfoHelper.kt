/*
 * Prepares a camera through the device SDK: it registers the device, logs in, and runs a chain of
 * configuration steps before reporting to one stored OnPrepareListener. cameraPrepare saves the
 * listener and the DeviceModel, fetching the model from the server if only an id is given.
 * cameraLogin then picks token login or password login. Every successful login goes on to
 * getDevName, then saveTimeZone, then channelCount, which calls onSuccess with the shared
 * deviceModel. Login and password-change failures go to onFail, while config steps move on to the
 * next step whatever their outcome. listener and deviceModel live on the object, so a second
 * cameraPrepare that starts before the first ends replaces both for every pending callback.
 */
package com.cytaza.xingfenqinxuan.camera

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.basic.G
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.cytaza.xingfenqinxuan.camera.activity.CameraMonitorActivity
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.net.HttpUtils
import com.lib.FunSDK
import com.lib.sdk.bean.HandleConfigData
import com.lib.sdk.bean.TimeZoneBean
import com.lib.sdk.bean.VideoWidgetBean
import com.lib.sdk.struct.SDBDeviceInfo
import com.lib.sdk.struct.SDK_ChannelNameConfigAll
import com.manager.account.LocalAccountManager
import com.manager.db.DevDataCenter
import com.manager.device.DeviceManager
import com.manager.device.config.DevConfigInfo

import java.io.Serializable
import java.util.Calendar
import java.util.Locale

import timber.log.Timber

object CameraInfoHelper {
    /**
     * Null until the first cameraPrepare. Every later callback reads this field rather than a
     * captured value, so results go to the most recently registered listener.
     */
    private var listener: OnPrepareListener? = null
    /**
     * The model being prepared. channelCount writes the channel count into its cameraInfo, and
     * this same instance is passed to onSuccess.
     */
    private var deviceModel: DeviceModel = DeviceModel()

    /**
     * Fills an SDBDeviceInfo with devId in its mac field, the password and the fixed login name
     * "admin", then hands it to the SDK data center. The outcome is only logged, and no listener
     * is called.
     */
    fun addCamera(devId: String, pwd: String,type:Int) {
        val sdbDevInfo = SDBDeviceInfo()
        G.SetValue(sdbDevInfo.st_0_Devmac, devId)
        G.SetValue(sdbDevInfo.st_5_loginPsw, pwd)
        G.SetValue(sdbDevInfo.st_4_loginName, "admin")
        if (type==3){
            sdbDevInfo.st_7_nType = 21 //特殊Id
        }
        // devSn and the online flag are only logged here, so the caller cannot tell whether the
        // add succeeded.
        DevDataCenter.getInstance().addDevSyncToSDK(sdbDevInfo) { devSn, isOnline ->
            Timber.e("添加设备到SDK结果：$devId, $devSn, $isOnline")
        }
    }

    /**
     * Pass either devInfo or devId; devInfo wins when both are given. If both are null nothing
     * happens. If the lookup by devId returns an empty list, onFail gets null.
     */
    fun cameraPrepare(
        listener: OnPrepareListener,
        devInfo: DeviceModel? = null,
        devId: String? = null,
    ) {
        // Stored before any branch, so that a failed lookup below is already reported to this
        // listener.
        this.listener = listener
        if (devInfo != null) {
            deviceModel = devInfo
            cameraLogin(devInfo)
        } else if (devId != null) {
            // The lookup runs asynchronously, and only the first returned model is used.
            scopeNet {
                val res = HttpUtils.getDevInfo(devId)
                if (res.isNotEmpty()) {
                    deviceModel = res[0]
                    cameraLogin(deviceModel)
                } else {
                    listener.onFail(null)
                }
            }.catch {
                listener.onFail(null)
                handleError(it)
            }
        }
    }

    /**
     * Camera types 3 and 4 go through the server token request. All other types log in directly,
     * with iccid as the device id and passWord as the password.
     */
    private fun cameraLogin(devInfo: DeviceModel) {
        if (devInfo.cameraType != 3 && devInfo.cameraType != 4) {
            login(devInfo.iccid, devInfo.passWord)
        } else {
            getLoginToken(devInfo)
        }
    }

    /**
     * Posts the sn to queryLoginToken. A non-empty token is stored on the SDK device info and in
     * the local login info, keeping the SDK's existing user name and password, and then tokenLogin
     * runs. An empty token falls back to password login.
     */
    private fun getLoginToken(devInfo: DeviceModel) {
        scopeNet {
            val res = Post<CameraLoginTokenModel>("new/iot/queryLoginToken") {
                json("sn" to devInfo.iccid)
            }.await()
            if (res.loginToken.isNotEmpty()) {
                // The result is used without a null check, so the device is expected to be in the
                // data center already, for example after addCamera.
                val xmDevInfo = DevDataCenter.getInstance().getDevInfo(devInfo.iccid)
                xmDevInfo.devToken = res.loginToken
                DeviceManager.getInstance().setLocalDevLoginInfo(devInfo.iccid,xmDevInfo.devUserName,xmDevInfo.devPassword,res.loginToken)
                tokenLogin(devInfo.iccid)
            } else {
                login(devInfo.iccid, devInfo.passWord)
            }
        }.catch {
            listener?.onFail(null)
            handleError(it)
        }
    }


    /**
     * Uses the low-power or the normal SDK login, depending on what the data center reports for
     * devId. Success continues to getDevName. Failure passes the SDK error id to onFail without
     * the empty-password retry that login performs.
     */
    private fun tokenLogin(devId:String){
        if (DevDataCenter.getInstance().isLowPowerDev(devId)) {
            DeviceManager.getInstance()
                .loginDevByLowPower(devId, object : DeviceManager.OnDevManagerListener<Any> {
                    override fun onSuccess(id: String, m1: Int, m2: Any?) {
                        Timber.e("tokenLogin loginDevByLowPower onSuccess:登录成功")
                        getDevName(devId)
                    }

                    override fun onFailed(id: String, m1: Int, m2: String?, errId: Int) {
                        Timber.e("tokenLogin loginDevByLowPower onFailed:登录失败 $errId")
                        listener?.onFail(errId)

                        // Only logs whether a token was present, to help diagnose the failure.
                        val data = DevDataCenter.getInstance().getDevInfo(devId)
                        Timber.e("token failed, token present: ${!data.devToken.isNullOrEmpty()}")
                    }
                })
        } else {
            DeviceManager.getInstance()
                .loginDev(devId, object : DeviceManager.OnDevManagerListener<Any> {
                    override fun onSuccess(id: String, m1: Int, m2: Any?) {
                        Timber.e("tokenLogin loginDev onSuccess:登录成功")
                        getDevName(devId)
                    }

                    override fun onFailed(id: String, m1: Int, m2: String?, errId: Int) {
                        Timber.e("tokenLogin loginDev onFailed:登录失败 $errId")
                        listener?.onFail(errId)
                    }
                })
        }
    }

    /**
     * A null currentPwd marks a first attempt. When currentPwd is set, a successful login changes
     * the password from currentPwd to pwd instead of continuing. Example: login("X","p") fails
     * with -11301, the local password is set to "" and login("X","p","") runs. On success,
     * editDevPwd("X","","p") runs, then login("X","p") runs and reaches getDevName.
     */
    fun login(devId: String, pwd: String, currentPwd: String? = null) {
        if (DevDataCenter.getInstance().isLowPowerDev(devId)) {
            DeviceManager.getInstance()
                .loginDevByLowPower(devId, object : DeviceManager.OnDevManagerListener<Any> {
                    override fun onSuccess(id: String, m1: Int, m2: Any?) {
                        Timber.e("loginDevByLowPower onSuccess:登录成功")
                        if (currentPwd != null) {
                            editDevPwd(devId, currentPwd, pwd)
                        } else {
                            getDevName(devId)
                        }
                    }

                    override fun onFailed(id: String, m1: Int, m2: String?, errId: Int) {
                        Timber.e("loginDevByLowPower onFailed:登录失败 $errId")
                        // on these errors, retry once with an empty local password and then change it
                        if (errId == -11314 || errId == -11301) {
                            // A non-null currentPwd means this is already the retry, which limits
                            // the empty-password attempt to once. A second failure ends in onFail.
                            if (currentPwd == null) {
                                FunSDK.DevSetLocalPwd(devId, "admin", "")
                                login(devId, pwd, "")
                            } else {
                                listener?.onFail(errId)
                            }
                        } else {
                            listener?.onFail(errId)
                        }

                    }
                })
        } else {
            // Same retry and password-change logic as the low-power branch, but through the normal
            // SDK login.
            DeviceManager.getInstance()
                .loginDev(devId, object : DeviceManager.OnDevManagerListener<Any> {
                    override fun onSuccess(id: String, m1: Int, m2: Any?) {
                        Timber.e("addCameraDev onSuccess:登录成功")
                        if (currentPwd != null) {
                            editDevPwd(devId, currentPwd, pwd)
                        } else {
                            getDevName(devId)
                        }
                    }

                    override fun onFailed(id: String, m1: Int, m2: String, errId: Int) {
                        Timber.e("addCameraDev onFailed:登录失败 $errId")
                        // on these errors, retry once with an empty local password and then change it
                        if (errId == -11314 || errId == -11301) {
                            if (currentPwd == null) {
                                FunSDK.DevSetLocalPwd(devId, "admin", "")
                                login(devId, pwd, "")
                            } else {
                                listener?.onFail(errId)
                            }
                        } else {
                            listener?.onFail(errId)
                        }
                    }
                })
        }
    }

    /**
     * Always uses the user "admin". On success it stores newPwd as the local password and logs in
     * again with no currentPwd, so the chain goes on to getDevName. On failure it sends the SDK
     * error id to onFail.
     */
    fun editDevPwd(devId: String, pwd: String, newPwd: String) {
        DeviceManager.getInstance().modifyDevPwd(
            devId,
            "admin",
            pwd,
            newPwd,
            object : DeviceManager.OnDevManagerListener<Any> {
                override fun onSuccess(id: String, m1: Int, m2: Any?) {
                    Timber.e("modifyDevPwd: 修改成功：$id  $m1  $m2")
                    FunSDK.DevSetLocalPwd(devId, "admin", newPwd)
                    login(devId, newPwd)
                }

                override fun onFailed(id: String, m1: Int, m2: String, errId: Int) {
                    Timber.e("modifyDevPwd: 修改失败:$errId")
                    listener?.onFail(errId)
                }
            })
    }


    /**
     * Reads AVEnc.VideoWidget with chnId -1. If the first entry's channel title is not "XKBOX", it
     * sets the title and writes the config back through saveDevName. A matching title, a parse
     * failure or a read failure goes straight to saveTimeZone, so every outcome reaches the time
     * zone step.
     */
    fun getDevName(devId: String) {
        val config = DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<String> {
            override fun onSuccess(id: String, m1: Int, m2: String) {
                val handleConfigData: HandleConfigData<*> = HandleConfigData<Any?>()
                if (handleConfigData.getDataObj(m2, VideoWidgetBean::class.java)) {
                    // Only the first entry's title is checked and changed. The other entries are
                    // sent back as they were read.
                    val videoWidgetBeans = handleConfigData.obj as List<VideoWidgetBean>
                    if (videoWidgetBeans[0].channelTitle?.name != "XKBOX") {
                        videoWidgetBeans[0].channelTitle?.name = "XKBOX"
                        saveDevName(devId, videoWidgetBeans)
                    } else {
                        saveTimeZone(devId)
                    }
                } else {
                    saveTimeZone(devId)
                }
            }

            override fun onFailed(id: String, m1: Int, m2: String?, errId: Int) {
                saveTimeZone(devId)
            }
        })
        config.jsonName = "AVEnc.VideoWidget"
        config.chnId = -1
        val manager =
            DeviceManager.getInstance().getDevConfigManager(devId)
        manager.getDevConfig(config)
    }


    /**
     * Writes the edited list back under the same config name and channel. Success and failure both
     * continue to saveTimeZone, so a failed rename does not stop preparation.
     */
    private fun saveDevName(devId: String, videoWidgetBeanList: List<VideoWidgetBean>) {
        val config = DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<Any> {
            override fun onSuccess(id: String, m1: Int, m2: Any?) {
                saveTimeZone(devId)
            }

            override fun onFailed(id: String, m1: Int, m2: String, errId: Int) {
                saveTimeZone(devId)
            }
        })
        config.jsonName = "AVEnc.VideoWidget"
        config.chnId = -1
        // The payload is built from the full config name for channel -1 together with the list.
        config.jsonData = HandleConfigData.getSendData(
            HandleConfigData.getFullName(
                "AVEnc.VideoWidget",
                -1
            ), "0x08", videoWidgetBeanList
        )
        val manager =
            DeviceManager.getInstance().getDevConfigManager(devId)
        manager.setDevConfig(config)
    }

    /**
     * Reads System.TimeZone and compares the device's timeMin with the phone's negated offset in
     * minutes. A mismatch triggers saveTimeZone and the rest of the chain. A match, a parse
     * failure or a read failure calls onSuccess directly, without channelCount.
     */
    private fun getTimeZone(devId: String) {
        val info = DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<String> {
            override fun onSuccess(id: String, m1: Int, msg: String) {
                Timber.e("getTimeZone $msg")
                val mHandleConfigData: HandleConfigData<*> = HandleConfigData<Any?>()
                if (mHandleConfigData.getDataObj(msg, TimeZoneBean::class.java)) {
                    val timeZoneBean = mHandleConfigData.obj as TimeZoneBean
                    val calendar = Calendar.getInstance(Locale.getDefault())
                    val zoneOffset = calendar[Calendar.ZONE_OFFSET].toFloat()
                    val timeZone = (zoneOffset / 60.0 / 60.0 / 1000.0).toFloat()
                    if (timeZoneBean.timeMin != (-timeZone * 60).toInt()) {
                        saveTimeZone(devId)
                    } else {
                        listener?.onSuccess(deviceModel)
                    }
                } else {
                    listener?.onSuccess(deviceModel)
                }
            }

            override fun onFailed(id: String?, m1: Int, msg: String?, errId: Int) {
                listener?.onSuccess(deviceModel)
            }
        })
        info.jsonName = "System.TimeZone"
        info.chnId = -1
        val manager =
            DeviceManager.getInstance().getDevConfigManager(devId)
        manager.getDevConfig(info)
    }

    /**
     * Pushes the phone's offset to the device. Success and failure both continue to channelCount.
     */
    private fun saveTimeZone(devId: String) {
        val calendar = Calendar.getInstance(Locale.getDefault())
        // ZONE_OFFSET is the raw offset in milliseconds and leaves out daylight saving, which
        // Calendar keeps separately in DST_OFFSET.
        val zoneOffset = calendar[Calendar.ZONE_OFFSET].toFloat()
        val timeZone = (zoneOffset / 60.0 / 60.0 / 1000.0).toFloat()
        // Worked value: an offset of 28,800,000 ms gives 8.0 hours, which is sent as -480 minutes.
        // The sign is reversed from the usual east-positive form.
        DeviceManager.getInstance().syncDevTimeZone(
            devId,
            (-timeZone * 60).toInt(),
            object : DeviceManager.OnDevManagerListener<Any> {
                override fun onSuccess(id: String, m1: Int, m2: Any?) {
                    channelCount(devId)
                }

                override fun onFailed(id: String, m1: Int, m2: String, errId: Int) {
                    channelCount(devId)
                }
            })
    }

    /**
     * The last step of the chain. Both branches end in onSuccess, so reaching this step always
     * reports success.
     */
    private fun channelCount(devId: String) {
        DeviceManager.getInstance().getChannelInfo(
            devId,
            object : DeviceManager.OnDevManagerListener<SDK_ChannelNameConfigAll> {
                override fun onSuccess(id: String, m1: Int, msg: SDK_ChannelNameConfigAll?) {
                    // With a null result, the model keeps whatever channelCount it already had.
                    if (msg != null) {
                        deviceModel.cameraInfo.channelCount = msg.nChnCount
                    }
                    listener?.onSuccess(deviceModel)
                }

                override fun onFailed(id: String, m1: Int, m2: String, errId: Int) {
                    // Falls back to the SDK's cached count. A positive count is written both into
                    // the SDK device info's channel config and into deviceModel. Zero or less
                    // leaves both unchanged, but onSuccess is still called.
                    val count = FunSDK.GetDevChannelCount(devId)
                    if (count > 0) {
                        val sdkDevInfo = DevDataCenter.getInstance().getDevInfo(devId)
                        sdkDevInfo.sdbDevInfo?.let {
                            val channel = SDK_ChannelNameConfigAll()
                            channel.nChnCount = count
                            it.channel = channel
                        }
                        deviceModel.cameraInfo.channelCount = count
                    }
                    listener?.onSuccess(deviceModel)
                }
            })
    }

    fun initAccountManager() {
        LocalAccountManager.getInstance().init()
    }

    /**
     * Opens CameraMonitorActivity with the model in the "devInfo" extra. This overload does not
     * touch the stored listener or start the login chain. The cast requires DeviceModel to be
     * Serializable.
     */
    fun cameraPrepare(
        context:Context,
        devInfo: DeviceModel,
        launcher: ActivityResultLauncher<Intent>? = null
    ) {

        val intent = Intent(context, CameraMonitorActivity::class.java)
        intent.putExtra("devInfo", devInfo as Serializable)
        // When a launcher is given, it is used so that the caller receives the activity result.
        // Otherwise the activity starts without one.
        launcher?.launch(intent) ?: context.startActivity(intent)
    }


    /**
     * onFail receives an SDK error id for login and password-change failures, or null when the
     * device lookup or the token request fails.
     */
    interface OnPrepareListener {
        fun onSuccess(devInfo: DeviceModel)
        fun onFail(errorId: Int?)
    }

}
