/*
 * Response type that binds BaseRes to a single ServerRecordModel.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetCloudRecordRes extends BaseRes<ServerRecordModel> {
}
