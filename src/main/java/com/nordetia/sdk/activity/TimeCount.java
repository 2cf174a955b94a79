/*
 * onTick does nothing, so only the end of the countdown matters; onFinish builds a failed
 * PayResult with the timeout text and sends it through PayDispatcher.
 */
package com.nordetia.sdk.activity;

import android.app.Activity;
import android.os.CountDownTimer;

import com.nordetia.sdk.api.FanweiSDKConstant;
import com.nordetia.sdk.view.BaseActivity;

import unnamed.PayDispatcher;
import unnamed.ResourceHelper;

/**
 * Ends the payment with a timeout when the time runs out before the activity finishes.
 */
public class TimeCount extends CountDownTimer {
    private Activity activity;

    public TimeCount(long millisInFuture, long countDownInterval, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // A finishing activity sends no result; CashierTest checks that a finished cashier reports
        // nothing after 30 minutes.
        if (activity.isFinishing()) return;
        PayResult payResult = new PayResult();
        payResult.setCode(FanweiSDKConstant.PAY_RESULT_FAIL);
        payResult.setMessage(activity.getString(ResourceHelper.getString(activity, "fanwei_pay_timeout")));
        // The cast needs the Activity passed to the constructor to be a BaseActivity; any other
        // Activity throws ClassCastException here.
        PayDispatcher.dispatchResult((BaseActivity) activity, payResult);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
