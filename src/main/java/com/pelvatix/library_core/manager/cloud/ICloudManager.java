/*
 * Declares cloud operations for devices keyed by device id or serial numbers: querying cloud state
 * and trial eligibility, listing packages and paged orders, creating orders and reading payment
 * results, listing recordings by date range or time, and handling CloudRecordFileModel lists and
 * files. Every void method except stopCatVideFile reports its outcome through a callback argument,
 * while processRecordFileModes and processRealTimeM3u8 return an int directly. Only signatures are
 * fixed here; call order and threading belong to each implementation.
 */
package com.pelvatix.library_core.manager.cloud;

import android.app.Application;

import com.pelvatix.library_core.callback.CreateCloudOrderCallback;
import com.pelvatix.library_core.callback.CurrentCloudCallback;
import com.pelvatix.library_core.callback.IBatchCloudVideoListCallback;
import com.pelvatix.library_core.callback.ICloudDownloadCallback;
import com.pelvatix.library_core.callback.ICloudOrderListCallback;
import com.pelvatix.library_core.callback.ICloudVideoListCallback;
import com.pelvatix.library_core.callback.IDeviceCheckTrialCallback;
import com.pelvatix.library_core.callback.IDeviceCloudCallback;
import com.pelvatix.library_core.callback.IDeviceIsCloudNewCallback;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.PackageListCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.cloud.BatchServerRecordModel;

import java.util.ArrayList;
import java.util.List;

public interface ICloudManager {
    void checkIsCloudNew(String deviceId,IDeviceIsCloudNewCallback callback);
    void getCurrentCloud(String deviceId,CurrentCloudCallback callback);
    void getPackageList(PackageListCallback callback);
    void checkTrialPackage(String deviceId,IDeviceCheckTrialCallback callback);
    void orderTrialPackage(String deviceId,IResultCallback callback);
    /**
     * pageNum and pageSize are passed through as given; the interface sets no first page number
     * and no size limit.
     */
    void getCloudOrderList(String deviceId, int pageNum, int pageSize,ICloudOrderListCallback callback);
    void getCloudMonthRecord(String deviceId,String beginDate, String endDate, String timezone, String language,IIntArrayListCallback callback);
    /**
     * Receives the start both as a beginDate string and as a long startTime, beside an end date
     * string and timezone, so an implementation gets the start in two forms.
     */
    void getCloudRecord(String channel, String path,
                        String beginDate, long startTime, String endDate, String timezone,ICloudVideoListCallback callback);
    void createCloudOrder(String deviceId,int packageId,int payType,CreateCloudOrderCallback callback);
    void getPayResult(String orderId, IIntCallback callback);
    void getDeviceCloud(List<String> sn,IDeviceCloudCallback deviceCloudCallback);
    /**
     * Unlike the other queries it takes an Application and an access token directly, so the caller
     * supplies context and credentials.
     */
    void getBatchCloudRecord(final Application instance, final GetDeviceListRes.CameraModel tmpItem, String id, long starTime,
                             String channel, String accessToken, IBatchCloudVideoListCallback callback);
    /**
     * Receives one BatchServerRecordModel and three caller-owned lists of CloudRecordFileModel;
     * how the lists are used and what the int means are set by the implementation.
     */
    int processRecordFileModes(BatchServerRecordModel batchServerRecordModel,
                               ArrayList<CloudRecordFileModel> batchVideoMode,
                               ArrayList<CloudRecordFileModel> cloudVideoMode,
                               ArrayList<CloudRecordFileModel> alarmVideoMode);

    /**
     * Works on one model and a raw string, returning an int instead of using a callback.
     */
    int processRealTimeM3u8(CloudRecordFileModel cloudRecordMode, String realTimeM3u8);

    /**
     * Has no parameters, so it can act only on state the implementing object keeps itself.
     */
    void stopCatVideFile();

    /**
     * Takes the source list, two more lists, a start and end time and a path; the outcome arrives
     * through ICloudDownloadCallback.
     */
    void conCatVideoFile(final GetDeviceListRes.CameraModel cameraModel, final ArrayList<CloudRecordFileModel> videoModeList,
                         final ArrayList<CloudRecordFileModel> conDownloadList, final ArrayList<CloudRecordFileModel> conOldList,
                         final long startTime, final long endTime, final String path, final ICloudDownloadCallback callback);

    /**
     * path and tag are plain strings; the result comes back through IResultCallback.
     */
    void snapCoverImage(String path, final String tag, IResultCallback callback);
}
