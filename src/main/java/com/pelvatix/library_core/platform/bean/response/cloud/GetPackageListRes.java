/*
 * Response type that binds BaseRes to CloudPackageListModel.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetPackageListRes extends BaseRes<CloudPackageListModel> {
}
