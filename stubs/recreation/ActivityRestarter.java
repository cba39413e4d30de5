// Stand-in for androidx.core's ActivityRecreator under the renamed name recreation.ActivityRestarter: the main-thread handler and the
// ActivityThread members reached by reflection (null where this platform lacks them).
package recreation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRestarter {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = find("android.app.ActivityThread");
    public static final Field threadField = field(Activity.class, "mMainThread");
    public static final Field tokenField = field(Activity.class, "mToken");
    public static final Method stopMethod = method("performStopActivity", android.os.IBinder.class, boolean.class, String.class);
    public static final Method legacyStopMethod = method("performStopActivity", android.os.IBinder.class, boolean.class);
    /**
     * This lookup runs on every API level, whereas androidx looks up requestRelaunchActivity only
     * on API 26 and 27 and leaves it null on other levels.
     */
    public static final Method relaunchMethod = method("requestRelaunchActivity", android.os.IBinder.class, java.util.List.class,
            java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class,
            android.content.res.Configuration.class, boolean.class, boolean.class);

    private ActivityRestarter() {
    }

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... types) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method m = activityThreadClass.getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
