/*
 * Requests the bank card list by posting the stored request body through ApiRequests, then
 * forwards the parsed reply to the caller's Handler. The caller builds the object with an
 * activity, a body and a handler, then calls requestBankList. The result arrives later as message
 * code 10.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 获取银行卡列表
 */

public class BankListRequest {

    private Activity activity;
    private String requestBody;
    private Handler handler;

    public BankListRequest(Activity activity, String requestBody, Handler handler) {
        this.activity = activity;
        this.requestBody = requestBody;
        this.handler = handler;
    }

    public void requestBankList() {
        BaseCallback callback = new BaseCallback() {
            @Override
            public void onCompleted(ApiResponse apiResponse) {
                // The cast matches the BindCardSmsResponse passed as the last argument of the
                // request below.
                BindCardSmsResponse response = (BindCardSmsResponse) apiResponse;
                Map<String, Object> sendResult = response.getResultMap();
                List<Map<String, Object>> bankInfo = response.getCardList();
                // An empty result map sends no message, so the handler hears nothing for that
                // request.
                if (sendResult.size() != 0) {
                    Bundle bundle = new Bundle();
                    Message msg = handler.obtainMessage(10);
                    // Both casts need the returned map and list to be Serializable, or they throw
                    // ClassCastException.
                    bundle.putSerializable("getSubmitResult", (Serializable) sendResult);
                    bundle.putSerializable("bankinfos", (Serializable) bankInfo);
                    msg.setData(bundle);
                    msg.sendToTarget();
                }
            }
        };
        ApiRequests.request(activity,
                callback,
                "https://sdk.paygate.example/api/submitOrder.htm",
                requestBody,
                new BindCardSmsResponse());
    }
}
