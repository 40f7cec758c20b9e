package com.syrano.encoder;

/**
 * Receives encoded frames: type 0 a frame, 1 the key-frame configuration.
 */
public interface IEncodedDataListener {
    void onData(int type, byte[] data, int length);
}
