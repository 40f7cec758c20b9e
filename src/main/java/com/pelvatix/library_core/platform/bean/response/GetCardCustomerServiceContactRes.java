/*
 * Holds the card service's contact reply outside BaseRes: code and msg sit at the top level, and
 * data wraps a list of Contact entries of mobile, wechat and wechatQRCode.
 */
package com.pelvatix.library_core.platform.bean.response;

import java.util.List;

/**
 * Card service reply: codes 0 and 3 are success, the text is in msg.
 */
public class GetCardCustomerServiceContactRes {

    private int code;
    private String msg;
    private ContactData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ContactData getData() {
        return data;
    }

    /**
     * Wrapper matching the data object; getContact returns the stored list itself, so edits made
     * through it change this reply.
     */
    public static class ContactData {
        private List<Contact> contact;

        public List<Contact> getContact() {
            return contact;
        }
    }

    public static class Contact {
        private String mobile;
        private String wechat;
        private String wechatQRCode;

        public String getMobile() {
            return mobile;
        }

        /**
         * Only Contact has setters, so a caller can adjust an entry's mobile, wechat or QR code
         * after the reply is read.
         */
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getWechatQRCode() {
            return wechatQRCode;
        }

        public void setWechatQRCode(String wechatQRCode) {
            this.wechatQRCode = wechatQRCode;
        }
    }
}
