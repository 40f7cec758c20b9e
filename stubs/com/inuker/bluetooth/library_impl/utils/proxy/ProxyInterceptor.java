// Stand-in for the unserved BluetoothKit library: lets a proxy's owner take a call before the target.
package com.inuker.bluetooth.library_impl.utils.proxy;

import java.lang.reflect.Method;

public interface ProxyInterceptor {
    boolean onIntercept(Object object, Method method, Object[] args);
}
