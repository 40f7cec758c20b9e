/*
 * Request body with emailCaptcha, email, and the password given twice as password and password2.
 * The constructor stores them without comparing the two.
 */
package com.pelvatix.library_core.platform.bean.request;

public class ForgotPasswordMailReq {
    private String emailCaptcha;
    private String email;
    private String password;
    private String password2;

    public ForgotPasswordMailReq(String emailCaptcha, String email, String password, String password2) {
        this.emailCaptcha = emailCaptcha;
        this.email = email;
        this.password = password;
        this.password2 = password2;
    }
}
