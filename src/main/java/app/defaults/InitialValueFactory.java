package app.defaults;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.context.AppContextHolder;

/**
 * Makes the app's version info, read once from the installed package (its version code and
 * name), as the app's constants hold it.
 */
public final class InitialValueFactory {
    private InitialValueFactory() {
    }

    /** The installed app's version code and name. */
    public static final class AppInfo {
        public final long versionCode;
        public final String versionName;

        public AppInfo(long versionCode, String versionName) {
            this.versionCode = versionCode;
            this.versionName = versionName;
        }
    }

    public static AppInfo create() throws PackageManager.NameNotFoundException {
        Context context = AppContextHolder.get();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return new AppInfo(info.getLongVersionCode(), info.versionName);
    }
}
