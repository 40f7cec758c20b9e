/*
 * Plays a video from the "url" intent extra in a full-screen page. The status bar is transparent,
 * so the title bar is pushed down by the status bar height. A MediaController gives the user the
 * playback controls. When the video is prepared, it is moved to the start and paused until the
 * user presses play.
 */
package com.cytaza.xingfenqinxuan.ai.activity

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityAiVideoBinding

/**
 * 视频播放
 */
class VideoActivity : BaseActivity<ActivityAiVideoBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent status bar lets content draw beneath it, which is why the title margin
        // below is set to the status bar height.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(R.color.black)
            .statusBarDarkFont(false)
            .init()

        // 状态栏高度设置
        (binding.layTitle.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )
        binding.ivClose.setOnClickListener {
            finish()
        }
        // Declare a MediaController variable
        val mc: MediaController
        // Set mc to your MediaController instance
        mc = MediaController(this)
        // Anchoring to the video view places the controller's controls over the video.
        mc.setAnchorView(binding.videoView)
        // The caller must put the video address under the key "url".
        val url = intent.getStringExtra("url")
        binding.videoView.setMediaController(mc)
        binding.videoView.setVideoURI(Uri.parse(url))
        binding.videoView.setOnPreparedListener {
            // seekTo takes milliseconds, so this moves to 1 ms and then pauses instead of playing
            // automatically.
            binding.videoView.seekTo(1)
            binding.videoView.pause()
        }
    }
}
