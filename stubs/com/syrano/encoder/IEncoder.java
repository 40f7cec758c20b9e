// Stand-in for the unserved video-encoder library: the encoder interface AvcEncoder implements.
package com.syrano.encoder;

import java.util.concurrent.ArrayBlockingQueue;

public interface IEncoder {
    int init(String name, int widthSrc, int heightSrc, int widthDst, int heightDst, int frameRate, int bitrate, int rotate, boolean localFile);

    void setDataResource(ArrayBlockingQueue<byte[]> yuvQueue);

    void setEncodeDataListener(IEncodedDataListener listener);

    void startEncoderThread();

    void stopEncoderThread();

    int getEncoderStatus();

    void resetRotate(int rotate);
}
