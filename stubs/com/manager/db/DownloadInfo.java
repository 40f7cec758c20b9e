// Stand-in for the XM camera SDK: one queued download.
package com.manager.db;

import java.util.Calendar;

public class DownloadInfo {
    private Calendar startTime;
    private Calendar endTime;
    private String devId;
    private int chnId;
    private Object obj;
    private int fileType;
    private int downloadType;
    private String fileName;
    private String saveFileName;
    private int downloadState;
    private int downloadProgress;
    private int seq;
    private int streamType;
    private String downloadV2Json;
    private boolean needCheckUserId;

    public Calendar getStartTime() { return startTime; }
    public void setStartTime(Calendar v) { startTime = v; }
    public Calendar getEndTime() { return endTime; }
    public void setEndTime(Calendar v) { endTime = v; }
    public String getDevId() { return devId; }
    public void setDevId(String v) { devId = v; }
    public int getChnId() { return chnId; }
    public void setChnId(int v) { chnId = v; }
    public Object getObj() { return obj; }
    public void setObj(Object v) { obj = v; }
    public int getFileType() { return fileType; }
    public void setFileType(int v) { fileType = v; }
    public int getDownloadType() { return downloadType; }
    public void setDownloadType(int v) { downloadType = v; }
    public String getFileName() { return fileName; }
    public void setFileName(String v) { fileName = v; }
    public String getSaveFileName() { return saveFileName; }
    public void setSaveFileName(String v) { saveFileName = v; }
    public int getDownloadState() { return downloadState; }
    public void setDownloadState(int v) { downloadState = v; }
    public int getDownloadProgress() { return downloadProgress; }
    public void setDownloadProgress(int v) { downloadProgress = v; }
    public int getSeq() { return seq; }
    public void setSeq(int v) { seq = v; }
    public int getStreamType() { return streamType; }
    public void setStreamType(int v) { streamType = v; }
    public String getDownloadV2Json() { return downloadV2Json; }
    public void setDownloadV2Json(String v) { downloadV2Json = v; }
    public boolean isNeedCheckUserId() { return needCheckUserId; }
    public void setNeedCheckUserId(boolean v) { needCheckUserId = v; }
}
