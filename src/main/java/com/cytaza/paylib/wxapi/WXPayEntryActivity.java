/*
 * Receives the WeChat SDK's pay result. An IWXAPI built with WX_APP_ID is handed the launching
 * intent in onCreate and any later intent in onNewIntent, and it calls back onResp. For a pay
 * response the error code goes to the listener held by the WxPayUtils singleton. The activity then
 * finishes, so it stays open only long enough to pass the result on.
 */
package com.cytaza.paylib.wxapi;

import static com.cytaza.paylib.utils.Constant.WX_APP_ID;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cytaza.paylib.wxpay.WxPayUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String TAG = WXPayEntryActivity.class.getSimpleName();

    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        mWxApi.handleIntent(getIntent(), this);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() returning the newest intent after it is delivered again.
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {

            if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

                if (WxPayUtils.getInstance().getOnPayListener()!=null){
                    // No data object is passed, so errCode alone reports the outcome.
                    WxPayUtils.getInstance().getOnPayListener().onPayListener(null,baseResp.errCode);
                }


            }
        // Runs for every response type, not only pay responses.
        finish();
    }
}
