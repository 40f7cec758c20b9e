/*
 * Plays a video file from a local path with IjkMediaPlayer on a SurfaceView, with a seek bar, a
 * play/pause toggle and a button that passes the file to updateFileToDownloadDirectory. onCreate
 * reads the path and name from the intent, titles the screen from the name, and then initIjkPlayer
 * creates the player, attaches the surface, registers listeners and starts asynchronous
 * preparation. The prepared listener sets the seek bar range, starts playback and starts a
 * once-per-second progress task on CtAuth.mHandler. isSeeking is shared between the seek bar
 * listener and that task so the task leaves the bar alone while the user drags it. onDestroy
 * removes the task and releases the player.
 */
package com.cytaza.xingfenqinxuan.camera.activity

import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.SurfaceHolder
import android.widget.FrameLayout
import android.widget.SeekBar

import cn.com.chinatelecom.account.api.CtAuth

import com.gyf.immersionbar.ImmersionBar
import com.cytaza.xingfenqinxuan.R
import com.cytaza.xingfenqinxuan.base.BaseActivity
import com.cytaza.xingfenqinxuan.databinding.ActivityDownloadVideoPlayBinding
import com.cytaza.xingfenqinxuan.util.TimeUtils
import com.cytaza.xingfenqinxuan.util.extractDateTimeRangeWithRegex
import com.cytaza.xingfenqinxuan.util.updateFileToDownloadDirectory
import com.utils.XUtils

import java.io.IOException

import timber.log.Timber

import tv.danmaku.ijk.media.player.IjkMediaPlayer

class DownloadVideoPlayActivity : BaseActivity<ActivityDownloadVideoPlayBinding>() {
    private var player: IjkMediaPlayer? = null
    private var filePath: String = ""
    private var fileName: String = ""
    private var mVideoWidth: Int = 0
    private var mVideoHeight: Int = 0
    private var isSeeking = false
    /**
     * Reposts itself every 1000 ms whether or not anything was updated, so it keeps running until
     * onDestroy removes it. It writes progress only while playing and not dragging, so a drag in
     * progress is never overwritten.
     */
    private var mUpdateProgressTask: Runnable = object : Runnable {
        override fun run() {
            if (player != null && !isSeeking) {
                if (player!!.isPlaying) {
                    val currentPosition = player!!.currentPosition
                    binding.recordSeekBar.progress = currentPosition.toInt()
                    binding.tvStartTime.text = TimeUtils.stringForTime(currentPosition)
                }
            }
            CtAuth.mHandler.postDelayed(this, 1000)
        }
    }

    /**
     * The extra keys "filePath" and "fileName" must match the ones read in onCreate.
     */
    fun start(context: Context, filePath: String, fileName: String) {
        context.startActivity(Intent(context, DownloadVideoPlayActivity::class.java).apply {
            putExtra("filePath", filePath)
            putExtra("fileName", fileName)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.black)
            .navigationBarColor(R.color.black)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .init()
        // Missing extras become empty strings, so the later calls always get a non-null value.
        filePath = intent.getStringExtra("filePath") ?: ""
        fileName = intent.getStringExtra("fileName") ?: ""
        Timber.e("play filePath = $filePath")

        // The result is destructured as a start/end pair, each a date/time pair, and only the
        // start is shown in the title.
        val dataResult = extractDateTimeRangeWithRegex(fileName)
        val (startDateTime, endDateTime) = dataResult
        val (startDate, startTime) = startDateTime
        binding.tvTitle.text = "$startDate $startTime"

        // Must run after filePath is assigned, because playVideo reads it.
        initIjkPlayer()

        binding.ivClose.setOnClickListener {
            this@DownloadVideoPlayActivity.finish()
        }
        binding.tvSaveVideo.setOnClickListener {
            updateFileToDownloadDirectory(this,filePath)
        }
        binding.ivSuspend.setOnClickListener {
            if (player?.isPlaying == true) {
                player?.pause()
                binding.ivSuspend.setImageResource(R.drawable.ic_play_32)
            } else {
                player?.start()
                binding.ivSuspend.setImageResource(R.drawable.ic_suspend_32)
            }
        }
        // Seek bar units are milliseconds, matching the max set from the duration. Only user
        // changes seek, so progress set by the task or the completion listener never seeks. For
        // example, dragging to 65000 calls seekTo(65000) and labels the bar with
        // stringForTime(65000).
        binding.recordSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser && player != null) {
                    player?.seekTo(progress.toLong())
                    binding.tvStartTime.text = TimeUtils.stringForTime(progress.toLong())
                }
            }

            // While the finger is down, the progress task skips its updates.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isSeeking = false
            }
        })
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The task is removed before the player is released, so no later tick reads a released player.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (CtAuth.mHandler != null) {
            CtAuth.mHandler.removeCallbacks(mUpdateProgressTask)
        }
        player?.let {
            it.stop()
            it.release()
        }
        IjkMediaPlayer.native_profileEnd()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The player must exist before the surface callback fires so that surfaceCreated can bind the
     * display. Listeners are registered before prepareAsync so the prepared event is handled.
     */
    private fun initIjkPlayer() {
        player = IjkMediaPlayer()
        setupSurfaceView()
        setupPlayerListeners()
        playVideo(filePath)
    }

    private fun setupSurfaceView() {
        val holder = binding.surfaceView.holder
        holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                player?.setDisplay(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                adjustVideoLayout()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                player?.setDisplay(null)
            }
        })
    }

    /**
     * Fits the video to the screen width and derives the height from the aspect ratio. For
     * example, a 1080-pixel-wide screen and a 1920x1080 video give 1080 / 1.777… = 607 pixels. It
     * does nothing until the size is known, which also avoids dividing by zero.
     */
    private fun adjustVideoLayout() {
        if (mVideoWidth != 0 && mVideoHeight != 0) {
            val params = binding.surfaceView.layoutParams as FrameLayout.LayoutParams
            params.width = XUtils.getScreenWidth(this)
            params.height = (XUtils.getScreenWidth(this) / (mVideoWidth.toFloat() / mVideoHeight)).toInt()
            params.gravity = Gravity.CENTER

            binding.surfaceView.layoutParams = params
        }
    }

    /**
     * prepareAsync returns at once, and playback starts in the prepared listener. An IOException
     * from setting the data source is only printed, leaving the player unprepared and the bar at
     * its defaults.
     */
    private fun playVideo(url: String) {
        try {
            player?.dataSource = url
            player?.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun setupPlayerListeners() {
        player?.setOnVideoSizeChangedListener { mp, width, height, sarNum, sarDen ->
            mVideoWidth = width
            mVideoHeight = height
            // Layout changes go through runOnUiThread so views are touched on the UI thread.
            runOnUiThread { adjustVideoLayout() }
        }
        // The duration in milliseconds becomes the bar's max through an Int cast. The progress
        // task is first posted here, so it runs only once playback has begun.
        player?.setOnPreparedListener {
            val duration = player?.duration ?: 0L
            binding.recordSeekBar.max = duration.toInt()
            binding.recordSeekBar.progress = 0
            binding.tvEndTime.text = TimeUtils.stringForTime(duration)

            player?.start()
            CtAuth.mHandler.post(mUpdateProgressTask)
        }
        // Rewinds the player to 0 but shows the bar and label at the full duration with the play
        // icon, so pressing play restarts from the beginning.
        player?.setOnCompletionListener {
            player?.seekTo(0)
            runOnUiThread {
                val dura = player?.duration ?: 0L
                binding.tvStartTime.text = TimeUtils.stringForTime(dura)
                binding.recordSeekBar.progress = dura.toInt()
                binding.ivSuspend.setImageResource(R.drawable.ic_play_32)
            }
        }
    }




}
