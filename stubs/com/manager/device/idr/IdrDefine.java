// Stand-in for the XM camera SDK: low-power (doorbell/battery) device types.
package com.manager.device.idr;

public class IdrDefine {
    public static boolean isIDR(int devType) {
        return devType == 21 || devType == 22 || devType == 286326823;
    }
}
