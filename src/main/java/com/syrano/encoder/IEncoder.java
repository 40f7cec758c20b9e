package com.syrano.encoder;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * A video encoder fed with camera frames from a queue.
 */
public interface IEncoder {
    void stopEncoderThread();

    int getEncoderStatus();

    void setEncodeDataListener(IEncodedDataListener listener);

    int init(String name, int widthSrc, int heightSrc, int widthDst, int heightDst, int frameRate, int bitrate, int rotate, boolean localFile);

    void setDataResource(ArrayBlockingQueue<byte[]> yuvQueue);

    void startEncoderThread();

    void resetRotate(int rotate);
}
