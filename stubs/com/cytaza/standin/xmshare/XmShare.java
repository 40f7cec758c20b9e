// Stand-in for the XM cloud (Define.RS_BASE_URL): a loopback HTTP server with its accounts, shares and supported areas in memory,
// answering account logins (account/login, account/code, account/loginByCode), the device-share v1 form requests and the v3
// JSON requests (AES bodies keyed by the time stamp) as URL-encoded {code, msg, data}, code 2000 for success.
package com.cytaza.standin.xmshare;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.utils.AESECBUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class XmShare {
    private static HttpServer server;
    /** shareId -> {shareId, uuid, account, powers, devInfo, remark, nickname, state (0 waiting, 1 accepted, 2 refused)} */
    private static final Map<String, JSONObject> SHARES = new LinkedHashMap<>();
    /** share code -> shareId */
    private static final Map<String, String> CODES = new LinkedHashMap<>();
    /** accounts known to the cloud: account -> password */
    public static final Map<String, String> USERS = new LinkedHashMap<>();
    /** login codes sent (by text or mail, outside), by account */
    private static final Map<String, String> LOGIN_CODES = new LinkedHashMap<>();
    /** phone rules of the supported areas: {country, head, rule, def} */
    public static final JSONArray AREAS = new JSONArray();
    private static int next = 1;

    /** Starts the server once on a free loopback port and points xm.rs.url (read by Define) at it. */
    public static synchronized String start() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", XmShare::answer);
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("xm.rs.url", base);
        return base;
    }

    public static synchronized String loginCode(String account) {
        return LOGIN_CODES.get(account);
    }

    private static void answer(HttpExchange ex) throws java.io.IOException {
        String[] p = ex.getRequestURI().getPath().replaceAll("/+", "/").substring(1).split("/");
        String body;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            body = out.toString("UTF-8");
        }
        JSONObject res = new JSONObject();
        try {
            synchronized (XmShare.class) {
                if ("areacode".equals(p[0])) {
                    JSONObject d = new JSONObject();
                    d.put("phoneRule", AREAS);
                    res.put("data", d);
                    res.put("code", AREAS.isEmpty() ? 4004 : 2000);
                } else if ("account".equals(p[0])) {
                    res.put("data", account(p[1], form(body)));
                    res.put("code", 2000);
                } else if ("v3".equals(p[0])) {
                    String time = p[p.length - 2];
                    JSONObject req = JSON.parseObject(AESECBUtils.decryptToHexString(body, AESECBUtils.keyFilter(time, null), false));
                    res.put("data", v3(p[2], req == null ? new JSONObject() : req));
                    res.put("code", 2000);
                } else {
                    if (p.length < 5 || !p[2].matches("\\d{13,20}") || !p[3].matches("[0-9a-f]{32}")) throw new Refused(4001, "bad time or sign");
                    res.put("data", v1(p[4], form(body)));
                    res.put("code", 2000);
                }
            }
        } catch (Refused r) {
            res.put("code", r.code);
            res.put("msg", r.getMessage());
        } catch (Exception e) {
            res.put("code", 4000);
            res.put("msg", String.valueOf(e));
        }
        byte[] bytes = URLEncoder.encode(res.toJSONString(), "UTF-8").replace("+", "%20").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject form(String body) throws Exception {
        JSONObject f = new JSONObject();
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) f.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return f;
    }

    private static JSONObject find(String shareId) throws Refused {
        JSONObject s = SHARES.get(shareId);
        if (s == null) throw new Refused(4124, "the share was deleted");
        return s;
    }

    private static JSONObject add(String uuid, String account, String powers, String devInfo, String remark) throws Refused {
        if (uuid == null || uuid.isEmpty()) throw new Refused(4002, "no device");
        JSONObject s = new JSONObject();
        s.put("shareId", String.valueOf(next++));
        s.put("uuid", uuid);
        s.put("account", account);
        s.put("powers", powers);
        s.put("devInfo", devInfo);
        s.put("remark", remark);
        s.put("state", 0);
        SHARES.put(s.getString("shareId"), s);
        return s;
    }

    private static JSONArray list(String uuid, String account) {
        JSONArray a = new JSONArray();
        for (JSONObject s : SHARES.values()) {
            if ((uuid == null || uuid.equals(s.getString("uuid"))) && (account == null || account.equals(s.getString("account")))) a.add(s);
        }
        return a;
    }

    private static Object account(String op, JSONObject f) throws Refused {
        String account = f.getString("account");
        if (!USERS.containsKey(account)) throw new Refused(4100, "no such user");
        if ("code".equals(op)) {
            LOGIN_CODES.put(account, String.format("%06d", new java.util.Random().nextInt(1000000)));
            return account;
        }
        boolean ok = "login".equals(op) ? USERS.get(account).equals(f.getString("pwd"))
                : "loginByCode".equals(op) && f.getString("code").equals(LOGIN_CODES.remove(account));
        if (!ok) throw new Refused(4103, "wrong password or code");
        return account;
    }

    private static Object v1(String op, JSONObject f) throws Refused {
        switch (op) {
            case "userquery.rs": {
                if (!USERS.containsKey(f.getString("account"))) throw new Refused(4100, "no such user");
                JSONObject u = new JSONObject();
                u.put("account", f.getString("account"));
                return u;
            }
            case "add.rs":
                return add(f.getString("uuid"), null, f.getString("powers"), f.getString("devInfo"), f.getString("remark"));
            case "adddev.rs":
                for (JSONObject s : SHARES.values()) {
                    if (s.getString("uuid").equals(f.getString("uuid")) && s.getString("account") == null && s.getIntValue("state") == 0) {
                        throw new Refused(4101, "a device shared by yourself");
                    }
                }
                JSONObject d = add(f.getString("uuid"), null, null, f.getString("devInfo"), f.getString("remark"));
                d.put("nickname", f.getString("nickname"));
                d.put("state", 1);
                return d;
            case "cancel.rs":
                find(f.getString("shareId"));
                return SHARES.remove(f.getString("shareId"));
            case "accept.rs":
            case "refuse.rs": {
                JSONObject s = find(f.getString("shareId"));
                s.put("state", op.startsWith("accept") ? 1 : 2);
                return s;
            }
            case "permissions.rs": {
                JSONObject s = find(f.getString("shareId"));
                s.put("powers", f.getString("powers"));
                return s;
            }
            case "mysharelist.rs":
            case "othersharelist.rs":
                return list(null, null);
            case "shareduserlist.rs":
                return list(f.getString("uuid"), null);
        }
        throw new Refused(4004, "no endpoint " + op);
    }

    private static Object v3(String op, JSONObject q) throws Refused {
        switch (op) {
            case "shareDevice":
                if (!USERS.containsKey(q.getString("account"))) throw new Refused(4100, "no such user");
                return add(q.getString("devId"), q.getString("account"), q.getString("powers"), null, null);
            case "getShareCode": {
                JSONObject s = add(q.getString("devId"), null, q.getString("powers"), null, null);
                String code = Integer.toHexString((s.getString("shareId") + s.getString("uuid")).hashCode());
                CODES.put(code, s.getString("shareId"));
                JSONObject r = new JSONObject();
                r.put("shareCode", code);
                return r;
            }
            case "decodeShareCode":
            case "acceptShareByCode": {
                String id = CODES.get(q.getString("shareCode"));
                if (id == null) throw new Refused(4124, "no such share code");
                JSONObject s = find(id);
                if (op.startsWith("accept")) {
                    s.put("account", q.getString("account"));
                    s.put("state", 1);
                }
                return s;
            }
            case "acceptOrRefuse": {
                JSONObject s = find(q.getString("shareId"));
                s.put("state", q.getIntValue("accept") == 1 ? 1 : 2);
                return s;
            }
            case "delSharedDevice":
            case "delRecDevice":
                find(q.getString("shareId"));
                return SHARES.remove(q.getString("shareId"));
            case "getSharedDeviceList":
                return list(q.getString("devId"), null);
            case "recShareUserList":
                return list(null, q.getString("account"));
            case "selPrivilege": {
                JSONArray a = new JSONArray();
                for (JSONObject s : SHARES.values()) if (s.getString("uuid").equals(q.getString("devId"))) a.add(s.getString("powers"));
                return a;
            }
        }
        throw new Refused(4004, "no endpoint " + op);
    }

    private static class Refused extends Exception {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
