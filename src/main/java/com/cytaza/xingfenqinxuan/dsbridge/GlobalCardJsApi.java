/*
 * Carries native actions requested by web pages. JavaScript calls callAsync with a JSON string
 * naming a method, and that method is found by reflection and given the "data" string plus a
 * CompletionHandler. Each method parses its JSON, then moves onto the main thread through
 * runOnMainThread to start activities, launch WeChat or Alipay, or post sticky EventBus intents.
 * Target activities come from getActivity, which returns whichever activity record is not paused.
 * JavaScript only gets a result when a method calls complete on the handler.
 */
package com.cytaza.xingfenqinxuan.dsbridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.cytaza.paylib.alipay.AlipayUtils;
import com.cytaza.paylib.wxpay.WxPayEntity;
import com.cytaza.paylib.wxpay.WxPayUtils;
import com.cytaza.xingfenqinxuan.activity.MainActivity;
import com.cytaza.xingfenqinxuan.activity.WebViewActivity;
import com.cytaza.xingfenqinxuan.util.LoginHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GlobalCardJsApi {

    /**
     * Bound to the main looper so that work posted from other threads runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs the action inline when already on the main thread, so it finishes before the caller
     * returns; otherwise it is queued and runs later.
     */
    private void runOnMainThread(Runnable action) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            action.run();
        }else {
            mainHandler.post(action);
        }
    }

    /**
     * Expects args such as {"color":"..."} and passes the string unchanged to
     * MainActivity.setNavColor; the cast requires MainActivity to be the foreground activity.
     */
    public void setStatusBackgroundColor(Object args, CompletionHandler handler) {
        runOnMainThread(() -> {
            Timber.e("setStatusBackgroundColor: %s", args);
            MainActivity activity = (MainActivity) GlobalCardJsApi.getActivity();
            try {
                Timber.e(args.toString());

                JSONObject jsonObject = new JSONObject(args.toString());

                activity.setNavColor(jsonObject.getString("color"));
            } catch (JSONException e) {
                Timber.e(e, "setStatusBackgroundColor: invalid args");
            }
        });

    }

    public void openWebView(Object args, CompletionHandler handler) {

        runOnMainThread(() -> {
            Timber.e("openWebView: %s", args);
            try {
                String url = new JSONObject(args.toString()).getString("url");
                if (!url.startsWith("http")) {
                    Toaster.show("无法打开，请稍后再试");
                }else {
                    Intent intent = new Intent(GlobalCardJsApi.getActivity(), WebViewActivity.class);
                    intent.putExtra("url", url);
                    GlobalCardJsApi.getActivity().startActivity(intent);
                }
            } catch (JSONException e) {
                Timber.e(e, "openWebView: invalid args");
            }
        });


    }

    /**
     * Delegates to MainActivity.goBack, so MainActivity must be the resumed activity.
     */
    public void goBack(Object args, CompletionHandler handler) {
        runOnMainThread(() -> {
            MainActivity activity = (MainActivity) GlobalCardJsApi.getActivity();
            activity.goBack();
        });

    }

    public void webViewLogin(Object args, CompletionHandler handler) {
        runOnMainThread(() -> LoginHelper.INSTANCE.login(GlobalCardJsApi.getActivity()));
    }

    /**
     * Closes the current WebViewActivity, then posts a sticky REFRESH_HOME intent; because it is
     * sticky, a subscriber that registers after this call still receives it.
     */
    public void webViewClose(Object args, CompletionHandler handler) {
        runOnMainThread(() -> {
            WebViewActivity activity = (WebViewActivity) GlobalCardJsApi.getActivity();
            activity.finish();
            Intent intent = new Intent();
            intent.setAction("REFRESH_HOME");

            EventBus.getDefault().postSticky(intent);
        });

    }

    /**
     * Unlike openWebView, this hands the URL to the system with ACTION_VIEW, so it opens outside
     * the app, for example in a browser.
     */
    public void jumpUrl(Object args, CompletionHandler handler) {
        runOnMainThread(() -> {
            Timber.e("jumpUrl: %s", args);
            try {
                String url = new JSONObject(args.toString()).getString("url");
                if (!url.startsWith("http")) {
                    Toaster.show("无效链接，请稍后重试或联系客服");
                }else {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    GlobalCardJsApi.getActivity().startActivity(intent);

                }
            } catch (JSONException e) {
                Timber.e(e, "jumpUrl: invalid args");
            }
        });

    }

    /**
     * Type "1" pays through WeChat and type "2" through Alipay; any other type does nothing, and
     * the handler is never completed.
     */
    public void pay(Object args, CompletionHandler handler) throws JSONException {
        Timber.e("pay: %s", args);
        runOnMainThread(() -> {
            try {

                String type = new JSONObject(args.toString()).getString("type");

                String orderNumber = new JSONObject(args.toString()).getString("orderNumber");

                if ("1".equals(type)) {
                    String weixin = new JSONObject(args.toString()).getString("weixin");

                    Timber.e("weixin = " + weixin);

                    // The "weixin" value is itself a JSON string, parsed by Gson into the fields
                    // WxPayUtils needs to build the PayReq.
                    WxPayEntity wexinPayEntity = new Gson().fromJson(weixin, WxPayEntity.class);

                    Timber.e("weixin appid = " + wexinPayEntity.appid);

                    // The lambda runs when the payment result arrives. Error code 0 with
                    // orderNumber "A1" completes the handler with
                    // {"succeed":true,"orderNumber":"A1"}, and any other code gives "succeed"
                    // false.
                    PayReq req = WxPayUtils.getInstance().getPayReq(wexinPayEntity, (error, errorCode) -> {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject();
                            jsonObject.put("succeed", errorCode == 0);
                            jsonObject.put("orderNumber", orderNumber);
                            handler.complete(jsonObject);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    });
                    IWXAPI api = WXAPIFactory.createWXAPI(GlobalCardJsApi.getActivity(), "YOUR_WECHAT_APP_ID");
                    api.sendReq(req);
                }else if ("2".equals(type)){
                    String ali = new JSONObject(args.toString()).getString("ali");

                    // The "ali" value is passed unchanged to Alipay, and the result is reported in
                    // the same {succeed, orderNumber} shape as the WeChat branch.
                    AlipayUtils.getInstance().aliPayV2(GlobalCardJsApi.getActivity(), ali, (errorMsg, errorCode) -> {
                        Timber.e("code = %s", errorCode);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject();
                            jsonObject.put("succeed", errorCode == 0);
                            jsonObject.put("orderNumber", orderNumber);
                            handler.complete(jsonObject);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    });
                }


            } catch (JSONException e) {
                Timber.e(e, "pay: invalid args");
            }
        });

    }



    /**
     * orderNumber is read before switching threads, so a missing key throws here on the calling
     * thread and the main-thread work never runs.
     */
    public void enterForgroundCallback(Object args, CompletionHandler handler) throws JSONException {
        Timber.e("enterForgroundCallback: %s", args);
        String orderNumber = new JSONObject(args.toString()).getString("orderNumber");
        runOnMainThread(() -> {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("orderNumber", orderNumber);
                WebViewActivity activity = (WebViewActivity) GlobalCardJsApi.getActivity();
                // The handler is passed on, so WebViewActivity.rechargeCallback decides when
                // JavaScript gets its answer.
                activity.rechargeCallback(handler, jsonObject);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });

    }



    /**
     * A missing "deviceNo" throws before anything is posted. Otherwise this closes the
     * WebViewActivity and posts a sticky CAMERA_RECHARGE intent.
     */
    public void rechargeSucceed(Object args, CompletionHandler handler) throws JSONException {
        Timber.e("rechargeSucceed: %s", args);

        String deviceNo = new JSONObject(args.toString()).getString("deviceNo");

        runOnMainThread(() -> {
            WebViewActivity activity = (WebViewActivity) GlobalCardJsApi.getActivity();
            activity.finish();

            Intent intent = new Intent();
            intent.setAction("CAMERA_RECHARGE");


            EventBus.getDefault().postSticky(intent);
        });

    }

    /**
     * Posts the same sticky CAMERA_RECHARGE intent as rechargeSucceed, but leaves the current
     * activity open.
     */
    public void cameraRechargeSucceed(Object args, CompletionHandler handler) throws JSONException {
        Timber.e("cameraRechargeSucceed: %s", args);

        String deviceNo = new JSONObject(args.toString()).getString("deviceNo");

        runOnMainThread(() -> {
            Intent intent = new Intent();
            intent.setAction("CAMERA_RECHARGE");


            EventBus.getDefault().postSticky(intent);
        });

    }

    public void jumpWXminiProgram(Object args, CompletionHandler handler) throws JSONException {
        Timber.e("jumpWXminiProgram: %s", args);

        // Both keys are read before switching threads, so a missing one throws before WeChat is
        // called.
        String userName = new JSONObject(args.toString()).getString("userName");
        String path = new JSONObject(args.toString()).getString("path");

        // A new WeChat API object is created on every call, and the mini program is opened with
        // the request's userName and path.
        runOnMainThread(() -> {
            IWXAPI api = WXAPIFactory.createWXAPI(GlobalCardJsApi.getActivity(), "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            req.path = path;               ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);

        });

    }



    @JavascriptInterface
    public Object callSync(Object args) throws JSONException {
        Timber.e("callSync: %s", args);

        return args;
    }

    @JavascriptInterface
    public void callAsync(Object args, CompletionHandler handler) throws JSONException {
        // Args look like {"functionName":"pay","data":"{...}"}, and only functionName is required.
        String functionName = new JSONObject(args.toString()).getString("functionName");

        GlobalCardJsApi js = new GlobalCardJsApi();
        try {
            // Only public methods taking (Object, CompletionHandler) are found. An unknown name
            // throws NoSuchMethodException, which is caught below, so the JavaScript callback is
            // never completed.
            Method method = js.getClass().getMethod(functionName, Object.class, CompletionHandler.class);

            if (method.getParameterCount() == 0) {
                method.invoke(js);
            }else {
                // optString returns "" when "data" is missing, so the target method receives an
                // empty string and its own JSON parse then fails.
                method.invoke(js, new JSONObject(args.toString()).optString("data"), handler);

            }

        } catch (Exception e) {
            // Exceptions from the target method, wrapped in InvocationTargetException, end up here
            // too, so a bad payload is only logged.
            e.printStackTrace();
        }

    }



    /**
     * Reads the hidden mActivities map of the current ActivityThread through reflection and
     * returns the activity of the first record whose paused flag is false. It returns null when
     * every activity is paused or any reflective step fails.
     */
    public static Activity getActivity() {
        try {
            Class activityThreadClz = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClz.getMethod("currentActivityThread").invoke(null);

            Field activitiesFd = activityThreadClz.getDeclaredField("mActivities");
            activitiesFd.setAccessible(true);

            Map activities = (Map) activitiesFd.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordCls = activityRecord.getClass();

                Field pausedFd = activityRecordCls.getDeclaredField("paused");
                pausedFd.setAccessible(true);

                if (!pausedFd.getBoolean(activityRecord)) {
                    Field activityFd = activityRecordCls.getDeclaredField("activity");
                    activityFd.setAccessible(true);
                    return (Activity) activityFd.get(activityRecord);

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
        // Runs for 11 seconds with a tick each second and sends 10, 9, 8 and so on as progress.
        // When it ends it completes with 0, which closes the JavaScript callback.
        new CountDownTimer(11000, 1000) {
            int i = 10;

            @Override
            public void onTick(long l) {
                handler.setProgressData(i--);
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
