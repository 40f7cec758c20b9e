// Stand-in for the unserved video-encoder library: receives encoded frames (type 1 = key-frame config, 0 = frame).
package com.syrano.encoder;

public interface IEncodedDataListener {
    void onData(int type, byte[] data, int len);
}
