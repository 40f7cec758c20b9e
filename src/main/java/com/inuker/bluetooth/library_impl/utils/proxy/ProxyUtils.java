/*
 * Every overload ends in the array form of getProxy. That form builds a Proxy over the target,
 * using the target's class loader and a ProxyInvocationHandler. The overloads differ in which
 * interfaces are proxied, either the target's own or one given class, and in the catchException
 * and runOnUiThread flags. The getUIProxy variants set runOnUiThread, and getWeakUIProxy also sets
 * catchException.
 */
package com.inuker.bluetooth.library_impl.utils.proxy;

import java.lang.reflect.Proxy;

public class ProxyUtils {

    public static <T> T getProxy(Object target, Class<?>[] interfaces, ProxyInterceptor interceptor, boolean catchException, boolean runOnUiThread) {
        return (T) Proxy.newProxyInstance(target.getClass().getClassLoader(), interfaces, new ProxyInvocationHandler(target, interceptor, catchException, runOnUiThread));
    }

    public static <T> T getUIProxy(Object target) {
        // getInterfaces lists only the interfaces declared directly by the target's class, not
        // those of its superclasses.
        return getUIProxy(target, target.getClass().getInterfaces(), null);
    }

    public static <T> T getWeakUIProxy(Object target, Class<?> clazz) {
        return getProxy(target, clazz, null, true, true);
    }

    public static <T> T getUIProxy(Object target, Class<?> clazz) {
        return getUIProxy(target, new Class<?>[]{clazz}, null);
    }

    public static <T> T getProxy(Object target, Class<?> clazz, ProxyInterceptor interceptor) {
        return getProxy(target, clazz, interceptor, false, false);
    }

    public static <T> T getUIProxy(Object target, Class<?> clazz, ProxyInterceptor interceptor) {
        return getUIProxy(target, new Class<?>[]{clazz}, interceptor);
    }

    /**
     * Routed through getUIProxy, so this one runs calls with runOnUiThread set to true.
     */
    public static <T> T getProxy(Object target, ProxyInterceptor interceptor) {
        return getUIProxy(target, target.getClass().getInterfaces(), interceptor);
    }

    public static <T> T getUIProxy(Object target, Class<?>[] interfaces, ProxyInterceptor interceptor) {
        return getProxy(target, interfaces, interceptor, false, true);
    }

    public static <T> T getProxy(Object target, Class<?> clazz, ProxyInterceptor interceptor, boolean catchException, boolean runOnUiThread) {
        return getProxy(target, new Class<?>[]{clazz}, interceptor, catchException, runOnUiThread);
    }
}
