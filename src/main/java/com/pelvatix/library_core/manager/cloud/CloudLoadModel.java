/*
 * LitePal-backed row tying a uid and a date string to the path of a cached JSON file and a request
 * time. LitePalSupport supplies the save and query calls.
 */
package com.pelvatix.library_core.manager.cloud;

import org.litepal.crud.LitePalSupport;

/**
 * Local record of the cloud video list of one device and day: the cached JSON file and when it
 * was last requested.
 */
public class CloudLoadModel extends LitePalSupport {

    private String uid;
    private String date;
    private String jsonDataPath;
    /**
     * A long that stays 0 until setLastRequestTime is called.
     */
    private long lastRequestTime;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getJsonDataPath() {
        return jsonDataPath;
    }

    public void setJsonDataPath(String jsonDataPath) {
        this.jsonDataPath = jsonDataPath;
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    public void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }
}
