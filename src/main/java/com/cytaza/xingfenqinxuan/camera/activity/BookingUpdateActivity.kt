/*
 * Lets a user book, change or cancel a firmware upgrade time for one device. It reads the current
 * appointment and device number from the launching intent, loads the firmware version from the
 * server, and offers a date-time wheel for picking a time. Every time shown passes through
 * showAppointmentTime, which also sets appointmentStatus. The action buttons call appointmentSave,
 * which posts a body chosen by that status and then reloads the appointment, so the display and
 * status are rebuilt from the server's reply.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.github.gzuliyujiang.dialog.DialogConfig
import com.github.gzuliyujiang.wheelpicker.DatimePicker
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener
import com.gyf.immersionbar.ImmersionBar
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityUpdateBookingBinding
import com.cytaza.xingfenqinxuan.dialog.CustomPopup
import com.cytaza.xingfenqinxuan.model.AppointmentInfo
import com.cytaza.xingfenqinxuan.model.CameraVersionInfo
import com.lxj.xpopup.XPopup
import timber.log.Timber
import java.text.DecimalFormat

class BookingUpdateActivity : BaseActivity<ActivityUpdateBookingBinding>(){
    var appointmentInfo:AppointmentInfo? = null
    var devNo :String = ""
    /**
     * Set only in showAppointmentTime and the cancel dialog; appointmentSave reads it to choose
     * which fields to send.
     */
    var appointmentStatus = 0   // 0表示预约成功或未选择时间 1表示创建预约 2表示保存 3表示取消预约

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 补充顶部高度
        val params = binding.layTitle.layoutParams as LinearLayout.LayoutParams
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        params.setMargins(0,statusBarHeight,0,0)
        binding.ivClose.setOnClickListener {
            finish()
        }
        // The intent must carry both appointmentInfo and devNo, or these casts throw while the
        // screen is being created.
        appointmentInfo = intent.getSerializableExtra("appointmentInfo") as AppointmentInfo
        devNo = intent.getStringExtra("devNo")!!
        // With no saved time, showAppointmentTime is not called here, so appointmentStatus stays 0
        // and the appointment button does nothing until a time is picked.
        if (!appointmentInfo?.execTime.isNullOrEmpty()){
            showAppointmentTime(appointmentInfo?.execTime!!)
        }
        getVersionInfo()
        DialogConfig.setDialogStyle(1)
        binding.layAppointmentTime.setOnClickListener {
            val picker = DatimePicker(this)
            picker.wheelLayout.setDateMode(2)
            picker.wheelLayout.setTimeMode(0)
            picker.wheelLayout.setDateLabel("年", "月", "日")
            picker.wheelLayout.setTimeLabel("时", "分", "秒")
            picker.setTitle("预约时间")
            picker.setOnDatimePickedListener(object : OnDatimePickedListener {
                override fun onDatimePicked(
                    year: Int,
                    month: Int,
                    day: Int,
                    hour: Int,
                    minute: Int,
                    second: Int)
                {
                    Timber.e("year:$year month:$month day:$day hour:$hour minute:$minute second:$second")
                    // Each part after the year is padded to two digits; for example, month 3 and
                    // minute 7 become "03" and "07", giving the pattern year-MM-dd HH:mm:ss.
                    val ss = "$year-"+DecimalFormat("00").format(month)+"-"+DecimalFormat("00").format(day)+" "+ DecimalFormat("00").format(hour)+":"+ DecimalFormat("00").format(minute)+":"+ DecimalFormat("00").format(second)
                    // Picking a time only updates the display and status; nothing is sent until
                    // tvAppointment is tapped.
                    showAppointmentTime(ss)
                }
            })
            picker.show()
        }
        binding.tvAppointment.setOnClickListener {
            // Status 0 means either no time was chosen or the chosen time equals the saved one, so
            // there is nothing to submit.
            if (appointmentStatus!=0){
                appointmentSave()
            }
        }
        binding.tvCancelAppointment.setOnClickListener {
            val building = XPopup.Builder(this)
            building.asCustom(CustomPopup(this,"是否需要取消本次固件升级", {
                // The status is set before saving, so the request clears execTime for the existing
                // id.
                appointmentStatus = 3
                appointmentSave()
            })).show()
        }
    }

    /**
     * 展示预约时间
     */
    fun showAppointmentTime(time:String){
        if (time.isNotEmpty()){
            binding.tvTime.text = time
            binding.tvTime.setTextColor(0xFF333333.toInt())
            binding.tvChangeTime.visibility = View.VISIBLE
            binding.layAppointmentTime.shapeDrawableBuilder.setSolidColor(0xFFF7F7F7.toInt()).intoBackground()
        }else{
            binding.tvTime.text = "请选择固件升级时间"
            binding.tvTime.setTextColor(0xFF2C96FF.toInt())
            binding.tvChangeTime.visibility = View.GONE
            binding.layAppointmentTime.shapeDrawableBuilder.setSolidColor(0xFFEDF6FF.toInt()).intoBackground()

        }

        // 判断按钮显示
        if (appointmentInfo?.execTime.isNullOrEmpty() == false && appointmentInfo?.execTime != time){
            appointmentStatus = 2
            binding.tvAppointment.text = "保存"
            binding.tvAppointment.shapeDrawableBuilder.setSolidColor(0xFF3478F5.toInt()).intoBackground()
            binding.tvCancelAppointment.visibility = View.VISIBLE
        }else if (appointmentInfo?.execTime.isNullOrEmpty() == false && appointmentInfo?.execTime == time){
            appointmentStatus = 0
            binding.tvAppointment.text = "预约成功"
            binding.tvAppointment.shapeDrawableBuilder.setSolidColor(0xFF8BB2F9.toInt()).intoBackground()
            binding.tvCancelAppointment.visibility = View.VISIBLE
        } else{
            binding.tvAppointment.text = "立即预约"
            binding.tvCancelAppointment.visibility = View.GONE
            if (time.isNotEmpty()){
                appointmentStatus = 1
                binding.tvAppointment.shapeDrawableBuilder.setSolidColor(0xFF3478F5.toInt()).intoBackground()
            }else{
                appointmentStatus = 0
                binding.tvAppointment.shapeDrawableBuilder.setSolidColor(0xFF8BB2F9.toInt()).intoBackground()
            }

        }
    }

    /**
     * 保存预约升级
     */
    private fun appointmentSave(){
        // The value sent is whatever tvTime currently shows, which is always a picked or saved
        // time when the status is 1 or 2.
        val time = binding.tvTime.text.toString()
        scopeNetLife {
            Post<String>("new/iot/opvSaveOrUpdate"){
                // Both callers guarantee a non-zero status, so one of these bodies is always set;
                // only updates (2) and cancels (3) carry the existing id.
                if (appointmentStatus == 1){
                    json("deviceNo" to devNo,
                        "execTime" to time)
                }else if (appointmentStatus == 2){
                    json("deviceNo" to devNo,
                        "execTime" to time,
                        "id" to appointmentInfo?.id)
                }else if (appointmentStatus == 3){
                    json("deviceNo" to devNo,
                        "execTime" to "",
                        "id" to appointmentInfo?.id)
                }
            }.await()
            // Runs only after the post completes, so the reload reflects the change that was just
            // saved.
            getAppointmentInfo()
        }
    }

    /**
     * 获取预约升级信息
     */
    private fun getAppointmentInfo(){
        scopeNetLife {
            // Replacing appointmentInfo makes the saved time equal to the shown one, so after a
            // save the status becomes 0. After a cancel, execTime is empty and the placeholder
            // returns.
            appointmentInfo = Post<AppointmentInfo>("new/iot/opvInfo/$devNo").await()
            val ss = appointmentInfo?.execTime
            showAppointmentTime(if (ss.isNullOrEmpty()) "" else ss)
        }
    }

    /**
     * 获取固件版本信息
     */
    private fun getVersionInfo(){
        scopeNetLife {
            // Fetched once when the screen is created; saving an appointment does not refresh it.
            val cameraVersionInfo = Post<CameraVersionInfo>("new/iot/opvVersionInfo/$devNo").await()
            binding.tvVersionCode.text = "版本号：${cameraVersionInfo.version}"
            binding.tvVersionInfo.text = "更新说明：${cameraVersionInfo.versionInfo}"
        }
    }
}
