/*
 * No-op base for ResponseCallback, so callers override only the steps they need. Errors are only
 * written to the log under the "callback" tag.
 */
package unnamed;

import android.util.Log;

public abstract class BaseCallback <E extends ApiResponse> implements RequestTask.ResponseCallback<E> {

    private String TAG = "callback";
    private static final long serialVersionUID = 3682725956091187240L;

    @Override
    public void onCompleted(E response) {

    }

    @Override
    public void onCompletedUIBiz(E response) {
    }

    @Override
    public void onError(final String message) {
        Log.e(TAG,message);
    }

}
