/*
 * Encrypts POST bodies and decrypts responses with AES. This applies only to requests for the RS
 * base URL or the jvss host whose path has a "v3" segment followed by more segments and a numeric
 * second-to-last segment. The key comes from AESECBUtils.keyFilter applied to that numeric segment
 * and the constructor's encryptKey, and the same key is used in both directions. Requests that
 * fail any check pass through untouched. An encryption or decryption error leaves the body as it
 * was. Because URLs are matched by prefix, hosts switched by MoreBaseUrlInterceptor are seen only
 * if that interceptor runs first.
 */
package com.manager.base.http;

import android.text.TextUtils;

import com.manager.db.Define;
import com.utils.AESECBUtils;
import com.utils.LogUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPInputStream;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.apache.commons.lang3.StringUtils;

/**
 * AES加解密拦截器
 */
public class SecureInterceptor implements Interceptor {

    private String encryptKey;

    public SecureInterceptor(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldHttpUrl = request.url();
        String url = oldHttpUrl.toString();
        List<String> urlList = oldHttpUrl.encodedPathSegments();

        // Plain prefix match on the full URL string, so the scheme, host and any base path must
        // all match exactly.
        if (!url.startsWith(Define.RS_BASE_URL) && !url.startsWith("https://jvss.api.example/")) {
            return chain.proceed(request);
        }

        // 只对post请求
        if (!"post".equals(request.method().toLowerCase().trim())){
            return chain.proceed(request);
        }

        if (urlList.isEmpty()){
            return chain.proceed(request);
        }

        // Finds the first "v3" segment, which must not be the last one; /api/v3 passes through,
        // while /api/v3/x goes on to the next checks.
        int index = -1;

        for (int i = 0; i < urlList.size(); i++) {
            String res = urlList.get(i);
            if ("v3".equals(res)) {
                index = i;
                break;
            }
        }

        if (index < 0 || urlList.size() <= index + 1) {
            return chain.proceed(request);

        }

        //如果是v3 就拿到倒数 第二个值
        String annex = "";
        // The key segment is always the second-to-last, not the one right after v3. For
        // /v3/1001/list it is 1001 and the request is encrypted; for /v3/list/1001 it is "list"
        // and the request passes through.
        if (urlList.size() > 2) {
            annex = urlList.get(urlList.size() - 2);
        }
        // StringUtils.isNumeric accepts only digits, so "-1" or "1.0" leave the request
        // unencrypted.
        if (TextUtils.isEmpty(annex) || !StringUtils.isNumeric(annex)) {
            return chain.proceed(request);
        }

        //生成秘钥
        String key = AESECBUtils.keyFilter(annex, encryptKey);

        RequestBody oldBody = request.body();
        if (oldBody != null) {
            Charset charset = StandardCharsets.UTF_8;
            // 请求类型
            MediaType oldMediaType = oldBody.contentType();
            // 请求原参数
            String oldParamsJson;
            Buffer buffer = new Buffer();
            oldBody.writeTo(buffer);
            // The plaintext is always read as UTF-8, whatever charset the body declares.
            oldParamsJson = buffer.readString(charset);
            // If encryption throws, the plaintext request is sent, but decryption of the response
            // is still attempted below.
            try {
                // 加密后的数据
                String newBodyData = AESECBUtils.encryptToHexString(oldParamsJson, key, false);
                // The hex ciphertext keeps the original content type and replaces the body through
                // post().
                RequestBody newBody = RequestBody.create(oldMediaType, newBodyData);
                Request.Builder req = request.newBuilder();
                req.post(newBody);
                request = req.build();
            } catch (Exception ignored) {

            }
        }

        // 返回拦截
        Response response = chain.proceed(request);
        // Only 2xx responses are decrypted; error responses are returned as received.
        if (response.isSuccessful()) {
            // 返回Gzip
            String encoding = response.header("Content-Encoding");
            okhttp3.ResponseBody responseBody = response.body();
            if (responseBody != null) {
                MediaType recMediaType = responseBody.contentType();

                // 返回类型
                if (url.startsWith(Define.RS_BASE_URL)
                        && recMediaType != null
                        && "json".equals(recMediaType.subtype())) {
                    // RS responses already typed as JSON are treated as plaintext and returned
                    // untouched; other matching responses are always decrypted.
                    return response;
                }

                // 返回原数据
                String oldRecJson = "";
                try {
                    // 获取Response的source
                    final BufferedSource source = responseBody.source();
                    // 请求Source
                    source.request(Long.MAX_VALUE);
                    //如果是gzip
                    if ("gzip".equals(encoding)) {
                        //对返回的值进行解压
                        Buffer clone = new Buffer();
                        // A gzip response is drained completely and decompressed by hand before
                        // decryption.
                        source.readAll(clone);
                        //读取得到
                        byte[] byteArray = clone.readByteArray();
                        ByteArrayInputStream responseInputStream = new ByteArrayInputStream(byteArray);
                        // 手动解压缩
                        GZIPInputStream gzipInputStream = new GZIPInputStream(responseInputStream);
                        InputStreamReader inputStreamReader = new InputStreamReader(gzipInputStream);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                        StringBuilder stringBuilder = new StringBuilder();
                        String line;
                        // Line breaks are dropped while joining, so the ciphertext is read as one
                        // string.
                        while ((line = bufferedReader.readLine()) != null) {
                            stringBuilder.append(line);
                        }
                        oldRecJson = stringBuilder.toString();
                    } else {
                        // Reads a clone of the fully buffered body, so the original source is not
                        // consumed.
                        Buffer buffer = source.getBuffer();
                        //获取content的字符集
                        Charset charset = StandardCharsets.UTF_8;
                        // Uses the declared charset of the response, or UTF-8 when it has none.
                        Charset charsets = recMediaType != null ? recMediaType.charset(charset) : null;

                        if (charsets == null) {
                            charsets = charset;
                        }
                        // 克隆buffer，Buffer对象是一次性的
                        oldRecJson = buffer.clone().readString(charsets);
                    }
                    LogUtils.debugInfo("APP_JVSS", "response:" + oldRecJson);
                    // Decrypts with the same key that was derived from the numeric path segment
                    // for the request.
                    String newRecJson = AESECBUtils.decryptToHexString(oldRecJson, key, false);
                    // 做一个trim处理
                    newRecJson = newRecJson.trim();
                    // The trimmed plaintext replaces the body and keeps the original media type.
                    ResponseBody newResBody = ResponseBody.create(recMediaType, newRecJson);
                    response = response.newBuilder().body(newResBody).build();
                } catch (Exception ignored) {

                }
            }
        }
        return response;
    }
}
