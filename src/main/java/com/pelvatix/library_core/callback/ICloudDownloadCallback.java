/*
 * Offers progress as a double percent, a data-free success, or an int-coded error.
 */
package com.pelvatix.library_core.callback;

public interface ICloudDownloadCallback {
    void onSuccess();
    void onProcess(double percent);
    void onError(int errorCode, String errorMsg);
}
