// Stand-in for the push service MixPush (com.push.core): registration hands back an id made on this machine for the run; nothing is pushed by itself.
package com.push.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class MixPushClient {
    private static final String PLATFORM = "local";
    private static final MixPushClient INSTANCE = new MixPushClient();
    private static final String REG_ID = UUID.randomUUID().toString();
    private final MixPushHandler handler = new MixPushHandler();
    private MixPushPlatform platform;

    public static MixPushClient getInstance() {
        return INSTANCE;
    }

    public MixPushHandler getHandler() {
        return handler;
    }

    public void setPushReceiver(MixPushReceiver receiver) {
        handler.pushReceiver = receiver;
    }

    /** Registers this device; the receiver hears of it on the main thread, as from a push service. */
    public void register(Context context) {
        platform = new MixPushPlatform(PLATFORM, REG_ID);
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (handler.pushReceiver != null && platform != null) handler.pushReceiver.onRegisterSucceed(app, platform);
        });
    }

    public void unRegister(Context context) {
        platform = null;
    }

    /** The platform and id this device is registered with, null before register. */
    public void getRegisterId(Context context, GetRegisterIdCallback callback) {
        callback.callback(platform);
    }

    public void openApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static class MixPushHandler {
        private final MixPushLogger logger = new MixPushLogger();
        private MixPushReceiver pushReceiver;

        public MixPushLogger getLogger() {
            return logger;
        }

        public MixPushReceiver getPushReceiver() {
            return pushReceiver;
        }
    }

    public static class MixPushLogger {
        public void log(String tag, String msg) {
            Log.i(tag, msg);
        }
    }
}
