package com.pelvatix.library_core.manager.deviceControl;

import android.os.Message;

/**
 * Receives messages raised by the SDK during preLoadIpcCamera. arg1 and arg2 carry SdCharge Model
 * and action state.
 */
public interface IpcCameraCallback {
    /**
     * call from sdk
     * @param msg Message.arg1 SdCharge Model,Message.arg2 action state
     */
    void onMessage(Message msg);
}
