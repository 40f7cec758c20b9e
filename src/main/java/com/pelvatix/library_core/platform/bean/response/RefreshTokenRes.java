/*
 * Returns a refreshed token. BaseRes is typed with the inner RefreshTokenModel, which holds the
 * token String, an int advertStatus and a Config object.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.pelvatix.library_core.platform.bean.response.login.Config;

/**
 * 刷新Token
 */
public class RefreshTokenRes extends BaseRes<RefreshTokenRes.RefreshTokenModel> {

    /**
     * Inner, not static, so creating one in code needs an enclosing RefreshTokenRes instance. The
     * no-argument constructor leaves token and config null and advertStatus 0.
     */
    public class RefreshTokenModel {
        private String token;

        private int advertStatus;

        private Config config;

        public RefreshTokenModel() {
        }

        /**
         * Leaves config null, so callers reading getConfig after using this constructor must
         * handle null.
         */
        public RefreshTokenModel(String token, int advertStatus) {
            this.token = token;
            this.advertStatus = advertStatus;
        }
        public RefreshTokenModel(String token, int advertStatus,Config config) {
            this.token = token;
            this.advertStatus = advertStatus;
            this.config = config;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getAdvertStatus() {
            return advertStatus;
        }

        public void setAdvertStatus(int advertStatus) {
            this.advertStatus = advertStatus;
        }

        public Config getConfig() {
            return config;
        }

        public void setConfig(Config config) {
            this.config = config;
        }

        /**
         * config prints through its own toString, or as null when unset.
         */
        @Override
        public String toString() {
            return "RefreshTokenModel{" +
                    "token='" + token + '\'' +
                    ", advertStatus=" + advertStatus +
                    ", config=" + config +
                    '}';
        }
    }
}
