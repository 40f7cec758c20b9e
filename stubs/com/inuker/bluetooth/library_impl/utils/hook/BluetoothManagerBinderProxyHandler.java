// Stand-in for the unserved BluetoothKit library: forwards the hooked Bluetooth manager binder's calls to the real binder.
package com.inuker.bluetooth.library_impl.utils.hook;

import android.os.IBinder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class BluetoothManagerBinderProxyHandler implements InvocationHandler {
    private final IBinder binder;

    public BluetoothManagerBinderProxyHandler(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return method.invoke(binder, args);
    }
}
