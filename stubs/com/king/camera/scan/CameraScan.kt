// Stand-in for the unserved library CameraScan (jenly, com.king.camera.scan): hands preview frames to an analyzer and its results to a callback.
package com.king.camera.scan

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.king.camera.scan.analyze.Analyzer
import com.king.camera.scan.config.CameraConfig

class CameraScan<T>(private val context: Context, owner: LifecycleOwner, private val previewView: PreviewView) {
    private var analyzer: Analyzer<T>? = null
    private var callback: ((AnalyzeResult<T>) -> Unit)? = null
    private var analyzeImage = true
    private var playBeep = false
    private var vibrate = false
    private var darkLightLux = 45f
    private var flashlightView: View? = null
    private val sensorManager = context.getSystemService(SensorManager::class.java)
    private val lightListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            flashlightView?.let { it.visibility = if (event.values[0] <= darkLightLux || it.isSelected) View.VISIBLE else View.GONE }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }
    private val frameTask = object : Runnable {
        override fun run() {
            // Frames here are the preview view's bitmap, polled every 200 ms on the main thread
            // after the owner resumes, and no camera is ever bound to the preview. The library
            // instead binds a CameraX preview and image analysis to the lifecycle owner, and it
            // hands each analysis frame to the analyzer.
            val frame = previewView.bitmap
            if (analyzeImage && frame != null) analyzer?.analyze(frame)?.let { deliver(AnalyzeResult(frame, it)) }
            previewView.postDelayed(this, FRAME_MILLIS)
        }
    }

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> start()
                Lifecycle.Event.ON_PAUSE -> stop()
                else -> {}
            }
        })
    }

    fun setAnalyzer(analyzer: Analyzer<T>?) = apply { this.analyzer = analyzer }

    fun setOnScanResultCallback(callback: (AnalyzeResult<T>) -> Unit) = apply { this.callback = callback }

    fun setPlayBeep(playBeep: Boolean) = apply { this.playBeep = playBeep }

    fun setVibrate(vibrate: Boolean) = apply { this.vibrate = vibrate }

    /** Picks the camera; this host has none, so there is nothing to pick from. */
    fun setCameraConfig(config: CameraConfig) = this

    /** Below this light (lux) the flashlight view is shown. */
    fun setDarkLightLux(lux: Float) = apply { darkLightLux = lux }

    /** A click on [view] switches the flashlight; its selected state tells whether it is on. */
    fun bindFlashlightView(view: View?) = apply {
        flashlightView = view
        view?.setOnClickListener { it.isSelected = !it.isSelected }
    }

    fun setAnalyzeImage(analyze: Boolean) = apply { analyzeImage = analyze }

    private fun start() {
        sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT)?.let { sensorManager.registerListener(lightListener, it, SensorManager.SENSOR_DELAY_NORMAL) }
        previewView.post(frameTask)
    }

    private fun stop() {
        sensorManager?.unregisterListener(lightListener)
        previewView.removeCallbacks(frameTask)
    }

    private fun deliver(result: AnalyzeResult<T>) {
        if (playBeep) ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME).let {
            it.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MILLIS)
            previewView.postDelayed({ it.release() }, BEEP_MILLIS.toLong())
        }
        if (vibrate) context.getSystemService(Vibrator::class.java)?.vibrate(VibrationEffect.createOneShot(BEEP_MILLIS.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
        callback?.invoke(result)
    }

    companion object {
        const val SCAN_RESULT = "SCAN_RESULT"
        private const val FRAME_MILLIS = 200L
        private const val BEEP_MILLIS = 150
    }
}
