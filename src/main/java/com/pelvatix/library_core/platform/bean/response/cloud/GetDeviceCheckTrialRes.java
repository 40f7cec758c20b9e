/*
 * Response type that binds BaseRes to DeviceCheckTrialModel.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetDeviceCheckTrialRes extends BaseRes<DeviceCheckTrialModel> {

}
