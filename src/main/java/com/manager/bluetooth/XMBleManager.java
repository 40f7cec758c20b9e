/*
 * Scans for Bluetooth LE devices, turns their advertisement data into XMBleInfo records, connects
 * to them, and exchanges framed messages over one GATT service's write and notify characteristics.
 * Outgoing data goes from sendPrivateData (framing) through write (state checks) to
 * sendPacketData. sendPacketData splits the data into MTU-sized packets and counts write responses
 * so the write listener fires once. Incoming notifications go through handleRevData, which either
 * dispatches a whole frame or gathers fragments in per-MAC receive buffers until the header's
 * declared length arrives; dispatchData then parses the frame and passes it to every notify
 * listener. The single bleGattProfile is set by a connect response, so connect must complete
 * before notify or write can do anything. bleEncryptKey must be set before encoded frames are sent
 * or parsed.
 */
package com.manager.bluetooth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.basic.G;
import com.blankj.utilcode.util.ConvertUtils;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.beacon.Beacon;
import com.inuker.bluetooth.library.beacon.BeaconItem;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleConnectionPriorityResponse;
import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.lib.FunSDK;
import com.lib.sdk.bean.StringUtils;
import com.lib.sdk.bean.bluetooth.XMBleData;
import com.lib.sdk.bean.bluetooth.XMBleHead;
import com.lib.sdk.bean.bluetooth.XMBleInfo;
import com.lib.sdk.struct.CONFIG_IPAddress;
import com.lib.sdk.struct.SDBDeviceInfo;
import com.lib.sdk.struct.SDK_CONFIG_NET_COMMON_V2;
import com.manager.db.XMDevInfo;
import com.utils.BleDistributionUtil;
import com.utils.BleUtils;
import com.utils.EncryptUtils;
import com.utils.LogUtils;
import com.utils.XUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class XMBleManager implements IXMBleManager {

    /**
     * Created lazily by getInstance and reset to null by release, so the next getInstance call
     * builds a fresh manager with empty state.
     */
    private static IXMBleManager instance = null;
    /**
     * Scan results keyed by MAC address; created by startScan and set to null by stopScan and
     * release, so lookups return null outside a scan.
     */
    private HashMap<String, XMBleInfo> xmBleInfoMap;

    /**
     * Only read by startScan, where it sets how many 10-second search cycles run.
     */
    private int timeOut = 60 * 1000; //60s
    private BluetoothClient bluetoothClient;
    /**
     * One profile shared by all MACs and overwritten by every connect response; write, notify and
     * unNotify all look up the service in it.
     */
    private BleGattProfile bleGattProfile;
    /**
     * Keys are the MAC concatenated with the listener's hashCode; dispatchData delivers to every
     * entry whatever MAC it was registered for.
     */
    private HashMap<Object, Object> notifyListeners = new HashMap<>();
    private HashMap<String, IXMBleManagerListener> writeListeners = new HashMap<>(); //监听写操作
    /**
     * Keyed by MAC plus ":send"; holds how many packets of the current send still await a write
     * response.
     */
    private HashMap<String, AtomicInteger> writeCounters = new HashMap<>();
    /**
     * Holds two kinds of value: the partial-frame ByteBuffer under the MAC and the expected total
     * frame length (Integer) under MAC plus ":allDataLen", hence the Object values.
     */
    private HashMap<String, Object> receiveBuffers = new HashMap<>();
    /**
     * Packet size in bytes per MAC; sendPacketData fills in 512 when none was set.
     */
    private HashMap<String, Integer> mtuSizes = new HashMap<>();
    /**
     * A MAC is added when a connect attempt starts and removed by disConnect; release disconnects
     * every entry left.
     */
    private HashSet<String> connectedMacs = new HashSet<>();

    /**
     * Regenerated as 4 random characters on each loginDevByBle call.
     */
    private String randomKey; //生成ble随机密钥
    private String loginPassword; //登录密码
    /**
     * Used to XOR the payload in sendPrivateData when isEncoded is true, and passed to
     * XMBleData.parseData for every received frame.
     */
    private String bleEncryptKey; //ble加解密密钥

    private XMBleManager() {

    }

    /**
     * The synchronized modifier guards only creation; no other method here is synchronized.
     */
    public synchronized static IXMBleManager getInstance() {
        if (instance == null) {
            instance = new XMBleManager();
        }
        return instance;
    }

    @Override
    public void setMtu(String mac, int mtu) {
        // sendPacketData reads this value again for every packet, so a change during a send
        // affects the remaining packets.
        mtuSizes.put(mac, mtu);
    }

    @Override
    public void addNotifyManager(String mac, IXMBleManagerListener listener) {
        if (notifyListeners != null && listener != null) {
            // Adding the same listener twice for one MAC replaces the entry, while different
            // listeners coexist.
            notifyListeners.put(mac + listener.hashCode(), listener);
        }
    }

    @Override
    public boolean connect(String mac, IXMBleManagerListener listener) {
        // With a null context this works only if a BluetoothClient already exists from startScan
        // or an earlier connect; otherwise the listener gets -1.
        return this.connect(null, mac, listener);
    }

    @Override
    public void connectWiFi(String mac, String ssid, String pwd, String enctypt, IXMBleManagerListener listener) {
        // The WiFi details are hex-encoded by BleDistributionUtil and written as is, without the
        // sendPrivateData framing.
        String authormode = BleDistributionUtil.getWifiEncrypt(enctypt);
        String hexWifiInfo = BleDistributionUtil.combineWiFiSSIDToHexStr(ssid, pwd, authormode, "");

        LogUtils.debugInfo("[APP_BLE]->", "Connect WiFi:" + hexWifiInfo);

        // The single write result for all packets is passed on as onConnectWiFiResult.
        write(mac, ConvertUtils.hexString2Bytes(hexWifiInfo), new IXMBleManagerListener() {
            @Override
            public void onWriteBleResult(String mac, int result) {
                super.onWriteBleResult(mac, result);
                if (listener!=null){
                    listener.onConnectWiFiResult(mac,result);
                }
            }
        });
    }

    @Override
    public void disConnect(String mac) {
        // A null MAC is ignored.
        if (mac == null) {
            return;
        }
        if (notifyListeners != null) {
            // Clears the notify listeners of every MAC, not only this one.
            notifyListeners.clear();
        }
        if (writeListeners != null) {
            writeListeners.remove(mac + ":send");
        }
        if (writeCounters != null) {
            writeCounters.remove(mac + ":send");
        }

        // Drops any partial frame and its expected length so frames after a reconnect start from
        // an empty buffer.
        if (receiveBuffers != null) {
            receiveBuffers.remove(mac);
            receiveBuffers.remove(mac + ":allDataLen");
        }

        if (mtuSizes != null) {
            mtuSizes.remove(mac);
        }

        connectedMacs.remove(mac);

        if (bluetoothClient != null) {
            // The client disconnect comes last, after all local state for this MAC is gone.
            bluetoothClient.disconnect(mac);
        }
    }

    @Override
    public List<XMBleInfo> getAllXMBleInfos() {
        // Returns null, not an empty list, when there are no scan results.
        List<XMBleInfo> items = null;
        if (xmBleInfoMap != null && !xmBleInfoMap.isEmpty()) {
            items = new ArrayList<XMBleInfo>();
            for (Map.Entry<String, XMBleInfo> entry : xmBleInfoMap.entrySet()) {
                if (entry != null) {
                    items.add(entry.getValue());
                }
            }
        }
        return items;
    }

    public XMBleInfo getXMBleInfoByMac(String mac) {
        if (xmBleInfoMap != null && mac != null) {
            return xmBleInfoMap.get(mac);
        }
        return null;
    }

    @Override
    public void loginDevByBle(String mac, String password, IXMBleManagerListener listener) {
        // Stores the password, then sends the UTF-8 bytes of a new 4-character random key as hex
        // in an unencoded frame with version "01" and command type "0020".
        loginPassword = password;
        this.randomKey = XUtils.generateRandomString(4);

        sendPrivateData(mac, "01", "0020",
                ByteUtils.byteToString(randomKey.getBytes(StandardCharsets.UTF_8)), false, listener);
    }

    @Override
    public void notify(String mac, IXMBleManagerListener listener) {
        if (mac == null) {
            return;
        }
        addNotifyManager(mac, listener);
        // The listener is registered before the service check, so it stays in notifyListeners even
        // when no subscription is made because the device is not connected yet.
        BleGattService bleGattService = bleGattProfile == null ? null
                : bleGattProfile.getService(UUID.fromString("00001910-0000-1000-8000-00805f9b34fb"));
        UUID nUUID = UUID.fromString("00002b10-0000-1000-8000-00805f9b34fb");
        if (bluetoothClient == null || bleGattProfile ==null|| bleGattService == null) {
            return;
        }

        bluetoothClient.notify(mac, bleGattService.getUUID(), nUUID, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                // Every notification goes to handleRevData, which reassembles fragments before
                // listeners see them.
                handleRevData(mac, value, listener);
            }

            @Override
            public void onResponse(int i) {
                // Only nonzero codes reach the listener; a successful subscription gives no
                // callback.
                if (i != 0) {
                    if (listener != null) {
                        listener.onResponse(mac, null, i);
                    }
                }
            }
        });
    }

    @Override
    public void release() {
        // Disconnects every scanned MAC first, then below any MAC still in connectedMacs, before
        // dropping the client and the instance.
        if (xmBleInfoMap != null && bluetoothClient != null) {
            for (Map.Entry<String, XMBleInfo> entry : xmBleInfoMap.entrySet()) {
                String mac = entry.getKey();
                if (mac != null) {
                    disConnect(mac);
                }
            }
            xmBleInfoMap.clear();
            xmBleInfoMap = null;
        }

        if (writeCounters != null) {
            writeCounters.clear();
            writeCounters = null;
        }

        if (writeListeners != null) {
            writeListeners.clear();
            writeListeners = null;
        }

        if (bluetoothClient != null) {
            for (String mac : new ArrayList<>(connectedMacs)) {
                disConnect(mac);
            }
            bluetoothClient.stopSearch();
            bluetoothClient = null;
        }

        instance = null;
    }

    @Override
    public void removeNotifyManager(String mac, IXMBleManagerListener listener) {
        if (notifyListeners != null && listener != null) {
            if (notifyListeners.containsKey(mac + listener.hashCode())) {
                notifyListeners.remove(mac + listener.hashCode());
            }
        }
    }

    @Override
    public void requestConnectionPriority(String mac, int priority, IXMBleManagerListener listener) {
        // Requires a BluetoothClient from startScan or connect; the result is only logged and the
        // listener is not called.
        bluetoothClient.requestConnectionPriority(mac, priority, new BleConnectionPriorityResponse() {
            @Override
            public void onResponse(int code, Integer data) {
                LogUtils.debugInfo("[APP_BLE]->","requestConnectionPriority() called with: code = [" + code + "], data = [" + data + "]");
            }
        });
    }

    @Override
    public void sendPrivateData(String mac, String version, String cmdType,
                                String data,  boolean isEncoded, IXMBleManagerListener listener) {
        // Frame layout in hex: header(version, "01", cmdType, encoded flag "01"/"00"), a 4-digit
        // byte length, the payload, then a check code over everything before it.
        String mData = data;
        String contentLen = "";
        String checkCode = "";
        StringBuilder dataText = new StringBuilder();
        dataText.append(mData);
        StringBuilder sendContent = new StringBuilder();
        sendContent.append(BleDistributionUtil.combineFlameHeader(version, "01", cmdType,isEncoded?"01":"00"));

        if (isEncoded) {
            // When encoded, the payload gets its own check code appended and the combined hex is
            // XORed with bleEncryptKey; the length field then counts the XORed bytes.
            String xorStr = EncryptUtils.xorHexWithKey(dataText + BleDistributionUtil.createCheckCode(dataText.toString()), this.bleEncryptKey);
            contentLen = String.format("%04x", xorStr.length() / 2);
            sendContent.append(contentLen).append(xorStr);
        } else {
            // Length is in bytes, half the hex length: data "AABBCC" gives contentLen "0003".
            contentLen = String.format("%04x", dataText.length() / 2);
            sendContent.append(contentLen).append(dataText);
        }

        // Computed over header, length and payload together, so it must be appended last.
        checkCode = BleDistributionUtil.createCheckCode(sendContent.toString());
        LogUtils.debugInfo("[APP_BLE]->", "checkCode:" + checkCode);
        sendContent.append(checkCode);
        LogUtils.debugInfo("[APP_BLE]->", "hexData:" + sendContent.toString());

        // The whole hex string, including the lowercase digits from %04x, is uppercased before
        // conversion to bytes.
        write(mac, ConvertUtils.hexString2Bytes(sendContent.toString().toUpperCase()), listener);
    }

    @Override
    public void setBleEncryptKey(String bleEncryptKey) {
        this.bleEncryptKey = bleEncryptKey;
    }

    @Override
    public IXMBleManager setTimeOut(int timeout) {
        // Affects only scans started afterwards; returns the singleton so calls can be chained.
        timeOut = timeout;
        return instance;
    }

    @Override
    public void startScan(Context context, IXMBleManagerListener listener) {
        // The context is only used to create the BluetoothClient the first time.
        Objects.requireNonNull(context, "Context null");

        if (bluetoothClient == null) {
            bluetoothClient = new BluetoothClient(context);
        }
        if (xmBleInfoMap == null) {
            xmBleInfoMap = new HashMap<>();
        }
        SearchRequest.Builder searchBuilder = new SearchRequest.Builder();
        // Each search cycle lasts 10 s and the cycle count is the timeout rounded up in 10-second
        // steps: the 60000 ms default gives 6 cycles, 15000 ms gives ceil(1.5) = 2.
        searchBuilder.searchBluetoothLeDevice(10 * 1000, (int) Math.ceil(timeOut / 10000f));
        SearchRequest searchRequest = searchBuilder.build();
        bluetoothClient.search(searchRequest, new SearchResponse() {
            @Override
            public void onSearchStarted() {

            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                if (device == null) {
                    return;
                }
                // Results are neither stored nor reported when no listener is given.
                if (listener != null) {
                    XMBleInfo info = parseSearchResult(device);
                    // parseSearchResult returns null for devices without the expected manufacturer
                    // data; the map check matters because stopScan may null it while callbacks
                    // still arrive.
                    if (info != null && xmBleInfoMap != null) {
                        xmBleInfoMap.put(info.getMac(), info);
                        listener.onBleScanResult(info);
                    }
                }
            }

            @Override
            public void onSearchStopped() {

            }

            @Override
            public void onSearchCanceled() {

            }
        });
    }

    @Override
    public void stopScan() {
        // Stopping also discards all collected results, so getAllXMBleInfos returns null
        // afterwards.
        if (bluetoothClient != null) {
            bluetoothClient.stopSearch();
        }
        if (xmBleInfoMap != null) {
            xmBleInfoMap.clear();
            xmBleInfoMap = null;
        }
    }

    @Override
    public void unNotify(String mac, IXMBleManagerListener listener) {
        if (mac == null) {
            return;
        }

        // The listener is removed before the unsubscribe is sent, whatever its outcome.
        removeNotifyManager(mac, listener);
        if (bluetoothClient != null && bleGattProfile != null) {
            BleGattService bleGattService = bleGattProfile.getService(UUID.fromString("00001910-0000-1000-8000-00805f9b34fb"));
            UUID nUUID = UUID.fromString("00002b10-0000-1000-8000-00805f9b34fb");
            if (bleGattService == null) {
                return;
            }
            bluetoothClient.unnotify(mac, bleGattService.getUUID(), nUUID, new BleUnnotifyResponse() {
                @Override
                public void onResponse(int i) {
                    // On failure, every registered notify listener, not just the caller's, gets
                    // onResponseResult.
                    if (i != 0) {
                        for (Object s : new ArrayList<>(notifyListeners.keySet())) {
                            IXMBleManagerListener notifyListener = (IXMBleManagerListener) notifyListeners.get(s);
                            if (notifyListener != null) {
                                notifyListener.onResponseResult(mac, i);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean write(String mac, byte[] value, IXMBleManagerListener listener) {
        // Returns false at once, with no listener callback, for a null MAC, null data or no
        // connected profile.
        if (mac == null) {
            LogUtils.debugInfo("[APP_BLE]->", "mac is null");
            return false;
        }

        if (value == null) {
            LogUtils.debugInfo("[APP_BLE]->", "data is null");
            return false;
        }

        if (bluetoothClient == null || bleGattProfile==null){
            LogUtils.debugInfo("[APP_BLE]->", "bluetoothClient is null or bleGattProfile is null");
            return false;
        }
        // true only means the packets were queued; the write outcome arrives later through the
        // listener.
        sendPacketData(mac, value, listener);
        return true;
    }

    @Override
    public boolean connect(Context context, String mac, IXMBleManagerListener listener) {
        if (mac == null) {
            return false;
        }
        // A connect needs either an existing client or a context to create one; with neither, the
        // listener gets -1.
        if (bluetoothClient == null && context == null) {
            if (listener != null) {
                listener.onConnectBleResult(mac, -1);
            }
            return false;
        }

        if (bluetoothClient == null) {
            bluetoothClient = new BluetoothClient(context);
        }
        if (bluetoothClient != null) {
            // Three connect retries with a 30 s timeout, and three service-discovery retries with
            // a 20 s timeout.
            BleConnectOptions options = new BleConnectOptions.Builder()
                    .setConnectRetry(3)
                    .setConnectTimeout(30 * 1000)
                    .setServiceDiscoverRetry(3)
                    .setServiceDiscoverTimeout(20 * 1000)
                    .build();
            // The MAC is recorded before the outcome is known, so release and disConnect also
            // cover a pending attempt.
            connectedMacs.add(mac);

            bluetoothClient.connect(mac, options, new BleConnectResponse() {
                @Override
                public void onResponse(int i, BleGattProfile bleGattProfile) {
                    LogUtils.debugInfo("[APP_BLE]->", "BleManager->connect ble failed:" + i);
                    // The profile is stored whatever the result code, replacing any profile from
                    // another MAC.
                    XMBleManager.this.bleGattProfile = bleGattProfile;

                    if (bluetoothClient != null) {
                        // Asks for a 512-byte MTU but only logs the answer; mtuSizes is not
                        // updated, so packet size still comes from setMtu or the 512 default.
                        bluetoothClient.requestMtu(mac, 512, new BleMtuResponse() {
                            @Override
                            public void onResponse(int code, Integer data) {
                                LogUtils.debugInfo("[APP_BLE]->","requestMtu() called with: code = [" + code + "], data = [" + data + "]");
                            }
                        });
                    }
                    if (listener != null) {
                        // The listener gets the library's raw result code, 0 meaning success.
                        listener.onConnectBleResult(mac, i);
                    }
                }
            });
        }
        // Returns true once the attempt starts; the outcome arrives through onConnectBleResult.
        return true;
    }

    /**
     * 解析蓝牙扫描结果的ble服务 0x16字段和厂家自定义广播数据0xFF字段
     */
    private XMBleInfo parseSearchResult(SearchResult searchResult) {
        if (searchResult == null) {
            return null;
        }

        // Beacon splits the raw scan record into items keyed by advertisement data type.
        Beacon beacon = new Beacon(searchResult.scanRecord);
        XMBleInfo items = null;
        String devId = null;
        int bleStatus = 0;
        int templateFlag = 0;

        BeaconItem beaconItem = null;
        BeaconItem beaconItemProductId = null;
        HashMap<Integer, BeaconItem> itemHashMap = beacon.mItems;

        if (itemHashMap != null && !itemHashMap.isEmpty()) {
            // Devices without a 0xFF item are skipped (null).
            if (itemHashMap.containsKey(0xFF)) {
                beaconItem = itemHashMap.get(0xFF);
            }
            if (beaconItem == null) {
                return null;
            }
            // The bytes are turned into a hex string, which the marker checks below compare
            // against.
            String beaconVO = ByteUtils.byteToString(beaconItem.bytes);
            Log.d("BleManager", beaconVO);

            // Data matching only the trailing marker, or starting with "8B8B" but ending in "8B",
            // skips both layouts below, so devId stays null and status 0, yet an XMBleInfo is
            // still built.
            if (!TextUtils.isEmpty(beaconVO)
                    && (beaconVO.endsWith("8B8B8B8B")
                    || beaconVO.startsWith("8B8B")
                    || beaconVO.startsWith("8BB88B8B8B8B"))) {
                // First layout: after the 2-byte marker, hex 4..44 (20 bytes) is the device id
                // with null bytes removed, 44..46 the status byte and 46..48 the template flag; it
                // needs at least 48 hex chars.
                if (beaconVO.startsWith("8B8B") && !beaconVO.endsWith("8B")) {
                    beaconVO = ByteUtils.byteToString(beaconItem.bytes);
                    if (beaconVO.length() >= 48) {
                        byte[] sns = ConvertUtils.hexString2Bytes(beaconVO.substring(4, 44));
                        devId = ByteUtils.convertAndRemoveNullBytes(sns);
                        bleStatus = ConvertUtils.hexString2Int(beaconVO.substring(44, 46));
                        templateFlag = ConvertUtils.hexString2Int(beaconVO.substring(46, 48));
                    }
                } else if (beaconVO.startsWith("8BB88B8B8B8B")) {
                    beaconVO = ByteUtils.byteToString(beaconItem.bytes);
                    if (beaconVO.length() >= 52) {
                        byte[] sns = ConvertUtils.hexString2Bytes(beaconVO.substring(12, 52));
                        devId = ByteUtils.convertAndRemoveNullBytes(sns);
                    }
                    if (beaconVO.length() >= 54) {
                        bleStatus = ConvertUtils.hexString2Int(beaconVO.substring(52, 54));
                    }
                }
                // without a 0x16 item the 0xFF item is used for the product id
                beaconItemProductId = beaconItem;
                if (itemHashMap.containsKey(0x16)) {
                    beaconItemProductId = itemHashMap.get(0x16);
                }
                if (beaconItemProductId == null) {
                    return null;
                }
                // The product id must be non-empty, or no XMBleInfo is built and null is returned.
                String pid = ByteUtils.byteToString(beaconItemProductId.bytes);

                if (!TextUtils.isEmpty(pid)) {
                    items = new XMBleInfo();
                    items.setBeaconItems(itemHashMap);
                    items.setBleStatusCode(bleStatus);
                    String deviceName = "";
                    try {
                        // If decoding fails, the name stays an empty string.
                        deviceName = URLDecoder.decode(searchResult.getName(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    items.setName(deviceName);
                    items.setMac(searchResult.getAddress());
                    // The first 2 bytes (4 hex chars) of the item are skipped and the rest is
                    // decoded as a string.
                    items.setProductId(new String(ConvertUtils.hexString2Bytes(pid.substring(4))));
                    items.setRssi(searchResult.rssi);
                    if (!StringUtils.isStringNULL(devId)) {
                        LogUtils.debugInfo("[APP_BLE]->", "devId:" + devId);
                        items.setDevSn(devId);
                    }
                    // Stays 0 unless the first layout supplied a template flag.
                    items.setVersion(templateFlag);
                }
            }

        }

        return items;
    }

    /**
     * 通知写结果
     */
    private void notifyWriteResult(String mac, int code) {

        // Each write response decrements the counter; the listener fires once it reaches zero,
        // with that response's code only. A send of 3 packets reports after the third response.
        AtomicInteger counter = writeCounters == null ? null : writeCounters.get(mac + ":send");
        if (counter != null && counter.decrementAndGet() <= 0) {
            IXMBleManagerListener writeListener = writeListeners.get(mac + ":send");
            if (writeListener != null) {
                writeListener.onWriteBleResult(mac, code);
            }
        }
    }

    /**
     * 分包发送数据
     */
    private void sendPacketData(String mac, byte[] data, IXMBleManagerListener listener) {

        ByteBuffer sendBuffer = ByteBuffer.wrap(data);
        int mtuSize = 512;
        // 512 is used for a MAC that has no size from setMtu.
        if (!mtuSizes.containsKey(mac)) {
            mtuSizes.put(mac, mtuSize);
        }
        AtomicInteger atomicInteger = new AtomicInteger();
        // A new send replaces the counter and listener of any earlier send to the same MAC, so the
        // earlier listener no longer gets a result.
        writeCounters.put(mac + ":send", atomicInteger);
        writeListeners.put(mac + ":send", listener);
        while (sendBuffer.hasRemaining()) {
            // Read on every iteration: 1200 bytes at size 512 go out as 512, 512 and 176 bytes,
            // and the counter reaches 3.
            mtuSize = mtuSizes.get(mac);
            byte[] dst = new byte[mtuSize];
            int len = Math.min(mtuSize, sendBuffer.remaining());
            sendBuffer.get(dst, 0, len);
            byte[] packetData = new byte[len];
            System.arraycopy(dst, 0, packetData, 0, len);
            atomicInteger.incrementAndGet();
            BleGattService bleGattService = bleGattProfile.getService(UUID.fromString("00001910-0000-1000-8000-00805f9b34fb"));
            if (bleGattService != null) {
                UUID sUUID = UUID.fromString("00002b11-0000-1000-8000-00805f9b34fb");

                LogUtils.debugInfo("[APP_BLE]->","packetSendData:" + ConvertUtils.bytes2HexString(packetData));
                bluetoothClient.write(mac, bleGattService.getUUID(), sUUID, packetData, new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        LogUtils.debugInfo("[APP_BLE]->", "code:" + code);
                        notifyWriteResult(mac, code);
                    }
                });
            }

            try {
                // Pauses 50 ms after each packet on the calling thread, so a 3-packet send blocks
                // the caller for about 150 ms.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理蓝牙返回的数据
     */
    private boolean handleRevData(String mac, byte[] packetData, IXMBleManagerListener listener) {

        LogUtils.debugInfo("[APP_BLE]->", "packetRevData:" + ConvertUtils.bytes2HexString(packetData));
        // Packets of 9 bytes or fewer, or without a valid header, are treated as continuations of
        // the frame buffered for this MAC.
        if (packetData.length <= 9 || !BleUtils.isXMBleData(packetData)) {

            ByteBuffer buffer = (ByteBuffer) receiveBuffers.get(mac);

            if (buffer == null) {
                // Room for 64 KiB plus the 9-byte header per MAC, created on first use.
                buffer = ByteBuffer.allocate(1024 * 64 + 9);
                receiveBuffers.put(mac, buffer);
            }
            // Overflow drops the whole partial frame (see appendToBuffer) and reports false.
            if (!appendToBuffer(mac, buffer, packetData)) {
                return false;
            }
            LogUtils.debugInfo("[APP_BLE]->","buffer position:" + buffer.position());

            int allDataLen;
            // The expected length is cached; otherwise it is computed from the buffered header,
            // defaulting to 10 while fewer than 9 bytes are buffered.
            if (receiveBuffers.containsKey(mac + ":allDataLen")) {
                allDataLen = (int) receiveBuffers.get(mac + ":allDataLen");
            } else {
                allDataLen = computeAllDataLen(mac, buffer);
            }

            // Dispatches once the buffer holds at least the expected length; any extra bytes are
            // passed along too.
            if (buffer.position() >= allDataLen) {
                byte[] dst = new byte[buffer.position()];
                System.arraycopy(buffer.array(), 0, dst, 0, buffer.position());
                dispatchData(mac, dst, listener);
            }
            return true;
        }

        XMBleHead xmBleHead = new XMBleHead();
        if (xmBleHead.parseHead(packetData)) {
            // Expected size is content length plus 9 header bytes plus 1; version 1 frames may
            // also be one byte shorter. Content length 20 gives 30 bytes, or 29 for version 1.
            int allDataLen = xmBleHead.getContentDataLen() + 9+1;
            if (allDataLen == packetData.length || (allDataLen-1 == packetData.length && xmBleHead.getVersion()==1)) {
                dispatchData(mac, packetData, listener);
            } else {
                // The expected length is stored only when the buffer is created here, as 9 +
                // content for version 1 and 10 + content otherwise; an existing buffer just gets
                // this packet appended.
                ByteBuffer buffer = (ByteBuffer)receiveBuffers.get(mac);
                if (buffer==null){
                    buffer = ByteBuffer.allocate(1024*64+9);
                    receiveBuffers.put(mac, buffer);
                    receiveBuffers.put(mac+":allDataLen", xmBleHead.getVersion()==1 ? allDataLen-1 : allDataLen);
                }
                if (!appendToBuffer(mac, buffer, packetData)) {
                    return false;
                }
            }

        } else {
            // A packet that looks like a header but fails to parse is dropped without touching the
            // receive buffers.
            return false;
        }
        return true;
    }

    /**
     * 写入接收缓存，空间不足时丢弃当前缓存
     */
    private boolean appendToBuffer(String mac, ByteBuffer buffer, byte[] data) {
        // Data that does not fit removes both the buffer and its expected length, so the next
        // packet starts a new buffer.
        if (data.length > buffer.remaining()) {
            receiveBuffers.remove(mac);
            receiveBuffers.remove(mac + ":allDataLen");
            return false;
        }
        buffer.put(data);
        return true;
    }

    /**
     * 计算数据包总长度
     */
    private int computeAllDataLen(String mac, ByteBuffer buffer) {
        // 10 is the header plus one byte, used until a header can be parsed; once parsed, the
        // length is cached and later calls skip parsing.
        int allDataLen = 10;
        if (!receiveBuffers.containsKey(mac + ":allDataLen")) {
            if (buffer.position() >= 9) {
                byte[] dst = new byte[buffer.position()];
                System.arraycopy(buffer.array(), 0, dst, 0, buffer.position());
                XMBleHead xmBleHead = new XMBleHead();
                if (xmBleHead.parseHead(dst)) {
                    allDataLen = xmBleHead.getContentDataLen() + 9 + 1;
                    receiveBuffers.put(mac + ":allDataLen", allDataLen);
                    LogUtils.debugInfo("[APP_BLE]->","allDataLen:" + allDataLen);
                }
            }
        }
        return allDataLen;
    }

    /**
     * 提取数据帧
     */
    private byte[] extractFrame(byte[] packetData){
        String hexStr = ConvertUtils.bytes2HexString(packetData);
        // Returns the bytes from the last "8B8B" in the hex string onwards, or null when it is
        // missing or found only at the very start.
        int _8b8bIndex = hexStr.lastIndexOf("8B8B");
        if (_8b8bIndex>0){
            return ConvertUtils.hexString2Bytes(hexStr.substring(_8b8bIndex));
        }
        return null;
    }

    /**
     * 数据分发
     */
    private void dispatchData(String mac, byte[] packetData, IXMBleManagerListener listener) {

        XMBleData xmBleData = new XMBleData();
        // On success both buffer entries are removed so the next packet starts a new frame.
        boolean isSuccess = xmBleData.parseData(packetData, bleEncryptKey);
        if (isSuccess){
            receiveBuffers.remove(mac);
            receiveBuffers.remove(mac+":allDataLen");
        }else {
            // On failure, a later "8B8B" marker is taken as the start of a new frame: the buffer
            // is cleared and refilled with that tail, and its expected length is recomputed so
            // later packets extend it.
            byte[] extractFrameData = extractFrame(packetData);
            if (extractFrameData!=null){
                ByteBuffer buffer = (ByteBuffer) receiveBuffers.get(mac);
                if (buffer == null) {
                    buffer = ByteBuffer.allocate(1024 * 64 + 9);
                    receiveBuffers.put(mac, buffer);
                }
                buffer.clear();
                receiveBuffers.remove(mac + ":allDataLen");
                if (appendToBuffer(mac, buffer, extractFrameData)) {
                    computeAllDataLen(mac,buffer);
                }
            }else {
                receiveBuffers.remove(mac);
                receiveBuffers.remove(mac+":allDataLen");
            }
        }

        // Every registered listener gets the result with code 0; the data is null when parsing
        // failed.
        for (Object s : new ArrayList<>(notifyListeners.keySet())) {
            IXMBleManagerListener notifyListener = (IXMBleManagerListener) notifyListeners.get(s);
            if (notifyListener != null) {
                notifyListener.onResponse(mac, isSuccess ? xmBleData:null, 0);
            }
        }
    }

    /**
     * The returned map always has "isSuccess"; success adds "devInfo" and possibly "dnsFlg",
     * failure adds "errorId" and possibly "resetDevFlg".
     */
    public static HashMap parseBleWiFiConfigResult(String mac, String hexData) {
        HashMap map = new HashMap();
        if (hexData != null) {
            try {
                // The first byte of the hex data is the error id; 0 means success.
                int errorId = ConvertUtils.hexString2Int(hexData.substring(0, 2));
                int devNameLen;
                int devPasswordLen;
                int devTokenLen;
                int index;
                String devName = "";
                String devPassword = "";
                String devToken = "";
                String devIp = "";
                String plat_id = "";
                String devMac = "";
                String streamToken = "";
                int dnsFlag = -1;
                int resetDevFlg = -1;
                CONFIG_IPAddress ipAddress = null;

                // hex layout: error id, then fields each prefixed with a one-byte length,
                // then ip (4 bytes), mac (6 bytes), further length-prefixed fields and flags
                index = 4;
                // Name length at hex 2..4, then the name; for example a length of 05 moves index
                // from 4 to 14.
                if (hexData.length() > index) {
                    devNameLen = ConvertUtils.hexString2Int(hexData.substring(2, 4));
                    if (devNameLen > 0) {
                        byte[] devNameByte = ConvertUtils.hexString2Bytes(hexData.substring(4, devNameLen * 2 + 4));
                        devName = new String(devNameByte, StandardCharsets.UTF_8);
                        index += devNameLen * 2;
                    }
                }

                if (hexData.length() > index + 2) {
                    devPasswordLen = ConvertUtils.hexString2Int(hexData.substring(index, index + 2));
                    if (devPasswordLen > 0) {
                        byte[] devPasswordByte = ConvertUtils.hexString2Bytes(hexData
                                .substring(index + 2, index + 2 + devPasswordLen * 2));
                        devPassword = new String(devPasswordByte, StandardCharsets.UTF_8);
                        index += devPasswordLen * 2;
                    }
                }
                // Steps past the password's length byte even when the password is empty.
                index += 2;

                if (hexData.length() > (index + 2)) {
                    devTokenLen = ConvertUtils.hexString2Int(hexData.substring(index, index + 2));
                    if (devTokenLen > 0) {
                        byte[] devTokenByte = ConvertUtils.hexString2Bytes(hexData
                                .substring(index + 2, index + 2 + devTokenLen * 2));
                        devToken = new String(devTokenByte, StandardCharsets.UTF_8);
                        index += devTokenLen * 2;
                    }
                }
                index += 2;

                if (hexData.length() > (index + 8)) {
                    byte[] devIpByte = ConvertUtils.hexString2Bytes(hexData.substring(index,
                            index + 8));

                    ipAddress = new CONFIG_IPAddress();
                    // The 4 IP bytes are passed to setIp in reverse order.
                    ipAddress.setIp(devIpByte[3], devIpByte[2], devIpByte[1], devIpByte[0]);
                    devIp = ipAddress.getIp();
                }
                index += 8;

                if (hexData.length() > (index + 12)) {
                    String mac_str = hexData.substring(index, index + 12);
                    StringBuffer sb = new StringBuffer();
                    // Formats the 6 MAC bytes as colon-separated pairs, e.g. "AABBCCDDEEFF"
                    // becomes "AA:BB:CC:DD:EE:FF".
                    for (int i = 0; i < mac_str.length() / 2; i++) {
                        sb.append(mac_str.substring(i * 2, 2 + i * 2));
                        if (i < mac_str.length() / 2 - 1) {
                            sb.append(":");
                        }
                    }
                    devMac = sb.toString();
                }
                index += 12;

                // The stream token, platform id, reset flag and DNS flag are optional trailing
                // fields, each read only while hex data remains.
                if (hexData.length() > index) {
                    devTokenLen = ConvertUtils.hexString2Int(hexData.substring(index, index + 2));
                    if (devTokenLen > 0) {
                        byte[] devTokenByte = ConvertUtils.hexString2Bytes(hexData
                                .substring(index + 2, index + 2 + devTokenLen * 2));
                        streamToken = new String(devTokenByte, StandardCharsets.UTF_8);
                        index += devTokenLen * 2;
                    }
                    index += 2;
                }

                if (hexData.length() > index) {
                    devTokenLen = ConvertUtils.hexString2Int(hexData.substring(index, index + 2));
                    if (devTokenLen > 0) {
                        byte[] devTokenByte = ConvertUtils.hexString2Bytes(hexData
                                .substring(index + 2, index + 2 + devTokenLen * 2));
                        plat_id = new String(devTokenByte, StandardCharsets.UTF_8);
                        index += devTokenLen * 2;
                    }
                    index += 2;
                }

                if (hexData.length() > index) {
                    resetDevFlg = ConvertUtils.hexString2Int(hexData.substring(index, index + 2));
                    index += 2;
                }

                if (hexData.length() > index) {
                    dnsFlag = ConvertUtils.hexString2Int(hexData.substring(index, index + 2));
                }

                // Without a platform id in the data, the mac argument is used.
                if (TextUtils.isEmpty(plat_id)) {
                    plat_id = mac;
                }

                LogUtils.debugInfo("[APP_BLE]->", "BleManger:->" + devToken + " " + devName + " " + devPassword + " " + devIp + " " + devMac
                        + " " + streamToken + " " + plat_id);
                // An empty device name defaults to "admin".
                if (TextUtils.isEmpty(devName)) {
                    devName = "admin";
                }

                if (errorId == 0) {
                    SDBDeviceInfo devInfo = new SDBDeviceInfo();
                    // devToken goes into the st_0_Devmac field, which sdbDevInfoToXMDevInfo then
                    // carries into xmDevInfo; getDevId is read from it below.
                    G.SetValue(devInfo.st_0_Devmac, devToken);
                    G.SetValue(devInfo.st_4_loginName, devName);
                    G.SetValue(devInfo.st_2_Devip, devIp);
                    XMDevInfo xmDevInfo = new XMDevInfo();
                    xmDevInfo.sdbDevInfoToXMDevInfo(devInfo);
                    xmDevInfo.setDevUserName(devName);
                    xmDevInfo.setDevPassword(devPassword);
                    xmDevInfo.setDevToken(streamToken);
                    xmDevInfo.setDevIp(devIp);
                    xmDevInfo.setMac(devMac);
                    xmDevInfo.setPid(plat_id);
                    // Registers the parsed credentials with FunSDK under the device id.
                    FunSDK.DevSetDevInfoToLocal(xmDevInfo.getDevId(), xmDevInfo.getDevUserName(), xmDevInfo.getDevPassword(), xmDevInfo.getDevToken());
                    // The LAN cache entry is added only when an IP address was parsed.
                    if (ipAddress != null) {
                        addLanDevToCache(xmDevInfo, ipAddress);
                    }
                    map.put("isSuccess", true);
                    if (dnsFlag >= 0) {
                        map.put("dnsFlg", dnsFlag);
                    }
                    map.put("devInfo", xmDevInfo);
                } else {
                    map.put("isSuccess", false);
                    if (resetDevFlg >= 0) {
                        map.put("resetDevFlg", resetDevFlg);
                    }
                    map.put("errorId", errorId);
                }
            } catch (Exception e) {
                e.printStackTrace();
                map.put("isSuccess", false);
            }
        } else {
            map.put("isSuccess", false);
        }

        return map;
    }

    private static void addLanDevToCache(XMDevInfo devInfo, CONFIG_IPAddress ip) {
        SDK_CONFIG_NET_COMMON_V2[] devInfoToCache = null;
        // A one-entry array carrying the device id, MAC, host IP, TCP port and the login name and
        // password, serialised with G.ObjToBytes and passed with a count of 1.
        devInfoToCache = new SDK_CONFIG_NET_COMMON_V2[1];
        devInfoToCache[0] = new SDK_CONFIG_NET_COMMON_V2();
        G.SetValue(devInfoToCache[0].st_14_sSn, devInfo.getDevId());
        G.SetValue(devInfoToCache[0].st_13_sMac, devInfo.getMac());
        devInfoToCache[0].st_01_HostIP = ip;
        devInfoToCache[0].st_05_TCPPort = 34567;
        G.SetValue(devInfoToCache[0].st_18_sRandomUser, devInfo.getDevUserName());
        G.SetValue(devInfoToCache[0].st_19_sRandomPwd, devInfo.getDevPassword());
        FunSDK.AddLANDevsToCache(G.ObjToBytes(devInfoToCache), 1);
    }

}
