// Stand-in for the unserved BluetoothKit library: result callback.
package com.inuker.bluetooth.library.connect.response;

public interface BleConnectionPriorityResponse {
    void onResponse(int code, Integer data);
}
