/*
 * hook fetches the real binder by reflectively invoking getService, then wraps it in a Proxy that
 * implements IBinder and is driven by BluetoothManagerBinderProxyHandler. It stores that proxy
 * under the same service name.
 */
package com.inuker.bluetooth.library_impl.utils.hook;

import android.os.IBinder;

import com.inuker.bluetooth.library_impl.utils.hook.compat.ServiceManagerCompat;
import com.inuker.bluetooth.library_impl.utils.hook.utils.HookUtils;

import java.lang.reflect.Proxy;

/**
 * hook蓝牙BluetoothManager的Binder，替换ServiceManager缓存中的对象
 */
public class BluetoothHooker {

    private static final String BLUETOOTH_MANAGER = "bluetooth_manager";

    public static void hook() {
        // If the lookup returns null, the next statement throws NullPointerException.
        IBinder bluetoothManagerBinder = (IBinder) HookUtils.invoke(ServiceManagerCompat.getService(), null, BLUETOOTH_MANAGER);
        // The proxy uses the real binder's class loader and exposes only IBinder.
        IBinder bluetoothManagerBinderProxy = (IBinder) Proxy.newProxyInstance(
                bluetoothManagerBinder.getClass().getClassLoader(),
                new Class[] { IBinder.class}, new BluetoothManagerBinderProxyHandler(bluetoothManagerBinder)
        );
        ServiceManagerCompat.getCacheValue().put(BLUETOOTH_MANAGER, bluetoothManagerBinderProxy);
    }
}
