/*
 * Models one selectable country: its name, index, area code, rule text, a recommended flag and two
 * service URLs. Fields are set through setters, and bindRegion then pulls the URLs, and the index
 * if it is missing, from a RegionBean. Only strings are copied, so the item keeps no reference to
 * that RegionBean, and every field stays a String or boolean.
 */
package com.lib.sdk.bean.account;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 国家信息
 *
 */
public class CountryItem implements Serializable {
    //国家名称
    private String name;
    //国家编号
    private String index;
    //国家区号
    private String areaCode;
    //国家规则
    private String rule;
    //是否为推荐国家
    private boolean isRecommend;

    /**
     * Both URLs are filled only by bindRegion or their setters; until then they are null, and a
     * later bindRegion call overwrites them.
     */
    private String amsUrl;
    private String capsUrl;


    /**
     * 绑定地区信息,编号为空时取地区的国家编号
     * @param regionBean 地区信息
     */
    public void bindRegion(RegionBean regionBean){
        // TextUtils.isEmpty treats null and an empty string alike, so a non-empty index set
        // earlier is kept and only a missing one takes the region's country number; regionBean
        // must not be null.
        if (TextUtils.isEmpty(index)){
            index=regionBean.getCountryNo();
        }
        // Unlike the index, both URLs are replaced on every call, even when the region holds null
        // for them.
        this.amsUrl=regionBean.getAmsUrl();
        this.capsUrl=regionBean.getCapsUrl();
    }

    public String getAmsUrl() {
        return amsUrl;
    }

    public void setAmsUrl(String amsUrl) {
        this.amsUrl = amsUrl;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCapsUrl() {
        return capsUrl;
    }

    public void setCapsUrl(String capsUrl) {
        this.capsUrl = capsUrl;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    @Override
    public String toString() {
        return "CountryItem{" +
                "name='" + name + '\'' +
                ", index='" + index + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", rule='" + rule + '\'' +
                ", isRecommend=" + isRecommend +
                ", amsUrl='" + amsUrl + '\'' +
                ", capsUrl='" + capsUrl + '\'' +
                '}';
    }
}
