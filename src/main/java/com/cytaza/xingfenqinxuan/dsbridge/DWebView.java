/*
 * Registers one JavaScript object, _dsbridge, and routes each call from the page to a Java object
 * registered by namespace, found by reflection. call answers synchronously with a JSON string.
 * Asynchronous methods get a Completion that later posts script to the page on the main thread.
 * Objects must be registered with addJavascriptObject before the page calls them.
 */
package com.cytaza.xingfenqinxuan.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * X5 WebView speaking the DSBridge protocol: the page calls window._dsbridge.call("ns.method",
 * '{"data":arg,"_dscbstub":"cb"}'); the method of the object added under "ns" (annotated with
 * JavascriptInterface) gets (arg) and returns {"code":0,"data":ret}, or gets (arg, handler) and
 * answers later through window[cb](data), the callback being dropped on complete.
 */
public class DWebView extends WebView {

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            return DWebView.this.call(methodName, argStr);
        }
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            // A null namespace is stored under the empty key, which is where names without a dot
            // are looked up. A second object under the same namespace replaces the first.
            javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
        }
    }

    private String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            // code stays -1 on every failure path: unknown namespace, missing or unannotated
            // method, bad JSON, or an exception thrown by the method.
            ret.put("code", -1);
            int dot = methodName.lastIndexOf('.');
            // The last dot splits namespace from method: "a.b.c" gives namespace "a.b" and method
            // "c", and "foo" gives "" and "foo".
            Object jsb = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = methodName.substring(dot + 1);
            if (jsb == null) {
                return ret.toString();
            }
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            Object arg = args.isNull("data") ? JSONObject.NULL : args.get("data");
            String callback = args.optString("_dscbstub", null);
            Method method;
            boolean async = true;
            try {
                // The form taking a CompletionHandler is tried first, so a class that has both
                // forms is always called asynchronously. getMethod sees public methods only.
                method = jsb.getClass().getMethod(name, Object.class, CompletionHandler.class);
            } catch (NoSuchMethodException e) {
                method = jsb.getClass().getMethod(name, Object.class);
                async = false;
            }
            if (method.getAnnotation(JavascriptInterface.class) == null) {
                return ret.toString();
            }
            if (async) {
                // The result is code 0 with no data; the answer reaches the page only through the
                // Completion.
                method.invoke(jsb, arg, new Completion(callback));
                ret.put("code", 0);
            } else {
                Object value = method.invoke(jsb, arg);
                ret.put("code", 0);
                ret.put("data", value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    private class Completion implements CompletionHandler<Object> {
        private final String callback;

        Completion(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete() {
            answer(null, true);
        }

        @Override
        public void complete(Object retValue) {
            answer(retValue, true);
        }

        @Override
        public void setProgressData(Object value) {
            answer(value, false);
        }

        private void answer(Object value, boolean complete) {
            if (callback == null) {
                return;
            }
            String data;
            try {
                // Wrapping the value as {"data":value} and reading .data in the script embeds
                // strings, numbers and objects as proper JavaScript literals.
                data = new JSONObject().put("data", value == null ? JSONObject.NULL : value).toString();
            } catch (Exception e) {
                data = "{}";
            }
            // On completion the script deletes window[callback], so later answers are ignored by
            // the existence check; progress data keeps the callback.
            String script = "try{window." + callback + "&&window." + callback + "(" + data + ".data);"
                    + (complete ? "delete window." + callback + ";" : "") + "}catch(e){}";
            // loadUrl is posted to the main looper, so answers may be given from any thread.
            mainHandler.post(() -> loadUrl("javascript:" + script));
        }
    }
}
