/*
 * Describes a device listing reply: BaseRes is typed with DeviceListModel, which holds an
 * ArrayList of CameraModel entries and an int total. Each CameraModel is a flat, mutable record of
 * 39 fields, and 25 of them are bound by @SerializedName. When Gson parses a reply, an annotated
 * field binds to the named JSON key, so id lands in deviceId and cameranickname lands in name.
 * Fields without the annotation, private ones included, bind under their Java names. Getters and
 * setters only read and write fields, and the toString methods build text for debugging.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.DeviceCapabilitySet;
import com.pelvatix.library_core.platform.bean.response.cloud.CurrentCloudPackageModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Declares nothing itself; every device value sits in the DeviceListModel payload type.
 */
public class GetDeviceListRes extends BaseRes <GetDeviceListRes.DeviceListModel>{

    /**
     * Static nested, so it can be created without an enclosing response. total is kept apart from
     * records, and nothing here keeps it equal to records.size().
     */
    public static class DeviceListModel {
        /**
         * Stays null when the reply has no records key, because the no-argument constructor does
         * not create a list, so check for null before iterating.
         */
        private ArrayList<CameraModel> records;
        private int total;

        public DeviceListModel() {
        }

        /**
         * total is an int parsed from the reply and defaults to 0 when the key is missing, which
         * looks the same as an empty listing.
         */
        public int getTotal () {
            return total;
        }

        public void setTotal (int total) {
            this.total = total;
        }

        /**
         * Hands back the stored list itself, not a copy, so adding or removing entries through it
         * changes this model.
         */
        public ArrayList<CameraModel> getRecords() {
            return records;
        }

        /**
         * Stores the given reference as is; null is accepted and makes getRecords return null.
         */
        public void setRecords(ArrayList<CameraModel> mCameraModelList) {
            this.records = mCameraModelList;
        }

        /**
         * ArrayList.toString calls each CameraModel's toString, so the text grows with every
         * record.
         */
        @Override
        public String toString() {
            return "DeviceListModel{" +
                    "records=" + records +
                    '}';
        }
    }

    /**
     * Serializable lets the model go through Java serialization. Writing one throws
     * NotSerializableException if a non-null deviceCapabilitySet or cloud package entry has a
     * class that is not Serializable.
     */
    public static class CameraModel implements Serializable {

        /**
         * JSON id fills deviceId. cameraId is a different int field bound under its own name, so
         * the two are not interchangeable.
         */
        @SerializedName(value="id")
        public String deviceId;
        @SerializedName(value="uid")
        public String uid;
        @SerializedName(value="model")
        public String model;
        @SerializedName(value="cameraType")
        public int cameraType;
        /**
         * The login pair arrives as equipadmin and equippass. Renaming userName or password leaves
         * parsing alone, but editing the annotation values changes which keys are read.
         */
        @SerializedName(value="equipadmin")
        public String userName;
        @SerializedName(value="equippass")
        public String password;
        @SerializedName(value="connectType")
        public String connectType;
        @SerializedName(value="ddnsStatus")
        public int ddnsStatus;
        /**
         * Declared long, unlike the int ddnsStatus, so a value above 2147483647 parses without
         * overflow.
         */
        @SerializedName(value="ddnsStatusTime")
        public long ddnsStatusTime;
        @SerializedName(value="isShare")
        public int isShare;
        /**
         * Display text arrives under cameranickname and is kept here as name.
         */
        @SerializedName(value="cameranickname")
        public String name;
        @SerializedName(value="orgCode")
        public String orgCode;
        @SerializedName(value="cardOrg")
        public String cardOrg;
        @SerializedName(value="cardType")
        public int cardType;
        @SerializedName(value="version")
        public String version;
        @SerializedName(value="isWhite")
        public int isWhite;
        @SerializedName(value="purview")
        public int purview;
        @SerializedName(value="iccid")
        public String iccid;
        @SerializedName(value="signalStrength")
        public int signalStrength;
        @SerializedName(value="wifiStrength")
        public int wifiStrength;
        /**
         * A String, while batteryStatus is an int. Gson reads a JSON number into a String field as
         * its text, so 85 becomes "85".
         */
        @SerializedName(value="batteryLevel")
        public String batteryLevel;
        @SerializedName(value="batteryStatus")
        public int batteryStatus;
        @SerializedName(value="devDormancy")
        public int devDormancy;
        /**
         * cardStatus is a String too, so numeric values arrive as text and compare as strings,
         * where "10" sorts before "9".
         */
        @SerializedName(value="cardStatus")
        public String cardStatus;
        @SerializedName(value="ddnsHost")
        public String ddnsHost;
        /**
         * From here on the fields have no annotation, so their JSON keys equal their Java names,
         * for example alarmHost and vehicleModelName.
         */
        public String alarmHost;
        public String cloudHost;
        public String plateNo;
        public String vehicleBrand;
        public String vehicleModel;
        public String vehicleModelName;


        /**
         * Bound under the key deviceCapabilitySet and left null when the reply omits it.
         */
        public DeviceCapabilitySet deviceCapabilitySet;

        /**
         * Private and reached through getCloudPackageInfo and setCloudPackageInfo, yet the JSON
         * key is currentCloudPackageModels, because Gson goes by field names, not accessor names.
         */
        private ArrayList<CurrentCloudPackageModel> currentCloudPackageModels;

        /**
         * The = 0 matches the int default. Because the no-argument constructor runs before
         * parsing, a reply without cameraId leaves 0 here.
         */
        public int cameraId = 0;

        private int flowExpires = 0;

        private int isCloud = 0;

        /**
         * A private String bound under the key capabilityKey and reachable in code only through
         * its getter and setter.
         */
        private String capabilityKey;

        /** 套餐ID */
        private int planId;
        /** 套餐状态 */
        private int planStatus;

        /**
         * Gson uses this constructor when it builds instances, so field initializers run first.
         * Keys absent from the reply keep those values: 0 for ints and null for references.
         */
        public CameraModel() {
        }

        /**
         * Arguments are positional and many neighbours share a type, so a swapped pair still
         * compiles. cameraId comes after vehicleModelName here, not where the field is declared.
         */
        public CameraModel(String deviceId, String uid, String model, int cameraType, String userName, String password,
                           String connectType, int ddnsStatus, long ddnsStatusTime, int isShare, String name,
                           String orgCode, String cardOrg, int cardType, String version, int isWhite,
                           int purview, String iccid, int signalStrength, int wifiStrength, String batteryLevel,
                           int batteryStatus, int devDormancy, String cardStatus,
                           String ddnsHost, String alarmHost, String cloudHost, String plateNo, String vehicleBrand,
                           String vehicleModel, String vehicleModelName,
                           int cameraId, DeviceCapabilitySet deviceCapabilitySet,
                           ArrayList<CurrentCloudPackageModel> currentCloudPackageModels,
                           int flowExpires, int isCloud, String capabilityKey, int planId, int planStatus) {
            // Each argument is stored directly, with no null checks or copying, so the list and
            // capability set stay shared with the caller.
            this.deviceId = deviceId;
            this.uid = uid;
            this.model = model;
            this.cameraType = cameraType;
            this.userName = userName;
            this.password = password;
            this.connectType = connectType;
            this.ddnsStatus = ddnsStatus;
            this.ddnsStatusTime = ddnsStatusTime;
            this.isShare = isShare;
            this.name = name;
            this.orgCode = orgCode;
            this.cardOrg = cardOrg;
            this.cardType = cardType;
            this.version = version;
            this.isWhite = isWhite;
            this.purview = purview;
            this.iccid = iccid;
            this.signalStrength = signalStrength;
            this.wifiStrength = wifiStrength;
            this.batteryLevel = batteryLevel;
            this.batteryStatus = batteryStatus;
            this.devDormancy = devDormancy;
            this.cardStatus = cardStatus;
            this.ddnsHost = ddnsHost;
            this.alarmHost = alarmHost;
            this.cloudHost = cloudHost;
            this.plateNo = plateNo;
            this.vehicleBrand = vehicleBrand;
            this.vehicleModel = vehicleModel;
            this.vehicleModelName = vehicleModelName;
            this.cameraId = cameraId;
            this.deviceCapabilitySet = deviceCapabilitySet;
            this.currentCloudPackageModels = currentCloudPackageModels;
            this.flowExpires = flowExpires;
            this.isCloud = isCloud;
            this.capabilityKey = capabilityKey;
            this.planId = planId;
            this.planStatus = planStatus;
        }


        /**
         * The vehicle accessors, like the rest, only read or write the public field, so direct
         * field access and these methods are interchangeable.
         */
        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getVehicleBrand() {
            return vehicleBrand;
        }

        public void setVehicleBrand(String vehicleBrand) {
            this.vehicleBrand = vehicleBrand;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public void setVehicleModel(String vehicleModel) {
            this.vehicleModel = vehicleModel;
        }

        public String getVehicleModelName() {
            return vehicleModelName;
        }

        public void setVehicleModelName(String vehicleModelName) {
            this.vehicleModelName = vehicleModelName;
        }



        /**
         * deviceId is public as well, so code may change it without this setter; both routes write
         * the same field.
         */
        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        /**
         * Returns the raw int code as parsed; no mapping to named values happens here.
         */
        public int getCameraType() {
            return cameraType;
        }

        public void setCameraType(int cameraType) {
            this.cameraType = cameraType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getConnectType() {
            return connectType;
        }

        public void setConnectType(String connectType) {
            this.connectType = connectType;
        }

        public int getDdnsStatus() {
            return ddnsStatus;
        }

        public void setDdnsStatus(int ddnsStatus) {
            this.ddnsStatus = ddnsStatus;
        }

        public long getDdnsStatusTime() {
            return ddnsStatusTime;
        }

        public void setDdnsStatusTime(long ddnsStatusTime) {
            this.ddnsStatusTime = ddnsStatusTime;
        }

        /**
         * Returns the int as stored; unlike isEnable in the screen background model, nothing
         * converts it to boolean.
         */
        public int getIsShare() {
            return isShare;
        }

        public void setIsShare(int isShare) {
            this.isShare = isShare;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getCardOrg() {
            return cardOrg;
        }

        public void setCardOrg(String cardOrg) {
            this.cardOrg = cardOrg;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getIsWhite() {
            return isWhite;
        }

        public void setIsWhite(int isWhite) {
            this.isWhite = isWhite;
        }

        public int getPurview() {
            return purview;
        }

        public void setPurview(int purview) {
            this.purview = purview;
        }

        public String getIccid() {
            return iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public int getSignalStrength() {
            return signalStrength;
        }

        public void setSignalStrength(int signalStrength) {
            this.signalStrength = signalStrength;
        }

        public int getWifiStrength() {
            return wifiStrength;
        }

        public void setWifiStrength(int wifiStrength) {
            this.wifiStrength = wifiStrength;
        }

        public String getBatteryLevel() {
            return batteryLevel;
        }

        public void setBatteryLevel(String batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        public int getBatteryStatus() {
            return batteryStatus;
        }

        public void setBatteryStatus(int batteryStatus) {
            this.batteryStatus = batteryStatus;
        }

        public int getDevDormancy() {
            return devDormancy;
        }

        public void setDevDormancy(int devDormancy) {
            this.devDormancy = devDormancy;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public void setCardStatus(String cardStatus) {
            this.cardStatus = cardStatus;
        }

        public String getDdnsHost() {
            return ddnsHost;
        }

        public void setDdnsHost(String ddnsHost) {
            this.ddnsHost = ddnsHost;
        }

        public String getAlarmHost() {
            return alarmHost;
        }

        public void setAlarmHost(String alarmHost) {
            this.alarmHost = alarmHost;
        }

        public String getCloudHost() {
            return cloudHost;
        }

        public void setCloudHost(String cloudHost) {
            this.cloudHost = cloudHost;
        }

        public int getCameraId() {
            return cameraId;
        }

        public void setCameraId(int cameraId) {
            this.cameraId = cameraId;
        }

        public DeviceCapabilitySet getDeviceCapabilitySet() {
            return deviceCapabilitySet;
        }

        public void setDeviceCapabilitySet(DeviceCapabilitySet deviceCapabilitySet) {
            this.deviceCapabilitySet = deviceCapabilitySet;
        }

        /**
         * Named differently from the field it returns. The returned list is the stored one, so
         * changes through it affect this model.
         */
        public ArrayList<CurrentCloudPackageModel> getCloudPackageInfo() {
            return currentCloudPackageModels;
        }

        /**
         * Replaces the list reference; null clears it, and getCloudPackageInfo then returns null.
         */
        public void setCloudPackageInfo(ArrayList<CurrentCloudPackageModel> mCloudPackageModels) {
            this.currentCloudPackageModels = mCloudPackageModels;
        }


        /**
         * flowExpires is returned as the raw int; no date or duration conversion happens here.
         */
        public int getFlowExpires() {
            return flowExpires;
        }

        public void setFlowExpires(int flowExpires) {
            this.flowExpires = flowExpires;
        }

        /**
         * isCloud is returned as an int code, which is 0 when the reply omits it.
         */
        public int getIsCloud() {
            return isCloud;
        }

        public void setIsCloud(int isCloud) {
            this.isCloud = isCloud;
        }

        public String getCapabilityKey() {
            return capabilityKey;
        }

        public void setCapabilityKey(String capabilityKey) {
            this.capabilityKey = capabilityKey;
        }

        /**
         * planId and planStatus have no initializer and no annotation, so both read 0 until the
         * reply or a setter gives a value.
         */
        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public int getPlanStatus() {
            return planStatus;
        }

        public void setPlanStatus(int planStatus) {
            this.planStatus = planStatus;
        }

        /**
         * Nested deviceCapabilitySet and each cloud package entry print through their own
         * toString, and null fields print as the text null.
         */
        @Override
        public String toString() {
            return "CameraModel{" +
                    "deviceId='" + deviceId + '\'' +
                    ", uid='" + uid + '\'' +
                    ", model='" + model + '\'' +
                    ", cameraType=" + cameraType +
                    ", userName='" + userName + '\'' +
                    ", password='" + password + '\'' +
                    ", connectType='" + connectType + '\'' +
                    ", ddnsStatus=" + ddnsStatus +
                    ", ddnsStatusTime=" + ddnsStatusTime +
                    ", isShare=" + isShare +
                    ", name='" + name + '\'' +
                    ", orgCode='" + orgCode + '\'' +
                    ", cardOrg='" + cardOrg + '\'' +
                    ", cardType='" + cardType + '\'' +
                    ", version='" + version + '\'' +
                    ", isWhite=" + isWhite +
                    ", purview=" + purview +
                    ", iccid='" + iccid + '\'' +
                    ", signalStrength=" + signalStrength +
                    ", wifiStrength=" + wifiStrength +
                    ", batteryLevel='" + batteryLevel + '\'' +
                    ", devDormancy=" + devDormancy +
                    ", cardStatus='" + cardStatus + '\'' +
                    ", ddnsHost='" + ddnsHost + '\'' +
                    ", alarmHost='" + alarmHost + '\'' +
                    ", cloudHost='" + cloudHost + '\'' +
                    ", plateNo='" + plateNo + '\'' +
                    ", vehicleBrand='" + vehicleBrand + '\'' +
                    ", vehicleModel='" + vehicleModel + '\'' +
                    ", vehicleModelName='" + vehicleModelName + '\'' +
                    ", cameraId=" + cameraId +
                    ", deviceCapabilitySet=" + deviceCapabilitySet +
                    ", currentCloudPackageModels=" + currentCloudPackageModels +
                    ", flowExpires=" + flowExpires +
                    ", isCloud=" + isCloud +
                    ", capabilityKey='" + capabilityKey + '\'' +
                    ", planId=" + planId +
                    ", planStatus=" + planStatus +
                    '}';
        }
    }
}
