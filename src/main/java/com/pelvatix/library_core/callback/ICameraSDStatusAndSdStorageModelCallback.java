/*
 * Receives a combined CameraSDStatusAndSdStorageModel on success, or an int error code and message
 * on failure.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;

public interface ICameraSDStatusAndSdStorageModelCallback {
  void onSuccess(CameraSDStatusAndSdStorageModel status);

  void onError(int errorCode, String errorMsg);
}
