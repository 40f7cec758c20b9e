// Stand-in for the camera media library's player base (com.selvenex.ipcam.mediaplayer.VideoPlayer): holds the
// surface of the view a stream is drawn on and the callbacks of its players.
package com.selvenex.ipcam.mediaplayer;

import android.graphics.RectF;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

public class VideoPlayer {

    protected Surface mSurface;
    protected int mWidth;
    protected int mHeight;
    protected yuvDataCallback mYuvCallback;
    protected snapCompleteCallback mSnapCallback;

    public VideoPlayer(View view) {
        mSurface = surfaceOf(view);
    }

    private static Surface surfaceOf(View view) {
        if (view instanceof SurfaceView) {
            return ((SurfaceView) view).getHolder().getSurface();
        }
        if (view instanceof TextureView && ((TextureView) view).isAvailable()) {
            return new Surface(((TextureView) view).getSurfaceTexture());
        }
        return null;
    }

    public void close() {
        mSurface = null;
        mSnapCallback = null;
    }

    public void push(int codec, byte[] data, long timeStamp, boolean isVideo) {
    }

    public int updateView(View view1, View view2, RectF rect1, RectF rect2) {
        mSurface = surfaceOf(view1);
        return 0;
    }

    public int snapShot(String path, snapCompleteCallback callback) {
        mSnapCallback = callback;
        return 0;
    }

    public static abstract class yuvDataCallback {
        public void onData(int width, int height, byte[] data) {
        }
    }

    public static abstract class snapCompleteCallback {
        public void onSnap(int errno, String path) {
        }
    }
}
