/*
 * LitePal-backed row holding a device uid, a base time string and an int loaded value.
 * LitePalSupport supplies the save and query calls that persist these fields.
 */
package com.pelvatix.library_core.manager.alarm;

import org.litepal.crud.LitePalSupport;

/**
 * Local record of how far the alarm messages of one device have been loaded.
 */
public class MessageLoadModel extends LitePalSupport {

    private String uid;
    private String baseTime;
    private int loaded;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBaseTime() {
        return baseTime;
    }

    public void setBaseTime(String baseTime) {
        this.baseTime = baseTime;
    }

    public void setLoaded(int loaded) {
        this.loaded = loaded;
    }
}
