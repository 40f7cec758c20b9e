/*
 * Response type that binds BaseRes to BatchServerRecordModel for batch record queries.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetBatchCloudRecordRes extends BaseRes<BatchServerRecordModel> {
}
