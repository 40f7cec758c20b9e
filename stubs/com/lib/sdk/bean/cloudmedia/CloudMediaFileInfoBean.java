// Stand-in for the XM camera SDK: a cloud-stored record file.
package com.lib.sdk.bean.cloudmedia;

/**
 * Empty in this stub, unlike the SDK bean, which has fields.
 */
public class CloudMediaFileInfoBean {
}
