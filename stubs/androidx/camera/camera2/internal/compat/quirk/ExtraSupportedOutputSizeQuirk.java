// Stand-in for CameraX's ExtraSupportedOutputSizeQuirk (no AAR is served here): devices whose camera offers output sizes it does not list (Motorola moto e5 play here).
package androidx.camera.camera2.internal.compat.quirk;

import android.os.Build;

import camera.CameraQuirk;

public final class ExtraSupportedOutputSizeQuirk implements CameraQuirk {
    public static boolean load() {
        return "motorola".equalsIgnoreCase(Build.BRAND) && "moto e5 play".equalsIgnoreCase(Build.MODEL);
    }
}
