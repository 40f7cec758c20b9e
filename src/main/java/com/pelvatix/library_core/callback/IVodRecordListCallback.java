/*
 * Besides the final ArrayList of Record, exposes onProcess with a total record count and a String
 * data package, plus an int-coded error.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.Record;

import java.util.ArrayList;

public interface IVodRecordListCallback {

    void onProcess(int totalRecordCount, String datapackage);

    void onSuccess(ArrayList<Record> mRecordList);

    void onError(int errorCode, String errorMsg);
}
