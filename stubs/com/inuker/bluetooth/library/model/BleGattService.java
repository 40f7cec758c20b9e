// Stand-in for the unserved BluetoothKit library: a GATT service.
package com.inuker.bluetooth.library.model;

import java.util.UUID;

/**
 * Lacks BluetoothKit's characteristics list.
 */
public class BleGattService {
    private final UUID uuid;

    public BleGattService(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUUID() {
        return uuid;
    }
}
