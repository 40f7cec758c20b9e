/*
 * Shows the settings screen for one camera, built from the "devId" and "devInfo" intent extras,
 * and sends each row to a sub-screen, a dialog or a server request. Device SDK callbacks feed back
 * into the screen. The ability query shows or hides the working-mode row, and the report listener
 * fills in the battery percentage. The upgrade check and progress callbacks set the version row
 * text and two state fields, which the version row's click handler then reads. Renaming and
 * deleting post to the server and then broadcast sticky EventBus intents, and a "DEVICE_RESTART"
 * event closes the screen; getLayout returns the binding that initView inflates, so initView has
 * to run first or the lateinit access throws.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.content.Intent
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.fastjson.JSON
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.camera.dialog.CameraUpgradeDialog
import com.cytaza.xingfenqinxuan.databinding.ActivityCameraMoreBinding
import com.cytaza.xingfenqinxuan.dialog.CameraNameEditDialog
import com.cytaza.xingfenqinxuan.dialog.DeviceDeleteDialog
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.net.Api
import com.cytaza.xingfenqinxuan.util.SystemUtils
import com.lib.MsgContent
import com.lib.sdk.bean.ElectCapacityBean
import com.lib.sdk.bean.StringUtils
import com.lib.sdk.bean.SystemFunctionBean
import com.manager.XMFunSDKManager
import com.manager.db.DevDataCenter
import com.manager.device.DeviceManager
import com.manager.device.config.DevConfigInfo
import com.manager.device.config.DevConfigManager
import com.manager.device.config.DevReportManager
import okhttp3.internal.format
import org.greenrobot.eventbus.EventBus

/**
 * The activity passes itself as the listener both to the SDK upgrade check and to its own
 * DevReportManager, so all upgrade and report callbacks arrive in the overrides below.
 */
class SettingActivity : BaseTitleActivity(titleResId = R.string.setting), DeviceManager.OnDevUpgradeListener, DevReportManager.OnDevReportListener {

    lateinit var devId: String
    lateinit var devInfo: DeviceModel
    lateinit var tBinding: ActivityCameraMoreBinding
    /**
     * Last progress state from onDevUpgradeProgressResult; any nonzero value makes the version row
     * refuse to act, and it returns to 0 on state 10 or on an upgrade error.
     */
    private var upgradeState: Int = 0
    /**
     * Type from the latest upgrade check: 0 means up to date, and 1, 2 or 3 means an update
     * exists, which makes the version row open the upgrade dialog instead of checking again.
     */
    private var upgradeType: Int = 0
    /**
     * Nullable so that onDestroy releases it only if initView created it.
     */
    private var devReportManager: DevReportManager? = null

    override fun eventBus(action: String?) {
        super.eventBus(action)
        if (action == "DEVICE_RESTART") {
            finish()
        }
    }

    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun onDestroy() {
        // Releases the report receiver before the activity is torn down, so no more onReport calls
        // touch the binding afterwards.
        devReportManager?.release()
        super.onDestroy()
    }

    override fun initView() {
        tBinding = ActivityCameraMoreBinding.inflate(layoutInflater)
        tBinding.tvInstructions.visibility = View.VISIBLE
        // A missing extra gives null, and null.toString() yields the text "null", so devId is
        // never null but can be that literal.
        devId = intent.getStringExtra("devId").toString()
        // The cast throws if the extra is absent or is not a DeviceModel.
        devInfo = intent.getSerializableExtra("devInfo") as DeviceModel
        tBinding.tvName.text = devInfo.nickName
        tBinding.tvDevId.text = devInfo.numbers

        // Low-power devices get the battery row in place of the record-config row; each branch
        // sets both views, so exactly one of the two is visible.
        if (DevDataCenter.getInstance().isLowPowerDev(devId)) {
            tBinding.tvRecord.visibility = View.GONE
            tBinding.layBattery.visibility = View.VISIBLE
        } else {
            tBinding.tvRecord.visibility = View.VISIBLE
            tBinding.layBattery.visibility = View.GONE
        }

        // Reports received for devId arrive in onReport, which reads only the battery capacity
        // from them.
        devReportManager = DevReportManager(null, 5, this)
        devReportManager?.startReceive(devId)
        setClick()
    }

    override fun initData() {
        getSystemFunction(devId)
        // Same clear-then-check pair that the version row runs when no update is known; the result
        // comes back through onCheckUpgradeResult.
        XMFunSDKManager.getInstance().clearUpgradeFilesPath()
        DeviceManager.getInstance().checkDevUpgrade(devId, this)
    }

    private fun getSystemFunction(devId: String) {
        DeviceManager.getInstance().getDevAllAbility(devId, object : DeviceManager.OnDevManagerListener<SystemFunctionBean> {
            override fun onSuccess(
                devId: String?,
                msgId: Int,
                bean: SystemFunctionBean?,
            ) {
                if (bean != null) {
                    // The working-mode row is shown only when the device reports AovMode; a null
                    // bean or a failed query leaves the layout's default visibility.
                    if (bean.OtherFunction.AovMode) {
                        tBinding.tvWorkingMode.visibility = View.VISIBLE
                    } else {
                        tBinding.tvWorkingMode.visibility = View.GONE
                    }
                }
            }

            override fun onFailed(
                devId: String?,
                msgId: Int,
                msg: String?,
                errorId: Int,
            ) {}
        })
    }

    private fun setClick() {
        tBinding.tvCopy.setOnClickListener {
            SystemUtils.copy(this, devInfo.numbers)
        }
        tBinding.tvSetting.setOnClickListener {
            val intent = Intent(this, CameraSettingActivity::class.java)
            intent.putExtra("devId", devId)
            startActivity(intent)
        }
        tBinding.tvStorage.setOnClickListener {
            val intent = Intent(this, StorageActivity::class.java)
            intent.putExtra("devId", devId)
            startActivity(intent)
        }
        tBinding.tvRecord.setOnClickListener {
            val intent = Intent(this, RecordConfigActivity::class.java)
            intent.putExtra("devId", devId)
            startActivity(intent)
        }
        tBinding.layBattery.setOnClickListener {
            val intent = Intent(this, BatteryActivity::class.java)
            intent.putExtra("devId", devId)
            startActivity(intent)
        }
        tBinding.tvWorkingMode.setOnClickListener {
            val intent = Intent(this, AovWorkingModeActivity::class.java)
            intent.putExtra("devId", devId)
            startActivity(intent)
        }
        tBinding.tvName.setOnClickListener {
            CameraNameEditDialog(this, devInfo.nickName) { nickName ->
                scopeNetLife {
                    // Everything after await runs only if the request completes without throwing,
                    // so the label and the broadcast change only once the server has accepted the
                    // new name.
                    Post<String>(Api.EDIT_CAMERA_NAME) {
                        json(
                            "mobile" to devInfo.numbers,
                            "nickName" to nickName,
                        )
                    }.await()
                    tBinding.tvName.text = nickName
                    Toaster.show(getString(R.string.successful))
                    val intent = Intent()
                    intent.action = "CHANGE_CAMERA_NAME_SUCCESS"
                    intent.putExtra("dev_name", nickName)
                    // Posted sticky so a subscriber that registers after this screen still
                    // receives the new name.
                    EventBus.getDefault().postSticky(intent)
                }
            }.show()
        }
        tBinding.tvCameraShare.setOnClickListener {
            // Devices with assetType 2 cannot be shared, so the click stops with a toast and no
            // screen opens.
            if (devInfo.assetType == 2) {
                Toaster.show(getString(R.string.share_device_operation_not_supported))
                return@setOnClickListener
            }
            val intent = Intent(this, ShareActivity::class.java)
            intent.putExtra("devInfo", devInfo)
            startActivity(intent)
        }
        tBinding.tvInstructions.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("type", 14)
            intent.putExtra("id", "")
            startActivity(intent)
        }
        tBinding.tvDelete.setOnClickListener {
            DeviceDeleteDialog(this, getString(R.string.delete_device_remove), DeviceDeleteDialog.OnDeleteListener {
                scopeNetLife {
                    Post<String>(Api.DELETE_CAMERA) {
                        json(
                            "mobile" to devInfo.numbers,
                        )
                    }.await()
                    // The local device entry is removed by iccid, not by devId, and only after the
                    // server delete succeeds; the screen then broadcasts and closes.
                    DevDataCenter.getInstance().removeDev(devInfo.iccid)
                    Toaster.show(getString(R.string.deleted_successfully))
                    val intent = Intent()
                    intent.action = "DEVICE_DELETE"
                    EventBus.getDefault().postSticky(intent)
                    finish()
                }
            }).show()
        }
        tBinding.tvVersion.setOnClickListener {
            // Three cases, checked in this order: while an upgrade is running (for example
            // upgradeState 1 while downloading) only a toast appears; with an update known
            // (upgradeType 2) the dialog opens and finishes this screen on its callback; otherwise
            // the device is checked again.
            if (upgradeState != 0) {
                Toaster.show(getString(R.string.upgrading))
            } else if (upgradeType != 0) {
                CameraUpgradeDialog(this, devInfo.iccid, upgradeType, devInfo.numbers) {
                    finish()
                }.show()
            } else {
                XMFunSDKManager.getInstance().clearUpgradeFilesPath()
                DeviceManager.getInstance().checkDevUpgrade(devId, this)
            }
        }
        tBinding.tvDeviceInfo.setOnClickListener {
            val intent = Intent(this, DeviceInfoActivity::class.java)
            intent.putExtra("deviceInfo", devInfo)
            startActivity(intent)
        }
    }

    private fun getSystemInfo() {
        val bean = DevConfigInfo.create(object : DevConfigManager.OnDevConfigResultListener {
            override fun onSuccess(devId: String, msgId: Int, result: Any) {}

            override fun onFailed(devId: String, msgId: Int, msg: String, errorId: Int) {}

            override fun onFunSDKResult(msg: Message, ex: MsgContent) {}
        })
        bean.setJsonName("SystemInfo")
        bean.chnId = -1
        DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(bean)
    }

    override fun onCheckUpgradeResult(type: Int, verInfo: String?, errorCode: Int) {
        // The type is stored before the when, so a value other than 0 to 3 still updates
        // upgradeType but leaves the version text as it was.
        upgradeType = type
        when (type) {
            0 -> {
                tBinding.tvVersion.text = getString(R.string.latest_version)
                tBinding.tvVersion.setTextColor(ContextCompat.getColor(this, R.color.color_999))
            }

            1, 2, 3 -> tBinding.tvVersion.text = getString(R.string.updates_available)
        }
    }

    override fun onUpgradeProgress(state: Int, progress: Int, error: Int, msg: String?) {
        hideLoading()
        // A negative error resets both state fields, so the version row becomes clickable again,
        // and initData repeats the ability query and the upgrade check.
        if (error >= 0) {
            onDevUpgradeProgressResult(state, progress)
        } else {
            upgradeType = 0
            upgradeState = 0
            Toaster.show(getString(R.string.update_fail))
            initData()
        }
    }

    private fun onDevUpgradeProgressResult(state: Int, progress: Int) {
        // The state is stored first so that clicks are blocked during the upgrade; state 10 then
        // sets it back to 0, and other unlisted states stay stored without changing the text.
        upgradeState = state
        // 1: downloading, 2: uploading, 3: upgrading, 10: upgrade finished
        when (state) {
            1 -> {
                // The localized template gets the progress as text, so progress 45 fills the
                // placeholder with "45".
                tBinding.tvVersion.text = format(
                    getString(R.string.downloading),
                    progress.toString(),
                )
            }

            2 -> {
                tBinding.tvVersion.text = format(
                    getString(R.string.uploading),
                    progress.toString(),
                )
            }

            3 -> {
                tBinding.tvVersion.text = format(
                    getString(R.string.upgrading),
                    progress,
                )
            }

            10 -> {
                tBinding.tvVersion.text = getString(R.string.upgrade_complete)
                upgradeState = 0
            }
        }
    }

    override fun onReport(devId: String?, stateType: String?, stateData: String?) {
        // Only reports that carry "Dev.ElectCapacity" touch the screen: if that object holds a
        // percent of 80, the battery row reads "80%", and any other keys are ignored.
        if (!StringUtils.isStringNULL(stateData)) {
            val jsonObject = JSON.parseObject(stateData)
            if (jsonObject.containsKey("Dev.ElectCapacity")) {
                val bean = jsonObject.getObject("Dev.ElectCapacity", ElectCapacityBean::class.java)
                tBinding.tvBattery.text = "${bean.percent}%"
            }
        }
    }
}
