/*
 * Groups the server's region list, a default region and the per-country phone rules under one
 * version string. Callers read the lists through getters and use getDef to find the default phone
 * rule.
 */
package com.lib.sdk.bean.account;

import java.util.List;

/**
 * 服务器下发国家和区号规则,以及服务器区域的信息
 *
 */
public class PhoneRuleAndRegionBean {

    //地区信息的版本号
    private String urlVersion;
    //各个大区地区信息列表
    private List<RegionBean> regionUrl;

    //默认地区
    private RegionBean defaultCountry;
    //地区对应的手机号规则
    private List<PhoneLocalResp> phoneRule;

    /**
     * Scans phoneRule in order and returns the first entry whose def is true; an empty list or no
     * match gives null, and the list must be set first or the loop throws NullPointerException.
     */
    public PhoneLocalResp getDef(){
        for (PhoneLocalResp phoneLocalResp : phoneRule) {
            if(phoneLocalResp.isDef()){
                return phoneLocalResp;
            }
        }
        return null;
    }

    public RegionBean getDefaultCountry() {
        return defaultCountry;
    }

    public void setDefaultCountry(RegionBean defaultCountry) {
        this.defaultCountry = defaultCountry;
    }

    public List<PhoneLocalResp> getPhoneRule() {
        return phoneRule;
    }

    public void setPhoneRule(List<PhoneLocalResp> phoneRule) {
        this.phoneRule = phoneRule;
    }

    public List<RegionBean> getRegionUrl() {
        return regionUrl;
    }

    public void setRegionUrl(List<RegionBean> regionUrl) {
        this.regionUrl = regionUrl;
    }

    public String getUrlVersion() {
        return urlVersion;
    }

    public void setUrlVersion(String urlVersion) {
        this.urlVersion = urlVersion;
    }
}
