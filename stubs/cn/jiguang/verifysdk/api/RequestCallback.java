// Stand-in for the sign-in service JiGuang JVerification (cn.jiguang.verifysdk.api): receives a request's outcome.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
