package com.nordetia.sdk.activity;

import android.os.Handler;

import com.alipay.sdk.app.PayTask;
import com.nordetia.sdk.bean.PayParam;
import com.nordetia.sdk.view.BaseActivity;

import unnamed.ApiRequests;
import unnamed.BaseCallback;
import unnamed.JsonBeanUtil;
import unnamed.SubmitDataResponse;

/**
 * Submits the order, pays the gateway's order string through the Alipay client and hands its
 * answer to the handler as message 1.
 */
public class AliPayApi {
    private Handler handler;

    public AliPayApi(BaseActivity activity, Handler handler) {
        this.handler = handler;
    }

    public void startPay(final BaseActivity activity, PayParam payParam) {
        BaseCallback<SubmitDataResponse> callback = new BaseCallback<SubmitDataResponse>() {
            @Override
            public void onCompleted(SubmitDataResponse response) {
                // Runs on the request's own thread, which the client's pay call may block.
                String result = new PayTask(activity).pay(response.getSubmitData(), true);
                handler.obtainMessage(1, result).sendToTarget();
            }
        };
        ApiRequests.request(activity,
                callback,
                "https://sdk.paygate.example/api/submitOrder.htm",
                JsonBeanUtil.toJson(payParam),
                new SubmitDataResponse());
    }
}
