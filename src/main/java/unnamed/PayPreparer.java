/*
 * Fills a PayParam with partner, app and channel IDs read through SdkUtils and device identifiers
 * cached in private preferences, then hands it to PayDispatcher. This work runs only from
 * onSuccess; onFailure does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.nordetia.sdk.bean.PayParam;

public class PayPreparer implements PayLauncher {
    private PayParam payParam;
    private Activity activity;

    private boolean autoPay;

    public PayPreparer(Activity activity,PayParam payParam,boolean autoPay) {
        this.payParam = payParam;
        this.activity = activity;
        this.autoPay = autoPay;
    }

    @Override
    public void onSuccess() {
        // With a null PayParam nothing is read or dispatched, so onSuccess() does nothing.
        if (payParam != null) {
            SharedPreferences fanweiPreference = activity.getSharedPreferences(
                    "fanwei_pay", Context.MODE_PRIVATE);

            payParam.setPartnerid(SdkUtils.readProperty("PARTNER_ID"));
            // Missing imei or imsi entries become empty strings, not null.
            payParam.setImei(fanweiPreference.getString("imei", ""));
            payParam.setImsi(fanweiPreference.getString("imsi", ""));
            payParam.setAppid(SdkUtils.readProperty("APP_ID"));
            payParam.setChannelid(SdkUtils.readProperty("FANWEI_CHANNEL"));

            // Dispatch comes after all five setters, so the dispatcher receives the filled
            // parameters.
            PayDispatcher.dispatch(activity,payParam);
        }
    }

    @Override
    public void onFailure() {

    }

}
