/*
 * Reports completion with a file path, progress as a double, or an int-coded error.
 */
package com.pelvatix.library_core.callback;

public interface IVodDownloadCallback {
    void onVODDownloadComplete(String filePath);
    void onVODDownloadProgress(double progress);
    void onError(int errorCode, String errorMsg);
}
