/*
 * Shows the details of one camera passed in through the intent, and offers copy, upgrade, package,
 * restart and factory-reset actions. initView creates the binding that getLayout returns, and
 * initData reads the DeviceModel extra and routes every clickable view to onClick. onResume fills
 * the views straight from that model on the first showing; after any stop it first reloads the
 * model from the server. Either way it then runs setData, getAiPackage, checkUpdate and
 * getDevInfo, and these leave the upgrade type and package URLs in fields for onClick. Restart and
 * reset report success by posting a sticky DEVICE_RESTART intent on EventBus and closing the
 * screen.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.fastjson.JSONObject
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.camera.dialog.CameraUpgradeDialog
import com.cytaza.xingfenqinxuan.databinding.ActivityDeviceInfoBinding
import com.cytaza.xingfenqinxuan.dialog.CustomPopup
import com.cytaza.xingfenqinxuan.model.DeviceCardInfo
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.net.Api
import com.cytaza.xingfenqinxuan.net.HttpUtils
import com.cytaza.xingfenqinxuan.util.SystemUtils
import com.lib.sdk.bean.HandleConfigData
import com.lxj.xpopup.XPopup
import com.manager.XMFunSDKManager
import com.manager.device.DeviceManager
import com.manager.device.config.DevConfigInfo
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class DeviceInfoActivity : BaseTitleActivity("设备信息") {
    
    /**
     * Created in initView. Because getLayout returns this lateinit property, calling getLayout
     * before initView throws UninitializedPropertyAccessException.
     */
    lateinit var tBinding: ActivityDeviceInfoBinding

    /**
     * Set in onStop and never cleared, so after the first stop every later onResume goes through
     * getDevDate.
     */
    private var isActivityStop = false //标记当前的activity是否已经stop

    /**
     * Starts as the intent extra, and getDevDate replaces it with the server's first entry.
     * Several callers apply !! to its numbers or iccid, so a null model or field throws at those
     * points.
     */
    var deviceInfo: DeviceModel? = null

    /**
     * Holds the last type from onCheckUpgradeResult. onClick only tests it for 0, so it stays 0
     * until the callback arrives, and a tap before then shows the up-to-date toast.
     */
    private var upgradeType = 0;
    private var cloudStorageUrl = ""
    /**
     * Filled by getAiPackage from entries with specType 3 and 4. They stay empty until then, and
     * onClick passes them on unchanged.
     */
    private var elderlyCareUrl = ""
    private var outdoorSecurityUrl = ""

    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityDeviceInfoBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The nullable cast turns a missing extra into null. An extra of another type throws
        // ClassCastException instead.
        deviceInfo = intent.getSerializableExtra("deviceInfo") as DeviceModel?

        tBinding.tvPackageRecharge.setOnClickListener(this)
        tBinding.tvDeviceIdCopy.setOnClickListener(this)
        tBinding.tvDeviceNoCopy.setOnClickListener(this)
        tBinding.tvImeiCopy.setOnClickListener(this)
        tBinding.tvIccidCopy.setOnClickListener(this)
        tBinding.tvVersionUpdate.setOnClickListener(this)
        tBinding.layCloudStorage.setOnClickListener(this)
        tBinding.layElderlyCare.setOnClickListener(this)
        tBinding.layOutdoorSecurity.setOnClickListener(this)
        tBinding.tvRestart.setOnClickListener(this)
        tBinding.tvRestoreFactory.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // For example, the first resume after launch takes the else branch and uses the intent's
        // model. Returning from WebViewActivity, after onStop has run, refetches the model before
        // filling the views.
        if (isActivityStop) { //页面stop过则重新获取设备信息
            getDevDate()
        } else {
            setData()
            getAiPackage()
            checkUpdate()
            getDevInfo();
        }
    }

    override fun onStop() {
        super.onStop()
        isActivityStop = true
    }

    /**
     * 更新设备信息
     */
    private fun getDevDate() {
        scopeNetLife {
            // Sends the current numbers as "mobile" and keeps only the first result.
            val asList = Post<List<DeviceModel>>(Api.DEVICE_LIST) {
                json(
                    "mobile" to deviceInfo?.numbers,
                )
            }.await()
            hideLoading()
            // An empty list leaves the old model and views as they were, with no toast.
            if (asList.isNotEmpty()) {
                asList[0].let {
                    this@DeviceInfoActivity.deviceInfo = it;
                    Timber.e("refresh devInfo=${deviceInfo}")
                    // The four loaders run again in the same order as in onResume, now against the
                    // refreshed model.
                    setData()
                    getAiPackage()
                    checkUpdate()
                    getDevInfo();
                }
            }
        }.catch {
            hideLoading()
            Toaster.show("获取设备信息失败")
            handleError(it)
        }
    }

    private fun setData() {
        tBinding.tvDeviceId.setText(deviceInfo?.iccid)
        tBinding.tvDeviceNo.setText(deviceInfo?.numbers)
        // A null cameraType falls to the else branch. Note that getDevInfo runs later and can make
        // the IMEI and ICCID rows visible again, even for type 4.
        when (deviceInfo?.cameraType) {
            4 -> { //WiFi摄像头
                tBinding.layPackage.visibility = View.GONE
                tBinding.layImei.visibility = View.GONE
                tBinding.layIccid.visibility = View.GONE
                tBinding.tvDeviceType.setText("WiFi摄像头")
            }

            else -> {
                tBinding.layPackage.visibility = View.VISIBLE
                // msgType 1 shows the no-package block and leaves tvPackageTime untouched. Any
                // other value hides that block and shows the expiry. For example, cameraType 2
                // with msgType 0 gives "智能双目摄像头B10" and "<lastPackageEndTime>到期".
                if (deviceInfo?.msgType == 1) {
                    tBinding.layNoPackage.visibility = View.VISIBLE
                } else {
                    tBinding.layNoPackage.visibility = View.GONE
                    tBinding.tvPackageTime.setText("${deviceInfo?.lastPackageEndTime}到期")
                }
                // Types other than 1–3 leave tvDeviceType with whatever text it already had.
                when (deviceInfo?.cameraType) {
                    1 -> {
                        tBinding.tvDeviceType.setText("智能云台摄像头A10")
                    }

                    2 -> {
                        tBinding.tvDeviceType.setText("智能双目摄像头B10")
                    }

                    3 -> {
                        tBinding.tvDeviceType.setText("太阳能摄像头")
                    }
                }
            }
        }

    }

    private fun getDevInfo() {
        scopeNetLife {
            // The path embeds numbers through string interpolation, so a null value becomes the
            // text "null" in the URL.
            val s = Post<DeviceCardInfo>("new/iot/cameraInfo/${deviceInfo?.numbers}").await()
            if (s.imei.length > 0) {
                tBinding.tvImei.setText(s.imei)
                tBinding.layImei.visibility = View.VISIBLE
            } else {
                tBinding.layImei.visibility = View.GONE
            }
            if (s.sonCardList.isNotEmpty()) {
                var sonCardYysType = ""
                // Only the first son card is shown. Operator types 1–3 add a suffix and any other
                // value adds none; for example, type 2 gives "iccid(移动):".
                when (s.sonCardList[0].sonCardYysType) {
                    1 -> sonCardYysType = "(电信)"
                    2 -> sonCardYysType = "(移动)"
                    3 -> sonCardYysType = "(联通)"
                }
                tBinding.tvIccidType.setText("iccid${sonCardYysType}:")
                tBinding.tvIccid.setText(s.sonCardList[0].sonCardIccid)
                tBinding.layIccid.visibility = View.VISIBLE
            } else {
                tBinding.layIccid.visibility = View.GONE
            }
        }
    }

    /**
     * 获取ai入口包
     */
    private fun getAiPackage() {
        scopeNetLife {
            val list = HttpUtils.getAIPackageEntrance(deviceInfo?.numbers!!)
            if (list.isNotEmpty()) {
                // Entries with specType 3 and 4 set a URL and show their row, while 5 only sets
                // text and other types are ignored. With duplicate types, the later entry's URL
                // wins. Expiry text is written only when effectType is 1, except that type 5
                // otherwise shows the open-service label.
                for (modle in list) {
                    when (modle.specType) {
                        3 -> { //养老看护
                            elderlyCareUrl = modle.url
                            if (modle.effectType == 1) {
                                tBinding.tvElderlyCare.text = "${modle.packageLastEndTime}到期"
                            }
                            tBinding.layElderlyCare.visibility = View.VISIBLE
                        }

                        4 -> { //户外安防
                            outdoorSecurityUrl = modle.url
                            if (modle.effectType == 1) {
                                tBinding.tvOutdoorSecurity.text = "${modle.packageLastEndTime}到期"
                            }
                            tBinding.layOutdoorSecurity.visibility = View.VISIBLE
                        }

                        5 -> { //云存储
                            cloudStorageUrl = modle.url
                            if (modle.effectType == 1) {
                                tBinding.tvCloudStorage.text = "${modle.packageLastEndTime}到期"
                            } else {
                                tBinding.tvCloudStorage.text = "开通服务"
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 检查版本更新
     */
    private fun checkUpdate() {
        // The upgrade files path is cleared before the check starts. The result arrives later
        // through the listener, not as a return value.
        XMFunSDKManager.getInstance().clearUpgradeFilesPath()
        DeviceManager.getInstance().checkDevUpgrade(
            deviceInfo?.iccid,
            object : DeviceManager.OnDevUpgradeListener {
                override fun onCheckUpgradeResult(type: Int, verInfo: String?, errorId: Int) {
                    upgradeType = type
                    Timber.e("type = $type")
                    // Types outside 0–3 are still stored in upgradeType without changing the
                    // label. onClick then treats them like an available update.
                    when (type) {
                        0 -> {
                            tBinding.tvVersionUpdate.setText(getString(R.string.latest_version))
                            tBinding.tvVersionUpdate.setTextColor(
                                ContextCompat.getColor(
                                    this@DeviceInfoActivity, R.color.color_999
                                )
                            )
                        }

                        1, 2, 3 -> {
                            tBinding.tvVersionUpdate.setText(getString(R.string.updates_available))
                        }
                    }
                }

                // Progress is ignored on this screen; CameraUpgradeDialog receives the type and
                // runs the upgrade itself.
                override fun onUpgradeProgress(
                    state: Int, progress: Int, errorId: Int, msg: String?
                ) {
                }
            })
    }

    override fun onClick(v: View?) {
        if (v === tBinding.tvPackageRecharge) {
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                // Opens the recharge page with page type 13 and the device numbers as its id.
                putExtra("type", 13)
                putExtra("id", deviceInfo?.numbers)
            })
        } else if (v === tBinding.tvDeviceIdCopy) {
            // The ID and number copies read the model, which throws if the field is null. The IMEI
            // and ICCID copies read the shown text, which holds whatever the layout had until
            // getDevInfo fills it.
            SystemUtils.copy(this, deviceInfo?.iccid!!)
        } else if (v === tBinding.tvDeviceNoCopy) {
            SystemUtils.copy(this, deviceInfo?.numbers!!)
        } else if (v === tBinding.tvImeiCopy) {
            SystemUtils.copy(this, tBinding.tvImei.text.toString())
        } else if (v === tBinding.tvIccidCopy) {
            SystemUtils.copy(this, tBinding.tvIccid.text.toString())
        } else if (v === tBinding.tvVersionUpdate) {
            if (upgradeType == 0) {
                Toaster.show("已是最新版本")
            } else {
                // When the dialog reports completion, this screen finishes.
                CameraUpgradeDialog(
                    this, deviceInfo?.iccid!!, upgradeType, deviceInfo?.numbers!!,
                    CameraUpgradeDialog.OnUpgradeCompleteListener { finish() }).show()
            }
        } else if (v === tBinding.layCloudStorage) {
            // Unlike the elderly-care and outdoor rows, cloud storage decides its target at tap
            // time rather than from a stored URL.
            cloud()
        } else if (v === tBinding.layElderlyCare) {
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                putExtra("url", elderlyCareUrl)
            })
        } else if (v === tBinding.layOutdoorSecurity) {
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                putExtra("url", outdoorSecurityUrl)
            })
        } else if (v === tBinding.tvRestart) {
            // Restart and factory reset both require confirmation, and only the popup's right-hand
            // button runs the action.
            XPopup.Builder(this)
                .asCustom(CustomPopup(
                    this,
                    getString(R.string.sure_restart),
                    CustomPopup.OnRightClickListener {
                        rebootDev() //重启设备
                    }
                ))
                .show()
        } else if (v === tBinding.tvRestoreFactory) {
            XPopup.Builder(this)
                .asCustom(CustomPopup(
                    this,
                    "确定将所有参数恢复至出厂默认设置吗？",
                    CustomPopup.OnRightClickListener {
                        restoreFactory() //恢复出厂设置
                    }
                ))
                .show()
        }
    }

    private fun cloud() {
        scopeNetLife {
            // The package list is fetched again so the choice uses the current state. With no
            // specType 5 entry it shows a toast; an active entry (effectType 1) opens cloud
            // playback; otherwise it opens the entry's URL.
            val list = HttpUtils.getAIPackageEntrance(deviceInfo?.numbers!!)
            val find = list.find { it.specType == 5 }
            if (find == null) {
                Toaster.show("云存储不可用")
            } else if (find.effectType == 1) {
                startActivity(Intent(this@DeviceInfoActivity, CameraPlaybackActivity::class.java).apply {
                    putExtra("devId", deviceInfo?.iccid)
                    putExtra("devInfo", deviceInfo)
                    putExtra("recordType", 2) //云端视频
                })
            } else {
                startActivity(Intent(this@DeviceInfoActivity, WebViewActivity::class.java).apply {
                    putExtra("url", find.url)
                })
            }
        }
    }


    /**
     * 重启设备
     */
    private fun rebootDev() {
        showLoading()
        // The listener is attached to the command before sending, so the result can come back
        // through it. Success posts a sticky intent, which lets subscribers that register later
        // still receive it, and then closes the screen.
        val info = DevConfigInfo.create(object : DeviceManager.OnDevManagerListener<Any?> {
            override fun onSuccess(sEventID: String, nType: Int, data: Any?) {
                hideLoading()
                val mainIntent = Intent()
                mainIntent.setAction("DEVICE_RESTART")
                EventBus.getDefault().postSticky(mainIntent)
                finish()
            }

            override fun onFailed(sEventID: String, nType: Int, msg: String, errId: Int) {
                hideLoading()
                Toaster.show(getResources().getText(R.string.failed))
            }
        })
        val jobj = JSONObject()
        // The Reboot action is wrapped by HandleConfigData.getSendData under the OPMachine name
        // before it is set as the command data.
        jobj.put("Action", "Reboot") // 重启
        info.setJsonName("OPMachine")
        val sendData = HandleConfigData.getSendData("OPMachine", "0x01", jobj)
        info.setJsonData(sendData)
        info.setCmdId(1450)
        info.setChnId(-1)

        // The command goes through the config manager for this device's iccid.
        DeviceManager.getInstance().getDevConfigManager(deviceInfo?.iccid).setDevCmd(info)

    }

    /**
     * 恢复出厂设置
     */
    private fun restoreFactory() {
        showLoading()
        DeviceManager.getInstance()
            .resetDevConfig(deviceInfo?.iccid, object : DeviceManager.OnDevManagerListener<Any> {
                override fun onSuccess(sEventID: String, nType: Int, data: Any?) {
                    hideLoading()
                    Toaster.show("操作成功")
                    val mainIntent = Intent()
                    mainIntent.setAction("DEVICE_RESTART")
                    EventBus.getDefault().postSticky(mainIntent)
                    finish()
                }

                override fun onFailed(sEventID: String, nType: Int, msg: String, errId: Int) {
                    hideLoading()
                    // Error -11401 gets the same toast, sticky intent and finish as onSuccess.
                    // Every other error keeps the screen open and asks the user to retry.
                    if (errId == -11401) { //该错误码同样按成功处理
                        Toaster.show("操作成功")
                        val mainIntent = Intent()
                        mainIntent.setAction("DEVICE_RESTART")
                        EventBus.getDefault().postSticky(mainIntent)
                        finish()
                    } else {
                        Toaster.show("操作失败，请重试")
                    }
                }
            })
    }


}
