/*
 * Types the BaseRes payload as BannerListModel, which holds a list of BannerInfo entries. Each
 * BannerInfo pairs an image url with an actUrl link and an optional local resourceId. BannerInfo
 * is static and Serializable, so it can be built and passed around on its own. BannerListModel is
 * a non-static inner class tied to a GetBannerListRes instance.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;

public class GetBannerListRes extends BaseRes<GetBannerListRes.BannerListModel> {


    public class BannerListModel {

        private ArrayList<BannerInfo> banners;

        public BannerListModel() {
        }

        /**
         * The parameter named bannerUrlList is stored as banners by reference, so the model and
         * the caller share the same list.
         */
        public BannerListModel(ArrayList<BannerInfo> bannerUrlList) {
            this.banners = bannerUrlList;
        }

        public ArrayList<BannerInfo> getBanners() {
            return banners;
        }

        public void setBanners(ArrayList<BannerInfo> banners) {
            this.banners = banners;
        }

        @Override
        public String toString() {
            return "BannerListModel{" +
                    "banners=" + banners +
                    '}';
        }
    }

    public static class BannerInfo implements Serializable {

        /**
         * Banner图片Url
         */
        private String url;

        /**
         * Banner跳转链接
         */
        private String actUrl;

        /**
         * bannerResId, 真实的banner图片
         */
        private int resourceId = -1;


        public BannerInfo() {

        }

        /**
         * This constructor leaves resourceId at its initial value of -1; only the three-argument
         * constructor or setResourceId changes it.
         */
        public BannerInfo(String url, String actUrl) {
            this.url = url;
            this.actUrl = actUrl;
        }

        public BannerInfo(String url, String actUrl, int resourceId) {
            this.url = url;
            this.actUrl = actUrl;
            this.resourceId = resourceId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getActUrl() {
            return actUrl;
        }

        public void setActUrl(String actUrl) {
            this.actUrl = actUrl;
        }

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        @Override
        public String toString() {
            // resourceId is printed unquoted, so an entry built without one shows resourceId=-1.
            return "BannerInfo{" +
                    "url='" + url + '\'' +
                    ", actUrl='" + actUrl + '\'' +
                    ", resourceId=" + resourceId +
                    '}';
        }
    }
}
