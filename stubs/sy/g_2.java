// Stand-in for Cronet's UserAgent under its renamed name sy.g_2: b is the default user agent of the app (package/version, then the Android version and device).
package sy;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class g_2 {
    private g_2() {
    }

    public static String b(Context context) {
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                version = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed; an empty version is kept otherwise.
        }
        return context.getPackageName() + "/" + version
                + " (Linux; U; Android " + Build.VERSION.RELEASE + "; "
                + Build.MODEL + "; Build/" + Build.ID + ") Cronet";
    }
}
