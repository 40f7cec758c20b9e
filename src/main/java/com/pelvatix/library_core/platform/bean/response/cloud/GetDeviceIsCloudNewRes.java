/*
 * Response type that binds BaseRes to DeviceIsCloudNewModel.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetDeviceIsCloudNewRes extends BaseRes<DeviceIsCloudNewModel> {

}
