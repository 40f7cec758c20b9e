/*
 * Response type that binds BaseRes to OrderDetailModel.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetOrderListRes extends BaseRes<OrderDetailModel> {
}
