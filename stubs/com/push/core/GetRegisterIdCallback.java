// Stand-in for the push service MixPush (com.push.core): receives the platform and id a device is registered with.
package com.push.core;

public abstract class GetRegisterIdCallback {
    public abstract void callback(MixPushPlatform platform);
}
