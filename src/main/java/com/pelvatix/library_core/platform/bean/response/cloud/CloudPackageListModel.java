package com.pelvatix.library_core.platform.bean.response.cloud;

/**
 * Cloud storage packages offered for a device.
 */
public class CloudPackageListModel {
}
