/*
 * Fetches the phone area-code rules through FunSDK and caches them in a lazily created singleton.
 * getSupportAreaCodeList stores the listener, then either answers at once from the cache or asks
 * the SDK. The SDK reply arrives in OnFunSDKResult as message 5206 and is parsed with Gson. clear
 * drops the listener and the cache, so the next request goes back to the SDK.
 */
package com.manager.account.countrycode;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.lib.sdk.bean.account.PhoneRuleAndRegionBean;
import com.manager.account.XMAccountManager;

public class CountryCodeManager implements IFunSDKResult, ICountryCodeManager {

    private int sdkHandleId;
    private PhoneRuleAndRegionBean ruleBean;
    private CountryCodeListener listener;
    private static CountryCodeManager instance;

    private CountryCodeManager() {
        initialize();
    }

    private void initialize() {
        // Registers this object with FunSDK; the returned id is passed with the area-code request
        // below.
        sdkHandleId = FunSDK.GetId(sdkHandleId, this);
        XMAccountManager.getInstance().init();
    }

    public static CountryCodeManager getInstance() {
        if (instance == null) {
            instance = new CountryCodeManager();
        }
        return instance;
    }

    @Override
    public void clear() {
        this.listener = null;
        this.ruleBean = null;
    }

    @Override
    public void getSupportAreaCodeList(String mac, CountryCodeListener listener) {
        this.listener = listener;
        // A cached bean skips the SDK and is delivered with code 0; the listener is saved first
        // either way.
        if (this.ruleBean == null) {
            FunSDK.SysGetPhoneSupportAreaCodeAndUrl(sdkHandleId, mac, 0);
        } else {
            if (listener != null) {
                listener.onSupportAreaCodeList(this.ruleBean, 0);
            }
        }
    }

    @Override
    public int OnFunSDKResult(Message msg, MsgContent ex) {
        // 5206: 获取手机支持区号的SDK回调消息
        if (msg.what == 5206 && listener != null) {
            // A reply is parsed and cached only when the code is non-negative and the JSON is
            // non-empty. Otherwise the listener gets null plus the raw code, and the old cache
            // stays.
            if (msg.arg1 >= 0 && !TextUtils.isEmpty(ex.str)) {
                this.ruleBean = new Gson().fromJson(ex.str, PhoneRuleAndRegionBean.class);
                listener.onSupportAreaCodeList(this.ruleBean, msg.arg1);
            } else {
                listener.onSupportAreaCodeList(null, msg.arg1);
            }
        }
        // Returns 0 for every message, including messages other than 5206.
        return 0;
    }
}
