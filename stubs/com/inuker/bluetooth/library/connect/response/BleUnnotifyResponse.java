// Stand-in for the unserved BluetoothKit library: result callback.
package com.inuker.bluetooth.library.connect.response;

public interface BleUnnotifyResponse {
    void onResponse(int code);
}
