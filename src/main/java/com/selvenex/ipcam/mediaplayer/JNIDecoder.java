/*
 * Wraps a native decoder that lives behind an opaque long handle returned by Init, and each public
 * method passes that handle to the matching native call. The constructor creates the handle, push
 * feeds encoded data with a timestamp, updateView swaps the output surfaces, and release frees the
 * handle and sets it to zero. A handle of 0 means Init failed; that is only logged, and later
 * calls still pass 0 to the native side.
 */
package com.selvenex.ipcam.mediaplayer;

import android.view.Surface;

import com.selvenex.ipcam.MyLog;

public class JNIDecoder {
    private static final String TAG = "JNIDecoder";
    static {
        // Loads the "ffmpeg" native library when the class is first initialised, so it is present
        // before any native method below is called.
        System.loadLibrary("ffmpeg");
    }
    public JNIDecoder(int threads, Surface surface, Surface subSurface, float[] video_texrect, float[] sub_texrect,
                      int mode, int codec, int format,
                      yuvDataCallback callback) {
        mThreads = threads;
        mSurface = surface;
        mSubSurface = subSurface;
        mYuvDataCallback = callback;

        mDecoderHandle = Init(threads, surface, subSurface, video_texrect, sub_texrect, mode, codec, format);
        // Init returns 0 on failure; the object is still built, so callers cannot tell from Java
        // alone unless they check the log.
        if (mDecoderHandle == 0) {
            MyLog.i(TAG, "=============codec init failed=============");
        }

    }

    /**
     * No Java method in this class calls it; it forwards size, codec and data to the registered
     * callback and does nothing when no callback was given.
     */
    private void onYUVCallBack(int size, int codec, byte[] data) {
        if (mYuvDataCallback != null) {
            mYuvDataCallback.onData(size, codec, data);
        }
    }

    public void push(byte[] data, int length, long timestamp) {
        pushData(mDecoderHandle, data, length, timestamp);
    }

    public void updateView(Surface surface, Surface subsurface, float[] video_texrect, float[] sub_texrect){
        mSurface = surface;
        mSubSurface = subsurface;
        // The new surfaces are kept in the fields and handed to the native side with the new
        // texture rectangles.
        updateWindows(mDecoderHandle, surface, subsurface, video_texrect, sub_texrect);
    }

    public void snap() {
        snapShot(mDecoderHandle);
    }

    public int getWidth() {
        return getWidth(mDecoderHandle);
    }

    public int getHeight() {
        return getHeight(mDecoderHandle);
    }

    public void release() {
        Uninit(mDecoderHandle);
        // Zeroing the handle after Uninit means any later call passes 0 rather than the freed
        // handle.
        mDecoderHandle = 0;
    }

    private native long Init(int threads, Surface surface, Surface subSurface, float[] video_texrect, float[] sub_texrect,
                             int mode, int codec, int format);
    private native void pushData(long decoderHandle, byte[] data, int length, long timestamp);
    private native int getWidth(long decoderHandle);
    private native int getHeight(long decoderHandle);
    private native void updateWindows(long decoderHandle, Surface surface, Surface subSurface, float[] video_texrect, float[] sub_texrect);
    private native void snapShot(long decoderHandle);
    private native void Uninit(long decoderHandle);

    private long     mDecoderHandle = 0;
    private int      mThreads;
    private Surface  mSurface;
    private Surface  mSubSurface;
    private yuvDataCallback mYuvDataCallback;

    /**
     * The default onData does nothing, so a subclass overrides it only when it wants the data.
     */
    public static abstract class yuvDataCallback {
        public void onData(int size, int codec, byte[] data) {
        }
    }

}
