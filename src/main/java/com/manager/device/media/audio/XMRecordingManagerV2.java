/*
 * Captures microphone audio on a background thread, hands each block of samples to a listener and,
 * when a time limit is set, also gathers every sample into one buffer that is delivered when
 * recording ends. startRecording creates a RecordingThread, whose startCapture opens the
 * AudioRecord and starts the thread. run then reads blocks until stopRecording sets the stop flag
 * or the limit passes. The thread shares the outer recordingThread field and clears it itself when
 * it fails to open or finishes.
 */
package com.manager.device.media.audio;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.nio.Buffer;
import java.nio.ShortBuffer;

/**
 * 录音管理类
 */
public class XMRecordingManagerV2 {
    public final static int BIT_RATE = 320;

    private OnRecordingListener recordingListener;
    protected OnAudioDecibelListener audioDecibelListener;
    private RecordingThread recordingThread;
    private int maxDurationSeconds = Integer.MAX_VALUE;
    private int bufferSize;
    private ShortBuffer sampleBuffer;
    private long startTimeMillis;

    /**
     * When recordIsMAX is true the limit becomes -1, which means no cut-off, and no sampleBuffer
     * is allocated, so samples are not gathered and onComplete is never called. Otherwise the
     * buffer holds recordSecond * 1024 * 1024 shorts, so 10 seconds gives 10,485,760.
     */
    public XMRecordingManagerV2(OnRecordingListener recordingListener, int recordSecond, boolean recordIsMAX) {
        bufferSize = 0;
        this.recordingListener = recordingListener;
        if (recordIsMAX) {
            maxDurationSeconds = -1;
        } else {
            maxDurationSeconds = recordSecond;
            sampleBuffer = ShortBuffer.allocate(maxDurationSeconds * 1024 * 1024);
        }
    }

    public interface OnRecordingListener {
        void onComplete(ShortBuffer sampleBuffer, int size);

        void onRecording(int recordTime, short[] voiceBuffer, int bufferSize);
    }

    public boolean isRecording() {
        return recordingThread != null;
    }

    public void setAudioDecibelListener(OnAudioDecibelListener audioDecibelListener) {
        this.audioDecibelListener = audioDecibelListener;
    }

    /**
     * Rewinds the sample buffer so a new take overwrites the old one. Returns false while a thread
     * is still referenced or when the microphone cannot be opened.
     */
    public boolean startRecording() {
        if (sampleBuffer != null) {
            sampleBuffer.clear();
        }
        if (recordingThread == null) {
            recordingThread = new RecordingThread();
            return recordingThread.startCapture();
        }
        return false;
    }

    /**
     * Only raises the stop flag; the thread finishes its current read, releases the recorder and
     * calls onComplete later on its own thread.
     */
    public void stopRecording() {
        if (recordingThread != null) {
            recordingThread.requestStop();
            recordingThread = null;
        }
    }

    /**
     * 将16位采样值映射到以127为中心的音量等级，偏差小于5时视为静音
     */
    private final int toVolumeLevel(short audioShortData) {
        // Example: sample 0 gives (0 - 32767) / 256 = -127 after truncation, which lies within 5
        // of 127, so 127 is returned. Sample 32767 gives 0, so the result is 127 + (0 - 127) * 5 =
        // -508.
        int ret = ((audioShortData & 0xFFFF) - 0x7FFF) / 0x100;
        if (Math.abs(Math.abs(ret) - 0x7F) >= 5) {
            ret = 0x7F + ((ret - 0x7F) * 5);
        } else {
            ret = 0x7F;
        }
        return ret;
    }

    private void notifyDecibel(short[] buffer, int readCount) {
        double dtotal = 0;
        for (short s : buffer) {
            dtotal = dtotal + Math.abs(s);
        }
        // The mean absolute amplitude is halved and then converted as 20 * log10, so a mean of 200
        // becomes 100 and reports 40.0; a zero mean reports 0.0.
        double doubleRet = dtotal / readCount;
        doubleRet = doubleRet / 2;
        doubleRet = doubleRet > 0 ? 20 * Math.log10(doubleRet) : 0.0;
        if (audioDecibelListener != null) {
            audioDecibelListener.onVolume(doubleRet);
        }
    }

    /**
     * startCapture must run before the thread starts, because run returns at once when no recorder
     * is open.
     */
    class RecordingThread extends Thread {
        private volatile boolean stopRequested;
        private AudioRecord audioRecord;
        @SuppressWarnings("synthetic-access")
        public synchronized boolean startCapture() {
            if (!this.isAlive()) {
                stopRequested = false;
                int minBufferSize = AudioRecord.getMinBufferSize(8000, 2, 2);
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, 2, 2, minBufferSize);
                // Releasing the recorder and clearing the outer reference lets isRecording report
                // false and lets a later startRecording try again.
                if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                    audioRecord.release();
                    audioRecord = null;
                    recordingThread = null;
                    return false;
                }
                // Computed once and kept for later takes. getMinBufferSize counts bytes and each
                // short takes two, so the value is halved.
                if (0 == bufferSize) {
                    bufferSize = minBufferSize / 2;
                }
                startTimeMillis = System.currentTimeMillis();
                super.start();
                return true;
            }
            return false;
        }

        public synchronized void requestStop() {
            stopRequested = true;
        }

        @SuppressWarnings("synthetic-access")
        @Override
        public void run() {
            if (audioRecord == null) {
                return;
            }
            audioRecord.startRecording();
            short[] buffer = new short[bufferSize];
            while (true) {
                if (stopRequested) {
                    break;
                }
                if (audioRecord == null) {
                    break;
                }
                int totalSec = (int) ((System.currentTimeMillis() - startTimeMillis) / 1000);
                int readed = audioRecord.read(buffer, 0, bufferSize);
                if (readed > 0) {
                    int volume = toVolumeLevel(buffer[0]);
                    if (sampleBuffer != null) {
                        // Only the samples read are copied. Exceeding the buffer's remaining
                        // capacity throws BufferOverflowException.
                        sampleBuffer.put(buffer, 0, readed);
                    }

                    // With a limit of 10, the loop ends on the first read after 11 whole seconds.
                    // That read's samples are already stored but are not passed to onRecording or
                    // to the decibel listener.
                    if (maxDurationSeconds != -1 && totalSec > maxDurationSeconds) {
                        stopRequested = true;
                        break;
                    }

                    if (recordingListener != null && !stopRequested) {
                        recordingListener.onRecording(totalSec, buffer, readed);
                    }
                    notifyDecibel(buffer, readed);
                } else {
                    SystemClock.sleep(5);
                }
            }

            if (audioRecord != null) {
                if (audioRecord.getState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }
                audioRecord.release();
                audioRecord = null;
                if (recordingListener != null && sampleBuffer != null) {
                    // The count is taken before flip, which sets the limit to this position and
                    // rewinds to zero so the listener reads from the first sample.
                    int size = sampleBuffer.position();
                    ((Buffer) sampleBuffer).flip();
                    recordingListener.onComplete(sampleBuffer, size);
                }
            }
            // stopRecording may already have cleared the field, and a new thread may have been
            // stored since, so only this thread's own reference is cleared.
            if (recordingThread == this) {
                recordingThread = null;
            }
        }
    }
}
