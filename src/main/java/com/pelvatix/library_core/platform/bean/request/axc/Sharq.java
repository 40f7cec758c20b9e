/*
 * Wraps a single bindCode string that is set at construction and can be replaced through its
 * setter. There is no empty constructor, so every instance starts with a value given by the
 * caller.
 */
package com.pelvatix.library_core.platform.bean.request.axc;

public class Sharq {

    private String bindCode;

    public Sharq(String bindCode) {
        this.bindCode = bindCode;
    }

    public String getBindCode() {
        return bindCode;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    @Override
    public String toString() {
        return "Sharq{" +
                "bindCode='" + bindCode + '\'' +
                '}';
    }
}
