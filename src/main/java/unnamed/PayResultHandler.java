/*
 * Turns a message carrying a raw result string into a PayResult and dispatches it to the activity.
 * The activity is held only weakly, so a pending message does not keep a closed screen alive, and
 * a collected activity drops the message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.nordetia.sdk.activity.PayResult;
import com.nordetia.sdk.alipay.Result;
import com.nordetia.sdk.api.FanweiSDKConstant;
import com.nordetia.sdk.view.BaseActivity;

import java.lang.ref.WeakReference;

public class PayResultHandler extends Handler {
	private final WeakReference<BaseActivity> activityRef;

	public PayResultHandler(BaseActivity activity) {
		this.activityRef = new WeakReference<BaseActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		BaseActivity activity = activityRef.get();
		if (activity != null) {
			switch (msg.what) {
			// Only what 1 is handled, and obj must be the result String that Result parses.
			case 1: {
				Result result = new Result((String) msg.obj);
				result.parseResult();
				PayResult payResult = new PayResult();
				// With a null status, the PayResult is dispatched with neither a code nor a
				// message set.
				if (result.getResultStatus() != null) {
					// Status text is matched with contains, in this order: 9000 to SUCCESS, 4001
					// to PARAM_ERROR, 4006 to FAIL, 6001 to CANCEL, 6002 to NET_ERROR, anything
					// else to FAIL. For example, "6001" sets PAY_RESULT_CANCEL.
					if (result.getResultStatus().contains("9000")) {
						payResult.setCode(FanweiSDKConstant.PAY_RESULT_SUCCESS);
					} else if (result.getResultStatus().contains("4001")) {
						payResult.setCode(FanweiSDKConstant.PAY_RESULT_PARAM_ERROR);
					} else if (result.getResultStatus().contains("4006")) {
						payResult.setCode(FanweiSDKConstant.PAY_RESULT_FAIL);
					} else if (result.getResultStatus().contains("6001")) {
						payResult.setCode(FanweiSDKConstant.PAY_RESULT_CANCEL);
					} else if (result.getResultStatus().contains("6002")) {
						payResult.setCode(FanweiSDKConstant.PAY_RESULT_NET_ERROR);
					} else {
						payResult.setCode(FanweiSDKConstant.PAY_RESULT_FAIL);
					}
					payResult.setMessage(result.getMemo());
				}
				PayDispatcher.dispatchResult(activity, payResult);
				break;
			}
			default:
				break;
			}
			super.handleMessage(msg);
		}
	}

}
