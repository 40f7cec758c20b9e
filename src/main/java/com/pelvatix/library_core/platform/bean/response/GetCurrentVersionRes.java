/*
 * Version reply: the BaseRes payload CurrentVersion wraps an AppVersion object, which declares no
 * fields of its own.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetCurrentVersionRes extends BaseRes<GetCurrentVersionRes.CurrentVersion> {

    public static class CurrentVersion {
        private AppVersion appVersion;

        public AppVersion getAppVersion() {
            return appVersion;
        }
    }

    public static class AppVersion {
    }
}
