/*
 * Settings screen for one camera device: it reads a DeviceModel and an optional camera model from
 * the launching Intent, fills the name and id rows, and wires the row clicks. Those clicks open
 * sub-settings, share the device, or rename and delete it through network posts. The version row
 * runs a firmware flow through the SDK upgrade manager: initData checks for an update, a tap while
 * isUpdate is true starts the upgrade, and the status is then queried once per second until a
 * stopping status arrives. isUpdate and the tvVersion click listener are the state shared between
 * these steps; the listener is removed while an upgrade runs and set again by versionClick on the
 * failure paths.
 */
package com.cytaza.xingfenqinxuan.camerashiyun

import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.pelvatix.library_core.ZtAppSdk
import com.pelvatix.library_core.callback.IDeviceUpdateInfoCallback
import com.pelvatix.library_core.callback.IDeviceUpdateStatusCallback
import com.pelvatix.library_core.callback.IResultCallback
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes
import com.pelvatix.library_core.platform.bean.response.GetDeviceSoftInfoRes
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.activity.WebViewActivity
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.camera.activity.ShareActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityCameraMoreBinding
import com.cytaza.xingfenqinxuan.dialog.CameraNameEditDialog
import com.cytaza.xingfenqinxuan.dialog.DeviceDeleteDialog
import com.cytaza.xingfenqinxuan.model.DeviceModel
import com.cytaza.xingfenqinxuan.net.Api
import com.cytaza.xingfenqinxuan.util.SystemUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import org.greenrobot.eventbus.EventBus

class ShiYunSettingActivity : BaseTitleActivity(null, R.string.setting) {

    /**
     * getLayout returns this field, so initView must have inflated it before getLayout is used;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityCameraMoreBinding
    override fun getLayout(): ViewBinding {
        return mBinding
    }


    var devInfo: DeviceModel? = null
    /**
     * True only while the last check reported isUpdate == 1; a version tap then starts the upgrade
     * instead of checking again, and status 5 clears it.
     */
    private var isUpdate: Boolean = false
    override fun initView() {
        mBinding = ActivityCameraMoreBinding.inflate(layoutInflater)
        mBinding.tvIntelligentDetection.visibility = View.VISIBLE
        mBinding.tvRecord.visibility = View.GONE
        mBinding.layBattery.visibility = View.GONE


        // The cast is to a non-null type, so a missing "devInfo" extra throws here; the camera
        // model cast is nullable, so without it the SDK calls below receive a null uid.
        devInfo = intent.getSerializableExtra("devInfo") as DeviceModel
        cameraModel =
            intent.getSerializableExtra("INTENT_KEY_CAMERA_MODE") as GetDeviceListRes.CameraModel?


        mBinding.tvName.text = devInfo?.nickName
        mBinding.tvDevId.text = devInfo?.numbers

        // The version listener is set in its own method because the upgrade flow removes it and
        // sets it again later.
        click()
        versionClick()
    }

    override fun initData() {
        getDeviceUpdate()
    }

    override fun eventBus(action: String?) {
        super.eventBus(action)
        // A restart event from elsewhere closes this screen.
        if (action == "DEVICE_RESTART") {
            finish()
        }
    }

    private fun click() {
        mBinding.tvCopy.setOnClickListener {
            // devInfo is asserted non-null; initView's cast guarantees that once it has run.
            SystemUtils.copy(this, devInfo!!.numbers)
        }

        mBinding.tvSetting.setOnClickListener {
            val intent = Intent(this, BasicSettingActivity::class.java)
            // cameraModel is passed on as it is and may be null.
            intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel as Serializable?)
            startActivity(intent)
        }

        mBinding.tvIntelligentDetection.setOnClickListener {
            val intent = Intent(this, IntelligentDetectActivity::class.java)
            intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel as Serializable?)
            startActivity(intent)
        }

        mBinding.tvStorage.setOnClickListener {
            val intent = Intent(this, StorageSettingActivity::class.java)
            intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel as Serializable?)
            startActivity(intent)
        }

        //设备名称
        mBinding.tvName.setOnClickListener {
            // The rename result is posted with the device number; the label and toast change only
            // after await returns, so if the request throws, the old name stays shown.
            val nickName = devInfo!!.nickName
            val closeListener =
                CameraNameEditDialog.OnCloseListener { newNickName ->
                    scopeNetLife {
                        val json: Deferred<String> = Post(Api.EDIT_CAMERA_NAME) {
                            json("mobile" to devInfo!!.numbers, "nickName" to newNickName)
                        }
                        json.await()
                        mBinding.tvName.text = newNickName
                        Toaster.show(getString(R.string.successful))
                    }
                }
            CameraNameEditDialog(this, nickName, closeListener).show()
        }

        mBinding.tvCameraShare.setOnClickListener {
            // Devices with assetType 2 cannot be shared; any other value, including a null
            // devInfo, opens ShareActivity.
            if (devInfo?.assetType == 2) {
                Toaster.show(getString(R.string.share_device_operation_not_supported))
            } else {
                val intent = Intent(this, ShareActivity::class.java)
                intent.putExtra("devInfo", devInfo as Serializable?)
                startActivity(intent)
            }
        }

        mBinding.tvInstructions.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("type", 14)
            intent.putExtra("id", "")
            startActivity(intent)
        }

        mBinding.tvDelete.setOnClickListener {
            val msg = getString(R.string.delete_device_remove)
            val onDeleteListener = DeviceDeleteDialog.OnDeleteListener {
                scopeNetLife {
                    // The delete request uses the device number and runs only after the dialog
                    // confirms.
                    val json: Deferred<String> = Post(Api.DELETE_CAMERA) {
                        json("mobile" to devInfo?.numbers)
                    }
                    json.await()
                    Toaster.show(getString(R.string.deleted_successfully))
                    val intent = Intent()
                    intent.action = "DEVICE_DELETE"
                    // A sticky post keeps the "DEVICE_DELETE" intent for subscribers that register
                    // after this screen finishes.
                    EventBus.getDefault().postSticky(intent)
                    finish()
                }
            }
            DeviceDeleteDialog(this, msg, onDeleteListener).show()
        }
    }


    /**
     * Set from the Intent in initView; its uid identifies the device in all three upgrade manager
     * calls.
     */
    private var cameraModel: GetDeviceListRes.CameraModel? = null
    private fun versionClick() {
        mBinding.tvVersion.setOnClickListener {
            if (isUpdate) {
                startUpdate()
            } else {
                getDeviceUpdate()
            }
        }
    }

    /**
     * 检查设备是否有可用更新
     */
    private fun getDeviceUpdate() {
        // This text stays until onSuccess replaces it; onError leaves it as it is.
        mBinding.tvVersion.text = "正在检查更新"
        val upgradeManager = ZtAppSdk.getInstance().upgradeManager
        upgradeManager.getDeviceSoft(cameraModel?.uid,
            object : IDeviceUpdateInfoCallback {
                override fun onSuccess(info: GetDeviceSoftInfoRes?) {
                    // Example: info null, or isUpdate 0, gives false and shows the latest-version
                    // label; only isUpdate 1 enables the upgrade tap.
                    isUpdate = info != null && info.isUpdate == 1
                    if (info != null && info.isUpdate == 1) {
                        mBinding.tvVersion.text = getString(R.string.updates_available)
                    } else {
                        mBinding.tvVersion.text = getString(R.string.latest_version)
                    }
                }

                // A failed check changes neither the label nor isUpdate.
                override fun onError(code: Int, error: String?) {}
            })
    }

    /**
     * 开始升级
     */
    private fun startUpdate() {
        // With no listener, repeated taps cannot start a second upgrade while one is in progress.
        mBinding.tvVersion.setOnClickListener(null)
        val upgradeManager = ZtAppSdk.getInstance().upgradeManager
        upgradeManager.setDeviceUpdate(cameraModel?.uid, object : IResultCallback {
            override fun onSuccess() {
                // A successful start begins status polling.
                getUpdateStatus()
            }

            override fun onError(code: Int, error: String?) {
                Toaster.show("升级失败，请稍后重试")
                mBinding.tvVersion.text = "升级失败"
                // isUpdate is still true, so the next tap retries the upgrade.
                versionClick()
            }
        })
    }

    /**
     * 升级进度
     */
    private fun getUpdateStatus() {
        val upgradeManager = ZtAppSdk.getInstance().upgradeManager
        upgradeManager.getDeviceUpdateStatus(cameraModel?.uid, object :
            IDeviceUpdateStatusCallback {
            override fun onSuccess(status: Int) {
                // Statuses 1, 2, 4 and 7 mean the upgrade is still running and schedule another
                // query one second later. Statuses 3, 5 and 6 stop polling, and only 6 sets the
                // version listener again. Any other value clears the label. Example: replies 1, 4,
                // 5 make three queries and end with the success text.
                var tip = "升级失败"
                when (status) {
                    1 -> {
                        tip = "下载中"
                        getUpdateStatus(1)
                    }
                    2 -> {
                        tip = "下载完成"
                        getUpdateStatus(1)
                    }
                    3 -> {
                        tip = "下载失败"
                        Toaster.show("下载失败")
                    }
                    4 -> {
                        tip = "升级中"
                        getUpdateStatus(1)
                    }
                    5 -> {
                        tip = "升级成功"
                        // The update has been applied, so a later tap, once a listener is set,
                        // checks again instead of upgrading.
                        isUpdate = false
                        Toaster.show("升级成功")
                    }
                    6 -> {
                        tip = "升级失败"
                        Toaster.show("升级失败")
                        versionClick()
                    }
                    7 -> {
                        tip = "等待中"
                        getUpdateStatus(1)
                    }
                    else -> {
                        tip = ""
                    }
                }
                // Set after the when, so every poll overwrites the previous status text.
                mBinding.tvVersion.text = tip
            }

            // A failed query schedules nothing, so polling stops silently with the last label
            // kept.
            override fun onError(code: Int, error: String?) {}
        })
    }

    private fun getUpdateStatus(delayTime: Int) {
        // The emitted value is unused; after delayTime seconds the status is queried again on the
        // main thread.
        Observable.just("123").delay(delayTime.toLong(), TimeUnit.SECONDS).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
            override fun onSubscribe(d: Disposable) {

            }

            // Calls the no-argument overload, which schedules this again for running statuses; the
            // two methods form the poll loop.
            override fun onNext(t: String) {
                getUpdateStatus()
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        })
    }
}
