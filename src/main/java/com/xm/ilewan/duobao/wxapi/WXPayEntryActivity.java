/*
 * Lets the WeChat SDK decode the launching intent, which calls onResp. onResp then reopens the
 * cashier with the errCode as a string and finishes this activity.
 */
package com.xm.ilewan.duobao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordetia.sdk.activity.PayActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where the WeChat client returns after a payment: hands its errCode to the cashier as WX_PAY_CODE.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("WX_PAY_CODE", String.valueOf(resp.errCode));
        // CLEAR_TOP with SINGLE_TOP hands the intent to a PayActivity already in the task and
        // closes the screens above it, instead of stacking a second cashier.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
