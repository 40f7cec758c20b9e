// Stand-in for the XM camera SDK: config bean SystemInfo.
package com.lib.sdk.bean;

/**
 * Empty in this stub, unlike the SDK bean, which has fields.
 */
public class SystemInfoBean {
}
