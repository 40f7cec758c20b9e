// Stand-in for the unserved BluetoothKit library: a Bluetooth LE client over simulated devices only (scans find nothing unless a device is
// registered in SIMULATED; what a device answers to a write, by ANSWERS, reaches the notification subscriber).
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleConnectionPriorityResponse;
import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

public class BluetoothClient {
    public static final List<SearchResult> SIMULATED = new ArrayList<>();
    public static final Map<String, Function<byte[], byte[]>> ANSWERS = new HashMap<>();
    /**
     * One subscriber per address, whatever the service and characteristic: a new notify replaces
     * the old one and every answer reaches it, whereas BluetoothKit keeps subscriptions per
     * characteristic.
     */
    private final Map<String, BleNotifyResponse> notifying = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> connected = new HashSet<>();
    private SearchResponse searching;

    public BluetoothClient(Context context) {
    }

    private SearchResult find(String mac) {
        for (SearchResult r : SIMULATED) if (r.getAddress().equals(mac)) return r;
        return null;
    }

    public void search(SearchRequest request, SearchResponse response) {
        searching = response;
        main.post(() -> {
            response.onSearchStarted();
            for (SearchResult r : new ArrayList<>(SIMULATED)) response.onDeviceFounded(r);
        });
        main.postDelayed(() -> {
            if (searching == response) {
                searching = null;
                response.onSearchStopped();
            }
        }, request.duration);
    }

    public void stopSearch() {
        SearchResponse r = searching;
        searching = null;
        if (r != null) main.post(r::onSearchCanceled);
    }

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        SearchResult r = find(mac);
        if (r != null) connected.add(mac);
        // An unknown address fails at once with -1 instead of going through a connection attempt
        // with its retries and timeout.
        main.post(() -> response.onResponse(r != null ? 0 : -1, r != null ? new BleGattProfile(r.services) : null));
    }

    public void disconnect(String mac) {
        connected.remove(mac);
        notifying.remove(mac);
    }

    private int code(String mac) {
        return connected.contains(mac) ? 0 : -1;
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        int c = code(mac);
        if (c == 0) notifying.put(mac, response);
        main.post(() -> response.onResponse(c));
    }

    public void unnotify(String mac, UUID service, UUID character, BleUnnotifyResponse response) {
        int c = code(mac);
        notifying.remove(mac);
        main.post(() -> response.onResponse(c));
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        int c = code(mac);
        main.post(() -> response.onResponse(c));
        Function<byte[], byte[]> device = ANSWERS.get(mac);
        byte[] answer = c == 0 && device != null ? device.apply(value) : null;
        BleNotifyResponse n = notifying.get(mac);
        if (answer != null && n != null) main.post(() -> n.onNotify(service, character, answer));
    }

    public void requestMtu(String mac, int mtu, BleMtuResponse response) {
        int c = code(mac);
        // The requested MTU is echoed back as granted; with BluetoothKit the device's granted
        // value is reported and can differ.
        main.post(() -> response.onResponse(c, c == 0 ? mtu : null));
    }

    public void requestConnectionPriority(String mac, int priority, BleConnectionPriorityResponse response) {
        int c = code(mac);
        main.post(() -> response.onResponse(c, c == 0 ? priority : null));
    }
}
