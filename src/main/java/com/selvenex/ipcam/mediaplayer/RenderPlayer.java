/*
 * Decodes pushed frames without any view and hands each decoded YUV frame to the caller's
 * callback. The native decoder is built on the first push, using that push's codec and a
 * full-frame rect, and close releases it.
 */
package com.selvenex.ipcam.mediaplayer;

import com.selvenex.ipcam.MyLog;

public class RenderPlayer extends VideoPlayer{
    private static final String TAG="RenderPlayer";
    private JNIDecoder mStreamDecoder=null;

    public RenderPlayer(yuvDataCallback yuvDataCallback) {
        super(null);
        mYuvCallback=yuvDataCallback;
    }

    @Override
    public void close() {
        super.close();
        if (mStreamDecoder!=null){
            mStreamDecoder.release();
            mStreamDecoder = null;
        }
    }

    @Override
    public void push(int codec, byte[] data, long timeStamp, boolean isVideo) {
        super.push(codec, data, timeStamp, isVideo);
        // Created once only; later pushes reuse this decoder even if they pass a different codec.
        if (mStreamDecoder==null){
            float[] renderRect=new float[]{0,0,1,1};
            mStreamDecoder=new JNIDecoder(4,null,null,renderRect,renderRect, codec, 1,0, new JNIDecoder.yuvDataCallback() {
                @Override
                public void onData(int width, int height, byte[] yuvByteArray) {
                    // Frames decoded while the inherited callback is null are dropped.
                    if (mYuvCallback != null) {
                        mYuvCallback.onData(width, height, yuvByteArray);
                        MyLog.v(TAG, width+"x"+height +" get yuv data length = " + yuvByteArray.length);
                    }
                }
            });
        }
        if (mStreamDecoder!=null){
            mStreamDecoder.push(data, data.length,timeStamp);
        }
    }
}
