// Stand-in for CameraX's ExtraSupportedSurfaceCombinationsQuirk (no AAR is served here): devices
// that support more stream combinations than their hardware level says (Samsung S7 US models here).
package androidx.camera.camera2.internal.compat.quirk;

import android.os.Build;

import camera.CameraQuirk;

public final class ExtraSupportedSurfaceCombinationsQuirk implements CameraQuirk {
    public static boolean load() {
        return "samsung".equalsIgnoreCase(Build.BRAND)
                && ("heroqltevzw".equalsIgnoreCase(Build.DEVICE) || "heroqltetmo".equalsIgnoreCase(Build.DEVICE));
    }
}
