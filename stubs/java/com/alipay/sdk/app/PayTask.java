/*
 * Stand-in for the Alipay client's PayTask (a billing service, not rebuilt here). No order is
 * ever paid: it answers 6001 (the user left the payment), or 4001 when the order string names no
 * out_trade_no.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        if (orderInfo == null || !orderInfo.contains("out_trade_no=")) {
            return "resultStatus={4001};memo={订单参数错误};result={}";
        }
        return "resultStatus={6001};memo={用户取消支付};result={}";
    }
}
