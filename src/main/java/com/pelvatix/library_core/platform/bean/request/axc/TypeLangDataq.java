/*
 * Request body with an array of type strings and a time; the array is stored by reference, not
 * copied.
 */
package com.pelvatix.library_core.platform.bean.request.axc;

public class TypeLangDataq {
    private String[] type;
    private String time;

    public TypeLangDataq(String[] type, String time) {
        this.type = type;
        this.time = time;
    }
}
