/*
 * Builds the cashier from the stored firmname, the PayParam and the stored channel configs, then
 * hands each accepted tap to the processor that PayProcessorFactory makes for the tapped view's
 * id. onCreate also registers the WeChat listener and starts PayManager's timer for this activity.
 * isConfigured scans configs so that each channel view in CHANNELS is shown or hidden.
 */
package com.nordetia.sdk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nordetia.sdk.bean.PayMethodConfig;
import com.nordetia.sdk.view.BaseActivity;

import unnamed.PayManager;
import unnamed.PayProcessorFactory;
import unnamed.ResourceHelper;

/**
 * The cashier: merchant, goods and amount, and a view for each pay channel the merchant has.
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {
    /** Each channel's view and the paymethodchannel that the gateway configures it under. */
    private static final String[][] CHANNELS = {{"fanwei_quick", "okpay"}, {"fanwei_ali", "alipaysdk"},
            {"fanwei_game_card", "gamecard"}, {"fanwei_recharge_tag", "recharge"}, {"fanwei_wxpay", "wxpaysdkt7"}};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        regWXPayListener();
        PayManager.getInstance().startTimer(this);
    }

    @Override
    protected void portraitLayout() {
        setContentView(ResourceHelper.getLayout(this, "fan_pay_layout"));
        // Falls back to the default given here when the preferences hold no firmname.
        setText("fw_merchants", getSharedPreference().getString("firmname", ""));
        // A cashier opened only to take the WeChat client's answer has no PayParam.
        if (payParam != null) {
            setText("fw_goods_name", payParam.getGoodsname());
            setText("fanwei_amount", payParam.getAmount());
        }
        for (String[] channel : CHANNELS) {
            View view = findViewById(ResourceHelper.getId(this, channel[0]));
            // A view shows only when some config names its paymethodchannel; for example, configs
            // holding only alipaysdk leave just fanwei_ali visible. Hidden views still get the
            // listener.
            view.setVisibility(isConfigured(channel[1]) ? View.VISIBLE : View.GONE);
            view.setOnClickListener(this);
        }
    }

    private void setText(String id, String text) {
        ((TextView) findViewById(ResourceHelper.getId(this, id))).setText(text);
    }

    /**
     * Linear scan of configs; an empty list hides every channel.
     */
    private boolean isConfigured(String channel) {
        for (PayMethodConfig config : configs) {
            if (channel.equals(config.getPaymethodchannel())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Taps that isFastDoubleClick rejects are dropped before a processor is created, so a
        // quick second tap cannot start a second payment.
        if (!isFastDoubleClick()) {
            PayProcessorFactory.createProcessor(v.getId(), this).pay(payParam);
        }
    }
}
