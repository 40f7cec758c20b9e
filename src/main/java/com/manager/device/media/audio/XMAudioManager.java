/*
 * Captures microphone audio for an intercom session and sends it to a device in 640-byte blocks.
 * RecordThread reads the microphone while talking is true. It either passes each block to
 * processAndSend or, for a non-normal voice, to the voice changer, whose output returns in
 * OnFunSDKResult and is re-chunked through pendingBuffers. processAndSend applies WebRtc echo
 * cancellation for full duplex or video, holds quiet blocks for low-power devices, then calls
 * sendAudioToDev. Callers start with initTalkThread or setTalkingAndInit and end with
 * stopTalkThread, all under stateLock.
 */
package com.manager.device.media.audio;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.basic.G;
import com.lib.AP.AudioProcess;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.lib.WebRtcAudio.AudioProcessParams;
import com.lib.WebRtcAudio.WebRtcAgcParams;
import com.lib.WebRtcAudio.WebRtcAudio;
import com.manager.db.DevDataCenter;
import com.utils.FileUtils;
import com.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Deque;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 语音对讲相关操作
 */

public abstract class XMAudioManager implements IXMAudioManager ,IFunSDKResult{
    /**
     * RecordThread uses this for the permission check and the audio service, so it must be set
     * before the intercom starts.
     */
    protected Context context;
    private int funSdkId;

    public static final int SPEAKER_TYPE_NORMAL = 0; // 正常音
    public static final int SPEAKER_TYPE_MAN = 1; // 男声
    public static final int SPEAKER_TYPE_WOMAN = 2; // 女声

    public static final int HALF_DUPLEX = 1;
    public static final int FULL_DUPLEX = 2;

    protected int duplexMode = HALF_DUPLEX;
    protected boolean talking = false;
    /**
     * Monitor for talking, talkThread and the voice-changer state during start and stop.
     * queueAudio and sendFullBuffers lock on the instance instead.
     */
    private byte[] stateLock = new byte[1];
    /**
     * Only a target for timed 5 ms idle waits; nothing in this class notifies it.
     */
    private Object idleLock = new Object();
    protected int sessionId = -1; // 会话ID
    protected int sampleRate = 8000; // 默认采样率8000
    private int channelConfig = 2;
    private int audioFormat = 2;
    /**
     * Queue of 640-byte ByteBuffers filled by queueAudio, where only the last buffer may be partly
     * filled. It is created in initIntercom, so the voice-changer path needs a started
     * RecordThread.
     */
    private Deque<ByteBuffer> pendingBuffers;
    /**
     * Holds the most recent quiet block filtered out for a low-power device. A newer quiet block
     * replaces it, and it is sent ahead of the next block that passes.
     */
    private byte[] pendingAudio; //待发送音频数据

    private RecordThread talkThread; // 麦克风录音线程
    /**
     * Set when STInit returns a value of 0 or more. The pitch, tempo and release calls do nothing
     * while it is false.
     */
    private boolean voiceChangerReady; //语音变声是否初始化成功
    protected String devId; //设备id
    private boolean videoIntercom;

    protected OnAudioDecibelListener decibelListener;
    private int speakerType;//语音对讲类型
    protected String saveTalkDataDir; //保存语音对讲数据


    /**
     * 构造函数
     *
     * @param videoIntercom 是否是视频对讲
     */
    public XMAudioManager(boolean videoIntercom) {
        // Registers this object with FunSDK. The id is passed to AudioProcess.STInit so that
        // voice-changer output arrives in OnFunSDKResult.
        funSdkId = FunSDK.GetId(funSdkId, this);
        this.videoIntercom = videoIntercom;
    }

    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        switch (msg.what) {
            case 8700: //变声后的音频数据回调
                //保存对讲数据
                byte[] mData = msgContent.pData;
                if (!TextUtils.isEmpty(saveTalkDataDir)) {//保存变声后的语音数据
                    try {
                        FileUtils.writeSDFile(saveTalkDataDir + File.separator + "voice_changed_audio_data.pcm", mData, true);
                    } catch (IOException e) {
                        LogUtils.debugInfo("[APP_TALK]->", "write voice changed talk data failed:" + e.getMessage());
                    }
                }

                queueAudio(mData, msg.arg1);
                sendFullBuffers();
                break;
        }
        return 0;
    }


    /**
     * 初始化
     *
     * @param sampleRate
     * @param channelConfig
     * @param audioFormat
     */
    public void initAudio(int sampleRate, int channelConfig, int audioFormat) {
        // A non-positive rate keeps the current one (8000 by default), while channelConfig and
        // audioFormat are always replaced. initIntercom and STInit read these values, so call this
        // before the intercom starts.
        if (sampleRate > 0) {
            this.sampleRate = sampleRate;
        }
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
    }

    /**
     * 释放变声
     */
    public void releaseSoundTouch() {
        if (voiceChangerReady) {
            AudioProcess.STUnInit();
            voiceChangerReady = false;
            // Drops any partial block left by the changer so it does not lead the next session's
            // audio.
            if (pendingBuffers != null) {
                pendingBuffers.clear();
            }
            LogUtils.debugInfo("[APP_TALK]->", "Destroy voice changer");
        }
    }

    /**
     * 调整音调
     *
     * @param semi 半音数
     */
    public void setPitchSemiTones(float semi) {
        if (voiceChangerReady) {
            AudioProcess.STSetPitchSemiTones(semi);
        }
    }

    /**
     * 音频数据 保存位置
     *
     * @param saveTalkDataDir
     */
    public void setSaveTalkDataDir(String saveTalkDataDir) {
        this.saveTalkDataDir = saveTalkDataDir;
    }

    /**
     * 切换正常音/男声/女声
     *
     * @param speakerType 0：正常音 1：男生 2：女生
     */
    public void setSpeakerType(int speakerType) {
        // The type is stored even when the changer is not ready, because RecordThread reads it to
        // choose its path. Pitch is applied only when the changer is ready: -4 semitones for man,
        // +4 for woman, and 1.0 for any other value.
        this.speakerType = speakerType;
        if (!voiceChangerReady) {
            return;
        }
        if (speakerType == SPEAKER_TYPE_MAN) {
            setPitchSemiTones(-4.0f);
        } else if (speakerType == SPEAKER_TYPE_WOMAN) {
            setPitchSemiTones(4.0f);
        } else {
            //正常音
            setPitchSemiTones(1.0f);
        }
        LogUtils.debugInfo("[APP_TALK]->", "Switch voice change:" + speakerType);
    }

    /**
     * 调整速度
     *
     * @param tempo
     */
    public void setTempo(float tempo) {
        if (voiceChangerReady) {
            AudioProcess.STSetTempo(tempo);
        }
    }

    /**
     * 停止录音
     */
    @Override
    public void stopTalkThread() {
        // stopIntercom joins the record thread, so it has left its loop before STUnInit runs.
        synchronized (stateLock) {
            if (null != talkThread) {
                talkThread.stopIntercom();
                talkThread = null;
            }
            releaseSoundTouch();
        }
    }

    /**
     * 过滤低电量设备的音频信号
     * 对音频数据进行判断分贝
     * @param buffer
     * @param length
     */
    private boolean filterLowPowerAudio(byte[] buffer, int length) {
        // Applies only to a device that DevDataCenter reports as low power. The level is the sum
        // of absolute sample values divided by len and then by 2, in decibels. For 640 bytes of
        // samples with magnitude 5: 1600/640/2 = 1.25, about 1.9 dB, under 15, so the block is
        // held and true tells the caller to drop it. Magnitude 100 gives 25, about 28 dB, which
        // passes.
        if (devId != null) {
            if (DevDataCenter.getInstance().isLowPowerDev(devId)) {//低电量设备
                //  分贝数低于15的音频信号暂存，不直接发送
                short[] shortBuffer = toShortArray(buffer);
                double sumSquare = 0;
                for (int i = 0; i < shortBuffer.length; i++) {
                    sumSquare += Math.abs(shortBuffer[i]);
                }
                double meanSquare = sumSquare / length / 2;
                double rms = meanSquare > 0 ? 20 * Math.log10(meanSquare) : 0;
                if (rms < 15) {
                    pendingAudio = buffer.clone();
                    LogUtils.debugInfo("[APP_TALK]->", "If the score is lower than 15, the audio data is discarded.");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 音频队列
     * //变声后的音频数据进入缓存
     *
     * @param buff
     * @param len
     */
    private synchronized void queueAudio(final byte[] buff, final int len) {
        // Each pass tops up the last partial buffer or a new one. With an empty queue and len
        // 1000, the passes put 640 bytes and then 360. The buffer left at position 360 gets 280
        // more on the next call before a new buffer starts.
        int offset = 0;
        while (offset < len) {
            ByteBuffer buffer = getLastPartialBuffer();
            if (buffer == null) {
                buffer = ByteBuffer.allocate(640);
            }

            int size = Math.min(Math.min(640, len - offset), 640 - buffer.position());
            buffer.put(buff, offset, size);
            // The buffer is re-added at the tail whether or not it is full, because
            // getLastPartialBuffer removed it.
            pendingBuffers.add(buffer);
            offset += size;
        }
    }

    /**
     * 设置talking状态
     *
     * @param talking ture为语音对讲中
     */
    protected void setTalking(boolean talking) {
        synchronized (stateLock) {
            this.talking = talking;
        }
    }

    /**
     * 初始化录音线程和变声
     */
    protected void initTalkThread() {
        synchronized (stateLock) {
            // If startIntercom fails, the thread is stopped to restore the audio mode and
            // uninitialise WebRtc, then dropped so a later call retries. The voice changer is
            // still initialised in that case.
            if (null == talkThread) {
                talkThread = new RecordThread();
                if (!talkThread.startIntercom()) {
                    talkThread.stopIntercom();
                    talkThread = null;
                }
            }

            // Every block is written to the same dump file names, so clearing the directory gives
            // each session fresh dumps.
            if (!TextUtils.isEmpty(saveTalkDataDir)) {//删除之前的语音缓存文件
                FileUtils.deleteFiles(new File(saveTalkDataDir));
            }

            int result = AudioProcess.STInit(funSdkId, 1, sampleRate, 1f, 1f, 1f);
            if (result >= 0) {
                voiceChangerReady = true;
            }
            LogUtils.debugInfo("[APP_TALK]->", "Initialize voice changer");
        }
    }

    /**
     * 获取最后一个ByteBuffer buffer 处于未满的状态
     * 就从对列中取出 进行重装
     *
     * @return
     */
    private ByteBuffer getLastPartialBuffer() {
        // Removes the tail only when it still has room. A full tail stays queued, and null tells
        // queueAudio to allocate a new buffer.
        if (!pendingBuffers.isEmpty()) {
            ByteBuffer buffer = pendingBuffers.getLast();
            if (buffer.position() < 640) {
                pendingBuffers.removeLast();
                return buffer;
            }
        }
        return null;
    }

    /**
     * 设置talking状态并初始化录音线程和变声
     *
     * @param talking
     */
    protected void setTalkingAndInit(boolean talking) {
        // Same steps as initTalkThread, with talking set first under the same lock, so the record
        // loop reads as soon as the thread runs.
        synchronized (stateLock) {
            this.talking = talking;
            if (null == talkThread) {
                talkThread = new RecordThread();
                if (!talkThread.startIntercom()) {
                    talkThread.stopIntercom();
                    talkThread = null;
                }
            }

            if (!TextUtils.isEmpty(saveTalkDataDir)) {//删除之前的语音缓存文件
                FileUtils.deleteFiles(new File(saveTalkDataDir));
            }

            int result = AudioProcess.STInit(funSdkId, 1, sampleRate, 1f, 1f, 1f);
            if (result >= 0) {
                voiceChangerReady = true;
            }
            LogUtils.debugInfo("[APP_TALK]->", "Initialize voice changer");
        }
    }

    /**
     * 从对列中取出已满的数据
     * 发送到设备端
     */
    private synchronized void sendFullBuffers() {
        // Drains from the head while the head holds exactly 640 bytes, copying them out with flip
        // and get before polling. The first partial buffer ends the loop, and that buffer is the
        // tail because queueAudio leaves only the last one partial.
        while (!pendingBuffers.isEmpty()) {
            ByteBuffer buffer = pendingBuffers.peek();
            if (buffer != null && buffer.position() == 640) {
                byte[] buff = new byte[640];
                buffer.flip();
                buffer.get(buff);
                processAndSend(buff, 640);
                notifyVolume(buff, 640);
                pendingBuffers.poll();
            } else {
                break;
            }
        }
    }

    /**
     * 视频全双工/半双工 回声消除
     * 发送音频数据
     *
     * @param data
     * @param len
     */
    private void processAndSend(byte[] data, int len) {
        // A non-positive len only sleeps 5 ms on idleLock and sends nothing.
        if (len <= 0) {//空闲等待
            synchronized (idleLock) {
                try {
                    idleLock.wait(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (duplexMode == FULL_DUPLEX || videoIntercom) { //全双工或视频对讲
                // data is replaced with WebRtcAudio's output, so both the low-power check and the
                // send see the processed block.
                data = WebRtcAudio.Process(data, len);//回声消除
                LogUtils.debugInfo("[APP_TALK]->", "echo cancellation processing");
                if (!TextUtils.isEmpty(saveTalkDataDir)) {//保存回声消除处理后的语音数据
                    try {
                        FileUtils.writeSDFile(saveTalkDataDir + File.separator + "rtc_audio_data.pcm", data, true);
                    } catch (IOException e) {
                        LogUtils.debugInfo("[APP_TALK]->", "write rtc talk data failed:" + e.getMessage());
                    }
                }
            }

            // 低功耗设备的音频信号过滤
            boolean filter = filterLowPowerAudio(data, len);

            if (!filter) {
                // The held quiet block is sent first, with the current block's len, so a quiet
                // lead-in is not lost when speech starts.
                if (pendingAudio != null) {
                    //  先发送之前暂存的音频数据
                    sendAudioToDev(pendingAudio, len);
                    pendingAudio = null;
                }
                //音频数据处理
                sendAudioToDev(data, len);
            }
        }
    }

    /**
     * 获取分贝值 byte2short
     *
     * @param data
     * @return
     */
    private short[] toShortArray(byte[] data) {
        if (data == null)
            return null;
        // Reads the bytes as little-endian 16-bit samples, so 640 bytes give 320 samples and an
        // odd trailing byte is ignored.
        short[] arr = new short[data.length / 2];
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(arr);
        return arr;
    }

    /**
     * 获取音量分贝
     *
     * @param buff
     * @param len
     */
    private void notifyVolume(byte[] buff, int len) {
        // Uses the same level formula as filterLowPowerAudio and reports 0 when the mean is 0,
        // skipping log10. The listener runs on whichever thread sent the block: the record thread
        // or the SDK callback.
        short[] arr = toShortArray(buff);
        double volume = 0;
        double sumSquare = 0;
        for (int i = 0; i < arr.length; i++) {
            sumSquare += Math.abs(arr[i]);
        }
        double meanSquare = sumSquare / len / 2;
        volume = meanSquare > 0 ? 20 * Math.log10(meanSquare) : 0;
        if (decibelListener != null) {
            decibelListener.onVolume(volume);
        }
    }

    /**
     * 开启语音对讲录音 线程
     */
    class RecordThread extends Thread {
        /**
         * Volatile because stopIntercom writes it on the caller's thread while run reads it on the
         * record thread.
         */
        private volatile boolean stopped = false;
        private AudioRecord audioRecord = null;
        private AudioManager audioManager;

        /**
         * 初始化录音
         *
         * @return
         */
        public boolean initIntercom() {
            // Video intercom and full duplex set the same function bits and gain values, and video
            // also sets the AEC remote type. Half duplex sets only the function bits and the rate.
            // The recorder is created only when RECORD_AUDIO is granted, at the minimum buffer
            // size.
            LogUtils.debugInfo("[APP_TALK]->", "Initialize intercom");
            if (videoIntercom) { //视频对讲
                // 回声消除、噪声抑制和增益控制，等级5和10
                AudioProcessParams mParams = new AudioProcessParams();
                mParams.st_0_nFuncBit = 7;
                mParams.st_1_nSampleRate = sampleRate;
                mParams.st_4_webRtcAecParams.st_3_nRemoteType = 1;
                mParams.st_6_webRtcAgcParams.st_4_nTargetLevelDbfs = 5;
                mParams.st_6_webRtcAgcParams.st_3_nCompressionGaindB = 10;
                WebRtcAudio.Init(G.ObjToBytes(mParams));
                LogUtils.debugInfo("[APP_TALK]->", "Initialize WebRtc--video intercom");
            } else { //对讲
                if (duplexMode == FULL_DUPLEX) { //全双工
                    // 回声消除、噪声抑制和增益控制，等级5和10
                    AudioProcessParams mParams = new AudioProcessParams();
                    mParams.st_0_nFuncBit = 7;
                    mParams.st_1_nSampleRate = sampleRate;
                    mParams.st_6_webRtcAgcParams.st_4_nTargetLevelDbfs = 5;
                    mParams.st_6_webRtcAgcParams.st_3_nCompressionGaindB = 10;
                    WebRtcAudio.Init(G.ObjToBytes(mParams));
                    LogUtils.debugInfo("[APP_TALK]->", "Initialize WebRtc--two-way intercom");
                } else { //半双工
                    AudioProcessParams mParams = new AudioProcessParams();
                    mParams.st_0_nFuncBit = 6;
                    mParams.st_1_nSampleRate = sampleRate;
                    WebRtcAudio.Init(G.ObjToBytes(mParams));
                    LogUtils.debugInfo("[APP_TALK]->", "Initialize WebRtc--one-way intercom");
                }
            }
            int miniBuffSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED) {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                        sampleRate, channelConfig, audioFormat, miniBuffSize);
                try {
                    AcousticEchoCanceler canceler = AcousticEchoCanceler.create(audioRecord.getAudioSessionId());
                    if (canceler != null) {
                        canceler.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // The mode is switched to in-call before the state check, so a false return still
                // leaves it set until stopIntercom restores it.
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(false);
                // Recreated for each session, which discards any blocks left from an earlier one.
                pendingBuffers = new LinkedBlockingDeque<>();
                if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                    audioRecord.release();
                    audioRecord = null;
                    return false;
                }
                return true;
            } else {
                LogUtils.debugInfo("[APP_TALK]->", "Record Permission Not Open");
                return false;
            }
        }

        /**
         * 启动语音对讲
         *
         * @return 是否支持录音
         */
        public boolean startIntercom() {
            this.stopped = false;
            // A false result can still leave WebRtcAudio initialised and the mode changed, which
            // is why callers follow it with stopIntercom.
            boolean audioCapSup = initIntercom();
            if (audioCapSup) {
                // The thread starts only when capture is ready.
                start();
            }

            return audioCapSup;
        }

        /**
         * 停止语音对讲
         */
        public void stopIntercom() {
            // Sets a flag. The loop ends after its current read, and the recorder is stopped and
            // released on the record thread itself.
            this.stopped = true;
            if (audioManager != null) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setSpeakerphoneOn(false);
                audioManager = null;
            }
            // The echo canceller is released once the record thread has left its loop, not
            // while it still processes a block.
            try {
                // join returns at once for a thread that never started, so this also works after a
                // failed startIntercom.
                join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            WebRtcAudio.UnInit();
        }

        // 录音线程
        @Override
        public void run() {
            // No recorder means initIntercom failed, so the thread exits without capturing.
            if (null == audioRecord) {
                return;
            }
            audioRecord.startRecording();
            while (!stopped && audioRecord != null) {
                // While not talking, the recorder keeps running but nothing is read, and the loop
                // checks talking and stopped every 5 ms.
                if (!talking) {
                    synchronized (idleLock) {//空闲等待
                        try {
                            idleLock.wait(5);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }

                byte[] mBuff = new byte[640];
                int len = audioRecord.read(mBuff, 0, mBuff.length);
                // The raw dump writes all 640 bytes of mBuff even when read returned fewer.
                if (!TextUtils.isEmpty(saveTalkDataDir)) {//保存原始语音数据
                    try {
                        FileUtils.writeSDFile(saveTalkDataDir + File.separator + "original_audio_data.pcm", mBuff, true);
                    } catch (IOException e) {
                        LogUtils.debugInfo("[APP_TALK]->", "write original talk data failed:" + e.getMessage());
                    }
                }

                // A non-positive len, such as an AudioRecord error code, skips the block.
                if (len > 0) {
                    // Any non-zero type goes through the voice changer, and the result is sent
                    // later from OnFunSDKResult. Normal voice is sent and measured on this thread.
                    if (speakerType != 0) { //切换正常音/男声/女声
                        AudioProcess.STChangeVoice(mBuff); //变声结果通过OnFunSDKResult异步返回
                    } else {
                        //音频数据处理
                        processAndSend(mBuff, len);
                        notifyVolume(mBuff, len);
                    }
                }
            }
            if (audioRecord != null) {
                // A recorder that never reached the recording state is released without calling
                // stop.
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                    Log.d("XMAudioManager", "停止录音");
                }

                audioRecord.release();
                audioRecord = null;
            }
        }
    }
}
