/*
 * Fixes BaseRes's type parameter to DeviceCapabilitySet as one concrete response class.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetCapabilitySetRes extends BaseRes<DeviceCapabilitySet> {
}
