/*
 * Holds a user's account profile as a bean for fastjson, whose @JSONField names map JSON keys to
 * fields. For example, "phone" maps to phoneNo, "mail" to email and "authorizes" to otherInfo. The
 * fields are public and also have plain getters and setters that add no logic.
 */
package com.manager.db;

import com.alibaba.fastjson.annotation.JSONField;

public class XMUserInfo {

    //用户ID
    @JSONField(name = "id")
    public String userId;

    //昵称
    @JSONField(name = "nickName")
    public String nickName;

    //手机号
    @JSONField(name = "phone")
    public String phoneNo;

    //邮箱
    @JSONField(name = "mail")
    public String email;

    //公司
    @JSONField(name = "company")
    public String company;

    //其他信息
    @JSONField(name = "authorizes")
    public OtherInfo otherInfo;

    // 用户账号
    @JSONField(name = "username")
    public String userName;

    // 用户性别
    @JSONField(serialize = false)
    public int sex;

    //微信头像
    @JSONField(name = "wxHead")
    public String wxHead;

    //微信昵称
    @JSONField(name = "wxNickname")
    public String wxNickname;

    public String getWxHead() {
        return wxHead;
    }

    public void setWxHead(String wxHead) {
        this.wxHead = wxHead;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    /**
     * sex is marked serialize = false, so fastjson leaves it out of JSON output. That flag does
     * not stop it being read from input.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Null when the parsed JSON has no "authorizes" object; callers must check before reading the
     * flags.
     */
    public OtherInfo getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(OtherInfo otherInfo) {
        this.otherInfo = otherInfo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public static class OtherInfo {

        public boolean wxbind;
        public boolean wxpms;

        public boolean isWxbind() {
            return wxbind;
        }

        public void setWxbind(boolean wxbind) {
            this.wxbind = wxbind;
        }

        public boolean isWxpms() {
            return wxpms;
        }

        public void setWxpms(boolean wxpms) {
            this.wxpms = wxpms;
        }
    }
}
