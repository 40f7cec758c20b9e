/*
 * Response type for cloud service across several devices: it binds BaseRes to DevicesCloudInfo,
 * which holds a single list of CurrentCloudPackageModel.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.util.ArrayList;

public class GetDevicesCloudRes extends BaseRes<GetDevicesCloudRes.DevicesCloudInfo> {

    /**
     * 获取多设备云服务
     */
    public class DevicesCloudInfo{

        /**
         * 套餐列表
         */
        private ArrayList<CurrentCloudPackageModel> list;

        /**
         * Leaves list null, so getList returns null until a list is set. DevicesCloudInfo is
         * non-static, so code that builds one needs an enclosing GetDevicesCloudRes instance.
         */
        public DevicesCloudInfo() {
        }

        public DevicesCloudInfo(ArrayList<CurrentCloudPackageModel> list) {
            this.list = list;
        }

        public ArrayList<CurrentCloudPackageModel> getList() {
            return list;
        }

        public void setList(ArrayList<CurrentCloudPackageModel> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "DevicesCloudInfo{" +
                    "list=" + list +
                    '}';
        }
    }
}
