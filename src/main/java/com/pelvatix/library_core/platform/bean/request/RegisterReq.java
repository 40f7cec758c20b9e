/*
 * Registration body holding seven strings: phone, password, phoneCode, name, city, account and
 * province. The constructor puts account between city and province, so positional callers must
 * follow that order exactly.
 */
package com.pelvatix.library_core.platform.bean.request;

public class RegisterReq {
    private String phone;
    private String password;
    private String phoneCode;
    private String name;
    private String city;
    private String account;
    private String province;

    public RegisterReq(String phone, String password, String phoneCode, String name, String city, String account, String province) {
        this.phone = phone;
        this.password = password;
        this.phoneCode = phoneCode;
        this.name = name;
        this.city = city;
        this.account = account;
        this.province = province;
    }
}
