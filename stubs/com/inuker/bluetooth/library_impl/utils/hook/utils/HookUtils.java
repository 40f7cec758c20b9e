// Stand-in for the unserved BluetoothKit library: reflective call helper.
package com.inuker.bluetooth.library_impl.utils.hook.utils;

import java.lang.reflect.Method;

public class HookUtils {
    public static Object invoke(Method method, Object target, Object... args) {
        try {
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }
}
