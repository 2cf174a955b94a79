/*
 * Small helpers: read a key from a properties file in assets, show a centered long toast, and test
 * for an active network, showing a toast when there is none.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.Toast;

import java.io.InputStream;
import java.util.Properties;

public class SdkUtils {

    public static String readProperty(String key) {
        InputStream is = null;
        // Opens and loads the assets file on every call. Any failure, including
        // ResourceHelper.init() not having run yet, returns null.
        try {
            is = ResourceHelper.getApplication().getResources().getAssets().open("fanwei-sdk.properties");
            Properties properties = new Properties();
            properties.load(is);
            return properties.getProperty(key);
        } catch (Throwable e) {
            return null;
        } finally {
            // is stays null when opening fails, so only a stream that was actually opened is
            // closed.
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable ignore) {
                }
            }
        }
    }

    public static void showToast(Context context, String toast) {
        Toast t = Toast.makeText(context, toast, Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.show();

    }

    // 检查网络
    public static boolean checkNetwork(final Activity activity) {
        ConnectivityManager cmg = (ConnectivityManager) activity.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (cmg != null) {
            NetworkInfo ni = cmg.getActiveNetworkInfo();
            // getActiveNetworkInfo is null when no network is active, and isAvailable must also be
            // true for the check to pass.
            if (ni != null && ni.isAvailable()) {

                return true;
            } else {
                // The toast is posted with runOnUiThread, so it appears on the UI thread whatever
                // thread calls this, and false is returned before it shows.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The text comes from a string resource found by name through
                        // ResourceHelper.
                        Toast.makeText(activity, activity.getString(ResourceHelper.getString(activity, "network_not_available")), Toast.LENGTH_LONG).show();
                    }
                });
                return false;
            }
        }
        // A missing ConnectivityManager counts as offline and shows no toast.
        return false;
    }
}
