/*
 * Reply whose BaseRes payload type DeviceCallSettingList declares no fields, so nothing is read
 * from it.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetDeviceCallSettingListRes extends BaseRes<GetDeviceCallSettingListRes.DeviceCallSettingList> {

    public static class DeviceCallSettingList {
    }
}
