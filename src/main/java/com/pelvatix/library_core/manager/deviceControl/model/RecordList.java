/*
 * Gson reads the JSON key array into data, a list of Record; data stays null if the key is
 * missing.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecordList {
    @SerializedName("array")
    public ArrayList<Record> data;
}
