/*
 * Describes one cloud-service package bound to a device: recording type, expiry text, package and
 * order ids, daily price, open flag, storage policy and card colour code. Gson fills it from JSON,
 * putting the keys recordType and orderEndTime into packageType and packageDeadline.
 * GetCurrentDevicePackageRes and GetDevicesCloudRes wrap lists of these models. Implementing
 * Serializable lets a whole instance go through Java serialization.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding or
 * removing a field changes that value, and forms serialized under the old shape then fail to read
 * back.
 */
public class CurrentCloudPackageModel implements Serializable {
    /**
     * 录制方式：1：全天视频；2:仅事件视频
     *           recordType
     */
    @SerializedName("recordType")
    private int packageType;
    /**
     * 套餐到期时间
     *          orderEndTime
     */
    @SerializedName("orderEndTime")
    private String packageDeadline;
    /**
     * 套餐ID
     */
    private int policy;
    /**
     * 设备所属用户
     */
    private String uid;
    /**
     * 每天计费（用户购买套餐时，保存一份，不随后面的调价而变化）
     */
    private float priceDay;
    /**
     * 支付订单
     */
    private String orderId;
    /**
     * 订单状态，1已支付
     */
    private int orderStatus;
    /**
     * dsn设备ID
     */
    private String deviceId;
    /**
     * 设备名称
     */
    private String deviceName;
    /**
     * 当前是否开启云服务,true：开启；false：关闭
     */
    private boolean isOpen;
    /**
     * 套餐id
     */
    private String packageId;
    /**
     * 套餐名称
     */
    private String packageName;
    /**
     * 储存策略 1：循环存储；2：自动补充到容量上限；3：存储到期自动删除
     */
    private int storagePolicy;
    /**
     * 卡片配色，例如：KS
     */
    public String cardOrg;

    /**
     * Gson calls a no-argument constructor when one exists, so JSON missing these keys keeps these
     * defaults. packageDeadline and uid start as empty strings instead of null.
     */
    public CurrentCloudPackageModel() {
        this.packageDeadline = "";
        this.uid = "";
        // priceDay starts at zero. The other strings, such as orderId and deviceName, stay null,
        // and the int fields stay 0.
        this.priceDay = 0.00f;
    }

    /**
     * Parameters follow field declaration order, starting with packageType, which holds the
     * recordType value, and ending with cardOrg.
     */
    public CurrentCloudPackageModel(int packageType, String packageDeadline, int policy, String uid, float priceDay, String orderId, int orderStatus, String deviceId, String deviceName, boolean isOpen, String packageId, String packageName, int storagePolicy, String cardOrg) {
        this.packageType = packageType;
        this.packageDeadline = packageDeadline;
        this.policy = policy;
        this.uid = uid;
        this.priceDay = priceDay;
        this.orderId = orderId;
        this.orderStatus = orderStatus;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.isOpen = isOpen;
        this.packageId = packageId;
        this.packageName = packageName;
        this.storagePolicy = storagePolicy;
        this.cardOrg = cardOrg;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * The getter is named isOpen, the same as the boolean field, while its setter is setOpen.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    /**
     * Returns the deadline as the raw stored string; nothing here parses it as a date. It is empty
     * after the no-argument constructor until set.
     */
    public String getPackageDeadline() {
        return packageDeadline;
    }

    public void setPackageDeadline(String packageDeadline) {
        this.packageDeadline = packageDeadline;
    }

    public int getStoragePolicy() {
        return storagePolicy;
    }

    public void setStoragePolicy(int storagePolicy) {
        this.storagePolicy = storagePolicy;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getPolicy() {
        return policy;
    }

    public void setPolicy(int policy) {
        this.policy = policy;
    }

    /**
     * cardOrg is the only public field, so code can also read or assign it directly without this
     * getter and setter.
     */
    public String getCardOrg() {
        return cardOrg;
    }

    public void setCardOrg(String cardOrg) {
        this.cardOrg = cardOrg;
    }

    /**
     * The daily price is a float, 0.0 after the no-argument constructor.
     */
    public float getPriceDay() {
        return priceDay;
    }

    public void setPriceDay(float priceDay) {
        this.priceDay = priceDay;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public String toString() {
        // String fields are quoted; priceDay prints in float form, for example 1.5.
        return "CurrentCloudPackageModel{" +
                "packageType=" + packageType +
                ", packageDeadline='" + packageDeadline + '\'' +
                ", policy=" + policy +
                ", uid='" + uid + '\'' +
                ", priceDay=" + priceDay +
                ", orderId='" + orderId + '\'' +
                ", orderStatus=" + orderStatus +
                ", deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", isOpen=" + isOpen +
                ", packageId='" + packageId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", storagePolicy=" + storagePolicy +
                ", cardOrg='" + cardOrg + '\'' +
                '}';
    }
}
