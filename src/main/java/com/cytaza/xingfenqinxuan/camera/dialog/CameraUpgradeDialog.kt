/*
 * Shows a device's firmware version and scheduled-upgrade details, both fetched by device number,
 * and runs a firmware upgrade through DeviceManager. The full constructor starts both requests,
 * hides the progress section and wires two buttons. The upgrade button either starts the upgrade
 * or, once upgradeStatus is non-zero, posts a sticky restart intent and calls the listener.
 * Progress callbacks store the stage in upgradeStatus and hand it to onDevUpgradeProgressResult,
 * which maps stage codes 1, 3 and 10 onto the progress views.
 */
package com.cytaza.xingfenqinxuan.camera.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.camera.activity.BookingUpdateActivity
import com.cytaza.xingfenqinxuan.databinding.DialogCameraUpdateBinding
import com.cytaza.xingfenqinxuan.model.AppointmentInfo
import com.cytaza.xingfenqinxuan.model.CameraVersionInfo
import com.cytaza.xingfenqinxuan.util.ProgressDialogUtils
import com.manager.device.DeviceManager
import org.greenrobot.eventbus.EventBus

class CameraUpgradeDialog : AlertDialog {
    /**
     * Inflated in the primary constructor and set as the dialog's view, so every later method
     * reaches its views through it.
     */
    var binding: DialogCameraUpdateBinding

    //升级进行时状态，0表示未进行升级，非0表示正在升级中的升级状态
    var upgradeStatus = 0

    //预约信息，execTime 非空表示已预约，反之则未预约
    var appointmentInfo: AppointmentInfo? = null

    /**
     * Used on its own, this only builds the view: no requests are made and no click listeners are
     * attached.
     */
    constructor(context: Context) : super(context) {
        binding = DialogCameraUpdateBinding.inflate(
            layoutInflater
        )
        setView(binding!!.root)
    }

    /**
     * Delegates to the primary constructor first so binding exists before the requests and
     * listeners use it; the two requests run independently and may finish in either order.
     */
    constructor(
        context: Context,
        devId: String,
        upgradeType: Int,
        devNo: String,
        onUpgradeCompleteListener: OnUpgradeCompleteListener
    ) : this(context) {
        getVersionInfo(devNo) // 获取版本升级信息
        getAppointmentInfo(devNo)// 获取预约升级信息

        // The progress section stays hidden until the first callback with a non-negative error
        // arrives.
        binding!!.layUpdate.visibility = View.GONE

        // 查看预约
        binding!!.tvAppointment.setOnClickListener {
            val intent = Intent(context, BookingUpdateActivity::class.java)
            // appointmentInfo is whatever the request has stored by click time, so it can still be
            // null if the request has not finished.
            intent.putExtra("appointmentInfo", appointmentInfo)
            intent.putExtra("devNo", devNo)
            context.startActivity(intent)
            dismiss()
        }

        //开始升级
        binding!!.tvUpdate.setOnClickListener {
            // upgradeStatus becomes non-zero with any successful progress callback, but the button
            // row is hidden during the upgrade. It reappears only at stage 10, with status 10, or
            // on failure, which resets the status to 0, so this branch is reached after
            // completion.
            if (upgradeStatus != 0) { //升级完成的状态，点击后重启设备
                val intent = Intent()
                intent.action = "DEVICE_RESTART"
                // Posted sticky so a subscriber that registers after this dialog is gone still
                // receives it.
                EventBus.getDefault().postSticky(intent)
                onUpgradeCompleteListener.complete()
                dismiss()
            } else { // 未开始升级
                // Blocks dismissing the dialog while the upgrade runs.
                setCancelable(false)
                ProgressDialogUtils.showProgressDialog(context)
                DeviceManager.getInstance().startDevUpgrade(
                    devId,
                    upgradeType,
                    object : DeviceManager.OnDevUpgradeListener {
                        override fun onCheckUpgradeResult(
                            type: Int,
                            verInfo: String?,
                            errorCode: Int
                        ) {
                            //do nothing;
                        }

                        override fun onUpgradeProgress(
                            state: Int,
                            progress: Int,
                            error: Int,
                            msg: String?
                        ) {
                            // Both drawables are reset on every callback, so the red failure
                            // drawable from an earlier attempt is replaced when a retry reports
                            // progress.
                            ProgressDialogUtils.hideProgressDialog()
                            binding!!.progressDownload.progressDrawable =
                                context.getDrawable(R.drawable.progressbar_update)
                            binding!!.progressUpgrade.progressDrawable =
                                context.getDrawable(R.drawable.progressbar_update)
                            // A negative error code is treated as failure of the current stage.
                            if (error >= 0) {
                                binding!!.layUpdate.visibility = View.VISIBLE
                                binding!!.layButton.visibility = View.GONE
                                binding!!.tvUpgradeIng.visibility = View.VISIBLE
                                binding!!.layAppointment.visibility = View.GONE
                                // Stores the raw stage code, which is what makes the next click
                                // take the restart path.
                                upgradeStatus = state
                                onDevUpgradeProgressResult(
                                    state,
                                    progress,
                                    onUpgradeCompleteListener
                                ) //升级状态变化处理
                            } else { //升级失败，
                                Toaster.show(context.getString(R.string.upgrade_failed))
                                // Back to 0 so the relabelled button starts a new upgrade instead
                                // of restarting the device.
                                upgradeStatus = 0
                                binding!!.tvUpgradeIng.visibility = View.GONE
                                binding!!.layButton.visibility = View.VISIBLE
                                binding!!.tvAppointment.visibility = View.GONE
                                binding!!.tvUpdate.text = "重新升级"
                                // Only stage 1 counts as a download failure; any other stage is
                                // shown as an upgrade failure. The bar is set to 5, the same
                                // offset used as the zero point for progress.
                                if (state == 1) { //下载阶段
                                    binding!!.tvDownloadStatus.text = "下载失败"
                                    binding!!.tvDownloadProgress.visibility = View.GONE
                                    binding!!.progressDownload.progressDrawable =
                                        context.getDrawable(R.drawable.progressbar_update_fail)
                                    binding!!.progressDownload.progress = 5
                                } else { //升级阶段
                                    binding!!.tvUpgradeStatus.text = "升级失败"
                                    binding!!.tvUpgradeProgress.visibility = View.GONE
                                    binding!!.progressUpgrade.progressDrawable =
                                        context.getDrawable(R.drawable.progressbar_update_fail)
                                    binding!!.progressUpgrade.progress = 5
                                }
                            }
                        }
                    })
            }
        }
    }

    //监听升级进度变化
    private fun onDevUpgradeProgressResult(
        state: Int,
        progress: Int,
        onUpgradeCompleteListener: OnUpgradeCompleteListener
    ) {
        // Stages other than 1, 3 and 10 change no views, though the caller has already stored them
        // in upgradeStatus.
        when (state) {
            1 -> { // 正在下载
                binding!!.tvDownloadStatus.text = "正在下载"
                binding!!.tvDownloadProgress.text = "$progress%"
                // Progress is offset by 5, so 0% shows the bar at 5 and 40% at 45.
                binding!!.progressDownload.progress = progress + 5
            }

            3 -> { // 下载完成--阶段3正在升级
                binding!!.tvDownloadStatus.text = "下载完成"
                binding!!.tvUpgradeStatus.text = "正在升级"
                binding!!.tvUpgradeProgress.text = "$progress%"
                binding!!.progressUpgrade.progress = progress + 5
            }

            // Brings back the button row labelled as finished; because upgradeStatus is now 10,
            // the next click restarts the device.
            10 -> { // 升级完成
                Toaster.show(context.getText(R.string.upgrade_complete))
                binding!!.layUpdate.visibility = View.GONE
                binding!!.tvUpgradeSuccess.visibility = View.VISIBLE
                binding!!.tvUpdate.text = "完成"
                binding!!.tvUpgradeIng.visibility = View.GONE
                binding!!.layButton.visibility = View.VISIBLE
                binding!!.tvAppointment.visibility = View.GONE
            }
        }
    }

    /* 获取版本信息 */
    @SuppressLint("SetTextI18n")
    private fun getVersionInfo(devNo: String) {
        // The request is tied to the lifecycle of the dialog's root view, so it is cancelled if
        // that view goes away first.
        binding.root.scopeNetLife {
            val version = Post<CameraVersionInfo>("new/iot/opvVersionInfo/${devNo}").await()
            binding!!.tvVersionCode.text = "版本号：" + version.version
            binding!!.tvVersionInfo.text = version.versionInfo
        }
    }

    /* 获取预约升级信息 */
    @SuppressLint("SetTextI18n")
    private fun getAppointmentInfo(devNo: String) {
        binding.root.scopeNetLife {
            appointmentInfo = Post<AppointmentInfo>("new/iot/opvInfo/${devNo}").await()
            // A null or empty execTime counts as no appointment.
            if (!appointmentInfo?.execTime.isNullOrEmpty()) {
                // 有预约升级信息
                binding!!.tvAppointment.text = "查看预约"
                binding!!.layAppointment.visibility = View.VISIBLE
                binding!!.tvAppointmentTime.text = "预约时间：${appointmentInfo?.execTime}"
            } else { // 无预约升级信息
                // The same button opens BookingUpdateActivity in both cases; only its label
                // differs.
                binding!!.tvAppointment.text = "预约升级"
                binding!!.layAppointment.visibility = View.GONE
            }
        }
    }

    override fun show() {
        super.show()
        // The window is adjusted after super.show() so the centring and transparent background
        // apply to the window that is now showing.
        getWindow()!!.setGravity(Gravity.CENTER)
        //设置去除背景 黑->透明
        getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * A fun interface, so callers can pass a lambda; complete() is called only on the restart path
     * after a finished upgrade.
     */
    fun interface OnUpgradeCompleteListener {
        /*
         * 完成之后使用
         * */
        fun complete()
    }
}
