/*
 * Holds a list of incentive ad claim records together with two totals. BaseRes is typed with
 * IncentiveAdReceive, which wraps an ArrayList of IncentiveAdRecord plus sumTime and nextTime.
 * Each record stores one claim's curTime and the running accTime alongside order, user and
 * creation fields. Both classes are inner, not static, so building one in code needs an enclosing
 * GetIncentiveAdReceiveListRes instance, and all accessors read and write fields directly.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetIncentiveAdReceiveListRes extends BaseRes<GetIncentiveAdReceiveListRes.IncentiveAdReceive> {

    public class IncentiveAdReceive {
        /**
         * The annotation names the same key as the field, so renaming the field keeps the JSON key
         * records in place.
         */
        @SerializedName(value = "records")
        private ArrayList<IncentiveAdRecord> records;

        /**
         * 用户当前已经领取的总广告领取时长
         */
        private long sumTime;

        /** 重新获取还可以获取的广告领取时长
         */
        private int nextTime;

        public IncentiveAdReceive() {
        }

        /**
         * Arguments go straight into fields. records may be null, and nothing checks that sumTime
         * agrees with the records' times.
         */
        public IncentiveAdReceive(ArrayList<IncentiveAdRecord> records, long sumTime, int nextTime) {
            this.records = records;
            this.sumTime = sumTime;
            this.nextTime = nextTime;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this model.
         */
        public ArrayList<IncentiveAdRecord> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<IncentiveAdRecord> mIncentiveAdRecordList) {
            this.records = mIncentiveAdRecordList;
        }

        public long getSumTime() {
            return sumTime;
        }

        public void setSumTime(long sumTime) {
            this.sumTime = sumTime;
        }

        public int getNextTime() {
            return nextTime;
        }

        public void setNextTime(int nextTime) {
            this.nextTime = nextTime;
        }

        @Override
        public String toString() {
            return "IncentiveAdReceive{" +
                    "records=" + records +
                    ", sumTime=" + sumTime +
                    ", nextTime=" + nextTime +
                    '}';
        }
    }



    /**
     * No field is annotated, so each JSON key must equal its Java field name, for example
     * gmtCreate or userId. uid and userId are separate fields.
     */
    public class IncentiveAdRecord {

        private int id;

        private String orderId;

        private String uid;

        /** 此次激励广告领取的广告领取时长 */
        private long curTime;

        /** 用户当前已经领取的总广告领取时长 */
        private long accTime;

        private String userId;

        private String username;

        /**
         * Declared long, so a value above 2147483647 fits, and it is 0 when the reply omits it.
         */
        private long gmtCreate;

        public IncentiveAdRecord() {
        }

        /**
         * Positional: curTime and accTime are adjacent longs, and userId and username are adjacent
         * Strings, so a swapped pair still compiles.
         */
        public IncentiveAdRecord(int id, String orderId, String uid, long curTime, long accTime, String userId, String username, long gmtCreate) {
            this.id = id;
            this.orderId = orderId;
            this.uid = uid;
            this.curTime = curTime;
            this.accTime = accTime;
            this.userId = userId;
            this.username = username;
            this.gmtCreate = gmtCreate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public long getCurTime() {
            return curTime;
        }

        public void setCurTime(long curTime) {
            this.curTime = curTime;
        }

        public long getAccTime() {
            return accTime;
        }

        public void setAccTime(long accTime) {
            this.accTime = accTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        @Override
        public String toString() {
            return "IncentiveAdRecord{" +
                    "id=" + id +
                    ", orderId='" + orderId + '\'' +
                    ", uid='" + uid + '\'' +
                    ", curTime=" + curTime +
                    ", accTime=" + accTime +
                    ", userId='" + userId + '\'' +
                    ", username='" + username + '\'' +
                    ", gmtCreate=" + gmtCreate +
                    '}';
        }
    }
}
