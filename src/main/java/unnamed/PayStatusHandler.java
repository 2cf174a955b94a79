/*
 * Receives the what-50 message that PayPollTask sends and hands the bundled PayResult to
 * PayDispatcher for the activity carried in obj.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nordetia.sdk.activity.PayResult;
import com.nordetia.sdk.view.BaseActivity;

public class PayStatusHandler extends Handler {
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 50:
                Bundle bundle = msg.getData();
                PayDispatcher.dispatchResult((BaseActivity) msg.obj, (PayResult) bundle
                        .getSerializable("prl"));
                break;
            default:
                break;
        }
        // On any looper other than the main one, the first message of any kind quits that looper,
        // so such a handler serves a single message.
        if(!getLooper().equals(Looper.getMainLooper())) {
            getLooper().quit();
        }
    }
}
