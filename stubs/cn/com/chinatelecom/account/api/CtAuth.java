// Stand-in for the China Telecom carrier sign-in service (cn.com.chinatelecom.account.api): only its main-thread Handler is used.
package cn.com.chinatelecom.account.api;

import android.os.Handler;
import android.os.Looper;

public class CtAuth {
    public static Handler mHandler = new Handler(Looper.getMainLooper());
}
