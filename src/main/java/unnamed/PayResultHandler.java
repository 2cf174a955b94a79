package unnamed;

import android.os.Handler;
import android.os.Message;

import com.nordetia.sdk.activity.PayResult;
import com.nordetia.sdk.alipay.Result;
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
			case 1: {
				Result result = new Result((String) msg.obj);
				result.parseResult();
				PayResult prl = new PayResult();
				if (result.getResultStatus() != null) {
					if (result.getResultStatus().contains("9000")) {
						prl.setCode(0);// success
					} else if (result.getResultStatus().contains("4001")) {
						prl.setCode(4);// invalid
					} else if (result.getResultStatus().contains("4006")) {
						prl.setCode(1);// failure
					} else if (result.getResultStatus().contains("6001")) {
						prl.setCode(2);// usercancel
					} else if (result.getResultStatus().contains("6002")) {
						prl.setCode(3);// neterror
					} else {
						prl.setCode(1);
					}
					prl.setMessage(result.getMemo());
				}
				PayDispatcher.dispatchResult(activity, prl);
				break;
			}
			default:
				break;
			}
			super.handleMessage(msg);
		}
	}

}
