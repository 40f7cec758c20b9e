// Stand-in for the XM camera SDK's base library: the result callback of its HTTP calls.
package com.xm.base;

public class OkHttpManager {
    public interface OnOkHttpListener<T> {
        void onSuccess(T result);

        void onFailed(int errorId, String msg);
    }
}
