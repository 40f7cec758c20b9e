// Stand-in for the unserved BluetoothKit library: result callback.
package com.inuker.bluetooth.library.connect.response;

public interface BleMtuResponse {
    void onResponse(int code, Integer data);
}
