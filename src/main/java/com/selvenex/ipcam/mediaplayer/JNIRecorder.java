/*
 * Records media through a native recorder held as a long handle. Video (type 0) goes straight to
 * the native pushData. Any other type is treated as raw audio, encoded to AAC by an AACEncoder,
 * and each encoded chunk is pushed as type 1 from the encoder's callback. release stops the
 * encoder before the native handle is freed.
 */
package com.selvenex.ipcam.mediaplayer;

import com.selvenex.ipcam.MyLog;

import java.io.IOException;

public class JNIRecorder {
    private static final String TAG = "JNIRecorder";
    static {
        System.loadLibrary("ffmpeg");
    }
    public JNIRecorder(int type, int codec, int samplerate, int bitwidth, String rec_url, boolean audio) {

        // A return of 0 means the native recorder failed; this is only logged, and the encoder
        // below is still created.
        mRecorderHandle = Init(type,codec,samplerate,bitwidth,rec_url,audio);
        if (mRecorderHandle == 0) {
            MyLog.i(TAG, "=============recorder init failed=============");
        }

        // The encoder is built with the given codec, one channel and 8000 Hz; if start throws
        // IOException the trace is printed and the constructor still returns.
        mAACEnc = new AACEncoder(codec,1,8000);
        try {
            mAACEnc.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void push(int type, byte[] data, int length, long timestamp) {
        if (type == 0) {
            pushData(mRecorderHandle, type, data, length, timestamp);
        } else {
            // A new callback object is made on each audio push, and each AAC chunk it receives is
            // pushed to the native side as type 1, with its own length and timestamp.
            mAACEnc.push(data, timestamp, new AACEncoder.aacDataCallback() {
                @Override
                public void onData(byte[] aacDat, long timestamp) {
                    super.onData(aacDat, timestamp);

                    pushData(mRecorderHandle, 1, aacDat, aacDat.length, timestamp);
                }
            });
        }
    }

    public void release() {
        mAACEnc.release();

        // The encoder is released first, then the handle is freed and zeroed so later calls pass
        // 0.
        Uninit(mRecorderHandle);
        mRecorderHandle = 0;
    }

    private native long Init(int type, int codec, int samplerate, int bitwidth, String rec_url, boolean audio);
    private native void pushData(long recorderHandle, int type, byte[] data, int length, long timestamp);
    private native void Uninit(long recorderHandle);

    private long     mRecorderHandle = 0;
    private AACEncoder mAACEnc;
}
