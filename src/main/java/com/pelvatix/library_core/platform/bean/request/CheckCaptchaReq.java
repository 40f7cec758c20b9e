/*
 * Request body sending an email, a uuid and the captcha text together, all fixed by the
 * constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class CheckCaptchaReq {
    private String email;
    private String uuid;
    private String captcha;

    public CheckCaptchaReq(String email, String uuid, String captcha) {
        this.email = email;
        this.uuid = uuid;
        this.captcha = captcha;
    }
}
