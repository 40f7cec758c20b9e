/*
 * Request body with an openId plus sex, nickname and city. All four, including sex, are strings
 * set once in the constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class BindWxReq {
    private String openId;
    private String sex;
    private String nickname;
    private String city;

    public BindWxReq(String openId, String sex, String nickname, String city) {
        this.openId = openId;
        this.sex = sex;
        this.nickname = nickname;
        this.city = city;
    }
}
