/*
 * Submits an order built from PayParam and hands the reply to a WapPayHandler made for the
 * activity. pay converts the parameters with JsonBeanUtil.toJson. The completed response reaches
 * the handler as message 10, carrying the bank list, the submit result and the bind-pay-now flag.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.nordetia.sdk.bean.PayParam;
import com.nordetia.sdk.view.BaseActivity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class QuickPayProcessor implements PayExecutor {

    private BaseActivity activity;
    private Handler handler;

    public QuickPayProcessor(BaseActivity activity) {
        this.activity = activity;
        // The handler is made once per processor, so every reply of this processor goes to the
        // same activity.
        handler = new WapPayHandler(activity);
    }

    private void submitOrder(final PayParam payParam) {
        BaseCallback callback = new BaseCallback() {
            @Override
            public void onCompleted(ApiResponse apiResponse) {
                BindCardPayResponse response = (BindCardPayResponse) apiResponse;
                Bundle bundle = new Bundle();
                Message msg = handler.obtainMessage(10);
                Map<String, Object> result = response.getResultMap();
                List<Map<String, Object>> bankInfos = response.getCardList();
                boolean bindPayNow = response.isBindPayNow();
                // An empty result map sends nothing. The casts below need the map and list to be
                // Serializable.
                if (result.size() != 0) {
                    bundle.putSerializable("bankinfos", (Serializable) bankInfos);
                    bundle.putSerializable("submitResult", (Serializable) result);
                    bundle.putBoolean("bindpaynow", bindPayNow);
                    msg.setData(bundle);
                    msg.sendToTarget();
                }
            }
        };
        ApiRequests.request(activity,
                callback,
                "https://sdk.paygate.example/api/submitOrder.htm",
                JsonBeanUtil.toJson(payParam),
                new BindCardPayResponse());
    }

    @Override
    public void pay(PayParam payParam) {
        submitOrder(payParam);
    }
}
