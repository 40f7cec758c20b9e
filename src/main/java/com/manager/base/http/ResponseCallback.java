/*
 * Turns Retrofit's raw-body callback into the simpler ICallback. onResponse logs the request and
 * the response, reads the body as JSON with code, msg and data fields, then routes it to
 * onSuccess, onBusinessError or onFailure. Transport errors go straight to onFailure. The body is
 * consumed once through string(), so nothing else may read it after this callback. parseParams
 * rebuilds a request body as text for the log and is public for other callers.
 */
package com.manager.base.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.lib.sdk.bean.StringUtils;
import com.utils.LogUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * Description : http - 响应回调处理封装
 */
public class ResponseCallback implements Callback<ResponseBody> {


    private final ICallback callback;

    public ResponseCallback(ICallback callback) {
        this.callback = callback;
    }

    /**
     * 【打印入参】
     */
    private void logRequest(final Request request) {
        String body = parseParams(request.body());
        String url = request.url().toString();
        // Headers and body are appended only when the body text is not empty, so a request without
        // a body logs just its URL.
        if (!StringUtils.isStringNULL(body)) {
            url += "\nHeaders-------->" + headersToString(request.headers());
            url += "\nBody----->" + body;
        }
        LogUtils.debugInfo("[APP_JVSS]->", "Http-requestLog:" + url);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        callback.onFailure(t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Logs the request attached to the raw OkHttp response, not the Retrofit call object.
        logRequest(response.raw().request());
        okhttp3.ResponseBody responseBody = response.body();
        try {
            if (null != responseBody) {
                LogUtils.debugInfo("[APP_JVSS]->", "\nHeaders-------->:" + headersToString(response.headers()));
                // The whole body is URL-decoded before parsing. A literal '+' therefore becomes a
                // space, and a malformed '%' sequence throws IllegalArgumentException, which is
                // caught below.
                String responseLog = URLDecoder.decode(responseBody.string(), "UTF-8");
                LogUtils.debugInfo("[APP_JVSS]->", "Http-responseLog:" + responseLog);
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                // Gson returns null for an empty body, and the next check treats that as a
                // failure.
                BaseResp resp = gson.fromJson(responseLog, BaseResp.class);
                if (null == resp) {
                    callback.onFailure(new Throwable("response is empty"));
                    return;
                }
                // Codes 0, 200 and 2000 all count as success; any other code, for example 401,
                // goes to onBusinessError with the server's msg.
                switch (resp.code) {
                    case 0:
                    case 200:
                    case 2000:
                        // Only data is re-serialized, so the caller gets the payload without the
                        // code and msg wrapper; a missing data field gives the string "null".
                        callback.onSuccess(gson.toJson(resp.data));
                        break;
                    default:
                        callback.onBusinessError(resp.getCode(), resp.getMsg());
                        break;
                }
            } else {
                callback.onFailure(new Throwable("responseBody is null"));
            }
        } catch (IOException | JsonParseException | IllegalArgumentException e) {
            e.printStackTrace();
            callback.onFailure(e);
        }
    }

    /**
     * 【从okhttp的RequestBody的内容转成字符串】
     */
    public static String parseParams(RequestBody body) {
        try {
            // A missing body gives an empty string, which logRequest treats as nothing to print.
            if (body == null) {
                return "";
            }
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                // A charset declared in the content type overrides the UTF-8 default.
                charset = contentType.charset(charset);
            }
            String bodyString = buffer.readString(charset);
            if (contentType == null) {
                return bodyString;
            } else {
                // JSON bodies are returned as they are. Form and other bodies are URL-decoded so
                // that the log is readable; for example a=1%262 logs as a=1&2.
                if ("json".equals(contentType.subtype())) {
                    return bodyString;
                } else {
                    return URLDecoder.decode(bodyString, charsetName(charset));
                }
            }
        } catch (IOException e) {
            // A write failure returns a small JSON error string instead of throwing, so logging
            // never aborts the response handling.
            return "{\"error\": \"" + e.getMessage() + "\"}";
        }
    }

    /**
     * Builds one line per header name with a single value for each name, taken from headers.get.
     */
    private String headersToString(Headers headers) {
        String header = "";
        for (String name : headers.names()) {
            header += "\n" + name + ":" + headers.get(name);
        }
        return header;
    }

    /**
     * If the charset's string contains '[', returns the text between it and the last character, so
     * "x[UTF-8]" gives UTF-8; otherwise returns the string unchanged.
     */
    private static String charsetName(Charset charset) {
        String source = charset.toString();
        int startIndex = source.indexOf("[");
        if (startIndex == -1) {
            return source;
        }
        return source.substring(startIndex + 1, source.length() - 1);
    }

    /**
     * Only onSuccess must be implemented; business errors and failures are ignored unless the
     * implementer overrides them.
     */
    public interface ICallback {

        default void onBusinessError(int code, String message) {

        }

        /**
         * 请求成功回调
         *
         * @param bodyStr body
         */
        void onSuccess(String bodyStr);

        /**
         * 请求失败回调
         *
         * @param e exception
         */
        default void onFailure(Throwable e) {
        }
    }
}
