// Stand-in for the sign-in service JiGuang JVerification (cn.jiguang.verifysdk.api): events of the auth page, which never opens here.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
