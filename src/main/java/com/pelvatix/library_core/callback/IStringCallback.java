/*
 * Delivers a single String result, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

public interface IStringCallback {
  void onSuccess(String status);

  void onError(int errorCode, String errorMsg);
}
