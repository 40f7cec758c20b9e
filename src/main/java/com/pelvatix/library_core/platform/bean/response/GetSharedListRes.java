/*
 * Shared-list reply; its payload type SharedUserInfoList declares no fields to read.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetSharedListRes extends BaseRes<GetSharedListRes.SharedUserInfoList> {

    public static class SharedUserInfoList {
    }
}
