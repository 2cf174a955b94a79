/*
 * Resolves generated resource ids by name through Resources.getIdentifier, searching the
 * application's own package, so code can reach layouts, strings, styles, drawables, arrays and
 * view ids without compiled R constants. init() must run with the Application before
 * getApplication() is used, as SdkUtils does to read assets.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

/**
 * Looks up resource ids by type and name at runtime.
 */
public final class ResourceHelper {

    private static Application application;
    private static Resources resources;
    private static String packageName;
    
    private static int getResourceId(Context context,String resType, String resName) {
        // A null context or a null or blank type or name throws IllegalArgumentException without a
        // message.
        if(context == null) {
            throw new IllegalArgumentException();
        }
        if(resType == null || resType.trim().length() == 0) {
            throw new IllegalArgumentException();
        }
        if(resName == null || resName.trim().length() == 0) {
            throw new IllegalArgumentException();
        }
        // getIdentifier returns 0 when the package has no resource of that type and name, so
        // callers get 0 rather than an exception. The package is taken from the context each time,
        // not from the packageName saved by init.
        return context.getResources().getIdentifier(resName, resType, context.getApplicationContext().getPackageName());
    }

    public static int getId(Context context,String resName) {
        return getResourceId(context, "id", resName);
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Saves the Application's package name, resources and instance. Only the instance is read back
     * in this class, through getApplication.
     */
    public static void init(Application application) {
        packageName = application.getPackageName();
        resources = application.getResources();
        ResourceHelper.application = application;
    }

    public static int getString(Context context, String resName) {
        return getResourceId(context, "string", resName);
    }

    public static int getLayout(Context context, String resName) {
        return getResourceId(context, "layout", resName);
    }

    public static int getStyle(Context context, String resName) {
        return getResourceId(context, "style", resName);
    }

    public static int getDrawable(Context context, String resName) {
        return getResourceId(context, "drawable", resName);
    }

    public static int getArray(Context context, String resName) {
        return getResourceId(context, "array", resName);
    }
}
