/*
 * Holds a list of preset points. BaseRes is typed with PresetPointInfo, an inner class wrapping an
 * ArrayList of CollectionModel. Each CollectionModel keeps an id, a presetIndex, an isDefault
 * code, a name, a file and a picPath. PresetPointInfo is not static, so code creating one needs an
 * enclosing instance, while CollectionModel is static and can be built alone.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.util.ArrayList;

public class GetPresetPointListRes extends BaseRes<GetPresetPointListRes.PresetPointInfo> {

    public class PresetPointInfo{

        /**
         * Null unless parsed from the reply or passed in, so check before iterating.
         */
        private ArrayList<CollectionModel> records;

        public PresetPointInfo() {
        }

        public PresetPointInfo(ArrayList<CollectionModel> records) {
            this.records = records;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public ArrayList<CollectionModel> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<CollectionModel> collectionModelList) {
            this.records = collectionModelList;
        }


        @Override
        public String toString() {
            return "PresetPointInfo{" +
                    "records=" + records +
                    '}';
        }
    }



    /**
     * Has no no-argument constructor, so code creating one must pick a constructor and pass every
     * value.
     */
    public static class CollectionModel {

        private int id;

        private int presetIndex; // 点位编号

        private int isDefault; //是否默认点位

        private String name;

        private String file;

        private String picPath;

        public CollectionModel(int id, int presetIndex, int isDefault, boolean flag, String name, String file) {
        }


        /**
         * Copies all six arguments into the fields. name, file and picPath are all Strings, so
         * swapping them still compiles.
         */
        public CollectionModel(int id, int presetIndex, int isDefault, String name, String file, String picPath) {
            this.id = id;
            this.presetIndex = presetIndex;
            this.isDefault = isDefault;
            this.name = name;
            this.file = file;
            this.picPath = picPath;
        }

        /**
         * Returns the raw int; unlike isEnable in the screen background model, nothing converts it
         * to boolean here.
         */
        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPresetIndex() {
            return presetIndex;
        }

        public void setPresetIndex(int presetIndex) {
            this.presetIndex = presetIndex;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        @Override
        public String toString() {
            return "CollectionModel{" +
                    "id=" + id +
                    ", presetIndex=" + presetIndex +
                    ", isDefault=" + isDefault +
                    ", name='" + name + '\'' +
                    ", file='" + file + '\'' +
                    ", picPath='" + picPath + '\'' +
                    '}';
        }
    }
}
