/*
 * Encodes raw camera frames into an H.264 or H.265 stream with an Android MediaCodec encoder on a
 * background thread. init configures and starts the codec from the mime type, sizes, frame rate,
 * bit rate and clockwise rotation, and can open a local output file. setDataResource must supply
 * the frame queue before startEncoderThread is called. The thread polls NV21 frames, converts,
 * scales and rotates them to NV12 through YuvUtil, and feeds them to the codec. After each frame
 * it drains the ready output to the listener and, if enabled, to the file. stopEncoderThread only
 * clears the running flag; the thread itself then releases the codec, closes the file and sets
 * encoderStatus to 3.
 */
package com.syrano.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Environment;
import android.util.Log;

import com.syrano.libyuv.YuvUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;

public class AvcEncoder implements IEncoder {

    private static final String TAG = "MeidaCodec";

    private MediaCodec mediaCodec;
    private BufferedOutputStream outputStream;
    /**
     * Wait in microseconds for each dequeueOutputBuffer call: 12000 µs is 12 ms, so draining after
     * every input frame can block up to that long before the loop returns to the queue.
     */
    private int TIMEOUT_USEC = 12000;
    /**
     * Source sizes describe the queued frames; destination sizes are the encoded picture before
     * rotation.
     */
    private int widthSrc;
    private int heightSrc;
    private int widthDst;
    private int heightDst;
    private int mFrameRate;
    private int mBitrate;
    private int mRotate;
    /**
     * Also decides whether encoded output is written to a file; createFile sets it back to false
     * when the stream cannot be opened, so later writes and the close are skipped.
     */
    private boolean mLocalFile;
    private ArrayBlockingQueue<byte[]> mYUVQueue;
    public boolean isRunning = false;

    private IEncodedDataListener encodeDataListener;
    /**
     * Moves from 0 (created) to 1 after init, 2 while the thread runs and 3 once the codec is
     * released.
     */
    private int encoderStatus = 0;
    public AvcEncoder() {

    }

    /**
     * Deletes any existing file at the path so the buffered stream starts empty.
     */
    private void createFile(String filePath){
        File file = new File(filePath);
        if(file.exists()){
            file.delete();
        }
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
        } catch (Exception e) {
            e.printStackTrace();
            mLocalFile = false;
        }
    }

    /**
     * Clears the shared queue, then stops and releases the codec; any exception is printed and
     * swallowed, so the thread still closes the file and reports status 3.
     */
    private void StopEncoder() {
        try {
            mYUVQueue.clear();
            mediaCodec.stop();
            mediaCodec.release();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void stopEncoderThread() {
        // Teardown happens later on the encoder thread, after it finishes the current frame and
        // its output drain and re-checks the loop condition; poll getEncoderStatus for 3 to know
        // it is done.
        isRunning = false;
    }

    @Override
    public int getEncoderStatus() {
        return encoderStatus;
    }

    @Override
    public void setEncodeDataListener(IEncodedDataListener listener) {
        encodeDataListener = listener;
    }

    /**
     * @param name
     * @param widthSrc  原始宽度
     * @param heightSrc
     * @param widthDst 显示宽度
     * @param heightDst
     * @param frameRate
     * @param bitrate
     * @param rotate  顺时针
     */
    @Override
    public int init(String name, int widthSrc, int heightSrc, int widthDst, int heightDst, int frameRate, int bitrate, int rotate,boolean localFile){
        // Stores the settings that the encoder thread reads on every frame.
        this.widthSrc = widthSrc;
        this.heightSrc = heightSrc;
        this.widthDst = widthDst;
        this.heightDst = heightDst;
        this.mFrameRate = frameRate;
        this.mBitrate = bitrate;
        this.mRotate = rotate;
        this.mLocalFile = localFile;

        MediaFormat mediaFormat;
        // Frames are rotated before encoding, so for 90 and 270 the codec format swaps the
        // destination size: 640x480 with rotate 90 gives a 480x640 format.
        if (rotate == 90 || rotate == 270){
            mediaFormat = MediaFormat.createVideoFormat(name, heightDst, widthDst);
        }else{
            mediaFormat = MediaFormat.createVideoFormat(name, widthDst, heightDst);
        }

        // NV12 semi-planar input matches what the loop produces; the I-frame interval of 2 asks
        // for a key frame every two seconds.
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFrameRate);
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);

        try {
            mediaCodec = MediaCodec.createEncoderByType(name);
        } catch (IOException e) {
            e.printStackTrace();
        }

        mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mediaCodec.start();

        // The file goes in the external storage root, named with the current time, with .h264 for
        // video/avc and .h265 for video/hevc; for other mime types the path stays empty.
        String filePath = "";
        if (name.equals("video/avc")){
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_" + System.currentTimeMillis() +".h264";
        }
        if (name.equals("video/hevc")){
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_" + System.currentTimeMillis() +".h265";
        }
        if (localFile){
            createFile(filePath);
        }

        // Always returns 0 once the codec has been configured and started.
        this.encoderStatus = 1;
        return 0;
    }

    @Override
    public void setDataResource(ArrayBlockingQueue<byte[]> yuvQueue) {
        // The queue is shared with the producer that fills it; the encoder thread reads it on
        // every pass, so it must be set before startEncoderThread.
        mYUVQueue = yuvQueue;
    }

    @Override
    public void startEncoderThread() {
        new Thread(() -> {
            isRunning = true;
            encoderStatus = 2;
            byte[] input;
            // pts and generateIndex count the frames queued to the codec for timestamps; i only
            // numbers output frames in the log.
            long pts = 0;
            long generateIndex = 0;
            long i = 0;
            while (isRunning) {
                // 从队列取待编码的数据，队列为空时为null
                if (mYUVQueue.size() > 0){

                    // Same size means only rotation is applied; rotated cases go NV21 to I420 so
                    // libyuv can rotate, then to NV12.
                    if (widthSrc == widthDst && heightSrc == heightDst){
                        // 无需缩放
                        Log.e(TAG,"无需缩放 widthSrc="+widthSrc+",heightSrc="+heightSrc+",widthDst="+widthDst+",heightDst="+heightDst);
                        input = mYUVQueue.poll();

                        // A 4:2:0 frame takes width*height*3/2 bytes: 640x480 needs 460800.
                        byte[] yuv1 = new byte[widthSrc*heightSrc*3/2];
                        byte[] yuv2 = new byte[widthSrc*heightSrc*3/2];
                        byte[] yuv3 = new byte[widthSrc*heightSrc*3/2];

                        switch (mRotate){
                            case 90:
                                YuvUtil.yuvNV21ToI420(input,widthSrc,heightSrc,yuv1);
                                YuvUtil.yuvRotateI420(yuv1,widthSrc,heightSrc,yuv2,90);
                                // A 90-degree turn makes the image heightSrc wide and widthSrc
                                // tall, so the NV12 conversion is called with the sizes swapped.
                                YuvUtil.yuvI420ToNV12(yuv2,heightSrc,widthSrc, yuv3);
                                input = yuv3;
                                break;
                            case 180:
                                YuvUtil.yuvNV21ToI420(input,widthSrc,heightSrc,yuv1);
                                YuvUtil.yuvRotateI420(yuv1,widthSrc,heightSrc,yuv2,180);
                                YuvUtil.yuvI420ToNV12(yuv2,heightSrc,widthSrc, yuv3);
                                input = yuv3;
                                break;
                            case 270:
                                YuvUtil.yuvNV21ToI420(input,widthSrc,heightSrc,yuv1);
                                // 270需要先旋转后镜像
                                byte[] yuvMid = new byte[widthSrc*heightSrc*3/2];
                                // Rotates into yuvMid first, then mirrors using the swapped sizes
                                // into yuv2 before the NV12 conversion.
                                YuvUtil.yuvRotateI420(yuv1,widthSrc,heightSrc,yuvMid,270);
                                // 宽、高交换
                                YuvUtil.yuvMirrorI420(yuvMid,heightSrc,widthSrc,yuv2);
                                YuvUtil.yuvI420ToNV12(yuv2,heightSrc,widthSrc, yuv3);
                                input = yuv3;
                                break;
                            default:
                                // Rotation 0 or any unlisted value converts the polled array in
                                // place, so input keeps pointing at the same buffer and nothing is
                                // copied.
                                YuvUtil.convertNV21ToNV12(input,widthSrc,heightSrc);
                                break;
                        }

                    }else{
                        // 需要缩放
                        Log.e(TAG,"需要缩放 widthSrc="+widthSrc+",heightSrc="+heightSrc+",widthDst="+widthDst+",heightDst="+heightDst);
                        // Scales to the destination size in I420 first, so the rotation works on
                        // the target-sized image.
                        byte[] src = mYUVQueue.poll();
                        //先对图片进行缩放到视频制订尺寸，然后旋转
                        byte[] yuv1 = new byte[widthSrc*heightSrc*3/2];
                        byte[] yuv2 = new byte[widthDst*heightDst*3/2];
                        byte[] yuv3 = new byte[widthDst*heightDst*3/2];
                        // Receives the final NV12 frame at the destination size.
                        input = new byte[widthDst*heightDst*3/2];

                        switch (mRotate){
                            case 90:
                                // NV21 -> I420
                                YuvUtil.yuvNV21ToI420(src,widthSrc,heightSrc,yuv1);
                                // 缩放旋转
                                YuvUtil.yuvScaleI420(yuv1,widthSrc,heightSrc,yuv2,widthDst,heightDst,0);
                                // Rotates the scaled destination-sized image; the NV12 step then
                                // uses heightDst as width.
                                YuvUtil.yuvRotateI420(yuv2,widthDst,heightDst,yuv3,90);
                                // I420 -> NV12
                                YuvUtil.yuvI420ToNV12(yuv3,heightDst,widthDst, input);
                                break;
                            case 180:
                                // NV21 -> I420
                                YuvUtil.yuvNV21ToI420(src,widthSrc,heightSrc,yuv1);
                                // 缩放旋转
                                YuvUtil.yuvScaleI420(yuv1,widthSrc,heightSrc,yuv2,widthDst,heightDst,0);
                                YuvUtil.yuvRotateI420(yuv2,widthDst,heightDst,yuv3,180);
                                // I420 -> NV12
                                YuvUtil.yuvI420ToNV12(yuv3,heightDst,widthDst, input);
                                break;
                            case 270:
                                // NV21 -> I420
                                YuvUtil.yuvNV21ToI420(src,widthSrc,heightSrc,yuv1);
                                // 缩放旋转
                                YuvUtil.yuvScaleI420(yuv1,widthSrc,heightSrc,yuv2,widthDst,heightDst,0);
                                // 270需要先旋转后镜像
                                YuvUtil.yuvRotateI420(yuv2,widthDst,heightDst,yuv3,270);
                                // 宽、高交换
                                byte[] yuv4 = new byte[widthDst*heightDst*3/2];
                                // As in the unscaled path, 270 is a rotation followed by a mirror
                                // on the swapped sizes.
                                YuvUtil.yuvMirrorI420(yuv3,heightDst,widthDst,yuv4);
                                // I420 -> NV12
                                YuvUtil.yuvI420ToNV12(yuv4,heightDst,widthDst, input);
                                break;
                            default:
                                // NV21 -> I420
                                YuvUtil.yuvNV21ToI420(src,widthSrc,heightSrc,yuv1);
                                // 缩放
                                YuvUtil.yuvScaleI420(yuv1,widthSrc,heightSrc,yuv2,widthDst,heightDst,0);
                                // I420 -> NV12
                                YuvUtil.yuvI420ToNV12(yuv2,widthDst,heightDst, input);
                                break;
                        }
                    }

                } else {
                    // An empty queue sends the loop to the sleep branch instead of the codec.
                    input = null;
                }

                if (input != null) {
                    try {

                        System.currentTimeMillis();
                        ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();
                        ByteBuffer[] outputBuffers = mediaCodec.getOutputBuffers();
                        // A timeout of -1 blocks until the codec has a free input buffer, so a
                        // full codec holds back this thread.
                        int inputBufferIndex = mediaCodec.dequeueInputBuffer(-1);
                        if (inputBufferIndex >= 0) {
                            // Timestamps come from the frame count, not from capture time, so they
                            // are evenly spaced: at 25 fps frame 3 gets 132 + 3*1000000/25 =
                            // 120132 µs.
                            pts = computePresentationTime(generateIndex);
                            ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                            inputBuffer.clear();
                            inputBuffer.put(input);
                            mediaCodec.queueInputBuffer(inputBufferIndex, 0, input.length, pts, 0);
                            generateIndex += 1;
                        }

                        // 输出
                        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                        // Drains output until dequeueOutputBuffer returns a negative code, whether
                        // a timeout or a format or buffer change notice; each call waits up to
                        // TIMEOUT_USEC.
                        int outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
                        while (outputBufferIndex >= 0) {
                            try {

                            ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
                            byte[] outData = new byte[bufferInfo.size];
                            outputBuffer.get(outData);
                            // Flags are compared by equality, so a buffer with several flags set
                            // falls to the last branch. A codec-config buffer is only kept in
                            // configByte and never sent on its own.
                            if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                                configByte = new byte[bufferInfo.size];
                                configByte = outData;
                            } else if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                                // Key frames are sent with the stored config data in front: 30
                                // config bytes and a 5000-byte frame give 5030 bytes, passed as
                                // type 1.
                                byte[] keyFrame = new byte[bufferInfo.size + configByte.length];
                                System.arraycopy(configByte, 0, keyFrame, 0, configByte.length);
                                System.arraycopy(outData, 0, keyFrame, configByte.length, outData.length);
                                if (encodeDataListener != null){
                                    encodeDataListener.onData(1,keyFrame,keyFrame.length);
                                }

                                if (mLocalFile){
                                    outputStream.write(keyFrame, 0, keyFrame.length);
                                }

                                i++;
                                Log.e(TAG,"I帧-->输出帧号："+i+" 输出时间戳："+System.currentTimeMillis());
                            } else {
                                // Every other frame is passed as type 0 with its data unchanged.
                                if (encodeDataListener != null){
                                    encodeDataListener.onData(0,outData,outData.length);
                                }

                                if (mLocalFile){
                                    outputStream.write(outData, 0, outData.length);
                                }

                                i++;
                                Log.e(TAG,"其他帧-->输出帧号："+i+" 输出时间戳："+System.currentTimeMillis());
                            }

                            } finally {
                                // Releases the output buffer even if the listener or file write
                                // throws, so the codec always gets its buffers back.
                                mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                            }
                            outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
                        }

                    } catch (Throwable t) {
                        // Any error from the codec, listener or file is printed and the loop
                        // carries on with the next frame.
                        t.printStackTrace();
                    }
                } else {
                    try {
                        // Idles for half a frame period: at 25 fps that is 1000 / 50 = 20 ms.
                        Thread.sleep(1000 / (mFrameRate * 2));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // 退出
            if (!isRunning) {
                // Releases the codec before flushing and closing the file; the status changes to 3
                // only after both steps.
                StopEncoder();

                if (mLocalFile){
                    try {
                        outputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (mLocalFile){
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                encoderStatus = 3;
            }
        }).start();
    }

    /**
     * Result is in microseconds, the unit MediaCodec expects for presentation times.
     */
    private long computePresentationTime(long generateIndex) {
        return 132 + generateIndex * 1000000 / mFrameRate;
    }

    /**
     * Holds the latest codec-config output; the encoder thread writes it and prefixes it to every
     * key frame.
     */
    public byte[] configByte;

    @Override
    public void resetRotate(int rotate) {
        // Read on every frame, so it takes effect from the next poll, but the codec format
        // dimensions chosen in init stay as they were.
        mRotate = rotate;
    }
}
