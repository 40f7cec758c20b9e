/*
 * Declares no fields; an instance only names the request type and holds no data.
 */
package com.pelvatix.library_core.platform.bean.request;

public class UnBindWxReq {

    public UnBindWxReq() {
    }
}
