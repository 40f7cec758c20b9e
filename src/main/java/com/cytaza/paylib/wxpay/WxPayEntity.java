/*
 * Plain field holder whose values getPayReq copies one by one into a PayReq.
 */
package com.cytaza.paylib.wxpay;

public class WxPayEntity {
    public String appid;
    public String noncestr;
    public String partnerId;
    public String prepayId;
    public String sign;
    public String timestamp;
}
