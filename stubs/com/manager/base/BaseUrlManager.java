// Stand-in for the XM camera SDK: base of its cloud-API managers (app keys and a Retrofit client through OkHttp).
package com.manager.base;

import com.manager.base.http.MoreBaseUrlInterceptor;
import com.manager.base.http.SecureInterceptor;
import com.manager.db.Define;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseUrlManager extends BaseManager {
    protected String appUuid;
    protected String appKey;
    protected String appSecret;
    protected int movecard;
    protected String accessToken;
    protected Retrofit retrofit;

    protected boolean initRetrofit(boolean secure) {
        OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(new MoreBaseUrlInterceptor(appUuid, appKey));
        if (secure) client.addInterceptor(new SecureInterceptor(appSecret));
        retrofit = new Retrofit.Builder().baseUrl(Define.REQUEST_URL).client(client.build())
                .addConverterFactory(GsonConverterFactory.create()).build();
        return true;
    }

    public static String parseParams(RequestBody body) {
        if (body == null) return null;
        try (Buffer buffer = new Buffer()) {
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (Exception e) {
            return null;
        }
    }
}
