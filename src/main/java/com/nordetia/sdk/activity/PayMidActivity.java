package com.nordetia.sdk.activity;

import android.os.Bundle;

import com.nordetia.sdk.view.BaseActivity;

import unnamed.PayDispatcher;
import unnamed.PayResultForwarder;
import unnamed.PayState;

/**
 * Invisible step between the host and the cashier: the result of the payment passes through it.
 */
public class PayMidActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayState.callback = new PayResultForwarder(this, PayState.callback);
        PayDispatcher.startPayActivity(this, payParam);
    }

    @Override
    protected void portraitLayout() {
    }
}
