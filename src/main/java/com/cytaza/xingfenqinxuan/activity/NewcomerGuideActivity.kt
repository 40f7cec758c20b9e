/*
 * Shows a titled guide screen with two rows. Each row opens VideoActivity with its own fixed video
 * address in the "path" extra. The binding is inflated in initView, and initData does nothing.
 */
package com.cytaza.xingfenqinxuan.activity

import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityNewcomerGuideBinding

/**
 * 新手指南界面
 */
class NewcomerGuideActivity : BaseTitleActivity(
    title = "新手指南"
) {

    /**
     * getLayout reads this lateinit field, so calling getLayout before initView has assigned it
     * throws.
     */
    lateinit var tBinding: ActivityNewcomerGuideBinding
    override fun getLayout(): ViewBinding = tBinding

    override fun initView() {
        tBinding = ActivityNewcomerGuideBinding.inflate(layoutInflater)

        // 设备教程视频
        tBinding.layDevice.setOnClickListener {
            startActivity(Intent(this, VideoActivity::class.java).apply {
                putExtra("path", "https://media.example/iot/iotapp.mp4")
            })
        }

        // 储存卡教程视频
        tBinding.layCard.setOnClickListener {
            startActivity(Intent(this, VideoActivity::class.java).apply {
                putExtra("path", "https://media.example/iot/iotapp-card.mp4")
            })
        }

    }

    override fun initData() {
    }
}
