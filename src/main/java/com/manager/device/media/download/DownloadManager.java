/*
 * Runs video downloads from a queue one at a time through FunSDK and reports each step to a single
 * listener. startDownload polls the next DownloadInfo and starts it by one of five routes chosen
 * by its download type. Each route stores the SDK handle and marks the item as current. Results
 * then arrive in OnFunSDKResult, which updates the current item's state and calls processNext to
 * start the following item on completion or failure. The downloading flag and currentInfo are
 * shared by these paths, while the queue is guarded by its own lock.
 */
package com.manager.device.media.download;

import android.os.Message;
import android.text.TextUtils;

import com.basic.G;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.manager.base.BaseManager;
import com.manager.db.DownloadInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Video Download Manager
 */

public class DownloadManager extends BaseManager implements IFunSDKResult, DownloadInterface {

    /**
     * Id returned by FunSDK.GetId, to which this manager is passed; zero after unInit.
     */
    private int userId;
    /**
     * Handle of the most recently started download; zero means the SDK call did not start it.
     */
    private int downloadHandle;
    /**
     * True between a successful start and its completion, failure or stopDownload; startDownload
     * does nothing while it is set.
     */
    private boolean downloading;
    /**
     * Never cleared, so after an item ends, later notifications still carry it until the next item
     * starts.
     */
    private DownloadInfo currentInfo;
    private Queue<DownloadInfo> downloadQueue;
    private OnDownloadListener listener;

    /**
     * 未初始化
     */
    public static final int DOWNLOAD_STATE_UNINT = 0;

    /**
     * 开始下载
     */
    public static final int DOWNLOAD_STATE_START = 1;

    /**
     * 下载中
     */
    public static final int DOWNLOAD_STATE_PROGRESS = 2;

    /**
     * 下载完成
     */
    public static final int DOWNLOAD_STATE_COMPLETE = 3;

    /**
     * 停止下载
     */
    public static final int DOWNLOAD_STATE_STOP = 4;

    /**
     * 下载失败
     */
    public static final int DOWNLOAD_STATE_FAILED = 5;

    /**
     * 所有下载已完成
     */
    public static final int DOWNLOAD_STATE_COMPLETE_ALL = 6;

    /**
     * 下载监听器
     */
    public interface OnDownloadListener {
        /**
         * 下载信息通知
         *
         * @param downloadInfo 下载信息
         */
        void onDownload(DownloadInfo downloadInfo);
    }

    private DownloadManager(OnDownloadListener listener) {
        this.listener = listener;
        init();
    }

    /**
     * 获取下载管理实例
     *
     * @param listener 下载监听器
     */
    public static DownloadManager getInstance(OnDownloadListener listener) {
        // Each call builds a new manager with its own FunSDK id, which unInit releases.
        return new DownloadManager(listener);
    }

    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        // A negative arg1 counts as failure whatever the message type, and the queue moves on to
        // the next item.
        if (msg.arg1 < 0) {
            notifyState(DOWNLOAD_STATE_FAILED);
            downloading = false;
            processNext();
            return 0;
        }
        switch (msg.what) {
            case 5530:
                notifyState(DOWNLOAD_STATE_STOP);
                break;
            case 5116:
                notifyState(DOWNLOAD_STATE_START);
                break;
            case 5118:
                // Progress is arg2 over arg1 times 100, truncated, so arg2 = 50 and arg1 = 200
                // give 25. When arg1 is zero no progress is sent.
                if (msg.arg1 > 0) {
                    int progress = (int) (msg.arg2 / Float.valueOf(msg.arg1) * 100);
                    currentInfo.setDownloadProgress(progress);
                    notifyState(DOWNLOAD_STATE_PROGRESS);
                }
                break;
            case 5117:
                // An arg1 of zero is reported as failure and any positive value as completion;
                // either way the next queued item is started.
                if (msg.arg1 == 0) {
                    downloading = false;
                    notifyState(DOWNLOAD_STATE_FAILED);
                    processNext();
                } else {
                    downloading = false;
                    notifyState(DOWNLOAD_STATE_COMPLETE);
                    processNext();
                }
                break;
        }
        return 0;
    }

    @Override
    public void addDownload(DownloadInfo downloadInfo) {
        // Null items are ignored, and adding an item does not start it; startDownload does.
        synchronized (downloadQueue) {
            if (null != downloadInfo) {
                downloadQueue.offer(downloadInfo);
            }
        }
    }

    public int getDownloadHandle() {
        return this.downloadHandle;
    }

    @Override
    public boolean init() {
        // The current userId, zero on the first call, is passed in and replaced by the returned
        // id.
        userId = FunSDK.GetId(userId, this);
        // The queue is created only once, so calling init again keeps the items already queued.
        if (null == downloadQueue) {
            downloadQueue = new LinkedBlockingDeque<DownloadInfo>();
        }
        return true;
    }

    @Override
    public void startDownload() {
        // Runs only when idle. This is also how to resume after a failed start, because a failed
        // start does not pull the next item itself.
        synchronized (downloadQueue) {
            if (!downloading) {
                processNext();
            }
        }
    }

    @Override
    public void stopDownload() {
        // Starts no next item. The STOP state is set by OnFunSDKResult on its 5530 message, not
        // here.
        if (downloading) {
            FunSDK.DevStopDownLoad(downloadHandle);
            downloading = false;
        }
    }

    @Override
    public void unInit() {
        // The id is reset to zero, so a second call does nothing.
        if (userId != 0) {
            FunSDK.UnRegUser(userId);
            userId = 0;
        }
    }

    /**
     * 录像下载
     *
     * @param info    下载信息
     * @param useMedia 是否是新协议
     * @return 是否开始下载
     */
    private boolean startRecordDownload(DownloadInfo info, boolean useMedia) {
        // A null info starts nothing and leaves the state unchanged.
        if (null != info) {
            Calendar start = info.getStartTime();
            Calendar end = info.getEndTime();
            //开始时间
            int[] startTimes = new int[]{start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1
                    , start.get(Calendar.DAY_OF_MONTH), start.get(Calendar.HOUR_OF_DAY)
                    , start.get(Calendar.MINUTE), start.get(Calendar.SECOND)};
            int startTime = FunSDK.ToTimeType(startTimes);
            //结束时间
            int[] endTimes = new int[]{end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1
                    , end.get(Calendar.DAY_OF_MONTH), end.get(Calendar.HOUR_OF_DAY)
                    , end.get(Calendar.MINUTE), end.get(Calendar.SECOND)};
            int endTime = FunSDK.ToTimeType(endTimes);

            // Stream type 0 is sent as "Main" and any other value as "Sub"; the non-media route
            // sends a JSON request instead.
            if (useMedia) {
                downloadHandle = FunSDK.MediaCloudRecordDownloadV2(userId, info.getDevId(),
                        info.getChnId(), info.getStreamType() == 0 ? "Main" : "Sub",
                        startTime, endTime, info.getSaveFileName(), "MSG_SHORT_VIDEO_QUERY_REQ",
                        1, info.getSeq());
            } else {
                // The JSON is built once and stored on the info, so a re-queued item reuses it
                // unchanged.
                if (TextUtils.isEmpty(info.getDownloadV2Json())) {
                    info.setDownloadV2Json(buildDownloadJson(info));
                }
                downloadHandle = FunSDK.MediaCloudStorageRecordDownload(userId,
                        info.getDownloadV2Json(), info.getSeq());
            }
            // Set even when the start fails, so the FAILED notification carries this item.
            currentInfo = info;
            if (downloadHandle != 0) {
                downloading = true;
                // A successful start is announced with the UNINT state; START comes later from
                // OnFunSDKResult.
                notifyState(DOWNLOAD_STATE_UNINT);
                return true;
            } else {
                downloading = false;
                notifyState(DOWNLOAD_STATE_FAILED);
            }

        }
        return false;
    }


    /**
     * 下载通知
     *
     * @param state 数据状态
     */
    private void notifyState(int state) {
        // The listener is called even when no item has started yet, and then it receives null.
        if (null != currentInfo) {
            currentInfo.setDownloadState(state);
        }
        if (null != listener) {
            listener.onDownload(currentInfo);
        }
    }

    /**
     * 创建动态下载视频信息
     *
     * @param downloadInfo 下载信息
     */
    private String buildDownloadJson(DownloadInfo downloadInfo) {
        JSONObject json = new JSONObject();
        try {
            // A fixed locale keeps the "st" and "et" text the same whatever the device locale.
            SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            json.put("msg", downloadInfo.isNeedCheckUserId() ? "short_video_play_user" : "short_video_play");
            json.put("sn", downloadInfo.getDevId());
            json.put("st", formater.format(downloadInfo.getStartTime().getTime()));
            json.put("et", formater.format(downloadInfo.getEndTime().getTime()));
            json.put("ch", downloadInfo.getChnId());
            json.put("filename", downloadInfo.getSaveFileName());
            json.put("streamtype", downloadInfo.getStreamType() == 0 ? "Main" : "Sub");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 创建视频下载信息
     *
     * @param downloadInfo 下载信息
     */
    private String buildChannelListJson(DownloadInfo downloadInfo) {
        JSONObject json = new JSONObject();
        try {
            SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            json.put("msg", downloadInfo.isNeedCheckUserId() ? "short_video_play_user" : "short_video_play");
            json.put("sn", downloadInfo.getDevId());
            json.put("st", formater.format(downloadInfo.getStartTime().getTime()));
            json.put("et", formater.format(downloadInfo.getEndTime().getTime()));
            // channellist holds a single entry carrying this item's channel, sequence number, save
            // file name and this manager's userId.
            JSONArray array = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channel", downloadInfo.getChnId());
            jsonObject.put("seq", downloadInfo.getSeq());
            jsonObject.put("user", userId);
            jsonObject.put("filename", downloadInfo.getSaveFileName());
            array.put(jsonObject);
            json.put("channellist", array);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json.toString();
    }


    /**
     * 从队列中获取新的下载任务
     *
     * @return 是否开始下载
     */
    private boolean processNext() {
        synchronized (downloadQueue) {
            // An empty queue reports COMPLETE_ALL on currentInfo, which is the last item handled,
            // or null if there was none.
            if (downloadQueue.isEmpty()) {
                //下载完成
                notifyState(DOWNLOAD_STATE_COMPLETE_ALL);
                return false;
            } else {
                // The item is removed before its start is tried, so a failed start or an unknown
                // download type drops it from the queue.
                DownloadInfo downloadInfo = downloadQueue.poll();
                if (null != downloadInfo) {
                    int downloadType = downloadInfo.getDownloadType();
                    //0:按文件 1:云存储 2:按时间 3:云存储新协议 4:多通道云存储
                    if (downloadType == 0) {
                        return startDownloadByFile(downloadInfo);
                    } else if (downloadType == 1) {
                        return startRecordDownload(downloadInfo, false);
                    } else if (downloadType == 2) {
                        return startDownloadByTime(downloadInfo);
                    } else if (downloadType == 3) {
                        return startRecordDownload(downloadInfo, true);
                    } else if (downloadType == 4) {
                        return startCloudDownload(downloadInfo);
                    }
                }
            }
        }
        return false;
    }

    /**
     * 使用录像文件下载
     *
     * @param downloadInfo 下载信息
     * @return 是否开始下载
     */
    private boolean startDownloadByFile(DownloadInfo downloadInfo) {
        if (null != downloadInfo) {
            // The info's object is converted to bytes by G.ObjToBytes and sent along with the save
            // file name and sequence number.
            downloadHandle = FunSDK.DevDowonLoadByFile(userId, downloadInfo.getDevId(),
                    G.ObjToBytes(downloadInfo.getObj()), downloadInfo.getSaveFileName()
                    , downloadInfo.getSeq());
            currentInfo = downloadInfo;
            if (downloadHandle != 0) {
                downloading = true;
                notifyState(DOWNLOAD_STATE_UNINT);
                return true;
            } else {
                downloading = false;
                notifyState(DOWNLOAD_STATE_FAILED);
            }
        }
        return false;
    }

    /**
     * 使用时间段下载录像
     *
     * @param downloadInfo 下载信息
     * @return 是否开始下载
     */
    private boolean startDownloadByTime(DownloadInfo downloadInfo) {
        if (null != downloadInfo) {
            downloadHandle = FunSDK.DevDowonLoadByTime(userId, downloadInfo.getDevId(),
                    G.ObjToBytes(downloadInfo.getObj()), downloadInfo.getSaveFileName(), downloadInfo.getSeq());
            currentInfo = downloadInfo;
            if (downloadHandle != 0) {
                downloading = true;
                notifyState(DOWNLOAD_STATE_UNINT);
                return true;
            } else {
                downloading = false;
                notifyState(DOWNLOAD_STATE_FAILED);
            }
        }
        return false;
    }


    /**
     * 使用多通道云存储接口下载录像
     *
     * @param downloadInfo 下载信息
     * @return 是否开始下载
     */
    private boolean startCloudDownload(DownloadInfo downloadInfo) {
        if (null != downloadInfo) {
            if (TextUtils.isEmpty(downloadInfo.getDownloadV2Json())) {
                downloadInfo.setDownloadV2Json(buildChannelListJson(downloadInfo));
            }
            // Unlike the other routes this call takes only the JSON, and userId reaches it inside
            // channellist.
            downloadHandle = FunSDK.MultiMediaCloudStorageRecordDownload(downloadInfo.getDownloadV2Json());
            currentInfo = downloadInfo;
            if (downloadHandle != 0) {
                downloading = true;
                notifyState(DOWNLOAD_STATE_UNINT);
                return true;
            } else {
                downloading = false;
                notifyState(DOWNLOAD_STATE_FAILED);
            }
        }
        return false;
    }

}
