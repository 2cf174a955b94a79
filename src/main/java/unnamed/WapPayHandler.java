/*
 * Handles what 10 by opening WapPayActivity with the payurl from the bundled submit result, the
 * activity's PayParam, and a QueryOrderParam built from its payid and partnerid. The activity is
 * held weakly, and a collected one drops the message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.nordetia.sdk.activity.WapPayActivity;
import com.nordetia.sdk.bean.QueryOrderParam;
import com.nordetia.sdk.view.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.Map;

public class WapPayHandler extends Handler {

	private WeakReference<BaseActivity> activityRef;

	public WapPayHandler(BaseActivity activity) {
		this.activityRef = new WeakReference<BaseActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		BaseActivity activity = activityRef.get();
		if (activity != null) {
			PayExtras extras = new PayExtras();
			QueryOrderParam param = new QueryOrderParam();
			// The payid and partnerid are copied before the switch, so this happens for every
			// message, not only what 10.
			param.setPayid(activity.getPayParam().getPayid());
			param.setPartnerid(activity.getPayParam().getPartnerid());
			switch (msg.what) {
			case 10:
				// The "submitResult" bundle entry must hold a Map. Its payurl goes through
				// String.valueOf, so a missing one becomes the text "null".
				Map<String, Object> map = (Map<String, Object>) msg.getData()
						.getSerializable("submitResult");
				PayDispatcher.startActivity(activity, WapPayActivity.class,
						extras, String.valueOf(map.get("payurl")), activity
								.getPayParam(), param);
				
				break;
			}
		}
	}

}
