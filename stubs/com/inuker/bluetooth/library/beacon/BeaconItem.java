// Stand-in for the unserved BluetoothKit library: one advertisement item (length, type, bytes).
package com.inuker.bluetooth.library.beacon;

public class BeaconItem {
    public int len;
    public int type;
    public byte[] bytes;
}
