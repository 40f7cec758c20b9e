/*
 * Callback that receives the area-code rule bean, or null on failure, together with the SDK result
 * code.
 */
package com.manager.account.countrycode;

import com.lib.sdk.bean.account.PhoneRuleAndRegionBean;

public interface CountryCodeListener {
    /**
     * @param phoneRuleAndRegionBean 手机号码规则和地区电话区号、国家图标
     * @param errorId    返回错误数字
     */
    void onSupportAreaCodeList(PhoneRuleAndRegionBean phoneRuleAndRegionBean, int errorId);
}
