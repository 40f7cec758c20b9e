/*
 * Shows one alarm record passed in as JSON and lets the user save its picture to the device.
 * initView parses the AlarmInfo extra, sets the title to its start time and wires a save button.
 * initData loads the alarm picture into the image view and builds the CloudImageManager for the
 * "devId" extra. The save listener reads cloudImageManager only when tapped, so initData must have
 * run before any tap.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.App
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityCameraAlarmMsgBinding
import com.cytaza.xingfenqinxuan.databinding.BaseTitleActivityBinding
import com.cytaza.xingfenqinxuan.util.ImageUtil
import com.lib.sdk.bean.alarm.AlarmInfo
import com.manager.image.BaseImageManager
import com.manager.image.CloudImageManager
import timber.log.Timber

class AlarmMsgActivity : BaseTitleActivity() {
    /**
     * Assigned only in initView, so getLayout returns a usable binding only after initView has
     * run.
     */
    lateinit var tBinding: ActivityCameraAlarmMsgBinding
    lateinit var alarmInfo: AlarmInfo
    lateinit var cloudImageManager: CloudImageManager

    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityCameraAlarmMsgBinding.inflate(layoutInflater)
        // The "alarmInfo" extra is JSON text that Gson maps onto AlarmInfo; every later step reads
        // fields from this parsed object.
        alarmInfo = Gson()
            .fromJson(
                intent.getStringExtra("alarmInfo"), AlarmInfo::class.java
            )
        binding.tvTitle.text = alarmInfo.startTime
        binding.tvRight.visibility = View.VISIBLE
        binding.tvRight.text = getString(R.string.save)
        binding.tvRight.setOnClickListener {
            // The download result comes back through the listener below rather than as a return
            // value.
            cloudImageManager.downloadImage(
                alarmInfo, 2, 0, 0,
                object : BaseImageManager.OnImageManagerListener {
                    override fun onDownloadResult(
                        isSuccess: Boolean,
                        imagePath: String?,
                        bitmap: Bitmap?,
                        mediaType: Int,
                        seq: Int
                    ) {
                        if (isSuccess) {
                            Timber.e("onDownloadResult: $imagePath")
                            Toaster.show(getString(R.string.save_successful))
                            // The success toast is shown even when no path is returned; the media
                            // refresh needs a path, so it is skipped in that case.
                            if (!imagePath.isNullOrEmpty()) {
                                // The refresh helper is chosen by API level, with Q (29) as the
                                // split.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    ImageUtil.refreshMinApi29(
                                        this@AlarmMsgActivity,
                                        imagePath,
                                        "image"
                                    )
                                } else {
                                    ImageUtil.refreshApi29(this@AlarmMsgActivity, imagePath)
                                }
                            }
                        } else {
                            Toaster.show(getString(R.string.save_fail))
                        }
                    }

                    // Deletion is never requested here, so this callback has nothing to do.
                    override fun onDeleteResult(isSuccess: Boolean, seq: Int) {
                    }
                })
        }
    }

    override fun initData() {
        // The picture is loaded from alarmInfo.pic, which initView has already parsed.
        Glide
            .with(this)
            .load(
                 alarmInfo
                    .pic
            )
            .into(tBinding.ivAlarmMsg)
        Timber.e("initData: devId = ${intent.getStringExtra("devId")}")
        // Downloaded images are stored under App.PATH_PHOTO, and the device id tells the manager
        // which device's cloud images to use.
        cloudImageManager = CloudImageManager(App.PATH_PHOTO)
        cloudImageManager.setDevId(intent.getStringExtra("devId"))
    }
}
