/*
 * Reply whose BaseRes payload Data declares no fields, so only the envelope is read.
 */
package com.pelvatix.library_core.platform.bean.response.deviceImagePath;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class SyncDeviceImagePathRes extends BaseRes<SyncDeviceImagePathRes.Data> {

    public static class Data {
    }
}
