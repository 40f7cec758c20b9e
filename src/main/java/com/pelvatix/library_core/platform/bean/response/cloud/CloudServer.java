/*
 * Describes one storage endpoint: its id, service type, endpoint address, bucket, signing version
 * and region, access key pair, protocol version and path-style flag. BatchServerRecordModel and
 * ServerRecordModel carry lists of these next to their record files. All ten fields are plain
 * mutable values, set through the ten-argument constructor or the setters. equals and hashCode
 * both use all ten fields, so two instances with the same values match in hash-based collections.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import java.util.Objects;

public class CloudServer {
    /**
     * 此字段为存储服务iD
     */
    private int cloudServerId;
    /**
     * 存储服务类型：1：阿里云（暂无）2：亚马逊（暂无）3：存储桶（ks3）4：私有对象存储服务（oos）
     */
    private int serverType;
    /**
     * 存储服务地址（endPoint）
     */
    private String endPoint;
    /**
     * 平台空间key,即oos协议中的bucket
     */
    private String bucket;
    /**
     * sign版本，对应oos协议中的version
     */
    private int signVersion;
    /**
     * 备注字段，去掉备注，暂时用作别名：平台或者阿里
     */
    private String signRegion;
    /**
     * 平台账号用户唯一标识
     */
    private String accessKeyId;
    /**
     * 平台登陆秘钥
     */
    private String accessSecretKey;
    /**
     * oos版本 v1 1 v2 2 v3 3
     */
    private int oosVersion;
    /**
     * path style访问模式 0,虚拟访问 1，path Style访问
     */
    private int pathStyle;

    /**
     * Takes all ten fields in declaration order. Many parameters share the int or String type, so
     * two swapped arguments, such as oosVersion and pathStyle at the end, still compile.
     */
    public CloudServer(int cloudServerId, int serverType, String endPoint, String bucket, int signVersion, String signRegion, String accessKeyId, String accessSecretKey, int oosVersion, int pathStyle) {
        this.cloudServerId = cloudServerId;
        this.serverType = serverType;
        this.endPoint = endPoint;
        this.bucket = bucket;
        this.signVersion = signVersion;
        this.signRegion = signRegion;
        this.accessKeyId = accessKeyId;
        this.accessSecretKey = accessSecretKey;
        this.oosVersion = oosVersion;
        this.pathStyle = pathStyle;
    }

    public int getCloudServerId() {
        return cloudServerId;
    }

    public void setCloudServerId(int cloudServerId) {
        this.cloudServerId = cloudServerId;
    }

    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public int getSignVersion() {
        return signVersion;
    }

    public void setSignVersion(int signVersion) {
        this.signVersion = signVersion;
    }

    public String getSignRegion() {
        return signRegion;
    }

    public void setSignRegion(String signRegion) {
        this.signRegion = signRegion;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessSecretKey() {
        return accessSecretKey;
    }

    public void setAccessSecretKey(String accessSecretKey) {
        this.accessSecretKey = accessSecretKey;
    }

    public int getOosVersion() {
        return oosVersion;
    }

    public void setOosVersion(int oosVersion) {
        this.oosVersion = oosVersion;
    }

    public int getPathStyle() {
        return pathStyle;
    }

    public void setPathStyle(int pathStyle) {
        this.pathStyle = pathStyle;
    }

    @Override
    public String toString() {
        // Prints every field, with each string field wrapped in single quotes; a null string shows
        // as 'null'.
        return "CloudServer{" +
                "cloudServerId=" + cloudServerId +
                ", serverType=" + serverType +
                ", endPoint='" + endPoint + '\'' +
                ", bucket='" + bucket + '\'' +
                ", signVersion=" + signVersion +
                ", signRegion='" + signRegion + '\'' +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", accessSecretKey='" + accessSecretKey + '\'' +
                ", oosVersion=" + oosVersion +
                ", pathStyle=" + pathStyle +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // The identity check returns early, before any field comparison, when an object is
        // compared with itself.
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a CloudServer
        // even when its fields match; null returns false.
        if (o == null || getClass() != o.getClass()) return false;
        CloudServer that = (CloudServer) o;
        // The five int fields are compared with ==, and the five strings with Objects.equals,
        // which counts two nulls as equal and null against non-null as unequal.
        return cloudServerId == that.cloudServerId && serverType == that.serverType && signVersion == that.signVersion && oosVersion == that.oosVersion && pathStyle == that.pathStyle && Objects.equals(endPoint, that.endPoint) && Objects.equals(bucket, that.bucket) && Objects.equals(signRegion, that.signRegion) && Objects.equals(accessKeyId, that.accessKeyId) && Objects.equals(accessSecretKey, that.accessSecretKey);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal objects share a hash. Calling
        // a setter changes the hash, so an instance held in a HashSet or used as a HashMap key
        // must not be changed while it is stored there.
        return Objects.hash(cloudServerId, serverType, endPoint, bucket, signVersion, signRegion, accessKeyId, accessSecretKey, oosVersion, pathStyle);
    }
}
