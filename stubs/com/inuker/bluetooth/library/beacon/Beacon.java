// Stand-in for the unserved BluetoothKit library: the advertisement items of a scan record, by type.
package com.inuker.bluetooth.library.beacon;

import java.util.HashMap;

public class Beacon {
    public HashMap<Integer, BeaconItem> mItems = new HashMap<>();

    public Beacon(byte[] scanRecord) {
        for (int i = 0; scanRecord != null && i < scanRecord.length; ) {
            int len = scanRecord[i] & 0xff;
            if (len == 0 || i + len >= scanRecord.length) break;
            BeaconItem item = new BeaconItem();
            item.len = len;
            item.type = scanRecord[i + 1] & 0xff;
            item.bytes = java.util.Arrays.copyOfRange(scanRecord, i + 2, i + 1 + len);
            mItems.put(item.type, item);
            i += len + 1;
        }
    }
}
