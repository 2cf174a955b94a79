/*
 * Shows the failure text carried in the payurl extra, and on the rebind button starts a new
 * QuickPayProcessor with the PayParam taken from the zer extra.
 */
package com.nordetia.sdk.activity;

import android.view.View;
import android.widget.TextView;

import com.nordetia.sdk.bean.PayParam;
import com.nordetia.sdk.view.BaseActivity;

import unnamed.QuickPayProcessor;
import unnamed.ResourceHelper;

/**
 * Tells why a quick payment failed and lets the user pay again by quick pay.
 */
public class PayFailureActivity extends BaseActivity {

    @Override
    public void initUI() {
        super.initUI();
        // Replaces whatever payParam the base class set with the one carried in the zer extra; the
        // retry button pays with this one.
        payParam = (PayParam) getIntent().getSerializableExtra("zer");
    }

    @Override
    protected void portraitLayout() {
        setContentView(ResourceHelper.getLayout(this, "fan_pay_failure_layout"));
        ((TextView) findViewById(ResourceHelper.getId(this, "fanwei_err_text")))
                .setText(getIntent().getStringExtra("payurl"));
        findViewById(ResourceHelper.getId(this, "fanwei_Rebind_bank_card")).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new QuickPayProcessor(PayFailureActivity.this).pay(payParam);
                    }
                });
    }
}
