// Stand-in for the sign-in service JiGuang JVerification (cn.jiguang.verifysdk.api): receives a login's outcome.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
