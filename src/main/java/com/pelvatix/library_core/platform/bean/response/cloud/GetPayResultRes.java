/*
 * Payment result reply: the payload PayResult gives isPay as an int flag, not a boolean.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetPayResultRes extends BaseRes<GetPayResultRes.PayResult> {

    public static class PayResult {
        private int isPay;

        public int getIsPay() {
            return isPay;
        }
    }
}
