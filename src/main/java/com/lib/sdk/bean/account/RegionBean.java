/*
 * Holds one region's service addresses as plain strings, plus its country number. Each field has a
 * getter and a setter that store and return the value unchanged with no checks, so an unset field
 * reads as null. CountryItem.bindRegion reads three of them: countryNo, amsUrl and capsUrl. Unlike
 * CountryItem, this class does not implement Serializable.
 */
package com.lib.sdk.bean.account;

/**
 * 同一个地区信息
 *
 */
public class RegionBean {

    /**
     * CountryItem.bindRegion copies capsUrl and amsUrl into the item and overwrites the item's
     * values even when these are null.
     */
    private String capsUrl;
    private String amsUrl;
    private String diskUrl;
    /**
     * dns is kept as a raw string; nothing in this class parses or checks it.
     */
    private String dns;

    /**
     * The fields from here down are stored and returned as given, and neither CountryItem nor
     * PhoneRuleAndRegionBean reads any of them.
     */
    private String jvssUrl;
    private String bcloudUrl;
    private String mqttUrl;
    private String bossUrl;
    private String bossJFUrl;
    private String aisUrl;
    private String tksUrl;
    private String fdbsUrl;
    private String buryUrl;
    private String weatherUrl;
    private String rdsUrl;
    private String checkDeviceUrl;
    private String chatbot;

    // 国家code
    private String countryNo;

    private String openApiUrl;

    //活动浮层地址
    private String popOverUrl;

    public String getAisUrl() {
        return aisUrl;
    }

    public void setAisUrl(String aisUrl) {
        this.aisUrl = aisUrl;
    }

    public String getAmsUrl() {
        return amsUrl;
    }

    public void setAmsUrl(String amsUrl) {
        this.amsUrl = amsUrl;
    }

    public String getBcloudUrl() {
        return bcloudUrl;
    }

    public void setBcloudUrl(String bcloudUrl) {
        this.bcloudUrl = bcloudUrl;
    }

    public String getBossJFUrl() {
        return bossJFUrl;
    }

    public void setBossJFUrl(String bossJFUrl) {
        this.bossJFUrl = bossJFUrl;
    }

    public String getBossUrl() {
        return bossUrl;
    }

    public void setBossUrl(String bossUrl) {
        this.bossUrl = bossUrl;
    }

    public String getBuryUrl() {
        return buryUrl;
    }

    public void setBuryUrl(String buryUrl) {
        this.buryUrl = buryUrl;
    }

    public String getCapsUrl() {
        return capsUrl;
    }

    public void setCapsUrl(String capsUrl) {
        this.capsUrl = capsUrl;
    }

    public String getCheckDeviceUrl() {
        return checkDeviceUrl;
    }

    public void setCheckDeviceUrl(String checkDeviceUrl) {
        this.checkDeviceUrl = checkDeviceUrl;
    }

    /**
     * CountryItem.bindRegion uses this value as the item's index only when that index is null or
     * empty.
     */
    public String getCountryNo() {
        return countryNo;
    }

    public void setCountryNo(String countryNo) {
        this.countryNo = countryNo;
    }

    public String getDiskUrl() {
        return diskUrl;
    }

    public void setDiskUrl(String diskUrl) {
        this.diskUrl = diskUrl;
    }

    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    public String getFdbsUrl() {
        return fdbsUrl;
    }

    public void setFdbsUrl(String fdbsUrl) {
        this.fdbsUrl = fdbsUrl;
    }

    public String getJvssUrl() {
        return jvssUrl;
    }

    public void setJvssUrl(String jvssUrl) {
        this.jvssUrl = jvssUrl;
    }

    public String getMqttUrl() {
        return mqttUrl;
    }

    public void setMqttUrl(String mqttUrl) {
        this.mqttUrl = mqttUrl;
    }

    public String getOpenApiUrl() {
        return openApiUrl;
    }

    public void setOpenApiUrl(String openApiUrl) {
        this.openApiUrl = openApiUrl;
    }

    public String getTksUrl() {
        return tksUrl;
    }

    public void setTksUrl(String tksUrl) {
        this.tksUrl = tksUrl;
    }

    public String getWeatherUrl() {
        return weatherUrl;
    }

    public void setWeatherUrl(String weatherUrl) {
        this.weatherUrl = weatherUrl;
    }

    public String getChatbot() {
        return chatbot;
    }

    public void setChatbot(String chatbot) {
        this.chatbot = chatbot;
    }

    /**
     * getPopOverUrl returns null until setPopOverUrl has stored a value; an empty string is kept
     * as is.
     */
    public String getPopOverUrl() {
        return popOverUrl;
    }

    public void setPopOverUrl(String popOverUrl) {
        this.popOverUrl = popOverUrl;
    }

    public String getRdsUrl() {
        return rdsUrl;
    }

    public void setRdsUrl(String rdsUrl) {
        this.rdsUrl = rdsUrl;
    }
}
