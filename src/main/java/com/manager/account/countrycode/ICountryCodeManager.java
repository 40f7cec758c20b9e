package com.manager.account.countrycode;

/**
 * Entry point for fetching the phone number rules and supported area codes.
 */
public interface ICountryCodeManager {
    /**
     * 获取支持区号
     * @param mac 传给SDK的手机或设备标识
     * @param listener 返回区号列表
     */
    void getSupportAreaCodeList(String mac, CountryCodeListener listener);

    /**
     * 清除资源
     */
    void clear();
}
