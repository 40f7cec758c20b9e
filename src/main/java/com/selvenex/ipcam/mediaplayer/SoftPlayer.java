/*
 * Plays a stream through a native software decoder that draws to a main surface held by the base
 * class and to an optional second surface. Each surface shows a region of the frame given as a
 * RectF of fractions. The decoder is created on the first push and reconfigured by updateView.
 * snapShot sets the target JPEG path and asks the decoder for a frame. The decoder's YUV callback
 * then writes the JPEG files and reports once to the snapshot callback, which is cleared
 * afterwards.
 */
package com.selvenex.ipcam.mediaplayer;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.selvenex.ipcam.MyLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SoftPlayer extends VideoPlayer{
    private static final String TAG="SoftPlayer";
    /**
     * Target of the pending snapshot; it always ends in .jpg once snapShot sets it, and is null
     * until then.
     */
    private String mSnapPath =null;
    private TextureView mSubTextureView=null;
    private SurfaceView mSubSurfaceView=null;
    private Surface mSubSurface =null;
    private JNIDecoder mStreamDecoder=null;
    /**
     * Regions of the frame for the main and sub surfaces, as fractions of width and height; either
     * may be null.
     */
    private RectF mRect,mSubRect;
    /**
     * Passed unchanged as the first JNIDecoder argument.
     */
    private int mThreads;

    public SoftPlayer(int threads, View view1, View view2, RectF rect1, RectF rect2) {
        super(view1);
        mRect=rect1;
        mSubRect=rect2;
        mThreads =threads;
        if (view2 instanceof SurfaceView){
            mSubSurfaceView=(SurfaceView)view2;
            mSubSurface =mSubSurfaceView.getHolder().getSurface();
            MyLog.i(TAG,"AVPlayer subView " + mSubSurfaceView);
        }

        // A TextureView gives a sub surface only if its SurfaceTexture is already available here.
        // Otherwise mSubSurface stays null until updateView finds it available.
        if (view2 instanceof  TextureView) {
            mSubTextureView=(TextureView)view2;
            if (mSubTextureView.isAvailable()) {
                mSubSurface =new Surface(mSubTextureView.getSurfaceTexture());
                MyLog.i(TAG,"AVPlayer subView " + mSubTextureView);
            }
        }
        MyLog.i(TAG,"SoftPlayer view1 "+view1+ " view2 " + view2 + " rect1 "+rect1+" rect2 "+rect2);
    }

    @Override
    public void close() {
        super.close();
        if (mStreamDecoder!=null){
            mStreamDecoder.release();
            mStreamDecoder = null;
        }
    }

    /**
     * Encodes one NV21 frame as a quality-100 JPEG. Type 0 writes the full frame to mSnapPath,
     * type 1 the mRect crop to the "_1" file, and type 2 the mSubRect crop to the "_2" file.
     * Returns 0 on success and 1 on IOException.
     */
    private int yuvTojpg(int type, int width, int height, byte[] yuvData){
        YuvImage yuvImage=new YuvImage(yuvData,ImageFormat.NV21, width,height,null);
        String path=mSnapPath;
        // For example, "/x/snap.jpg" becomes "/x/snap_1.jpg"; replace rewrites every ".jpg" in the
        // path, not only the last.
        if (type==1) {
            path = path.replace(".jpg","_1.jpg");
        }else if (type==2){
            path = path.replace(".jpg","_2.jpg");
        }
        try {
            File file = new File(path);
            if (!file.exists()){
                file.createNewFile();
            }
            BufferedOutputStream bos=new BufferedOutputStream(new FileOutputStream(file));
            if (type==0) {
                yuvImage.compressToJpeg(new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight()), 100, bos);
            }else if (type==1 &&mRect!=null){
                // Fractions are scaled by the frame size, so mRect (0.5, 0, 1, 1) on a 1280x720
                // frame gives Rect(640, 0, 1280, 720).
                yuvImage.compressToJpeg(new Rect((int)(mRect.left * yuvImage.getWidth()), (int)(mRect.top * yuvImage.getHeight()), (int)(mRect.right * yuvImage.getWidth()), (int)(mRect.bottom * yuvImage.getHeight())), 100, bos);
            }else if (mSubRect!=null){
                yuvImage.compressToJpeg(new Rect((int)(mSubRect.left * yuvImage.getWidth()), (int)(mSubRect.top * yuvImage.getHeight()), (int)(mSubRect.right * yuvImage.getWidth()), (int)(mSubRect.bottom * yuvImage.getHeight())), 100, bos);
            }
            bos.flush();
            bos.close();
        }catch (IOException e){
            e.printStackTrace();
            return 1;
        }
        return 0;
    }

    @Override
    public void push(int codec, byte[] data, long timeStamp, boolean isVideo) {
        super.push(codec, data, timeStamp, isVideo);
        if (mStreamDecoder==null){
            float[] renderRect=null;
            if (mRect!=null) renderRect=new float[]{mRect.left,mRect.top,mRect.right,mRect.bottom};
            float[] subRect=null;
            if (mSubRect!=null) subRect=new float[]{mSubRect.left,mSubRect.top,mSubRect.right,mSubRect.bottom};

            // The decoder takes the surfaces and rects current at the first push; later changes
            // reach it only through updateView.
            mStreamDecoder=new JNIDecoder(mThreads,mSurface, mSubSurface,renderRect,subRect, codec, 0,0, new JNIDecoder.yuvDataCallback() {
                @Override
                public void onData(int width, int height, byte[] yuvByteArray) {

                    int errno=0;
                    // With no sub surface only the full-frame file is written; otherwise the _1
                    // and _2 crops are written too. In both cases errno reflects only the
                    // full-frame write.
                    if (mSubSurface ==null){
                        errno=yuvTojpg(0, width, height, yuvByteArray);
                    }else{
                        errno=yuvTojpg(0, width, height, yuvByteArray);
                        yuvTojpg(1, width, height, yuvByteArray);
                        yuvTojpg(2, width, height, yuvByteArray);
                    }

                    if (mSnapCallback !=null) {
                        mSnapCallback.onSnap(errno, mSnapPath);
                        // Cleared so each snapShot reports at most once; a later decoded frame
                        // with no new snapShot reaches no callback.
                        mSnapCallback =null;
                    }
                }
            });
        }
        if (mStreamDecoder!=null){
            mStreamDecoder.push(data, data.length,timeStamp);
            // The inherited size fields are refreshed from the decoder after every push.
            mWidth=mStreamDecoder.getWidth();
            mHeight=mStreamDecoder.getHeight();
        }
    }

    @Override
    public int updateView(View view1, View view2, RectF rect1, RectF rect2) {
        super.updateView(view1, view2, rect1, rect2);
        // Cleared first, so a view2 that is null or neither view type leaves no sub surface.
        mSubSurfaceView=null;
        mSubTextureView=null;
        mSubSurface =null;
        mRect=rect1;
        mSubRect=rect2;

        if(view2 instanceof SurfaceView){
            mSubSurfaceView=(SurfaceView)view2;
            mSubSurface =mSubSurfaceView.getHolder().getSurface();
            MyLog.i(TAG,"AVPlayer update subView " + mSubSurfaceView);
        }

        if (view2 instanceof TextureView){
            mSubTextureView=(TextureView) view2;
            if (mSubTextureView.isAvailable()){
                mSubSurface =new Surface(mSubTextureView.getSurfaceTexture());
                MyLog.i(TAG,"AVPlayer update subView " + mSubTextureView);
            }
        }

        // If push has not yet created a decoder, the new surfaces and rects are used when it does.
        if (mStreamDecoder!=null){
            float[] rect=null;
            if (mRect!=null) rect=new float[]{mRect.left, mRect.top, mRect.right, mRect.bottom};
            float[] subRect=null;
            if (mSubRect!=null) subRect=new float[]{mSubRect.left, mSubRect.top, mSubRect.right, mSubRect.bottom};
            mStreamDecoder.updateView(mSurface, mSubSurface,rect, subRect);
        }
        return 0;
    }

    public int snapShot(String path, snapCompleteCallback callback){
        super.snapShot(path, callback);
        // No snapshot is possible before the first push creates the decoder, so this returns -1
        // without calling the callback.
        if (mStreamDecoder==null){
            MyLog.i(TAG,"mStreamDecoder is null");
            return -1;
        }

        // For example, "shot" becomes "shot.jpg", while "shot.jpg" is kept as it is.
        if (path.endsWith(".jpg")){
            mSnapPath =path;
        }else{
            mSnapPath =path+".jpg";
        }
        mStreamDecoder.snap();
        return 0;
    }
}
