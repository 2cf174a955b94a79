/*
 * Tracks open payment activities so they can all be finished together, and starts a payment
 * countdown.
 */
package unnamed;

import android.app.Activity;

import com.nordetia.sdk.activity.TimeCount;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PayManager {
    /**
     * Weak references let finished activities be collected; entries are only cleared, never
     * removed from the list.
     */
    private ArrayList<WeakReference<Activity>> activityRefs = new ArrayList<WeakReference<Activity>>();

    private static PayManager instance;

    public static PayManager getInstance() {
        // Created on the first call.
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityRefs.add(new WeakReference<Activity>(activity));
    }

    public void finishAll() {
        for (WeakReference<Activity> item : activityRefs) {
            Activity activity = item.get();
            if (activity == null) {
                continue;
            }
            if (!activity.isFinishing()) {
                activity.finish();
            }
            item.clear();
        }
    }

    public void startTimer(Activity activity) {
        // Passes 30 * 60 * 1000 = 1,800,000 and 1000, which are thirty minutes and one second in
        // milliseconds.
        TimeCount time = new TimeCount(30 * 60 * 1000L, 1000L, activity);
        time.start();
    }
}
