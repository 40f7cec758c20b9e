/*
 * Exposes native actions to JavaScript running in the app's web pages. A page calls callAsync with
 * a functionName and data, and callAsync looks up a public method of that name taking (Object,
 * CompletionHandler) and invokes it on a fresh JsApi. Each action parses its JSON argument and
 * hops to the main thread through runOnMainThread. It then resolves the foreground activity with
 * getActivity and starts an activity, sends a WeChat or Alipay request, or posts a sticky EventBus
 * Intent. Results reach the page only through the CompletionHandler: pay, callProgress and the
 * test methods complete it, while enterForgroundCallback hands it to
 * WebViewActivity.rechargeCallback.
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
import com.cytaza.xingfenqinxuan.activity.OrderActivity;
import com.cytaza.xingfenqinxuan.activity.VideoActivity;
import com.cytaza.xingfenqinxuan.activity.WebRealNameActivity;
import com.cytaza.xingfenqinxuan.activity.WebViewActivity;
import com.cytaza.xingfenqinxuan.camera.CameraInfoHelper;
import com.cytaza.xingfenqinxuan.camera.activity.AlarmActivity;
import com.cytaza.xingfenqinxuan.camera.activity.CameraMonitorActivity;
import com.cytaza.xingfenqinxuan.model.DeviceModel;
import com.cytaza.xingfenqinxuan.util.LoginHelper;
import com.cytaza.xingfenqinxuan.util.WXFeFuKt;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wang.avi.LoadingDialog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class JsApi {
    /**
     * Bound to the main looper, so posted runnables execute on the UI thread whichever thread
     * created this JsApi.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs r inline when already on the main thread and otherwise posts it, so dialogs, toasts and
     * activity work always happen on the UI thread. JavaScript interface calls arrive on a WebView
     * background thread, where view work is not allowed. Posting means the caller returns before r
     * runs, so exceptions inside r never reach callAsync.
     */
    private void runOnMainThread(Runnable r) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    /**
     * Applies the argument's color string via WebViewActivity.setNavColor. It does nothing when
     * another type of activity is in front, and only logs when color is missing.
     */
    public void setStatusBackgroundColor(Object o, CompletionHandler handler) {
        runOnMainThread(() -> {
            if (getActivity() instanceof WebViewActivity) {
                WebViewActivity activity = (WebViewActivity) getActivity();
                try {
                    activity.setNavColor(new JSONObject(o.toString()).getString("color"));
                } catch (JSONException e) {
                    Timber.e(e, "setStatusBackgroundColor: invalid args");
                }
            }

        });
    }

    /**
     * Opens AlarmActivity for one camera's messages. All four keys (deviceNo, cameraNo, date,
     * messageType) must be present, because each getString throws and the catch then logs and
     * skips the launch.
     */
    public void toCameraMessage(Object o, CompletionHandler handler) {
        runOnMainThread(() -> {
            String deviceNo;
            try {
                deviceNo = new JSONObject(o.toString()).getString("deviceNo");
                String cameraNo = new JSONObject(o.toString()).getString("cameraNo");
                String date = new JSONObject(o.toString()).getString("date");
                String messageType = new JSONObject(o.toString()).getString("messageType");
                Intent intent = new Intent(getActivity(), AlarmActivity.class);
                // The camera number travels under the extra name devId, not cameraNo.
                intent.putExtra("devId", cameraNo);
                intent.putExtra("deviceNo", deviceNo);
                intent.putExtra("date", date);
                intent.putExtra("messageType", messageType);
                getActivity().startActivity(intent);
            } catch (JSONException e) {
                Timber.e(e, "toCameraMessage: invalid args");
            }
        });
    }


    public void toCameraPreview(Object o, CompletionHandler handler) {
        runOnMainThread(() -> {
            Timber.e("toCameraPreview "+o);
            String deviceNo;
            try {
                deviceNo = new JSONObject(o.toString()).getString("deviceNo");
                // The dialog is non-cancelable and stays up until cameraPrepare reports back; both
                // listener paths dismiss it.
                LoadingDialog dialog = LoadingDialog.show(getActivity(), "请稍后...", false);
                // getActivity is resolved again inside each callback, so the next screen starts
                // from whatever activity is in front when preparation finishes, not necessarily
                // the one that showed the dialog.
                CameraInfoHelper.INSTANCE.cameraPrepare(new CameraInfoHelper.OnPrepareListener() {
                    @Override
                    public void onSuccess(DeviceModel deviceModel) {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), CameraMonitorActivity.class);
                        intent.putExtra("devInfo", deviceModel);
                        intent.putExtra("deviceNo", deviceNo);
                        getActivity().startActivity(intent);
                    }

                    @Override
                    public void onFail(Integer code) {
                        Timber.e("toCameraPreview 失败");
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        getActivity().startActivity(intent);
                    }
                }, null, deviceNo);
            } catch (JSONException e) {
                Timber.e(e, "toCameraPreview: invalid args");
            }
        });
    }

    /**
     * Chooses the target screen from the optional type key. A type of "1" opens WebViewActivity
     * with any url. Anything else opens WebRealNameActivity, but only for urls starting with http;
     * otherwise a toast is shown.
     */
    public void openWebView(Object o, CompletionHandler handler) {
        runOnMainThread(() -> {
            Timber.e("openWebView: %s", o);
            String url;
            try {
                url = new JSONObject(o.toString()).getString("url");
                // The substring test on the raw text only decides whether type is read; if the
                // text contains type but no such key exists, getString throws and the call just
                // logs. Example: {"url":"x","type":"1"} opens WebViewActivity, while {"url":"x"}
                // falls to the real-name branch and, lacking the http prefix, shows the toast.
                if(o.toString().contains("type") && "1".equals(new JSONObject(o.toString()).getString("type"))){
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", url);
                    getActivity().startActivity(intent);
                }else{
                    if (!url.startsWith("http")){
                        Toaster.show("实名链接获取失败，请稍后重试或联系客服");
                    }else{
                        Intent intent = new Intent(getActivity(), WebRealNameActivity.class);
                        intent.putExtra("url", url);
                        getActivity().startActivity(intent);
                    }

                }

            } catch (JSONException e) {
                Timber.e(e, "openWebView: invalid args");
            }
        });
    }

    public void toManualService(Object o, CompletionHandler handler) {
        Timber.e("toManualService");
        runOnMainThread(() -> {
            // Delegates entirely to WXFeFuKt.jumpWeChat with the foreground activity.
            WXFeFuKt.jumpWeChat(getActivity());
        });
    }

    public void watchVideo(Object o, CompletionHandler handler) {
        runOnMainThread(() -> {
            try {
                Intent intent = new Intent(getActivity(), VideoActivity.class);
                // The page's url key is passed to VideoActivity under the extra name path.
                intent.putExtra("path", new JSONObject(o.toString()).getString("url"));
                getActivity().startActivity(intent);
            } catch (JSONException e) {
                Timber.e(e, "watchVideo: invalid args");
            }
        });
    }

    public void jumpToOrderList(Object o, CompletionHandler handler) {
        runOnMainThread(() -> {
            Intent intent = new Intent(getActivity(), OrderActivity.class);
            getActivity().startActivity(intent);
        });
    }

    /**
     * Assumes the foreground activity is a WebViewActivity; the cast throws otherwise.
     */
    public void goBack(Object o, CompletionHandler handler) {
        runOnMainThread(() -> ((WebViewActivity) getActivity()).goBack());
    }

    public void webViewLogin(Object o, CompletionHandler handler) {
        runOnMainThread(() -> LoginHelper.INSTANCE.login(getActivity()));
    }

    /**
     * Finishes the WebViewActivity and posts a REFRESH_HOME Intent as a sticky event, so
     * subscribers that register after this call still receive it.
     */
    public void webViewClose(Object o, CompletionHandler handler) {
        runOnMainThread(() -> {
            ((WebViewActivity) getActivity()).finish();
            Intent intent = new Intent();
            intent.setAction("REFRESH_HOME");
            EventBus.getDefault().postSticky(intent);
        });
    }

    /**
     * Hands an http-prefixed url to the system with ACTION_VIEW. The prefix test is
     * case-sensitive, so a url starting with HTTP in capitals is rejected with a toast.
     */
    public void jumpUrl(Object o, CompletionHandler handler) {
        runOnMainThread(() -> {
            Uri uri;
            Timber.e("jumpUrl: %s", o);
            try {
                String url = new JSONObject(o.toString()).getString("url");

                if(!url.startsWith("http")){
                    Toaster.show("无效链接，请稍后重试或联系客服");
                }else {
                    uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getActivity().startActivity(intent);
                }
            } catch (JSONException e) {
                Timber.e(e, "jumpUrl: invalid args");
            }

        });
    }

    /**
     * Starts a WeChat payment (type "1") or an Alipay payment (type "2") and answers the page
     * through handler with {succeed, orderNumber}. Any other type does nothing and leaves handler
     * uncompleted. All parsing happens inside the posted runnable, so bad arguments are logged
     * rather than thrown to the caller.
     */
    public void pay(Object o, CompletionHandler handler) throws JSONException {
        Timber.e("pay: %s", o);

        runOnMainThread(() -> {
            try {
                String type = new JSONObject(o.toString()).getString("type");
                String orderNumber = new JSONObject(o.toString()).getString("orderNumber");
                if ("1".equals(type)) {
                    // weixin holds a nested JSON string, which Gson maps onto WxPayEntity before
                    // WxPayUtils builds the PayReq from it.
                    String weixin = new JSONObject(o.toString()).getString("weixin");
                    Timber.e("weixin = " + weixin);
                    WxPayEntity entity = new Gson().fromJson(weixin, WxPayEntity.class);
                    Timber.e("weixin appid = " + entity.appid);
                    // The lambda, not this call, completes handler. Example: errCode 0 for order
                    // A1 yields {"succeed":true,"orderNumber":"A1"}, and any other code yields
                    // succeed false.
                    PayReq payReq = WxPayUtils.getInstance().getPayReq(entity, (errMsg, errCode) -> {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("succeed", errCode == 0);
                            jsonObject.put("orderNumber", orderNumber);
                            handler.complete(jsonObject);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    });
                    IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
                    api.sendReq(payReq);
                } else if ("2".equals(type)) {
                    // The ali string is passed unparsed as the Alipay order payload; the result
                    // maps to succeed the same way, true only for code 0.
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
                }
            } catch (JSONException e) {
                Timber.e(e, "pay: invalid args");
            }
        });

    }

    /**
     * Parses orderNumber on the calling thread, so a malformed argument throws to the caller
     * before anything is posted. The handler and {orderNumber} are then passed to
     * WebViewActivity.rechargeCallback, which is left to answer the page.
     */
    public void enterForgroundCallback(Object o, CompletionHandler handler) throws JSONException {
        Timber.e("enterForgroundCallback: %s", o);
        String orderNumber = new JSONObject(o.toString()).getString("orderNumber");
        runOnMainThread(() -> {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("orderNumber", orderNumber);
                ((WebViewActivity) getActivity()).rechargeCallback(handler, jsonObject);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * deviceNo is parsed before posting, so a missing key throws and the WebViewActivity is not
     * finished. Otherwise the page closes and a sticky CAMERA_RECHARGE Intent is posted.
     */
    public void rechargeSucceed(Object o, CompletionHandler handler) throws JSONException {
        Timber.e("rechargeSucceed: %s", o);
        String deviceNo = new JSONObject(o.toString()).getString("deviceNo");
        runOnMainThread(() -> {
            ((WebViewActivity) getActivity()).finish();
            Intent intent = new Intent();
            intent.setAction("CAMERA_RECHARGE");
            EventBus.getDefault().postSticky(intent);
        });
    }

    /**
     * Posts the same sticky CAMERA_RECHARGE Intent as rechargeSucceed but leaves the current
     * activity open. EventBus keeps one sticky event per class, and all these actions post plain
     * Intents, so a later REFRESH_HOME or CAMERA_RECHARGE replaces this one for late subscribers.
     */
    public void cameraRechargeSucceed(Object o, CompletionHandler handler) throws JSONException {
        Timber.e("cameraRechargeSucceed: %s", o);
        String deviceNo = new JSONObject(o.toString()).getString("deviceNo");
        runOnMainThread(() -> {
            Intent intent = new Intent();
            intent.setAction("CAMERA_RECHARGE");
            EventBus.getDefault().postSticky(intent);
        });
    }

    /**
     * Reads userName and path before posting, so missing keys throw to the caller. It then asks
     * WeChat to open that mini program in its release type.
     */
    public void jumpWXminiProgram(Object o, CompletionHandler handler) throws JSONException {
        Timber.e("jumpWXminiProgram: %s", o);
        String userName = new JSONObject(o.toString()).getString("userName");
        String path = new JSONObject(o.toString()).getString("path");
        runOnMainThread(() -> {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName ;
            req.path = path;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            wxapi.sendReq(req);
        });
    }

    /**
     * Echoes the argument back unchanged, so JavaScript receives exactly what it sent.
     */
    @JavascriptInterface
    public Object callSync(Object args) throws JSONException {
        Timber.e("callSync: %s", args);
        return args;
    }

    @JavascriptInterface
    public void callAsync(Object args, CompletionHandler handler) throws JSONException {
        String functionName = new JSONObject(args.toString()).getString("functionName");
        // A new instance per call changes nothing in behaviour, since its only state is
        // mainHandler on the same main looper.
        JsApi jsApi = new JsApi();
        try {
            Method onFinish = jsApi.getClass().getMethod(functionName, Object.class,CompletionHandler.class);
                if(onFinish.getParameterCount()==0){
                    onFinish.invoke(jsApi);
                }else{
                    onFinish.invoke(jsApi,new JSONObject(args.toString()).optString("data"),handler);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Finds the foreground activity by reading ActivityThread's private activity records through
     * reflection and returning the first one whose paused flag is false. With several unpaused
     * records, the winner depends on the map's iteration order. Returns null when every activity
     * is paused or any reflective lookup fails.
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

    /**
     * Takes a single parameter, so callAsync's lookup by (Object, CompletionHandler) cannot reach
     * it.
     */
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
