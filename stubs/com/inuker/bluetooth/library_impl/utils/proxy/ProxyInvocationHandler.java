// Stand-in for the unserved BluetoothKit library: calls the target (on the main thread if asked), after the interceptor.
package com.inuker.bluetooth.library_impl.utils.proxy;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ProxyInvocationHandler implements InvocationHandler {
    private final Object target;
    private final ProxyInterceptor interceptor;
    private final boolean catchException;
    private final boolean runOnUiThread;

    public ProxyInvocationHandler(Object target, ProxyInterceptor interceptor, boolean catchException, boolean runOnUiThread) {
        this.target = target;
        this.interceptor = interceptor;
        this.catchException = catchException;
        this.runOnUiThread = runOnUiThread;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (interceptor != null && interceptor.onIntercept(target, method, args)) return null;
        if (runOnUiThread && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> call(method, args));
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (Exception e) {
            if (catchException) return null;
            throw e;
        }
    }

    private void call(Method method, Object[] args) {
        try {
            method.invoke(target, args);
        } catch (Exception e) {
            if (!catchException) throw new IllegalStateException(e);
        }
    }
}
