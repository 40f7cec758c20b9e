/*
 * Plays the video whose path arrives in the "path" intent extra, on a titled screen.
 */
package com.cytaza.xingfenqinxuan.activity

import androidx.viewbinding.ViewBinding

import com.cytaza.xingfenqinxuan.base.BaseTitleActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityMediaPlayerBinding

class VideoActivity : BaseTitleActivity("教学视频") {
    private lateinit var tBinding: ActivityMediaPlayerBinding

    override fun getLayout(): ViewBinding = tBinding

    override fun initView() {
        // getLayout returns the lateinit tBinding, so this inflation must happen before the base
        // class asks for the layout.
        tBinding = ActivityMediaPlayerBinding.inflate(layoutInflater)
    }

    override fun initData() {
        tBinding.videoView.setVideoPath(intent.getStringExtra("path"));
        // Playback starts as soon as the path is set, with no wait for the user.
        tBinding.videoView.start()
    }
}
