/*
 * Holds the app-wide HTTP setup for the platform API as static state: init stores the base URL,
 * clamped timeouts and identity values, and getRequestService then lazily builds one
 * Retrofit/OkHttp stack and the IRequestService proxy from them, so init must run first. Every
 * request passes through CommonInterceptor, which can redirect it to a host named in a request
 * header, stamps shared headers including the current token, and percent-encodes one pass-through
 * GET path. After the response arrives, the interceptor inspects login, WeChat login, third-party
 * bind, token refresh and self-delete replies and writes any new or cleared token to both the
 * static field and PreferenceManager.
 */
package com.pelvatix.library_core.platform;

import android.net.Uri;
import android.os.Build;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.api.IRequestService;
import com.pelvatix.library_core.platform.bean.response.BindUserWithLoginRes;
import com.pelvatix.library_core.platform.bean.response.RefreshTokenRes;
import com.pelvatix.library_core.platform.bean.response.SelfDeleteRes;
import com.pelvatix.library_core.platform.bean.response.login.LoginRes;
import com.pelvatix.library_core.platform.bean.response.login.LoginWxRes;
import com.pelvatix.library_core.platform.bean.response.login.User;

import com.pelvatix.library_core.utils.PreferenceManager;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 请求初始化及找到请求接口
 */
public class PlatformManager {

    private static final String TAG = "PlatformManager";
    /**
     * Built once, by getRequestService or changeHost; changeHost only rebuilds it when it already
     * exists.
     */
    private static IRequestService iRequestService;
    /**
     * Timeouts are in seconds and kept within 3 to 30 by init; getRetrofit turns them into
     * milliseconds.
     */
    private static long readTimeout = 10;//秒
    private static long connectTimeout = 10;//秒
    private static long writeTimeout = 10;//秒
    private static String baseUrl = "";
    private static String ext = "";
    private static String appType = "";
    private static String appVersion = "";
    private static String appCode = "";
    /**
     * Sent as the Token header on every request; set by setToken, loaded from preferences when the
     * service is first built, and replaced by the interceptor after login or refresh replies.
     */
    private static String token = "";
    private static String cid = "";
    /**
     * Holds the UTF-8 URL-encoded form of the name passed to init, so non-ASCII names can go into
     * a header.
     */
    private static String appName = "";

    /**
     * @param baseUrl 域名
     * @param ext     扩展字段
     */
    public static boolean init(String baseUrl,
                               long readTimeout,
                               long connectTimeout,
                               long writeTimeout,
                               String appType,
                               String appVersion,
                               String appCode,
                               String cid, String name,
                               String ext) {
        // A null baseUrl throws here rather than returning false; the scheme check below only
        // looks for the substring anywhere in the string.
        if (baseUrl.isEmpty()) {
            return false;
        }
        if (!(baseUrl.contains("http://") || baseUrl.contains("https://"))) {
            return false;
        }
        PlatformManager.baseUrl = baseUrl;
        PlatformManager.readTimeout = readTimeout;
        // Each timeout is clamped to 3..30 seconds, so 1 becomes 3 and 45 becomes 30; values
        // exactly 3 or 30 are kept.
        if (readTimeout <= 3) {
            PlatformManager.readTimeout = 3;
        }
        if (readTimeout >= 30) {
            PlatformManager.readTimeout = 30;
        }
        PlatformManager.connectTimeout = connectTimeout;
        if (connectTimeout <= 3) {
            PlatformManager.connectTimeout = 3;
        }
        if (connectTimeout >= 30) {
            PlatformManager.connectTimeout = 30;
        }
        PlatformManager.writeTimeout = writeTimeout;
        if (writeTimeout <= 3) {
            PlatformManager.writeTimeout = 3;
        }
        if (writeTimeout >= 30) {
            PlatformManager.writeTimeout = 30;
        }
        // A null ext keeps whatever value was stored before.
        if (ext != null) {
            PlatformManager.ext = ext;
        }

        PlatformManager.appType = appType;
        PlatformManager.appVersion = appVersion;
        PlatformManager.appCode = appCode;
        PlatformManager.cid = cid;
        String name1 = name;
        // If encoding fails, the raw name is kept as the header value.
        try {
            name1 = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        PlatformManager.appName = name1;
        return true;
    }

    /**
     * 更换baseUrl
     */
    public static boolean changeHost(String baseUrl) {
        if (baseUrl.isEmpty()) {
            return false;
        }
        if (!(baseUrl.contains("http://") || baseUrl.contains("https://"))) {
            return false;
        }
        // The new base URL is stored before the null check, so even when this returns false, the
        // first later getRequestService call builds against this host.
        PlatformManager.baseUrl = baseUrl;
        if (iRequestService == null) {
            return false;
        }
        // A fresh Retrofit and OkHttpClient are built, so callers holding the old IRequestService
        // keep using the old host.
        iRequestService = getRetrofit().create(IRequestService.class);

        return true;
    }

    /**
     * Synchronized so that concurrent first calls create only one service; baseUrl must already be
     * set by init, since Retrofit rejects an empty base URL.
     */
    public synchronized static IRequestService getRequestService() {
        if (iRequestService == null) {
            iRequestService = getRetrofit().create(IRequestService.class);
            try {
                // The stored token is read only on this first creation; later changes arrive
                // through setToken or the interceptor.
                token = PreferenceManager.getInstance().getToken();
            } catch (Exception e) {
                ZtLog.getInstance().e(TAG, e.toString());
            }
        }
        return iRequestService;
    }

    /**
     * Updates the in-memory token used by the next request and persists it through setTokenOuter;
     * it also saves a new User that carries only this token and a fixed phone number.
     */
    public static void setToken(String token) {
        PlatformManager.token = token;
        PreferenceManager.getInstance().setTokenOuter(PlatformManager.token);
        User user = new User();
        user.setToken(PlatformManager.token);
        user.setPhone("15888888888");
        PreferenceManager.getInstance().setUser(user);
    }

    /**
     * Retrofit get 默认
     *
     * @return instance
     */
    private static Retrofit getRetrofit() {
        // Each call builds a new client with its own connection pool, keeping up to 15 idle
        // connections for 5 minutes.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // 可以设置请求过滤的水平,body,basic,headers
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // CommonInterceptor is an application interceptor, so the host and header rewrites happen
        // before the network-level logger records the request.
        OkHttpClient client = builder
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(new CommonInterceptor())
                .readTimeout(readTimeout * 1000, TimeUnit.MILLISECONDS)
                .connectTimeout(connectTimeout * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout * 1000, TimeUnit.MILLISECONDS)
                .connectionPool(new ConnectionPool(15, 5, TimeUnit.MINUTES))
                .build();

        // Gson parses the response bodies and the RxJava2 adapter lets IRequestService methods
        // return RxJava types.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static class CommonInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl mHttpUrl = request.url();
            Headers headers = request.headers();

            Response mResponse;

            // The builder keeps the original method and body, and every existing header is copied
            // onto it in the loop below, including the dynamicHost and isHttp control headers.
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.method(request.method(), request.body());

            String dynamicHost = "";
            boolean isHttp = false;
            int port = -1;
            if (headers != null) {
                for (String name : headers.names()) {
                    String value = headers.get(name);
                    requestBuilder.header(name, value);

                    // A dynamicHost header redirects this request; its scheme decides isHttp, a
                    // value containing "https" giving false and plain "http" giving true.
                    if (name.equals("dynamicHost")) {
                        ZtLog.getInstance().e(TAG, "动态HOST --> " + value);
                        if (value.contains("https")) {
                            isHttp = false;
                        } else if (value.contains("http")) {
                            isHttp = true;
                        }
                        String[] strings = value.trim().split(":");
                        if (strings.length >= 3) {
                            // 有IP有端口号有协议
                            dynamicHost = strings[1].replace("/", "");
                            try {
                                port = Integer.parseInt(strings[2]);
                            } catch (NumberFormatException e) {
                                // A port that is not a number leaves port at -1, so the URL keeps
                                // its existing port.
                                ZtLog.getInstance().e(TAG, "动态HOST协议 --> 端口号异常");
                            }
                        } else if (strings.length == 2) {
                            // 有IP有协议无端口号，或有IP有端口号无协议
                            if (value.contains("https") || value.contains("http")) {
                                // 有协议无端口号
                                dynamicHost = strings[1].replace("/", "");
                            } else {
                                // 无协议有端口号
                                dynamicHost = strings[0];
                                try {
                                    port = Integer.parseInt(strings[1]);
                                } catch (NumberFormatException e) {
                                    ZtLog.getInstance().e(TAG, "动态HOST协议 --> 端口号异常");
                                }
                            }
                        } else {
                            // 只有IP
                            dynamicHost = value;
                        }
                    }
                    // An isHttp header sets the scheme directly; when it comes together with
                    // dynamicHost, whichever header the loop visits later decides.
                    if (name.equals("isHttp")) {
                        ZtLog.getInstance().e(TAG, "动态HOST协议 --> http");
                        isHttp = Boolean.parseBoolean(value);
                    }
                }
            }

            // 公共请求头
            requestBuilder.header("Token", token);
            requestBuilder.header("App-Id", appType);
            requestBuilder.header("appVersion", appVersion);
            requestBuilder.header("comeFrom", "Android");
            requestBuilder.header("factory", Build.MANUFACTURER.toUpperCase());
            requestBuilder.header("systemVersion", "ANDROID_" + Build.VERSION.RELEASE);
            requestBuilder.header("appCode", appCode);
            requestBuilder.header("cid", cid);
            requestBuilder.header("appName", appName);

            // Requests to this path have their whole URL re-encoded; characters outside
            // ALLOWED_URI_CHARS and the alphanumerics are percent-encoded.
            String getMethodGoOn = "/ddns/CGI!sendMsgCall.action";

            if (mHttpUrl.toString().contains(getMethodGoOn)) {
                ZtLog.getInstance().e(TAG, "Get方式透传");
                String url = mHttpUrl.url().toString();
                String encode = Uri.encode(url, ALLOWED_URI_CHARS);
                requestBuilder.url(encode);
            }

            // The redirected URL is built from the original URL rather than the encoded one, so on
            // a pass-through request with a dynamic host this URL replaces the encoded one.
            if (!dynamicHost.isEmpty()) {
                // 新建新的HttpUrl
                HttpUrl newFullHttpUrl;
                // Only the scheme, the host and, if parsed, the port change; the path and query of
                // the original URL are kept.
                if (isHttp) {
                    if (port != -1) {
                        newFullHttpUrl = mHttpUrl.newBuilder().scheme("http")
                                .host(dynamicHost).port(port).build();
                    } else {
                        newFullHttpUrl = mHttpUrl.newBuilder().scheme("http")
                                .host(dynamicHost).build();
                    }
                } else {
                    if (port != -1) {
                        newFullHttpUrl = mHttpUrl.newBuilder().scheme("https")
                                .host(dynamicHost).port(port).build();
                    } else {
                        newFullHttpUrl = mHttpUrl.newBuilder().scheme("https")
                                .host(dynamicHost).build();
                    }
                }
                ZtLog.getInstance().e(TAG, "newFullHttpUrl --> " + newFullHttpUrl.url().toString());
                requestBuilder.url(newFullHttpUrl);
            }

            Request newRequest = requestBuilder.build();
            // The request goes on through the chain; the checks below match substrings of the URL
            // that was actually sent and may read the body before the caller gets the response.
            mResponse = chain.proceed(newRequest);

            String LOGIN_URL = "/app/user/login";
            String LOGIN_PHONE_URL = "/app/user/phone/login";
            // A password or phone login reply with code 200 and a non-null user token becomes the
            // current token for all later requests and is persisted.
            if (mResponse.request().url().toString().contains(LOGIN_URL) ||
                    mResponse.request().url().toString().contains(LOGIN_PHONE_URL)) {
                ZtLog.getInstance().e(TAG, "平台登录");
                ZtLog.getInstance().e(TAG, "mResponse --> " + getResponseBody(mResponse.body()));
                // getResponseBody reads a buffered clone, so reading it twice here still leaves
                // the body intact for Retrofit's converter.
                LoginRes loginRes = new Gson().fromJson(getResponseBody(mResponse.body()), LoginRes.class);
                // 响应体为空时不解析
                if (loginRes != null) {
                    ZtLog.getInstance().e(TAG, "LoginResBean --> " + loginRes.toString());
                    if (loginRes.getCode() == 200 && loginRes.getData() != null &&
                            loginRes.getData().getUser() != null &&
                            loginRes.getData().getUser().getToken() != null) {
                        token = loginRes.getData().getUser().getToken();
                        try {
                            PreferenceManager.getInstance().setToken(token);
                        } catch (Exception e) {
                            ZtLog.getInstance().e(TAG, e.toString());
                        }
                    }
                }
            }

            String LOGIN_WEICHAT_URL = "/app/user/wx/login";
            if (mResponse.request().url().toString().contains(LOGIN_WEICHAT_URL)) {
                ZtLog.getInstance().e(TAG, "微信登录");
                ZtLog.getInstance().e(TAG, "mResponse --> " + getResponseBody(mResponse.body()));
                LoginWxRes loginWxRes = new Gson().fromJson(getResponseBody(mResponse.body()), LoginWxRes.class);
                if (loginWxRes != null) {
                    ZtLog.getInstance().e(TAG, "loginWxRes --> " + loginWxRes.toString());
                    // A WeChat login token is taken only when the user is registered, meaning
                    // isRegister equals 1; otherwise the previous token stays.
                    if (loginWxRes.getCode() == 200 && loginWxRes.getData() != null &&
                            loginWxRes.getData().getUser() != null &&
                            loginWxRes.getData().getUser().getIsRegister() == 1 &&
                            loginWxRes.getData().getUser().getToken() != null) {
                        token = loginWxRes.getData().getUser().getToken();
                        try {
                            PreferenceManager.getInstance().setToken(token);
                        } catch (Exception e) {
                            ZtLog.getInstance().e(TAG, e.toString());
                        }
                    }
                }
            }

            String BIND_USER_WITH_LOGIN_URL = "/app/user/register/third/bindUser";
            if (mResponse.request().url().toString().contains(BIND_USER_WITH_LOGIN_URL)) {
                ZtLog.getInstance().e(TAG, "微信绑定已注册用户");
                ZtLog.getInstance().e(TAG, "mResponse --> " + getResponseBody(mResponse.body()));
                BindUserWithLoginRes res = new Gson().fromJson(getResponseBody(mResponse.body()), BindUserWithLoginRes.class);
                if (res != null) {
                    ZtLog.getInstance().e(TAG, "bindUserWithLoginRes --> " + res.toString());
                    // Binding WeChat to an existing account logs that account in, so its token is
                    // stored in the same way.
                    if (res.getCode() == 200 && res.getData() != null &&
                            res.getData().getUser() != null &&
                            res.getData().getUser().getToken() != null) {
                        token = res.getData().getUser().getToken();
                        try {
                            PreferenceManager.getInstance().setToken(token);
                        } catch (Exception e) {
                            ZtLog.getInstance().e(TAG, e.toString());
                        }
                    }
                }
            }

            // 刷新Token
            String REFRESH_TOKEN_URL = "/app/assign/user/refreshToken";
            if (mResponse.request().url().toString().contains(REFRESH_TOKEN_URL)) {
                ZtLog.getInstance().e(TAG, "刷新Token");
                ZtLog.getInstance().e(TAG, "mResponse --> " + getResponseBody(mResponse.body()));
                RefreshTokenRes refreshTokenRes = new Gson().fromJson(getResponseBody(mResponse.body()), RefreshTokenRes.class);
                if (refreshTokenRes != null) {
                    ZtLog.getInstance().e(TAG, "refreshTokenRes --> " + refreshTokenRes.toString());
                    // A refresh reply carries the token directly on its data object, not on a
                    // nested user.
                    if (refreshTokenRes.getCode() == 200 && refreshTokenRes.getData() != null &&
                            refreshTokenRes.getData().getToken() != null) {
                        token = refreshTokenRes.getData().getToken();
                        try {
                            PreferenceManager.getInstance().setToken(token);
                        } catch (Exception e) {
                            ZtLog.getInstance().e(TAG, e.toString());
                        }
                    }
                }
            }

            // 注销账号
            String WECHAT_SELF_DELETE_URL = "/app/assign/user/selfDelete";
            if (mResponse.request().url().toString().contains(WECHAT_SELF_DELETE_URL)) {
                ZtLog.getInstance().e(TAG, "注销账号");
                ZtLog.getInstance().e(TAG, "selfDelete --> " + getResponseBody(mResponse.body()));
                SelfDeleteRes selfDeleteRes = new Gson().fromJson(getResponseBody(mResponse.body()), SelfDeleteRes.class);
                if (selfDeleteRes != null) {
                    ZtLog.getInstance().e(TAG, "selfDeleteRes --> " + selfDeleteRes.toString());
                    // A successful self-delete clears the token to an empty string, so later
                    // requests send an empty Token header.
                    if (selfDeleteRes.getCode() == 200) {
                        token = "";
                        try {
                            PreferenceManager.getInstance().setToken(token);
                        } catch (Exception e) {
                            ZtLog.getInstance().e(TAG, e.toString());
                        }
                    }
                }
            }
            // The response is returned unchanged apart from its body being fully buffered by any
            // of the checks above.
            return mResponse;
        }
    }

    /**
     * Returns the body text without consuming it, or an empty string on an empty body or a read
     * error.
     */
    private static String getResponseBody(ResponseBody body) {
        try {
            BufferedSource source = body.source();
            // Requesting Long.MAX_VALUE bytes makes the source buffer the whole body.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            // An unknown length (-1) still reads the buffer; only an explicit zero length skips
            // it.
            if (body.contentLength() != 0) {
                // Cloning the buffer leaves the original bytes in place for whoever reads the body
                // next; the text is decoded with the platform default charset, not a charset from
                // the response.
                String string = buffer.clone().readString(Charset.defaultCharset());
                return string;
            } else {
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    //ALLOWED_URI_CHARS定义不需要进行编码的字符
    private static final String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%";
}
