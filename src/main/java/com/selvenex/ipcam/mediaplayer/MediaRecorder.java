/*
 * Writes H.264 or H.265 video, and optionally AAC audio, into an MP4 file through MediaMuxer.
 * write is the producer: it reads parameter sets from the video frames until it can add the video
 * track, then queues video frames; raw audio goes to the inner AudioEncoder, whose own thread
 * encodes it to AAC, adds the audio track and queues the encoded frames on the same queue. The
 * muxer thread, started in the constructor, owns the muxer: it creates it, waits for isStarted,
 * drains the queue into writeSampleData, and stops and releases the muxer once interrupted.
 * Without audio the muxer starts as soon as the video track is added; with audio it starts once
 * the encoder reports its output format.
 */
package com.selvenex.ipcam.mediaplayer;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.selvenex.ipcam.MyLog;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MediaRecorder {
    private static final String TAG = "MediaRecorder";
    /**
     * Volatile because the muxer thread creates it and clears it, while write and the encoder
     * thread read it.
     */
    private volatile MediaMuxer mMuxer;
    /**
     * Stays -1 until write adds the video track; frames are queued only after that.
     */
    private int videoTrackIndex = -1;
    private int audioTrackIndex = -1;
    /**
     * 0 selects the H.264 key-frame test and any other value the H.265 test; each video write sets
     * it, and the muxer thread reads it.
     */
    private int mCodec = 0;
    /**
     * Goes false when the muxer cannot be created or release is called; write then drops all
     * input.
     */
    private volatile boolean isRun = true;
    /**
     * The muxer thread writes nothing until this is set, which happens right after the muxer is
     * started.
     */
    private volatile boolean isStarted = false;
    private boolean bAudio = false;
    private AudioEncoder mAudioEncoder = null;
    /**
     * Shared queue: write adds video frames, the encoder thread adds AAC frames, and only the
     * muxer thread takes them out.
     */
    private ConcurrentLinkedQueue<FrameData> mediaFrameQueue = new ConcurrentLinkedQueue<>();

    private SpsPps mSpsPps = new SpsPps();
    private VpsSpsPps mVpsSpsPps = new VpsSpsPps();

    private String mRecorderPath = null;
    private Thread mMuxeThread = new Thread() {
        @Override
        public void run() {
            try {
                // The muxer is created on this thread, so write waits for mMuxer to be set before
                // it adds a track.
                mMuxer = new MediaMuxer(mRecorderPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            } catch (IOException e) {
                e.printStackTrace();
                isRun = false;
                return;
            }
            // While idle or waiting to start, the thread polls every 100 ms; an interrupt during a
            // sleep breaks the loop too, since catching InterruptedException clears the flag.
            while (!Thread.interrupted()) {
                if (!isStarted) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                } else {
                    // release sets the queue to null, so the null check keeps a late poll from
                    // throwing.
                    FrameData frameData = (mediaFrameQueue == null) ? null: mediaFrameQueue.poll();
                    if (frameData == null) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    } else {
                        if (frameData.mType == 0) {
                            MediaCodec.BufferInfo buff = new MediaCodec.BufferInfo();
                            buff.offset = 0;
                            buff.size = frameData.mData.length;
                            // The key flag comes from the NAL scan below; for example a frame
                            // holding an IDR or SPS unit is marked BUFFER_FLAG_KEY_FRAME.
                            buff.flags = (((mCodec==0)?isKeyFrame(frameData.mData):isKeyFrameH265(frameData.mData)) == 1) ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                            // mTimestamp is in milliseconds and the muxer wants microseconds, so
                            // 40 becomes 40000.
                            buff.presentationTimeUs = frameData.mTimestamp * 1000;

                            ByteBuffer buffer = ByteBuffer.allocate(frameData.mData.length);
                            buffer.put(frameData.mData);

                            if (videoTrackIndex != -1) {
                                mMuxer.writeSampleData(videoTrackIndex, buffer, buff);
                            }
                        } else {
                            MediaCodec.BufferInfo buff = new MediaCodec.BufferInfo();
                            buff.offset = 0;
                            buff.size = frameData.mData.length;
                            buff.presentationTimeUs = frameData.mTimestamp * 1000;

                            ByteBuffer buffer = ByteBuffer.allocate(frameData.mData.length);
                            buffer.put(frameData.mData);

                            if (audioTrackIndex != -1) {
                                mMuxer.writeSampleData(audioTrackIndex, buffer, buff);
                            }
                        }
                    }
                }
            }
            // MediaMuxer.stop throws if the muxer never started, for example when no track was
            // added, so the exception is caught and the muxer is still dropped.
            if (null != mMuxer) {
                try {
                    mMuxer.stop();
                    mMuxer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mMuxer = null;
            }
        }
    };

    /**
     * The muxer thread starts right away and creates the muxer on its own, so the first writes may
     * find mMuxer still null and postpone adding the track.
     */
    public MediaRecorder(String recorderPath, boolean audio) {
        isRun = true;
        isStarted = false;
        bAudio = audio;
        mRecorderPath = recorderPath;
        mMuxeThread.start();
    }

    /**
     * type 0 is video and codec 0 is H.264, with anything else H.265; any other type is raw audio,
     * used only when audio was enabled.
     */
    public void write(int type, int codec, byte[] data, long timestamp) {
        if (!isRun) {

            return;
        }
        if (type == 0) {
            mCodec = codec;
            if (codec == 0) {
                // Each frame is scanned until both the SPS and PPS data are set; later frames are
                // not scanned.
                if ((mSpsPps.mspsData == null) || (mSpsPps.mppsData == null)) {
                    mSpsPps.checkFrame(data);
                }

                // The track is added once, only when both parameter sets are known, no track
                // exists and the muxer has been created; csd-0 carries the SPS and csd-1 the PPS.
                if ((mSpsPps.mspsData != null) && (mSpsPps.mppsData != null) && (videoTrackIndex == -1) && (mMuxer != null)) {
                    MediaFormat mediaFormat = MediaFormat.createVideoFormat("video/avc", mSpsPps.mspsData.width, mSpsPps.mspsData.height);
                    mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(mSpsPps.msps));
                    mediaFormat.setByteBuffer("csd-1", ByteBuffer.wrap(mSpsPps.mpps));

                    videoTrackIndex = mMuxer.addTrack(mediaFormat);

                    MyLog.i(TAG, "add video " + mediaFormat);

                    // With audio on, the start is left to the encoder thread, because MediaMuxer
                    // needs every track added before start.
                    if (!bAudio) {
                        isStarted = true;

                        mMuxer.start();
                    }
                }
            } else {
                if (mVpsSpsPps.mVpsSpsPpsData == null) {
                    mVpsSpsPps.checkFrame(data);
                }
                if ((mVpsSpsPps.mVpsSpsPpsData != null) && (videoTrackIndex == -1) && (mMuxer != null)) {
                    // HEVC takes a single csd-0 buffer holding VPS, SPS and PPS together, while
                    // the size comes from the parsed SPS.
                    MediaFormat mediaFormat = MediaFormat.createVideoFormat("video/hevc", mVpsSpsPps.mspsData.width, mVpsSpsPps.mspsData.height);
                    mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(mVpsSpsPps.mVpsSpsPpsData));

                    videoTrackIndex = mMuxer.addTrack(mediaFormat);

                    MyLog.i(TAG, "add video " + mediaFormat);

                    if (!bAudio) {
                        isStarted = true;

                        mMuxer.start();
                    }
                }

            }
            // Frames that come before the video track is added are dropped, so the frame that
            // completes the parameter sets is the first one queued.
            if (videoTrackIndex != -1) {
                FrameData frameData = new FrameData(0, timestamp, data);
                // drop the backlog once a new key frame arrives
                if (mCodec == 0) {
                    // Once more than 10 frames are queued, a new key frame clears the backlog
                    // before the key frame itself is queued.
                    if ((mediaFrameQueue.size() > 10) && (frameData.mType == 0) && isKeyFrame(frameData.mData) == 1) {
                        mediaFrameQueue.clear();
                    }
                } else {
                    if ((mediaFrameQueue.size() > 10) && (frameData.mType == 0) && isKeyFrameH265(frameData.mData) == 1) {
                        mediaFrameQueue.clear();
                    }
                }
                mediaFrameQueue.add(frameData);
            }

        } else {
            if (bAudio)  {
                // The AAC encoder is created only after the video track exists, and raw audio
                // before that is dropped; its format is 8000 Hz mono AAC-LC at 48 kbps with a 16
                // KiB input limit.
                if ((audioTrackIndex == -1) && (videoTrackIndex != -1) && (mAudioEncoder == null)) {
                    MediaFormat audionFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 8000, 1);
                    audionFormat.setInteger(MediaFormat.KEY_AAC_PROFILE,MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                    audionFormat.setInteger(MediaFormat.KEY_BIT_RATE,48000);
                    audionFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE,1024*16);

                    mAudioEncoder = new AudioEncoder(audionFormat);
                }
                if (mAudioEncoder != null) {
                    FrameData frameData = new FrameData(1, timestamp, data);
                    mAudioEncoder.write(frameData);
                }
            }
        }
    }
    /**
     * isRun is cleared first so new writes return at once, then the encoder is stopped before the
     * muxer thread is joined.
     */
    public void release() {
        isRun = false;

        if (null != mAudioEncoder) {
            mAudioEncoder.release();
            mAudioEncoder = null;
        }
        if (null != mMuxeThread) {
            try {
                mMuxeThread.interrupt();
                // join waits until the muxer thread has stopped and released the muxer.
                mMuxeThread.join();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMuxeThread = null;
        }

        // The queue is cleared and set to null only after the muxer thread has ended, so no
        // consumer is left.
        if (null != mediaFrameQueue) {
            mediaFrameQueue.clear();
            mediaFrameQueue = null;
        }
    }

    /**
     * Returns 1 if any NAL unit after a four-byte start code is an IDR (5), SPS (7) or PPS (8),
     * and 0 otherwise; a header byte of 0x65 gives 0x65 & 0x1f = 5, while 0x41 gives 1 and the
     * scan goes on after that start code.
     */
    private int isKeyFrame(byte[] buffer) {
        int ret = 0;
        int pos = 0;
        int length = buffer.length;
        byte[] flag = {0x00, 0x00, 0x00, 0x01};

        while (length >= 4) {
            int index = ByteArrayUtils.indexOf(buffer, flag, pos);
            if (index != -1) {
                // A start code at the very end of the buffer has no byte after it to read.
                if (index + 4 >= buffer.length) {
                    break;
                }
                int type = buffer[index + 4] & 0x1f;
                if ((type == 0x05) || (type == 0x07) || (type == 0x08)) {
                    ret = 1;
                    break;
                } else {
                    pos = index + 4;
                    length = buffer.length - pos;
                }
            } else {
                break;
            }
        }
        return ret;
    }

    private int isKeyFrameH265(byte[] buffer) {
        int ret = 0;
        int pos = 0;
        int length = buffer.length;
        byte[] flag = {0x00, 0x00, 0x00, 0x01};

        while (length >= 4) {
            int index = ByteArrayUtils.indexOf(buffer, flag, pos);
            if (index != -1) {
                if (index + 4 >= buffer.length) {
                    break;
                }
                int type = (buffer[index + 4] & 0x7e) >> 1;
                // The type is bits 1 to 6 of the first header byte; 16 to 21 are the IRAP picture
                // types, and 32, 33 and 34 are VPS, SPS and PPS. A byte of 0x26 gives 19 and
                // counts, while 0x02 gives 1 and does not.
                if (((type >= 16) && (type <= 21)) || (type == 32) || (type == 33) || (type == 34)) {
                    ret = 1;
                    break;
                } else {
                    pos = index + 4;
                    length = buffer.length - pos;
                }
            } else {
                break;
            }
        }
        return ret;
    }

    /**
     * Encodes queued raw PCM to AAC on its own thread, which creates, runs and releases the
     * MediaCodec, and feeds the outer muxer: it adds the audio track, starts the muxer and queues
     * the encoded frames on mediaFrameQueue.
     */
    public class AudioEncoder {
        public MediaFormat mediaFormat = null;
        private MediaCodec audioCodec = null;
        private Thread thread = null;
        private ConcurrentLinkedQueue<FrameData> audioFrameQueue = new ConcurrentLinkedQueue<>();

        public AudioEncoder(MediaFormat format) {
            mediaFormat = format;

            thread = new Thread() {
                @Override
                public void run() {
                    try {
                        // If creating or configuring the codec throws IOException, the thread ends
                        // and audioCodec stays null, so write then drops every frame.
                        audioCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);

                        audioCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                        audioCodec.start();
                    } catch (IOException e) {
                        if (audioCodec != null) {
                            audioCodec.release();
                            audioCodec = null;
                        }
                        e.printStackTrace();
                        return;
                    }
                    while (!Thread.interrupted()) {
                        try {
                            ByteBuffer[] inputBuffers = audioCodec.getInputBuffers();
                            // Each wait for a buffer lasts at most 1000 µs, so one pass never
                            // blocks for long.
                            int indexIn = audioCodec.dequeueInputBuffer(1000);
                            if (indexIn >= 0) {
                                ByteBuffer buf = inputBuffers[indexIn];
                                FrameData frameData = (audioFrameQueue == null)? null : audioFrameQueue.poll();

                                if ((frameData != null) && (frameData.mType == 1)) {
                                    buf.clear();
                                    // The frame has to fit the codec's input buffer, whose size
                                    // the format asked to be 16 KiB.
                                    buf.put(frameData.mData);
                                    buf.position(0);
                                    audioCodec.queueInputBuffer(indexIn, 0,
                                            frameData.mData.length,
                                            frameData.mTimestamp * 1000, 0);
                                } else {
                                    // With no frame waiting, or a frame that is not audio, an
                                    // empty buffer is handed back so the codec keeps the slot and
                                    // the loop goes on.
                                    audioCodec.queueInputBuffer(indexIn, 0, 0, 0L, 0);
                                }
                            }

                            ByteBuffer[] outputBuffers = audioCodec.getOutputBuffers();
                            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                            int indexOut = audioCodec.dequeueOutputBuffer(bufferInfo, 1000);
                            switch (indexOut) {
                            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                                mediaFormat = audioCodec.getOutputFormat();
                                // mMuxer is set here, because the encoder only exists after write
                                // saw a video track, and that needs the muxer; the muxer starts
                                // after both tracks are added.
                                if (audioTrackIndex == -1) {
                                    audioTrackIndex = mMuxer.addTrack(mediaFormat);

                                    MyLog.i(TAG, "add audio " + mediaFormat);

                                    mMuxer.start();
                                    isStarted = true;
                                }
                                break;
                            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                                MyLog.d(TAG, "Audio INFO_OUTPUT_BUFFERS_CHANGED");
                                break;
                            case MediaCodec.INFO_TRY_AGAIN_LATER:
                                break;
                            default:
                                ByteBuffer buf = outputBuffers[indexOut];
                                buf.position(bufferInfo.offset);
                                buf.limit(bufferInfo.offset + bufferInfo.size);
                                if (audioTrackIndex != -1) {
                                    byte[] outData = new byte[bufferInfo.size];
                                    buf.get(outData);

                                    // Microseconds are turned back into milliseconds because the
                                    // muxer thread multiplies by 1000; 125000 µs becomes 125.
                                    FrameData frameData = new FrameData(1, bufferInfo.presentationTimeUs / 1000, outData);

                                    mediaFrameQueue.add(frameData);
                                }
                                // The output buffer goes back to the codec even when the data was
                                // not queued, so the codec does not run out of buffers.
                                audioCodec.releaseOutputBuffer(indexOut, false);
                                break;
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    if (null != audioCodec) {
                        try {
                            audioCodec.stop();
                            audioCodec.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        audioCodec = null;
                    }
                }
            };
            thread.start();
        }

        /**
         * Frames are taken only after the encoder thread has created the codec; any earlier frames
         * are dropped.
         */
        public void write(FrameData frameData) {
            if (audioCodec != null) {
                if ((audioFrameQueue != null)) {
                    audioFrameQueue.add(frameData);
                    // When more than 10 frames are waiting, the whole queue is emptied, the new
                    // frame too; the 11th unread add clears all of them.
                    if (audioFrameQueue.size() > 10) {
                        audioFrameQueue.clear();
                    }
                }
            }
        }
        /**
         * The thread is interrupted and joined so the codec is stopped and released before the
         * queue is set to null.
         */
        public void release() {
            if (null != thread) {
                try {
                    thread.interrupt();
                    thread.join();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                thread = null;
            }

            if (null != audioFrameQueue) {
                audioFrameQueue.clear();
                audioFrameQueue = null;
            }
        }
    }
}
