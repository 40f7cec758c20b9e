/*
 * Drives the camera SDK's media classes directly: LocalRecordManager playing a file,
 * DevAudioFileManager uploading, listing and playing an alarm sound on an XMSimCamera, and
 * TalkManager and XMRecordingManagerV2 reading the microphone. Each listener writes a short text
 * line into one shared queue, and the tests take those lines in order with event, so the order of
 * the assertions is the order in which the callbacks must arrive. ShadowAudioRecord is fed by the
 * microphone source, a fixed square wave, which makes the samples sent to the camera and the
 * reported volume predictable.
 */
package com.manager

import com.cytaza.standin.backend.Backend
import android.Manifest
import android.media.AudioFormat
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import com.lib.MsgContent
import com.lib.XMSimCamera
import com.lib.sdk.bean.VoiceReplyBean
import com.manager.device.media.MediaManager
import com.manager.device.media.TalkManager
import com.manager.device.media.audio.XMRecordingManagerV2
import com.manager.device.media.attribute.PlayerAttribute
import com.manager.device.media.file.DevAudioFileManager
import com.manager.device.media.playback.LocalRecordManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The camera SDK's media pieces that no screen reaches: local file playback, alarm sounds on the camera, audio capture. */
@RunWith(RobolectricTestRunner::class)
class XmMediaTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    /**
     * Shared by every listener of a test; a blocking queue lets callbacks hand lines over from any
     * thread to the test thread.
     */
    private val events = LinkedBlockingQueue<String>()

    /**
     * Takes the next line, polling in 10 ms steps through await.
     */
    private fun event() = await { events.poll(10, TimeUnit.MILLISECONDS) }

    /**
     * A polled line that does not start with first is removed and yields null, so lines of another
     * kind are dropped while waiting for a match.
     */
    private fun event(first: String) = await { events.poll(10, TimeUnit.MILLISECONDS)?.takeIf { it.startsWith(first) } }

    @Test
    fun localFilePlaysAndAMissingOneFails() {
        val app = RuntimeEnvironment.getApplication()
        val player = LocalRecordManager(FrameLayout(app), PlayerAttribute<Any>(""))
        player.setOnMediaManagerListener(object : MediaManager.OnMediaManagerListener {
            override fun onVideoBufferEnd(attribute: PlayerAttribute<*>?, content: MsgContent?) = Unit
            override fun onShowRateAndTime(attribute: PlayerAttribute<*>?, talk: Boolean, fps: String?, current: Long) = Unit
            override fun onPlayStateClick(button: View?) = Unit
            override fun onMediaPlayState(attribute: PlayerAttribute<*>?, state: Int) {
                events.add("state $state")
            }

            override fun onFailed(attribute: PlayerAttribute<*>?, msg: Int, error: Int) {
                events.add("failed $msg $error")
            }
        })
        // A 64-byte file of zeros is enough to play: start reports state 4 and then 0 and leaves a
        // non-zero play handle.
        val clip = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(64)) }
        player.start(clip.path)
        assertEquals("state 4", event())
        assertEquals("state 0", event())
        assertTrue(player.playerAttribute.playHandle != 0)
        // A missing file fails with message 5501 and error -1; event("failed") skips any state
        // lines sent before the failure.
        player.start(File(app.filesDir, "none.mp4").path)
        assertEquals("failed 5501 -1", event("failed"))
    }

    @Test
    fun alarmSoundUploadedListedAndPlayed() {
        val id = "sn-audio-1"
        // The camera is logged in as admin with an empty password before anything is uploaded to
        // it.
        XMSimCamera.of(id).login("admin", "", null)
        val files = DevAudioFileManager.getInstance()
        files.setOnDevAudioFileManagerListener(object : DevAudioFileManager.OnDevAudioFileManagerListener {
            override fun OnFunSDKResult(msg: Message, ex: MsgContent) = 0
            override fun onUploadStartResult(ok: Boolean, percent: Int) = Unit
            override fun onInitResult(ok: Boolean, handle: Int) {
                events.add("init $ok")
            }

            override fun onGetAudioListResult(ok: Boolean, list: MutableList<VoiceReplyBean>?, number: Int) {
                events.add("list ${list?.size} $number")
            }

            override fun onUploadEndResult() {
                events.add("end")
            }

            override fun onUploadDataProgressResult(ok: Boolean, percent: Int, position: Int) {
                events.add("progress $percent")
            }

            override fun onPlayDevVoiceResult(ok: Boolean, result: Int) {
                events.add("play $ok $result")
            }
        })
        // 70000 bytes that cycle through every byte value in turn, so a lost, doubled or reordered
        // block would fail the array comparison.
        val pcm = ByteArray(70000) { it.toByte() }
        assertTrue(files.uploadAudioFileToDev(id, 2, pcm, pcm.size))
        // The upload reports init, two progress steps at 46 and 93 percent, then end, and the
        // camera then holds the exact bytes in its audio file slot 2.
        assertEquals(listOf("init true", "progress 46", "progress 93", "end"), List(4) { event() })
        assertArrayEquals(pcm, XMSimCamera.of(id).audioFiles[2])
        files.getAudioFileList(id)
        // The list then holds one file; playing slot 2 succeeds, and slot 3, never uploaded, fails
        // with -400010.
        assertEquals("list 1 0", event())
        files.playDevVoice(id, 2)
        assertEquals("play true 0", event())
        files.playDevVoice(id, 3)
        assertEquals("play false -400010", event())
    }

    /** The microphone: a square wave of amplitude 400, at the pace of 8000 samples a second. */
    private val microphone = object : ShadowAudioRecord.AudioRecordSource {
        override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
            // Fills bytes by generating size / 2 samples and writing them little-endian as 16-bit
            // PCM; it always returns the full size asked for.
            val shorts = ShortArray(size / 2)
            readInShortArray(shorts, 0, shorts.size, blocking)
            ByteBuffer.wrap(data, offset, size).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(shorts)
            return size
        }

        override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
            // Sleeping size / 8 ms paces reads at 8000 samples a second: 1600 samples take 200 ms.
            Thread.sleep(size / 8L)
            // The sign follows the absolute index, +400 on even and -400 on odd indices, so a read
            // starting at an odd offset begins with -400.
            for (i in offset until offset + size) data[i] = if (i % 2 == 0) 400 else -400
            return size
        }
    }

    @Test
    fun talkSendsTheMicrophoneWithGainToTheCamera() {
        val app = RuntimeEnvironment.getApplication()
        // RECORD_AUDIO is granted and the shadowed AudioRecord reads from the square wave.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(microphone)
        val camera = XMSimCamera.of("sn-talk-1")
        var volume = 0.0
        val talk = TalkManager(app, camera.sn, object : TalkManager.OnTalkListener {
            override fun onStartTalkResult(result: Int) {
                events.add("start $result")
            }

            override fun onStopTalkResult(result: Int) {
                events.add("stop $result")
            }

            override fun onTalkDisconnect() = Unit
            override fun onVoiceOperateResult(operate: Int, result: Int) = Unit
        })
        talk.setAudioDecibelListener { volume = it }
        // 8000 Hz mono 16-bit PCM matches the pace and format of the microphone source.
        talk.initAudio(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        talk.startTalkByDoubleDirection()
        // Before the camera is logged in, starting talk is refused with -11307 and no audio
        // reaches the camera.
        assertEquals("start -11307", event())
        assertEquals(0, camera.talkAudio.size())
        camera.login("admin", "", null)
        talk.startTalkByDoubleDirection()
        assertEquals("start 0", event())
        // Waits for 1280 bytes of talk audio, which is 640 samples or 80 ms at 8000 samples a
        // second.
        await { camera.talkAudio.size().takeIf { it >= 1280 } }
        talk.stopTalkByDoubleDirection()
        assertEquals("stop 0", event())
        Thread.sleep(100) // a block read while the talk stopped has been sent by now
        val sent = ByteBuffer.wrap(camera.talkAudio.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        // Each sample of 400 arrives as 1264 with its sign kept, so the amplitude is scaled by
        // 3.16 and the wave's phase is unchanged; the set check shows no other value was ever
        // sent.
        assertEquals(listOf<Short>(1264, -1264), listOf(sent[0], sent[1]))
        assertEquals(setOf<Short>(1264, -1264), (0 until sent.limit()).map { sent[it] }.toSet())
        // The decibel listener's last report for the amplified stream is 40.0.
        assertEquals(40.0, volume, 0.01)
    }

    @Test
    fun recordingReportsTheVolumeAndHandsOverTheSamples() {
        ShadowAudioRecord.setSource(microphone)
        var volume = 0.0
        val recorder = XMRecordingManagerV2(object : XMRecordingManagerV2.OnRecordingListener {
            override fun onRecording(recordTime: Int, voiceBuffer: ShortArray, bufferSize: Int) {
                // Lines after the first recording are left in the queue and dropped later by
                // event("complete").
                events.offer("recording")
            }

            override fun onComplete(sampleBuffer: ShortBuffer, size: Int) {
                events.add("complete ${sampleBuffer[0]} ${sampleBuffer[1]} ${size > 0}")
            }
        }, 1, false)
        recorder.setAudioDecibelListener { volume = it }
        assertTrue(recorder.startRecording())
        // A second start while already recording returns false.
        assertFalse(recorder.startRecording())
        assertEquals("recording", event())
        recorder.stopRecording()
        // The completed buffer starts with the raw wave, 400 then -400, with no gain, and the last
        // volume reported is 46.02.
        assertEquals("complete 400 -400 true", event("complete"))
        assertEquals(46.02, volume, 0.01)
    }
}
