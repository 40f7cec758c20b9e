/*
 * Holds a single cloud-record response: an int type, the storage servers as CloudServer entries
 * and a flat list of RecordFile. Gson maps the JSON keys cloudServer and recordFile onto the
 * plural fields. It mirrors BatchServerRecordModel, except that recordFiles here is one list
 * rather than a list of lists.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServerRecordModel {
    private int type;
    @SerializedName("cloudServer")
    private ArrayList<CloudServer> cloudServers;
    @SerializedName("recordFile")
    private ArrayList<RecordFile> recordFiles;

    public ServerRecordModel(int type, ArrayList<CloudServer> cloudServers, ArrayList<RecordFile> recordFiles) {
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
     * Returns the stored list itself, typed as List, so a change made through it changes this
     * model.
     */
    public List<CloudServer> getCloudServer() {
        return cloudServers;
    }

    public void setCloudServer(ArrayList<CloudServer> cloudServers) {
        this.cloudServers = cloudServers;
    }

    public ArrayList<RecordFile> getRecordFile() {
        return recordFiles;
    }

    public void setRecordFile(ArrayList<RecordFile> recordFiles) {
        this.recordFiles = recordFiles;
    }

    @Override
    public String toString() {
        // Prints Data as its label, the same label BatchServerRecordModel uses.
        return "Data{" +
                "type=" + type +
                ", cloudServer=" + cloudServers +
                ", recordFile=" + recordFiles +
                '}';
    }
}
