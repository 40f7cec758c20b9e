// Stand-in for the XM camera SDK: the simulated camera (one per serial number) whose state answers the SDK calls.
package com.lib;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.utils.BleDistributionUtil;

import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class XMSimCamera {
    private static final Map<String, XMSimCamera> CAMERAS = new HashMap<>();
    /** cameras waiting to be given a Wi-Fi network (QR code or quick set) */
    public static final List<XMSimCamera> AWAITING_WIFI = new ArrayList<>();

    public final String sn;
    public String user = "admin";
    public String pwd = "";
    public String token;
    public boolean online = true;
    public boolean loggedIn;
    /** a low-power camera asleep, and whether it can be woken */
    public boolean asleep, wakeable = true;
    public int battery = 86;
    public boolean charging;
    public String version = "V5.00.R02.000529B7.10010.140400.0000000";
    public String newVersion;
    public int width = 1920, height = 1080;
    public int ptzCommand = -1;
    public int channels = 1;
    /** where its SD-card playback streams from (seconds since the epoch) and at which speed level */
    public long playingFrom;
    public int playSpeed;
    public boolean ptzMoving;
    /** the preset it was last turned to */
    public int atPreset = -1;
    /** config name -> JSON of its value, as the camera answers it */
    public final Map<String, Object> configs = new HashMap<>();
    /** preset id -> name */
    public final TreeMap<Integer, String> presets = new TreeMap<>();
    public final List<Integer> tour = new ArrayList<>();
    public boolean touring;
    /** SD-card records: {start, end} in seconds since the epoch, the first 10 minutes of each hour from yesterday on (the last up to now while it is being recorded) */
    public final List<long[]> records = new ArrayList<>();
    /** alarm messages: {startTime "yyyy-MM-dd HH:mm:ss", event} */
    public final List<JSONObject> alarms = new ArrayList<>();
    /** alarm sounds by file number (PCM), and the one being received: {number, bytes} */
    public final TreeMap<Integer, byte[]> audioFiles = new TreeMap<>();
    Object[] receiving;
    public String pid = "xmcam01";
    /** the Wi-Fi network it was given (over Bluetooth, by QR code or quick set) */
    public String ssid;
    /** talk audio received from the phone (16-bit PCM) */
    public final java.io.ByteArrayOutputStream talkAudio = new java.io.ByteArrayOutputStream();
    /** battery log: {utcTime, logInfo} */
    public final List<JSONObject> batteryLog = new ArrayList<>();

    private XMSimCamera(String sn) {
        this.sn = sn;
        token = Integer.toHexString((sn + "token").hashCode());
        configs.put("SystemFunction", JSON.parse("{\"OtherFunction\":{\"SupportPTZTour\":true,\"SupportDetectTrack\":true,"
                + "\"SupportCameraWhiteLight\":true,\"SupportAlarmVoiceTips\":true},\"AlarmFunction\":{\"IntellAlertAlarm\":true}}"));
        configs.put("SystemInfo", JSON.parse("{\"SerialNo\":\"" + sn + "\",\"SoftWareVersion\":\"" + version + "\",\"HardWare\":\"XM530V200\"}"));
        configs.put("Simplify.Encode", JSON.parse("[{\"MainFormat\":{\"AudioEnable\":true,\"VideoEnable\":true,\"Video\":{\"Quality\":4,"
                + "\"FPS\":15,\"Resolution\":\"1080P\"}},\"ExtraFormat\":{\"AudioEnable\":true,\"VideoEnable\":true,"
                + "\"Video\":{\"Quality\":3,\"FPS\":15,\"Resolution\":\"D1\"}}}]"));
        configs.put("Detect.DetectTrack", JSON.parse("{\"Enable\":0,\"Sensitivity\":1,\"ReturnTime\":10}"));
        StringBuilder mask = new StringBuilder(), sections = new StringBuilder();
        for (int d = 0; d < 7; d++) {
            mask.append(d > 0 ? "," : "").append("[\"0x00000007\",\"0x00000000\",\"0x00000000\",\"0x00000000\",\"0x00000000\",\"0x00000000\"]");
            sections.append(d > 0 ? "," : "").append("[\"1 00:00:00-24:00:00\",\"0 00:00:00-24:00:00\",\"0 00:00:00-24:00:00\","
                    + "\"0 00:00:00-24:00:00\",\"0 00:00:00-24:00:00\",\"0 00:00:00-24:00:00\"]");
        }
        configs.put("Record", JSON.parse("[{\"RecordMode\":\"ConfigRecord\",\"PacketLength\":5,\"PreRecord\":5,\"Redundancy\":false,"
                + "\"Mask\":[" + mask + "],\"TimeSection\":[" + sections + "]}]"));
        configs.put("AVEnc.VideoWidget", JSON.parse("[{\"channelTitle\":{\"name\":\"" + sn + "\"}}]"));
        configs.put("Uart.PTZControlCmd", JSON.parse("[{\"FlipOperation\":false,\"MirrorOperation\":false,\"ModifyCfg\":true}]"));
        configs.put("4GInfo", JSON.parse("{\"signalLevel\":3}"));
        configs.put("MultiLanguage", JSON.parse("[\"SimpChinese\",\"English\"]"));
        configs.put("General.Location.Language", "SimpChinese");
        configs.put("General.General", JSON.parse("{\"OverWrite\":\"OverWrite\"}"));
        configs.put("StorageInfo", JSON.parse("[{\"PartNumber\":1,\"PlysicalNo\":0,\"Partition\":[{\"Status\":0,\"DirverType\":0,"
                + "\"IsCurrent\":true,\"TotalSpace\":\"0x00007000\",\"RemainSpace\":\"0x00005000\"}]}]"));
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis() / 1000;
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        for (long t = c.getTimeInMillis() / 1000 - 86400; t < now; t += 3600) {
            records.add(new long[]{t, Math.min(t + 600, now)});
        }
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (long[] r : records) {
            if (r[0] % 7200 == 0) {
                JSONObject a = new JSONObject();
                a.put("startTime", f.format(new java.util.Date(r[0] * 1000)));
                a.put("event", "VideoMotion");
                alarms.add(0, a);
            }
            JSONObject log = new JSONObject();
            log.put("utcTime", f.format(new java.util.Date(r[0] * 1000)));
            JSONObject info = new JSONObject();
            info.put("bl", battery);
            info.put("ss4g", 3);
            log.put("logInfo", info.toJSONString());
            batteryLog.add(log);
        }
    }

    public static synchronized XMSimCamera of(String sn) {
        XMSimCamera c = CAMERAS.get(sn);
        if (c == null) {
            c = new XMSimCamera(sn == null ? "" : sn);
            CAMERAS.put(c.sn, c);
        }
        return c;
    }

    public static synchronized List<XMSimCamera> all() {
        return new ArrayList<>(CAMERAS.values());
    }

    /** Makes it a low-power AOV camera: its work modes, low-battery threshold and their ranges. */
    public XMSimCamera lowPower() {
        ((JSONObject) configs.get("SystemFunction")).getJSONObject("OtherFunction").put("AovMode", true);
        configs.put("Dev.LowElectrMode", JSON.parse("{\"PowerThreshold\":20}"));
        configs.put("System.LowPowerWorkTime", JSON.parse("{\"RealViewTime\":[0,0,0,0,0,120,600],\"WakeupTime\":[0,0,0,0,0,300,5400]}"));
        configs.put("Ability.AovAbility", JSON.parse("{\"LowElectrMin\":10,\"LowElectrMax\":50,\"VideoFps\":[\"1\",\"5\",\"1/2\"],"
                + "\"RecordLength\":{\"RecordLengthList\":[10,30,60]},\"AlarmHoldTime\":{\"HoldTimeList\":[0,10,30]}}"));
        configs.put("Dev.AovWorkMode", JSON.parse("{\"Mode\":\"Balance\",\"Balance\":{\"Fps\":\"1\",\"AlarmHoldTime\":30,\"RecordLength\":10},"
                + "\"Performance\":{\"Fps\":\"5\",\"AlarmHoldTime\":10,\"RecordLength\":30},\"Custom\":{\"Fps\":\"1\",\"AlarmHoldTime\":0,\"RecordLength\":10}}"));
        return this;
    }

    /** Factory reset: the configs of a new camera, its abilities kept. */
    public void reset() {
        configs.keySet().removeIf(k -> !k.equals("SystemFunction") && !k.startsWith("Ability."));
        new XMSimCamera(sn).configs.forEach(configs::putIfAbsent);
    }

    /** The cloud's alarm clips, newest first: the records overlapping [s, e) (seconds) in which an alarm started. */
    public List<long[]> cloudClips(long s, long e) {
        List<long[]> out = new ArrayList<>();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (long[] r : records) {
            for (JSONObject a : r[1] > s && r[0] < e ? alarms : new ArrayList<JSONObject>()) {
                long t = f.parse(a.getString("startTime"), new java.text.ParsePosition(0)).getTime() / 1000;
                if (t >= r[0] && t < r[1]) {
                    out.add(0, r);
                    break;
                }
            }
        }
        return out;
    }

    /** 0 when the login is accepted, else the SDK error id */
    public int login(String u, String p, String t) {
        if (!online) return -11307;
        if ((t != null && t.equals(token)) || (user.equals(u) && pwd.equals(p == null ? "" : p))) {
            loggedIn = true;
            return 0;
        }
        return -11301;
    }

    /** Advertises over Bluetooth as mac (the XM beacon with the serial number, the product id) and answers the frames written to it. */
    public void advertise(String mac) {
        java.io.ByteArrayOutputStream r = new java.io.ByteArrayOutputStream();
        r.write(25);
        r.write(0xFF);
        r.write(0x8B);
        r.write(0x8B);
        r.write(java.util.Arrays.copyOf(sn.getBytes(StandardCharsets.UTF_8), 20), 0, 20);
        r.write(0);
        r.write(1);
        byte[] p = pid.getBytes(StandardCharsets.UTF_8);
        r.write(3 + p.length);
        r.write(0x16);
        r.write(0x10);
        r.write(0x19);
        r.write(p, 0, p.length);
        SearchResult res = new SearchResult("XM-" + sn, mac, -50, r.toByteArray());
        res.services.add(UUID.fromString("00001910-0000-1000-8000-00805f9b34fb"));
        BluetoothClient.SIMULATED.add(res);
        BluetoothClient.ANSWERS.put(mac, this::bleAnswer);
    }

    private static String field(String s) {
        return String.format("%02X", s.getBytes(StandardCharsets.UTF_8).length) + ByteUtils.byteToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /** The answer to a Wi-Fi frame (command 1: ssid, password, auth mode): the login, serial number, address and token, or error 1. */
    private byte[] bleAnswer(byte[] frame) {
        if (frame.length < 10 || (frame[0] & 0xff) != 0x8B || (frame[1] & 0xff) != 0x8B || frame[5] != 1) return null;
        int i = 9;
        String ssid = new String(frame, i + 1, frame[i], StandardCharsets.UTF_8);
        i += 1 + frame[i];
        String wifiPwd = new String(frame, i + 1, frame[i], StandardCharsets.UTF_8);
        boolean ok = !ssid.isEmpty() && (frame[i + 1 + frame[i]] == 0 || wifiPwd.length() >= 8);
        String content = ok ? "00" + field(user) + field(pwd) + field(sn) + "0200007F" + "020000000001" + field(token) + field(pid) + "0000" : "01";
        if (ok) {
            this.ssid = ssid;
            online = true;
            AWAITING_WIFI.remove(this);
        }
        String head = "8B8B01020001" + "00" + String.format("%04X", content.length() / 2) + content;
        return ConvertUtils.hexString2Bytes(head + BleDistributionUtil.createCheckCode(head));
    }
}
