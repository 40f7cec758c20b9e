// Stand-in for the unserved BluetoothKit library: the GATT services of a connected device.
package com.inuker.bluetooth.library.model;

import java.util.List;
import java.util.UUID;

public class BleGattProfile {
    private final List<UUID> services;

    public BleGattProfile(List<UUID> services) {
        this.services = services;
    }

    public BleGattService getService(UUID uuid) {
        return services.contains(uuid) ? new BleGattService(uuid) : null;
    }
}
