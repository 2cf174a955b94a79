/*
 * Submits the order as JSON. Once the reply gives a URL, it opens WapPayActivity on that URL with
 * a QueryOrderParam made from the order's partner id and pay id. The result comes back to the
 * activity under request code 100.
 */
package unnamed;

import com.nordetia.sdk.activity.WapPayActivity;
import com.nordetia.sdk.bean.PayParam;
import com.nordetia.sdk.bean.QueryOrderParam;
import com.nordetia.sdk.view.BaseActivity;

public class WapPayProcessor implements PayExecutor {

    private BaseActivity activity;

    public WapPayProcessor(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void pay(final PayParam payParam) {
        BaseCallback callback = new BaseCallback() {
            @Override
            public void onCompletedUIBiz(ApiResponse apiResponse) {
                super.onCompletedUIBiz(apiResponse);
                UrlResponse response = (UrlResponse) apiResponse;
                QueryOrderParam queryOrderParam = new QueryOrderParam();
                queryOrderParam.setPartnerid(payParam.getPartnerid());
                queryOrderParam.setPayid(payParam.getPayid());
                // No extras are passed, so zer is stored as null in the bundle.
                PayDispatcher.startQueryActivity(activity, WapPayActivity.class, queryOrderParam, null, response.getUrl());
            }
        };
        ApiRequests.request(activity,
                callback,
                "https://sdk.paygate.example/api/submitOrder.htm",
                JsonBeanUtil.toJson(payParam),
                new UrlResponse());
    }
}
