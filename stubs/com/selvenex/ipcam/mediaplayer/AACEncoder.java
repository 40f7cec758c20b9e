// Stand-in for the camera media library's AAC encoder (com.selvenex.ipcam.mediaplayer.AACEncoder): PCM in, AAC out
// through Android's MediaCodec.
package com.selvenex.ipcam.mediaplayer;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

public class AACEncoder {

    private final int channels;
    private final int sampleRate;
    private MediaCodec codec;

    public AACEncoder(int codec, int channels, int sampleRate) {
        this.channels = channels;
        this.sampleRate = sampleRate;
    }

    public void start() throws IOException {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 32000);
        codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
    }

    public synchronized void push(byte[] pcm, long timestamp, aacDataCallback callback) {
        if (codec == null) {
            return;
        }
        int in = codec.dequeueInputBuffer(10000);
        if (in >= 0) {
            ByteBuffer buffer = codec.getInputBuffer(in);
            buffer.clear();
            int length = Math.min(pcm.length, buffer.remaining());
            buffer.put(pcm, 0, length);
            codec.queueInputBuffer(in, 0, length, timestamp * 1000, 0);
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int out;
        while ((out = codec.dequeueOutputBuffer(info, 0)) >= 0) {
            if (info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                byte[] aac = new byte[info.size];
                ByteBuffer buffer = codec.getOutputBuffer(out);
                buffer.position(info.offset);
                buffer.get(aac);
                callback.onData(aac, info.presentationTimeUs / 1000);
            }
            codec.releaseOutputBuffer(out, false);
        }
    }

    public synchronized void release() {
        if (codec != null) {
            codec.stop();
            codec.release();
            codec = null;
        }
    }

    public static abstract class aacDataCallback {
        public void onData(byte[] aac, long timestamp) {
        }
    }
}
