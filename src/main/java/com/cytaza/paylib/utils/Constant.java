/*
 * Holds the WeChat app ID used to create the SDK API, pay result codes, and two payment-type
 * flags.
 */
package com.cytaza.paylib.utils;

public class Constant {
    public final static String WX_APP_ID = "YOUR_WX_APP_ID";
    public final static int RREQUEST_PAY_SUCCESS = 0;
    public final static int RREQUEST_PAY_CANCEL = -2;
    public final static int RREQUEST_PAY_FAIL = -1;

    public final static int WX_PAY_FLAG = 1;
    public final static int ALI_PAY_FLAG = 2;
}
