/*
 * Gson maps the JSON keys PATH, SIZE and TIME onto path, size and time; type defaults to 0.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

import com.google.gson.annotations.SerializedName;

public class Record {
    @SerializedName("PATH")
    public String path;

    @SerializedName("SIZE")
    public long size;

    @SerializedName("TIME")
    public String time;
    public int type = 0;
}
