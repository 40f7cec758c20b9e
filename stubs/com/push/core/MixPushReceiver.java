// Stand-in for the push service MixPush (com.push.core): what an app does on registration and on a clicked notification.
package com.push.core;

import android.content.Context;

public abstract class MixPushReceiver {
    public abstract void onRegisterSucceed(Context context, MixPushPlatform platform);

    public abstract void onNotificationMessageClicked(Context context, MixPushMessage message);
}
