/*
 * Keeps a local LitePal copy of a user's alarm messages in step with a remote alarm service and
 * serves paged reads from that copy, while passing system-message calls straight to the remote
 * service. A MessageLoadModel row per uid holds baseTime, the point up to which the server has
 * been read. On page 0, getAlarmMsg fetches history on the first load, or messages newer than
 * baseTime afterwards, then saves them, moves baseTime and queries the local table. Delete and
 * read-flag calls change local rows first and call the server once the local change finishes.
 * Network replies are observed on the Android main thread, so their callbacks run there, while
 * paging errors and purely local reads answer synchronously on the calling thread.
 */
package com.pelvatix.library_core.manager.alarm;

import android.content.ContentValues;
import android.util.Log;

import com.pelvatix.library_core.callback.IBooleanCallback;
import com.pelvatix.library_core.callback.ILocalMessageListCallback;
import com.pelvatix.library_core.callback.IMessageListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.ISystemMessageListCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.request.GetSystemMsgReq;
import com.pelvatix.library_core.platform.bean.request.UpdateSystemMsgReq;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.AlarmMsgRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.DeleteOrUpdateAlarmMsgRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageListModel;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageModel;
import com.pelvatix.library_core.platform.bean.response.systemMessage.GetSystemMsgRes;
import com.pelvatix.library_core.platform.bean.response.systemMessage.SystemMessageListModel;
import com.pelvatix.library_core.platform.bean.response.systemMessage.UpdateSystemMsgRes;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.litepal.LitePal;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * Holds no instance fields of its own; all state sits in the LitePal tables for MessageModel and
 * MessageLoadModel, so separate instances work on the same cache.
 */
public class AlarmMessageManager implements IAlarmMessageManager {

    /**
     * Log tag for ZtLog and android.util.Log, taken from the simple class name.
     */
    private static final String TAG = AlarmMessageManager.class.getSimpleName();

    /**
     * Returns one page of cached alarm messages for uid between localStartTime and localEndTime,
     * newest first. Only pageNum 0 talks to the server; later pages read the local table alone, so
     * they see only what an earlier page-0 call stored. localType "all" drops the alarmType
     * filter, and any other value must match alarmType exactly. On page 0, once a load record
     * exists, localEndTime must parse as a long.
     */
    @Override
    public void getAlarmMsg(String alarmHost,String uid, final String localStartTime, final String localEndTime, final String localType, final int pageSize, final int pageNum, final ILocalMessageListCallback callback) {
        ZtLog.getInstance().d(TAG,"<getAlarmMsg> alarmHost="+alarmHost+"uid="+uid+"localStartTime="+localStartTime+"localEndTime="+localEndTime+ "pageSize="+pageSize+"pageNum="+pageNum);
        // Bad paging arguments end the call before any database or network work, reporting code
        // 10161610 synchronously on the calling thread.
        if(pageSize<=0) {
            callback.onError(10161610, "\u5206\u9875\u67e5\u8be2\u53c2\u6570\u5f02\u5e38pageSize<=0");
            return;
        }
        // pageNum is zero-based, so 0 is accepted and means the first page.
        if(pageNum<0){
            callback.onError(10161610, "\u5206\u9875\u67e5\u8be2\u53c2\u6570\u5f02\u5e38pageNum<0");
            return;
        }

        if(pageNum==0){
            // The load record for this uid; null means history has never been fetched for it.
            // findFirst takes the first match, so one row per uid is expected.
            final MessageLoadModel loadModel = LitePal.where("uid = ?",uid).findFirst(MessageLoadModel.class);

            // Taken before the request so the same instant serves as the history query's end time
            // and as the stored baseTime, leaving no gap for the later incremental fetch to miss.
            final String requestTime = String.valueOf(System.currentTimeMillis());
            if(loadModel == null){
                // First load: asks for history older than requestTime with a count of 500, caches
                // it, and only then answers from the local table.
                getHistoryAlarmMsg(alarmHost, uid, requestTime, 500, new IMessageListCallback() {

                    @Override
                    public void onSuccess(MessageListModel data) {
                        ArrayList<MessageModel> messageModels = new ArrayList<>();
                        if(data != null && data.getMessages().size() >0){
                            ArrayList<MessageModel> datas = new ArrayList<>();
                            for (MessageModel messageModel : data.getMessages()) {
                                // Prefixes each image URL with the reply's prefix before saving,
                                // so cached rows hold full URLs and later local reads need no
                                // reply data.
                                messageModel.setImageUrl(data.getOssPrefix() + messageModel.getImageUrl());
                                datas.add(messageModel);
                            }

                            // Rows are saved before the load record and before the query, so the
                            // query below already sees them.
                            LitePal.saveAll(datas);

                            // Marks this uid as loaded with baseTime = requestTime; later page-0
                            // calls then take the incremental path starting from that instant.
                            MessageLoadModel loadModel = new MessageLoadModel();
                            loadModel.setBaseTime(requestTime);
                            loadModel.setLoaded(1);
                            loadModel.setUid(uid);
                            loadModel.save();

                            // Local page 0: alarmTime strictly between the two bounds, newest
                            // first, at most pageSize rows. With start 1000 and end 2000, messages
                            // at exactly 1000 or 2000 are left out.
                            List<MessageModel> models = "all".equals(localType)?LitePal.where("uid = ? and alarmTime < ? and alarmTime > ?",uid,localEndTime,localStartTime).order("alarmTime desc").limit(pageSize).find(MessageModel.class):LitePal.where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?",uid,localEndTime,localStartTime,localType).order("alarmTime desc").limit(pageSize).find(MessageModel.class);

                            callback.onSuccess(models);

                        }else {

                            // An empty history still stores the load record, so the next call asks
                            // only for newer messages instead of fetching history again.
                            MessageLoadModel loadModel = new MessageLoadModel();
                            loadModel.setBaseTime(requestTime);
                            loadModel.setLoaded(1);
                            loadModel.setUid(uid);
                            loadModel.save();

                            // Answers with an empty list without querying the local table.
                            callback.onSuccess(messageModels);
                        }

                    }

                    @Override
                    public void onError(int code, String errMsg) {
                        // No load record is saved on failure, so the next page-0 call repeats the
                        // full history fetch.
                        callback.onError(code, errMsg);
                    }
                });
            }else {
                // A non-numeric localEndTime or stored baseTime throws NumberFormatException here,
                // before any callback runs.
                long endTime = Long.parseLong(localEndTime);
                long baseTime = Long.parseLong(loadModel.getBaseTime())  ;
                // The server is asked again only when the requested window ends after baseTime.
                // Example: end 2000 and baseTime 1500 give 500 > 0, so newer messages are fetched;
                // end 1500 gives 0, which skips the network and reads the cache directly.
                if(endTime-baseTime > 0 ){

                    // Captured before the request, so a baseTime set from it on an empty reply is
                    // no later than the moment the server was asked.
                    final String requestTimeStr = String.valueOf(System.currentTimeMillis());

                    //增量
                    getRecentlyAlarmMsg(alarmHost, uid, loadModel.getBaseTime(), 500, new IMessageListCallback() {

                        @Override
                        public void onSuccess(MessageListModel data) {
                            if(data != null && data.getMessages().size() >0){
                                // Starts from the current baseTime so the watermark cannot drop
                                // below its present value on this path, even if every fetched
                                // alarmTime is older.
                                Long maxTimestamp = Long.parseLong(loadModel.getBaseTime());
                                ArrayList<MessageModel> datas = new ArrayList<>();
                                for (MessageModel messageModel : data.getMessages()) {
                                    messageModel.setImageUrl(data.getOssPrefix() + messageModel.getImageUrl());
                                    datas.add(messageModel);
                                    // Keeps the largest alarmTime seen. Example: baseTime 1000 and
                                    // messages at 1200 and 1500 leave maxTimestamp at 1500.
                                    maxTimestamp = maxTimestamp < Long.parseLong(messageModel.getAlarmTime())?Long.parseLong(messageModel.getAlarmTime()):maxTimestamp;
                                }

                                LitePal.saveAll(datas);

                                // Moves baseTime for this uid to the newest fetched alarmTime, so
                                // the next incremental request starts from there.
                                ContentValues values = new ContentValues();
                                values.put("baseTime",maxTimestamp);
                                LitePal.updateAll(MessageLoadModel.class,values, "uid = ?", loadModel.getUid());

                                List<MessageModel> models = "all".equals(localType)?LitePal.where("uid = ? and alarmTime < ? and alarmTime > ?",uid,localEndTime,localStartTime).order("alarmTime desc").limit(pageSize).find(MessageModel.class):LitePal.where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?",uid,localEndTime,localStartTime,localType).order("alarmTime desc").limit(pageSize).find(MessageModel.class);

                                callback.onSuccess(models);


                            }else {
                                // Nothing new arrived, so baseTime moves to the time the request
                                // was made.
                                ContentValues values = new ContentValues();
                                values.put("baseTime",requestTimeStr);
                                LitePal.updateAll(MessageLoadModel.class,values, "uid = ?", loadModel.getUid());

                                List<MessageModel> models = "all".equals(localType)?LitePal.where("uid = ? and alarmTime < ? and alarmTime > ?",uid,localEndTime,localStartTime).order("alarmTime desc").limit(pageSize).find(MessageModel.class):LitePal.where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?",uid,localEndTime,localStartTime,localType).order("alarmTime desc").limit(pageSize).find(MessageModel.class);

                                callback.onSuccess(models);
                            }

                        }

                        @Override
                        public void onError(int code, String errMsg) {
                            // On failure baseTime stays put and the local table is not read, so
                            // the caller gets only the error.
                            callback.onError(code, errMsg);
                        }
                    });
                }else {
                    // The window ends at or before baseTime, so the cache is taken to cover it;
                    // this answer is given synchronously on the calling thread.
                    List<MessageModel> models = "all".equals(localType)?LitePal.where("uid = ? and alarmTime < ? and alarmTime > ?",uid,localEndTime,localStartTime).order("alarmTime desc").limit(pageSize).find(MessageModel.class):LitePal.where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?",uid,localEndTime,localStartTime,localType).order("alarmTime desc").limit(pageSize).find(MessageModel.class);

                    callback.onSuccess(models);
                }
            }
        }else {

            // Later pages skip pageNum*pageSize rows. Example: pageNum 2 and pageSize 20 skip 40
            // rows and return rows 41 to 60, at most 20 of them.
            List<MessageModel> models = "all".equals(localType)?LitePal.where("uid = ? and alarmTime < ? and alarmTime > ?",uid,localEndTime,localStartTime).order("alarmTime desc").limit(pageSize).offset(pageNum*pageSize).find(MessageModel.class):LitePal.where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?",uid,localEndTime,localStartTime,localType).order("alarmTime desc").offset(pageNum*pageSize).limit(pageSize).find(MessageModel.class);

            callback.onSuccess(models);

        }

    }
    //查询指定时间之前的报警信息
    @Override
    public void getHistoryAlarmMsg(String alarmHost, final String uid, final String endTime, int count, final IMessageListCallback callback) {

        ZtLog.getInstance().d(TAG,"<alarmListHistoryTime> alarmHost="+alarmHost+"uid="+uid+"endTime="+endTime);
        // uid, endTime and count are each sent as a separate plain-text part typed
        // multipart/form-data.
        RequestBody bodyUid = RequestBody.create(MediaType.parse("multipart/form-data"), uid);
        RequestBody bodyEndTime = RequestBody.create(MediaType.parse("multipart/form-data"), endTime);
        RequestBody bodyCount = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(count));

        // The request runs on an IO thread and the reply is observed on the Android main thread,
        // so the caller's callback, and the LitePal work getAlarmMsg does inside it, run on the
        // main thread.
        PlatformManager.getRequestService().getHistoryAlarmMsg(alarmHost, bodyUid, bodyEndTime, bodyCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AlarmMsgRes> () {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AlarmMsgRes res) {
                        ZtLog.getInstance().d(TAG,"<alarmListHistoryTime> res="+res);
                        // Only code 200 counts as success, and its data goes to the caller
                        // unchanged; any other code passes the server's code and message through.
                        if(res.getCode() == 200){
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<alarmListHistoryTime> res="+e.toString());
                        // Any error from the request stream is reported with the fixed code
                        // 10191010 and the exception text.
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    //查询指定时间之后的报警信息
    private void getRecentlyAlarmMsg(String alarmHost,String uid, String endTime, int count, final IMessageListCallback callback) {

        ZtLog.getInstance().d(TAG,"<getRecentlyAlarmMsg> alarmHost="+alarmHost+"uid="+uid+"endTime="+endTime);
        RequestBody bodyUid = RequestBody.create(MediaType.parse("multipart/form-data"), uid);
        RequestBody bodyEndTime = RequestBody.create(MediaType.parse("multipart/form-data"), endTime);
        RequestBody bodyCount = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(count));

        // Same request shape and reply handling as getHistoryAlarmMsg, but sent to
        // getLastAlarmMsg; callers pass the stored baseTime as endTime.
        PlatformManager.getRequestService().getLastAlarmMsg(alarmHost, bodyUid, bodyEndTime, bodyCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AlarmMsgRes> () {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AlarmMsgRes res) {
                        ZtLog.getInstance().d(TAG,"<getRecentlyAlarmMsg> res="+res);
                        if(res.getCode() == 200){
                            callback.onSuccess(res.getData());
                        } else {
                            callback.onError(res.getCode(), res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<getRecentlyAlarmMsg> res="+e.toString());
                        callback.onError(10191010,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns every cached message in the window at once, newest first, with the same exclusive
     * bounds and "all" rule as getAlarmMsg. It never contacts the server, so it reflects only what
     * page-0 calls have stored, and it answers synchronously.
     */
    @Override
    public void getAllAlarmMsg(String alarmHost,String uid, String localStartTime, String localEndTime, String localType, final ILocalMessageListCallback callback) {

        List<MessageModel> models = "all".equals(localType)?LitePal.where("uid = ? and alarmTime < ? and alarmTime > ?",uid,localEndTime,localStartTime).order("alarmTime desc").find(MessageModel.class):LitePal.where("uid = ? and alarmTime < ? and alarmTime > ? and alarmType = ?",uid,localEndTime,localStartTime,localType).order("alarmTime desc").find(MessageModel.class);

        callback.onSuccess(models);
    }

    /**
     * Deletes messages by remoteId, locally first and then on the server; the callback reports
     * only the server's answer.
     */
    @Override
    public void deleteMsgById(final String alarmHost,final List<String> ids, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG,"<deleteMsgById> alarmHost="+alarmHost + "ids.size="+ids.size());
        // Builds a SQL IN list: ids ["7","9"] become '7','9', giving the condition remoteId in
        // ('7','9').
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0;i < ids.size();i++){
            if(i!=0){
                stringBuffer.append(",");
            }
            // quotes are doubled so an id cannot break out of the SQL literal
            stringBuffer.append("'".concat(ids.get(i).replace("'", "''")).concat("'"));
        }

        ZtLog.getInstance().d(TAG,"<deleteMsgById> alarmHost="+alarmHost + "ids="+ids+"sql="+ String.format("remoteId in (%s)",stringBuffer.toString()));

        // The local delete runs asynchronously, and the server call starts from its onFinish
        // whatever rowsAffected is, so ids absent from the cache are still sent. If the server
        // call then fails, the local rows stay deleted.
        LitePal.deleteAllAsync(MessageModel.class, String.format("remoteId in (%s)",stringBuffer.toString())).listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int rowsAffected) {
                Log.d(TAG, "onFinish: "+rowsAffected);
                // Sends the original id list, not the quoted SQL text.
                PlatformManager.getRequestService().deleteAlarmMsgById(alarmHost, ids)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DeleteOrUpdateAlarmMsgRes>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(DeleteOrUpdateAlarmMsgRes res) {
                                ZtLog.getInstance().d(TAG,"<deleteMsgById> res="+res);
                                if(res.getCode() == 200){
                                    callback.onSuccess();
                                } else {
                                    callback.onError(res.getCode(), res.getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG,"<deleteMsgById> res="+e.toString());
                                callback.onError(10191010,e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }
        });
    }

    /**
     * Same two-step flow as deleteMsgById, but matches the uid column, so every cached message of
     * each listed uid is removed. MessageLoadModel rows are left as they are, so a later page-0
     * call for such a uid continues from its old baseTime instead of reloading history.
     */
    @Override
    public void deleteMsgByUId(final String alarmHost,final List<String> uIds, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG,"<deleteMsgByUId> alarmHost="+alarmHost + "uIds.size="+uIds.size());
        // Quoted, comma-separated list built the same way as in deleteMsgById, here from uids.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0;i < uIds.size();i++){
            if(i!=0){
                stringBuffer.append(",");
            }
            stringBuffer.append("'".concat(uIds.get(i).replace("'", "''")).concat("'"));
        }
        ZtLog.getInstance().d(TAG,"<deleteMsgByUId> alarmHost="+alarmHost + "uIds="+stringBuffer.toString());
        LitePal.deleteAllAsync(MessageModel.class,  String.format("uid in (%s)",stringBuffer.toString())).listen(new UpdateOrDeleteCallback() {

            @Override
            public void onFinish(int rowsAffected) {
                // Runs after the local delete finishes, whatever rowsAffected is, and sends the
                // raw uid list.
                PlatformManager.getRequestService().deleteAlarmMsgByUid(alarmHost, uIds)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DeleteOrUpdateAlarmMsgRes>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(DeleteOrUpdateAlarmMsgRes res) {
                                ZtLog.getInstance().d(TAG,"<deleteMsgByUId> res="+res);
                                if(res.getCode() == 200){
                                    callback.onSuccess();
                                } else {
                                    callback.onError(res.getCode(), res.getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG,"<deleteMsgByUId> res="+e.toString());
                                callback.onError(10191010,e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * Marks messages as read by remoteId: sets flagRead to 1 in the cache, then reports the ids to
     * the server; the callback reflects only the server reply.
     */
    @Override
    public void updateMsgReadFlagById(final String alarmHost,final List<String> ids, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG,"<updateMsgReadFlagById> alarmHost="+alarmHost + "ids.size="+ids.size());
        // A single-column update, so other fields of matching rows are untouched.
        ContentValues flagRead = new ContentValues();
        flagRead.put("flagRead",1);
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0;i < ids.size();i++){
            if(i!=0){
                stringBuffer.append(",");
            }
            stringBuffer.append("'".concat(ids.get(i).replace("'", "''")).concat("'"));
        }
        ZtLog.getInstance().d(TAG,"<updateMsgReadFlagById> alarmHost="+alarmHost + "ids="+stringBuffer.toString());
        // As in the delete methods, the server call follows the local update regardless of
        // rowsAffected, and a server failure leaves the local flag set.
        LitePal.updateAllAsync(MessageModel.class,flagRead,String.format("remoteId in (%s)",stringBuffer.toString())).listen(new UpdateOrDeleteCallback() {

            @Override
            public void onFinish(int rowsAffected) {
                PlatformManager.getRequestService().updateAlarmMsgById(alarmHost, ids)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DeleteOrUpdateAlarmMsgRes>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(DeleteOrUpdateAlarmMsgRes res) {
                                ZtLog.getInstance().d(TAG,"<updateMsgReadFlagById> res="+res);
                                if(res.getCode() == 200){
                                    callback.onSuccess();
                                } else {
                                    callback.onError(res.getCode(), res.getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG,"<updateMsgReadFlagById> res="+e.toString());
                                callback.onError(10191010,e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * Same as updateMsgReadFlagById but matching the uid column, so all cached messages of each
     * listed uid get flagRead 1.
     */
    @Override
    public void updateMsgReadFlagByUId(final String alarmHost,final List<String> uIds, final IResultCallback callback) {
        ZtLog.getInstance().d(TAG,"<updateMsgReadFlagByUId> alarmHost="+alarmHost + "uIds.size="+uIds.size());
        ContentValues flagRead = new ContentValues();
        flagRead.put("flagRead",1);
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0;i < uIds.size();i++){
            if(i!=0){
                stringBuffer.append(",");
            }
            stringBuffer.append("'".concat(uIds.get(i).replace("'", "''")).concat("'"));
        }
        ZtLog.getInstance().d(TAG,"<updateMsgReadFlagByUId> alarmHost="+alarmHost + "uIds="+stringBuffer.toString());
        LitePal.updateAllAsync(MessageModel.class,flagRead,String.format("uid in (%s)",stringBuffer.toString())).listen(new UpdateOrDeleteCallback() {

            @Override
            public void onFinish(int rowsAffected) {
                // Starts only once the local update has finished and sends the raw uid list.
                PlatformManager.getRequestService().updateAlarmMsgByUid(alarmHost, uIds)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DeleteOrUpdateAlarmMsgRes>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(DeleteOrUpdateAlarmMsgRes res) {
                                ZtLog.getInstance().d(TAG,"<updateMsgReadFlagByUId> res="+res);
                                if(res.getCode() == 200){
                                    callback.onSuccess();
                                } else {
                                    callback.onError(res.getCode(), res.getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ZtLog.getInstance().d(TAG,"<updateMsgReadFlagByUId> res="+e.toString());
                                callback.onError(10191010,e.toString());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * Tells whether the server has any message the cache lacks, asking for a count of 1. It stores
     * nothing and leaves baseTime as it is.
     */
    @Override
    public void hasNewAlarmMsg(String alarmHost, String uid, final IBooleanCallback callback) {
        ZtLog.getInstance().d(TAG,"<hasNewAlarmMsg> alarmHost="+alarmHost+"uid="+uid);
        final MessageLoadModel loadModel = LitePal.where("uid = ?",uid).findFirst(MessageLoadModel.class);
        final String requestTime = String.valueOf(System.currentTimeMillis());
        // Without a load record, any message older than now counts as new; with one, only messages
        // after baseTime count.
        if(loadModel == null){
            getHistoryAlarmMsg(alarmHost, uid, requestTime, 1, new IMessageListCallback() {

                @Override
                public void onSuccess(MessageListModel data) {
                    // Null data or an empty message list answers false; network and server errors
                    // go to onError instead.
                    if(data != null && data.getMessages().size() >0){

                        callback.onSuccess(true);
                    } else {
                        callback.onSuccess(false);
                    }

                }

                @Override
                public void onError(int code, String errMsg) {
                    callback.onError(code,errMsg);
                }
            });
        } else {
            getRecentlyAlarmMsg(alarmHost, uid, loadModel.getBaseTime(), 1, new IMessageListCallback() {

                @Override
                public void onSuccess(MessageListModel data) {
                    // Same test as the history branch, applied to messages after baseTime.
                    if(data != null && data.getMessages().size() >0){
                        callback.onSuccess(true);
                    } else {
                        callback.onSuccess(false);
                    }
                }

                @Override
                public void onError(int code, String errMsg) {
                    callback.onError(code,errMsg);
                }
            });
        }

    }

    /**
     * Fetches one page of system messages straight from the server, with no local caching; pageId
     * and pageSize go unchanged into GetSystemMsgReq.
     */
    @Override
    public void getSystemMessage(int pageId, int pageSize, final ISystemMessageListCallback callback) {
        ZtLog.getInstance().d(TAG,"<getSystemMessage> pageId="+pageId+ ",pageSize="+pageSize);
        PlatformManager.getRequestService().getSystemMessage(new GetSystemMsgReq(pageId, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetSystemMsgRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetSystemMsgRes res) {
                        ZtLog.getInstance().d(TAG,"<getSystemMessage> res="+res);                        
                        if(res.getCode() == 200){
                            SystemMessageListModel systemMessageListModel = res.getData();
                            // On code 200 only the message list inside the reply's data reaches
                            // the caller.
                            callback.onSuccess(systemMessageListModel.getMessages());
                        } else {
                            callback.onError(res.getCode(),res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<getSystemMessage> res="+e.toString());
                        // Stream errors here use code -1, unlike the 10191010 used by the
                        // alarm-message calls.
                        callback.onError(-1,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends a system message id to the server through UpdateSystemMsgReq; nothing is stored
     * locally, and the callback runs on the main thread with the server's result.
     */
    @Override
    public void updateSystemMsgById(int id, final IResultCallback callback) {

        ZtLog.getInstance().d(TAG,"<updateSystemMsgById> id="+id);
        PlatformManager.getRequestService().updateSystemMsgById(new UpdateSystemMsgReq(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateSystemMsgRes>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UpdateSystemMsgRes res) {
                        ZtLog.getInstance().d(TAG,"<updateSystemMsgById> res="+res);
                        // Only code 200 counts as success; any other code passes the server's code
                        // and message through.
                        if(res.getCode() == 200){
                            callback.onSuccess();
                        } else {
                            callback.onError(res.getCode(),res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG,"<updateSystemMsgById> res="+e.toString());
                        callback.onError(-1,e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
