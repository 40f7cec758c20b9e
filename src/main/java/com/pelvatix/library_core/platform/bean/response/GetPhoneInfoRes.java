/*
 * Reply whose BaseRes payload PhoneInfoData wraps one PhoneInfo object; PhoneInfo has no fields,
 * so only its presence can be checked.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetPhoneInfoRes extends BaseRes<GetPhoneInfoRes.PhoneInfoData> {

    public static class PhoneInfoData {
        private PhoneInfo phoneInfo;

        public PhoneInfo getPhoneInfo() {
            return phoneInfo;
        }
    }

    public static class PhoneInfo {
    }
}
