/*
 * Response type for the packages installed on one device: it binds BaseRes to the nested
 * CurrentCloudPackageInfo, which holds a total count and a list of CurrentCloudPackageModel. The
 * nested class is static, so it can be created without an outer instance, unlike the inner classes
 * in CreateOrderRes and GetDevicesCloudRes.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.util.ArrayList;

public class GetCurrentDevicePackageRes extends BaseRes<GetCurrentDevicePackageRes.CurrentCloudPackageInfo> {

    /**
     * 根据设备id获取该设备已装套餐
     */
    public static class CurrentCloudPackageInfo {
        /**
         *  云套餐总个数
         */
        private int total;

        /**
         * 云套餐列表
         */
        private ArrayList<CurrentCloudPackageModel> packageList;

        /**
         * Leaves total at 0 and packageList null.
         */
        public CurrentCloudPackageInfo() {
        }

        /**
         * total is stored apart from packageList and is not taken from its size, so the two
         * disagree if they are set inconsistently.
         */
        public CurrentCloudPackageInfo(int total, ArrayList<CurrentCloudPackageModel> packageList) {
            this.total = total;
            this.packageList = packageList;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public ArrayList<CurrentCloudPackageModel> getPackageList() {
            return packageList;
        }

        public void setPackageList(ArrayList<CurrentCloudPackageModel> packageList) {
            this.packageList = packageList;
        }

        @Override
        public String toString() {
            return "CurrentCloudPackageInfo{" +
                    "total=" + total +
                    ", packageList=" + packageList +
                    '}';
        }
    }
}
