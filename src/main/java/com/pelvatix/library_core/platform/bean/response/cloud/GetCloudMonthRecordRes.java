/*
 * Response type that binds BaseRes to a list of Integer values.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.util.ArrayList;

public class GetCloudMonthRecordRes extends BaseRes<ArrayList<Integer>> {
}
