// Stand-in for the XM camera SDK: config bean General.General.
package com.lib.sdk.bean;

public class GeneralInfoBean {
    public String OverWrite;
}
