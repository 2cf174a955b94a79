/*
 * Starts an Alipay payment through AliPayApi for the given activity, with a PayResultHandler on
 * that same activity receiving the results.
 */
package unnamed;

import com.nordetia.sdk.activity.AliPayApi;
import com.nordetia.sdk.bean.PayParam;
import com.nordetia.sdk.view.BaseActivity;

public class AliPayLauncher implements PayExecutor{
    private AliPayApi aliPayApi;
    private BaseActivity activity;
    private PayResultHandler handler;

    public AliPayLauncher(BaseActivity activity) {
        handler = new PayResultHandler(activity);
        // The handler must be assigned first because its value is passed into the API here.
        aliPayApi =new AliPayApi(activity,this.handler);
        this.activity = activity;
    }

    @Override
    public void pay(PayParam param) {
        aliPayApi.startPay(activity,param);
    }
}
