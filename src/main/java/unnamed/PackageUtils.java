/*
 * Checks whether an application with a given package name is installed by asking the
 * PackageManager for its application info.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PackageUtils {
    /**
     * 根据包名判断是否该APP处于安装状态
     *
     * @param packageName - 包名
     * @return 返回bool
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null or empty name returns false without querying.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA);
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The PackageManager reports an unknown package with this exception, which becomes
            // false.
            return false;
        }
        return false;
    }
}
