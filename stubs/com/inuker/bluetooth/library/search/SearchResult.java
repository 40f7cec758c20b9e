// Stand-in for the unserved BluetoothKit library: a device found by a scan.
package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SearchResult {
    public int rssi;
    public byte[] scanRecord;
    public final List<UUID> services = new ArrayList<>();
    private final String name;
    private final String address;

    public SearchResult(String name, String address, int rssi, byte[] scanRecord) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
