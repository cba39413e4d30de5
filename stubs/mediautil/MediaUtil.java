// Stand-in for Media3's Util under the renamed name mediautil.MediaUtil: DEVICE_INFO the device description Media3 logs.
package mediautil;

import android.os.Build;

public final class MediaUtil {
    public static final String DEVICE_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private MediaUtil() {
    }
}
