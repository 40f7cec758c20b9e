/*
 * Wraps one string that is stored in codeStr but read and written through getUid and setUid.
 */
package com.pelvatix.library_core.platform.bean.request.axc;

public class ScanKindq {

    private String codeStr;

    /**
     * The argument named uid is stored as codeStr, and toString labels it codeStr under the prefix
     * Request.
     */
    public ScanKindq(String uid) {
        this.codeStr = uid;
    }

    public String getUid() {
        return codeStr;
    }

    public void setUid(String uid) {
        this.codeStr = uid;
    }

    @Override
    public String toString() {
        return "Request{" +
                "codeStr='" + codeStr + '\'' +
                '}';
    }
}
