/*
 * Delivers a finished reply on the looper of the thread that built this handler. RequestTask puts
 * the response in the message bundle under "response", and this reads it back and calls
 * onCompletedUIBiz.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class CallbackHandler extends Handler {

    private RequestTask.ResponseCallback callback;

    public CallbackHandler(RequestTask.ResponseCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
	@Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle data = msg.getData();
        ApiResponse response = (ApiResponse) data.getSerializable("response");
        if (callback != null) {
            callback.onCompletedUIBiz(response);
        }
    }
}
