// Stand-in for the unserved BluetoothKit library: reflection access to android.os.ServiceManager.
package com.inuker.bluetooth.library_impl.utils.hook.compat;

import android.os.IBinder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class ServiceManagerCompat {
    public static Method getService() {
        try {
            return Class.forName("android.os.ServiceManager").getDeclaredMethod("getService", String.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static Map<String, IBinder> getCacheValue() {
        try {
            Field f = Class.forName("android.os.ServiceManager").getDeclaredField("sCache");
            f.setAccessible(true);
            return (Map<String, IBinder>) f.get(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
