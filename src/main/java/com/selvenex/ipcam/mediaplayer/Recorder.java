/*
 * Writes a live stream of encoded video and audio frames to a recording at a given path through a
 * JNIRecorder. Recording begins only with a video frame that the start-code scan classifies as a
 * key or config frame. That moment fixes the video time base and fires RECORDING_STARTED once.
 * Audio frames are dropped until then, and afterwards their timestamps are counted from their byte
 * lengths. close releases the native recorder, and any push after that returns at once.
 */
package com.selvenex.ipcam.mediaplayer;

import android.util.Log;

import com.selvenex.ipcam.MyLog;

import java.util.Arrays;
import java.util.HashMap;

public class Recorder {
    private static final String TAG = "Recorder";
    public static final int RECORDING_STARTED=1;

    /**
     * Subclasses override onEvent; the default body ignores every event. push raises only
     * RECORDING_STARTED, passing the recorder path.
     */
    public abstract static class eventCallback{
        public void onEvent(int event,String path){};
    }
    public static HashMap<Integer,Recorder> mRecorderList=new HashMap<Integer,Recorder>();

    protected JNIRecorder mRecorder=null;
    protected int mCodec;
    protected int mWidth;
    protected int mHeight;
    protected boolean mForceTimeStamp;
    public String mRecorderPath;
    protected eventCallback mEventCallback=null;
    /**
     * Running audio position in milliseconds, advanced by each pushed audio buffer's length and
     * used only when forceTimeStamp is false.
     */
    protected long mRecordAudioTimeStamp=0;
    /**
     * Wall-clock milliseconds of the first accepted video frame. Zero means recording has not
     * started, which also keeps audio from being pushed.
     */
    protected long mRecordVideoTimeStamp=0;

    public Recorder(int codec, int width, int height, boolean forceTimeStamp, String recorderPath){
        mCodec=codec;
        mWidth=width;
        mHeight=height;
        mForceTimeStamp=forceTimeStamp;
        mRecorderPath=recorderPath;
        mRecorder=new JNIRecorder(mCodec, 3,mWidth,mHeight,mRecorderPath,mForceTimeStamp);
    }

    /**
     * Returns null without building a native recorder when savePath is null or empty. The callback
     * is attached before the caller gets the object, so it is in place for the first push.
     */
    public static Recorder create(int codec, int width, int height, String savePath, boolean forceTimeStamp, eventCallback eventCallback){
        if (savePath==null || savePath.length()==0){
            return null;
        }
        Recorder recorder=new Recorder(codec, width, height, forceTimeStamp, savePath);
        Log.i(TAG,"recorder create codec " + codec + " " + width + "x" + height + ", savepath " + savePath);
        recorder.mEventCallback=eventCallback;
        return recorder;
    }

    public void close(){
        if (mRecorder!=null){
            mRecorder.release();
            mRecorder=null;
        }
        MyLog.i(TAG,"Recorder close");
    }

    /**
     * A type of 0 is video and any other value is audio. For video, codec 0 picks the H.264 check
     * and any other value picks the H.265 check.
     */
    public void push(int type, int codec, byte[] data, long timeStamp, boolean isMute){

        if (mRecorder==null) return;
        if (type==0){
            long timeNow=System.currentTimeMillis();
            // Until a frame is accepted, each video frame is classified, and a result of 0 drops
            // it, so the file starts on a key or config frame.
            if (mRecordVideoTimeStamp==0) {
                if (codec==0) {
                    if (isKeyFrameH264(data)!=1 && isKeyFrameH264(data)!=2){
                        return;
                    }
                }else {
                    if (isKeyFrameH265(data)!=1 && isKeyFrameH265(data)!=2){
                        return;
                    }
                }

                mRecordVideoTimeStamp = timeNow;
                if (mEventCallback!=null){
                    mEventCallback.onEvent(RECORDING_STARTED,mRecorderPath);
                }
            }
            // Without forced timestamps, video time is the number of milliseconds since the first
            // accepted frame; a frame arriving 1500 ms after it gets 1500.
            mRecorder.push(type, data, data.length, mForceTimeStamp ? timeStamp : timeNow-mRecordVideoTimeStamp);
        }else{
            if (mRecordVideoTimeStamp>0){
                // Audio is zeroed when isMute is true and passed through when it is false; the
                // length and timestamp advance are the same either way.
                if (isMute) {
                    Arrays.fill(data, (byte) 0);
                }
                mRecorder.push(type, data, data.length, mForceTimeStamp ? timeStamp : mRecordAudioTimeStamp);
                // Each byte counts as 1000/16000 ms, so a 640-byte buffer advances 40 ms. Integer
                // division drops the remainder, so a 100-byte buffer adds 6.
                mRecordAudioTimeStamp+=data.length * 1000 / 16000;
            }
        }
    }

    //0:未知帧，1:关键帧， 2:config帧
    public int isKeyFrameH264(byte[] sourceData){
        // Scans only for 4-byte start codes 0,0,0,1 and reads the low 5 bits of the byte after
        // each one as the NAL type. A type of 5 returns 1 at once. Types 7 or 8 set 2 but the scan
        // goes on, since a key slice may follow. For example, 0x65 gives 5 and 0x67 gives 7.
        byte[] splitBytes=new byte[]{0,0,0,1};
        int offset=0;
        int result=0;
        // A start code needs at least 4 bytes left from offset, so a shorter tail ends the scan.
        while (sourceData.length-offset>=4){
            int index=ByteArrayUtils.indexOf(sourceData,splitBytes,offset);
            if (index==-1) break;
            offset=index+4;
            // Reading sourceData[offset] needs at least one byte after the start code; a buffer
            // ending exactly in 0,0,0,1 stops the scan.
            if (offset>=sourceData.length) break;
            if ((sourceData[offset] & 0x1F)==5){
                result=1;
                break;
            }else if((sourceData[offset] & 0x1F)==7 || (sourceData[offset] & 0x1F)==8){
                result=2;
            }
        }
        return result;
    }

    //0未知帧，1关键帧，2config帧
    public int isKeyFrameH265(byte[] sourceData){
        // For H.265 the type sits in bits 1 to 6 of the first header byte, so it is read as (b &
        // 0x7E) >> 1. Types 16 to 21 return 1, and types 32, 33, 34 or 39 set 2 while the scan
        // continues. For example, 0x26 gives 19 and returns 1, and 0x40 gives 32.
        byte[] splitBytes=new byte[]{0,0,0,1};
        int offset=0;
        int result=0;
        while (sourceData.length-offset>=4){
            int index=ByteArrayUtils.indexOf(sourceData,splitBytes,offset);
            if (index==-1) break;
            offset=index+4;
            if (offset>=sourceData.length) break;
            if (((sourceData[offset] & 0x7e) >> 1)>=16 && ((sourceData[offset] & 0x7e) >> 1)<=21){
                result=1;
                break;
            }
            if (((sourceData[offset] & 0x7e) >> 1)==32 || ((sourceData[offset] & 0x7e) >> 1)==33 || ((sourceData[offset] & 0x7e) >> 1)==34 || ((sourceData[offset] & 0x7e) >> 1)==39){
                result=2;
            }
        }
        return result;
    }
};
