/*
 * Stores one capability entry per row through LitePal: the device uid, a capability key, and that
 * capability's value as JSON text. Keeping the value as a string lets any capability shape be
 * cached without a table per type, but the text has to be parsed again after loading.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class Capability extends LitePalSupport implements Serializable {

    /**
     * Nothing here enforces one row per uid and key pair, so saving the same pair twice yields two
     * rows.
     */
    private String uid;
    /**
     * 能力集key
     */
    private String capabilityKey;
    /**
     * 能力集值
     */
    private String capabilityJson;

    public Capability() {
    }

    public Capability(int id, String uid, String capabilityKey, String capabilityJson) {
        this.uid = uid;
        this.capabilityKey = capabilityKey;
        this.capabilityJson = capabilityJson;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCapabilityKey() {
        return capabilityKey;
    }

    public void setCapabilityKey(String capabilityKey) {
        this.capabilityKey = capabilityKey;
    }

    public String getCapabilityJson() {
        return capabilityJson;
    }

    public void setCapabilityJson(String capabilityJson) {
        this.capabilityJson = capabilityJson;
    }

    @Override
    public String toString() {
        return "Capability{" +
                ", uid='" + uid + '\'' +
                ", capabilityKey='" + capabilityKey + '\'' +
                ", capabilityJson='" + capabilityJson + '\'' +
                '}';
    }
}
