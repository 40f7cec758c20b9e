package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.BatchServerRecordModel;

/**
 * Callback for a batch cloud video list request; success delivers one BatchServerRecordModel for
 * the whole batch.
 */
public interface IBatchCloudVideoListCallback {
    /**
     * 批量获取云视频列表成功
     * @param result
     */
    void onSuccess(BatchServerRecordModel result);

    /**
     * 批量获取云视频列表失败
     * @param errorCode
     * @param errorMsg
     */
    void onError(int errorCode, String errorMsg);
}
