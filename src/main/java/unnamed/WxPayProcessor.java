/*
 * Hands a payment to WXPayApi. The WXPayApi is created once per processor with its activity, and
 * each pay call gives it the activity and the PayParam.
 */
package unnamed;

import com.nordetia.sdk.activity.WXPayApi;
import com.nordetia.sdk.bean.PayParam;
import com.nordetia.sdk.view.BaseActivity;

public class WxPayProcessor implements PayExecutor {
    private BaseActivity activity;
    private WXPayApi wxPayApi;

    public WxPayProcessor(BaseActivity activity) {
        this.activity = activity;
        wxPayApi = new WXPayApi(activity);
    }

    @Override
    public void pay(PayParam payParam) {
        wxPayApi.startPay(activity, payParam);
    }
}
