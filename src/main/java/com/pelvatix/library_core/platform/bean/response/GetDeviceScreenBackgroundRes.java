/*
 * Carries a list of screen background images: BaseRes is typed with DeviceScreenImageList, which
 * wraps an ArrayList of DeviceScreenImageModel items. Each item holds an id, a path, an int enable
 * code and a sort key. Both are inner classes, not static, so building one in code requires an
 * enclosing GetDeviceScreenBackgroundRes instance.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.util.ArrayList;

public class GetDeviceScreenBackgroundRes extends BaseRes<GetDeviceScreenBackgroundRes.DeviceScreenImageList> {





    /**
     * Has only a constructor taking the list, so code building one must pass it. The list may be
     * null, and getList then returns null.
     */
    public class DeviceScreenImageList{
        private ArrayList<DeviceScreenImageModel> list;

        public DeviceScreenImageList(ArrayList<DeviceScreenImageModel> list) {
            this.list = list;
        }

        public ArrayList<DeviceScreenImageModel> getList() {
            return list;
        }

        public void setList(ArrayList<DeviceScreenImageModel> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "DeviceScreenImageList{" +
                    "list=" + list +
                    '}';
        }
    }


    public class DeviceScreenImageModel {
        private int id;
        /**
         * 图片的路径
         */
        private String path;

        /**
         * 1 启用 0 关闭
         */
        private int isEnable;

        /**
         * 数字 越小 位置越靠前
         */
        private int sortId;

        public DeviceScreenImageModel() {
        }

        public DeviceScreenImageModel(int id, String path, int isEnable, int sortId) {
            this.id = id;
            this.path = path;
            this.isEnable = isEnable;
            this.sortId = sortId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        /**
         * Turns the stored int into a boolean: only 1 gives true, so 0, 2 or -1 all give false.
         * There is no int getter, and the JSON key stays isEnable.
         */
        public boolean isEnable() {
            if (isEnable ==1){
                return true;
            }
            return false;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public int getSortId() {
            return sortId;
        }

        public void setSortId(int sortId) {
            this.sortId = sortId;
        }

        @Override
        public String toString() {
            return "DeviceScreenImageModel{" +
                    "id=" + id +
                    ", path='" + path + '\'' +
                    ", isEnable=" + isEnable +
                    ", sortId=" + sortId +
                    '}';
        }
    }
}
