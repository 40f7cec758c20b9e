/*
 * Request body that keeps the caller's ArrayList of uids as the same list reference it was given.
 */
package com.pelvatix.library_core.platform.bean.request;

import java.util.ArrayList;

public class GetDeviceListByUidReq {
    private ArrayList<String> uidList;

    public GetDeviceListByUidReq(ArrayList<String> uidList) {
        this.uidList = uidList;
    }
}
