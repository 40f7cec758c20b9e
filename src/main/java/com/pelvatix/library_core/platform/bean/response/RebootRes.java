/*
 * Holds the reboot CGI's single int result; toString prints it when logging the device's answer.
 */
package com.pelvatix.library_core.platform.bean.response;

/**
 * Device CGI reply: result 1 is success.
 */
public class RebootRes {

    private int result;

    public int getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "RebootRes{result=" + result + '}';
    }
}
