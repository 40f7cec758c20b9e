package com.pelvatix.library_core.platform.bean.response.cloud;

/**
 * Cloud storage orders of a device.
 */
public class OrderDetailModel {
}
