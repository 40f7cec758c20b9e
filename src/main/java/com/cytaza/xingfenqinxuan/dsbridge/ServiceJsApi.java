/*
 * Offers pages hosted in MainActivity a smaller set of native actions. callAsync maps a
 * functionName to a public method taking (Object, CompletionHandler) and invokes it on a fresh
 * ServiceJsApi with the data string. Actions run on the UI thread through runOnMainThread and act
 * on the foreground activity returned by the reflective getActivity. Payment supports only Alipay
 * and answers the page through the CompletionHandler, while navigation actions assume a
 * MainActivity is in front.
 */
package com.cytaza.xingfenqinxuan.dsbridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.hjq.toast.Toaster;
import com.cytaza.paylib.alipay.AlipayUtils;
import com.cytaza.xingfenqinxuan.activity.OrderActivity;
import com.cytaza.xingfenqinxuan.activity.MainActivity;
import com.cytaza.xingfenqinxuan.util.LoginHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ServiceJsApi {
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs r inline on the main thread and otherwise posts it to mainHandler, since bridge calls
     * arrive off the UI thread.
     */
    private void runOnMainThread(Runnable r) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    public void jumpToOrderList(Object o, CompletionHandler handler) {
        runOnMainThread(() -> {
            Intent intent = new Intent(getActivity(), OrderActivity.class);
            getActivity().startActivity(intent);
        });
    }

    /**
     * Casts to MainActivity, unlike the WebViewActivity cast in JsApi; the cast throws when
     * another activity is in front.
     */
    public void goBack(Object o, CompletionHandler handler) {
        runOnMainThread(() -> ((MainActivity) getActivity()).goBack());
    }

    public void webViewLogin(Object o, CompletionHandler handler) {
        runOnMainThread(() -> LoginHelper.INSTANCE.login(getActivity()));
    }

    /**
     * Finishes MainActivity and posts REFRESH_HOME as a sticky event, so subscribers registered
     * later still receive it.
     */
    public void webViewClose(Object o, CompletionHandler handler) {
        runOnMainThread(() -> {
            ((MainActivity) getActivity()).finish();
            Intent intent = new Intent();
            intent.setAction("REFRESH_HOME");
            EventBus.getDefault().postSticky(intent);
        });
    }

    /**
     * Checks the parsed scheme case-insensitively rather than a text prefix: a url with HTTPS in
     * capitals passes, while ftp or a scheme-less string shows the toast. Bad JSON logs and
     * returns before any activity is touched.
     */
    public void jumpUrl(Object o, CompletionHandler handler) {
        Timber.e("pay: " + o);
        runOnMainThread(() -> {
            Uri uri;
            try {
                uri = Uri.parse(new JSONObject(o.toString()).getString("url"));
            } catch (JSONException e) {
                Timber.e(e, "jumpUrl: invalid args");
                return;
            }
            String scheme = uri.getScheme();
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                Toaster.show("无效链接，请稍后重试或联系客服");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getActivity().startActivity(intent);
        });
    }

    /**
     * type and orderNumber are parsed before posting, so missing keys throw to the caller. The ali
     * key is read later inside the runnable, where its absence is only logged. The Alipay result
     * completes handler with {succeed: code == 0, orderNumber}, and any other type never completes
     * it.
     */
    public void pay(Object o, CompletionHandler handler) throws JSONException {
        Timber.e("pay: %s", o);
        String type = new JSONObject(o.toString()).getString("type");
        String orderNumber = new JSONObject(o.toString()).getString("orderNumber");
        runOnMainThread(() -> {
            // only Alipay ("2") is handled here
            if ("2".equals(type)) {
                try {
                    AlipayUtils.getInstance().aliPayV2(getActivity(), new JSONObject(o.toString()).getString("ali"), (errMsg, code) -> {
                        Timber.e("code = %s", code);
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("succeed", code == 0);
                            jsonObject.put("orderNumber", orderNumber);
                            handler.complete(jsonObject);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    });
                } catch (JSONException e) {
                    Timber.e(e, "pay: invalid args");
                }

            }
        });

    }

    @JavascriptInterface
    public Object callSync(Object args) throws JSONException {
        Timber.e("callSync: " + args);
        return args;
    }

    @JavascriptInterface
    public void callAsync(Object args, CompletionHandler handler) throws JSONException {
        String functionName = new JSONObject(args.toString()).getString("functionName");
        ServiceJsApi jsApi = new ServiceJsApi();
        try {
            Method onFinish = jsApi.getClass().getMethod(functionName, Object.class, CompletionHandler.class);
            if (onFinish.getParameterCount() == 0) {
                onFinish.invoke(jsApi);
            } else {
                onFinish.invoke(jsApi, new JSONObject(args.toString()).getString("data"), handler);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the first activity record whose paused flag is false, found through the same
     * reflective lookup as JsApi, or null when none is found or reflection fails.
     */
    public static Activity getActivity() {
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);
            for (Object recordObj : activities.values()) {
                Class recordClass = recordObj.getClass();
                Field pauseField = recordClass.getDeclaredField("paused");
                pauseField.setAccessible(true);
                if (!pauseField.getBoolean(recordObj)) {
                    Field activityField = recordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(recordObj);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    @JavascriptInterface
    public String testSyn(Object msg) {
        return msg + "［syn call］";
    }

    @JavascriptInterface
    public void testAsyn(Object msg, CompletionHandler<String> handler) {
        handler.complete(msg + " [ asyn call]");
    }

    @JavascriptInterface
    public void testNoArgAsyn(Object msg, CompletionHandler<String> handler) {
        handler.complete("testNoArgAsyn   called [ asyn call]");
    }

    public String testNever(Object msg) throws JSONException {
        return ((JSONObject) msg).getString("msg") + "[ never call]";
    }

    @JavascriptInterface
    public void callProgress(Object args, final CompletionHandler<Integer> handler) {
        new CountDownTimer(11000, 1000) {
            int index = 10;

            @Override
            public void onTick(long millisUntilFinished) {
                handler.setProgressData(index--);
            }

            @Override
            public void onFinish() {
                handler.complete(0);
            }
        }.start();
    }

    @JavascriptInterface
    public String testNoArgSyn(Object msg) throws JSONException {
        return "testNoArgSyn called [ syn call]";
    }

}
