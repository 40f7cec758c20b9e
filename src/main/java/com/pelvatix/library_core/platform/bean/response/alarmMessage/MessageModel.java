/*
 * Describes one alarm message that Gson parses from server JSON and LitePal stores as a table row,
 * so the same object moves from a response list into the local database. The field annotations
 * split the two roles: SerializedName steers Gson, and Column steers the table. The choose flag is
 * left out of the table, so it lives only in memory.
 */
package com.pelvatix.library_core.platform.bean.response.alarmMessage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * remoteId takes the JSON key id, which keeps the server's id apart from the row id LitePal
 * manages. Its column is unique and non-null, so the database refuses a second save with the same
 * remoteId and a message can be stored at most once. alarmTime is indexed, so lookups by time can
 * use the index.
 */
public class MessageModel extends LitePalSupport implements Serializable {
    private String uid;
    private String deviceName;
    /**
     * 告警类型
     */
    private String alarmType;
    /**
     * 告警时间
     */
    @Column(index = true)
    private String alarmTime;

    /**
     * 告警图片url
     */
    private String imageUrl;
    /**
     * 本地告警图片url
     */
    private String localImageUrl;
    /**
     * 告警信息在服务器的id
     */
    @SerializedName("id")
    @Column(nullable = false, unique = true)
    private String remoteId;
    /**
     * 是否已读
     */
    private int flagRead;

    /**
     * 是否选中，不存入数据库
     */
    @Column(ignore = true)
    private boolean choose;

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getUid() {
        return uid;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    /**
     * flagRead is an int, so a row saved without setting it reads back as 0.
     */
    public int getFlagRead() {
        return flagRead;
    }

    public void setFlagRead(int flagRead) {
        this.flagRead = flagRead;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    @Override
    public String toString() {
        return "MessageModel{" +
                "uid='" + uid + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", alarmType='" + alarmType + '\'' +
                ", alarmTime='" + alarmTime + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", localImageUrl='" + localImageUrl + '\'' +
                ", remoteId='" + remoteId + '\'' +
                ", flagRead=" + flagRead +
                ", choose=" + choose +
                '}';
    }
}
