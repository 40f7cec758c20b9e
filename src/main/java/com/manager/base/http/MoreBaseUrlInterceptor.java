/*
 * Sends a request whose "urlname" header names a known server to that server instead. The header
 * is removed and its value picks one of four fixed bases. The chosen base is also stored in the
 * static Define.REQUEST_URL, so other code can see which server was used last. Unless a NoToken
 * header is present, the rerouted request also gets uuid, appKey and X-Requested-With headers,
 * filled from the constructor's values. Requests without "urlname" go on unchanged.
 */
package com.manager.base.http;

import com.manager.db.Define;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description   : 动态切换服务器地址
 */
public class MoreBaseUrlInterceptor implements Interceptor {

    private String uuid;
    private String appKey;

    public MoreBaseUrlInterceptor(String uuid,String appKey){
        this.uuid = uuid;
        this.appKey = appKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldHttpUrl = request.url();

        Request.Builder builder = request.newBuilder();

        // Only the first urlname value decides the target, and the header is stripped so it never
        // reaches the server.
        List<String> headerValues = request.headers("urlname");
        if (headerValues .size() > 0) {
            //如果包含指定头信息，移除指定头信息
            builder.removeHeader("urlname");

            //取出头部信息中标识的域名
            String urlname = headerValues.get(0);
            // Only the scheme, host and port of the chosen base are copied below, so the original
            // path and query are kept and any path in the base URL is not used.
            HttpUrl newBaseUrl = null;
            if ("rsserver".equals(urlname)) {
                Define.REQUEST_URL = Define.RS_BASE_URL;
                newBaseUrl = HttpUrl.parse(Define.RS_BASE_URL);
            } else if ("fdbsserver".equals(urlname)) {
                newBaseUrl = HttpUrl.parse("https://fdbs.api.example/");
                Define.REQUEST_URL = "https://fdbs.api.example/";
            } else if ("jlinkserver".equals(urlname)) {
                Define.REQUEST_URL = "https://jvss.api.example/";
                newBaseUrl = HttpUrl.parse("https://jvss.api.example/");
            } else if ("jlinktestserver".equals(urlname)) {//测试环境
                Define.REQUEST_URL = "https://jvss-core-pre.api.example/";
                newBaseUrl = HttpUrl.parse("https://jvss-core-pre.api.example/");
            }

            // 重建新的HttpUrl，修改需要修改的url部分
            HttpUrl newFullUrl = oldHttpUrl.newBuilder().scheme(newBaseUrl.scheme()).host(newBaseUrl.host()).port(newBaseUrl.port()).build();
            // NoToken only has to be present: any value, even an empty one, skips the extra
            // headers, and NoToken itself stays on the request.
            String noToken = request.header("NoToken");
            if (noToken == null){
                builder.addHeader("uuid", uuid).addHeader("appKey", appKey).
                        addHeader("X-Requested-With", "XMLHttpRequest");
            }

            return chain.proceed(builder.url(newFullUrl).build());
        }

        return chain.proceed(request);
    }

}
