/*
 * Posts the PayParam as JSON to submitOrder, then in onCompletedUIBiz turns the reply's submitData
 * into a WeChat PayReq and sends it. The IWXAPI created in the constructor is reused for every
 * payment this object starts.
 */
package com.nordetia.sdk.activity;

import com.nordetia.sdk.bean.PayParam;
import com.nordetia.sdk.view.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import unnamed.ApiRequests;
import unnamed.BaseCallback;
import unnamed.JsonBeanUtil;
import unnamed.SubmitDataResponse;

/**
 * Submits the order and sends the gateway's pay request to the WeChat client; its answer comes
 * back through the app's wxapi.WXPayEntryActivity.
 */
public class WXPayApi {
    private IWXAPI api;

    public WXPayApi(BaseActivity activity) {
        // Created without an app id; the id comes from each reply and is registered just before
        // the request is sent.
        api = WXAPIFactory.createWXAPI(activity, null);
    }

    public void startPay(BaseActivity activity, PayParam payParam) {
        BaseCallback<SubmitDataResponse> callback = new BaseCallback<SubmitDataResponse>() {
            @Override
            public void onCompletedUIBiz(SubmitDataResponse response) {
                try {
                    // submitData must be a JSON object holding all seven keys read below.
                    // getString throws on any missing key, and the catch then ends the attempt
                    // without sending a request.
                    JSONObject json = new JSONObject(response.getSubmitData());
                    PayReq req = new PayReq();
                    req.appId = json.getString("appid");
                    req.partnerId = json.getString("partnerid");
                    req.prepayId = json.getString("prepayid");
                    req.packageValue = json.getString("package");
                    req.nonceStr = json.getString("noncestr");
                    req.timeStamp = json.getString("timestamp");
                    req.sign = json.getString("sign");
                    // Registering the reply's appid right before sendReq lets one api object serve
                    // whichever app id the gateway returns.
                    api.registerApp(req.appId);
                    api.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Same submitOrder URL and body as AliPayApi; only the handling of submitData differs.
        ApiRequests.request(activity,
                callback,
                "https://sdk.paygate.example/api/submitOrder.htm",
                JsonBeanUtil.toJson(payParam),
                new SubmitDataResponse());
    }
}
