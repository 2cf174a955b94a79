/*
 * Relays a payment status and message to an optional callback, then returns them as the result of
 * a live PayMidActivity, closes it and resets shared payment state.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.nordetia.sdk.activity.HandlerCallback;
import com.nordetia.sdk.activity.PayMidActivity;
import com.nordetia.sdk.api.FanweiSDKConstant;

public class PayResultForwarder implements HandlerCallback {
    private PayMidActivity payMidActivity;
    private HandlerCallback callback;

    public PayResultForwarder(PayMidActivity payMidActivity,HandlerCallback callback) {
        this.payMidActivity = payMidActivity;
        this.callback = callback;
    }

    @Override
    public void processResult(int status, String message) {
        // A non-zero status is dropped while PayState.isRunning is set, so only success or a
        // status arriving after that flag clears reaches the callback.
        if (status != FanweiSDKConstant.PAY_RESULT_SUCCESS && PayState.isRunning) return;
        if (callback != null)
            callback.processResult(status, message);

        if (payMidActivity == null || payMidActivity.isFinishing()) return;
        Intent data = new Intent();
        Bundle extras = new Bundle();
        extras.putInt("code", status);
        extras.putString("message", message);
        data.putExtras(extras);
        // The status doubles as the result code and is also stored under the code extra.
        payMidActivity.setResult(status, data);
        payMidActivity.finish();
        // The reset and finishAll run only on this path, not when the activity is null or already
        // finishing.
        PayState.reset();
        PayManager.getInstance().finishAll();
    }
}
