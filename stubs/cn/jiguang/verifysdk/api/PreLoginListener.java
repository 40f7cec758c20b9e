// Stand-in for the sign-in service JiGuang JVerification (cn.jiguang.verifysdk.api): receives a pre-login's outcome.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    void onResult(int state, String message, JSONObject msgObject);
}
