/*
 * Request body with contact details, a captcha and its uuid, an account and the int codes type,
 * from and fromType, all set once by the constructor.
 */
package com.pelvatix.library_core.platform.bean.request;

public class SaveOverseasReq {
    private String name;
    private String cellPhone;
    private String wechat;
    private int type;
    private String uuid;
    private String captcha;
    private String account;
    private int from;
    private int fromType;

    /**
     * Argument order matters: type, from and fromType are all int, so swapped arguments still
     * compile.
     */
    public SaveOverseasReq(String name, String cellPhone, String wechat, int type, String uuid, String captcha, String account, int from, int fromType) {
        this.name = name;
        this.cellPhone = cellPhone;
        this.wechat = wechat;
        this.type = type;
        this.uuid = uuid;
        this.captcha = captcha;
        this.account = account;
        this.from = from;
        this.fromType = fromType;
    }
}
