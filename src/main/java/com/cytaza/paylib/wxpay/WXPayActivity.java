/*
 * Passes a WeChat pay result to the registered OnPayListener in the same way as WXPayEntryActivity
 * and differs from it only in package. An IWXAPI bound to WX_APP_ID parses each incoming intent
 * and calls onResp. Pay responses are passed to the WxPayUtils listener, and then the activity
 * closes.
 */
package com.cytaza.paylib.wxpay;

import static com.cytaza.paylib.utils.Constant.WX_APP_ID;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String TAG = WXPayActivity.class.getSimpleName();

    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        // Handles the intent that launched the activity; later intents arrive through onNewIntent.
        mWxApi.handleIntent(getIntent(), this);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {

            if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

                // Skipped silently when no listener is set, for example if getPayReq was never
                // called.
                if (WxPayUtils.getInstance().getOnPayListener()!=null){
                    WxPayUtils.getInstance().getOnPayListener().onPayListener(null,baseResp.errCode);
                }


            }
        finish();
    }
}
