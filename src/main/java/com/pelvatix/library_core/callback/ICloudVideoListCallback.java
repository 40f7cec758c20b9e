package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.ServerRecordModel;

/**
 * Callback for a single cloud video list request; success delivers one ServerRecordModel with the
 * list result.
 */
public interface ICloudVideoListCallback {
    /**
     *获取云视频列表成功
     * @param result
     */
    void onSuccess(ServerRecordModel result);

    /**
     * 获取云视频列表失败
     * @param errorCode
     * @param msg
     */
    void onError(int errorCode, String msg);
}
