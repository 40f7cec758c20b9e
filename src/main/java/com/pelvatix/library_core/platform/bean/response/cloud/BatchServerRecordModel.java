/*
 * Holds a batch cloud-recording response: an int type, a list of CloudServer entries and a list of
 * RecordFile lists. Gson maps the JSON keys cloudServer and recordFile onto the plural fields. The
 * getters return the stored lists themselves, so a change to a returned list changes this object.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BatchServerRecordModel {
    private int type;
    @SerializedName("cloudServer")
    private ArrayList<CloudServer> cloudServers;
    @SerializedName("recordFile")
    private ArrayList<ArrayList<RecordFile>> recordFiles;

    public BatchServerRecordModel(int type, ArrayList<CloudServer> cloudServers, ArrayList<ArrayList<RecordFile>> recordFiles) {
        this.type = type;
        this.cloudServers = cloudServers;
        this.recordFiles = recordFiles;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The return type is List, while the field and setter use ArrayList, so callers see only the
     * List interface.
     */
    public List<CloudServer> getCloudServer() {
        return cloudServers;
    }

    public void setCloudServer(ArrayList<CloudServer> cloudServers) {
        this.cloudServers = cloudServers;
    }

    public ArrayList<ArrayList<RecordFile>> getRecordFile() {
        return recordFiles;
    }

    public void setRecordFile(ArrayList<ArrayList<RecordFile>> recordFiles) {
        this.recordFiles = recordFiles;
    }

    @Override
    public String toString() {
        // The output is labelled Data rather than with the class name, the same label
        // ServerRecordModel prints.
        return "Data{" +
                "type=" + type +
                ", cloudServer=" + cloudServers +
                ", recordFile=" + recordFiles +
                '}';
    }
}
