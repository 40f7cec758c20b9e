// Stand-in for the unserved BluetoothKit library: result callback.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
