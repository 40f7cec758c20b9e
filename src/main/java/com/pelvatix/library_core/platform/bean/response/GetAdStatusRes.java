/*
 * Response whose BaseRes payload AdStatus exposes a single int status, read through getStatus.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetAdStatusRes extends BaseRes<GetAdStatusRes.AdStatus> {

    public static class AdStatus {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
