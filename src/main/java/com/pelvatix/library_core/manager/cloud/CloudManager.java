/*
 * Fetches, caches and turns into playable media the cloud recordings of cameras with one, two or
 * three channels, and also wraps the platform's package, trial and order requests. A day's record
 * list is read from a JSON file tracked by a LitePal row, or fetched from the cloud host and
 * merged into that file. processRecordFileModes then splits the list into time-aligned chunks per
 * channel. processRealTimeM3u8 turns a chunk into a playlist of presigned S3 links, and
 * conCatVideoFile cuts a span into MP4 files through FFmpegKit, one channel after another. Record
 * requests carry an MD5 signature built by getSign, and getCloudVideoListTime is the one mutable
 * field shared across calls.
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
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.CreateOrderReq;
import com.pelvatix.library_core.platform.bean.request.CreateTrialOrderReq;
import com.pelvatix.library_core.platform.bean.request.GetOrderListReq;
import com.pelvatix.library_core.platform.bean.request.GetPayResultReq;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetTrialOrderRes;
import com.pelvatix.library_core.platform.bean.response.cloud.BatchServerRecordModel;
import com.pelvatix.library_core.platform.bean.response.cloud.CloudServer;
import com.pelvatix.library_core.platform.bean.response.cloud.CreateOrderRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetBatchCloudRecordRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCloudMonthRecordRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCloudRecordRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCurrentDevicePackageRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetDeviceCheckTrialRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetDeviceIsCloudNewRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetDevicesCloudRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetOrderListRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetPackageListRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetPayResultRes;
import com.pelvatix.library_core.platform.bean.response.cloud.RecordFile;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.SessionState;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.time.DateUtils;
import org.litepal.LitePal;

/**
 * Implements ICloudManager without per-camera fields: each call carries the camera, paths and keys
 * it needs. Results come back through callbacks, on io, main or FFmpegKit threads depending on the
 * method.
 */
public class CloudManager implements ICloudManager {

    private static final String TAG = CloudManager.class.getSimpleName();

    /**
     * Alignment tolerance in milliseconds (15 s). In processRecordFileModes, entries of different
     * channels whose begin times differ by this much or more are not paired, and the earlier entry
     * is skipped.
     */
    private final static int maxSlop = 15 * 1000;

    /**
     * Largest number of record entries grouped into one chunk by processRecordFileModes. The
     * counter is reset when a chunk opens, so each chunk holds the opening entry plus up to 39
     * more, 40 in all.
     */
    private final static int maxSize = 40;

    /**
     * Request timestamp, set to the current time minus 60 000 ms right before each batch request
     * and saved as the cache row's lastRequestTime when the response arrives. It is a single
     * instance field, so two overlapping batch calls overwrite each other's value.
     */
    long getCloudVideoListTime = 0;


    /**
     * Delivers one day's cloud record list, from the local cache when that already covers the
     * whole day, otherwise from the cloud host. A cached list is merged with the server's answer
     * and written back; with no cache the answer is stored as is. Both network paths observe on
     * Schedulers.io, so the callback, file writes and database save all run off the main thread.
     * The cache-hit path calls back synchronously on the caller's thread. A null callback only
     * suppresses notifications.
     */
    @Override
    public void getBatchCloudRecord(Application application, GetDeviceListRes.CameraModel cameraModel, String day, long sTime, String appId, String appSecretKey, final IBatchCloudVideoListCallback iCloudVideoListCallback) {
        // Channel uids are derived from the camera uid. For uid U, a three-screen model queries
        // "U_0,U_1,U_2", a dual-stream model "U_0,U_1", and any other model just "U". The same
        // string is what getSign signs.
        String uid = cameraModel.getUid();
        if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
            uid = cameraModel.getUid() + "_" + "0" + "," + cameraModel.getUid() + "_" + "1" + "," + cameraModel.getUid() + "_" + "2";
        } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
            uid = cameraModel.getUid() + "_" + "0" + "," + cameraModel.getUid() + "_" + "1";
        }
        ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> uid=" + uid);
        // 先读取数据库的数据，根据最后请求时间判断是否需要再次读取服务器数据
        final CloudLoadModel localRecordModel = LitePal.where("uid = ? and date = ?", cameraModel.getUid(), day).findFirst(CloudLoadModel.class);
        // A row with no file path, or with an empty one, is treated like no row and falls through
        // to a fresh download.
        if (localRecordModel != null && localRecordModel.getJsonDataPath() != null
                && !localRecordModel.getJsonDataPath().isEmpty()) {
            // 本地有存储历史数据
            ZtLog.getInstance().e(TAG, "<getCloudVideoList> 有本地数据");

            final Gson gson = new Gson();

            // The cached file holds the Gson form of a BatchServerRecordModel, the same type both
            // download branches write, so it parses straight back.
            BatchServerRecordModel serverRecordModel = gson.fromJson(FileIOUtils.readFile2String(localRecordModel.getJsonDataPath()), BatchServerRecordModel.class);

            ZtLog.getInstance().e(TAG, "<getCloudVideoList> from database onSuccess size=" + serverRecordModel.getRecordFile().size());
            // End of the selected day: toDate2 parses day as local midnight, and adding 86 400 000
            // ms gives the next midnight. If lastRequestTime, stored as the request time minus one
            // minute, is at or past that point, the cache was fetched after the day ended and is
            // returned without a request.
            long endTime = toDate2(day).getTime() + 3600 * 24 * 1000;
            if (localRecordModel.getLastRequestTime() >= endTime) {
                // 本地数据已包含选中时间范围的所有数据
                if (iCloudVideoListCallback != null) {
                    iCloudVideoListCallback.onSuccess(serverRecordModel);
                }
                ZtLog.getInstance().e(TAG, "<getCloudVideoList> 已包含选中时间所有数据");
            } else {
                // 继续从服务器请求云录像信息
                getCloudVideoListTime = System.currentTimeMillis() - 60 * 1000;

                // The request is signed over the combined uid, the day, sTime as a decimal string
                // and appId. The secret key enters only the signature.
                PlatformManager.getRequestService().getBatchCloudRecord(cameraModel.getCloudHost(), uid, day, sTime, appId, getSign(uid, day, String.valueOf(sTime), appId, appSecretKey))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Observer<GetBatchCloudRecordRes>() {
                            // The Disposable is not kept, so once subscribed the download cannot
                            // be cancelled from here and always ends in onNext or onError.
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(GetBatchCloudRecordRes res) {
                                ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> res=" + res);
                                // Record endpoints on the cloud host report success as code 0,
                                // while the platform package and order endpoints further down use
                                // 200.
                                if (res.getCode() == 0) {
                                    // The channel count passed to the merge follows the same model
                                    // checks that built the uid: 2 selects three lists, 1 two
                                    // lists, and 0 a single list.
                                    if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                                        // 3路
                                        processMergeServerRecordModel(serverRecordModel, res.getData(), 2);
                                    } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                                        // 双路流
                                        processMergeServerRecordModel(serverRecordModel, res.getData(), 1);
                                    } else {
                                        processMergeServerRecordModel(serverRecordModel, res.getData(), 0);
                                    }
                                    // 删除原有文件
                                    FileUtils.delete(localRecordModel.getJsonDataPath());

                                    final Gson gson = new Gson();
                                    // File names take the form <day>_<current millis>.txt, in a
                                    // folder named by the camera uid under the app's external
                                    // files directory.
                                    String name = day + "_" + System.currentTimeMillis() + ".txt";
                                    String jsonPath = application.getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid() + "/" + name;
                                    // 创建文件
                                    FileUtils.createFileByDeleteOldFile(jsonPath);
                                    // The final false makes FileIOUtils overwrite rather than
                                    // append. The merged model, not the bare response, is what
                                    // gets cached.
                                    FileIOUtils.writeFileFromString(jsonPath, gson.toJson(serverRecordModel), false);

                                    // The row loaded from LitePal is reused, so save() updates it
                                    // in place instead of adding a second row for the same uid and
                                    // day.
                                    localRecordModel.setUid(cameraModel.getUid());
                                    localRecordModel.setDate(day);
                                    localRecordModel.setJsonDataPath(jsonPath);
                                    localRecordModel.setLastRequestTime(getCloudVideoListTime);
                                    localRecordModel.save();
                                    if (iCloudVideoListCallback != null) {
                                        // The callback receives the server's data for this
                                        // request. The merged list is kept only in the cache file
                                        // written above.
                                        iCloudVideoListCallback.onSuccess(res.getData());
                                    }
                                } else {
                                    if (iCloudVideoListCallback != null) {
                                        // A non-zero server code is passed on with the server's
                                        // message, and the cache file and row are left untouched.
                                        iCloudVideoListCallback.onError(res.getCode(), res.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> res=" + e.toString());
                                if (iCloudVideoListCallback != null) {
                                    // Any error raised by the request stream reaches the callback
                                    // as the fixed code 10191010 with the exception text; every
                                    // request in this class uses that code.
                                    iCloudVideoListCallback.onError(10191010, e.toString());
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        } else {
            // 本地没有历史数据
            ZtLog.getInstance().e(TAG, "<getCloudVideoList> 没有本地数据");
            // With no usable cache, the timestamp is taken the same way as above, before the first
            // download for this uid and day.
            getCloudVideoListTime = System.currentTimeMillis() - 60 * 1000;

            PlatformManager.getRequestService().getBatchCloudRecord(cameraModel.getCloudHost(), uid, day, sTime, appId, getSign(uid, day, String.valueOf(sTime), appId, appSecretKey))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<GetBatchCloudRecordRes>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(GetBatchCloudRecordRes res) {
                            ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> res=" + res);
                            if (res.getCode() == 0) {

                                final Gson gson = new Gson();
                                String name = day + "_" + System.currentTimeMillis() + ".txt";
                                String jsonPath = application.getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid() + "/" + name;
                                // 创建文件
                                FileUtils.createFileByDeleteOldFile(jsonPath);
                                // The server's data is cached unmerged, since there is nothing
                                // older to combine it with.
                                FileIOUtils.writeFileFromString(jsonPath, gson.toJson(res.getData()), false);

                                // A new row links uid, day and file path. A later call finds it
                                // through the uid/date query at the top of this method.
                                CloudLoadModel cloudLoadModel = new CloudLoadModel();
                                cloudLoadModel.setUid(cameraModel.getUid());
                                cloudLoadModel.setDate(day);
                                cloudLoadModel.setJsonDataPath(jsonPath);
                                cloudLoadModel.setLastRequestTime(getCloudVideoListTime);
                                cloudLoadModel.save();

                                if (iCloudVideoListCallback != null) {
                                    iCloudVideoListCallback.onSuccess(res.getData());
                                }
                            } else {
                                if (iCloudVideoListCallback != null) {
                                    iCloudVideoListCallback.onError(res.getCode(), res.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ZtLog.getInstance().e(TAG, "<getBatchCloudRecord> res=" + e.toString());
                            if (iCloudVideoListCallback != null) {
                                iCloudVideoListCallback.onError(10191010, e.toString());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    /**
     * Merges a fresh server answer into a cached model in place, per channel; recordFileType 0, 1
     * and 2 handle one, two and three channel lists. Each channel's new entries are appended after
     * the old ones, then distinct() drops repeats by RecordFile's equals and keeps first
     * occurrences. Old entries therefore stay in front, and the list is not re-sorted by time.
     * Both models need at least recordFileType + 1 lists, otherwise get() throws. getData is only
     * read.
     */
    private void processMergeServerRecordModel(BatchServerRecordModel serverRecordModel, BatchServerRecordModel getData, int recordFileType) {
        // 0--表示处理单路录像
        // 1--表示处理双路流录像
        // 2--表示处理3路录像
        if (recordFileType == 0) {
            // 合并新旧录像文件
            serverRecordModel.getRecordFile().get(0).addAll(getData.getRecordFile().get(0));
            // 去掉重复对象
            ArrayList<RecordFile> recordFile0 = (ArrayList<RecordFile>) serverRecordModel.getRecordFile().get(0).stream().distinct().collect(Collectors.toCollection(ArrayList::new));
            // The model's list of lists is rebuilt from the deduplicated channels only, so for
            // type 0 it ends up with exactly one list even if the cached model had more.
            ArrayList<ArrayList<RecordFile>> recordFiles = new ArrayList<>();
            recordFiles.add(recordFile0);
            serverRecordModel.setRecordFile(recordFiles);

            // 合并云服务器信息
            serverRecordModel.getCloudServer().addAll(getData.getCloudServer());
            // 去掉重复对象
            serverRecordModel.setCloudServer(serverRecordModel.getCloudServer().stream().distinct().collect(Collectors.toCollection(ArrayList::new)));
        }

        // Two-channel case: lists 0 and 1 are merged independently, so a repeat is detected only
        // within its own channel. Cloud servers are merged once for the whole model.
        if (recordFileType == 1) {
            // 合并新旧录像文件
            serverRecordModel.getRecordFile().get(0).addAll(getData.getRecordFile().get(0));
            // 去掉重复对象
            ArrayList<RecordFile> recordFile0 = (ArrayList<RecordFile>) serverRecordModel.getRecordFile().get(0).stream().distinct().collect(Collectors.toCollection(ArrayList::new));

            serverRecordModel.getRecordFile().get(1).addAll(getData.getRecordFile().get(1));
            // 去掉重复对象
            ArrayList<RecordFile> recordFile1 = (ArrayList<RecordFile>) serverRecordModel.getRecordFile().get(1).stream().distinct().collect(Collectors.toCollection(ArrayList::new));

            ArrayList<ArrayList<RecordFile>> recordFiles = new ArrayList<>();
            recordFiles.add(recordFile0);
            recordFiles.add(recordFile1);
            serverRecordModel.setRecordFile(recordFiles);

            // 合并云服务器信息
            serverRecordModel.getCloudServer().addAll(getData.getCloudServer());
            // 去掉重复对象
            serverRecordModel.setCloudServer(serverRecordModel.getCloudServer().stream().distinct().collect(Collectors.toCollection(ArrayList::new)));
        }

        // Three-channel case: the same append and deduplication is repeated for lists 0, 1 and 2
        // before the model's list of lists is rebuilt with all three.
        if (recordFileType == 2) {
            // 合并新旧录像文件
            serverRecordModel.getRecordFile().get(0).addAll(getData.getRecordFile().get(0));
            // 去掉重复对象
            ArrayList<RecordFile> recordFile0 = (ArrayList<RecordFile>) serverRecordModel.getRecordFile().get(0).stream().distinct().collect(Collectors.toCollection(ArrayList::new));

            serverRecordModel.getRecordFile().get(1).addAll(getData.getRecordFile().get(1));
            // 去掉重复对象
            ArrayList<RecordFile> recordFile1 = (ArrayList<RecordFile>) serverRecordModel.getRecordFile().get(1).stream().distinct().collect(Collectors.toCollection(ArrayList::new));

            serverRecordModel.getRecordFile().get(2).addAll(getData.getRecordFile().get(2));
            // 去掉重复对象
            ArrayList<RecordFile> recordFile2 = (ArrayList<RecordFile>) serverRecordModel.getRecordFile().get(2).stream().distinct().collect(Collectors.toCollection(ArrayList::new));

            ArrayList<ArrayList<RecordFile>> recordFiles = new ArrayList<>();
            recordFiles.add(recordFile0);
            recordFiles.add(recordFile1);
            recordFiles.add(recordFile2);
            serverRecordModel.setRecordFile(recordFiles);

            // 合并云服务器信息
            serverRecordModel.getCloudServer().addAll(getData.getCloudServer());
            // 去掉重复对象
            serverRecordModel.setCloudServer(serverRecordModel.getCloudServer().stream().distinct().collect(Collectors.toCollection(ArrayList::new)));
        }
    }


    /**
     * Splits the per-channel record lists into chunks and fills the three output lists in
     * parallel. Chunk n of taskRecordFileModels1 and 2 covers the same time as chunk n of
     * taskRecordFileModels0, which conCatVideoFile relies on when it reuses one index across
     * channels. Returns -1 for a null model or list; -2, -3 or -4 when a one-, two- or
     * three-channel set has a null or empty channel; -5 for any other channel count; otherwise 1.
     * Output lists are only appended to, never cleared.
     */
    @Override
    public int processRecordFileModes(BatchServerRecordModel serverRecordModel, ArrayList<CloudRecordFileModel> taskRecordFileModels0, ArrayList<CloudRecordFileModel> taskRecordFileModels1, ArrayList<CloudRecordFileModel> taskRecordFileModels2) {
        if (serverRecordModel == null || serverRecordModel.getRecordFile() == null) {
            // 数据集为空
            return -1;
        } else if (serverRecordModel.getRecordFile().size() == 1
                && (serverRecordModel.getRecordFile().get(0) == null || serverRecordModel.getRecordFile().get(0).size() <= 0)) {
            // 单路数据集异常
            return -2;
        } else if (serverRecordModel.getRecordFile().size() == 2
                && (serverRecordModel.getRecordFile().get(0) == null || serverRecordModel.getRecordFile().get(0).size() <= 0 || serverRecordModel.getRecordFile().get(1) == null || serverRecordModel.getRecordFile().get(1).size() <= 0)) {
            // 双路数据集异常
            return -3;
        } else if (serverRecordModel.getRecordFile().size() == 3
                && (serverRecordModel.getRecordFile().get(0) == null || serverRecordModel.getRecordFile().get(0).size() <= 0 || serverRecordModel.getRecordFile().get(1) == null || serverRecordModel.getRecordFile().get(1).size() <= 0
                || serverRecordModel.getRecordFile().get(2) == null || serverRecordModel.getRecordFile().get(2).size() <= 0)) {
            // 3路数据集异常
            return -4;
        } else if (serverRecordModel.getRecordFile().size() != 3 && serverRecordModel.getRecordFile().size() != 1
                && serverRecordModel.getRecordFile().size() != 2) {
            // 未知数据集
            return -5;
        } else {
            // Counts entries taken since the current chunk was opened. It is reset to 0 on every
            // opening, so a new chunk starts when it reaches a multiple of maxSize.
            int messureIndex = 0;
            // True until the first chunk is opened. It forces that opening, and through
            // short-circuiting keeps the gap test from reading index i - 1 before any entry was
            // taken.
            boolean firstRecord = true;
            boolean hasGetAll = false;
            // 5秒误差
            int slop = 5 * 1000;
            // 单个文件最大包含40个录像内容
            int size = maxSize;
            // Sub-entry lists for the chunk being built in each channel. Each list is handed to
            // its chunk when the chunk closes and is then replaced by a new list.
            ArrayList<CloudRecordFileModel> subList0 = new ArrayList<>();
            ArrayList<CloudRecordFileModel> subList1 = new ArrayList<>();
            ArrayList<CloudRecordFileModel> subList2 = new ArrayList<>();
            // Chunk heads currently open per channel; cloudRecordFileModel1 and 2 stay null unless
            // the model has two or three channels.
            CloudRecordFileModel cloudRecordFileModel0 = null;
            CloudRecordFileModel cloudRecordFileModel1 = null;
            CloudRecordFileModel cloudRecordFileModel2 = null;
            // Index of the entry most recently appended for each channel, updated after every
            // append. When a chunk closes, its end time is read from that entry.
            int firstBeginTime0 = 0;
            int firstBeginTime1 = 0;
            int firstBeginTime2 = 0;
            // Read positions in channels 0, 1 and 2. All three advance together at the bottom of
            // the loop, while the alignment loops move one of them alone to skip an unmatched
            // entry.
            int i = 0;
            int j = 0;
            int k = 0;

            // Runs until channel 0 is used up; the flush block below also pushes i past the end
            // once any channel runs out.
            while (i <= serverRecordModel.getRecordFile().get(0).size() - 1) {
                // Two channels: while the current entries differ by 15 s or more, the earlier one
                // is skipped. Example: channel 0 begins at 100 000 ms and channel 1 at 80 000 ms;
                // 20 000 ≥ 15 000 and channel 0 is later, so j moves on. If channel 1 were later
                // by that much, i would move instead.
                if (serverRecordModel.getRecordFile().size() == 2) {
                    // 两路流
                    while (i <= serverRecordModel.getRecordFile().get(0).size() - 1 && j <= serverRecordModel.getRecordFile().get(1).size() - 1
                            && Math.abs(serverRecordModel.getRecordFile().get(0).get(i).getBeginTime() - serverRecordModel.getRecordFile().get(1).get(j).getBeginTime()) >= maxSlop) {

                        // A difference of at least maxSlop with channel 0 later means channel 1's
                        // entry is the earlier one, so j steps. Otherwise, by the loop condition,
                        // channel 0 is earlier by at least maxSlop and i steps.
                        if (serverRecordModel.getRecordFile().get(0).get(i).getBeginTime() - serverRecordModel.getRecordFile().get(1).get(j).getBeginTime() >= maxSlop) {
                            j = j + 1;
                            ZtLog.getInstance().e(TAG, "第一路缺失,第二路下标增加 j = " + j);
                        } else {
                            i = i + 1;
                            ZtLog.getInstance().e(TAG, "第二路缺失,第一路下标增加 i = " + i);
                        }
                    }
                }

                // Three channels: the outer loop repeats until all three pairwise begin-time
                // differences are under 15 s or an index runs out. Each pass aligns channels 0 and
                // 1, then 0 and 2, then 1 and 2, skipping the earlier entry of an unmatched pair.
                // Aligning a later pair can break an earlier pairing, which the outer condition
                // then rechecks.
                if (serverRecordModel.getRecordFile().size() == 3) {
                    // 三路流
                    while (i <= serverRecordModel.getRecordFile().get(0).size() - 1 && j <= serverRecordModel.getRecordFile().get(1).size() - 1
                            && k <= serverRecordModel.getRecordFile().get(2).size() - 1 && !(Math.abs(serverRecordModel.getRecordFile().get(0).get(i).getBeginTime() - serverRecordModel.getRecordFile().get(1).get(j).getBeginTime()) < maxSlop
                            && Math.abs(serverRecordModel.getRecordFile().get(0).get(i).getBeginTime() - serverRecordModel.getRecordFile().get(2).get(k).getBeginTime()) < maxSlop && Math.abs(serverRecordModel.getRecordFile().get(1).get(j).getBeginTime() - serverRecordModel.getRecordFile().get(2).get(k).getBeginTime()) < maxSlop)) {

                        while (i <= serverRecordModel.getRecordFile().get(0).size() - 1 && j <= serverRecordModel.getRecordFile().get(1).size() - 1
                                && Math.abs(serverRecordModel.getRecordFile().get(0).get(i).getBeginTime() - serverRecordModel.getRecordFile().get(1).get(j).getBeginTime()) >= maxSlop) {

                            if (i <= serverRecordModel.getRecordFile().get(0).size() - 1 && j <= serverRecordModel.getRecordFile().get(1).size() - 1
                                    && serverRecordModel.getRecordFile().get(0).get(i).getBeginTime() - serverRecordModel.getRecordFile().get(1).get(j).getBeginTime() >= maxSlop) {
                                j = j + 1;
                                ZtLog.getInstance().e(TAG, "第一路缺失,第二路下标增加 j = " + j);
                            } else {
                                i = i + 1;
                                ZtLog.getInstance().e(TAG, "第二路缺失,第一路下标增加 i = " + i);
                            }

                        }

                        while (i <= serverRecordModel.getRecordFile().get(0).size() - 1 && k <= serverRecordModel.getRecordFile().get(2).size() - 1
                                && Math.abs(serverRecordModel.getRecordFile().get(0).get(i).getBeginTime() - serverRecordModel.getRecordFile().get(2).get(k).getBeginTime()) >= maxSlop) {

                            if (serverRecordModel.getRecordFile().get(0).get(i).getBeginTime() - serverRecordModel.getRecordFile().get(2).get(k).getBeginTime() >= maxSlop) {
                                k = k + 1;
                                ZtLog.getInstance().e(TAG, "第一路缺失,第三路下标增加 k = " + k);
                            } else {
                                i = i + 1;
                                ZtLog.getInstance().e(TAG, "第三路缺失,第一路下标增加 i = " + i);
                            }

                        }

                        while (j <= serverRecordModel.getRecordFile().get(1).size() - 1 && k <= serverRecordModel.getRecordFile().get(2).size() - 1
                                && Math.abs(serverRecordModel.getRecordFile().get(1).get(j).getBeginTime() - serverRecordModel.getRecordFile().get(2).get(k).getBeginTime()) >= maxSlop) {

                            if (serverRecordModel.getRecordFile().get(1).get(j).getBeginTime() - serverRecordModel.getRecordFile().get(2).get(k).getBeginTime() >= maxSlop) {
                                k = k + 1;
                                ZtLog.getInstance().e(TAG, "第二路缺失,第三路下标增加 k = " + k);
                            } else {
                                j = j + 1;
                                ZtLog.getInstance().e(TAG, "第三路缺失,第二路下标增加 j = " + j);
                            }

                        }
                    }
                }

                // hasGetAll turns true once any channel's index moves past its last entry. The
                // shortest channel therefore decides where every channel stops.
                if (serverRecordModel.getRecordFile().size() == 1) {
                    if (i > serverRecordModel.getRecordFile().get(0).size() - 1) {
                        hasGetAll = true;
                        ZtLog.getInstance().e(TAG, "数据处理结束 --> i = " + i);
                    }
                } else if (serverRecordModel.getRecordFile().size() == 2) {
                    if (i > serverRecordModel.getRecordFile().get(0).size() - 1 || j > serverRecordModel.getRecordFile().get(1).size() - 1) {
                        hasGetAll = true;
                        ZtLog.getInstance().e(TAG, "数据处理结束 --> i = " + i + ",j = " + j);
                    }
                } else if (serverRecordModel.getRecordFile().size() == 3 && (i > serverRecordModel.getRecordFile().get(0).size() - 1 || j > serverRecordModel.getRecordFile().get(1).size() - 1 || k > serverRecordModel.getRecordFile().get(2).size() - 1)) {
                    hasGetAll = true;
                    ZtLog.getInstance().e(TAG, "数据处理结束 --> i = " + i + ",j = " + j + ",k = " + k);
                }

                // The current entries at i, j and k are taken into chunks only while no channel
                // has run out.
                if (!hasGetAll) {
                    messureIndex = messureIndex + 1;
                    // A chunk boundary falls on the first entry, after every maxSize entries, or
                    // where channel 0 has a gap over slop between the current entry's begin and
                    // the preceding list entry's end. That preceding entry is i - 1 in the list
                    // even if alignment skipped it. The test uses channel 0 only, so every channel
                    // splits at the same place and the outputs stay parallel.
                    if (messureIndex % size == 0 || firstRecord || serverRecordModel.getRecordFile().get(0).get(i).getBeginTime() - serverRecordModel.getRecordFile().get(0).get(i - 1).getEndTime() > slop) {
                        if (!firstRecord) {
                            // 先保存对象
                            cloudRecordFileModel0.setHasM3u8Path(false);
                            // The closing chunk ends where the last entry appended to its channel
                            // ends. Each channel uses its own index, so the channels' end times
                            // can differ slightly.
                            cloudRecordFileModel0.setEndTime(serverRecordModel.getRecordFile().get(0).get(firstBeginTime0).getEndTime());
                            cloudRecordFileModel0.setSubList(subList0);
                            subList0 = new ArrayList<>();
                            taskRecordFileModels0.add(cloudRecordFileModel0);

                            if (serverRecordModel.getRecordFile().size() == 2 || serverRecordModel.getRecordFile().size() == 3) {
                                cloudRecordFileModel1.setHasM3u8Path(false);
                                cloudRecordFileModel1.setEndTime(serverRecordModel.getRecordFile().get(1).get(firstBeginTime1).getEndTime());
                                cloudRecordFileModel1.setSubList(subList1);
                                subList1 = new ArrayList<>();
                                taskRecordFileModels1.add(cloudRecordFileModel1);
                            }

                            if (serverRecordModel.getRecordFile().size() == 3) {
                                cloudRecordFileModel2.setHasM3u8Path(false);
                                cloudRecordFileModel2.setEndTime(serverRecordModel.getRecordFile().get(2).get(firstBeginTime2).getEndTime());
                                cloudRecordFileModel2.setSubList(subList2);
                                subList2 = new ArrayList<>();
                                taskRecordFileModels2.add(cloudRecordFileModel2);
                            }
                        }

                        // A new chunk head copies begin time, cover, server id and type from the
                        // entry that opens it. Its m3u8 path starts empty and is filled by
                        // processRealTimeM3u8.
                        cloudRecordFileModel0 = new CloudRecordFileModel();
                        cloudRecordFileModel0.setBeginTime(serverRecordModel.getRecordFile().get(0).get(i).getBeginTime());
                        cloudRecordFileModel0.setCoverPath(serverRecordModel.getRecordFile().get(0).get(i).getCoverPath());
                        cloudRecordFileModel0.setServerId(serverRecordModel.getRecordFile().get(0).get(i).getServerId());
                        cloudRecordFileModel0.setType(serverRecordModel.getRecordFile().get(0).get(i).getType());
                        cloudRecordFileModel0.setM3u8Path("");

                        if (serverRecordModel.getRecordFile().size() == 2 || serverRecordModel.getRecordFile().size() == 3) {
                            cloudRecordFileModel1 = new CloudRecordFileModel();
                            cloudRecordFileModel1.setBeginTime(serverRecordModel.getRecordFile().get(1).get(j).getBeginTime());
                            cloudRecordFileModel1.setCoverPath(serverRecordModel.getRecordFile().get(1).get(j).getCoverPath());
                            cloudRecordFileModel1.setServerId(serverRecordModel.getRecordFile().get(1).get(j).getServerId());
                            cloudRecordFileModel1.setType(serverRecordModel.getRecordFile().get(1).get(j).getType());
                            cloudRecordFileModel1.setM3u8Path("");
                        }

                        if (serverRecordModel.getRecordFile().size() == 3) {
                            cloudRecordFileModel2 = new CloudRecordFileModel();
                            cloudRecordFileModel2.setBeginTime(serverRecordModel.getRecordFile().get(2).get(k).getBeginTime());
                            cloudRecordFileModel2.setCoverPath(serverRecordModel.getRecordFile().get(2).get(k).getCoverPath());
                            cloudRecordFileModel2.setServerId(serverRecordModel.getRecordFile().get(2).get(k).getServerId());
                            cloudRecordFileModel2.setType(serverRecordModel.getRecordFile().get(2).get(k).getType());
                            cloudRecordFileModel2.setM3u8Path("");
                        }

                        // Resetting the counter here makes the 40-entry count restart from the
                        // opening entry.
                        firstRecord = false;
                        messureIndex = 0;
                    }

                    // Each sub-entry carries its own CloudServer so URLs can be presigned per
                    // file. getServerCloud returns null when no server in the model has this
                    // serverId.
                    CloudServer cloudServer0 = getServerCloud(serverRecordModel, serverRecordModel.getRecordFile().get(0).get(i).getServerId());
                    subList0.add(new CloudRecordFileModel(serverRecordModel.getRecordFile().get(0).get(i).getBeginTime(), serverRecordModel.getRecordFile().get(0).get(i).getEndTime(), serverRecordModel.getRecordFile().get(0).get(i).getType(), serverRecordModel.getRecordFile().get(0).get(i).getFilePath(), cloudServer0));
                    // The open chunk's end time follows the latest appended entry, so a chunk
                    // spans from its first to its last sub-entry.
                    cloudRecordFileModel0.setEndTime(serverRecordModel.getRecordFile().get(0).get(i).getEndTime());

                    if (serverRecordModel.getRecordFile().size() == 2 || serverRecordModel.getRecordFile().size() == 3) {
                        CloudServer cloudServer1 = getServerCloud(serverRecordModel, serverRecordModel.getRecordFile().get(1).get(j).getServerId());
                        subList1.add(new CloudRecordFileModel(serverRecordModel.getRecordFile().get(1).get(j).getBeginTime(), serverRecordModel.getRecordFile().get(1).get(j).getEndTime(), serverRecordModel.getRecordFile().get(1).get(j).getType(), serverRecordModel.getRecordFile().get(1).get(j).getFilePath(), cloudServer1));
                        cloudRecordFileModel1.setEndTime(serverRecordModel.getRecordFile().get(1).get(j).getEndTime());
                    }

                    if (serverRecordModel.getRecordFile().size() == 3) {
                        CloudServer cloudServer2 = getServerCloud(serverRecordModel, serverRecordModel.getRecordFile().get(2).get(k).getServerId());
                        subList2.add(new CloudRecordFileModel(serverRecordModel.getRecordFile().get(2).get(k).getBeginTime(), serverRecordModel.getRecordFile().get(2).get(k).getEndTime(), serverRecordModel.getRecordFile().get(2).get(k).getType(), serverRecordModel.getRecordFile().get(2).get(k).getFilePath(), cloudServer2));
                        cloudRecordFileModel2.setEndTime(serverRecordModel.getRecordFile().get(2).get(k).getEndTime());
                    }

                    // Records which entries were appended last, for the end time set when this
                    // chunk closes.
                    firstBeginTime0 = i;
                    firstBeginTime1 = j;
                    firstBeginTime2 = k;
                }

                // Final flush: once any channel has run out, or channel 0's last entry was just
                // appended, the open chunks of all channels are added to the outputs. If no entry
                // was ever taken, cloudRecordFileModel0 is null, nothing is added, and the method
                // still returns 1.
                if (cloudRecordFileModel0 != null && (hasGetAll || i == serverRecordModel.getRecordFile().get(0).size() - 1)) {
                    // 将i置为列表长度以跳出循环
                    i = serverRecordModel.getRecordFile().get(0).size() - 1 + 1;
                    cloudRecordFileModel0.setHasM3u8Path(false);
                    cloudRecordFileModel0.setSubList(subList0);
                    subList0 = new ArrayList<>();
                    taskRecordFileModels0.add(cloudRecordFileModel0);

                    if (serverRecordModel.getRecordFile().size() == 2 || serverRecordModel.getRecordFile().size() == 3) {
                        cloudRecordFileModel1.setHasM3u8Path(false);
                        cloudRecordFileModel1.setSubList(subList1);
                        subList1 = new ArrayList<>();
                        taskRecordFileModels1.add(cloudRecordFileModel1);
                    }

                    if (serverRecordModel.getRecordFile().size() == 3) {
                        cloudRecordFileModel2.setHasM3u8Path(false);
                        cloudRecordFileModel2.setSubList(subList2);
                        subList2 = new ArrayList<>();
                        taskRecordFileModels2.add(cloudRecordFileModel2);
                    }
                }

                // All indices step together, so entries paired by alignment stay paired. For
                // single-channel data j and k also step but are never read.
                ++i;
                ++j;
                ++k;
            }

            return 1;
        }
    }


    /**
     * Linear search of the model's cloud servers for the first whose cloudServerId equals
     * serverId; returns null when none matches. The model's server list must be non-null.
     */
    private CloudServer getServerCloud(BatchServerRecordModel serverRecordModel, int serverId) {
        int i = 0;

        while (true) {
            if (i < serverRecordModel.getCloudServer().size()) {
                if (serverRecordModel.getCloudServer().get(i).getCloudServerId() != serverId) {
                    ++i;
                    continue;
                }
                return serverRecordModel.getCloudServer().get(i);
            }

            return null;
        }
    }


    /**
     * Writes an HLS playlist for one chunk: a fixed header, then for each sub-entry an #EXTINF
     * line and a presigned S3 GET URL valid for one day, then #EXT-X-ENDLIST. Returns -1 when the
     * chunk has no sub-entries, -2 when m3u8Path is null, empty or not ending in .m3u8, and 1
     * after writing. The chunk's m3u8 path is set when the file is created, and hasM3u8Path
     * becomes true only once the whole playlist is written.
     */
    @Override
    public int processRealTimeM3u8(CloudRecordFileModel cloudRecordFileModel, String m3u8Path) {
        ZtLog.getInstance().e(TAG, "start processRealTimeM3u8 cloudRecordFileModel=" + cloudRecordFileModel);
        if (cloudRecordFileModel == null || cloudRecordFileModel.getSubList() == null || cloudRecordFileModel.getSubList().size() <= 0) {
            // 不需要进行M3U8转换
            return -1;
        } else if (m3u8Path != null && !m3u8Path.isEmpty() && m3u8Path.endsWith(".m3u8")) {
            StringBuffer executeM3U8 = new StringBuffer();
            for (int i = 0; i < cloudRecordFileModel.getSubList().size(); ++i) {
                if (i == 0) {
                    // On the first segment the target file is deleted and recreated, so the
                    // append-mode write at the end leaves only this playlist in it.
                    FileUtils.createFileByDeleteOldFile(m3u8Path);

                    executeM3U8.append("#EXTM3U\n");
                    executeM3U8.append("#EXT-X-VERSION:3\n");
                    // The target duration is a fixed header value; segment lengths are not
                    // compared against it.
                    executeM3U8.append("#EXT-X-TARGETDURATION:120\n");
                    executeM3U8.append("#EXT-X-MEDIA-SEQUENCE:0\n");
                    cloudRecordFileModel.setM3u8Path(m3u8Path);
                }

                // Segment length in seconds as a float: a sub-entry running from 10 000 ms to 22
                // 500 ms gives "#EXTINF:12.5,".
                executeM3U8.append("#EXTINF:" + (float) (cloudRecordFileModel.getSubList().get(i).getEndTime() - cloudRecordFileModel.getSubList().get(i).getBeginTime()) / 1000.0F + ",\n");
                CloudServer element = cloudRecordFileModel.getSubList().get(i).getCloudServer();
                // A new S3 client is built per segment from that sub-entry's own server settings,
                // since entries of one chunk carry their own server ids.
                AmazonS3Client mClient = this.getAmazonS3NewClient(element.getPathStyle(), element.getSignVersion(), element.getEndPoint(), element.getAccessKeyId(), element.getAccessSecretKey());
                // Links expire one day after generation, so a playlist kept longer than that holds
                // expired URLs.
                Date date = DateUtils.addDays(new Date(), 1);
                GeneratePresignedUrlRequest url = new GeneratePresignedUrlRequest(element.getBucket(), cloudRecordFileModel.getSubList().get(i).getFilePath());
                url.setExpiration(date);
                String path = mClient.generatePresignedUrl(url).toString();
                executeM3U8.append(path + '\n');
                // The whole playlist is written at once after the last segment. If presigning an
                // earlier segment throws, the recreated file stays empty.
                if (i == cloudRecordFileModel.getSubList().size() - 1) {
                    executeM3U8.append("#EXT-X-ENDLIST");
                    FileIOUtils.writeFileFromString(m3u8Path, executeM3U8.toString(), true);
                    cloudRecordFileModel.setHasM3u8Path(true);
                }
            }

            ZtLog.getInstance().e(TAG, "end processRealTimeM3u8 cloudRecordFileModel=" + cloudRecordFileModel);
            return 1;
        } else {
            // m3u8Path格式异常
            return -2;
        }
    }


    /**
     * Builds a fresh S3 client for one server's settings; nothing is cached between calls.
     * signVersion 1 forces the S3SignerType signer, and in that branch only, pathStyle 1 selects
     * HTTPS while any other value selects HTTP. Other sign versions use the SDK's default
     * configuration. The endpoint is then set from cloudHostUrl, and pathStyle 1 also turns on
     * path-style bucket addressing with payload signing.
     */
    private AmazonS3Client getAmazonS3NewClient(int pathStyle, int signVersion, String cloudHostUrl, String accessKeyId, String accessKeySecret) {
        BasicAWSCredentials cre = new BasicAWSCredentials(accessKeyId, accessKeySecret);
        AmazonS3Client s3Client = null;

        if (signVersion == 1) {
            ClientConfiguration clientConfig = new ClientConfiguration();
            clientConfig.setSignerOverride("S3SignerType");
            if (1 == pathStyle) {
                clientConfig.setProtocol(Protocol.HTTPS);
            } else {
                clientConfig.setProtocol(Protocol.HTTP);
            }
            s3Client = new AmazonS3Client(cre, clientConfig);
        } else {
            s3Client = new AmazonS3Client(cre);
        }

        s3Client.setEndpoint(cloudHostUrl);
        // 路径方式访问
        if (1 == pathStyle) {
            S3ClientOptions clientOptions = S3ClientOptions.builder().setPathStyleAccess(true).setPayloadSigningEnabled(true).build();
            s3Client.setS3ClientOptions(clientOptions);
        }
        return s3Client;
    }


    /**
     * Cuts the span from selectBeginTime to selectEndTime out of the chunked records and writes it
     * as MP4, one file per channel: videoPath, then videoPath with "_2.mp4" and "_3.mp4" for the
     * second and third channels. Inputs are checked first (codes -1 to -5), then the start and end
     * sub-entries are located in channel 0 (codes -6 to -9). Channels 1 and 2 reuse those chunk
     * and sub-entry indices, so the task lists must be processRecordFileModes' parallel output.
     * Each channel starts only after the previous one succeeded.
     */
    @Override
    public void conCatVideoFile(GetDeviceListRes.CameraModel cameraModel, ArrayList<CloudRecordFileModel> taskRecordFileModels0, ArrayList<CloudRecordFileModel> taskRecordFileModels1,
                                ArrayList<CloudRecordFileModel> taskRecordFileModels2, final long selectBeginTime, long selectEndTime, String videoPath, final ICloudDownloadCallback callback) {
        // 开始处理拼接录像数据
        if (taskRecordFileModels0 == null || taskRecordFileModels0.size() <= 0
                || ((CameraModelHelp.isDoubleScreenWithFlow(cameraModel) || CameraModelHelp.isRealThreeScreen(cameraModel)) && (taskRecordFileModels1 == null || taskRecordFileModels1.size() <= 0))
                || (CameraModelHelp.isRealThreeScreen(cameraModel) && (taskRecordFileModels2 == null || taskRecordFileModels2.size() <= 0))) {

            // Which channel lists are required depends on the model: list 1 for dual-stream and
            // three-screen models, list 2 for three-screen models only.
            callback.onError(-1, "输入数据集异常");

        } else if (selectBeginTime >= selectEndTime) {

            callback.onError(-2, "开始时间>=结束时间");

        } else if ((selectEndTime - selectBeginTime) < 4000L) {

            // The span must be 4 000 to 600 000 ms inclusive: exactly 4 s or exactly 10 min
            // passes, while 3 999 ms or 600 001 ms fails.
            callback.onError(-3, "选择录像时间小于4秒");

        } else if ((selectEndTime - selectBeginTime) > 600000L) {

            callback.onError(-4, "选择录像时间大于10分钟");

        } else if (videoPath == null || videoPath.isEmpty() || !videoPath.endsWith(".mp4")) {

            callback.onError(-5, "视频存储路径为空或格式异常");

        } else {
            // 合并视频的开始毫秒
            long startTimeByLong = selectBeginTime;
            long endTimeByLong = selectEndTime;

            long offset = 0;

            ZtLog.getInstance().e(TAG, "卡录像下载 startTime = " + selectBeginTime + ", endTime = " + selectEndTime + ", offset = " + offset + " , savePath = " + videoPath);

            // 开始获取起始文件
            int targetIndex = -1;
            // Start chunk: the first chunk in channel 0 whose end lies after the start time, so a
            // start that falls in a gap between chunks snaps forward to the next chunk.
            for (int i = 0; i < taskRecordFileModels0.size(); i++) {
                if (taskRecordFileModels0.get(i).getEndTime() > startTimeByLong) {
                    targetIndex = i;
                    break;
                }
            }
            if (targetIndex == -1) {
                callback.onError(-6, "输入开始时间错误");
                return;
            }

            // 开始获取起始文件内部录像信息
            int targetSubIndex = -1;
            // Within that chunk, takes the first sub-entry ending after the start time. For a
            // start inside a gap this is the next sub-entry, and the offset below becomes 0.
            for (int i = 0; i < taskRecordFileModels0.get(targetIndex).getSubList().size(); i++) {
                if (taskRecordFileModels0.get(targetIndex).getSubList().get(i).getEndTime() > startTimeByLong) {
                    targetSubIndex = i;
                    break;
                }
            }
            if (targetSubIndex == -1) {
                callback.onError(-7, "输入开始时间错误");
                return;
            }

            // 开始处理开始时间
            long startTimeOffsetTemp = startTimeByLong - taskRecordFileModels0.get(targetIndex).getSubList().get(targetSubIndex).getBeginTime();
            // A start before the sub-entry's begin, as with a start in a gap, is clamped to an
            // offset of 0.
            if (startTimeOffsetTemp <= 0L) {
                startTimeOffsetTemp = 0L;
            }
            String startTimeByStr = ".000";
            // Builds the fraction part from the millisecond remainder: below 99 ms gives ".000";
            // 99 to 998 ms gives a dot followed by m / 10 (456 gives ".45", 99 gives ".9"); 999 ms
            // gives no fraction.
            long m = startTimeOffsetTemp % 1000L;
            if (m < 99L) {
                startTimeByStr = ".000";
            } else if (m < 999L) {
                startTimeByStr = "." + m / 10L;
            } else {
                startTimeByStr = "";
            }
            // Seconds are rounded down to a multiple of 4, while the fraction above is kept. An
            // offset of 70 456 ms gives s = 70, rounded to 68, so m1 = 1, s1 = 8 and the string
            // "00:01:08.45".
            long s = startTimeOffsetTemp / 1000L;
            s = s - s % 4L;
            int s1 = (int) s;
            int m1 = 0;
            if (s1 >= 60) {
                m1 = s1 / 60;
                s1 = s1 % 60;
            }

            String startTimeByStr1 = "00:00:" + (s1 < 10 ? "0" + s1 : s1) + startTimeByStr;
            if (m1 != 0) {
                startTimeByStr1 = "00:" + (m1 < 10 ? "0" + m1 : m1) + ":" + (s1 < 10 ? "0" + s1 : s1) + startTimeByStr;
            }

            // 开始处理第二路开始时间
            String startTimeByStr3 = "";
            // The second channel's offset is computed the same way but from its own sub-entry at
            // the same indices, because aligned entries of different channels can begin up to 15 s
            // apart.
            if (CameraModelHelp.isRealThreeScreen(cameraModel) || CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {

                long startTimeOffsetTemp2 = startTimeByLong - taskRecordFileModels1.get(targetIndex).getSubList().get(targetSubIndex).getBeginTime();
                if (startTimeOffsetTemp2 <= 0L) {
                    startTimeOffsetTemp2 = 0L;
                }
                String startTimeByStr2 = ".000";
                long m2 = startTimeOffsetTemp2 % 1000L;
                if (m2 < 99L) {
                    startTimeByStr2 = ".000";
                } else if (m2 < 999L) {
                    startTimeByStr2 = "." + m2 / 10L;
                } else {
                    startTimeByStr2 = "";
                }
                long s2 = startTimeOffsetTemp2 / 1000L;
                s2 = s2 - s2 % 4L;
                int s3 = (int) s2;
                int m3 = 0;
                if (s3 >= 60) {
                    m3 = s3 / 60;
                    s3 = s3 % 60;
                }

                startTimeByStr3 = "00:00:" + (s3 < 10 ? "0" + s3 : s3) + startTimeByStr2;
                if (m3 != 0) {
                    startTimeByStr3 = "00:" + (m3 < 10 ? "0" + m3 : m3) + ":" + (s3 < 10 ? "0" + s3 : s3) + startTimeByStr2;
                }
            }

            // 如果为3路数据，计算第三路需要截取的时间
            String startTimeByStr4 = "";
            // Third channel: the same computation against the sub-entry at the same indices in
            // taskRecordFileModels2.
            if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                long startTimeOffsetTemp3 = startTimeByLong - taskRecordFileModels2.get(targetIndex).getSubList().get(targetSubIndex).getBeginTime();
                if (startTimeOffsetTemp3 <= 0L) {
                    startTimeOffsetTemp3 = 0L;
                }
                String startTimeMsStr3 = ".000";
                long m4 = startTimeOffsetTemp3 % 1000L;
                if (m4 < 99L) {
                    startTimeMsStr3 = ".000";
                } else if (m4 < 999L) {
                    startTimeMsStr3 = "." + m4 / 10L;
                } else {
                    startTimeMsStr3 = "";
                }
                long s4 = startTimeOffsetTemp3 / 1000L;
                s4 = s4 - s4 % 4L;
                int s5 = (int) s4;
                int m5 = 0;
                if (s5 >= 60) {
                    m5 = s5 / 60;
                    s5 = s5 % 60;
                }

                startTimeByStr4 = "00:00:" + (s5 < 10 ? "0" + s5 : s5) + startTimeMsStr3;
                if (m5 != 0) {
                    startTimeByStr4 = "00:" + (m5 < 10 ? "0" + m5 : m5) + ":" + (s5 < 10 ? "0" + s5 : s5) + startTimeMsStr3;
                }
            }

            // 开始获取结束文件
            int targetIndex2 = -1;
            // End chunk: scanning back from the last chunk, takes the first one that ends at or
            // before the end time or that straddles it. With chunks [0, 60 000] and [70 000, 130
            // 000] and an end time of 100 000, the second straddles it and is chosen. At 65 000
            // the first is chosen, since it ends before.
            for (int i = taskRecordFileModels0.size() - 1; i >= 0; i--) {
                if (taskRecordFileModels0.get(i).getEndTime() <= endTimeByLong) {
                    targetIndex2 = i;
                    break;
                } else {
                    if (taskRecordFileModels0.get(i).getEndTime() > endTimeByLong && taskRecordFileModels0.get(i).getBeginTime() < endTimeByLong) {
                        targetIndex2 = i;
                        break;
                    }
                }
            }
            if (targetIndex2 == -1) {
                callback.onError(-8, "输入结束时间错误");
                return;
            }

            // 开始获取结束文件内部录像信息
            int targetSubIndex2 = -1;
            // The same backward search inside that chunk's sub-entries picks the last sub-entry
            // that reaches up to or across the end time.
            for (int i = taskRecordFileModels0.get(targetIndex2).getSubList().size() - 1; i >= 0; i--) {
                if (taskRecordFileModels0.get(targetIndex2).getSubList().get(i).getEndTime() <= endTimeByLong) {
                    targetSubIndex2 = i;
                    break;
                } else {
                    if (taskRecordFileModels0.get(targetIndex2).getSubList().get(i).getEndTime() > endTimeByLong && taskRecordFileModels0.get(targetIndex2).getSubList().get(i).getBeginTime() < endTimeByLong) {
                        targetSubIndex2 = i;
                        break;
                    }
                }
            }
            if (targetSubIndex2 == -1) {
                callback.onError(-9, "输入结束时间错误");
                return;
            }

            // 开始处理结束时间
            long endTimeOffsetTemp = endTimeByLong - taskRecordFileModels0.get(targetIndex2).getSubList().get(targetSubIndex2).getBeginTime();
            int deltaS = (int) (endTimeOffsetTemp / 1000);
            int deltaM = 0;
            if (deltaS >= 60) {
                deltaM = deltaS / 60;
                deltaS = deltaS % 60;
            }

            final String finalDuration;
            if (deltaM == 0) {
                finalDuration = "00:00:" + (deltaS < 10 ? "0" + deltaS : deltaS);
            } else {
                finalDuration = "00:" + (deltaM < 10 ? "0" + deltaM : deltaM) + ":" + (deltaS < 10 ? "0" + deltaS : deltaS);
            }

            // 开始处理拼接文件
            ArrayList<CloudRecordFileModel> subList = new ArrayList<>();

            // The clip's sub-entries run from the start sub-entry to the end sub-entry inclusive.
            // They come from one chunk, or from the start chunk's tail, every whole chunk in
            // between, and the end chunk's head. subList(a, b + 1) keeps index b.
            if (targetIndex == targetIndex2) {
                // 只获取一片即可
                subList.addAll(taskRecordFileModels0.get(targetIndex).getSubList().subList(targetSubIndex, targetSubIndex2 + 1));
            } else {
                // 获取多片
                subList.addAll(taskRecordFileModels0.get(targetIndex).getSubList().subList(targetSubIndex, taskRecordFileModels0.get(targetIndex).getSubList().size()));
                for (int i = targetIndex + 1; i < targetIndex2; i++) {
                    subList.addAll(taskRecordFileModels0.get(i).getSubList());
                }
                subList.addAll(taskRecordFileModels0.get(targetIndex2).getSubList().subList(0, targetSubIndex2 + 1));
            }

            ArrayList<String> videoPathList = new ArrayList<>();
            // Presigned URLs come back in sub-entry order, which becomes the input order of the
            // ffmpeg concat.
            processRealTimeMp4(subList, videoPathList);
            // 计算实际录像时间
            long videoTime = 0;
            for (int i = 0; i < subList.size(); i++) {
                videoTime = videoTime + (subList.get(i).getEndTime() - subList.get(i).getBeginTime());
            }

            // Progress starts at 0 before the first ffmpeg run. The callbacks below scale each
            // channel's 0-to-1 progress into its share: halves for two channels, and 0–0.33,
            // 0.33–0.66 and 0.66–0.99 for three.
            callback.onProcess(0);
            final int finalTargetIndex = targetIndex;
            final int finalTargetIndex2 = targetIndex2;
            final int finalTargetSubIndex = targetSubIndex;
            final int finalTargetSubIndex1 = targetSubIndex2;
            final String finalStartTimeByStr2 = startTimeByStr3;
            final long finalVideoTime = videoTime;
            final String finalStartTimeByStr3 = startTimeByStr4;

            // The first channel is concatenated with audio. On success the nested callbacks build
            // and run the second channel, and from there the third, using the same indices.
            conCatVideoFile(videoPathList, startTimeByStr1, finalDuration, videoPath, true, videoTime, new ICloudDownloadCallback() {
                @Override
                public void onSuccess() {
                    if (!CameraModelHelp.isDoubleScreenWithFlow(cameraModel) && !CameraModelHelp.isRealThreeScreen(cameraModel)) {
                        ZtLog.getInstance().e(TAG, "下载成功");
                        callback.onSuccess();
                    } else {
                        // Second channel's sub-entries, cut from taskRecordFileModels1 using the
                        // start and end indices found in channel 0.
                        ArrayList subList2 = new ArrayList();
                        if (finalTargetIndex != finalTargetIndex2) {
                            subList2.addAll(((CloudRecordFileModel) taskRecordFileModels1.get(finalTargetIndex)).getSubList().subList(finalTargetSubIndex, ((CloudRecordFileModel) taskRecordFileModels1.get(finalTargetIndex)).getSubList().size()));

                            for (int i = finalTargetIndex + 1; i < finalTargetIndex2; ++i) {
                                subList2.addAll(((CloudRecordFileModel) taskRecordFileModels1.get(i)).getSubList());
                            }

                            subList2.addAll(((CloudRecordFileModel) taskRecordFileModels1.get(finalTargetIndex2)).getSubList().subList(0, finalTargetSubIndex1 + 1));
                        } else {
                            subList2.addAll(((CloudRecordFileModel) taskRecordFileModels1.get(finalTargetIndex)).getSubList().subList(finalTargetSubIndex, finalTargetSubIndex1 + 1));
                        }

                        ArrayList videoPathList2 = new ArrayList();
                        CloudManager.this.processRealTimeMp4(subList2, videoPathList2);
                        // String.replace changes every ".mp4" in the path, not only the suffix; a
                        // path like clip.mp4 becomes clip_2.mp4.
                        String str = videoPath.replace(".mp4", "_2.mp4");
                        // The second and third channels are concatenated without audio, each with
                        // its own start offset but with the first channel's duration and total
                        // time.
                        CloudManager.this.conCatVideoFile(videoPathList2, finalStartTimeByStr2, finalDuration, str, false, finalVideoTime, new ICloudDownloadCallback() {
                            @Override
                            public void onSuccess() {
                                // 如果为三路，处理第三路
                                if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                                    ArrayList subList3 = new ArrayList();
                                    if (finalTargetIndex != finalTargetIndex2) {
                                        subList3.addAll(((CloudRecordFileModel) taskRecordFileModels2.get(finalTargetIndex)).getSubList().subList(finalTargetSubIndex, ((CloudRecordFileModel) taskRecordFileModels2.get(finalTargetIndex)).getSubList().size()));

                                        for (int i = finalTargetIndex + 1; i < finalTargetIndex2; ++i) {
                                            subList3.addAll(((CloudRecordFileModel) taskRecordFileModels2.get(i)).getSubList());
                                        }

                                        subList3.addAll(((CloudRecordFileModel) taskRecordFileModels2.get(finalTargetIndex2)).getSubList().subList(0, finalTargetSubIndex1 + 1));
                                    } else {
                                        subList3.addAll(((CloudRecordFileModel) taskRecordFileModels2.get(finalTargetIndex)).getSubList().subList(finalTargetSubIndex, finalTargetSubIndex1 + 1));
                                    }

                                    ArrayList videoPathList3 = new ArrayList();
                                    CloudManager.this.processRealTimeMp4(subList3, videoPathList3);
                                    String str = videoPath.replace(".mp4", "_3.mp4");


                                    CloudManager.this.conCatVideoFile(videoPathList3, finalStartTimeByStr3, finalDuration, str, false, finalVideoTime,
                                            new ICloudDownloadCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    ZtLog.getInstance().e(TAG, "下载成功");
                                                    // 处理成功
                                                    callback.onSuccess();
                                                }

                                                @Override
                                                public void onProcess(double process) {
                                                    callback.onProcess(process * 0.33 + 0.66);
                                                }

                                                @Override
                                                public void onError(int code, String msg) {
                                                    // 处理失败
                                                    ZtLog.getInstance().e(TAG, "第三路下载失败");
                                                    callback.onError(-12, "第三路下载失败");
                                                }
                                            });
                                } else {
                                    ZtLog.getInstance().e(TAG, "下载成功");
                                    // 处理成功
                                    callback.onSuccess();
                                }

                            }

                            @Override
                            public void onProcess(double process) {
                                if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                                    callback.onProcess(0.5 + process * 0.5);
                                } else if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                                    callback.onProcess(0.33 + process * 0.33);
                                }

                            }

                            @Override
                            public void onError(int code, String msg) {
                                // 处理失败
                                ZtLog.getInstance().e(TAG, "第二路下载失败");
                                callback.onError(-11, "第二路下载失败");
                            }
                        });
                    }
                }

                @Override
                public void onProcess(double process) {
                    if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                        callback.onProcess(process * 0.5);
                    } else if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                        callback.onProcess(process * 0.33);
                    } else {
                        callback.onProcess(process);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    // 处理失败
                    ZtLog.getInstance().e(TAG, "下载失败");
                    // A failure of the first channel is reported as -10, the second as -11 and the
                    // third as -12, and ffmpeg's own code and trace are dropped. Files already
                    // written for earlier channels are left in place.
                    callback.onError(-10, "下载失败");
                }
            });

        }
    }


    /**
     * FFmpegKit.cancel() without an id cancels every running FFmpegKit session, including a
     * snapCoverImage in progress. A cancelled clip run ends with a non-zero return code, so its
     * chain reports that channel's error code.
     */
    @Override
    public void stopCatVideFile() {
        FFmpegKit.cancel();
    }


    /**
     * Appends to videoPathList one presigned GET URL per sub-entry, valid for one day and signed
     * with that sub-entry's own server settings. Returns 1 after filling and -1 for a null or
     * empty input; callers in this class ignore the result.
     */
    private int processRealTimeMp4(ArrayList<CloudRecordFileModel> taskRecordFileModelsForDownload, ArrayList<String> videoPathList) {
        ZtLog.getInstance().e(TAG, "start processRealTimeMp4 taskRecordFileModelsForDownload=" + taskRecordFileModelsForDownload);

        if (taskRecordFileModelsForDownload != null && taskRecordFileModelsForDownload.size() > 0) {
            for (int i = 0; i < taskRecordFileModelsForDownload.size(); ++i) {
                CloudServer cloudServer = taskRecordFileModelsForDownload.get(i).getCloudServer();
                AmazonS3Client mClient = this.getAmazonS3NewClient(cloudServer.getPathStyle(), cloudServer.getSignVersion(), cloudServer.getEndPoint(), cloudServer.getAccessKeyId(), cloudServer.getAccessSecretKey());
                Date date = DateUtils.addDays(new Date(), 1);
                GeneratePresignedUrlRequest url = new GeneratePresignedUrlRequest(cloudServer.getBucket(), taskRecordFileModelsForDownload.get(i).getFilePath());
                url.setExpiration(date);
                String path = mClient.generatePresignedUrl(url).toString();
                videoPathList.add(path);
            }

            ZtLog.getInstance().e(TAG, "end processRealTimeMp4 videoPathList=" + videoPathList);
            return 1;
        } else {
            // 不需要进行列表转换
            return -1;
        }
    }


    /**
     * Runs one asynchronous FFmpegKit session that concatenates the given URLs into savePath. The
     * -t duration is placed before the last -i only, so only the final input is cut and earlier
     * inputs play in full. With two inputs and audio the filter reads
     * "[0:v:0][0:a:0][1:v:0][1:a:0]concat=n=2:v=1:a=1[v][a]", and without audio
     * "[0:v][1:v]concat=n=2:v=1[v]".
     */
    private void conCatVideoFile(ArrayList<String> videoPathList, String startTime, String duration, String savePath, boolean hasAudio, final long videoTime, final ICloudDownloadCallback callback) {
        ArrayList<String> cmd = new ArrayList<>();
        // The whitelist lets ffmpeg open the http and https inputs that presigned URLs need,
        // besides plain files.
        cmd.add("-protocol_whitelist");
        cmd.add("tcp,file,http,https");

        // 开始拼接命令
        StringBuilder stringBuilder = new StringBuilder();

        for (int index = 0; index < videoPathList.size(); index++) {
            if (index == videoPathList.size() - 1) {
                cmd.add("-t");
                cmd.add(duration);
            }
            cmd.add("-i");
            cmd.add(videoPathList.get(index));
            // Pad labels are appended in -i order, one video pad per input plus one audio pad when
            // hasAudio; concat needs them in exactly that order and count to match n.
            if (hasAudio) {
                stringBuilder.append("[");
                stringBuilder.append(index);
                stringBuilder.append(":v:");
                stringBuilder.append(0);
                stringBuilder.append("]");
                stringBuilder.append("[");
                stringBuilder.append(index);
                stringBuilder.append(":a:");
                stringBuilder.append(0);
                stringBuilder.append("]");
            } else {
                stringBuilder.append("[");
                stringBuilder.append(index);
                stringBuilder.append(":v");
                stringBuilder.append("]");
            }
        }

        if (hasAudio) {
            cmd.add("-filter_complex");
            cmd.add(stringBuilder + "concat=n=" + videoPathList.size() + ":v=1:a=1[v][a]");
            cmd.add("-map");
            cmd.add("[v]");
            cmd.add("-map");
            cmd.add("[a]");
        } else {
            cmd.add("-filter_complex");
            cmd.add(stringBuilder + "concat=n=" + videoPathList.size() + ":v=1[v]");
            cmd.add("-map");
            cmd.add("[v]");
        }
        // The output path ends with .mp4, as checked by the public conCatVideoFile, so ffmpeg
        // writes an MP4 container.
        cmd.add(savePath);
        cmd.add("-timeout");
        cmd.add("600000");

        // The joined string is only logged. ffmpeg receives the argument array, so URLs containing
        // '&' or '?' pass through without any splitting.
        String paramsCmd = String.join(" ", cmd);

        ZtLog.getInstance().e(TAG, "conCatVideoFile command = " + paramsCmd);

        FFmpegKit.executeWithArgumentsAsync(cmd.toArray(new String[0]), session -> {
            SessionState state = session.getState();
            ReturnCode returnCode = session.getReturnCode();
            ZtLog.getInstance().e(TAG, String.format("FFmpeg process exited with state %s and rc %s.%s", state, returnCode, session.getFailStackTrace()));

            if (callback != null) {
                // Only return code 0 counts as success. A cancelled or failed session reports its
                // code together with the failure trace.
                if (returnCode.getValue() == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(returnCode.getValue(), session.getFailStackTrace());
                }
            }
        }, log -> {
            ZtLog.getInstance().e(TAG, String.format("FFmpeg  CALLED WHEN SESSION PRINTS LOGS --> %s", log));
        }, statistics -> {
            // Progress is ffmpeg's processed time over videoTime; for example, 30 000 of 120 000
            // gives 0.25.
            double process = ((double) statistics.getTime()) / ((double) videoTime);
            callback.onProcess(process);
            ZtLog.getInstance().e(TAG, String.format("FFmpeg  CALLED WHEN SESSION GENERATES STATISTICS --> %s", statistics));
        });
    }


    /**
     * Fetches the month record list for year_month from the cloud host. The request is signed with
     * an empty start time, so getSign uses its short form without starttime. On code 0 the data is
     * cast to ArrayList<Integer> and delivered on the main thread.
     */
    @Override
    public void getCloudMonthRecord(String cloudHost, String uid, String year_month, String appId, String appSecretKey, final IIntArrayListCallback iResultCallback) {
        ZtLog.getInstance().e(TAG, "<getCloudMonthRecord> uid=" + uid + "date=" + year_month);
        PlatformManager.getRequestService().getCloudMonthRecord(cloudHost, uid, year_month, appId, getSign(uid, year_month, "", appId, appSecretKey)).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCloudMonthRecordRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetCloudMonthRecordRes res) {
                        ZtLog.getInstance().e(TAG, "<getCloudMonthRecord> res=" + res);
                        if (res.getCode() == 0) {
                            iResultCallback.onSuccess((ArrayList<Integer>) res.getData());
                        } else {
                            iResultCallback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getCloudMonthRecord> res=" + e.toString());
                        iResultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Grabs one frame of the video at videoUrl into coverPath as an image. Because -ss 4 comes
     * after -i, ffmpeg decodes the first 4 seconds and writes the frame found there. Return code 0
     * calls onSuccess and anything else onError with the failure trace, on FFmpegKit's callback
     * thread; callback must be non-null.
     */
    @Override
    public void snapCoverImage(String videoUrl, String coverPath, final IResultCallback callback) {
        String[] photoArgs = new String[]{"-protocol_whitelist", "tcp,file,http,https", "-i", videoUrl, "-ss", "4", "-frames:v", "1", "-f", "image2", coverPath};
        String photoCmd = String.join(" ", photoArgs);
        ZtLog.getInstance().e(TAG, String.format("FFmpeg  snapCoverImage  --> %s", photoCmd));
        FFmpegKit.executeWithArgumentsAsync(photoArgs, session -> {
            SessionState state = session.getState();
            ReturnCode returnCode = session.getReturnCode();
            ZtLog.getInstance().e(TAG, String.format("FFmpeg process exited with state %s and rc %s.%s", state, returnCode, session.getFailStackTrace()));

            if (returnCode.getValue() == 0) {
                callback.onSuccess();
            } else {
                callback.onError(returnCode.getValue(), session.getFailStackTrace());
            }
        }, log -> {
            ZtLog.getInstance().e(TAG, String.format("FFmpeg  CALLED WHEN SESSION PRINTS LOGS --> %s", log));
        }, statistics -> {
            ZtLog.getInstance().e(TAG, String.format("FFmpeg  CALLED WHEN SESSION GENERATES STATISTICS --> %s", statistics));
        });
    }


    /**
     * Joins the parameters in fixed order with no separators. For example, appId "a", date "D",
     * uid "U", key "k" and no start time give "appid=adate=duid=uappsecretkey=k", which is
     * MD5-hashed and returned as 32 lowercase hex characters. date, startTime and uid are
     * lowercased first, appId and the key are not. An empty startTime drops the starttime field.
     */
    private String getSign(String uid, String date, String startTime, String appId, String appSecretKey) {
        String sign;
        if (startTime.isEmpty()) {
            sign = String.format("appid=%sdate=%suid=%sappsecretkey=%s", appId, date.toLowerCase(), uid.toLowerCase(), appSecretKey);
        } else {
            sign = String.format("appid=%sdate=%sstarttime=%suid=%sappsecretkey=%s", appId, date.toLowerCase(), startTime.toLowerCase(), uid.toLowerCase(), appSecretKey);
        }

        try {
            sign = getMD5(sign);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return sign.toLowerCase();
    }


    /**
     * MD5 of the string's bytes in the platform default charset, as 32 uppercase hex characters;
     * getSign lowercases them.
     */
    public static String getMD5(String msg) throws NoSuchAlgorithmException {

        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(msg.getBytes());

        return byteArrayToHex(md.digest()).toUpperCase();
    }

    /**
     * Two hex digits per byte, high nibble first. Masking before the unsigned shift stops sign
     * extension, so byte -1 (0xFF) gives "FF" and 0x0A gives "0A".
     */
    public static String byteArrayToHex(byte[] a) {
        StringBuilder sb = new StringBuilder(a.length * 2);

        for (byte anA : a) {
            sb.append("0123456789ABCDEF".charAt((anA & 0xf0) >>> 4));
            sb.append("0123456789ABCDEF".charAt(anA & 0x0f));
        }
        return sb.toString();
    }


    private void getFrameInfo() {
    }


    /**
     * Parses a yyyy-MM-dd string as local midnight with this thread's formatter; returns null when
     * it does not parse.
     */
    private Date toDate2(String time) {
        try {
            return dateFormater2.get().parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * One SimpleDateFormat per thread, since that class keeps mutable state while parsing and must
     * not be shared across threads.
     */
    private final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };


    /**
     * Looks up package data for a list of uids. Like the other platform calls below, it treats
     * code 200 as success, delivers on the main thread, and reports transport errors as 10191010.
     */
    @Override
    public void getDeviceCloud(List<String> uid, IDeviceCloudCallback iDeviceCloudCallback) {
        ZtLog.getInstance().d(TAG, "<getDeviceCloud> uid=" + uid);
        PlatformManager.getRequestService().getDevicesPackage(uid).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDevicesCloudRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDevicesCloudRes res) {
                        ZtLog.getInstance().d(TAG, "<getDeviceCloud> res=" + res);
                        if (res.getCode() == 200) {
                            iDeviceCloudCallback.onSuccess(res.getData());
                        } else {
                            iDeviceCloudCallback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getDeviceCloud> res=" + e.toString());
                        iDeviceCloudCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Fetches the package currently attached to one uid; on code 200 the response data goes to the
     * callback unchanged.
     */
    @Override
    public void getCurrentCloud(String uid, CurrentCloudCallback currentCloudCallback) {
        ZtLog.getInstance().d(TAG, "<getCurrentCloud> uid=" + uid);
        PlatformManager.getRequestService().getCurrentDevicePackage(uid).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCurrentDevicePackageRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetCurrentDevicePackageRes res) {
                        ZtLog.getInstance().d(TAG, "<getCurrentCloud> res=" + res);
                        if (res.getCode() == 200) {
                            currentCloudCallback.onSuccess(res.getData());
                        } else {
                            currentCloudCallback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getCurrentCloud> res=" + e.toString());
                        currentCloudCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Queries trial availability for a uid; the callback must be non-null, as it is called without
     * a check.
     */
    @Override
    public void checkTrialPackage(String uid, IDeviceCheckTrialCallback iDeviceCheckTrialCallback) {
        ZtLog.getInstance().d(TAG, "<checkTrialPackage>");
        PlatformManager.getRequestService().checkTrialPackage(uid).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceCheckTrialRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDeviceCheckTrialRes res) {
                        ZtLog.getInstance().d(TAG, "<checkTrialPackage> res=" + res);
                        if (res.getCode() == 200) {
                            iDeviceCheckTrialCallback.onSuccess(res.getData());
                        } else {
                            iDeviceCheckTrialCallback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<checkTrialPackage> res=" + e.toString());
                        iDeviceCheckTrialCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Same request shape as checkTrialPackage, for the checkIsCloudNew query; onSuccess receives
     * the response data as is.
     */
    @Override
    public void checkIsCloudNew(String uid, IDeviceIsCloudNewCallback iDeviceIsCloudNewCallback) {
        ZtLog.getInstance().d(TAG, "<checkIsCloudNew>");
        PlatformManager.getRequestService().checkIsCloudNew(uid).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetDeviceIsCloudNewRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDeviceIsCloudNewRes res) {
                        ZtLog.getInstance().d(TAG, "<checkIsCloudNew> res=" + res);
                        if (res.getCode() == 200) {
                            iDeviceIsCloudNewCallback.onSuccess(res.getData());
                        } else {
                            iDeviceIsCloudNewCallback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<checkIsCloudNew> res=" + e.toString());
                        iDeviceIsCloudNewCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Posts a CreateTrialOrderReq for the uid. On code 200 only a bare onSuccess is signalled, and
     * the response body is not passed on.
     */
    @Override
    public void orderTrialPackage(String uid, IResultCallback iResultCallback) {
        ZtLog.getInstance().d(TAG, "<orderTrialPackage>");
        PlatformManager.getRequestService().orderTrialPackage(new CreateTrialOrderReq(uid)).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetTrialOrderRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetTrialOrderRes res) {
                        ZtLog.getInstance().d(TAG, "<orderTrialPackage> res=" + res);
                        if (res.getCode() == 200) {
                            iResultCallback.onSuccess();
                        } else {
                            iResultCallback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<orderTrialPackage> res=" + e.toString());
                        iResultCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the package list with no parameters; the data goes to the callback on the main
     * thread.
     */
    @Override
    public void getPackageList(PackageListCallback packageListCallback) {
        ZtLog.getInstance().d(TAG, "<getPackageList>");
        PlatformManager.getRequestService().getPackageList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetPackageListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetPackageListRes res) {
                        ZtLog.getInstance().d(TAG, "<getPackageList> res=" + res);
                        if (res.getCode() == 200) {
                            packageListCallback.onSuccess(res.getData());
                        } else {
                            packageListCallback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getPackageList> res=" + e.toString());
                        packageListCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Creates an order for a package item and period for one uid; on code 200 the response data
     * goes to the callback.
     */
    @Override
    public void createCloudOrder(String uid, int packageItemId, int period, CreateCloudOrderCallback createCloudOrderCallback) {
        ZtLog.getInstance().d(TAG, "<createCloudOrder> uid=" + uid);
        PlatformManager.getRequestService().createOrder(new CreateOrderReq(uid, packageItemId, period)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateOrderRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CreateOrderRes res) {
                        ZtLog.getInstance().d(TAG, "<createCloudOrder> res=" + res);
                        if (res.getCode() == 200) {
                            createCloudOrderCallback.onSuccess(res.getData());
                        } else {
                            createCloudOrderCallback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<createCloudOrder> res=" + e.toString());
                        createCloudOrderCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Checks payment for an order id; only the isPay field of the response data reaches the
     * callback.
     */
    @Override
    public void getPayResult(String orderId, IIntCallback iIntCallback) {
        ZtLog.getInstance().d(TAG, "<getPayResult> orderId=" + orderId);
        PlatformManager.getRequestService().getPayResult(new GetPayResultReq(orderId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetPayResultRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetPayResultRes res) {
                        ZtLog.getInstance().d(TAG, "<getPayResult> res=" + res);
                        if (res.getCode() == 200) {
                            iIntCallback.onSuccess(res.getData().getIsPay());
                        } else {
                            iIntCallback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getPayResult> res=" + e.toString());
                        iIntCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests one page of a uid's orders, with pageIndex and pageSize packed into a
     * GetOrderListReq.
     */
    @Override
    public void getCloudOrderList(String uid, int pageIndex, int pageSize, ICloudOrderListCallback iCloudOrderListCallback) {
        ZtLog.getInstance().d(TAG, "<getCloudOrderList> uid=" + uid);
        PlatformManager.getRequestService().getOrderList(new GetOrderListReq(uid, pageIndex, pageSize)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetOrderListRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetOrderListRes res) {
                        ZtLog.getInstance().d(TAG, "<getCloudOrderList> res=" + res);
                        if (res.getCode() == 200) {
                            iCloudOrderListCallback.onSuccess(res.getData());
                        } else {
                            iCloudOrderListCallback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getCloudOrderList> res=" + e.toString());
                        iCloudOrderListCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Single-request variant of getBatchCloudRecord: signed the same way but over the uid as
     * given, with no cache, code 0 as success, and callbacks on an io thread. The callback is
     * called without a null check, so it must be non-null.
     */
    @Override
    public void getCloudRecord(String cloudHost, String uid, String day, long sTime, String appId, String appSecretKey, ICloudVideoListCallback iCloudVideoListCallback) {
        ZtLog.getInstance().e(TAG, "<getCloudRecord> uid=" + uid);
        PlatformManager.getRequestService().getCloudRecord(cloudHost, uid, day, sTime, appId, getSign(uid, day, String.valueOf(sTime), appId, appSecretKey))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<GetCloudRecordRes>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetCloudRecordRes res) {
                        ZtLog.getInstance().e(TAG, "<getCloudRecord> res=" + res);
                        if (res.getCode() == 0) {
                            iCloudVideoListCallback.onSuccess(res.getData());
                        } else {
                            iCloudVideoListCallback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().e(TAG, "<getCloudRecord> res=" + e.toString());
                        iCloudVideoListCallback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
