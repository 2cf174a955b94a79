/*
 * Polls the order status while a payment completes. start() shows a progress dialog and schedules
 * one task on the given Timer, first after 1 s and then every 5 s. Each run sends queryOrder with
 * the order id as the body and acts on the reply's code: codes 0, 1 and 7 stop the timer and send
 * a what-50 message that PayStatusHandler dispatches, code 8 opens the failure screen instead, and
 * after six queries the latest reply is sent anyway. The static instance keeps one poller live at
 * a time.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.nordetia.sdk.activity.NetProgressDialog;
import com.nordetia.sdk.activity.PayFailureActivity;
import com.nordetia.sdk.activity.PayResult;
import com.nordetia.sdk.bean.PayParam;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPollTask extends TimerTask {

    private Activity activity;
    private String orderId;
    private PayParam payParam;
    private Timer timer;
    private NetProgressDialog progressDialog;
    private int retryCount = 0;
    /**
     * The one live poller. start() cancels and replaces it, so polls for an older order stop even
     * when they share the Timer.
     */
    private static PayPollTask instance = null;
    private String loadingText = "支付中";
    private Handler handler;

    /**
     * Private, so tasks come only from start(). The dialog is shown here, and any failure to show
     * it is swallowed.
     */
    private PayPollTask(Activity activity, String orderId, PayParam payParam, Timer timer) {
        this.activity = activity;
        this.orderId = orderId;
        this.payParam = payParam;
        this.timer = timer;
        this.progressDialog = new NetProgressDialog(activity, loadingText);

        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setCanceledOnTouchOutside(false);
            try {
                progressDialog.show();
            } catch (Throwable justInCase) {
            }
        }

    }

    /**
     * 停止
     */
    private void stopTask() {
        // Cancels both this task and the whole Timer, so that Timer cannot be given to a later
        // start() call; scheduling on a cancelled Timer throws IllegalStateException.
        dismissDialog();
        cancel();
        timer.cancel();
    }

    /**
     * 启动轮询
     */
    public static void start(Activity activity, String orderId, PayParam payParam, Timer timer) {
        // An earlier poller loses its dialog and is cancelled before the new one is scheduled.
        if (instance != null) {
            instance.dismissDialog();
            instance.cancel();
            instance = null;
        }
        instance = new PayPollTask(activity, orderId, payParam, timer);
        // Delay 1000 ms, then fixed-delay repeats every 5000 ms, so runs fall near 1, 6, 11 … 31
        // s. The seventh run, about 31 s in, is the first whose reply can reach the retry limit.
        timer.schedule(instance, 1000, 5000);
    }

    // 处理结果
    private void sendResult(JSONObject orderJson, Handler handler, Activity activity) {
        try {
            // 50 is the what that PayStatusHandler switches on. The "prl" bundle entry carries the
            // PayResult it dispatches, and obj carries the activity it casts to BaseActivity.
            Message message = handler.obtainMessage(50);
            // A reply without a code or message throws here and is only printed, so no result
            // message is sent.
            int code = orderJson.getInt("code");

            PayResult payResult = new PayResult();
            payResult.setCode(code);
            payResult.setMessage(orderJson.getString("message"));

            Bundle data = new Bundle();
            data.putInt("code", code);
            data.putString("message", orderJson.getString("message"));
            data.putSerializable("prl", payResult);

            message.setData(data);
            message.obj = activity;
            message.sendToTarget();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放进度对话框
     */
    private void dismissDialog() {
        // Skips the dismiss once the activity is finishing, and swallows any error from a window
        // that is already gone.
        if (activity != null && !activity.isFinishing()) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Throwable justInCase) {
            }
        }
    }

    @Override
    public void run() {
        // Each poll runs on the UI thread, whose looper takes the reply and keeps the Timer free.
        activity.runOnUiThread(new Runnable() { public void run() {
        // Counted per scheduled run, before the reply arrives, so the limit check below counts
        // queries sent rather than answered.
        retryCount++;
        ApiRequests.queryOrder(activity, new BaseCallback<QueryOrderResponse>() {

            public void handleResult(QueryOrderResponse response) {
                // A fresh PayStatusHandler is made for each reply on the thread running this
                // callback. That thread is the main thread, because CallbackHandler delivers
                // onCompletedUIBiz there.
                handler = new PayStatusHandler();
                // orderJson is the whole reply object. When the query failed in ResponseParser it
                // is null, so getInt throws and the catch swallows it, and that poll is skipped.
                JSONObject orderJson = response.getOrderJson();
                Log.i("result", "查询:" + orderJson);
                try {
                    int code = orderJson.getInt("code");
                    // Codes 0, 1 and 7 end polling and report the server's own code and message
                    // through PayStatusHandler.
                    if ((0 == code) || (7 == code) || (1 == code)) {
                        stopTask();
                        sendResult(orderJson, handler, activity);
                    } else if (8 == code) {
                        stopTask();
                        // Code 8 sends no result message. Instead the channel on the shared
                        // PayParam is set to "okpay" and the failure screen is opened with the
                        // server message.
                        payParam.setPaymethodchannel("okpay");
                        PayDispatcher.startActivity(activity, PayFailureActivity.class,
                                payParam, orderJson.getString("message"), null, null);
                        
                    } else if (retryCount > 6) {
                        stopTask();
                        sendResult(orderJson, handler, activity);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCompletedUIBiz(QueryOrderResponse response) {
                handleResult(response);
            }

        }, "https://sdk.paygate.example/api/queryOrder.htm", orderId);
        }});
    }
}
