// Stand-in for CameraX's SmallDisplaySizeQuirk (no AAR is served here): devices that report a
// display size smaller than the real one; the real size is kept per model (a few models here).
package androidx.camera.camera2.internal.compat.quirk;

import android.os.Build;
import android.util.Size;

import camera.CameraQuirk;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class SmallDisplaySizeQuirk implements CameraQuirk {
    static final Map<String, Size> SIZES = new HashMap<>();

    static {
        SIZES.put("REDMI NOTE 8", new Size(1080, 2340));
        SIZES.put("REDMI NOTE 7", new Size(1080, 2340));
        SIZES.put("SM-A207M", new Size(720, 1560));
    }

    public static boolean load() {
        return Build.MODEL != null && SIZES.containsKey(Build.MODEL.toUpperCase(Locale.US));
    }

    /** The device's real display size. */
    public Size getDisplaySize() {
        return SIZES.get(Build.MODEL.toUpperCase(Locale.US));
    }
}
