// Stand-in for the sign-in service JiGuang JVerification (cn.jiguang.verifysdk.api): one-click login is not available here, so the app falls back to SMS login.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    /** The failure codes the service reports: pre-login failed, login failed. */
    private static final int PRE_LOGIN_FAILED = 7001;
    private static final int LOGIN_FAILED = 6001;
    private static final String NOT_AVAILABLE = "one-click login is not available on this machine";
    private static boolean initialised;

    // Debug output and location use have nothing to switch here.
    public static void setDebugMode(boolean debug) {
    }

    public static void setLocationEanable(Context context, boolean enable) {
    }

    public static void init(Context context) {
        // Always succeeds at once, while JVerification's init can fail.
        initialised = true;
    }

    public static boolean isInitSuccess() {
        return initialised;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(PRE_LOGIN_FAILED, NOT_AVAILABLE, null);
    }

    public static boolean checkVerifyEnable(Context context) {
        // A fixed false, while the service checks the current network.
        return false;
    }

    /** There is no carrier to ask for the number: the login fails at once, and no auth page opens. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener pageListener) {
        listener.onResult(LOGIN_FAILED, NOT_AVAILABLE, "", null);
    }

    /** The auth page is never shown, so the UI configuration is not used. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        callback.onResult(0, "no auth page is open");
    }
}
