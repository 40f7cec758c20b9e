/*
 * Shows a single alarm record's image with the record's creation time as the title and a Save
 * action in the title bar. The record arrives as JSON in the "alarmInfo" intent extra and is
 * parsed in initView. initData loads its image, and getLayout returns tBinding, so both depend on
 * initView having assigned the lateinit fields.
 */
package com.cytaza.xingfenqinxuan.camerashiyun.message

import android.view.View

import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityCameraAlarmMsgBinding
import com.cytaza.xingfenqinxuan.util.DonwloadSaveImg
import com.manager.image.CloudImageManager

class AlarmMsgActivity : BaseTitleActivity("") {

    lateinit var tBinding: ActivityCameraAlarmMsgBinding
    lateinit var alarmInfo: ShiYunAlarmModel.Record
    lateinit var cloudImageManager: CloudImageManager

    override fun getLayout(): ViewBinding {
        return tBinding
    }

    override fun initView() {
        tBinding = ActivityCameraAlarmMsgBinding.inflate(layoutInflater)
        alarmInfo = Gson().fromJson(intent.getStringExtra("alarmInfo"), ShiYunAlarmModel.Record::class.java)
        // binding comes from BaseTitleActivity and holds the title bar, while tBinding holds this
        // screen's own content.
        binding.tvTitle.text = alarmInfo.createTime
        binding.tvRight.visibility=View.VISIBLE
        binding.tvRight.text = getString(R.string.save)
        binding.tvRight.setOnClickListener { 
            // The file name is "alarm/" + deviceNo + "_" + createTime + ".jpg", so deviceNo "A1"
            // and createTime "T" give "alarm/A1_T.jpg".
            DonwloadSaveImg.donwloadImg(this,alarmInfo.img,"alarm/"+alarmInfo.deviceNo+"_"+alarmInfo.createTime+".jpg")
            Thread { 
                
            }.start()
        }
    }

    override fun initData() {
        Glide.with(this).load(alarmInfo.img).into(tBinding.ivAlarmMsg)
    }


}
