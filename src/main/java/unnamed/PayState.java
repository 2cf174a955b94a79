package unnamed;

import android.app.Activity;

import com.nordetia.sdk.activity.HandlerCallback;

/**
 * Holds the callback and activity of the current payment.
 */
public class PayState {

    public static HandlerCallback callback;
    public static Activity activity;
    public static boolean isRunning = false;

    /**
     * Clears everything together, so dispatchResult does nothing until a new activity is set.
     */
    public static void reset() {
        callback = null;
        activity = null;
        isRunning = false;
    }

}
