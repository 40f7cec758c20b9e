/*
 * Holds one cloud recording entry: a time range, file and cover paths, a server id and server
 * object, a type code, an optional M3U8 path with its own flag, and child entries of the same
 * type, so entries can nest into a tree. Every field is public, so the getters and setters are
 * only one way in, and no method checks or links values.
 */
package com.pelvatix.library_core.manager.cloud;

import com.pelvatix.library_core.platform.bean.response.cloud.CloudServer;

import java.util.ArrayList;

public class CloudRecordFileModel {
    public long beginTime;
    public long endTime;
    public String filePath;
    public String coverPath;
    public int serverId;
    public int type;
    public String m3u8Path;
    public CloudServer cloudServer;
    /**
     * Starts as an empty list, so getSubList is non-null unless setSubList was given null;
     * setSubList keeps the caller's list reference, so later changes on either side are shared.
     */
    public ArrayList<CloudRecordFileModel> subList=new ArrayList<>();
    /**
     * Kept apart from m3u8Path: setM3u8Path does not touch it, so the two agree only if callers
     * set both.
     */
    public boolean hasM3u8Path=false;

    public CloudRecordFileModel(){

    }

    /**
     * Leaves coverPath and m3u8Path null, serverId 0, hasM3u8Path false and subList empty.
     */
    public CloudRecordFileModel(long beginTime, long endTime, int type, String filePath, CloudServer cloudServer) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.type = type;
        this.filePath = filePath;
        this.cloudServer = cloudServer;
    }

    public CloudServer getCloudServer() {
        return cloudServer;
    }

    public void setCloudServer(CloudServer cloudServer) {
        this.cloudServer = cloudServer;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * filePath has no setter; after construction it changes only by writing the public field.
     */
    public String getFilePath() {
        return filePath;
    }


    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public String getM3u8Path() {
        return m3u8Path;
    }

    public void setM3u8Path(String m3u8Path) {
        this.m3u8Path = m3u8Path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<CloudRecordFileModel> getSubList() {
        return subList;
    }

    public void setSubList(ArrayList<CloudRecordFileModel> subList) {
        this.subList = subList;
    }

    public boolean isHasM3u8Path() {
        return hasM3u8Path;
    }

    public void setHasM3u8Path(boolean hasM3u8Path) {
        this.hasM3u8Path = hasM3u8Path;
    }

    @Override
    public String toString() {
        // Prints m3u8Path under the label url, and prints subList through each child's own
        // toString, so nested entries appear inline.
        return "CloudRecordFileModel{" +
                "beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", filePath='" + filePath + '\'' +
                ", coverPath='" + coverPath + '\'' +
                ", serverId=" + serverId +
                ", type=" + type +
                ", url='" + m3u8Path + '\'' +
                ", cloudServer=" + cloudServer +
                ", subList=" + subList +
                ", hasM3u8Path=" + hasM3u8Path +
                '}';
    }


}
