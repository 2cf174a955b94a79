/*
 * Starts the payment screens by packing parameters into Intent extras, and reports a finished
 * payment to the callback held in PayState. The extra names key, zer, queryOrder and payurl are
 * the contract with the started activities, which must read the same names.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordetia.sdk.activity.PayActivity;
import com.nordetia.sdk.activity.PayMidActivity;
import com.nordetia.sdk.activity.PayResult;
import com.nordetia.sdk.bean.PayParam;
import com.nordetia.sdk.bean.QueryOrderParam;
import com.nordetia.sdk.view.BaseActivity;

import java.io.Serializable;

public class PayDispatcher {
    /**
     * The PayParam goes under "key", the same key startPayActivity and startActivity use.
     */
    public static void dispatch(Activity activity, PayParam payParam) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // dispatch and startPayActivity differ only in the target activity, and neither waits for
        // a result.
        intent.setClass(activity, PayMidActivity.class);
        bundle.putSerializable("key", payParam);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * "zer" is put even when null. Request code 100 is shared with startActivity, so both
     * results arrive under the same code.
     */
    public static void startQueryActivity(Activity activity, Class<?> activityClass,
                                          QueryOrderParam queryOrderParam, PayExtras extras,
                                          String url) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("zer", extras);
        bundle.putSerializable("queryOrder", queryOrderParam);
        Intent intent = new Intent(activity, activityClass);
        intent.putExtras(bundle);
        intent.putExtra("payurl", url);
        activity.startActivityForResult(intent, 100);
    }

    public static void startActivity(Activity context, Class<?> activityClass, Serializable extras,
                                              String url, PayParam payParam, QueryOrderParam queryOrderParam){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(context, activityClass);
        // Each value is stored only when non-null, so the started activity finds that extra absent
        // rather than null.
        if(extras!=null) {
            bundle.putSerializable("zer", extras);
        }
        if(payParam!=null){
            bundle.putSerializable("key", payParam);
        }
        if(url!=null){
            intent.putExtra("payurl", url);
        }
        if(queryOrderParam!=null) {
            bundle.putSerializable("queryOrder", queryOrderParam);
        }
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 100);
    }

    public static void dispatchResult(BaseActivity activity, final PayResult result) {
        // Nothing is reported unless PayState.activity is set. When it is, PayState.callback must
        // also be set, and processResult runs on that activity's UI thread with the result's code
        // and message.
        if (PayState.activity != null) {
            PayState.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PayState.callback.processResult(result.getCode(), result.getMessage());
                }
            });
        }
    }

    public static void startPayActivity(Activity activity, PayParam payParam) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", payParam);
        intent.putExtras(bundle);
        intent.setClass(activity, PayActivity.class);
        activity.startActivity(intent);
    }
}
