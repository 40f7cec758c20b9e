// Stand-in for the XM camera SDK (FunSDK native layer): answers from XMSimCamera through IFunSDKResult on the main thread; no video is decoded.
package com.lib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.view.SurfaceView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class FunSDK {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Integer, IFunSDKResult> USERS = new HashMap<>();
    private static final Map<Integer, Map<Integer, Integer>> ATTRS = new HashMap<>();
    private static final Map<Integer, String[]> PLAYERS = new HashMap<>();
    private static final Map<String, String[]> LOCAL = new HashMap<>();
    private static int nextId = 1;

    public static void post(int userId, int what, int arg1, int arg2, String str, byte[] data, int seq, int sender) {
        MAIN.post(() -> {
            IFunSDKResult cb = USERS.get(userId);
            if (cb == null) return;
            Message msg = Message.obtain();
            msg.what = what;
            msg.arg1 = arg1;
            msg.arg2 = arg2;
            MsgContent ex = new MsgContent();
            ex.str = str;
            ex.pData = data;
            ex.seq = seq;
            ex.sender = sender;
            cb.OnFunSDKResult(msg, ex);
        });
    }

    /**
     * This stub returns the key unchanged, whereas the SDK returns the text translated for that
     * key.
     */
    public static String TS(String key) {
        return key;
    }

    public static void Log(String s) {
        android.util.Log.d("FunSDK", s);
    }

    public static synchronized int RegUser(IFunSDKResult cb) {
        USERS.put(nextId, cb);
        return nextId++;
    }

    public static synchronized void UnRegUser(int userId) {
        USERS.remove(userId);
    }

    public static synchronized int GetId(int oldId, IFunSDKResult cb) {
        if (oldId != 0 && USERS.containsKey(oldId)) return oldId;
        return RegUser(cb);
    }

    public static int SetIntAttr(int h, int attr, int value) {
        Map<Integer, Integer> m = ATTRS.get(h);
        if (m == null) ATTRS.put(h, m = new HashMap<>());
        m.put(attr, value);
        if (attr == 10020 && PLAYERS.containsKey(h)) PLAYERS.get(h)[0] = String.valueOf(value);
        return 0;
    }

    public static int GetIntAttr(int h, int attr) {
        Map<Integer, Integer> m = ATTRS.get(h);
        return m == null || !m.containsKey(attr) ? 0 : m.get(attr);
    }

    public static int GetAttr(int h, int attr, byte[] out) {
        String[] p = PLAYERS.get(h);
        if (p == null || attr != 10008 || out.length < 8) return -1;
        XMSimCamera c = XMSimCamera.of(p[1]);
        int w = "1".equals(p[3]) ? c.width / 3 : c.width, hh = "1".equals(p[3]) ? c.height / 3 : c.height;
        for (int i = 0; i < 4; i++) {
            out[i] = (byte) (w >> (8 * i));
            out[4 + i] = (byte) (hh >> (8 * i));
        }
        return 0;
    }

    private static synchronized int play(int userId, String devId, int chn, int stream, int seq) {
        int h = nextId++;
        PLAYERS.put(h, new String[]{String.valueOf(userId), devId, String.valueOf(chn), String.valueOf(stream), null});
        XMSimCamera c = XMSimCamera.of(devId);
        if (!c.online) {
            post(userId, 5501, -11307, 0, null, null, seq, h);
            return h;
        }
        post(userId, 5501, 0, 0, null, null, seq, h);
        post(userId, 5517, 0, 0, null, null, seq, h);
        return h;
    }

    public static int MediaRealPlay(int userId, String devId, int chn, int stream, SurfaceView view, int seq) {
        return play(userId, devId, chn, stream, seq);
    }

    public static int MediaNetRecordPlayByTime(int userId, String devId, int chn, int absTime, SurfaceView view, int seq) {
        for (long[] r : XMSimCamera.of(devId).records) {
            if (absTime >= r[0] && absTime < r[1]) {
                XMSimCamera.of(devId).playingFrom = absTime;
                int h = play(userId, devId, chn, 0, seq);
                playTime(userId, h, absTime);
                return h;
            }
        }
        post(userId, 5501, -400009, 0, null, null, seq, 0);
        return 0;
    }

    public static int MediaLocRecordPlay(int userId, String file, SurfaceView view, int seq) {
        if (new File(file).exists()) return play(userId, "", 0, 0, seq);
        post(userId, 5501, -1, 0, file, null, seq, 0);
        return 0;
    }

    private static int listener(int h) {
        String[] p = PLAYERS.get(h);
        return p == null ? 0 : Integer.parseInt(p[0]);
    }

    private static XMSimCamera camera(int h) {
        String[] p = PLAYERS.get(h);
        return p == null || p[1].isEmpty() ? null : XMSimCamera.of(p[1]);
    }

    /** the play time the player reports (5508): "yyyy-MM-dd HH:mm:ss;time=<seconds>" */
    private static void playTime(int userId, int h, long t) {
        post(userId, 5508, 0, 0, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(t * 1000)) + ";time=" + t, null, 0, h);
    }

    public static int MediaPause(int h, int pause, int seq) {
        if (!PLAYERS.containsKey(h)) return -1;
        post(listener(h), 5503, 0, pause == 1 ? 2 : 1, null, null, seq, h);
        return 0;
    }

    public static synchronized int MediaStop(int h) {
        ATTRS.remove(h);
        return PLAYERS.remove(h) == null ? -1 : 0;
    }

    public static int MediaSetPlayView(int h, SurfaceView view, int seq) {
        return PLAYERS.containsKey(h) ? 0 : -1;
    }

    public static int MediaAddPlayView(int h, SurfaceView view, String viewJson) {
        return MediaSetPlayView(h, view, 0);
    }

    public static int MediaSetPlayViewAttr(int h, SurfaceView view, String viewJson) {
        return MediaSetPlayView(h, view, 0);
    }

    public static int MediaRemovePlayView(int h, SurfaceView view) {
        return MediaSetPlayView(h, view, 0);
    }

    public static int MediaSetSound(int h, int volume, int seq) {
        return SetIntAttr(h, -1, volume);
    }

    public static int MediaSetFluency(int h, int level, int seq) {
        return SetIntAttr(h, -2, level);
    }

    public static int MediaSetPlaySpeed(int h, int speed, int seq) {
        post(listener(h), 5500, 0, speed, null, null, seq, h);
        XMSimCamera c = camera(h);
        if (c != null) c.playSpeed = speed;
        return SetIntAttr(h, -3, speed);
    }

    public static int MediaSeekToTime(int h, int time, int absTime, int seq) {
        XMSimCamera c = camera(h);
        if (c != null && absTime != 0) {
            c.playingFrom = absTime;
            playTime(listener(h), h, absTime);
        }
        return SetIntAttr(h, -4, absTime != 0 ? absTime : time);
    }

    static boolean writeFile(String path, int bytes) {
        if (path == null) return false;
        File f = new File(path);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[Math.max(bytes, 1)]);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean writeThumbnail(String path) {
        return writeImage(path, 160, 90);
    }

    public static boolean writeImage(String path, int w, int h) {
        if (path == null) return false;
        File f = new File(path);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.RGB_565);
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static int MediaSnapImage(int h, String path, int seq) {
        String[] p = PLAYERS.get(h);
        boolean ok = p != null && writeImage(path, 160, 90);
        post(listener(h), 5507, ok ? 0 : -1, 0, path, null, seq, h);
        return ok ? 0 : -1;
    }

    public static int MediaGetThumbnail(int h, String path, int seq) {
        return MediaSnapImage(h, path, seq);
    }

    public static int MediaStartRecord(int h, String path, int seq) {
        String[] p = PLAYERS.get(h);
        if (p == null) return -1;
        p[4] = path;
        return writeFile(path, 1024) ? 0 : -1;
    }

    public static int MediaStopRecord(int h, int seq) {
        String[] p = PLAYERS.get(h);
        if (p == null || p[4] == null) return -1;
        String path = p[4];
        p[4] = null;
        post(listener(h), 5506, 0, 0, path, null, seq, h);
        return 0;
    }

    public static int StartStorePlayingMediaData(int h, String json) {
        return PLAYERS.containsKey(h) ? 0 : -1;
    }

    public static int DevReturnRealStream(int userId, String devId, int chn, int stream, int seq) {
        return play(userId, devId, chn, stream, seq);
    }

    public static int DevCloseReturnRealStream(int h) {
        return MediaStop(h);
    }

    public static int DevSaveRealTimeStream(int userId, String devId, int chn, int stream, String path, int time) {
        boolean ok = XMSimCamera.of(devId).online && writeFile(path, 1024);
        post(userId, 5528, ok ? 0 : -1, 0, path, null, 0, 0);
        if (ok) post(userId, 5529, 1024, 0, path, null, 0, 0);
        return ok ? 0 : -1;
    }

    public static int StopDevSearchPic(int userId, String devId, int seq) {
        return 0;
    }

    public static int ToTimeType(int[] t) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(t[0], t[1] - 1, t[2], t[3], t[4], t[5]);
        return (int) (c.getTimeInMillis() / 1000);
    }

    private static int download(int userId, String devId, String saveFile, int seq, int size) {
        if (!XMSimCamera.of(devId).online) return 0;
        int h;
        synchronized (FunSDK.class) {
            h = nextId++;
        }
        post(userId, 5116, 0, 0, saveFile, null, seq, h);
        post(userId, 5118, size, size / 2, saveFile, null, seq, h);
        post(userId, 5118, size, size, saveFile, null, seq, h);
        post(userId, 5117, writeFile(saveFile, size) ? 1 : 0, 0, saveFile, null, seq, h);
        return h;
    }

    public static int DevDowonLoadByFile(int userId, String devId, byte[] fileData, String saveFile, int seq) {
        return download(userId, devId, saveFile, seq, 64 * 1024);
    }

    public static int DevDowonLoadByTime(int userId, String devId, byte[] obj, String saveFile, int seq) {
        return download(userId, devId, saveFile, seq, 64 * 1024);
    }

    public static int DevStopDownLoad(int h) {
        return 0;
    }

    public static int MediaCloudRecordDownloadV2(int userId, String devId, int chn, String stream, int start, int end,
                                                 String file, String msgType, int type, int seq) {
        return 0;
    }

    public static int MediaCloudStorageRecordDownload(int userId, String json, int seq) {
        JSONObject req = JSON.parseObject(json);
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long st = f.parse(req.getString("st"), new java.text.ParsePosition(0)).getTime() / 1000;
        long et = f.parse(req.getString("et"), new java.text.ParsePosition(0)).getTime() / 1000;
        String sn = req.getString("sn");
        return XMSimCamera.of(sn).cloudClips(st, et).isEmpty() ? 0 : download(userId, sn, req.getString("filename"), seq, (int) (et - st) * 64);
    }

    public static int MultiMediaCloudStorageRecordDownload(String json) {
        return 0;
    }

    public static int GetDevAbility(String devId, String ability) {
        Object f = XMSimCamera.of(devId).configs.get("SystemFunction");
        if (f == null) return 0;
        String[] p = ability.split("/");
        JSONObject g = JSON.parseObject(JSON.toJSONString(f)).getJSONObject(p[0]);
        return g != null && g.getBooleanValue(p[1]) ? 1 : 0;
    }

    public static int GetDevChannelCount(String devId) {
        return XMSimCamera.of(devId).channels;
    }

    public static void DevSetLocalPwd(String devId, String user, String pwd) {
        String[] l = LOCAL.get(devId);
        DevSetDevInfoToLocal(devId, user, pwd, l == null ? null : l[2]);
    }

    public static String DevGetLocalPwd(String devId) {
        String[] l = LOCAL.get(devId);
        return l == null ? null : l[1];
    }

    public static String DevGetLocalUserName(String devId) {
        String[] l = LOCAL.get(devId);
        return l == null ? null : l[0];
    }

    public static String DevGetLocalEncToken(String devId) {
        String[] l = LOCAL.get(devId);
        return l == null ? null : l[2];
    }

    public static void DevSetDevInfoToLocal(String devId, String user, String pwd, String token) {
        LOCAL.put(devId, new String[]{user, pwd, token});
    }

    public static int AddLANDevsToCache(byte[] devs, int count) {
        return count;
    }

    public static int SysGetLogs(int userId, String json, int timeout, int seq) {
        JSONObject req = JSON.parseObject(json).getJSONObject("ReqJson");
        String st = req.getString("startTime").substring(0, 19), et = req.getString("endTime").substring(0, 19);
        JSONArray list = new JSONArray(), last = new JSONArray();
        for (JSONObject log : XMSimCamera.of(req.getString("id")).batteryLog) {
            String t = log.getString("utcTime");
            JSONObject out = new JSONObject(log);
            try {
                java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                out.put("utcTime", utc.format(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t)));
            } catch (java.text.ParseException ignored) {
            }
            if (t.compareTo(st) < 0) {
                last.clear();
                last.add(out);
            } else if (t.compareTo(et) <= 0) {
                list.add(out);
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        if (req.getIntValue("isAddLastList") == 1) data.put("lastList", last);
        JSONObject res = new JSONObject();
        res.put("data", data);
        post(userId, 8934, 0, 0, res.toJSONString(), null, seq, 0);
        return 0;
    }

    public static int DevCmdGeneral(int userId, String devId, int cmd, String name, int chn, int timeout, byte[] data, int len, int seq) {
        XMSimCamera c = XMSimCamera.of(devId);
        JSONObject op = JSON.parseObject(new String(data, 0, Math.min(len, data.length)).trim()).getJSONObject(name);
        JSONObject res = new JSONObject();
        res.put("Name", name);
        res.put("Cmd", op.getString("Cmd"));
        int result = c.loggedIn ? 0 : -11307;
        if ("GetSpecifyAudioList".equals(op.getString("Cmd"))) {
            JSONArray list = new JSONArray();
            for (Map.Entry<Integer, byte[]> f : c.audioFiles.entrySet()) {
                JSONObject a = new JSONObject();
                a.put("Number", f.getKey());
                a.put("Size", f.getValue().length);
                list.add(a);
            }
            if (result == 0) res.put("CustomAudioList", list);
        } else if (result == 0 && !c.audioFiles.containsKey(op.getIntValue("Number"))) {
            result = -400010;
        }
        post(userId, 5131, result, cmd, name, res.toJSONString().getBytes(), seq, 0);
        return 0;
    }

    public static int DevStartFileTransfer(int userId, String devId, String json, int timeout, int seq) {
        XMSimCamera c = XMSimCamera.of(devId);
        JSONObject f = JSON.parseObject(json).getJSONObject("OPFile");
        c.receiving = new Object[]{f.getIntValue("FileNumber"), new java.io.ByteArrayOutputStream()};
        post(userId, 5152, c.loggedIn ? 0 : -11307, 0, json, null, seq, 0);
        return 0;
    }

    public static int DevFileDataTransfer(int userId, String devId, byte[] data, int eof, int timeout, int seq) {
        XMSimCamera c = XMSimCamera.of(devId);
        Object[] r = c.receiving;
        int result = c.loggedIn && r != null ? 0 : -11307;
        if (result == 0) {
            ((java.io.ByteArrayOutputStream) r[1]).write(data, 0, data.length);
            if (eof == 1) {
                c.audioFiles.put((Integer) r[0], ((java.io.ByteArrayOutputStream) r[1]).toByteArray());
                c.receiving = null;
            }
        }
        post(userId, 5153, result, eof, null, null, seq, 0);
        return 0;
    }

    public static String EncDevInfo(String sn, String user, String pwd, int type) {
        return Base64.encodeToString((sn + "&" + user + "&" + pwd + "&" + type).getBytes(), Base64.NO_WRAP);
    }

    public static int SysGetPhoneSupportAreaCodeAndUrl(int userId, String mac, int seq) {
        new Thread(() -> {
            String data = null;
            try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                    .url(com.manager.db.Define.RS_BASE_URL + "areacode?mac=" + mac).build()).execute()) {
                JSONObject res = JSON.parseObject(java.net.URLDecoder.decode(r.body().string(), "UTF-8"));
                if (res.getIntValue("code") == 2000) data = res.getString("data");
            } catch (Exception ignored) {
            }
            post(userId, 5206, data != null ? 0 : -99988, 0, data, null, seq, 0);
        }).start();
        return 0;
    }
}
