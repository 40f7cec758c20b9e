/*
 * Mutable user record: token, phone and isRegister have getters and setters, while nickName and
 * wxId can only be set.
 */
package com.pelvatix.library_core.platform.bean.response.login;

/**
 * Signed-in user as the platform returns it; stored in the preferences as Gson JSON.
 */
public class User {

    private String token;
    private String phone;
    private String nickName;
    private String wxId;
    /**
     * Kept as an int, not a boolean, so callers compare it with a number.
     */
    private int isRegister;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    /**
     * Prints phone, nickName, wxId and isRegister but leaves out the token, so logging a User
     * never prints it.
     */
    @Override
    public String toString() {
        return "User{" +
                "phone='" + phone + '\'' +
                ", nickName='" + nickName + '\'' +
                ", wxId='" + wxId + '\'' +
                ", isRegister=" + isRegister +
                '}';
    }
}
